package cn.fenrivo.blood_platform_widget.base;

import cn.fenrivo.blood_platform_widget.ShareAction;

/**
 * Base of a channel's share action: it keeps the ShareAction that holds the activity, the content,
 * the chosen channel and the caller's callback.
 */
public abstract class BaseShareAction {

    protected ShareAction shareAction;

    public BaseShareAction(ShareAction shareAction) {
        this.shareAction = shareAction;
    }
}
