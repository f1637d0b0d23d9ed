/*
 * Fills an ArticleDetailActivity's url and uri fields from its launch intent's extras under the
 * keys "url" and "uri". When there are no extras or a key is absent, the field keeps its current
 * value, so the declared defaults survive.
 */
package cn.calveto.chunyu.main.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArticleDetailActivity substitute = (ArticleDetailActivity)target;
    // A null extras Bundle short-circuits to the existing value before getExtras() is called a
    // second time.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.uri = substitute.getIntent().getExtras() == null ? substitute.uri : substitute.getIntent().getExtras().getString("uri", substitute.uri);
  }
}
