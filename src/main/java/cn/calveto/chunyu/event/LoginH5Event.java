/*
 * Has no state; an instance is a signal identified by type.
 */
package cn.calveto.chunyu.event;

public class LoginH5Event {
}
