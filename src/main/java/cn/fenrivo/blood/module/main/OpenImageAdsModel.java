/*
 * Holds one launch-ad record with the fields listed in the class comment, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes the superclass state and then
 * each field in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is what the platform uses to rebuild instances. The getters and setters only store and
 * return values.
 */
package cn.fenrivo.blood.module.main;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.lib.data.BasisItemData;

/**
 * 功能描述: 开屏广告 Calendars: id title image startTime startTimeStr endTime endTimeStr url
 * urlType linkType show=true sortNum createTime createTimeStr del:boolean (false)
 *
 * { "id": 0, "title": "string", //标题 "image": "string", //图片路径 "startTime": 0,  //开始时间 "startTimeStr": "string", //开始时间字符串
 * "endTime": 0, //结束时间 "endTimeStr": "string", //结束止时间字符串 "url": "string", //链接地址 "urlType": "string", //链接类型，
 * b端存url，app端点击后找urlType决定打开哪个页面 "linkType": "string", //banner类型：launchImg启动页图，banner20302070图 "show": true, "sortNum":
 * 0, "createTimeStr": "string", "createTime": 0 }
 */

@SuppressLint("ParcelCreator")
public class OpenImageAdsModel extends BasisItemData {
    /**
     * Field names match the JSON keys of an ad record; the timestamps are held as int.
     */
    private int id;
    private String title;
    private String image;
    private String url;
    private String urlType;
    private String linkType;
    private int startTime;
    private int endTime;
    private int sortNum;
    private int createTime;
    private boolean del;
    private String createTimeStr;
    private boolean show;
    private String startTimeStr;
    private String endTimeStr;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean getDel() {
        return del;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special objects such as file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        // Writes must stay in step with the reads in the Parcel constructor; reordering either
        // side, or adding a field to only one side, shifts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeString(this.urlType);
        dest.writeString(this.linkType);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.sortNum);
        dest.writeInt(this.createTime);
        // Booleans are written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.del ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTimeStr);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.startTimeStr);
        dest.writeString(this.endTimeStr);
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public OpenImageAdsModel() {
    }

    /**
     * Reads follow writeToParcel's order exactly, field by field, after the superclass state.
     */
    protected OpenImageAdsModel(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.urlType = in.readString();
        this.linkType = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.sortNum = in.readInt();
        this.createTime = in.readInt();
        // Any nonzero byte reads back as true.
        this.del = in.readByte() != 0;
        this.createTimeStr = in.readString();
        this.show = in.readByte() != 0;
        this.startTimeStr = in.readString();
        this.endTimeStr = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<OpenImageAdsModel> CREATOR = new Parcelable.Creator<OpenImageAdsModel>() {
        @Override
        public OpenImageAdsModel createFromParcel(Parcel source) {
            return new OpenImageAdsModel(source);
        }

        @Override
        public OpenImageAdsModel[] newArray(int size) {
            // Array slots start as null; the platform fills them.
            return new OpenImageAdsModel[size];
        }
    };
}
