package cn.fenrivo.blood.module.rn;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts the React Native screens: the bundle comes from assets, developer support is off, and the
 * component to mount is set from outside.
 */
public class RnInfo extends ReactNativeHost {

    private Bundle mLaunchOptions;
    private String mModuleName;

    public RnInfo(Application application) {
        super(application);
    }

    /**
     * 设置Module名称以通知Rn启动初始化界面
     * @param moduleName
     */
    public void setMainComponentName(String moduleName){
        this.mModuleName=moduleName;
    }

    @Nullable
    public Bundle getLaunchOptions() {
        return mLaunchOptions;
    }
    public  String getMainComponentName(){
        return mModuleName;
    }


    @Override
    public String getJSMainModuleName() {
        // This entry name is only used to fetch from the packager, which is not contacted while
        // developer support is off.
        return "index.android";
    }

    /**
     * Returns a custom path to the JS bundle file; null means the bundle is loaded from assets.
     */
    @Override
    @Nullable
    public String getJSBundleFile() {
        return null;
    }

    /**
     * Returns the name of the bundle in assets. If this is null, and no file path is specified for
     * the bundle, the app will only work with {@code getUseDeveloperSupport} enabled and will
     * always try to load the JS bundle from the packager server.
     * e.g. "index.android.bundle"
     */
    @Override
    protected String getBundleAssetName(){
        return "index.android.bundle";
    }

    /**
     * Returns whether dev mode should be enabled. This enables e.g. the dev menu.
     */
    @Override
    public boolean getUseDeveloperSupport() {
        // With developer support off, index.android.bundle must ship in assets or the JS cannot
        // load.
        return false;
    }

    /**
     * Returns a list of {@link ReactPackage} used by the app.
     */
    @Override
    public List<ReactPackage> getPackages(){
        // JS can only call native modules registered in one of these packages.
        return Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new ExtraPackage()
        );
    }


}
