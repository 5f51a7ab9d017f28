/*
 * Builds a dialog from the dlg_voice layout and places a RoundProgress view in its body, then
 * exposes that view's image, time text and progress text. The constructor stores the full-scale
 * value before initDialog runs, and setProgress turns raw counts into a percentage of that value.
 */
package cn.fenrivo.blood.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class AudioDialog extends Dialog {
    private Context mContext;
    private View baseView;
    private LinearLayout bodyView;
    private RoundProgress view;
    private TextView voice_time;
    private RoundProgressText progress;
    private int max = 0;
    /**
     * progressMax is the full-scale value for setProgress and must not be zero.
     */
    public AudioDialog(Context context, int theme, int progressMax) {
        super(context, theme);
        mContext = context;
        max = progressMax;
        baseView = LayoutInflater.from(mContext).inflate(R.layout
                .dlg_voice, null);
        setContentView(baseView);
        bodyView = (LinearLayout) baseView.findViewById(R.id
                .dlg_voice_ll);

        initDialog();

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The RoundProgress view is created only once, and the time and progress references are always
     * read from that same view, so they point at the child added to bodyView.
     */
    private void initDialog() {
        if(view == null)
        {
            view = new RoundProgress(mContext, null);
            view.init(
                    R.color.white,
                    R.color.theme_color, 10f, null);
            view.setIamgeSize(100, 120);
            bodyView.addView(view);
        }
        voice_time = view.getTextView();
        progress = view.getRoundProgressText();
    }

    public ImageView getImage() {
        return view.getImageView();
    }

    public void setVoiceTime(Integer time) {
        // Shows the number followed by a closing quote mark, so 12 becomes 12”.
        voice_time.setText(time.toString() + "”");
    }

    public void setProgress(int num) {
        // Multiplies before dividing so integer division keeps precision: with max 60, num 45
        // gives 4500 / 60 = 75.
        progress.setProgress(num*100/max);
    }

}
