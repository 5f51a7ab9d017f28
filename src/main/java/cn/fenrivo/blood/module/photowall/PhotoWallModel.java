/*
 * Holds one photo-wall post (photo, text and voice paths, print and creation times, author details
 * and counters), together with the paging state of its comments and the list of users who liked
 * it. The setters for like, comment and share counts and for the like flag notify the data-binding
 * layer. The other setters do not notify. The post crosses process or screen boundaries as a
 * Parcelable: writeToParcel and the Parcel constructor handle the same fields in the same order
 * after the superclass part. The like list, index, belongsTo, position and paging fields are not
 * parcelled, so a rebuilt copy starts with them at their defaults.
 */
package cn.fenrivo.blood.module.photowall;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.AddLikedUserModel;

import com.welvavik.lib.data.BasisItemData;

import java.util.ArrayList;

public class PhotoWallModel extends BasisItemData {
    /**
     * Rebuilds posts through the protected Parcel constructor, so any field added there must also
     * be written in writeToParcel.
     */
    public static final Parcelable.Creator<PhotoWallModel> CREATOR = new Parcelable.Creator<PhotoWallModel>() {
        @Override
        public PhotoWallModel createFromParcel(Parcel source) {
            return new PhotoWallModel(source);
        }

        @Override
        public PhotoWallModel[] newArray(int size) {
            return new PhotoWallModel[size];
        }
    };
    /**
     * Comment paging state; getNexPage reads mTotalPages and mCommentsPageNum, and callers set
     * them through the m-prefixed setters.
     */
    private int mTotalPages;
    private int mCommentsPageNum;
    private int mPosition;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    private String belongsTo;

    /**
     * Starts empty, and setLikeModels never leaves it null, so getLikeModels callers can iterate
     * without a null check.
     */
    private ArrayList<AddLikedUserModel> likeModels = new ArrayList<>();

    public PhotoWallModel() {
    }

    private long id;
    private long stationId;
    private String city;
    private String openId;
    private String photoPath;
    private String photoText;
    private String photoVoicePath;
    private String printPhoto;
    private long printTime;
    private long createTime;
    private String shareLink;
    private long userId;
    /**
     * Marked for binding, but setWxUserNickName, setWxUserPhoto and setWatchCount do not notify,
     * so bound views see new values only when another notification refreshes them.
     */
    @Bindable
    private String wxUserNickName;
    @Bindable
    private String wxUserPhoto;
    @Bindable
    private long watchCount;
    @Bindable
    private long likeTimes;
    @Bindable
    private long commentCount;
    @Bindable
    private long shareCount;
    @Bindable
    private boolean isLike;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoText() {
        return photoText;
    }

    public void setPhotoText(String photoText) {
        this.photoText = photoText;
    }

    public String getPhotoVoicePath() {
        return photoVoicePath;
    }

    public void setPhotoVoicePath(String photoVoicePath) {
        this.photoVoicePath = photoVoicePath;
    }

    public String getPrintPhoto() {
        return printPhoto;
    }

