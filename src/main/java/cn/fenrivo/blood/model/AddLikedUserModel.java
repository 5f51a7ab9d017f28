/*
 * Records that one user liked one essay, together with that user's nickname and photo, and can be
 * passed between Android components as a Parcelable built on BasisItemData. Equality and hashing
 * use only the pair of userId and essayId, so two records for the same user and essay are equal
 * even when the nickname or photo differs. Parcel writing and reading handle the parent's fields
 * first, then the four fields of this class in a fixed order.
 */
package cn.fenrivo.blood.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.lib.data.BasisItemData;

/**
 * 点赞用户信息
 */
public class AddLikedUserModel extends BasisItemData {

    private long userId;
    private long essayId;
    private String nickname;
    private String userPhoto;

    public AddLikedUserModel() {
    }

    /**
     * The parameters come in the order essayId, nickname, userId, userPhoto, which is not the
     * field order, so callers must pass the ids in the right positions.
     */
    public AddLikedUserModel(long essayId, String nickname,long userId,String userPhoto) {
        this.essayId = essayId;
        this.nickname = nickname;
        this.userId = userId;
        this.userPhoto = userPhoto;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getEssayId() {
        return essayId;
    }

    public void setEssayId(long essayId) {
        this.essayId = essayId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an AddLikedUserModel.
        if (o == null || getClass() != o.getClass()) return false;

            AddLikedUserModel model = (AddLikedUserModel) o;

            // The nickname and photo are ignored, so a set of these records keeps at most one
            // record per user and essay pair.
            return getUserId() == model.getUserId() && getEssayId() == model.getEssayId();

    }

    @Override
    public int hashCode() {
        // Computed as userId*7+essayId and then cast to int, which keeps the low 32 bits. For
        // example, userId 2 and essayId 5 give 19. Equal records always share both ids, so they
        // hash the same, but distinct pairs can collide: (1,0) and (0,7) both give 7.
        return (int) (getUserId() * 7 + getEssayId());
    }

    @Override
    public String toString() {
        return "AddLikedUserModel{" +
                "essayId=" + essayId +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero is the Parcelable value for contents that hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written first; the Parcel constructor reads in the same order, so
        // adding or reordering a field requires the same change in both methods.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userId);
        dest.writeLong(this.essayId);
        dest.writeString(this.nickname);
        dest.writeString(this.userPhoto);
    }

    protected AddLikedUserModel(Parcel in) {
        super(in);
        this.userId = in.readLong();
        this.essayId = in.readLong();
        this.nickname = in.readString();
        this.userPhoto = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<AddLikedUserModel> CREATOR = new Parcelable.Creator<AddLikedUserModel>() {
        @Override
        public AddLikedUserModel createFromParcel(Parcel source) {
            return new AddLikedUserModel(source);
        }

        @Override
        public AddLikedUserModel[] newArray(int size) {
            return new AddLikedUserModel[size];
        }
    };
}
