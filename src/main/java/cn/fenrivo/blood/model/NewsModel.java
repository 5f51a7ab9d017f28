/*
 * Data-binding news item that can be passed between Android components as a Parcelable. Selection,
 * hit count and album photos are @Bindable, and their setters notify by BR id; the other fields
 * are public and set directly. Equality and hashing use only id, so two copies of one article
 * match in collections whatever else differs. writeToParcel and the Parcel constructor write and
 * read the same fields in the same order after the superclass part. The nested AlbumPhoto follows
 * the same pattern, which lets the photo list travel as a typed list.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.data.BasisItemData;

import java.util.ArrayList;
import java.util.List;

public class NewsModel extends BasisItemData {
    @Bindable
    public boolean            isSelect;
    public         int        sectionId;
    public         String     sectionName;
    public         long       id;
    public         String     name;
    public         int        type;
    public         String     description;
    public         String     author;
    public         String     photo;      // 新闻主图
    public         int        createTime;
    public         int        updateTime;
    public         String     shareLink;
    public         String     detail;
    public         String  topPhoto;
    public         boolean isTopOne;
    @Bindable
    private        List<AlbumPhoto> albumPhotoList = new ArrayList<>();
    @Bindable
    private        int              hints;

    public final static transient int VIEW_TYPE_NEWS_TEXT_INT   = 100;    // 简框只有文字
    public final static transient int VIEW_TYPE_NEWS_IMAGES_INT = 101;  // 简框有图像


    public boolean  isSelect() {
        return isSelect;
    }


    /**
     * Returns the same field as isSelect(); the two accessor forms read one value.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(BR.isSelect);
    }

    /**
     * A null or empty description is replaced by a fixed default text on the way out; the field
     * itself is left unchanged.
     */
    public String getDescription() {
        return (StringUtils.isEmpty(description))? "捐献可以再生的血液，挽救不可以重来的生命！": description;
    }

    public NewsModel() {
        super();
    }

    // 击数
    public int getHints() {
        return hints;
    }

    public void setHints(int hints) {
        this.hints = hints;
        notifyPropertyChanged(BR.hints);
    }

    /**
     * Prefers the update time when it is positive, else the creation time: updateTime 0 with
     * createTime 1500 gives 1500, while updateTime 1600 gives 1600.
     */
    public int getLastTime() {
        return updateTime > 0? updateTime: createTime;

    }
    /**
     * Formats the argument, not the hints field. Below 10000 the result is the plain number, so
     * 9999 gives "9999"; from 10000 up the library conversion is used and 万 is appended.
     */
    public String getBrowseString(int hints){

        if (hints < 10000) {
            return hints + "";
        }

        return com.welvavik.lib.utils.StringUtils.digitalConversionMillionString(hints) + "万";
    }

    public List<AlbumPhoto> getAlbumPhotoList() {
        return albumPhotoList;
    }

    /**
     * Replaces the list only when ObjectUtils.notEmpty accepts it, otherwise the current list
     * stays; listeners are notified in both cases.
     */
    public void setAlbumPhotoList(List<AlbumPhoto> albumPhotoList) {
        if (ObjectUtils.notEmpty(albumPhotoList)) {
            this.albumPhotoList = albumPhotoList;
        }
        notifyPropertyChanged(BR.albumPhotoList);
    }

    @Override
    public boolean equals(Object obj) {
        // A subclass instance with the same id also compares equal, since instanceof accepts
        // subclasses.
        return obj != null
               && obj instanceof NewsModel
               && this.id == ((NewsModel)obj).id;
    }

    /**
     * Folds the 64-bit id into an int the same way Long.hashCode does; id 4294967297 (high word 1,
     * low word 1) gives 1 XOR 1 in the low word, so 0.
     */
    @Override
    public int hashCode() {
        // Based on id only, matching equals.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Album photo entry, parcelled after its superclass in the order id, name, filePath,
     * thumbFilePath, description, createTime; the Parcel constructor must read in that exact
     * order.
     */
    public static class AlbumPhoto extends BasisItemData {
        public int    id;
        public String name;
        public String description;
        public String filePath;

        public String thumbFilePath;
        public String createTime;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.filePath);
            dest.writeString(this.thumbFilePath);
            dest.writeString(this.description);
            dest.writeString(this.createTime);
        }

        public AlbumPhoto() {
        }

        protected AlbumPhoto(Parcel in) {
            super(in);
            this.id = in.readInt();
            this.name = in.readString();
            this.filePath = in.readString();
            this.thumbFilePath = in.readString();
            this.description = in.readString();
            this.createTime = in.readString();
        }

        /**
         * Lets createTypedArrayList in the outer Parcel constructor rebuild each photo.
         */
        public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
            @Override
            public AlbumPhoto createFromParcel(Parcel source) {
                return new AlbumPhoto(source);
            }

            @Override
            public AlbumPhoto[] newArray(int size) {
                return new AlbumPhoto[size];
            }
        };
    }

    /**
     * Prints most fields; detail, shareLink, topPhoto, isTopOne and isSelect are left out.
     */
    @Override
    public String toString() {
        return "NewsModel{" +
               "sectionId=" + sectionId +
               ", sectionName='" + sectionName + '\'' +
               ", id=" + id +
               ", name='" + name + '\'' +
               ", type=" + type +
               ", description='" + description + '\'' +
               ", author='" + author + '\'' +
               ", photo='" + photo + '\'' +
               ", hints=" + hints +
               ", createTime=" + createTime +
               ", updateTime=" + updateTime +
               ", albumPhotoList=" + albumPhotoList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor below reads the same sequence,
     * so adding or moving a field means changing both together, or every later field is read
     * wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hints);
        dest.writeTypedList(this.albumPhotoList);
        dest.writeInt(this.sectionId);
        dest.writeString(this.sectionName);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.description);
        dest.writeString(this.author);
        dest.writeString(this.photo);
        dest.writeString(this.detail);
        dest.writeInt(this.createTime);
        dest.writeInt(this.updateTime);
        dest.writeString(this.shareLink);
        dest.writeString(this.topPhoto);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isTopOne ? (byte) 1 : (byte) 0);
    }

    protected NewsModel(Parcel in) {
        super(in);
        this.hints = in.readInt();
        // Builds a new list of AlbumPhoto from the parcel through AlbumPhoto.CREATOR.
        this.albumPhotoList = in.createTypedArrayList(AlbumPhoto.CREATOR);
        this.sectionId = in.readInt();
        this.sectionName = in.readString();
        this.id = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.description = in.readString();
        this.author = in.readString();
        this.photo = in.readString();
        this.detail = in.readString();
        this.createTime = in.readInt();
        this.updateTime = in.readInt();
        this.shareLink = in.readString();
        this.topPhoto = in.readString();
        this.isTopOne = in.readByte() != 0;
    }

    public static final Creator<NewsModel> CREATOR = new Creator<NewsModel>() {
        @Override
        public NewsModel createFromParcel(Parcel source) {
            return new NewsModel(source);
        }

        @Override
        public NewsModel[] newArray(int size) {
            return new NewsModel[size];
        }
    };
}
