/*
 * An immutable value built once through the constructor: the encoded image text plus its width and
 * height, with no setters, so a change needs a new instance.
 */
package cn.fenrivo.blood.model;

/**
 * 上传前转成Base64的图片及其宽高
 */
public class CirclePhotoBase64Model {

    private String base64;
    private int maxWidth;
    private int maxHeight;

    public CirclePhotoBase64Model(String base64, int maxWidth, int maxHeight) {
        this.base64 = base64;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public String getBase64() {
        return base64;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
