/*
 * Holds the activity, content, channel and callback set through chained setters, then share()
 * routes by channel. WeChat channels are handled here with a web-page message. QQ and Sina
 * channels are handed to QQShareAction or SinaShareAction, which read this object back through its
 * getters. A missing client or a refused send reaches the callback's onError with an empty
 * ShareCallbackModel.
 */
package cn.fenrivo.blood_platform_widget;

import android.app.Activity;
import android.widget.Toast;

import cn.fenrivo.blood_platform_widget.interfaces.IShareAction;
import cn.fenrivo.blood_platform_widget.interfaces.IShareCallback;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.qq.QQShareAction;
import cn.fenrivo.blood_platform_widget.sina.SinaShareAction;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.blood_platform_widget.wechat.WechatCallbackActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a ShareModel on one channel: WeChat through its SDK, QQ through QQShareAction, Sina Weibo
 * through SinaShareAction.
 */
public class ShareAction implements IShareAction {
    private final Activity activity;
    /**
     * Must be set before share() on the WeChat path, which reads its fields without a null check.
     */
    private ShareModel shareModel;
    private ChannelEnum channelEnum;
    private IShareCallback shareCallback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    public ShareAction setChannelEnum(ChannelEnum channelEnum) {
        this.channelEnum = channelEnum;
        return this;
    }

    public ShareAction setShareCallback(IShareCallback shareCallback) {
        this.shareCallback = shareCallback;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public ChannelEnum getChannelEnum() {
        return channelEnum;
    }

    public IShareCallback getShareCallback() {
        return shareCallback;
    }

    @Override
    public void share() {
        // channelEnum must be set first, because switching on a null enum throws
        // NullPointerException. Channels not listed here do nothing.
        switch (channelEnum) {
            case TENCENT_WECHAT_FRIENDS:
            case TENCENT_WECHAT_CIRCLE:
                shareToWechat();
                break;
            case TENCENT_QQ_FRIENDS:
            case TENCENT_QQ_ZONE:
            case TENCENT_QQ_WEIBO:
                new QQShareAction(this).share();
                break;
            case SINA_SHARE:
                new SinaShareAction(this).share();
                break;
        }
    }

    private void shareToWechat() {
        IWXAPI api = WechatCallbackActivity.getWechatApi(activity);
        if (!api.isWXAppInstalled()) {
            notInstalled("您还未安装微信客户端");
            return;
        }
        // Every WeChat share goes out as a web page of shareUrl, whatever shareTypeEnum says.
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareModel.shareUrl;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareModel.shareTitle;
        message.description = shareModel.shareContent;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_" + System.currentTimeMillis();
        req.message = message;
        // TENCENT_WECHAT_CIRCLE posts to the timeline; TENCENT_WECHAT_FRIENDS goes to a chat
        // session.
        req.scene = channelEnum == ChannelEnum.TENCENT_WECHAT_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Only a refused send is reported here; the outcome of a request that was sent is not
        // handled in this class.
        if (!api.sendReq(req) && shareCallback != null) {
            shareCallback.onError(channelEnum, new ShareCallbackModel());
        }
    }

    /**
     * Toast first, then onError if a callback is set.
     */
    private void notInstalled(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (shareCallback != null) {
            shareCallback.onError(channelEnum, new ShareCallbackModel());
        }
    }
}
