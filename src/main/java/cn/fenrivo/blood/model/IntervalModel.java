/*
 * Three static string keys for the set time, last data and blood type.
 */
package cn.fenrivo.blood.model;

public class IntervalModel {
    public static String SETTIME = "settime";
    public static String LASTDATA = "lastdata";
    public static String BLOODTYPE = "bloodtype";
}
