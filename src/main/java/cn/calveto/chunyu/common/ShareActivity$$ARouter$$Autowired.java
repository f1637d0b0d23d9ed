/*
 * Copies ShareActivity's fields from its launch Intent when ARouter calls inject, as
 * BaseActivity.onCreate does. shareType comes from getIntExtra and falls back to the field's
 * current value. The string fields are read only when the Intent has an extras bundle; a missing
 * bundle or a missing key leaves each field unchanged, null by default.
 */
package cn.calveto.chunyu.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.shareType = substitute.getIntent().getIntExtra("shareType", substitute.shareType);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.desc = substitute.getIntent().getExtras() == null ? substitute.desc : substitute.getIntent().getExtras().getString("desc", substitute.desc);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.pic = substitute.getIntent().getExtras() == null ? substitute.pic : substitute.getIntent().getExtras().getString("pic", substitute.pic);
  }
}
