/*
 * Extends the image-selector Image bean with a selection flag and the item's grid position, so the
 * local image adapter can draw and toggle check marks; a path equal to TYPE_CAMERA marks the
 * camera tile instead of a real file.
 */
package cn.fenrivo.blood.module.common.image;

import com.yancy.imageselector.bean.Image;

public class DataImageModel extends Image{

    //第一份图片用来放置相机入口
    public static final String TYPE_CAMERA = "TYPE_CAMERA";

    private boolean isSelect;
    //在图片列表中的游标
    private int imageListIndex;

    public DataImageModel(String path, String name, long time) {
        super(path, name, time);
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getImageListIndex() {
        return imageListIndex;
    }

    public void setImageListIndex(int imageListIndex) {
        this.imageListIndex = imageListIndex;
    }
}
