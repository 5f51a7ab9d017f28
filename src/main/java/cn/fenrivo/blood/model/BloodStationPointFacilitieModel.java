/*
 * Bindable list item describing one facility by name, numeric type and image URL. Each setter
 * stores its value and then calls notifyPropertyChanged with the matching generated BR id, so
 * bound views refresh. Instances are sent through a Parcel by writeToParcel and rebuilt by CREATOR
 * through the Parcel constructor. Both sides handle the superclass's data first and then the three
 * fields in one fixed order. equals and hashCode use the same three fields.
 */
package cn.fenrivo.blood.model;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

@SuppressLint("ParcelCreator")
public class BloodStationPointFacilitieModel extends BasisItemData {

    public String facilitieName;
    public int facilitiesType;
    public String imgUrl;
    @Bindable
    public String getFacilitieName() {
        return facilitieName;
    }

    public void setFacilitieName(String facilitieName) {
        this.facilitieName = facilitieName;
        notifyPropertyChanged(BR.facilitieName);
    }

    @Bindable
    public int getFacilitiesType() {
        return facilitiesType;
    }

    public void setFacilitiesType(int facilitiesType) {
        this.facilitiesType = facilitiesType;
        notifyPropertyChanged(BR.facilitiesType);
    }

    @Bindable
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        notifyPropertyChanged(BR.imgUrl);
    }
    
    /**
     * Two instances are equal when type, image URL and name all match, with two nulls counting as
     * a match; state held in the superclass is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BloodStationPointFacilitieModel that = (BloodStationPointFacilitieModel) o;

        if (facilitiesType != that.facilitiesType) return false;
        if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
        return facilitieName != null ? facilitieName.equals(that.facilitieName) : that.facilitieName == null;
    }

    /**
     * Hashes the same fields equals checks, in the order type, imgUrl, name; e.g. type 2 with both
     * strings null gives 31 * (31 * 2 + 0) + 0 = 1922.
     */
    @Override
    public int hashCode() {
        int result = facilitiesType;
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (facilitieName != null ? facilitieName.hashCode() : 0);
        return result;
    }

    public BloodStationPointFacilitieModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must come first, and the int, imgUrl, facilitieName order must match the
        // reads in the Parcel constructor, or values load into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.facilitiesType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.facilitieName);
    }

    protected BloodStationPointFacilitieModel(Parcel in) {
        // Reads the superclass's data first, then the three fields in exactly the order
        // writeToParcel wrote them.
        super(in);
        this.facilitiesType = in.readInt();
        this.imgUrl = in.readString();
        this.facilitieName = in.readString();
    }

    public static final Parcelable.Creator<BloodStationPointFacilitieModel> CREATOR = new Parcelable.Creator<BloodStationPointFacilitieModel>() {
        @Override
        public BloodStationPointFacilitieModel createFromParcel(Parcel source) {
            return new BloodStationPointFacilitieModel(source);
        }

        @Override
        public BloodStationPointFacilitieModel[] newArray(int size) {
            return new BloodStationPointFacilitieModel[size];
        }
    };
}
