/*
 * Builds an action menu popup with two icon-and-text rows from a fixed layout and shows it beside
 * an anchor view. Callers fill rows through setItem1 and setItem2, which wrap each listener so a
 * tap also closes the popup, then call showPopupWindow, which picks an upward or downward
 * placement from the anchor's screen position.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.widget.utils.ConvertUtils;

/**
 * 更多选项
 */
public class ActionMorePopupWindow extends PopupWindow {
    private Activity mContext;
    private View rootView;
    private int screenHeight;
    /**
     * Reused buffer for the anchor's on-screen x and y, refilled on each show.
     */
    private int[] location = new int[2];

    public ActionMorePopupWindow(Activity context) {
        super(context);
        mContext = context;
        screenHeight = ConvertUtils.getHeight(mContext);
        setWidth((int) (mContext.getResources().getDimension(R.dimen.x336)));// 设置宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
        setFocusable(true);// 设置可获得焦点
        setOutsideTouchable(true);// 设置可点击外部取消
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_popup)); // 设置背景

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        rootView = mLayoutInflater.inflate(R.layout.popwindow_action_more, null);
        setContentView(rootView);
    }

    /**
     * 第一项
     */
    public void setItem1(IconModel iconModel, View.OnClickListener listener) {
        if (iconModel != null) {
            ((ImageView) rootView.findViewById(R.id.id_item_icon1)).setImageDrawable(iconModel.iconId);
            ((TextView) rootView.findViewById(R.id.id_item_text1)).setText(iconModel.iconText);
        }
        if (listener != null) {
            // The caller's listener runs first, then the popup dismisses itself.
            rootView.findViewById(R.id.id_item1).setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
    }

    /**
     * 第二项
     */
    public void setItem2(IconModel iconModel, View.OnClickListener listener) {
        if (iconModel != null) {
            ((ImageView) rootView.findViewById(R.id.id_item_icon2)).setImageDrawable(iconModel.iconId);
            ((TextView) rootView.findViewById(R.id.id_item_text2)).setText(iconModel.iconText);
            // Only a non-null model makes row 2 visible; passing a listener alone leaves its
            // visibility unchanged.
            rootView.findViewById(R.id.id_item2).setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            rootView.findViewById(R.id.id_item2).setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
    }

    /**
     * 显示弹出窗口
     *
     * @param v   窗口相对v显示
     */
    public void showPopupWindow(View v) {
        v.getLocationOnScreen(location);
        // Measures with unspecified size so the content's height is known before the popup is
        // placed.
        rootView.measure(0, 0);
        //根据位置决定向上或向下弹出
        if (location[1] > screenHeight / 2 + 100) {
            setAnimationStyle(R.style.popwindow_anim_action_more_up);
            update();
            showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - rootView.getMeasuredHeight() -
                    (int) mContext.getResources().getDimension(R.dimen.x20));
        } else {
            setAnimationStyle(R.style.popwindow_anim_action_more_dowm);
            update();
            showAsDropDown(v, 0, 0);
        }
    }

}
