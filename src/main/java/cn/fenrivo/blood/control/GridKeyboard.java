/*
 * Digit keypad that inflates ten digit keys and a delete key and sends every click through one
 * shared OnClickListener to an optional IEnterNumListener. The delete key calls deleteNum. A digit
 * key calls getNumber with its index in num_code_array, which the id order makes its digit. Clicks
 * made before setEnterNumListener, or after it is given null, are dropped.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * 数字键盘自定义控件
 */
public class GridKeyboard extends LinearLayout{

    private Context mContext;

    private TextView num_code_0;//键盘0
    private TextView num_code_1;//键盘1
    private TextView num_code_2;//键盘2
    private TextView num_code_3;//键盘3
    private TextView num_code_4;//键盘4
    private TextView num_code_5;//键盘5
    private TextView num_code_6;//键盘6
    private TextView num_code_7;//键盘7
    private TextView num_code_8;//键盘8
    private TextView num_code_9;//键盘9
    private RelativeLayout RL_delete;//删除键

    private IEnterNumListener enterlistener;
    /**
     * Starts as ten nulls, since the fields it copies are unset at this point; the constructor
     * fills each slot from num_code_array, and the num_code_ fields themselves stay unassigned.
     */
    private TextView[] tv_num_code = {num_code_0, num_code_1, num_code_2, num_code_3, num_code_4,
            num_code_5, num_code_6, num_code_7, num_code_8, num_code_9};
    /**
     * Order matters: index i is the value reported for the key with id num_code_array[i], so
     * R.id.num_code_7 reports 7.
     */
    private int[] num_code_array = {R.id.num_code_0, R.id.num_code_1, R.id.num_code_2,
            R.id.num_code_3, R.id.num_code_4,R.id.num_code_5,
            R.id.num_code_6, R.id.num_code_7,R.id.num_code_8, R.id.num_code_9
    };

    private View baseView;

    private View.OnClickListener onClickListener;

    public GridKeyboard(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_grid_keyboard, this, true);
        RL_delete = (RelativeLayout) findViewById(R.id.rly_del_num);
        // Built before the loop below so that each key receives a non-null listener.
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId()==RL_delete.getId()){//删除键
                    if (enterlistener != null){
                        enterlistener.deleteNum();
                    }
                }else {

                    // A matching id sends its index, so a click on R.id.num_code_3 sends
                    // getNumber(3); an id that is not in the list does nothing.
                    for (int i = 0; i < num_code_array.length; i++) {
                        if (v.getId() == num_code_array[i] ){
                            if (enterlistener != null){
                                enterlistener.getNumber(i);
                            }
                        }
                    }
                }
            }
        };

        for (int i = 0; i < tv_num_code.length; i++) {
            tv_num_code[i] = (TextView)baseView.findViewById(num_code_array[i]);
            tv_num_code[i].setOnClickListener(onClickListener);
        }
        RL_delete.setOnClickListener(onClickListener);
    }


    public void setEnterNumListener(IEnterNumListener l){
        enterlistener = l;
    }

    /**
     * Key callbacks. getNumber receives a single digit from 0 to 9.
     */
    public interface IEnterNumListener{
        public void getNumber(int digit);
        public void deleteNum();
    }
}
