/*
 * A list item for one notice about the user's post, whose getters return the public fields with no
 * conversion.
 */
package cn.fenrivo.blood.model;

import com.welvavik.lib.data.BasisItemData;

/**
 * A message about one of my posts: someone commented on it (type 0) or liked it (type 1).
 */
public class CircleMessageModel extends BasisItemData {
    public long id;
    /**
     * type is a raw int with no validation; a reader branches on it to know whether commentContent
     * applies.
     */
    public int type;
    public long essayId;
    public String essayContent;
    public String essayImg;
    public String commentContent;
    public String senderName;
    public String senderAvatar;
    /**
     * createTime is a raw long with no formatting here; its unit is set by whoever fills it.
     */
    public long createTime;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getEssayId() {
        return essayId;
    }

    public String getEssayContent() {
        return essayContent;
    }

    public String getEssayImg() {
        return essayImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getCreateTime() {
        return createTime;
    }
}
