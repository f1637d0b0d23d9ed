/*
 * Defines two fixed integer identifiers, numbered in order from zero.
 */
package cn.calveto.chunyu;

public class BR {
  public static final int _all = 0;

  /**
   * Named entries start at one, after _all.
   */
  public static final int info = 1;
}
