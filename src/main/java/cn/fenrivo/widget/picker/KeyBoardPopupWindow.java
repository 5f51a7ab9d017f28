/*
 * Digit keypad in a full-width popup that reports each tap to an IEnterNumListener as a digit, a
 * delete or a hide request. The constructor inflates the keypad layout and finds the delete and
 * hide buttons; init then attaches one shared click listener to the ten digit keys and those two
 * buttons, and that listener maps the tapped view id back to its action.
 */
package cn.fenrivo.widget.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import cn.fenrivo.blood.R;

/**
 * @Description 通用数字键盘
 */

public class KeyBoardPopupWindow extends PopupWindow {

    private Context mContext;
    private View baseView;
    private ImageButton RL_delete;
    private ImageButton hide_keyboard;
    /**
     * Holds this, so the anonymous click listener can dismiss the window.
     */
    private KeyBoardPopupWindow instance;

    public KeyBoardPopupWindow(Context context) {
        super(context);
        mContext = context;
        instance = this;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(false);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        setBackgroundDrawable(new BitmapDrawable());
        baseView = mLayoutInflater.inflate(R.layout.popwindow_keyboard, null);
        setContentView(baseView);
        RL_delete = (ImageButton) baseView.findViewById(R.id.rly_del_num);
        hide_keyboard = (ImageButton) baseView.findViewById(R.id.hide_keyboard);
        // Field initializers such as num_code_array and onClickListener run right after super and
        // before this body, so init already sees them set.
        init();
    }

    /**
     * The array index is the digit reported: a tap on num_code_7, at index 7, calls getNumber(7),
     * so the ids must stay in order 0 to 9.
     */
    private int[] num_code_array = {
            R.id.num_code_0
            , R.id.num_code_1
            , R.id.num_code_2
            , R.id.num_code_3
            , R.id.num_code_4
            , R.id.num_code_5
            , R.id.num_code_6
            , R.id.num_code_7
            , R.id.num_code_8
            , R.id.num_code_9

    };

    /**
    *
    * <p>Description: PopWindow显示的位置，gravity为底部时调整软键盘模式
    * <p>参数：parent:
    * <p>参数：gravity:
    * <p>参数：x:
    * <p>参数：y:
    */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only a gravity exactly equal to Gravity.BOTTOM sets adjust-resize, and it does so before
        // update and the super call.
        if (gravity == Gravity.BOTTOM) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        update();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void init(){

        for (int i = 0;i<num_code_array.length;i++){
            baseView.findViewById(num_code_array[i]).setOnClickListener(onClickListener);
        }
        RL_delete.setOnClickListener(onClickListener);
        hide_keyboard.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Without a listener every tap is ignored, including the hide button, which then does
            // not dismiss.
            if(enterlistener!=null){
                if(id == RL_delete.getId()){
                    enterlistener.deleteNum();
                }else if(id == hide_keyboard.getId()){
                    // The window closes first, then the listener is told.
                    instance.dismiss();
                    enterlistener.hideKeyboard();
                }else {
                    // Linear search over the digit ids; an id not in the array matches no branch
                    // and is ignored.
                    for (int i = 0;i<num_code_array.length;i++){
                        if(num_code_array[i] == id){
                            enterlistener.getNumber(i);
                            break;
                        }
                    }
                }
            }
        }
    };

    private IEnterNumListener enterlistener;

    public void setEnterNumListener(IEnterNumListener l) {
        enterlistener = l;
    }


    public interface IEnterNumListener {

        void getNumber(int number);

        void deleteNum();

        void hideKeyboard();

    }

}
