package com.yancy.imageselector;

import android.app.Activity;

import cn.fenrivo.blood.module.common.image.DataImageSelector;

/**
 * Stand-in for ImageSelector's entry point (not served): opens the app's own local picture list
 * (the same screen DataImageSelector opens), which returns the chosen paths under
 * "select_result" to onActivityResult with the config's request code.
 */
public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        DataImageSelector.open(activity, config);
    }
}
