/*
 * Shows an image supplied through setQrcode and attaches a long-press listener to it when the view
 * is built.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;

/**
 *
 * control_my_honor_twodimention.xml
 * 我的荣誉-关注-二维码
 */
public class MyHonorTwodimention extends LinearLayout{

    private Context mContext;
    private ImageView qrcode;
    private View baseView;

    public MyHonorTwodimention(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_my_honor_twodimention, this, true);
        qrcode = (ImageView) findViewById(R.id.my_honor_attention_qrcode);

        // Registered in the constructor, so the image reports long presses from the start.
        qrcode.setOnLongClickListener(new LongClickListener());


    }

    /**
     * Any Drawable is shown as given; null clears the image.
     */
    public void setQrcode(Drawable image){
        qrcode.setImageDrawable(image);
    }



    class  LongClickListener implements OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v) {
            // Returning false marks the long press as not consumed, so the view's default handling
            // goes on as if no listener had acted.
            return false;
        }

    }
}
