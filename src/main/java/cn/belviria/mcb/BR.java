/*
 * Holds one int constant, _all, whose value is zero.
 */
package cn.belviria.mcb;

public class BR {
  public static final int _all = 0;
}
