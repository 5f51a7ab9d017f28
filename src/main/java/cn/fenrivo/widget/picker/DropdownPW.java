/*
 * Popup window that either wraps a caller's view inside an inflated dropdown layout with a
 * tappable background, or shows a caller's view as its whole content at a given size, and tells an
 * optional listener before each dismissal. The first constructor inflates the wrapper, has
 * initView find the background and content container, then inserts the given view; the second
 * constructor skips all of that. showAtLocation works as a toggle, and showAsDropDown on Android
 * 7.0 and above resizes the window to the space below the anchor before showing.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.fenrivo.blood.R;

/**
 * @Description 下滑动画的popupwindow共用
 */
public class DropdownPW extends PopupWindow {
    

    /**
     * rootView is the inflated wrapper; bgView and contentLL are found inside it by initView,
     * which only the first constructor calls, so after the second constructor both stay null.
     */
    private View rootView;
    private View bgView;
    private LinearLayout contentLL;

    /**
     * Optional callback run at the start of every dismiss call.
     */
    private IDismissListener dismissListener;

    public DropdownPW(Activity context, View contentView, int animationStyle) {
        super(context);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);

        // 0 means no animation style was given, so the window keeps its default animation.
        if(animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }

        // initView must run after inflation and before addView, because contentLL is looked up
        // inside rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.pw_drop_down, null);
        initView();
        contentLL.addView(contentView);

        setContentView(rootView);

    }

    public DropdownPW(Activity context, View rootView, int width, int height, int animationStyle) {
        super(context);

        setWidth(width);
        setHeight(height);

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);

        if(animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }

        setContentView(rootView);

    }
    
    public void setDismissListener(IDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    
      public interface IDismissListener{
        void dismiss();
      }

    @Override
    public void dismiss() {

        // The listener runs before the window closes, on every path that calls dismiss, including
        // the toggle in showAtLocation and background taps.
        if(dismissListener!=null){
           dismissListener.dismiss();
        }

        super.dismiss();
    }

    /**
     * 
     * <p>Description: 设置PopWindow外部的那层区域点击的处理，传null时点击即dismiss
     * <p>clickListener:
     */
    public void setGoneOfTouchOutside(View.OnClickListener clickListener) {
        // Needs bgView, which only the first constructor sets; null installs a tap-to-dismiss
        // handler, and any other listener replaces it.
        if (clickListener == null) {
            bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DropdownPW.this.dismiss();
                }
            });
        } else {
            bgView.setOnClickListener(clickListener);
        }

    }

    private void initView() {
        bgView = rootView.findViewById(R.id.id_drop_down_pw_bg);
        contentLL = (LinearLayout) rootView.findViewById(R.id.id_drop_down_pw_content);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Calling while visible only hides the popup and does not show it again, so a second call
        // on the same trigger closes it.
        if (isShowing()) {
            dismiss();
        } else {
            update();
            // Only a gravity exactly equal to Gravity.BOTTOM switches the soft input mode to
            // adjust-resize; combined values such as BOTTOM|CENTER_HORIZONTAL do not match.
            if (gravity == Gravity.BOTTOM) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        //Android 7.0及以上，高度设为锚点下方到屏幕底部的距离
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              Rect visibleFram = new Rect();
              anchor.getGlobalVisibleRect(visibleFram);
              // Height is the screen height minus the anchor's visible bottom edge, e.g.
              // heightPixels 1920 and visibleFram.bottom 400 give a window 1520 pixels tall.
              int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFram.bottom;
              setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Unlike showAsDropDown, this keeps the current height; gravity only chooses the soft input
     * mode and is not passed on to the super call.
     */
    public void showAsDropDownChangeBg(View anchor, int gravity, int xoff, int yoff) {
        if (gravity == Gravity.BOTTOM) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
