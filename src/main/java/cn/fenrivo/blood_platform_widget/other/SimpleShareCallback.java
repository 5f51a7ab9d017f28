/*
 * Every method has an empty body, so a result that is not overridden, such as the onError
 * ShareAction sends when no client is installed, is dropped.
 */
package cn.fenrivo.blood_platform_widget.other;

import cn.fenrivo.blood_platform_widget.interfaces.IShareCallback;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;

/**
 * 分享回调的空实现，只需覆盖关心的方法
 */
public class SimpleShareCallback implements IShareCallback {

    @Override
    public void onSuccess(ChannelEnum channel, ShareCallbackModel model) {
    }

    @Override
    public void onError(ChannelEnum channel, ShareCallbackModel model) {
    }

    @Override
    public void onCancel(ChannelEnum channel) {
    }
}
