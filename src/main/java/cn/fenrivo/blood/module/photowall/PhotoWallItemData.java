/*
 * Parcelable data for one photo wall item: ids, city, photo paths and text, print and creation
 * times and a share link. These fields are written to and read from a Parcel after the
 * BasisItemData fields.
 */
package cn.fenrivo.blood.module.photowall;

import android.os.Parcel;

import com.welvavik.lib.data.BasisItemData;

public class PhotoWallItemData extends BasisItemData {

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

    public PhotoWallItemData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, and the Parcel constructor must read the fields below in
        // exactly this order; reordering either side would shift every later value.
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
    }

    protected PhotoWallItemData(Parcel in) {
        // Mirrors writeToParcel field by field, in the same order.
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
    }

}
