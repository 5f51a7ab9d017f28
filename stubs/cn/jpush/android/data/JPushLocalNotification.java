package cn.jpush.android.data;

/**
 * Stand-in for JPush's local notification (SDK not served): what the app wants shown at a later
 * time - its id, title, text, extras (a JSON string handed back when it is tapped) and the time to
 * show it. JPushInterface.addLocalNotification posts it.
 */
public class JPushLocalNotification {
    private long builderId;
    private long notificationId;
    private long broadcastTime;
    private String title;
    private String content;
    private String extras;

    public long getBuilderId() {
        return builderId;
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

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

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
