/*
 * Bindable list-item record for one post in a topic circle: author details, text and images,
 * counters, comments, attachments and the users who liked it. The setters and addCommentCount for
 * the comment, like and read counts fire notifyPropertyChanged with their BR ids, while most other
 * setters only store. The like flag is held twice, in the plain likes field and the
 * ObservableBoolean obsLikes, and setLikes writes both so bound views follow. equals and hashCode
 * cover nearly every field, including the list position and the observable's value, so changing
 * any of them changes equality.
 */
package cn.fenrivo.blood.model;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

import java.util.List;

@SuppressLint("ParcelCreator")
public class CircleEssayDetailModel extends BasisItemData {

    private long topicId;
    private String topicName;
    private String avatar;
    private String userAlais;
    private String roleIdentity;
    private long id;
    private String sid;
    private long userId;
    private String address;
    private String images;
    private String avatarBox;
    private String content;
    private boolean top;
    private boolean likes;
    @Bindable
    private int commentCount;
    @Bindable
    private int likeCount;
    @Bindable
    private int readCount;
    private int shareCount;
    private String shareLink;
    private int reportCount;
    private String createTimeStr;
    private long updateTime;
    private String updateTimeStr;
    private List<CircleComment> circleComments;
    private List<CircleEssayPhotoModel> circleAttachments;
    /**
     * Stored and returned as the same list object, not a copy; its setter sends no change
     * notification.
     */
    @Bindable
    private List<AddLikedUserModel> essayLikesModels;
    /**
     * Plain index with no notification; it takes part in equals and hashCode, so the same post
     * held at two positions compares unequal.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getAvatarBox() {
        return avatarBox;
    }

    public void setAvatarBox(String avatarBox) {
        this.avatarBox = avatarBox;
    }

    /**
     * Observable copy of likes, starting false like the likes field; only setLikes keeps the two
     * in step, so write the flag through that setter.
     */
    public ObservableBoolean obsLikes = new ObservableBoolean(false);


    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserAlais() {
        // Returns an empty string instead of null, so callers can show or concatenate it without a
        // null check; equals and hashCode still use the raw field, where null and "" differ.
        return userAlais == null ? "" : userAlais;
    }

    public void setUserAlais(String userAlais) {
        this.userAlais = userAlais;
    }

    public String getRoleIdentity() {
        return roleIdentity;
    }

