/*
 * Shows a WheelView inside a BottomView sheet. When the right button is pressed, it hands the
 * wheel's selected index to the confirm listener and then dismisses the sheet.
 */
package cn.fenrivo.blood.control;

import android.content.Context;

import java.util.List;

/**
 * 底部选择器(基于WheelView)
 * */
public class BottomSelector extends BottomView {
    private WheelView mWheelView;
    private OnConfirmListener mOnConfirmListener;
    private Context mContext;
    public BottomSelector(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init(){
        mWheelView = new WheelView(mContext);
        setContentView(mWheelView);
        // Taking over the right button replaces BottomView's default dismiss, so dismiss is called
        // here explicitly, and a null confirm listener still closes the sheet.
        setOnRightClickListener(()->{
            if(mOnConfirmListener!=null){
                mOnConfirmListener.onConfirm(mWheelView.getSelectedIndex());
            }
            dismiss();
        });//此方法public
    }

    //设置数据
    public void setData(List<String> data){
        mWheelView.setItems(data);
    }

    //作用同setOnRightClickListener
    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        mOnConfirmListener = onConfirmListener;
    }

    //值固化,调用setSelection方法不起作用
    @Override
    public void show() {
        super.show();
        mWheelView.setSelection(0);
    }

    public interface OnConfirmListener{
        void onConfirm(int index);
    }
}
