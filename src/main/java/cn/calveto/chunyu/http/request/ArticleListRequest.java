package cn.calveto.chunyu.http.request;

public class ArticleListRequest extends BaseRequest {

    //频道 uri，"favor" 收藏，"users" 我的上传
    String curi;
    //参照文章 id，0 表示从头拉取
    int id;
    //0 刷新（id 之前更新的），1 加载更多（id 之后的）
    int type;

    public String getCuri() {
        return curi;
    }

    public void setCuri(String curi) {
        this.curi = curi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
