/*
 * Declares an empty class with no fields or methods.
 */
package cn.fenrivo.blood.common;

public class BloodQueryUtils {
}
