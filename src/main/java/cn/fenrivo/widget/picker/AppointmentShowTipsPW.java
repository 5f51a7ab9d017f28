/*
 * Shows an appointment-form tips popup whose layout is data-bound to an AppointmentViewModel. The
 * base popup class drives the lifecycle: onCreatePopupView inflates the binding, initAnimaView
 * names the view to slide in, and getClickToDismissView names the area that closes it on tap; the
 * close button also dismisses.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.fenrivo.blood.PwAppointmentShowTipsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;

import razerdp.basepopup.BasePopupWindow;

/**
 * 填写预约表单 -- 【提示】信息
 */
public class AppointmentShowTipsPW extends BasePopupWindow {
    private Activity mContext;
    private PwAppointmentShowTipsBinding binding;

    public AppointmentShowTipsPW(Activity context, AppointmentViewModel appointViewModel) {
        super(context);
        mContext = context;
        // binding is set only in onCreatePopupView, so this line relies on that callback having
        // run inside super(context).
        binding.setViewModel(appointViewModel);
        initEvents();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return binding.noteLayout;
    }

    @Override
    public View onCreatePopupView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pw_appointment_show_tips, null, false);
        return binding.getRoot();
    }

    @Override
    public View initAnimaView() {
        return binding.contentLayout;
    }

    private void initEvents() {
        binding.idCloseBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void showPopWindow(View parent) {
        // Acts as a toggle: a second call while showing closes the popup.
        if (isShowing()) {
            dismiss();
        } else {
            showPopupWindow();
        }
    }
}
