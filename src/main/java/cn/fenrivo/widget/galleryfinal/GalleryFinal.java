/*
 * Starts the gallery screen for a result after storing the config in the static sConfig. A null
 * config, or one without an Activity, is ignored silently.
 */
package cn.fenrivo.widget.galleryfinal;

import android.content.Intent;

/**
 * 打开相册选择页。选完以 RESULT_CODE 返回给配置里的 Activity（请求码 REQUEST_CODE），
 * 选中的照片（ArrayList&lt;PhotoInfo&gt;）在 EXTRA_RESULT 中。
 */
public class GalleryFinal {

    public static final int REQUEST_CODE = 1002;
    public static final int RESULT_CODE = 1000;
    public static final String EXTRA_RESULT = "gallery_result_list_data";

    static GalleryConfig sConfig;

    public static void open(GalleryConfig config) {
        if (config == null || config.activity == null) return;
        // The config is passed through this static field rather than the Intent, so a later open
        // call replaces the earlier one.
        sConfig = config;
        config.activity.startActivityForResult(new Intent(config.activity, GalleryActivity.class), REQUEST_CODE);
    }
}
