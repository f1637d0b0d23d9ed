/*
 * Marker event with no fields; only its type carries meaning.
 */
package cn.calveto.chunyu.event;

public class HiddenArticlePopEvent {
}
