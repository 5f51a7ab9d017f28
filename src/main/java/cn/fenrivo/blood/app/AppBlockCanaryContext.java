package cn.fenrivo.blood.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.welvavik.lib.utils.DeviceUtils;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 都操作碰撞配置，继承BlockCanaryContext
 */

public class AppBlockCanaryContext extends BlockCanaryContext {
    /**
     * Implement in your project.
     *
     * @return Qualifier which can specify this installation, like version + flavor.
     */
    @Override
    public String provideQualifier() {
        return "blood-app-android";
    }

    /**
     * Implement in your project.
     *
     * @return user id
     */
    @Override
    public String provideUid() {
        // Block reports use the push registration ID as the user id.
        return JPushInterface.getRegistrationID(AppContext.getInstance());
    }

    /**
     * Implement in your project.
     *
     * @return network type
     */
    @Override
    public String provideNetworkType() {
        return DeviceUtils.getNetworkType(AppContext.getInstance());
    }

    /**
     * Config block threshold (in millis), dump trace when main thread block, but when muti-thread statck dump,
     * it not so accurate
     *
     * @return threshold in mills
     */
    @Override
    public int provideBlockThreshold() {
        // A main-thread stall longer than 200 ms is recorded as a block.
        return 200;
    }

    /**
     * Config thread dump interval.
     *
     * @return dump interval (in millis) which for dump main thread every interval.
     */
    @Override
    public int provideDumpInterval() {
        // Per the contract above, the main thread stack is dumped every 1 ms.
        return 1;
    }

    /**
     * Path to save log, like "/blockcanary/", will save to sdcard if can.
     *
     * @return path of log files
     */
    @Override
    public String providePath() {
        // Uses the base class path unchanged.
        return super.providePath();
    }

    /**
     * If need notification to notice block.
     *
     * @return true if need, else if not need.
     */
    @Override
    public boolean displayNotification() {
        // No notification is shown, so blocks are only written to the log files.
        return false;
    }

    @Override
    public boolean zip(File[] src, File dest) {
        // Zipping, uploading and block handling below all keep the base class behaviour.
        return super.zip(src, dest);
    }

    @Override
    public void upload(File zippedFile) {
        super.upload(zippedFile);
    }

    /**
     * Implement in your project.
     *
     * @return package name of the project
     */
    @Override
    public List<String> concernPackages() {
        // With no concern packages and filtering off, reported stacks are kept whole.
        return new ArrayList<>();
    }

    /**
     * Filter stack without concern package, just for looks what you care.
     *
     * @return true if filter, else if not filter.
     */
    @Override
    public boolean filterNonConcernStack() {
        return false;
    }

    /**
     * Implement in your project.
     *
     * @return white list, used in {filterStack} method.
     */
    @Override
    public List<String> provideWhiteList() {
        // The white list is empty, so no stack is matched by it.
        return new ArrayList<>();
    }

    /**
     * Implement in your project.
     *
     * @return true if max entry count is reached, current log file will
     * be deleted and create a new one, else if not reached.
     */
    @Override
    public boolean deleteFilesInWhiteList() {
        return false;
    }

    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {
        super.onBlock(context, blockInfo);
    }
}
