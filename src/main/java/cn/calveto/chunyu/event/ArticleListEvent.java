/*
 * Carries no data; an instance signals by its type alone.
 */
package cn.calveto.chunyu.event;

public class ArticleListEvent {
}
