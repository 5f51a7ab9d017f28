/*
 * Three blood amount levels, each carrying a string code from "0" to "2" that getString returns.
 */
package cn.fenrivo.blood.model;

public enum EnumBloodAmountStatus {
    LESS("0"),
    NORMAL("1"),
    MORE("2");

    private String amount;

    EnumBloodAmountStatus(String _amount) {
        this.amount = _amount;
    }

    public String getString() {
        return amount;
    }

}
