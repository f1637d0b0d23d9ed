/*
 * Supplies the data and the tag views for a TagFlowLayout; notifyDataChanged asks the attached
 * layout to rebuild every tag.
 */
package cn.calveto.chunyu.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * 标签适配器
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    /**
     * Set by TagFlowLayout.setAdapter; before that, notifyDataChanged does nothing.
     */
    TagFlowLayout tagFlowLayout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (tagFlowLayout != null) {
            tagFlowLayout.changeAdapter();
        }
    }
}
