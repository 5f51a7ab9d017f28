/*
 * Stacks a RoundProgressText ring, an image and a text view in one frame, taken from an inflated
 * layout. init sets the ring's colors and width and hides the ring's own percentage text, leaving
 * the image and text view for the centre content. The getters expose the three children so callers
 * can set progress, images and text directly.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.utils.ConvertUtils;

public class RoundProgress extends FrameLayout {
    private Context mContext;
    private Resources res;
    private View baseView;

    private RoundProgressText round_progress_text;
    private ImageView round_progress_image;
    private TextView round_progress_textview;

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        baseView = LayoutInflater.from(mContext).inflate(R.layout.control_round_progress, this, true);
        res = getResources();

        round_progress_text = (RoundProgressText) baseView.findViewById(R.id.round_progress_text);
        round_progress_image = (ImageView) baseView.findViewById(R.id.round_progress_image);
        round_progress_textview = (TextView) baseView.findViewById(R.id.round_progress_textview);
    }

    /**
     * The two colors are resource IDs that RoundProgressText resolves itself. round_drawable is a
     * drawable resource ID; null leaves the image background unchanged.
     */
    public void init(
            int ring_background_color, int ring_progress_color, float ring_width, Integer round_drawable) {
        round_progress_text.init(ring_background_color, ring_progress_color, ring_width);
        round_progress_text.setText_visible(false);
        if (round_drawable != null) {
            round_progress_image.setBackgroundDrawable(res.getDrawable(round_drawable));
        }
    }

    /**
     * Width and height pass through ConvertUtils.dip2px before being written into the image's
     * layout params, which are then reapplied so the new size takes effect.
     */
    public void setIamgeSize(int width, int height) {
        ViewGroup.LayoutParams param = round_progress_image.getLayoutParams();
        param.width = ConvertUtils.dip2px(mContext, width);
        param.height = ConvertUtils.dip2px(mContext, height);
        round_progress_image.setLayoutParams(param);
    }

    public ImageView getImageView() {
        return round_progress_image;
    }

    /**
     * Also makes the text view visible, so fetching it is enough to show it.
     */
    public TextView getTextView() {
        round_progress_textview.setVisibility(View.VISIBLE);
        return round_progress_textview;
    }

    public RoundProgressText getRoundProgressText() {
        return round_progress_text;
    }

}
