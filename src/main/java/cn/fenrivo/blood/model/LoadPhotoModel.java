/*
 * Extends CirclePhotoModel with a cached image URL, height and width for photo loading.
 */
package cn.fenrivo.blood.model;

public class LoadPhotoModel extends CirclePhotoModel {

    private String cacheImageUrl; //图片缓存路径
    private int cacheImageHeight; // 图片缓存高度
    private int cacheImageWidth; //图片缓存宽度

    public LoadPhotoModel(){

    }

    /**
     * Copies from another model through setCirclePhotoModel; the cache fields stay null and 0.
     */
    public LoadPhotoModel(CirclePhotoModel circlePhotoModel){
        setCirclePhotoModel(circlePhotoModel);
    }

    public int getCacheImageHeight() {
        return cacheImageHeight;
    }

    public void setCacheImageHeight(int cacheImageHeight) {
        this.cacheImageHeight = cacheImageHeight;
    }

    public String getCacheImageUrl() {
        return cacheImageUrl;
    }

    public void setCacheImageUrl(String cacheImageUrl) {
        this.cacheImageUrl = cacheImageUrl;
    }

    public int getCacheImageWidth() {
        return cacheImageWidth;
    }

    public void setCacheImageWidth(int cacheImageWidth) {
        this.cacheImageWidth = cacheImageWidth;
    }

    /**
     * Copies link, max height and max width through the inherited setters; a null argument throws
     * NullPointerException.
     */
    public void setCirclePhotoModel(CirclePhotoModel circlePhotoModel){
        setLink(circlePhotoModel.getLink());
        setMaxHeight(circlePhotoModel.getMaxHeight());
        setMaxWidth(circlePhotoModel.getMaxWidth());
    }
}
