package cn.fenrivo.blood.model;

/**
 * One option of a form question.
 */
public class ChoicesModel {
    private String value;

    public String getValue() {
        return value;
    }
}
