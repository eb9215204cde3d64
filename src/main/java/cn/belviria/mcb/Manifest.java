/*
 * Exposes one permission name as a string constant inside a nested class.
 */
package cn.belviria.mcb;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "cn.belviria.mcb.permission.MIPUSH_RECEIVE";
  }
}
