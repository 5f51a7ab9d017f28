/*
 * Holds one photo-wall post as a parcelable, observable record: ids, location, media paths,
 * timestamps, the poster's profile and engagement counters. setLikeTimes, setCommentCount,
 * setShareCount and setIsLike notify bindings, so bound views refresh when those values change;
 * the other setters only assign. writeToParcel and the Parcel constructor must handle fields in
 * the same order, after the superclass's own data. clear resets every field here to zero, empty
 * strings and false.
 */
package cn.fenrivo.blood.module.photowall;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

public class PhotoWallBaseModel extends BasisItemData {

  /**
   * id : 0
   * stationId : 0
   * city : string
   * openId : string
   * photoPath : string
   * photoText : string
   * photoVoicePath : string
   * printPhoto : string
   * printTime : 0
   * createTime : 0
   * shareLink : string
   * userId : 0
   * wxUserNickName : string
   * wxUserPhoto : string
   * watchCount : 0
   * likeTimes : 0
   * commentCount : 0
   * shareCount : 0
   * isLike : true
   */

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
   * Bindable marks these for layout observation, but only fields whose setters call
   * notifyPropertyChanged update an already bound view. Nickname, photo and watch count keep their
   * shown value until the row is rebound.
   */
  @Bindable private String wxUserNickName;
  @Bindable private String wxUserPhoto;
  @Bindable private long watchCount;
  @Bindable private long likeTimes;
  @Bindable private long commentCount;
  @Bindable private long shareCount;
  @Bindable private boolean isLike;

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

  /**
   * The field is assigned before the notification, so observers that read getLikeTimes in response
   * already see the new count.
   */
  public void setLikeTimes(long likeTimes) {
    this.likeTimes = likeTimes;

    // generated binding id of likeTimes
    notifyPropertyChanged(BR.likeTimes);
  }

  public long getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(long commentCount) {
    this.commentCount = commentCount;
    // generated binding id of commentCount
    notifyPropertyChanged(BR.commentCount);
  }

  public long getShareCount() {
    return shareCount;
  }

  public void setShareCount(long shareCount) {
    this.shareCount = shareCount;
    // generated binding id of shareCount
    notifyPropertyChanged(BR.shareCount);
  }

  /**
   * This getter and isLike below return the same flag, so callers and binding expressions can read
   * it under either name.
   */
  public boolean getIsLike() {
    return isLike;
  }

  public boolean isLike() {
    return isLike;
  }

  /**
   * Notifying here is what lets the like icon in a bound layout follow this flag without a rebind.
   */
  public void setIsLike(boolean isLike) {
    this.isLike = isLike;

    // generated binding id of isLike
    notifyPropertyChanged(BR.isLike);
  }

  /**
   * Fields are reset directly, with no notifications, so bound views keep the old values until
   * rebound. Strings become empty rather than null, unlike the no-arg constructor. After clear,
   * writeToParcel writes empty strings. The superclass state written by super.writeToParcel is not
   * touched here.
   */
  public void clear() {
    id = 0;
    stationId = 0;
    city = "";
    openId = "";
    photoPath = "";
    photoText = "";
    photoVoicePath = "";
    printPhoto = "";
    printTime = 0;
    createTime = 0;
    shareLink = "";
    userId = 0;
    wxUserNickName = "";
    wxUserPhoto = "";
    watchCount = 0;
    likeTimes = 0;
    commentCount = 0;
    shareCount = 0;
    isLike = false;
  }

  /**
   * No file descriptors are written to the parcel, so no content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the superclass data first, then the fields in declaration order. A Parcel carries no
   * field names, so the Parcel constructor must read in exactly this order; one mismatch shifts
   * every later value.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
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
    // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
    // byte as true.
    dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
  }

  /**
   * Leaves the longs at 0, the flag false and the strings null until setters or clear fill them.
   */
  public PhotoWallBaseModel() {
  }

  /**
   * Protected so that a subclass's Parcel constructor can chain here and then read its own fields
   * after these.
   */
  protected PhotoWallBaseModel(Parcel in) {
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
   * Android reads this public static field to rebuild instances. createFromParcel always builds
   * this exact class, so a subclass needs its own CREATOR to come back as itself.
   */
  public static final Parcelable.Creator<PhotoWallBaseModel> CREATOR = new Parcelable.Creator<PhotoWallBaseModel>() {
    @Override public PhotoWallBaseModel createFromParcel(Parcel source) {
      return new PhotoWallBaseModel(source);
    }

    @Override public PhotoWallBaseModel[] newArray(int size) {
      return new PhotoWallBaseModel[size];
    }
  };
}
