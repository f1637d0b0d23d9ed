/*
 * Screen that shows an article's web page, lets the user toggle its collected state and asks for
 * share details. url, filled from the launch intent, is loaded into an AgentWeb view, while uri
 * identifies the article in collect and share requests. The collect icon follows isCollect, which
 * changes only in callbacks from ArticleDetailViewModel.articleCollectAction. That happens after a
 * query with action 0, sent at creation and after a login event, or after a toggle request on icon
 * tap. Share data arrives through the view model's shareInfo LiveData and goes either to the
 * system share sheet or to a share screen.
 */
package cn.calveto.chunyu.main.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.databinding.ActivityArticleDetailBinding;
import cn.calveto.chunyu.event.LoginSuccessEvent;
import cn.calveto.chunyu.http.request.ArticleCollectRequest;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ARouterPath.Article)
public class ArticleDetailActivity extends BaseActivity {
    @Autowired
    String url = "";
    @Autowired
    String uri = "";
    ActivityArticleDetailBinding databinding;

    AgentWeb agentWeb;
    ArticleDetailViewModel viewModel;
    /**
     * Passed unchanged to every share request, since nothing here changes it.
     */
    int shareScope = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ArticleDetailViewModel.class);
        initView();
        initListener();
        initObserveListener();
        // The collect state is queried only for a logged-in user. Otherwise the icon stays
        // unchecked until a login event triggers the query.
        if (AppUtil.isLogin()) {
            getCollectStatus();
        }
    }

    private void initView() {
        databinding.include.tvTitle.setText("资讯详情");
        databinding.include.ivMenu.setImageResource(R.drawable.ic_collect_uncheck);
        // Loads url into a full-size AgentWeb placed inside layWeb, with the default progress
        // indicator.
        agentWeb = AgentWeb.with(this).setAgentWebParent(databinding.layWeb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().interceptUnkownUrl().createAgentWeb().ready().go(url);
        // A stored share tip replaces the layout's text only when it is non-empty.
        String string = DataSP.getString(DataSP.SHARE_COIN);
        if (!TextUtils.isEmpty(string)) {
            databinding.tvShareTip.setText(string);
        }
    }

    /**
     * Mirrors the server's collect state and starts false to match the unchecked icon set in
     * initView.
     */
    boolean isCollect = false;

    private void initListener() {
        databinding.include.ivMenu.setOnClickListener(v -> {
            // The wanted state is sent: 1 to collect, 2 to uncollect. The flag and the icon take it
            // only when a successful reply reaches the callback.
            boolean collect = !isCollect;
            viewModel.articleCollectAction(new ArticleCollectRequest(uri, collect ? 1 : 2), actionType -> {
                isCollect = collect;
                if (isCollect) {
                    databinding.include.ivMenu.setImageResource(R.drawable.ic_collect_checked);
                } else {
                    databinding.include.ivMenu.setImageResource(R.drawable.ic_collect_uncheck);
                }
            });
        });
        databinding.layBottom.setOnClickListener(v -> {
            // Without an article uri no share request is sent, and a toast tells the user instead.
            if (TextUtils.isEmpty(uri)) {
                showToast("未获取到文章信息!");
            } else {
                viewModel.getArticleShareInfo(uri, shareScope);
            }
        });

    }

    /**
     * Action 0 queries the state. A reply data of "1" means collected, and any other value, null
     * included, means not collected.
     */
    private void getCollectStatus() {
        viewModel.articleCollectAction(new ArticleCollectRequest(uri, 0), actionType -> {
            if ("1".equals(actionType)) {
                isCollect = true;
                databinding.include.ivMenu.setImageResource(R.drawable.ic_collect_checked);
            } else {
                isCollect = false;
                databinding.include.ivMenu.setImageResource(R.drawable.ic_collect_uncheck);
            }
        });

    }

    /**
     * Re-queries the collect state after login, because onCreate skips the query for a logged-out
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent event) {
        getCollectStatus();
    }

    private void initObserveListener() {

        viewModel.shareInfo.observe(this, shareInfo -> {
            // Cleared once handled, so a recreated screen does not share again.
            if (shareInfo == null) {
                return;
            }
            viewModel.shareInfo.setValue(null);
            // Config.SHARE_BY_SYSTEM selects the system share with sysUrl. Any other type, null
            // included, opens the /share/main route with link, abstract, title and thumbnail,
            // sliding in from the bottom.
            if (Config.SHARE_BY_SYSTEM.equals(shareInfo.getAndroidShareType())) {
                AppUtil.shareTextBySystem(this, shareInfo.getSysUrl());
            } else {
                ARouter.getInstance().build("/share/main")
                        .withString("url", shareInfo.getLink())
                        .withString("desc", shareInfo.getAbs())
                        .withString("title", shareInfo.getTitle())
                        .withString("pic", shareInfo.getThumb())
                        .withTransition(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom)
                        .navigation();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AgentWeb web view, which onCreate always creates, so agentWeb is set by
        // this point.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Receives the data string of a reply that passed the result check, delivered on the main
     * thread.
     */
    public interface OnArticleCollectListener {
        void onActionType(String actionType);
    }
}
