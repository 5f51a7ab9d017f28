/*
 * Reports a share outcome per channel. Success and error both deliver a ShareCallbackModel, while
 * cancel reports only the channel.
 */
package cn.fenrivo.blood_platform_widget.interfaces;

import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;

public interface IShareCallback {


    void onSuccess(ChannelEnum channel, ShareCallbackModel model);

    void onError(ChannelEnum channel, ShareCallbackModel model);

    void onCancel(ChannelEnum channel);
}
