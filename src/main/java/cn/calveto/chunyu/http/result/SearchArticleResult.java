/*
 * Search response that reuses ArticleListResult.ArticleItemBeen, so a search hit has the same item
 * type as an entry in the normal article list. articles is null when the response has no such key.
 */
package cn.calveto.chunyu.http.result;

import java.util.List;

public class SearchArticleResult extends BaseResult {

    SearchArticleBody data;

    public SearchArticleBody getData() {
        return data;
    }

    public void setData(SearchArticleBody data) {
        this.data = data;
    }

    public static class SearchArticleBody {

        List<ArticleListResult.ArticleItemBeen> articles;

        public List<ArticleListResult.ArticleItemBeen> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticleListResult.ArticleItemBeen> articles) {
            this.articles = articles;
        }
    }
}
