/*
 * Article record for news lists, with section, author, cover photo, hit count, timestamps, album
 * photos, body and share link. Three getters fill in values on read and store them back: a null
 * hit count becomes 0, a null description becomes a fixed slogan, and the photo path gets the API
 * host prefixed.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.app.AppConfig;

import java.util.List;

public class NewsListModel {

    public int sectionId;
    public String sectionName;
    public int id;
    public String name;
    public int type;
    public String description;

    public String author;
    public String photo;
    public Integer hints;


    public int createTime;
    public int updateTime;
    public List<AlbumPhoto> albumPhotoList;
    public String detail;
    public String shareLink;

    public Integer getHints() {
        if (hints == null)
            hints = 0;
        return hints;
    }

    public String getDescription() {
        if (description == null)
            description = "捐献可以再生的血液，挽救不可以重来的生命！";
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The prefix is added only when the host text is absent, and the result is stored, so repeated
     * calls never prefix twice. "p/a.jpg" becomes APIHOST2 + "p/a.jpg" once.
     */
    public String getPhoto() {
        if (photo != null && !photo.contains(AppConfig.APIHOST2)) {
            photo = AppConfig.APIHOST2 + photo;
        }
        return photo;
    }



    /**
     * Reads the fields directly, so it shows raw values until the getters have run. It omits
     * detail and shareLink.
     */
    @Override
    public String toString() {
        return "NewsListModel{" +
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

    class AlbumPhoto {
        public int id;
        public String name;
        public String createTime;
        public String description;
        public String thumbFilePath;
        public String filePath;
    }

}
