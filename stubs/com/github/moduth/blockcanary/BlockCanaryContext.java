package com.github.moduth.blockcanary;

import android.content.Context;
import android.util.Log;

import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.List;

/**
 * Stand-in for BlockCanary's settings class (the library is not served): the app overrides these
 * settings; the defaults keep blocks in the log only.
 */
public class BlockCanaryContext {

    public String provideQualifier() {
        return "unknown";
    }

    public String provideUid() {
        return "uid";
    }

    public String provideNetworkType() {
        return "unknown";
    }

    public int provideBlockThreshold() {
        return 1000;
    }

    public int provideDumpInterval() {
        return provideBlockThreshold();
    }

    public String providePath() {
        return "/blockcanary/";
    }

    public boolean displayNotification() {
        return false;
    }

    public boolean zip(File[] src, File dest) {
        return false;
    }

    public void upload(File zippedFile) {
    }

    public List<String> concernPackages() {
        return null;
    }

    public boolean filterNonConcernStack() {
        return false;
    }

    public List<String> provideWhiteList() {
        return null;
    }

    public boolean deleteFilesInWhiteList() {
        return true;
    }

    /**
     * Called on the main thread after a block; the default writes it to the log.
     */
    public void onBlock(Context context, BlockInfo blockInfo) {
        Log.w("BlockCanary", blockInfo.toString());
    }
}
