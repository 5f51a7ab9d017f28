/*
 * Card view with upper and lower text, an image, name, platform and date fields, and a down icon
 * whose animation starts once in the constructor. initView updates any subset of the fields in one
 * call, skipping each null argument so earlier content stays. The single setters replace one field
 * each and pass their value straight to the widget. The image is given to initView as a drawable
 * resource id but to setIv_image as a Drawable.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 *
 * control_my_honor_approve_share.xml
 * 我的荣誉--申请头像
 */
public class MyHonorApproveShare extends LinearLayout{

    private Context mContext;
    private View baseView;

    private TextView tv_text_up;//上方文字
    private TextView tv_text_down;//下方文字
    private ImageView iv_image;//图片
    private TextView tv_text_username;//姓名文字
    private TextView tv_text_platform;//平台文字
    private TextView tv_text_date;//日期文字

    private ImageView iv_down_icon;//下拉图标

    private Animation anim;
    public MyHonorApproveShare(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_my_honor_approve_share, this, true);

        tv_text_up = (TextView) findViewById(R.id.control_my_honor_approve_share_uptextview);
        tv_text_down = (TextView) findViewById(R.id.control_my_honor_approve_share_downtextview);
        iv_image = (ImageView) findViewById(R.id.control_my_honor_approve_share_image);
        tv_text_username = (TextView) findViewById(R.id.control_my_honor_approve_share_username);
        tv_text_platform = (TextView) findViewById(R.id.control_my_honor_approve_share_platform);
        tv_text_date = (TextView) findViewById(R.id.control_my_honor_approve_share_date);
        iv_down_icon = (ImageView) findViewById(R.id.control_my_honor_share_down_icon);
        // Loaded and started once at construction; how long or how often it runs is set by the
        // icon_top_out resource.
        anim = AnimationUtils.loadAnimation(mContext,R.anim.icon_top_out);
        iv_down_icon.startAnimation(anim);
    }

    /**
     * 初始化控件内容, 为 null 的参数不改变对应控件
     */
    public void initView(String tv_text_up,String tv_text_down,Integer iv_image,String tv_text_username,String
            tv_text_platform,String tv_text_date){

        // Each field is checked on its own, so passing only the date leaves the other five as they
        // were.
        if (tv_text_up != null){
            this.tv_text_up.setText(tv_text_up);
        }

        if (tv_text_down != null){
            this.tv_text_down.setText(tv_text_down);
        }

        if (iv_image != null){
            // The Integer is unboxed and resolved as a drawable resource id through the view's
            // resources.
            this.iv_image.setImageDrawable(getResources().getDrawable(iv_image));
        }

        if (tv_text_username != null){
            this.tv_text_username.setText(tv_text_username);
        }

        if (tv_text_platform != null){
            this.tv_text_platform.setText(tv_text_platform);
        }

        if (tv_text_date != null){
            this.tv_text_date.setText(tv_text_date);
        }
    }

    /**
     * Unlike initView these setters do not skip null; TextView shows null as empty text.
     */
    public void setTv_text_up(String text){
        this.tv_text_up.setText(text);
    }

    public void setTv_text_down(String text){
        this.tv_text_down.setText(text);
    }

    /**
     * Takes a ready Drawable, so a null here clears the image, whereas initView skips a null id.
     */
    public void setIv_image(Drawable image){
        this.iv_image.setImageDrawable(image);
    }

    public void setTv_text_username(String text){
        this.tv_text_username.setText(text);
    }

    public void setTv_text_platform(String text){
        this.tv_text_platform.setText(text);
    }

    public void setTv_text_date(String text){
        this.tv_text_date.setText(text);
    }
}
