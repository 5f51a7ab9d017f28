/*
 * Builds a confirm dialog from the dlg_confirm layout, sizes its inner panel in
 * density-independent units and stretches the window to fill the screen. Setters return the dialog
 * so text and buttons can be chained before show. Empty text hides the matching view, and the
 * cancel button dismisses the dialog when no listener is given.
 */
package cn.fenrivo.blood.control;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.utils.StringUtils;

public class ConfirmDialog extends Dialog {
    /**
     * These defaults are public and mutable, so changing them affects every dialog later built
     * with the one-argument constructor.
     */
    public static int default_width = 280; //默认宽度
    public static int default_height = 160;//默认高度
    private TextView tvtitle;
    private TextView tvdescrite;
    private TextView tvmessage;
    private RelativeLayout tvsureBtn;
    private RelativeLayout tvcanelBtn;
    private TextView sureText;
    private TextView cancelText;

    public ConfirmDialog(Context context) {
        this(context, default_width, default_height);
    }

    /**
     * The content view must be set before the findViewById calls, which search inside it.
     */
    public ConfirmDialog(Context context, int width, int height) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.dlg_confirm);
        tvtitle = (TextView) findViewById(R.id.title);
        tvmessage = (TextView) findViewById(R.id.message);
        tvdescrite = (TextView) findViewById(R.id.descrite);
        tvsureBtn = (RelativeLayout) findViewById(R.id.sure);
        tvcanelBtn = (RelativeLayout) findViewById(R.id.canel);
        sureText = (TextView ) findViewById(R.id.sure_text);
        cancelText = (TextView ) findViewById(R.id.canel_text);
        LinearLayout parentsLayout = (LinearLayout)findViewById(R.id.parents_layout);
        //宽度  高度
        ViewGroup.LayoutParams layoutParams = parentsLayout.getLayoutParams();
        // Sizes are in dp: a width of 280 at density 2.0 becomes 560 pixels.
        layoutParams.width = (int) (getDensity(getContext()) * width);
        layoutParams.height = (int) (getDensity(getContext()) * height);
        parentsLayout.setLayoutParams(layoutParams);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The window fills the screen, so the visible size comes from parentsLayout alone.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);     //设置生效
    }

    public ConfirmDialog setTitle(String title) {
        // Unlike setMessage, a non-empty title only sets text and does not restore visibility
        // after an earlier empty title hid the view.
        if (StringUtils.isEmpty(title)) {
            tvtitle.setVisibility(View.GONE);
        } else {
            tvtitle.setText(title);
        }
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        if (StringUtils.isEmpty(message)){
            tvmessage.setVisibility(View.GONE);
        }else {
            tvmessage.setText(message);
            tvmessage.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ConfirmDialog setDescrite(String descrite) {
       if (StringUtils.isEmpty(descrite)){
            tvdescrite.setVisibility(View.GONE);
        }else {
           tvdescrite.setText(descrite);
           tvdescrite.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ConfirmDialog setPositiveButton(String btnPosiName, View.OnClickListener clicklistener) {
        sureText.setText(btnPosiName);
        // A null listener keeps whatever click listener the sure button already had.
        if (clicklistener != null) {
            tvsureBtn.setOnClickListener(clicklistener);
        }
        return this;
    }

    public ConfirmDialog setNegativeButton(String btnNegaName, View.OnClickListener clicklistener) {
        cancelText.setText(btnNegaName);
        if (clicklistener != null) {
            tvcanelBtn.setOnClickListener(clicklistener);
        } else {
            // With no listener the cancel button just closes the dialog.
            tvcanelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Returns the display density scale, such as 1.0 for mdpi or 2.0 for xhdpi.
     */
    private float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }
}
