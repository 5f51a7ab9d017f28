/*
 * Bottom popup that shows one medal's details. onCreatePopupView inflates the binding and shows
 * the detail layout instead of the push layout. The show animation slides that layout in from the
 * screen height, and tapping the cancel image closes the popup. showMedalDetailsPopupWindow opens
 * the popup and, if a view model was set, asks it to load the medal's details into the binding.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.fenrivo.blood.MedalDetailsPopupWindowBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.utils.DeviceUtils;
import com.welvavik.lib.view.popupwindow.BasicPopupWindow;

public class MedalDetailsPopupWindow extends BasicPopupWindow{
    private MedalDetailsPopupWindowBinding mMedalDetailsPopupWindowBinding;
    private MedalViewModel mMedalViewModel;


    public MedalDetailsPopupWindow(Activity context) {
        super(context);
    }

    public void setmMedalViewModel(MedalViewModel mMedalViewModel) {
        this.mMedalViewModel = mMedalViewModel;
    }

    @Override
    public View onCreatePopupView() {
        // The binding stored here is read by initAnimaView and getClickToDismissView, so they rely
        // on this method having run first.
        mMedalDetailsPopupWindowBinding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.medal_details_popup_window_layout,null,false);
        mMedalDetailsPopupWindowBinding.pushLayout.setVisibility(View.GONE);
        mMedalDetailsPopupWindowBinding.showLayout.setVisibility(View.VISIBLE);
        return mMedalDetailsPopupWindowBinding.getRoot();
    }

    @Override
    protected Animation initShowAnimation() {
        int[] widthAndHeight = DeviceUtils.getScreenSize((Activity) getContext());
        // For example, if the screen size gives a height of 0, the popup slides in from 500
        // instead.
        int height = widthAndHeight[1] > 0 ? widthAndHeight[1] : 500;//如果获取不到高度就设置一个500的高度
        return getTranslateAnimation(height, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return mMedalDetailsPopupWindowBinding.showLayout;
    }

    @Override
    public View getClickToDismissView() {
        //点击取消按钮消失
       return mMedalDetailsPopupWindowBinding.cancelImage;
    }

    public void showMedalDetailsPopupWindow(MedalModel medalModel){
        //显示PopupWindow
        showPopupWindow();
        if (mMedalViewModel!=null){
            // Without a view model the popup opens with no detail request, and medalModel is then
            // never dereferenced.
            mMedalViewModel.getBadgeDetails(medalModel.getId(),mMedalDetailsPopupWindowBinding);
        }
    }

}
