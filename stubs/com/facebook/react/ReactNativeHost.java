package com.facebook.react;

import android.app.Application;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for React Native's ReactNativeHost (newer than the served 0.20.1, which lacks it): the
 * app-wide settings of the React Native engine - where the JS bundle comes from, developer
 * support and the native packages. Subclasses override them; the engine itself can't run here.
 */
public abstract class ReactNativeHost {

    private final Application mApplication;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    @Nullable
    protected String getJSBundleFile() {
        return null;
    }

    @Nullable
    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
