/*
 * Result card with an upper and a lower text, a shape image and a button. initView applies only
 * the non-null arguments, so a null clickListener keeps whatever listener the button already had.
 * The setters change one part each.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * control_my_honor_approve_success.xml
 * 我的荣誉——成功
 */
public class MyHonorApproveSuccess extends LinearLayout{

    private View baseView;
    private Context mContext;
    private ImageView iv_image_shape;//形状
    private Button button;//按钮
    private Resources res;
    private TextView tv_text_up;//上面文字
    private TextView tv_text;
    public MyHonorApproveSuccess(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_my_honor_approve_success, this, true);
        // Cached once and used to resolve the drawable resource ids passed to initView and
        // setIv_image_shape.
        res = getResources();
        tv_text_up = (TextView) findViewById(R.id.my_honor_approve_success_textview_head);
        tv_text = (TextView) findViewById(R.id.my_honor_approve_success_textview_foot);
        iv_image_shape = (ImageView) findViewById(R.id.my_honor_approve_success_image);
        button = (Button) findViewById(R.id.my_honor_approve_success_button);
    }

    /**
     * 初始化控件内容
     * @param up 上方文字
     * @param text 下方文字
     * @param shape 图片资源
     * @param clickListener 按钮点击监听
     */
    public void initView(String up, String text, Integer shape, View.OnClickListener clickListener){

        if (up != null) {
            this.tv_text_up.setText(up);
        }

        if (text != null){
            // Empty strings are applied; only null leaves the text unchanged.
            this.tv_text.setText(text);
        }

        if (shape != null){
            // shape is a drawable resource id, looked up through the cached resources.
            this.iv_image_shape.setImageDrawable(res.getDrawable(shape.intValue()));
        }

        // Replaces any earlier listener; initView never removes one.
        if (clickListener != null){
            this.button.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets the text of the upper TextView tv_text_up.
     */
    public void setIv_image_up(String text){
        this.tv_text_up.setText(text);
    }

    public void setTv_text(String text){
        this.tv_text.setText(text);
    }

    /**
     * The id is unboxed with no null check, so unlike initView a null argument is not skipped.
     */
    public void setIv_image_shape(Integer image){
        this.iv_image_shape.setImageDrawable(res.getDrawable(image.intValue()));
    }

}
