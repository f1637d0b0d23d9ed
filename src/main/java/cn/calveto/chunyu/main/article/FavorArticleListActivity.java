/*
 * Lists favourited articles in a RecyclerView that loads more as the user scrolls. onCreate builds
 * the views, registers listeners and LiveData observers, then asks for the first batch. Every
 * request goes through getData, and the results come back through the view model's articleList
 * LiveData, whose observer merges them into the adapter's list. initView must run before getData,
 * because getData reads the adapter.
 */
package cn.calveto.chunyu.main.article;

import android.os.Bundle;
import android.util.Log;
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

@Route(path = ARouterPath.ArticleFavorList)
public class FavorArticleListActivity extends BaseActivity {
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
        databinding.include.tvTitle.setText("收藏列表");
        adapter = new ArticleListFragment.ArticleAdapter(this, new ArrayList<>());
        databinding.rcyList.setLayoutManager(new LinearLayoutManager(this));
        databinding.rcyList.setAdapter(adapter);
    }

    private void initListener() {
        // The same getData that loaded the first batch serves each later batch, because it derives
        // its cursor from whatever the adapter already holds.
        databinding.rcyList.setOnLoadMoreListener(() -> getData());
    }

    private void initObserveListener() {
        viewModel.articleList.observe(this, data -> {
            if (null == data)
                return;
            // When the view model reports page 1, the list is replaced as a whole. A later page is
            // appended and only the new range is announced: with 10 items held and 5 arriving,
            // this calls notifyItemRangeInserted(10, 5).
            if (viewModel.page == 1) {
                adapter.data.clear();
                adapter.data.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                int start = adapter.data.size();
                adapter.data.addAll(data);
                adapter.notifyItemRangeInserted(start, data.size());
            }

            // An empty batch switches load-more off, so scrolling stops sending requests once the
            // server has nothing further. The no-result layout shows only when the whole list is
            // empty, not just the latest batch.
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
     * Paging is by cursor. With no items the id stays 0 and type 0 asks for the start of the list.
     * If the last shown article has id 57, it sends id 57 with type 1 to continue after it.
     */
    private void getData() {
        int id = 0;
        if (adapter.getItemCount() > 0) {
            id = adapter.data.get(adapter.getItemCount() - 1).getId();
        }
        Log.i("article", "getData id" + id);
        ArticleListRequest request = new ArticleListRequest();
        request.setCuri("favor");
        request.setId(id);
        request.setType(id == 0 ? 0 : 1);
        viewModel.getArticleList(request);
    }
}
