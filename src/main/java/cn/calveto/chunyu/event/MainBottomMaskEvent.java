/*
 * Event object that holds one show flag, set at construction and read through isShow.
 */
package cn.calveto.chunyu.event;

public class MainBottomMaskEvent {
    boolean show;

    public MainBottomMaskEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
