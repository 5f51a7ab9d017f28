package com.yancy.imageselector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageSelector's ImageConfig (not served): the options of one picture selection
 * (single or multiple and how many, camera, crop, colours, already chosen paths, where photos
 * are saved, request code), built with ImageConfig.Builder.
 */
public class ImageConfig {

    private final ImageLoader imageLoader;
    private final boolean mutiSelect;
    private final int maxSize;
    private final boolean showCamera;
    private final boolean crop;
    private final int steepToolBarColor;
    private final int titleBgColor;
    private final int titleSubmitTextColor;
    private final int titleTextColor;
    private final ArrayList<String> pathList;
    private final String filePath;
    private final int requestCode;

    private ImageConfig(Builder b) {
        imageLoader = b.imageLoader;
        mutiSelect = b.mutiSelect;
        maxSize = b.mutiSelect ? b.maxSize : 1;
        showCamera = b.showCamera;
        crop = b.crop;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        titleTextColor = b.titleTextColor;
        pathList = b.pathList;
        filePath = b.filePath;
        requestCode = b.requestCode;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getSteepToolBarColor() {
        return steepToolBarColor;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleSubmitTextColor() {
        return titleSubmitTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private boolean showCamera;
        private boolean crop;
        private int steepToolBarColor = 0xFF3F51B5;
        private int titleBgColor = 0xFF3F51B5;
        private int titleSubmitTextColor = 0xFFFFFFFF;
        private int titleTextColor = 0xFFFFFFFF;
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath = "/temp/pictures";
        private int requestCode = 1002;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        /** Most pictures in multiple selection. */
        public Builder mutiSelectMaxSize(int size) {
            maxSize = size;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** Paths already chosen (shown checked). */
        public Builder pathList(List<String> paths) {
            pathList = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
            return this;
        }

        /** Folder under external storage where camera photos are saved. */
        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public Builder requestCode(int code) {
            requestCode = code;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
