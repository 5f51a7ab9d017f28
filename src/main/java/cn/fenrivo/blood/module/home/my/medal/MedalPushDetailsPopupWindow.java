/*
 * Shows a medal's details in the push variant of the shared details layout. onCreatePopupView
 * inflates the binding, shows pushLayout and hides showLayout. The binding then serves as the
 * animated view and the dismiss target, and is filled by MedalViewModel.getBadgeDetails.
 * setmMedalViewModel must be called before showMedalDetailsPopupWindow, or no details are
 * requested. Because showLayout stays GONE, getBadgeDetails skips the explain blocks and the read
 * report for this popup.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.fenrivo.blood.MedalDetailsPopupWindowBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.view.popupwindow.BasicPopupWindow;

/**
 * <p>文件描述：勋章推送详情 PopupWindow<p>
 */

public class MedalPushDetailsPopupWindow extends BasicPopupWindow {
    private MedalDetailsPopupWindowBinding mMedalDetailsPopupWindowBinding;
    private MedalViewModel mMedalViewModel;

    public MedalPushDetailsPopupWindow(Activity context) {
        super(context);
    }

    public void setmMedalViewModel(MedalViewModel mMedalViewModel) {
        this.mMedalViewModel = mMedalViewModel;
    }

    @Override
    public View onCreatePopupView() {
        // The binding is kept in a field because initAnimaView, getClickToDismissView and the
        // details request all use it.
        mMedalDetailsPopupWindowBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.medal_details_popup_window_layout, null, false);
        mMedalDetailsPopupWindowBinding.pushLayout.setVisibility(View.VISIBLE);
        mMedalDetailsPopupWindowBinding.showLayout.setVisibility(View.GONE);
        return mMedalDetailsPopupWindowBinding.getRoot();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return mMedalDetailsPopupWindowBinding.pushLayout;
    }

    @Override
    public View getClickToDismissView() {
        return mMedalDetailsPopupWindowBinding.dismissImage;
    }

    /**
     * The popup is shown first, and the details request then passes its binding, so fields appear
     * only when the response handler fills them.
     */
    public void showMedalDetailsPopupWindow(MedalModel medalModel) {
        showPopupWindow();
        // With no view model set, the popup opens with the layout's unfilled content.
        if (mMedalViewModel != null) {
            mMedalViewModel.getBadgeDetails(medalModel.getId(), mMedalDetailsPopupWindowBinding);
        }
    }
}
