/*
 * Shows a news feed screen: a five-column bar of top channels, a popup holding any further
 * channels, and a paged article list for the selected channel, plus a location bar shown only for
 * the channel whose uri is "local". Channels fetched by ArticleViewModel are kept whole in
 * channelData; updateChannelView splits them into the first five for the bar and the rest for the
 * popup, then reloads articles for the selected one. Article requests go through
 * refreshArticleList (restart) or loadMoreArticleList (append), and the articleList observer picks
 * between replacing and appending by reading the view model's page counter. EventBus events from
 * elsewhere dismiss the popup or force a reload after a location change or login.
 */
package cn.calveto.chunyu.main.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.databinding.FragmentArticleListBinding;
import cn.calveto.chunyu.databinding.ItemArticleChannelBinding;
import cn.calveto.chunyu.databinding.ItemArticleOnePictureBinding;
import cn.calveto.chunyu.databinding.ItemArticleThreePictureBinding;
import cn.calveto.chunyu.event.HiddenArticlePopEvent;
import cn.calveto.chunyu.event.LoginSuccessEvent;
import cn.calveto.chunyu.event.MainBottomMaskEvent;
import cn.calveto.chunyu.event.UpdateLocationEvent;
import cn.calveto.chunyu.http.request.ArticleListRequest;
import cn.calveto.chunyu.http.result.ArticleListResult;
import cn.calveto.chunyu.http.result.ChannelResult;
import cn.calveto.chunyu.main.LocationViewModel;
import cn.calveto.chunyu.pop.ArticleChannelPop;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.ImageUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListFragment extends BaseFragment implements ArticleChannelListener {
    FragmentArticleListBinding databinding;
    ChannelAdapter channelAdapter;
    ArticleAdapter articleAdapter;
    ArticleChannelPop channelPop;
    ArticleViewModel viewModel;
    /**
     * Full ordered channel list; the bar shows indexes 0 to 4 and the popup shows index 5 onward,
     * so reordering this list is how a popup pick moves into the bar.
     */
    ArrayList<ChannelResult.ChannelItemBeen> channelData = new ArrayList<>();
    /**
     * Same list object the ArticleAdapter holds as its data, so the refresh listener reading
     * articleData sees exactly what the adapter shows.
     */
    ArrayList<ArticleListResult.ArticleItemBeen> articleData;
    /**
     * Flipped by the menu icon and reset to false by the popup's dismiss listener, so a dismissal
     * from any source keeps it in step with the popup.
     */
    boolean isOpenChannelPop = false;
    String currentChannelUri = "";//当前频道的uri
    /**
     * onPopChannelSelect compares index 0 against this to tell whether the bar's first slot still
     * holds the server's first channel or one promoted from the popup.
     */
    String firstChannelUri = "";//第一个频道的uri
    /**
     * Id sent by the last refresh; 0 marks a fresh load (channel switch, location change, login),
     * and the articleList observer clears the list on an empty reply only in that case.
     */
    int refreshId = 0;
    LocationViewModel locationViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
         @Nullable Bundle savedInstanceState
    ) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_list, container, false);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while a
        // view and binding exist.
        EventBus.getDefault().register(this);
        return databinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment and built by NewInstanceFactory, which
        // needs a public no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel.class);
        locationViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LocationViewModel.class);
        initView();
        initListener();
        initObserveListener();
        // Observers are attached before the requests start, so the first channel reply runs
        // updateChannelView, which also starts the first article load.
        viewModel.getArticleChannel();
        locationViewModel.getAllLocation();
    }

    private void initView() {
        //头部栏目
        channelAdapter = new ChannelAdapter(requireContext(), new ArrayList<ChannelResult.ChannelItemBeen>(), this);
        // Five spans match the at most five channels getTopChannelData returns, so the bar fits on
        // one row.
        databinding.rcyChannel.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        databinding.rcyChannel.setAdapter(channelAdapter);
        //文章列表
        articleData = new ArrayList<>();
        articleAdapter = new ArticleAdapter(requireContext(), articleData);
        databinding.rcyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        databinding.rcyList.setAdapter(articleAdapter);
        // Posted so that both views have been measured. The popup then fills the height below the
        // channel bar. It starts with the channels already loaded, which may arrive first.
        databinding.rcyChannel.post(() -> {
            channelPop = new ArticleChannelPop(requireContext(), getPopChannelData(), databinding.getRoot().getHeight() - databinding.rcyChannel.getHeight(), this);
            // Whichever way the popup closes (menu icon, popup pick, HiddenArticlePopEvent), this
            // posts the mask-off event, restores the open icon and clears the flag.
            channelPop.setOnDismissListener(() -> {
                EventBus.getDefault().post(new MainBottomMaskEvent(false));
                databinding.ivChannelMenuStatus.setImageResource(R.drawable.ic_channel_menu_status_open);
                isOpenChannelPop = false;
            });
        });
    }

    private void initListener() {
        databinding.ivChannelMenuStatus.setOnClickListener(v -> {
            // XOR with true flips the flag; the new value then decides between opening and
            // closing.
            isOpenChannelPop ^= true;
            if (isOpenChannelPop) {
                showPopView();
            } else {
                if (channelPop != null) {
                    // Closing goes through dismiss so the dismiss listener does the icon, mask and
                    // flag reset.
                    channelPop.dismiss();
                }
            }
        });
        databinding.layChangeLocation.setOnClickListener(v -> {
            if (AppUtil.isLogin()) {
                ARouter.getInstance()
                        .build("/location/change")
                        .navigation();
            } else {
                // CLEAR_TOP with SINGLE_TOP brings an existing login activity in the task to the
                // front instead of stacking a second one.
                ARouter.getInstance()
                        .build("/login/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        databinding.layUploadLocalUrl.setOnClickListener(v -> {
            if (AppUtil.isLogin()) {
                // The stored upload URL is passed through AppUtil.getUrlAddToken and opened in the
                // common web route; without login the user is sent to the login route instead.
                String urlAddToken = AppUtil.getUrlAddToken(DataSP.getString(DataSP.UPLOAD_LOCAL_URL));
                ARouter.getInstance()
                        .build("/web/common")
                        .withString("url", urlAddToken)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/login/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        databinding.rcyList.setOnLoadMoreListener(() -> loadMoreArticleList());
        databinding.layRefresh.setOnRefreshListener(() -> {
            // Pull-to-refresh sends the newest shown article id (index 0), or 0 when the list is
            // empty; a non-zero id lets an empty reply leave the current items in place.
            int id = 0;
            if (articleData.size() > 0) {
                id = articleData.get(0).getId();
            }
            refreshArticleList(id);
        });
    }

    private void showPopView() {
        // Posted before showing so MainBottomMaskEvent subscribers turn the mask on; the dismiss
        // listener posts the matching false.
        EventBus.getDefault().post(new MainBottomMaskEvent(true));
        // Anchored below the channel bar; initView sized the popup to the root height minus the
        // bar height.
        channelPop.showAsDropDown(databinding.rcyChannel);
        databinding.ivChannelMenuStatus.setImageResource(R.drawable.ic_channel_menu_status_close);
    }

    private void initObserveListener() {
        // Page 1 means the reply answers refreshArticleList, which resets page to 0 before the
        // view model raises it; higher pages come from loadMoreArticleList.
        viewModel.articleList.observe(getViewLifecycleOwner(), list -> {
            if (list == null) {
                return;
            }
            if (viewModel.page == 1) {//刷新
                // An empty pull-to-refresh keeps the current items. With refreshId 0 (a channel
                // switch or a reload) the old channel's items are cleared.
                if (list.isEmpty()) {
                    //首次刷新返回空时清空列表
                    if (refreshId == 0) {
                        articleAdapter.data.clear();
                        articleAdapter.notifyDataSetChanged();
                    }
                } else {
                    articleAdapter.data.clear();
                    articleAdapter.data.addAll(list);
                    articleAdapter.notifyDataSetChanged();
                }
                databinding.rcyList.setCanLoadMore(true);//进行刷新时候再允许加载更多
            } else {//加载更多
                int size = articleAdapter.data.size();
                articleAdapter.data.addAll(list);
                // Example: 20 items shown and 10 arrive, so positions 20 to 29 are announced as
                // inserted instead of rebinding the whole list.
                articleAdapter.notifyItemRangeInserted(size, list.size());
                // An empty page stops further paging until the next refresh turns it back on.
                databinding.rcyList.setCanLoadMore(!list.isEmpty());
            }
            // Checked after either branch, so the empty-state layout follows the adapter's list,
            // not just the last reply.
            if (articleAdapter.data.isEmpty()) {
                databinding.layNoResult.getRoot().setVisibility(View.VISIBLE);
            } else {
                databinding.layNoResult.getRoot().setVisibility(View.GONE);
            }
        });
        viewModel.channelList.observe(getViewLifecycleOwner(), list -> {
            // firstChannelUri is replaced only when the server sends channels; an empty reply
            // keeps the previous value.
            if (!list.isEmpty()) {
                firstChannelUri = list.get(0).getUri();
            }
            channelData.clear();
            channelData.addAll(list);
            // Rebuilding the bar also picks the channel at channelAdapter.selectPosition and
            // reloads its articles.
            updateChannelView();
        });
        viewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            // One loading flag drives both the load-more footer and the pull-to-refresh spinner.
            databinding.rcyList.setIsLoading(aBoolean);
            databinding.layRefresh.setRefreshing(aBoolean);
        });
        locationViewModel.data.observe(getViewLifecycleOwner(), body -> {
            // Only the current location's name is shown; a missing body or current location leaves
            // the text as it was.
            if (body != null && body.getCurrent() != null) {
                databinding.tvCurrentLocation.setText(body.getCurrent().getName());
            }
        });
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        ItemArticleChannelBinding itemDataBinding;

        public ChannelViewHolder(ItemArticleChannelBinding itemDataBinding) {
            super(itemDataBinding.getRoot());
            this.itemDataBinding = itemDataBinding;
        }
    }

    /**
     * Keeps the highlighted index itself and reports taps to the fragment through
     * ArticleChannelListener; its data list is refilled by updateChannelView.
     */
    public static class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
        private Context context;
        private ArrayList<ChannelResult.ChannelItemBeen> data;
        /**
         * onPopChannelSelect resets this to 0 because the picked channel is moved to the front.
         */
        private int selectPosition = 0;
        private ArticleChannelListener listener;

        public ChannelAdapter(Context context, ArrayList<ChannelResult.ChannelItemBeen> data, ArticleChannelListener listener) {
            this.context = context;
            this.data = data;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChannelViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_article_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
            // The selected row gets the accent colour and its underline; every other row gets the
            // default colour with the underline hidden.
            if (selectPosition == position) {
                holder.itemDataBinding.tvName.setTextColor(Color.parseColor("#11CA9C"));
                holder.itemDataBinding.line.setVisibility(View.VISIBLE);
            } else {
                holder.itemDataBinding.tvName.setTextColor(Color.parseColor("#333333"));
                holder.itemDataBinding.line.setVisibility(View.GONE);
            }
            holder.itemDataBinding.tvName.setText(data.get(position).getName());
            holder.itemView.setOnClickListener(v -> {
                // The listener uses the position captured at this bind; both the old and new rows
                // are re-bound so only one stays highlighted.
                int beforePosition = selectPosition;
                selectPosition = position;
                notifyItemChanged(beforePosition);
                notifyItemChanged(selectPosition);

                // The bar holds channelData's first entries in order, so this bar index is also
                // the channelData index the fragment reads.
                listener.onTopChannelSelect(selectPosition);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Two row layouts are chosen per item by image count; data is shared with the fragment, which
     * edits it directly and then notifies.
     */
    public static class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        ArrayList<ArticleListResult.ArticleItemBeen> data;
        private static final int TYPE_ONE_PICTURE = 0;
        private static final int TYPE_THREE_PICTURE = 1;

        public ArticleAdapter(Context context, ArrayList<ArticleListResult.ArticleItemBeen> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ONE_PICTURE) {
                return new NewsOnePictureViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_article_one_picture, parent, false));
            } else {
                return new NewsThreePictureViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_article_three_picture, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ArticleListResult.ArticleItemBeen info = data.get(position);
            // Each row opens the article detail route with the item's link and uri.
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/article/detail")
                        .withString("url", info.getLink())
                        .withString("uri", info.getUri())
                        .navigation();
            });
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case TYPE_ONE_PICTURE:
                    onBindOnePictureViewHolder((NewsOnePictureViewHolder) holder, position);
                    break;
                case TYPE_THREE_PICTURE:
                    onBindThreePictureViewHolder((NewsThreePictureViewHolder) holder, position);
                    break;
            }
        }

        private void onBindOnePictureViewHolder(NewsOnePictureViewHolder holder, int position) {
            ArticleListResult.ArticleItemBeen info = data.get(position);
            holder.itemDataBinding.setInfo(info);
            // The first image is used when present; a null or empty list, or an empty first entry,
            // falls back to the launcher icon.
            String image = "";
            if (info.getImages() != null && info.getImages().size() > 0) {
                image = info.getImages().get(0);
            }
            if (TextUtils.isEmpty(image)) {
                holder.itemDataBinding.ivPicture.setImageResource(R.mipmap.ic_launcher);
            } else {
                ImageUtil.loadImageToView(holder.itemDataBinding.ivPicture, image);
            }
        }

        private void onBindThreePictureViewHolder(NewsThreePictureViewHolder holder, int position) {
            ArticleListResult.ArticleItemBeen info = data.get(position);
            holder.itemDataBinding.setInfo(info);
            // Indexes 0 to 2 exist because getItemViewType picks this layout only for three or
            // more images; any further images are not shown.
            List<String> images = info.getImages();
            ImageUtil.loadImageToView(holder.itemDataBinding.ivOnePicture, images.get(0));
            ImageUtil.loadImageToView(holder.itemDataBinding.ivTwoPicture, images.get(1));
            ImageUtil.loadImageToView(holder.itemDataBinding.ivThreePicture, images.get(2));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            ArticleListResult.ArticleItemBeen info = data.get(position);
            // Example: no images or 2 images give the one-picture row; 3 or 5 give the
            // three-picture row.
            int articleType = TYPE_ONE_PICTURE;
            if (info.getImages() != null) {
                if (info.getImages().size() >= 3) {
                    articleType = TYPE_THREE_PICTURE;
                }
            }
            return articleType;
        }
    }

    static class NewsOnePictureViewHolder extends RecyclerView.ViewHolder {
        ItemArticleOnePictureBinding itemDataBinding;

        public NewsOnePictureViewHolder(ItemArticleOnePictureBinding itemDataBinding) {
            super(itemDataBinding.getRoot());
            this.itemDataBinding = itemDataBinding;
        }
    }

    static class NewsThreePictureViewHolder extends RecyclerView.ViewHolder {
        ItemArticleThreePictureBinding itemDataBinding;

        public NewsThreePictureViewHolder(ItemArticleThreePictureBinding itemDataBinding) {
            super(itemDataBinding.getRoot());
            this.itemDataBinding = itemDataBinding;
        }
    }

    /**
     * Returns at most the first five channels, matching the bar's five columns; fewer channels
     * give a shorter list.
     */
    private List<ChannelResult.ChannelItemBeen> getTopChannelData() {
        List<ChannelResult.ChannelItemBeen> topChannelData = new ArrayList<>();
        for (int i = 0; i < channelData.size(); i++) {
            if (i >= 5) {
                break;
            }
            topChannelData.add(channelData.get(i));
        }
        return topChannelData;
    }

    /**
     * Returns channels from index 5 on; empty when there are five or fewer.
     */
    private List<ChannelResult.ChannelItemBeen> getPopChannelData() {
        List<ChannelResult.ChannelItemBeen> popChannelData = new ArrayList<>();
        for (int i = 0; i < channelData.size(); i++) {
            if (i < 5) {
                continue;
            }
            popChannelData.add(channelData.get(i));
        }
        return popChannelData;
    }

    @Override
    public void onTopChannelSelect(int position) {
        currentChannelUri = channelData.get(position).getUri();
        // Id 0 asks for a fresh list, so the previous channel's items are cleared even if the new
        // channel returns nothing.
        refreshArticleList(0);
        // The local channel shows the location bar; the upload link inside it also depends on the
        // stored SHOW_UPLOAD_LOCAL flag.
        if (isLocalChannel()) {
            databinding.layLocation.setVisibility(View.VISIBLE);
            if (DataSP.getBoolean(DataSP.SHOW_UPLOAD_LOCAL)) {
                databinding.layUploadLocalUrl.setVisibility(View.VISIBLE);
            } else {
                databinding.layUploadLocalUrl.setVisibility(View.GONE);
            }
        } else {
            databinding.layLocation.setVisibility(View.GONE);
        }
    }

    //是否是本地新闻频道
    private boolean isLocalChannel() {
        return currentChannelUri.equals("local");
    }

    @Override
    public void onPopChannelSelect(int position) {
        // Popup indexes start after the bar's entries; example with eight channels, popup index 1
        // becomes 5 + 1 = 6 in channelData.
        position += channelAdapter.data.size();
        ChannelResult.ChannelItemBeen info = channelData.get(position);
        // While the server's first channel is still first, the pick moves to the front and the
        // rest shift down one, so the fifth bar channel drops into the popup. Example:
        // [A,B,C,D,E,F,G,H], pick G at 6, gives [G,A,B,C,D,E,F,H].
        if (channelData.get(0).getUri().equals(firstChannelUri)) {
            channelData.remove(position);
            channelData.add(0, info);
        } else {
            //暂存当前第一个频道，放回被选频道原来的位置
            ChannelResult.ChannelItemBeen temp = channelData.get(0);

            // Removing position before index 0 keeps position valid. Example: [G,A,B,C,D,E,F,H],
            // pick H at 7: remove 7, remove 0, insert H at 0, insert G at 7, giving
            // [H,A,B,C,D,E,F,G].
            channelData.remove(position);
            channelData.remove(0);
            channelData.add(0, info);
            channelData.add(position, temp);
        }
        // The picked channel now sits at index 0, so the bar highlights the first slot.
        channelAdapter.selectPosition = 0;
        updateChannelView();
        // Dismissed only after bar and popup contents are rebuilt; the dismiss listener then
        // resets icon, mask and flag.
        channelPop.dismiss();
    }

    private void updateChannelView() {
        List<ChannelResult.ChannelItemBeen> topChannelData = getTopChannelData();
        channelAdapter.data.clear();
        channelAdapter.data.addAll(topChannelData);
        channelAdapter.notifyDataSetChanged();
        if (topChannelData.size() > 0) {
            // Reading the highlighted slot makes the loaded channel follow the highlight after
            // each rebuild.
            currentChannelUri = topChannelData.get(channelAdapter.selectPosition).uri;
            refreshArticleList(0);
            if (isLocalChannel()) {
                databinding.layLocation.setVisibility(View.VISIBLE);
            } else {
                databinding.layLocation.setVisibility(View.GONE);
            }
        }
        // channelPop is made in a posted callback and may still be null when channels arrive; it
        // then reads getPopChannelData itself when created.
        if (channelPop != null) {
            channelPop.setChannelData(getPopChannelData());
        }
    }

    private void refreshArticleList(int id) {
        refreshId = id;
        // Reset to 0 so getArticleList's increment makes it 1, which the observer treats as a
        // restart that replaces the list.
        viewModel.page = 0;
        ArticleListRequest request = new ArticleListRequest();
        request.setCuri(currentChannelUri);
        request.setId(id);
        viewModel.getArticleList(request);
    }

    private void loadMoreArticleList() {
        // The last shown article's id is the cursor for the next page; with no items the id is 0
        // and type 0 is sent, otherwise type 1. page is not reset, so the observer appends.
        int id = 0;
        if (articleAdapter.getItemCount() > 0) {
            id = articleAdapter.data.get(articleAdapter.getItemCount() - 1).getId();
        }
        ArticleListRequest request = new ArticleListRequest();
        request.setCuri(currentChannelUri);
        request.setId(id);
        request.setType(id == 0 ? 0 : 1);
        viewModel.getArticleList(request);
    }

    /** 隐藏频道弹窗 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hiddenArticleChannelPopEvent(HiddenArticlePopEvent event) {
        // Any exception is swallowed, including the NullPointerException thrown when the popup has
        // not been created yet.
        try {
            channelPop.dismiss();
        } catch (Exception ignore) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocationEvent(UpdateLocationEvent event) {
        // A location change reloads the location list and restarts the current channel's articles
        // with id 0.
        locationViewModel.getAllLocation();
        refreshArticleList(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // After login, locations are fetched again and the list restarts, as for a location
        // change.
        locationViewModel.getAllLocation();
        refreshArticleList(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateView; the fragment can outlive its view, and staying
        // registered would keep delivering events that touch the old binding.
        EventBus.getDefault().unregister(this);
    }
}
