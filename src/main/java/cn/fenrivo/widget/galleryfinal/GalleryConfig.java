/*
 * Holds the options for one gallery pick, built through the nested Builder, which writes straight
 * into one private instance and returns that same instance from build(). Callers pass the Activity
 * to the Builder, chain setters, and give the result to GalleryFinal.open. The getters expose what
 * the gallery side reads: selection mode, effective maximum, camera tile, image loader and the
 * paths to hide.
 */
package cn.fenrivo.widget.galleryfinal;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.widget.galleryfinal.loader.GlideImageLoader;
import cn.fenrivo.widget.galleryfinal.loader.ImageLoader;
import cn.fenrivo.widget.galleryfinal.model.PhotoInfo;

/**
 * 相册选择的配置：单选/多选与数量、是否显示拍照、要排除的已选照片、图片加载器。
 * 裁剪、旋转、编辑选项只记录下来，本相册不提供这些编辑。
 */
public class GalleryConfig implements Serializable {

    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has a null
     * Activity. The ImageLoader is Serializable, so the default GlideImageLoader can travel with
     * the config.
     */
    transient Activity activity;
    boolean mutiSelect;
    /**
     * The default of 9 matters only in multi-select; see getMaxSize.
     */
    int maxSize = 9;
    boolean showCamera;
    boolean enableCrop;
    boolean enableRotate;
    boolean enableEdit;
    boolean cropSquare;
    boolean autoCrop;
    ImageLoader imageLoader = new GlideImageLoader();
    ArrayList<String> filterPaths = new ArrayList<>();

    private GalleryConfig() {
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    /**
     * In single-select this is always 1, whatever maxSize holds: maxSize 9 with mutiSelect false
     * gives 1.
     */
    public int getMaxSize() {
        return mutiSelect ? maxSize : 1;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Returns the field itself, so changes made through the returned list alter this config.
     */
    public List<String> getFilterPaths() {
        return filterPaths;
    }

    public static class Builder {
        /**
         * Every setter mutates this one object, so build() called twice returns the same instance,
         * and later setter calls still change it.
         */
        private final GalleryConfig config = new GalleryConfig();

        public Builder(Activity activity) {
            config.activity = activity;
        }

        public Builder mutiSelect() {
            config.mutiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            config.mutiSelect = false;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder showCamera() {
            config.showCamera = true;
            return this;
        }

        public Builder enableCrop() {
            config.enableCrop = true;
            return this;
        }

        public Builder enableRotate() {
            config.enableRotate = true;
            return this;
        }

        public Builder enableEdit() {
            config.enableEdit = true;
            return this;
        }

        public Builder cropSquare() {
            config.cropSquare = true;
            return this;
        }

        public Builder setAutoCrop() {
            config.autoCrop = true;
            return this;
        }

        public Builder imageloader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** 这些照片不再出现在相册里 */
        public Builder filter(List<PhotoInfo> photos) {
            // Clearing first means each call replaces the earlier filter instead of adding to it.
            // A null list leaves it empty, and null entries or null paths are skipped: [A, null, B
            // with null path] keeps only A's path.
            config.filterPaths.clear();
            if (photos != null) {
                for (PhotoInfo p : photos) {
                    if (p != null && p.getPhotoPath() != null) config.filterPaths.add(p.getPhotoPath());
                }
            }
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
