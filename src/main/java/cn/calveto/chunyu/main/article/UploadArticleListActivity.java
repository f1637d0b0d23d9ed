/*
 * Lists the user's uploaded articles, using the same paging scheme as the favourites list but
 * requesting the "users" collection. onCreate sets up the views, the load-more listener and the
 * LiveData observers, then fetches the first batch through getData. The articleList observer
 * replaces or appends items depending on the view model's page. The isLoading observer mirrors the
 * request state onto the list's loading indicator.
 */
package cn.calveto.chunyu.main.article;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityUploadArticleListBinding;
import cn.calveto.chunyu.http.request.ArticleListRequest;
import cn.calveto.chunyu.router.ARouterPath;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

@Route(path = ARouterPath.ArticleUploadList)
public class UploadArticleListActivity extends BaseActivity {
    ActivityUploadArticleListBinding databinding;
    ArticleViewModel viewModel;
    ArticleListFragment.ArticleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_article_list);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel.class);

        initView();
        initListener();
        initObserveListener();

        getData();
    }

    private void initView() {
        databinding.include.tvTitle.setText("上传列表");
        adapter = new ArticleListFragment.ArticleAdapter(this, new ArrayList<>());
        databinding.rcyList.setLayoutManager(new LinearLayoutManager(this));
        databinding.rcyList.setAdapter(adapter);
    }

    private void initListener() {
        // Load-more reuses getData, which continues after the last item currently held.
        databinding.rcyList.setOnLoadMoreListener(() -> getData());
    }

    private void initObserveListener() {
        viewModel.articleList.observe(this, data -> {
            if (null == data)
                return;
            // On page 1 the whole list is swapped and refreshed. For later pages, the start index
            // is taken before adding, so that the insert notification covers exactly the new
            // items.
            if (viewModel.page == 1) {
                adapter.data.clear();
                adapter.data.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                int start = adapter.data.size();
                adapter.data.addAll(data);
                adapter.notifyItemRangeInserted(start, data.size());
            }

            // A batch with no items ends paging. The empty-state layout depends on the total list,
            // so one empty follow-up batch does not hide items already shown.
            databinding.rcyList.setCanLoadMore(data.size() != 0);
            if (adapter.data.isEmpty()) {
                databinding.layNoResult.getRoot().setVisibility(View.VISIBLE);
            } else {
                databinding.layNoResult.getRoot().setVisibility(View.GONE);
            }
        });
        viewModel.isLoading.observe(this, data -> {
            databinding.rcyList.setIsLoading(data);
        });
    }

    /**
     * The last item's id serves as the cursor. For example, an empty adapter sends id 0 and type 0
     * for the first load, while a list ending at id 42 sends id 42 and type 1.
     */
    private void getData() {
        int id = 0;
        if (adapter.getItemCount() > 0) {
            id = adapter.data.get(adapter.getItemCount() - 1).getId();
        }
        ArticleListRequest request = new ArticleListRequest();
        request.setCuri("users");
        request.setId(id);
        request.setType(id == 0 ? 0 : 1);
        viewModel.getArticleList(request);
    }
}
