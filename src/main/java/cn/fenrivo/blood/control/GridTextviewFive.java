/*
 * Five-cell digit display that grows one digit at a time, with the string number mirroring the
 * filled cells in order. setNum writes into the first empty cell and appends to number. Once five
 * digits are held it calls the GridTextviewFour.IInputListener given to setInputInit, without a
 * null check, so setInputInit should come first. deleteNum clears the last filled cell and drops
 * number's last character, and clearNum empties both.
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
 * GirdTextviewFive 自定义控件
 */
public class GridTextviewFive extends LinearLayout{

    private Context mContext;

    private TextView num_1;//输入1
    private TextView num_2;//输入2
    private TextView num_3;//输入3
    private TextView num_4;//输入4
    private TextView num_5;//输入5

    /**
     * Holds nulls until the constructor looks up each cell by the matching id in id_array.
     */
    private TextView[] tv_num = {num_1, num_2, num_3, num_4, num_5};
    private int[] id_array = {R.id.grid_textview_five_num_1, R.id.grid_textview_five_num_2, R.id.grid_textview_five_num_3,
            R.id.grid_textview_five_num_4,R.id.grid_textview_five_num_5};
    private LinearLayout ll_codes;

    private GridTextviewFour.IInputListener inputListener;//接口

    /**
     * Stays in step with the cells only while they are changed through setNum, deleteNum and
     * clearNum.
     */
    private String number = "";

    private View baseView;

    public GridTextviewFive(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        baseView = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_grid_textview_five, this, true);
        ll_codes = (LinearLayout) findViewById(R.id.grid_textview_five_ll);


        for (int i = 0; i < tv_num.length; i++) {
            tv_num[i] = (TextView)baseView.findViewById(id_array[i]);
        }

    }


    /**
     * 输入事件
     * @param digit 输入的数字
     */
    public void setNum(int digit){
        // Example: after 1 and 2, cells 0 and 1 are filled, so 7 goes to cell 2 and number becomes
        // "127"; with all five cells filled the call changes nothing.
        for (int i = 0; i < tv_num.length; i++) {
            if (tv_num[i].getText().toString().length() == 0){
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
     * 返回输入数字信息
     */
    public String getViewInfo(){
        return number;
    }

    /**
     * 删除
     */
    public void deleteNum(){
        // Scans from the end so the most recent digit is removed first; with no filled cell
        // nothing happens.
        for (int i = tv_num.length-1; i>=0;i--) {
            if (tv_num[i].getText().toString().length() != 0){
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

    public String getNumber(){
        return this.number;
    }

    public void setInputInit(GridTextviewFour.IInputListener inputComplete){
        inputListener = inputComplete;
    }



}
