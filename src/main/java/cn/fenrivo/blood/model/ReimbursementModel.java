/*
 * Plain record of string fields for one list entry, read and written directly.
 */
package cn.fenrivo.blood.model;

/**
 * description   :宁波-报销 列表数据
 */
public class ReimbursementModel {
    public String type;
    public String code;
    public String message;
    public String link;
    public String description;
    public String city;
    public String reference;
}
