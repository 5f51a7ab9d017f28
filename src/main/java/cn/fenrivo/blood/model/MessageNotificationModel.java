/*
 * A stored message as the lists show it: title, content, time, source type and id, plus visibility
 * and read flags, mostly behind plain accessors. Two getters derive display values:
 * getReadCountStr caps the counter text and getNotificationDrawableId picks an icon from iconType.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.enumtype.MessageNotificationType;
import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A stored push message shown in the message lists; T is the kind of content it came from.
 */
public class MessageNotificationModel<T> extends BaseModel {
    private String title;
    private String content;
    /**
     * iconType has a setter but no getter; it is read only through getNotificationDrawableId.
     */
    private int iconType;
    private long createTime;
    private String dataType;
    private long notificationId;
    /**
     * show and read are plain flags with no change notification, so bound views do not refresh on
     * their own when these change.
     */
    private boolean show;
    private boolean read;
    /**
     * readCount starts at 1, so a message never given a count shows 1.
     */
    private int readCount = 1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getReadCountStr() {
        // Counts above 99 show as "99+": 150 gives "99+" while 99 gives "99"; zero and negative
        // counts print as they are.
        return readCount > 99 ? "99+" : String.valueOf(readCount);
    }

    /**
     * Icon of the message's kind: a reminder or a system notice.
     */
    public int getNotificationDrawableId() {
        // Only a code that castEnumByCode maps to INTERVAL gets the interval icon; any other
        // result gets the system icon.
        return MessageNotificationType.castEnumByCode(iconType) == MessageNotificationType.INTERVAL
                ? R.drawable.core_message_interval : R.drawable.core_message_system;
    }
}
