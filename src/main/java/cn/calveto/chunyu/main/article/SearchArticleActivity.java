/*
 * Searches articles by keyword and keeps a history of past searches shown as tappable tags.
 * Submitting from the keyboard, the search button or a tag all go through search(), which records
 * the keyword and starts a fresh query. loadMore pages on with an offset equal to the number of
 * items already shown. Results arrive through the view model's articleList LiveData and are merged
 * into the adapter by the observer. History is persisted as one string with entries joined by "、",
 * and historyList holds the in-memory copy shown in the flow layout.
 */
package cn.calveto.chunyu.main.article;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.databinding.ActivitySearchArticleBinding;
import cn.calveto.chunyu.http.request.SearchArticleRequest;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.view.flowlayout.FlowLayout;
import cn.calveto.chunyu.view.flowlayout.TagAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = ARouterPath.ArticleSearch)
public class SearchArticleActivity extends BaseActivity {
    ActivitySearchArticleBinding databinding;
    TagAdapter<String> historyAdapter;
    ArticleListFragment.ArticleAdapter adapter;
    ArticleViewModel viewModel;
    /**
     * Backs historyAdapter directly, so each change must be followed by
     * historyAdapter.notifyDataChanged() for the tags to redraw.
     */
    ArrayList<String> historyList = new ArrayList<>();
    /**
     * Holds the keyword of the last submitted search, so that loadMore keeps paging that query
     * even if the box has been edited since without resubmitting.
     */
    String lastSearchContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_search_article);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel.class);

        initView();
        initListener();
        initObserveListener();

        AppUtil.showInput(this, databinding.etSearch);
    }

    private void initView() {
        adapter = new ArticleListFragment.ArticleAdapter(this, new ArrayList<>());
        databinding.rcyList.setLayoutManager(new LinearLayoutManager(this));
        databinding.rcyList.setAdapter(adapter);

        historyAdapter =
                new TagAdapter<String>(historyList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String name) {
                        TextView text =
                                (TextView) LayoutInflater.from(SearchArticleActivity.this).
                                        inflate(R.layout.item_search_article_tag, parent, false);
                        text.setText(name);
                        return text;
                    }
                };
        databinding.flowHistory.setAdapter(historyAdapter);

        databinding.layNoResult.tvNoResult.setText("没有找到你要搜索的内容");
    }

    private void initListener() {
        databinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box hides the delete icon and reloads the history. Any edit brings
                // the search page back into view over the results.
                if (s.toString().isEmpty()) {
                    databinding.ivDeleteSearch.setVisibility(View.GONE);
                    getSearchHistory();
                } else {
                    databinding.ivDeleteSearch.setVisibility(View.VISIBLE);
                }
                databinding.laySearchPage.setVisibility(View.VISIBLE);
            }
        });

        databinding.etSearch.setOnClickListener(v -> databinding.laySearchPage.setVisibility(View.VISIBLE));

        databinding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Opens the history panel only when the box gains focus while empty, so focusing on
            // existing text does not replace it with history.
            if (hasFocus && databinding.etSearch.getText().toString().isEmpty()) {
                getSearchHistory();
                databinding.laySearchPage.setVisibility(View.VISIBLE);
            }
        });

        databinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action. Any other action returns false
            // and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        databinding.ivDeleteSearch.setOnClickListener(v -> databinding.etSearch.setText(""));

        databinding.tvSearch.setOnClickListener(v -> search());

        databinding.flowHistory.setOnTagClickListener((view, position, parent) -> {
            String content = historyList.get(position);
            databinding.etSearch.setText(content);
            // Puts the cursor after the inserted text before running the search, so further typing
            // continues at the end of the keyword.
            databinding.etSearch.setSelection(content.length());
            search();
            return true;

        });

        databinding.ivHistoryDelete.setOnClickListener(v -> deleteSearchHistory());

        databinding.rcyList.setOnLoadMoreListener(() -> loadMore());
    }

    private void initObserveListener() {
        viewModel.articleList.observe(this, data -> {
            if (null == data)
                return;
            // A reply for page 1 replaces the results. Any other page appends and announces only
            // the inserted range.
            if (viewModel.page == 1) {
                adapter.data.clear();
                adapter.data.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                int start = adapter.data.size();
                adapter.data.addAll(data);
                adapter.notifyItemRangeInserted(start, data.size());
            }

            // An empty batch stops further load-more requests for this query.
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

    private void getSearchHistory() {
        try {
            // The panel is hidden first and shown again only after parsing succeeds. An empty
            // stored string, or any exception, which is swallowed, therefore leaves it hidden.
            databinding.laySearchHistory.setVisibility(View.GONE);
            String history = DataSP.getString(DataSP.ARTICLE_SEARCH_HISTORY);
            if (!history.isEmpty()) {
                historyList.clear();
                // For example, "a、b" becomes two tags, a and b. A string with no separator is a
                // single entry.
                if (history.contains("、")) {
                    historyList.addAll(Arrays.asList(history.split("、")));
                } else
                    historyList.add(history);
                historyAdapter.notifyDataChanged();
                databinding.laySearchHistory.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    private void deleteSearchHistory() {
        DataSP.setStringData(DataSP.ARTICLE_SEARCH_HISTORY, "");
        historyList.clear();
        historyAdapter.notifyDataChanged();
    }

    private void addSearchHistory(String historyName) {
        // Appends the keyword to the stored, joined string. An empty store takes the keyword
        // alone, without a leading separator.
        String history = DataSP.getString(DataSP.ARTICLE_SEARCH_HISTORY);
        String historyData = history;
        if (TextUtils.isEmpty(history)) {
            historyData = historyName;
        } else {
            String[] strings = history.split("、");
            for (String string : strings) {
                // A keyword already stored causes an early return, so neither storage nor
                // historyList gets a duplicate.
                if (string.equals(historyName)) {
                    return;
                }
            }
            historyData += "、" + historyName;
        }
        DataSP.setStringData(DataSP.ARTICLE_SEARCH_HISTORY, historyData);
        historyList.add(historyName);
        historyAdapter.notifyDataChanged();
    }

    /**
     * Empty input only shows a toast. Otherwise the method hides the search page and keyboard,
     * records the keyword, and starts again from offset 0.
     */
    private void search() {
        String searchContent = databinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            showToast("请输入关键字");
            return;
        }
        lastSearchContent = searchContent;
        databinding.laySearchPage.setVisibility(View.GONE);
        AppUtil.hideInput(this);
        addSearchHistory(searchContent);
        // Resets the view model's page counter before a new query. How it reaches the observer's
        // page == 1 check is decided inside the view model.
        viewModel.page = 0;
        SearchArticleRequest request = new SearchArticleRequest();
        request.setKw(searchContent);
        request.setFrom(0);
        viewModel.searchArticle(request);
    }

    private void loadMore() {
        SearchArticleRequest request = new SearchArticleRequest();
        request.setKw(lastSearchContent);
        // The offset is the count already shown: with 20 results listed, the next request asks
        // from 20.
        request.setFrom(adapter.data.size());
        viewModel.searchArticle(request);
    }

}
