/*
 * Inflates a layout of three text views and fills them with HTML-formatted text in one call; the
 * constructor must run first to collect the views into tv_array.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class ThreeTextviewAsLly extends LinearLayout {

    private TextView textview_1;
    private TextView textview_2;
    private TextView textview_3;
    private TextView[] tv_array = {textview_1,textview_2,textview_3};
    private int[] tv_id_array = {R.id.four_textview_1,R.id.four_textview_2,R.id.four_textview_3};

    private Context mContext;
	private Resources res;
	private View baseView;

	public ThreeTextviewAsLly(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		res = getResources();
        baseView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.control_three_textview_as_lly, this, true);
        // Fills tv_array slot i with the view whose id is at tv_id_array[i], so slot order follows
        // the id array.
        for(int i = 0; i <= 2; i++){
            tv_array[i] = (TextView) baseView.findViewById(tv_id_array[i]);
        }
    }

	/**
	 * text1 to text3 go to slots 0 to 2 in order, each parsed as HTML.
	 */
	public void initControl(String text1, String text2, String text3, String text4){
        tv_array[0].setText(Html.fromHtml(text1));
        tv_array[1].setText(Html.fromHtml(text2));
        tv_array[2].setText(Html.fromHtml(text3));
	}

}
