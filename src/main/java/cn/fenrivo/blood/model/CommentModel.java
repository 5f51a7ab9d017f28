/*
 * A comment list item read through getters only, apart from position, which the list sets.
 * getCommentText maps null to empty, and getCreateTimeStr formats the stored timestamp afresh on
 * each call through DateTimeUtils.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.common.DateTimeUtils;

import com.welvavik.lib.data.BasisItemData;

/**
 * A comment, possibly a reply to another user, with who wrote it, where and when.
 */
public class CommentModel extends BasisItemData {
    public int id;
    public int customerId;
    public String customerName;
    public String customerPhoto;
    public String commentText;
    /**
     * The reply target's id is a String while customerId is an int, so comparing them needs a
     * conversion.
     */
    public String replyToCustomerId;
    public String replyToCustomerName;
    public String location;
    public long createTime;
    // row in the list shown
    private transient int position;

    public int getId() {
        return id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public String getCommentText() {
        return commentText == null ? "" : commentText;
    }

    public String getReplyToCustomerId() {
        return replyToCustomerId;
    }

    public String getReplyToCustomerName() {
        return replyToCustomerName;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTimeStr() {
        // The pattern month-day hour:minute drops the year, so comments made on the same date in
        // different years show alike.
        return DateTimeUtils.getDateTime(createTime, "MM-dd HH:mm");
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
