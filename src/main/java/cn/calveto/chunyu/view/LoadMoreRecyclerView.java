/*
 * RecyclerView that calls its OnLoadMoreListener when the user scrolls down to the end of the
 * list. The owner calls setIsLoading(false) after each page arrives, and setCanLoadMore(false)
 * when no pages remain.
 */
package cn.calveto.chunyu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动到最后一项时加载更多的列表
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore = true;
    /**
     * Set true just before onLoadMore. Only setIsLoading clears it, so no further load fires until
     * the owner does.
     */
    private boolean isLoading;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                // bottom is reached; both must hold together.
                if (dy > 0 && !canScrollVertically(1) && canLoadMore && !isLoading && onLoadMoreListener != null) {
                    isLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
