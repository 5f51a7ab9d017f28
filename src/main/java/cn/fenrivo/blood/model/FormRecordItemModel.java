/*
 * One entry of the JSON array kept in a form record's content, with empty defaults.
 */
package cn.fenrivo.blood.model;

public class FormRecordItemModel {

    public String fieldtype = "";
    public int position = 0;
    public String value = "";
}
