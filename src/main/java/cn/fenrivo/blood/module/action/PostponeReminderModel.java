package cn.fenrivo.blood.module.action;

/**
 * One choice of the postpone picker: its label ("3天") and the time it stands for.
 */
public class PostponeReminderModel {

    private String showDate;
    private long time;

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // The picker shows each option's text.
    @Override
    public String toString() {
        return showDate;
    }
}
