/*
 * Popup whose layout is bound to a CommonPopupWindowViewModel, with a close button, an action
 * button and a tap-to-dismiss area. The binding is created in onCreatePopupView, and both
 * constructors use it right after super(context). They therefore rely on the base class calling
 * onCreatePopupView during its construction. The setters swap listeners, visibility or content on
 * that binding.
 */
package cn.fenrivo.blood.module.common;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.fenrivo.blood.CommonPopupWindowBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.view.popupwindow.BasicPopupWindow;

/**
 * Title: 普通的popoup窗口
 */
public class CommonPopupWindow extends BasicPopupWindow {

    private CommonPopupWindowViewModel mPopupWindowViewModel;
    /**
     * Must stay without an initializer: an initializer would run after super(context) and
     * overwrite the binding already set by onCreatePopupView.
     */
    private CommonPopupWindowBinding mCommonPopupWindowBinding;

    public CommonPopupWindow(Activity context) {
        super(context);
        // Owns a fresh view model with empty title and content; getmPopupWindowViewModel hands it
        // to callers to fill in.
        mPopupWindowViewModel = new CommonPopupWindowViewModel(getContext());
        mPopupWindowViewModel.mContentString.set("");
        mPopupWindowViewModel.mTileString.set("");
        mCommonPopupWindowBinding.setViewModel(mPopupWindowViewModel);
        mCommonPopupWindowBinding.idCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Binds the caller's view model but does not store it, so getmPopupWindowViewModel returns
     * null for popups built this way.
     */
    public CommonPopupWindow(Activity context, CommonPopupWindowViewModel popupWindowViewModel) {
        super(context);
        mCommonPopupWindowBinding.setViewModel(popupWindowViewModel);
        mCommonPopupWindowBinding.idCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return mCommonPopupWindowBinding.noteLayout;
    }

    /**
     * Replaces the listener on the tap-to-dismiss area that getClickToDismissView returns.
     */
    public void setgetClickToDismissView(View.OnClickListener onClickListener) {
        mCommonPopupWindowBinding.noteLayout.setOnClickListener(onClickListener);
    }

    public void setmCloseBtnListener(@NonNull View.OnClickListener onClickListener) {
        //替换关闭按钮的点击事件，并取消点击外部消失
        if (mCommonPopupWindowBinding != null) {
            setDismissWhenTouchOuside(false);
            mCommonPopupWindowBinding.idCloseBtn.setOnClickListener(onClickListener);
        }
    }

    public void setmCloseBtnIsShow(boolean isShow) {
        if (isShow) {
            mCommonPopupWindowBinding.idCloseBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            mCommonPopupWindowBinding.idCloseBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setBtnClick(View.OnClickListener onClickListener) {
        mCommonPopupWindowBinding.commenBtn.setOnClickListener(onClickListener);
    }

    @Override
    public View onCreatePopupView() {
        mCommonPopupWindowBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.common_popup_window_layout, null, false);
        return mCommonPopupWindowBinding.getRoot();
    }

    @Override
    public View initAnimaView() {
        return mCommonPopupWindowBinding.contentLayout;
    }

    /**
     * Hides the built-in commontLayout and inserts the given view at index 0 of contentLayout;
     * each call adds one more view.
     */
    public void setCustomizeView(View itemView) {
        if (mCommonPopupWindowBinding != null) {
            mCommonPopupWindowBinding.commontLayout.setVisibility(View.GONE);
            mCommonPopupWindowBinding.contentLayout.addView(itemView, 0);
        }
    }

    public CommonPopupWindowViewModel getmPopupWindowViewModel() {
        return mPopupWindowViewModel;
    }
}
