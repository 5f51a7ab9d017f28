package cn.fenrivo.blood.model;

public class NoticeModel {

    /**
     * MessageTitle : 取消预约
     * MessageContent : 您的预约已取消
     * MessageLink : null
     * MessageType : CNXY
     * MessageCreateTime : 1482639380000
     * MessageReadTime : null
     * MessageStatus : 0
     * PK_ID : 103
     * StationID : 1
     * UserID : 12277
     */

    public String MessageTitle;
    public String MessageContent;
    public String MessageLink;
    /**
     * MessageType holds a short code string, such as "CNXY" in the sample; compare it as a string.
     */
    public String MessageType;
    public long MessageCreateTime;
    public long MessageReadTime;
    public int MessageStatus;
    public int PK_ID;
    public int StationID;
    public int UserID;
}