    public void setRoleIdentity(String roleIdentity) {
        this.roleIdentity = roleIdentity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isLikes() {
        return likes;
    }

    public void setLikes(boolean likes) {
        // Writes the plain flag and the observable together; ObservableBoolean notifies its
        // listeners only when the value actually changes.
        this.likes = likes;
        obsLikes.set(likes);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        // Replaces the count outright, whereas addCommentCount adjusts it by a delta.
        this.commentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    public void addCommentCount(int addCount) {
        // Adds a signed delta and notifies once; e.g. 5 with addCount -1 becomes 4. No lower bound
        // is applied.
        this.commentCount += addCount;
        notifyPropertyChanged(BR.commentCount);
    }


    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyPropertyChanged(BR.likeCount);
    }


    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
        notifyPropertyChanged(BR.readCount);
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public List<CircleComment> getCircleComments() {
        return circleComments;
    }

    public void setCircleComments(List<CircleComment> circleComments) {
        this.circleComments = circleComments;
    }

    public List<CircleEssayPhotoModel> getCircleAttachments() {
        return circleAttachments;
    }

    public void setCircleAttachments(List<CircleEssayPhotoModel> circleAttachments) {
        this.circleAttachments = circleAttachments;
    }


    public List<AddLikedUserModel> getEssayLikesModels() {
        // Returns the stored list itself, so changes made through it alter this model directly.
        return essayLikesModels;
    }

    public void setEssayLikesModels(List<AddLikedUserModel> essayLikesModels) {
        this.essayLikesModels = essayLikesModels;
    }


    public String getCommentString() {
        // Builds the "view all N comments" label from the current count; e.g. commentCount 12
        // gives 查看全部12条评论.
        return "查看全部" + commentCount + "条评论";
    }

    @Override
    public boolean equals(Object o) {
        // Compares primitives first for a cheap early exit, then each string and list with a
        // null-safe check in which two nulls match; lists compare element by element using the
        // elements' own equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CircleEssayDetailModel that = (CircleEssayDetailModel) o;

        if (topicId != that.topicId) return false;
        if (id != that.id) return false;
        if (userId != that.userId) return false;
        if (top != that.top) return false;
        if (likes != that.likes) return false;
        if (commentCount != that.commentCount) return false;
        if (likeCount != that.likeCount) return false;
        if (readCount != that.readCount) return false;
        if (shareCount != that.shareCount) return false;
        if (reportCount != that.reportCount) return false;
        if (updateTime != that.updateTime) return false;
        if (position != that.position) return false;
        if (topicName != null ? !topicName.equals(that.topicName) : that.topicName != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        if (userAlais != null ? !userAlais.equals(that.userAlais) : that.userAlais != null)
            return false;
        if (roleIdentity != null ? !roleIdentity.equals(that.roleIdentity) : that.roleIdentity != null)
            return false;
        if (sid != null ? !sid.equals(that.sid) : that.sid != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (images != null ? !images.equals(that.images) : that.images != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (shareLink != null ? !shareLink.equals(that.shareLink) : that.shareLink != null)
            return false;
        if (createTimeStr != null ? !createTimeStr.equals(that.createTimeStr) : that.createTimeStr != null)
            return false;
        if (updateTimeStr != null ? !updateTimeStr.equals(that.updateTimeStr) : that.updateTimeStr != null)
            return false;
        if (circleComments != null ? !circleComments.equals(that.circleComments) : that.circleComments != null)
            return false;
        if (circleAttachments != null ? !circleAttachments.equals(that.circleAttachments) : that.circleAttachments != null)
            return false;
        if (essayLikesModels != null ? !essayLikesModels.equals(that.essayLikesModels) : that.essayLikesModels != null)
            return false;
        // Compares the observables by their boolean value, not by identity, because each instance
        // creates its own ObservableBoolean.
        return obsLikes != null ? that.obsLikes != null && obsLikes.get() == that.obsLikes.get() : that.obsLikes == null;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR of its high and low 32 bits; e.g. topicId 5 gives 5,
        // and topicId 2^32 gives 1.
        int result = (int) (topicId ^ (topicId >>> 32));
        result = 31 * result + (topicName != null ? topicName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (userAlais != null ? userAlais.hashCode() : 0);
        result = 31 * result + (roleIdentity != null ? roleIdentity.hashCode() : 0);
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (sid != null ? sid.hashCode() : 0);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        // Booleans count as 1 for true and 0 for false.
        result = 31 * result + (top ? 1 : 0);
        result = 31 * result + (likes ? 1 : 0);
        result = 31 * result + commentCount;
        result = 31 * result + likeCount;
        result = 31 * result + readCount;
        result = 31 * result + shareCount;
        result = 31 * result + (shareLink != null ? shareLink.hashCode() : 0);
        result = 31 * result + reportCount;
        result = 31 * result + (createTimeStr != null ? createTimeStr.hashCode() : 0);
        result = 31 * result + (int) (updateTime ^ (updateTime >>> 32));
        result = 31 * result + (updateTimeStr != null ? updateTimeStr.hashCode() : 0);
        result = 31 * result + (circleComments != null ? circleComments.hashCode() : 0);
        result = 31 * result + (circleAttachments != null ? circleAttachments.hashCode() : 0);
        result = 31 * result + (essayLikesModels != null ? essayLikesModels.hashCode() : 0);
        // Adds 1 when the observable is set, matching the value comparison in equals.
        result = 31 * result + (obsLikes != null && obsLikes.get() ? 1 : 0);
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        // Prints the post's identity, text, flags, counters, times and comments; attachments,
        // likers, avatarBox, shareLink and position are not shown.
        return "CircleEssayDetailModel{" +
                "address='" + address + '\'' +
                ", topicId=" + topicId +
                ", topicName='" + topicName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userAlais='" + userAlais + '\'' +
                ", roleIdentity='" + roleIdentity + '\'' +
                ", id=" + id +
                ", sid='" + sid + '\'' +
                ", userId='" + userId + '\'' +
                ", images='" + images + '\'' +
                ", content='" + content + '\'' +
                ", top=" + top +
                ", likes=" + likes +
                ", commentCount=" + commentCount +
                ", likeCount=" + likeCount +
                ", readCount=" + readCount +
                ", shareCount=" + shareCount +
                ", reportCount=" + reportCount +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", updateTime=" + updateTime +
                ", updateTimeStr='" + updateTimeStr + '\'' +
                ", circleComments=" + circleComments +
                '}';
    }

    /**
     * 动态类型枚举值
     */
    public enum EnumCircleEssayType {
        /**
         * Ordinals follow declaration order: TEXT 0, LINK 1, IMAGE 2; reordering the constants
         * changes any ordinal-based value.
         */
        TEXT,
        LINK,
        IMAGE
    }
}
