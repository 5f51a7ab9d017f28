/*
 * Configures a full-width, focusable popup, optionally paired with a backing view that is shown
 * while the popup is open and hidden on dismiss. Extra dismiss callbacks collected by
 * addOnDismissListener run after the backing view hides.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownSelectPW extends PopupWindow {
	private View backView;
	private Resources res;
	private Activity activity;
	private List<OnDismissListener> dismissListenerList;

	public DropDownSelectPW(Activity activity) {
		super(activity);

		this.activity = activity;
		res = activity.getResources();
		init();
	}

	private void init() {
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
		setBackgroundDrawable(new ColorDrawable(res
				.getColor(R.color.transparent_theme_color)));// 设置背景
		setOutsideTouchable(false);// 设置点击外部不取消
		setFocusable(true);// 设置可获得焦点
	}

	public void addOnDismissListener(OnDismissListener dismissListener) {
		if (dismissListenerList == null) {
			dismissListenerList = new ArrayList<OnDismissListener>();
		}
		// Duplicates are kept and listeners run in the order added.
		dismissListenerList.add(dismissListener);
	}

	public void setBackView(View view) {
		backView = view;

		if (backView != null) {
			// The stored listeners only run through this handler, so they fire only after
			// setBackView got a non-null view; a later setOnDismissListener call would replace it.
			this.setOnDismissListener(() -> {
				view.setVisibility(View.GONE);

				if (ObjectUtils.notEmpty(dismissListenerList)) {
					for (OnDismissListener l : dismissListenerList) {
						l.onDismiss();
					}
				}

			});
		}

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {

		update();
		super.showAsDropDown(anchor, xoff, yoff); // 显示下拉框

		if (backView != null) {
			backView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Acts as a toggle: calling it while showing dismisses instead, and unlike showAsDropDown
		// it does not reveal the backing view.
		if (isShowing()) {
			dismiss();
		} else {
			update();
			if (gravity == Gravity.BOTTOM) {
				// 设置键盘模式避免挡住
				setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
			super.showAtLocation(parent, gravity, x, y);
		}
	}
}
