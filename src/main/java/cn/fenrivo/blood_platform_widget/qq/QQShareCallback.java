/*
 * Adapts the QQ SDK's IUiListener to IShareCallback for one channel: completion becomes onSuccess,
 * an error becomes onError and a cancel becomes onCancel. The SDK's response, error code and
 * message are not passed on, each report carries a new empty ShareCallbackModel, and with a null
 * callback all three are ignored.
 */
package cn.fenrivo.blood_platform_widget.qq;

import cn.fenrivo.blood_platform_widget.interfaces.IShareCallback;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;

import com.tencent.tauth.IUiListener;

/**
 * Passes QQ's share result on to the app's share callback for the given channel.
 */
public class QQShareCallback implements IUiListener {

    private final ChannelEnum channel;
    private final IShareCallback callback;

    public QQShareCallback(ChannelEnum channel, IShareCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        if (callback != null) {
            callback.onSuccess(channel, new ShareCallbackModel());
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(channel, new ShareCallbackModel());
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel(channel);
        }
    }
}
