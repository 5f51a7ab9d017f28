/*
 * Six-cell digit display that fills left to right, keeping the string number equal to the digits
 * in the filled cells. setNum puts a digit in the first empty cell and appends it. At six digits
 * it calls the GridTextviewFour.IInputListener set by setInputInit, which has no null check, so
 * the listener should be set first. deleteNum empties the last filled cell and trims one
 * character, and clearNum resets everything.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 *
 * GirdTextView 自定义控件
 */
public class GridTextviewSix extends LinearLayout{

    private Context mContext;

    private TextView num_1;//输入1
    private TextView num_2;//输入2
    private TextView num_3;//输入3
    private TextView num_4;//输入4
    private TextView num_5;//输入5
    private TextView num_6;//输入6

    /**
     * Filled in the constructor from id_array in the same order, so index i is the i-th digit
     * position.
     */
    private TextView[] tv_num = {num_1, num_2, num_3, num_4, num_5, num_6};
    private int[] id_array = {R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4,
            R.id.num_5, R.id.num_6};
    private LinearLayout ll_codes;

    private GridTextviewFour.IInputListener inputListener;//接口

    private String number = "";

    private View baseView;

    public GridTextviewSix(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_grid_textview_six, this, true);
        ll_codes = (LinearLayout) findViewById(R.id.control_grid_textview_six_ll);

        for (int i = 0; i < tv_num.length; i++) {
            tv_num[i] = (TextView)baseView.findViewById(id_array[i]);
        }

    }

    /**
     * 返回输入数字信息
     */
    public String getViewInfo(){
        return number;
    }


    /**
     * 输入事件
     * @param digit 输入的数字
     */
    public void setNum(int digit){
        for (int i = 0; i < tv_num.length; i++) {
            // The first empty cell takes the digit; if all six are filled the call does nothing.
            if (tv_num[i].getText().toString().isEmpty()){
                tv_num[i].setText(new Integer(digit).toString());
                number += digit;
                if (number.length() == tv_num.length){//输入完成
                    inputListener.inputComplete();
                }
                break;
            }
        }
    }

    /**
     * 删除
     */
    public void deleteNum(){
        // Going from the end removes the latest digit, so "4821" becomes "482"; when every cell is
        // empty nothing changes.
        for (int i = tv_num.length-1; i>=0;i--) {
            if (!tv_num[i].getText().toString().isEmpty()){
                tv_num[i].setText("");
                char[] arr = number.toCharArray();
                number = String.copyValueOf(arr,0,arr.length-1);
                break;
            }
        }
    }

    /**
     * 清空输入
     */
    public void clearNum(){
        for (int i = tv_num.length-1; i>=0;i--) {
            tv_num[i].setText("");
        }
        number = "";
    }

    /**
     * Returns the same string as getViewInfo.
     */
    public String getNumber(){
        return this.number;
    }

    public void setInputInit(GridTextviewFour.IInputListener inputComplete){
        inputListener = inputComplete;
    }



}
