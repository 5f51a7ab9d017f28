/*
 * Two donation types, each carrying the Chinese display name that getString returns.
 */
package cn.fenrivo.blood.model;

public enum EnumDonateType {
    FULLBLOOD("全血"),
    CHENGFENXUE("成分血");

    private String name;

    EnumDonateType(String _name) {
        this.name = _name;
    }

    public String getString() {
        return name;
    }

}
