/*
 * Inflates its layout and starts the down icon's animation once in the constructor; no method here
 * changes the content afterwards, so the view is fully set up as soon as it is built.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;

public class MyHonorPlatform extends LinearLayout {

    private Context mContext;
    private View baseView;
    private ImageView iv_down_icon;//下拉图标

    private Animation anim;

    public MyHonorPlatform(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_my_honor_platform, this, true);
        iv_down_icon = (ImageView) findViewById(R.id.control_my_honor_share_down_icon);
        // Same animation resource as MyHonorApproveShare's down icon, started from the constructor
        // so no caller has to trigger it.
        anim = AnimationUtils.loadAnimation(mContext,R.anim.icon_top_out);
        iv_down_icon.startAnimation(anim);
    }
}
