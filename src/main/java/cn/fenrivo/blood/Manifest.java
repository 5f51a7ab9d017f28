/*
 * Holds the package's one custom permission name as a string constant.
 */
package cn.fenrivo.blood;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="cn.fenrivo.blood.permission.JPUSH_MESSAGE";
  }
}
