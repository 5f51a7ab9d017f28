/*
 * Lets the gallery draw a local image path into an ImageView at a given size. It extends
 * Serializable so GalleryConfig can carry it.
 */
package cn.fenrivo.widget.galleryfinal.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 相册里显示一张本地图片的方式。
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView, int width, int height);
}
