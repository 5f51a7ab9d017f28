package cn.fenrivo.blood.module.action;

/**
 * The care tip shown under a reminder: its text and the page it links to.
 */
public class ReminderTipsModel {

    private String suggest;
    private String link;

    public String getSuggest() {
        return suggest;
    }

    public String getLink() {
        return link == null ? "" : link;
    }
}
