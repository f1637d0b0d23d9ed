/*
 * Swipe-refresh layout whose pull gesture is gated by one chosen view instead of the default child
 * check.
 */
package cn.calveto.chunyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新：只有指定的子视图滚动到顶部时才开始下拉
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    private View viewGroup;

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(View viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (viewGroup != null) {
            // -1 asks about scrolling up. True means the view is not at its top, so the pull is
            // left to the view.
            return viewGroup.canScrollVertically(-1);
        }
        // Without a chosen view, the stock check applies.
        return super.canChildScrollUp();
    }
}
