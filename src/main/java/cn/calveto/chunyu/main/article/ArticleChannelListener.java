/*
 * Callback pair that reports a selected channel position from two separate sources.
 */
package cn.calveto.chunyu.main.article;

public interface ArticleChannelListener {
    void onTopChannelSelect(int position);
    void onPopChannelSelect(int position);

}
