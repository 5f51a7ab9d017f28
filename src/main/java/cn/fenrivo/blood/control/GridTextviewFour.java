/*
 * Four-cell code entry inflated through data binding, with value holding the typed digits and the
 * cells showing them. setNum writes into the cell at index value.length(). It shows a mask instead
 * of the digit once setIsPass(true) has been called, and calls inputComplete when the fourth digit
 * arrives. deleteNum and clearNum shrink value and clear cells together. inputStart fires whenever
 * a digit lands in an empty first cell.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.InputGridFourBinding;
import cn.fenrivo.blood.R;

/**
 * 4位验证码输入控件
 * 公有的 ObservableField<ResultState> obsInputState 表示输入状态, 初始为 ResultState.INPUT_NOMAL
 */

public class GridTextviewFour extends LinearLayout{

    public enum ResultState{INPUT_NOMAL, INPUT_EDIT,INPUT_ERROR}
    public ObservableField<ResultState> obsInputState = new ObservableField <ResultState>(ResultState.INPUT_NOMAL);
    /**
     * Once true it stays true, because setIsPass ignores false; digits shown before it was set
     * stay visible.
     */
    private boolean isPass = false;
    private Context mContext;
    private TextView num_1;//输入1
    private TextView num_2;//输入2
    private TextView num_3;//输入3
    private TextView num_4;//输入4
    private TextView[] tv_num;
    private View baseView;
    private IInputListener inputListener;//输入完成的接口
    /**
     * Holds the real digits even when the cells are masked, so getViewInfo returns them.
     */
    private StringBuilder value;

    private InputGridFourBinding binding;
    private IMassageCotrolListener massageCotrolListener;//开始输入的监听

    public GridTextviewFour(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.control_grid_textview_four,
                this,
                true
        );

        // Hands this view to the layout's binding variable so the layout's expressions can reach
        // it.
        binding.setView(this);

        num_1 = binding.gridTextviewFourNum1;
        num_2 = binding.gridTextviewFourNum2;
        num_3 = binding.gridTextviewFourNum3;
        num_4 = binding.gridTextviewFourNum4;

        tv_num = new TextView[]{num_1, num_2, num_3, num_4};

        value = new StringBuilder();
    }

    public void setIsPass(boolean isPass){
        if(isPass ){
            this.isPass = true;
        }

    }

    /**
     * 输入事件
     * @param digit 输入的数字
     */
    public void setNum(int digit){
        // At four digits further calls write nothing, but the inputStart check below still runs.
        if(value.length()<tv_num.length){
            if(isPass){
                tv_num[value.length()].setText("\u25cf");
            }else{
                tv_num[value.length()].setText(""+digit);
            }
            value.append(""+digit);
            if (value.length() == tv_num.length && inputListener!=null){//输入完成
                inputListener.inputComplete();
            }

        }

        // True only when exactly the first cell holds text, so entering 5 on an empty field fires
        // inputStart and the next digit does not.
        if(massageCotrolListener!=null&&!tv_num[0].getText().toString().equals("")&& tv_num[1].getText().toString().equals("")){
            massageCotrolListener.inputStart();
        }

    }

    /**
     * 返回输入数字信息
     */
    public String getViewInfo(){
        return value.toString();
    }

    /**
     * 删除
     */
    public void deleteNum(){
        if(value.length()>0){
            value.deleteCharAt(value.length()-1);
            // After the removal value.length() is the index of the cell holding that digit, so
            // "123" becomes "12" and cell 2 is cleared.
            if(!"".equals(tv_num[value.length()].getText().toString())){
                tv_num[value.length()].setText("");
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
        value.setLength(0);
    }


    public void setInputInit(IInputListener inputComplete){
        inputListener = inputComplete;
    }

    public void setIMassageCotrolListenner(IMassageCotrolListener massageCotrolListener){
        this.massageCotrolListener =massageCotrolListener;
    }

    /**输入验证码的接口*/
    public interface IInputListener{
        public void inputComplete();
    }
    /**输入时显示状态的接口*/
    public interface IMassageCotrolListener{
        public void inputStart();
    }



}
