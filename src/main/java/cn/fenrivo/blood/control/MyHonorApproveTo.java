/*
 * Card with a colored background, a top image, a middle text rendered from HTML, a shape image and
 * a button. Every image and the background color come in as resource ids resolved through res.
 * initView applies only non-null arguments, and each setter replaces one part directly.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * control_my_honor_approve_to.xml
 * 我的荣誉-申请荣誉——申请中
 */
public class MyHonorApproveTo extends LinearLayout{

    private View baseView;
    private Context mContext;

    private ImageView iv_image_up;//图片在上面
    private TextView tv_text;
    private ImageView iv_image_shape;//图片
    private Button button;//按钮
    private Resources res;
    private LinearLayout rl_color;
    public MyHonorApproveTo(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_my_honor_approve_to, this, true);

        // Cached for resolving the resource ids given to initView and the setters.
        res = getResources();

        rl_color = (LinearLayout) findViewById(R.id.control_my_honor_users_approve);
        iv_image_up = (ImageView) findViewById(R.id.control_my_honor_approve_to_image);
        tv_text = (TextView) findViewById(R.id.control_my_honor_approve_to_textview);
        iv_image_shape = (ImageView) findViewById(R.id.control_my_honor_approve_to_shapeimage);
        button = (Button) findViewById(R.id.control_my_honor_approve_to_button);
    }


    /**
     * 初始化控件内容
     * @param color 背景色
     * @param up 上方图片
     * @param text 中间文字
     * @param shape 按钮图片
     * @param clickListener 按钮点击监听
     */
    public void initView(Integer color,Integer up, String text, Integer shape,View.OnClickListener clickListener){

        if (color != null) {
            // color is a color resource id, not an ARGB value; res.getColor turns it into the
            // color that is actually drawn.
            this.rl_color.setBackgroundColor(res.getColor(color.intValue()));
        }

        if (up != null) {
            this.iv_image_up.setImageDrawable(res.getDrawable(up.intValue()));
        }

        if (text != null){
            // The text is parsed as HTML, so markup in it is rendered as styling rather than shown
            // as characters.
            this.tv_text.setText(Html.fromHtml(text));
        }

        if (shape != null){
            this.iv_image_shape.setImageDrawable(res.getDrawable(shape.intValue()));
        }

        if (clickListener != null){
            // A null clickListener leaves the button's existing listener in place.
            this.button.setOnClickListener(clickListener);
        }
    }

    /**
     * Unlike initView, the setters below apply their argument without a null check.
     */
    public void setIv_image_up(Integer image){
        iv_image_up.setImageDrawable(res.getDrawable(image.intValue()));
    }

    public void setTv_text(String text){
        // Parsed as HTML, the same as the text passed to initView.
        this.tv_text.setText(Html.fromHtml(text));
    }

    public void setIv_image_shape(Integer image){
        this.iv_image_shape.setImageDrawable(res.getDrawable(image.intValue()));
    }

    public void setRl_color(Integer color){
        this.rl_color.setBackgroundColor(res.getColor(color.intValue()));
    }
}
