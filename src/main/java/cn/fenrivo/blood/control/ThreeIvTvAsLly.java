/*
 * Holds three image-and-text pairs inflated from one layout and sets all six views in a single
 * initControl call. Each of the three constructors runs init, which fills the view arrays before
 * any call to initControl.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class ThreeIvTvAsLly extends LinearLayout {
	private TextView textview_1;
	private TextView textview_2;
	private TextView textview_3;
    /**
     * Slots start null; init replaces each one with the view whose id sits at the same index in
     * tv_id_array.
     */
    private TextView[] tv_array = {textview_1,textview_2,textview_3};
    private int[] tv_id_array = {R.id.three_iv_tv1,R.id.three_iv_tv2,R.id.three_iv_tv3};

    private ImageView imageview_1;
    private ImageView imageview_2;
    private ImageView imageview_3;
    private ImageView[] iv_array = {imageview_1, imageview_2, imageview_3};
    private int[] iv_id_array = {R.id.three_iv1,R.id.three_iv2,R.id.three_iv3};

    private Context mContext;
    private Resources res;
    private View baseView;

    public ThreeIvTvAsLly(Context context) {
		super(context);
		init(context);
	}
	public ThreeIvTvAsLly(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public ThreeIvTvAsLly(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		res = getResources();
        baseView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.control_three_iv_tv_as_lly, this, true);

        // Index i pairs tv_id_array[i] with iv_id_array[i], so slot 0 holds three_iv_tv1 and
        // three_iv1.
        for(int i = 0; i <= 2; i++){
            tv_array[i] = (TextView) baseView.findViewById(tv_id_array[i]);
            iv_array[i] = (ImageView) baseView.findViewById(iv_id_array[i]);
        }
	}

	/**
	 * Image ids are drawable resource ids; each text is parsed as HTML, so markup tags render as
	 * styling rather than as literal text.
	 */
	public void initControl(int imageId1, int imageId2, int imageId3, String text1, String text2, String text3){
        iv_array[0].setImageResource(imageId1);
        iv_array[1].setImageResource(imageId2);
        iv_array[2].setImageResource(imageId3);
        tv_array[0].setText(Html.fromHtml(text1));
        tv_array[1].setText(Html.fromHtml(text2));
        tv_array[2].setText(Html.fromHtml(text3));
	}

}
