/*
 * Sends a share to QQ friends or Qzone through the Tencent SDK. share reads the model and channel
 * from the wrapped ShareAction and copies the text, URL, image, audio and app-name values into a
 * Bundle, adding optional keys only when they are non-null. It then adds the channel-specific
 * request type from getShareType and calls shareToQQ with a freshly built QQShareCallback. Both
 * the Tencent entry and the listener are static, so every instance shares them, and tencent must
 * be assigned before any share runs.
 */
package cn.fenrivo.blood_platform_widget.qq;

import android.os.Bundle;

import cn.fenrivo.blood_platform_widget.PlatformInitConfig;
import cn.fenrivo.blood_platform_widget.ShareAction;
import cn.fenrivo.blood_platform_widget.base.BaseShareAction;
import cn.fenrivo.blood_platform_widget.interfaces.IShareAction;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.blood_platform_widget.type.ShareTypeEnum;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareAction extends BaseShareAction implements IShareAction {

    /**
     * QQ's entry, set when the app starts (AppContext).
     */
    public static Tencent tencent;
    /**
     * Holds the listener of the most recent share. Each share call on any instance replaces it.
     */
    public static IUiListener callback;

    public QQShareAction(ShareAction shareAction) {
        super(shareAction);
    }

    @Override
    public void share() {
        ShareModel shareModel = shareAction.getShareModel();
        ChannelEnum channelEnum = shareAction.getChannelEnum();


        // Built once and shared by both channel branches. Only the req_type key and the Qzone
        // extras differ per channel.
        final Bundle bundle = new Bundle();
        // 这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", shareModel.shareUrl);
        // 分享的标题。
        bundle.putString("title", shareModel.shareTitle);
        // 分享的摘要。
        bundle.putString("summary", shareModel.shareContent);
        // 网络分享时imageurl有值, 调用本地分享时imagelocalurl有值
        if (shareModel.shareImageUrl != null)
            bundle.putString("imageUrl", shareModel.shareImageUrl);
        if (shareModel.shareLocalImageUrl != null)
            bundle.putString("imageLocalUrl", shareModel.shareLocalImageUrl);
        // 音频地址
        if (shareModel.mediaUrl != null)
            bundle.putString("audio_url", shareModel.mediaUrl);
        //  设置应用名称
        if (PlatformInitConfig.AppName != null)
            bundle.putString("appName", PlatformInitConfig.AppName);

        // A null channel throws NullPointerException here. Any channel other than the two cases,
        // such as TENCENT_QQ_WEIBO, builds the bundle but sends nothing, and no callback fires.
        switch (channelEnum) {
            case TENCENT_QQ_FRIENDS:
                bundle.putInt("req_type", getShareType(ChannelEnum.TENCENT_QQ_FRIENDS, shareModel));

                // Wraps the channel and the caller's IShareCallback. The wrapper is stored in the
                // static field before being handed to the SDK.
                callback = new QQShareCallback(shareAction.getChannelEnum(), shareAction.getShareCallback());
                // If the static tencent field is still null, this throws NullPointerException.
                tencent.shareToQQ(shareAction.getActivity(), bundle, callback);
                break;
            case TENCENT_QQ_ZONE:

                bundle.putInt("req_type", getShareType(ChannelEnum.TENCENT_QQ_ZONE, shareModel));
                // Only the Qzone path sets this flag. The friends path never sends it.
                bundle.putInt("cflag", 0x01);
                if (shareModel.shareLocalImageUrl != null && !shareModel.shareLocalImageUrl.isEmpty())
                    bundle.putStringArrayList("imageUrl", shareModel.shareImageListUrls);
                callback = new QQShareCallback(shareAction.getChannelEnum(), shareAction.getShareCallback());
                tencent.shareToQQ(shareAction.getActivity(), bundle, callback);
                break;
        }
    }

    /**
     * Maps a channel and content type to the integer req_type sent to the SDK. For example,
     * FRIENDS with MUSIC gives 2, while ZONE with MUSIC falls to its default of 0. WEIBO and any
     * other channel return 0. For the two QQ channels, a null shareTypeEnum throws
     * NullPointerException in the switch.
     */
    public static int getShareType(ChannelEnum channel, ShareModel shareModel) {

        int type = 0;
        ShareTypeEnum shareType = shareModel.shareTypeEnum;

        if (channel == ChannelEnum.TENCENT_QQ_FRIENDS) {
            switch (shareType) {
                case IMAGE:
                    type = 5;
                    break;
                case APPLICATION:
                    type = 6;
                    break;
                case MUSIC:
                    type = 2;
                    break;
                default:
                    type = 1;
                    break;
            }
        } else if (channel == ChannelEnum.TENCENT_QQ_ZONE) {
            switch (shareType) {
                case IMAGE_TEXT:
                    type = 1;
                    break;
                case IMAGE:
                    type = 5;
                    break;
                case WEBPAGE:
                    type = 1;
                    break;
                case APPLICATION:
                    type = 6;
                    break;
                default:
                    type = 0;
                    break;
            }
        } else if (channel == ChannelEnum.TENCENT_QQ_WEIBO) {
            type = 0;
        }
        return type;
    }
}
