package cn.fenrivo.blood.model;

/**
 * 键值对，例如性别选项 "1" / "男"
 */
public class KeyValueModel {
    /**
     * Both fields start as empty strings, so unset pairs read empty, not null.
     */
    public String key = "";
    public String value = "";
}
