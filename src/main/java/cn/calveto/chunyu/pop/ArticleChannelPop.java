/*
 * Drop-down panel that shows a grid of article channels plus shortcut buttons for uploading, for
 * the uploaded and favourite article lists, and for search. Selecting a channel only reports its
 * position to the ArticleChannelListener, while the shortcuts navigate through ARouter and close
 * the panel. The channel list is shared by reference between the popup and its adapter, so
 * setChannelData refills it in place and then refreshes the grid.
 */
package cn.calveto.chunyu.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.ItemPopArticleChannelBinding;
import cn.calveto.chunyu.databinding.PopArticleChannelBinding;
import cn.calveto.chunyu.http.result.ChannelResult;
import cn.calveto.chunyu.main.article.ArticleChannelListener;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class ArticleChannelPop extends PopupWindow {

    PopArticleChannelBinding databinding;

    List<ChannelResult.ChannelItemBeen> list;

    ChannelAdapter channelAdapter;

    ArticleChannelListener listener;


    /**
     * height is passed straight to setHeight, so it may be a pixel size or a layout constant;
     * width always fills the parent.
     */
    public ArticleChannelPop(Context context, List<ChannelResult.ChannelItemBeen> list, int height, ArticleChannelListener listener) {
        super(context);
        this.databinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_article_channel, null, false);
        setContentView(databinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.list = list;
        this.listener = listener;

        initView();

        initListener();
    }

    private void initView() {
        // The adapter receives the same list object, so later in-place changes from setChannelData
        // appear after notifyDataSetChanged.
        channelAdapter = new ChannelAdapter(getContentView().getContext(), list, listener);
        // Three channels per row.
        databinding.rcyChannel.setLayoutManager(new GridLayoutManager(getContentView().getContext(), 3));
        databinding.rcyChannel.setAdapter(channelAdapter);

    }

    private void initListener() {

        databinding.layUploadArticle.setOnClickListener(v -> {

            // Logged-in users open the upload page with their token added to the URL and overLoad
            // set to true, so same-host links inside it load in that page. Otherwise the login
            // screen opens with CLEAR_TOP and SINGLE_TOP, which reuses an existing login activity
            // in the task, and the panel stays open.
            if (AppUtil.isLogin()) {
                ARouter.getInstance().build("/web/common").withString("url", AppUtil.getUrlAddToken(Config.UPLOAD_ARTICLE_URL)).withBoolean("overLoad", true).navigation();
                dismiss();
            } else {
                ARouter.getInstance().build("/login/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });

        databinding.layUploadArticleList.setOnClickListener(v -> {
            ARouter.getInstance().build("/article/upload_list").navigation();
            dismiss();
        });

        databinding.layFavorArticleList.setOnClickListener(v -> {
            ARouter.getInstance().build("/article/favor_list").navigation();
            dismiss();
        });

        databinding.laySearchArticle.setOnClickListener(v -> {
            ARouter.getInstance().build("/article/search").navigation();
            dismiss();
        });

        // Tapping layBody closes the panel without any navigation or channel selection.
        databinding.layBody.setOnClickListener(v -> {
            dismiss();
        });
    }


    static class ChannelViewHolder extends RecyclerView.ViewHolder {

        ItemPopArticleChannelBinding itemdatabinding;

        public ChannelViewHolder(ItemPopArticleChannelBinding itemdatabinding) {
            super(itemdatabinding.getRoot());
            this.itemdatabinding = itemdatabinding;
        }
    }

    /**
     * Binds channel names into grid cells and forwards taps; it reads the list owned by the popup
     * and keeps no copy of it.
     */
    static class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

        Context context;

        List<ChannelResult.ChannelItemBeen> data;

        ArticleChannelListener listener;

        public ChannelAdapter(Context context, List<ChannelResult.ChannelItemBeen> data, ArticleChannelListener listener) {
            this.context = context;
            this.data = data;
            this.listener = listener;
        }

        @Override
        public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent but not attached, because RecyclerView attaches item views
            // itself.
            return new ChannelViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pop_article_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(ChannelViewHolder holder, int position) {
            ChannelResult.ChannelItemBeen been = data.get(position);
            holder.itemdatabinding.tvTitle.setText(been.getName());
            // Reports the position captured at bind time, which indexes the same list the grid
            // shows; the listener decides what selecting a channel does.
            holder.itemView.setOnClickListener(v -> {
                listener.onPopChannelSelect(position);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Clears and refills the stored list instead of replacing the reference, because the adapter
     * holds the same object; a null argument leaves the grid empty. The list originally given to
     * the constructor changes too, since it is that same object.
     */
    public void setChannelData(List<ChannelResult.ChannelItemBeen> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        channelAdapter.notifyDataSetChanged();
    }
}
