/*
 * Registers a one-shot result handler in SinaShareCallbackActivity's static field, then builds the
 * post text and hands it with shareUrl to WeiboShare.share.
 */
package cn.fenrivo.blood_platform_widget.sina;

import android.text.TextUtils;

import cn.fenrivo.blood_platform_widget.ShareAction;
import cn.fenrivo.blood_platform_widget.base.BaseShareAction;
import cn.fenrivo.blood_platform_widget.interfaces.IShareAction;
import cn.fenrivo.blood_platform_widget.interfaces.IShareCallback;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;

import com.sina.weibo.sdk.WeiboShare;

/**
 * Shares on Sina Weibo: the post goes to Weibo, whose result comes back to the app's
 * SinaShareCallbackActivity (WBShareActivity) and is reported to the share's callback.
 */
public class SinaShareAction extends BaseShareAction implements IShareAction {

    public SinaShareAction(ShareAction shareAction) {
        super(shareAction);
    }

    @Override
    public void share() {
        ShareModel shareModel = shareAction.getShareModel();
        // Registered before sharing, since the result arrives later as an intent on the callback
        // activity.
        SinaShareCallbackActivity.sinaShareActivityCallback = intent -> {
            // Cleared on first use, so one share produces at most one report.
            SinaShareCallbackActivity.sinaShareActivityCallback = null;
            IShareCallback callback = shareAction.getShareCallback();
            if (callback == null) {
                return;
            }
            // Any result other than RESULT_OK goes to onError; an intent without the extra reads
            // as -1.
            if (intent.getIntExtra(WeiboShare.EXTRA_RESULT, -1) == WeiboShare.RESULT_OK) {
                callback.onSuccess(shareAction.getChannelEnum(), new ShareCallbackModel());
            } else {
                callback.onError(shareAction.getChannelEnum(), new ShareCallbackModel());
            }
        };
        // Title alone when content is empty; otherwise title, a space and content, e.g. "News" and
        // "Today" give "News Today".
        String text = TextUtils.isEmpty(shareModel.shareContent) ? shareModel.shareTitle
                : shareModel.shareTitle + " " + shareModel.shareContent;
        WeiboShare.share(shareAction.getActivity(), text, shareModel.shareUrl);
    }
}
