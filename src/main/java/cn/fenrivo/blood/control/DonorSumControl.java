/*
 * Shows a whole number as a row of single-digit cells filled from the right, inside the layout the
 * constructor inflates. setText picks a cell count of at least MAXSIZE, or the digit count if that
 * is larger. It then has setNumMaxSize replace the old cells with that many new ones, and writes
 * the digits from the last cell backwards. isWhite, set by setWhiteStyle, only styles cells built
 * afterwards, so setWhiteStyle has to come before setText for the cells to match.
 */
package cn.fenrivo.blood.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.ArrayList;
import java.util.List;

public class DonorSumControl extends LinearLayout {

    private TextView textview, control_donortext, control_donor_bottomtext;
    private Context context;
    private LinearLayout view;
    /**
     * Read only while cells are being inflated, so switching style does not restyle cells that
     * already exist.
     */
    private boolean isWhite;
    private LinearLayout activity_textview_linear, activity_numLinear;
    private List<TextView> tvList;
    /**
     * Least number of cells setText builds; a number with more digits gets one cell per digit.
     */
    private final int MAXSIZE = 7;
    private int allcounts;

    @SuppressWarnings("deprecation")
    public DonorSumControl(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        view = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_donor_sum, this);
        isWhite = false;
        activity_textview_linear = (LinearLayout) view.findViewById(R.id.activity_textview_linear);
        activity_numLinear = (LinearLayout) view.findViewById(R.id.activity_numLinear);
        control_donortext = (TextView) view.findViewById(R.id.control_donortext);
        control_donor_bottomtext = (TextView) view.findViewById(R.id.control_donor_bottomtext);
    }
    @SuppressLint("NewApi")
    public void setNumMaxSize(int size) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call removes the cells of the previous call, then inflates size new cells and
        // appends them to activity_numLinear. tvList holds only the cells from this call.
        if (tvList != null) {
            for (TextView old : tvList) {
                activity_numLinear.removeView(old);
            }
        }
        tvList = new ArrayList<>();
        for(int i = 0;i<size;i++){
            // Inflated without a parent, so the cell's own layout_ attributes are not applied;
            // addView gives it the row's default layout params.
            textview = (TextView)inflater.inflate(R.layout.adapter_numbertextview,null);
            if(isWhite){
                textview.setBackgroundDrawable(getResources().getDrawable(R.drawable.setbluebar));
                textview.setTextColor(getResources().getColor(R.color.white));
            }
            tvList.add(textview);
            activity_numLinear.addView(textview);
        }
    }

    public void setWhiteStyle(){
        activity_textview_linear.setBackgroundColor(getResources().getColor(R.color.white));
        control_donortext.setTextColor(getResources().getColor(R.color.blood_num_textcolor));
        control_donor_bottomtext.setTextColor(getResources().getColor(R.color.blood_num_textcolor));
        isWhite = true;
    }

    public void setText(int num){
        String counts = String.valueOf(num);
        if (counts.length() > MAXSIZE){
            setNumMaxSize(counts.length());
        }else{
            setNumMaxSize(MAXSIZE);
        }
        // 从最后一格开始逐位填入数字
        int k = 0;
        // Example: 1234 gives 7 cells, and 4, 3, 2, 1 land in cells 6, 5, 4, 3, while cells 0 to 2
        // keep their inflated text. For 0 or a negative num the loop never runs, so no cell gets a
        // digit.
        while (num > 0) {
            int temp = num % 10;
            tvList.get(tvList.size() - k - 1).setText(String.valueOf(temp));
            k++;
            num = num / 10;
        }
    }
}
