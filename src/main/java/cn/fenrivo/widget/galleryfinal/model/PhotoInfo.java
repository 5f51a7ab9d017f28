/*
 * A Serializable value for one picked photo, holding an id, a path and a pixel size. Equality and
 * hashing use the path alone.
 */
package cn.fenrivo.widget.galleryfinal.model;

import java.io.Serializable;

/**
 * 相册选出的一张照片。路径相同即为同一张。
 */
public class PhotoInfo implements Serializable {

    private int photoId;
    private String photoPath;
    private int width;
    private int height;

    public PhotoInfo() {
    }

    public PhotoInfo(int photoId, String photoPath) {
        this.photoId = photoId;
        this.photoPath = photoPath;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        // Only photoPath is compared: photoId, width and height are ignored. Two photos whose
        // paths are both null count as equal.
        if (this == o) return true;
        if (!(o instanceof PhotoInfo)) return false;
        String other = ((PhotoInfo) o).photoPath;
        return photoPath == null ? other == null : photoPath.equals(other);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, matching equals, so hash-based collections treat all such
        // photos as one.
        return photoPath == null ? 0 : photoPath.hashCode();
    }
}
