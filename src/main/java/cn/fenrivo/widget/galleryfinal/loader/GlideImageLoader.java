/*
 * The default ImageLoader loads the path as a local File through Glide, decoded at the requested
 * width and height and center-cropped to fill the ImageView.
 */
package cn.fenrivo.widget.galleryfinal.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 用 Glide 显示相册里的本地图片（按格子大小裁剪居中）。
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
