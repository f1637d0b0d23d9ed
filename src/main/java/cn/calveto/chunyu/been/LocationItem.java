/*
 * Tree node for a location list: each item has a name, a uri and child items in subs, plus two
 * flags used only for list display.
 */
package cn.calveto.chunyu.been;

import java.util.List;

public class LocationItem {

    String name;
    String uri;
    /**
     * Children are the same type, so nesting can go to any depth; the list is null until set.
     */
    List<LocationItem> subs;
    //以下为列表显示状态，不来自服务端
    boolean province;
    /**
     * Both display flags start false for a new item.
     */
    boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<LocationItem> getSubs() {
        return subs;
    }

    public void setSubs(List<LocationItem> subs) {
        this.subs = subs;
    }

    public boolean isProvince() {
        return province;
    }

    public void setProvince(boolean province) {
        this.province = province;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
