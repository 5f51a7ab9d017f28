/*
 * Opens the local image-selection screen for a result. The given ImageConfig is kept in a static
 * field, where that screen reads it back through getImageConfig.
 */
package cn.fenrivo.blood.module.common.image;

import android.app.Activity;
import android.content.Intent;

import com.yancy.imageselector.ImageConfig;

/**
 * 打开本地图片选择界面（ShowLocalImageListActivity），选择结果以 "select_result" 返回给调用者
 */
public class DataImageSelector {

    /** 当前选择界面使用的配置 */
    private static ImageConfig sImageConfig;

    public static ImageConfig getImageConfig() {
        return sImageConfig;
    }

    public static void open(Activity activity, ImageConfig config) {
        // A null config opens nothing and leaves any earlier config in place.
        if (config == null) return;
        sImageConfig = config;
        Intent intent = new Intent();
        intent.setClassName(activity, "cn.fenrivo.blood.module.common.image.ShowLocalImageListActivity");
        // The config's request code is the one the calling activity receives back in
        // onActivityResult.
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
