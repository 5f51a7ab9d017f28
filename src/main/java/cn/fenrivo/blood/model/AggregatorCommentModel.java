/*
 * Holds one comment with its id, raw text, creation timestamp and author. getText returns the text
 * passed through StringUtils.replaceBlank, and getTime turns the timestamp into a short
 * month-day-time label.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.widget.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AggregatorCommentModel {

    public String _id;
    private String text;
    public String createTime;
    public Userinfo author = new Userinfo();

    /**
     * This is an inner class, so an Userinfo needs an enclosing comment; the author field creates
     * one up front, so author is never null at first.
     */
    public class Userinfo {

        public String name;
        public int BId;
        public String userId;

        @Override
        public String toString() {
            return "Userinfo [name=" + name + ", BId=" + BId + ", userId="
                    + userId + "]";
        }

    }

    @Override
    public String toString() {
        return "Comments [_id=" + _id + ", text=" + text + ", createTime="
                + createTime + ", author=" + author + "]";
    }

    public String getText() {
        return StringUtils.replaceBlank(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        Date date = null;
        try {
            // A null or empty timestamp returns an empty label before any parsing is tried.
            if(createTime==null||createTime.equals("")){
                return "";
            }
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between calls. The quoted 'Z' is matched as a literal character, so the text is read
            // as a time in the device's default zone, which is why the shift below is applied.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(createTime);
        } catch (ParseException e) {

            // On a parse failure the stack trace is printed, date stays null, and that null is
            // still passed to getDateTime.
            e.printStackTrace();
        }
        // shift the UTC time by 8 hours
        return DateTimeUtils.getDateTime(date, "MM-dd kk:mm",
                Calendar.HOUR_OF_DAY,8);
    }

}
