/*
 * Holds one photo post: its owner and station ids, the photo, text, voice and print paths, the
 * print and creation times, and counters for views, likes, comments and shares. It also holds
 * whether the current user liked the post, and the poster's nickname and avatar. The counters, the
 * like flag and the two user fields are @Bindable, and their setters call notifyPropertyChanged
 * with the matching BR id so bound views refresh. The other setters only assign, so a view bound
 * to those fields does not update after a later set. The comment list and its page counter are
 * transient state for the comments panel.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.base.BaseModel;

public class AiLiuYingModel extends BaseModel{
    private long id;
    private String city;
    private long stationId;
    private long userId;
    private String openId;

    private String photoPath;
    private String photoText;
    private String photoVoicePath;
    private String printPhoto;

    private long printTime;
    private long createTime;
    /**
     * The three counters below notify through their setters. Assigning the fields directly would
     * change the value without refreshing any bound view.
     */
    @Bindable private long watchCount;
    @Bindable private long likeTimes;
    @Bindable private long commentCount;

    private String shareLink;
    @Bindable private long shareCount;


    //*************是否被当前用户点赞过*****************//
    @Bindable private boolean isLiked;

    /**
     * The BR.isLiked id that the setter sends is the id bound layouts listen on, so the field and
     * getter names decide which binding expression updates.
     */
    public boolean getIsLiked()
    {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked)
    {
        this.isLiked = isLiked;
        // The notification follows the assignment so that listeners reading getIsLiked during the
        // callback see the new value.
        this.notifyPropertyChanged(BR.isLiked);
    }


    //*************用户数据*****************//
    @Bindable private String wxUserNickName;
    /**
     * The nickname and avatar come with the post but describe its author; their setters notify
     * like the counters do.
     */
    @Bindable private String wxUserPhoto;

    public String getWxUserNickName()
    {
        return wxUserNickName;
    }

    public void setWxUserNickName(String wxUserNickName)
    {
        this.wxUserNickName = wxUserNickName;
        this.notifyPropertyChanged(BR.wxUserNickName);

    }

    public String getWxUserPhoto()
    {
        return wxUserPhoto;
    }

    public void setWxUserPhoto(String wxUserPhoto)
    {
        this.wxUserPhoto = wxUserPhoto;
        this.notifyPropertyChanged(BR.wxUserPhoto);

    }


    //*****************面板评论数据****************//
    public transient ObservableArrayList<CommentModel> obsCommentsList = new ObservableArrayList<>();
    /**
     * Starts at 0 and is not changed anywhere in this class, so whoever loads pages into
     * obsCommentsList must advance it. Both fields are transient, so serialization that honours
     * the modifier skips them.
     */
    public transient int commentsPageNum = 0;

    public String getCity()
    {
        return city;
    }

    /**
     * Like the other non-bindable setters, this one fires no change event.
     */
    public void setCity(String city)
    {
        this.city = city;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getStationId()
    {
        return stationId;
    }

    public void setStationId(long stationId)
    {
        this.stationId = stationId;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    public String getOpenId()
    {
        return openId;
    }

    public void setOpenId(String openId)
    {
        this.openId = openId;
    }

    public String getPhotoPath()
    {
        return photoPath;
    }

    public void setPhotoPath(String photoPath)
    {
        this.photoPath = photoPath;
    }

    public String getPhotoText()
    {
        return photoText;
    }

    public void setPhotoText(String photoText)
    {
        this.photoText = photoText;
    }

    public String getPhotoVoicePath()
    {
        return photoVoicePath;
    }

    public void setPhotoVoicePath(String photoVoicePath)
    {
        this.photoVoicePath = photoVoicePath;
    }

    public String getPrintPhoto()
    {
        return printPhoto;
    }

    public void setPrintPhoto(String printPhoto)
    {
        this.printPhoto = printPhoto;
    }

    public long getPrintTime()
    {
        return printTime;
    }

    public void setPrintTime(long printTime)
    {
        this.printTime = printTime;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public long getWatchCount()
    {
        return watchCount;
    }

    public void setWatchCount(long watchCount)
    {
        this.watchCount = watchCount;
        this.notifyPropertyChanged(BR.watchCount);

    }

    public long getLikeTimes()
    {
        return likeTimes;
    }

    public void setLikeTimes(long likeTimes)
    {
        this.likeTimes = likeTimes;
        this.notifyPropertyChanged(BR.likeTimes);

    }

    public long getCommentCount()
    {
        return commentCount;
    }

    /**
     * Only the number changes here; obsCommentsList is left alone, so callers keep the count and
     * the loaded list in step.
     */
    public void setCommentCount(long commentCount)
    {
        this.commentCount = commentCount;
        this.notifyPropertyChanged(BR.commentCount);
    }

    public String getShareLink()
    {
        return shareLink;
    }

    public void setShareLink(String shareLink)
    {
        this.shareLink = shareLink;
    }

    public long getShareCount()
    {
        return shareCount;
    }

    public void setShareCount(long shareCount)
    {
        this.shareCount = shareCount;
        this.notifyPropertyChanged(BR.shareCount);

    }

    /**
     * The output includes every comment currently loaded into obsCommentsList, so its length grows
     * with the pages fetched.
     */
    @Override
    public String toString()
    {
        return "AiLiuYingModel{" +
                "city='" + city + '\'' +
                ", id=" + id +
                ", stationId=" + stationId +
                ", userId=" + userId +
                ", wxUserNickName='" + wxUserNickName + '\'' +
                ", wxUserPhoto='" + wxUserPhoto + '\'' +
                ", openId='" + openId + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", photoText='" + photoText + '\'' +
                ", photoVoicePath='" + photoVoicePath + '\'' +
                ", printPhoto='" + printPhoto + '\'' +
                ", printTime=" + printTime +
                ", createTime=" + createTime +
                ", watchCount=" + watchCount +
                ", likeTimes=" + likeTimes +
                ", commentCount=" + commentCount +
                ", shareLink='" + shareLink + '\'' +
                ", shareCount=" + shareCount +
                ", obsCommentsList=" + obsCommentsList +
                ", commentsPageNum=" + commentsPageNum +
                ", isLiked=" + isLiked +
                '}';
    }
}
