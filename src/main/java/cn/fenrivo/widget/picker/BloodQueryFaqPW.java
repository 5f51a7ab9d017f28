/*
 * Shows a FAQ popup for the query verification code step, data-bound to a BloodApproveViewModel.
 * It follows the base popup lifecycle: onCreatePopupView inflates the binding, contentLayout is
 * the animated view, and promptLayout dismisses on tap, as does the close button.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.databinding.PopwindowBloodQueryFaqBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;

import razerdp.basepopup.BasePopupWindow;

/**
 * 问点常见问题（填写查询验证码）
 */
public class BloodQueryFaqPW extends BasePopupWindow {
    private PopwindowBloodQueryFaqBinding mBinding;

    public BloodQueryFaqPW(Activity context, BloodApproveViewModel vm) {
        super(context);
        // mBinding is assigned only in onCreatePopupView, so it must already have run within
        // super(context); initView likewise needs the inflated root.
        mBinding.setViewModel(vm);
        initView();
    }

    private void initView(){
        // Looks the close button up by id on the bound root rather than through a binding field.
        ImageView closeBtn = (ImageView) mBinding.getRoot().findViewById(R.id.id_close_btn);
        closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void showPopWindow(View parent) {
        if (isShowing()) {
            dismiss();
        } else {
            showPopupWindow();
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return mBinding.promptLayout;
    }

    @Override
    public View onCreatePopupView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popwindow_blood_query_faq, null, false);
        return mBinding.getRoot();
    }

    @Override
    public View initAnimaView() {
        return mBinding.contentLayout;
    }
}
