/*
 * FlowLayout filled from a TagAdapter. setAdapter links the two and builds the views, and each
 * later notifyDataChanged rebuilds them the same way.
 */
package cn.calveto.chunyu.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由适配器填充的标签流式布局，支持标签点击
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Back link that notifyDataChanged uses to reach this layout.
        adapter.tagFlowLayout = this;
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Rebuilds from scratch each time; the old tag views are dropped.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // A copy of i captured by the lambda, so each tag reports its own position.
            final int position = i;
            view.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set before or after the
                // adapter.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(view);
        }
    }
}