    public void setPrintPhoto(String printPhoto) {
        this.printPhoto = printPhoto;
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getWxUserNickName() {
        return wxUserNickName;
    }

    public void setWxUserNickName(String wxUserNickName) {
        this.wxUserNickName = wxUserNickName;
    }

    public String getWxUserPhoto() {
        return wxUserPhoto;
    }

    public void setWxUserPhoto(String wxUserPhoto) {
        this.wxUserPhoto = wxUserPhoto;
    }

    public long getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(long watchCount) {
        this.watchCount = watchCount;
    }

    public long getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(long likeTimes) {
        this.likeTimes = likeTimes;
        // Tells bound views to re-read likeTimes; without it a changed count would not show until
        // the view is rebound.
        notifyPropertyChanged(BR.likeTimes);
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
        notifyPropertyChanged(BR.shareCount);
    }

    /**
     * Both getIsLike and isLike return the same field, so binding expressions and plain Java
     * callers can use either name.
     */
    public boolean getIsLike() {
        return isLike;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;

        notifyPropertyChanged(BR.isLike);
    }

    /**
     * Resets post data to zeros, empty strings and false rather than null, and empties the like
     * list. Index, belongsTo, position and paging stay as they were, and no notification is sent,
     * so bound views keep showing old values until something else refreshes them.
     */
    public void clear() {
        this.id = 0;
        this.stationId = 0;
        this.city = "";
        this.openId = "";
        this.photoPath = "";
        this.photoText = "";
        this.photoVoicePath = "";
        this.printPhoto = "";
        this.printTime = 0;
        this.createTime = 0;
        this.shareLink = "";
        this.userId = 0;
        this.wxUserNickName = "";
        this.wxUserPhoto = "";
        this.watchCount = 0;
        this.likeTimes = 0;
        this.commentCount = 0;
        this.shareCount = 0;
        this.isLike = false;
        // Only clears the existing list in place, so any caller holding the list from
        // getLikeModels sees it emptied too.
        if (this.likeModels != null) {
            this.likeModels.clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first because the Parcel constructor calls super(in) before
        // reading these fields; swapping any two writes here without changing the reads there
        // shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.stationId);
        dest.writeString(this.city);
        dest.writeString(this.openId);
        dest.writeString(this.photoPath);
        dest.writeString(this.photoText);
        dest.writeString(this.photoVoicePath);
        dest.writeString(this.printPhoto);
        dest.writeLong(this.printTime);
        dest.writeLong(this.createTime);
        dest.writeString(this.shareLink);
        dest.writeLong(this.userId);
        dest.writeString(this.wxUserNickName);
        dest.writeString(this.wxUserPhoto);
        dest.writeLong(this.watchCount);
        dest.writeLong(this.likeTimes);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.shareCount);
        // Parcel has no plain boolean write here, so the flag travels as one byte, and the
        // constructor reads it back with a nonzero test.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
    }

    protected PhotoWallModel(Parcel in) {
        // Must consume exactly what the superclass wrote, otherwise id and every field after it
        // would be read from the wrong offsets.
        super(in);
        this.id = in.readLong();
        this.stationId = in.readLong();
        this.city = in.readString();
        this.openId = in.readString();
        this.photoPath = in.readString();
        this.photoText = in.readString();
        this.photoVoicePath = in.readString();
        this.printPhoto = in.readString();
        this.printTime = in.readLong();
        this.createTime = in.readLong();
        this.shareLink = in.readString();
        this.userId = in.readLong();
        this.wxUserNickName = in.readString();
        this.wxUserPhoto = in.readString();
        this.watchCount = in.readLong();
        this.likeTimes = in.readLong();
        this.commentCount = in.readLong();
        this.shareCount = in.readLong();
        this.isLike = in.readByte() != 0;
    }

    /**
     * Next comments page to load: 0 before anything is loaded, -1 when no pages are left.
     */
    public int getNexPage() {
        int nextPage;

        // Worked cases: with 3 total pages and page 1 current, next is 2, which is below 3, so 2
        // is returned; with page 2 current, next is 3, so -1 is returned. With 0 total pages but
        // page 1 current, next is 2, which is at least 0, so the result is -1.
        nextPage = mCommentsPageNum + 1;
        if (mCommentsPageNum == 0 && mTotalPages == 0) {
            nextPage = 0;
        } else if (nextPage >= mTotalPages) {
            nextPage = -1;
        }

        return nextPage;
    }

    public int getmTotalPages() {
        return mTotalPages;
    }

    public void setmTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public int getmCommentsPageNum() {
        return mCommentsPageNum;
    }

    public void setmCommentsPageNum(int mCommentsPageNum) {
        this.mCommentsPageNum = mCommentsPageNum;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public ArrayList<AddLikedUserModel> getLikeModels() {
        return likeModels;
    }

    /**
     * The caller's list is copied, not kept. Passing null leaves an empty list. Passing the list
     * from getLikeModels back in leaves it as it is.
     */
    public void setLikeModels(ArrayList<AddLikedUserModel> likeModels) {
        // Without this guard, clear() would empty the caller's list, which is the same object,
        // before addAll could copy from it, so every entry would be lost.
        if (likeModels == this.likeModels) {
            return;
        }
        // For null, a fresh list is made, and the clear() and skipped addAll that follow leave it
        // empty.
        if (likeModels == null) {
            this.likeModels = new ArrayList<>();
        }
        this.likeModels.clear();
        if (likeModels != null) {
            this.likeModels.addAll(likeModels);
        }

    }

    /**
     * Copies post fields from a base model one by one through the setters. Because the like,
     * comment and share setters and setIsLike notify, bound views refresh for those values.
     * userId, the like list, index, belongsTo and paging state are left as they were.
     */
    public void add(PhotoWallBaseModel model) {
        this.setId(model.getId());
        this.setStationId(model.getStationId());
        this.setWxUserNickName(model.getWxUserNickName());
        this.setWxUserPhoto(model.getWxUserPhoto());
        this.setCity(model.getCity());
        this.setOpenId(model.getOpenId());
        this.setPhotoPath(model.getPhotoPath());
        this.setPhotoText(model.getPhotoText());
        this.setPhotoVoicePath(model.getPhotoVoicePath());
        this.setPrintPhoto(model.getPrintPhoto());
        this.setPrintTime(model.getPrintTime());
        this.setCreateTime(model.getCreateTime());
        this.setWatchCount(model.getWatchCount());
        this.setLikeTimes(model.getLikeTimes());
        this.setIsLike(model.getIsLike());
        this.setCommentCount(model.getCommentCount());
        this.setShareLink(model.getShareLink());
        this.setShareCount(model.getShareCount());
    }
}
