/*
 * A serializable bean for one image, a link plus width and height, so it can go into a Bundle or
 * Intent extra; CircleEssayPhotoModel extends it and CirclePostModel lists it.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

/**
 * 动态图片：网络地址和原图宽高
 */
public class CirclePhotoModel implements Serializable {

    private String link;
    private int maxWidth;
    private int maxHeight;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
