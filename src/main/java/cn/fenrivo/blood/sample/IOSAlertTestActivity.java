/*
 * Demonstrates AlertView dialog styles: each public method taking a View builds and shows one
 * Alert or ActionSheet variant. That signature is the one an android:onClick attribute needs. Two
 * dialogs built once in onCreate are shown again on each call instead of being rebuilt. Every
 * dialog reports clicks to this activity as its listener, and onItemClick first hides the soft
 * keyboard and resets the extension dialog's margin, then toasts the position. onKeyDown lets Back
 * close the prebuilt plain alert rather than leave the activity.
 */
package cn.fenrivo.blood.sample;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.R;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

public class IOSAlertTestActivity extends Activity implements OnItemClickListener {

    private EditText etName;
    private InputMethodManager imm;
    private AlertView mAlertViewExt;//窗口拓展例子
    private AlertView mAlertView;  //窗口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_activity_iosalert);
        // The arguments, in order, are title, message, cancel label, highlighted buttons, other
        // buttons, context, style and listener. This plain alert has a single highlighted button
        // and no other buttons.
        mAlertView = new AlertView("\u6807\u9898", "\u5185\u5bb9", "\u53d6\u6d88", new String[]{"\u786e\u5b9a"},
                null, this, AlertView.Style.Alert, this).setCancelable(true);
        // The EditText is created in code so it can go into the extension dialog, and
        // closeKeyboard later takes its window token.
        etName = new EditText(this);
        // This dialog has no message and one other button; addExtView places etName inside the
        // dialog body.
        mAlertViewExt = new AlertView("\u6807\u9898", null, "\u53d6\u6d88", null, new String[]{"\u786e\u5b9a"},
                this, AlertView.Style.Alert, this).addExtView(etName);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }


    ///////////////////////////////////////////////////////////////
    //列表框风格01
    public void alertShow1(View view) {
       mAlertView.show();
    }

    //列表框风格02
    public void alertShow2(View view) {
        // This variant is built anew on every call and has no cancel label.
        AlertView alertView = new AlertView("\u6807\u9898", "\u5185\u5bb9", null, new String[]{"\u786e\u5b9a"},
                null, this, AlertView.Style.Alert, this);
        alertView.show();
    }

    //列表框风格03
    public void alertShow3(View view) {
        // Title, message and cancel are all null, with three highlighted and twelve other buttons,
        // which shows how a long button list lays out in Alert style.
        AlertView alertView = new AlertView(null, null, null,
                new String[]{"\u9ad8\u4eae\u6309\u94ae1","\u9ad8\u4eae\u6309\u94ae2","\u9ad8\u4eae\u6309\u94ae3"},
                new String[]{"\u5176\u4ed6\u6309\u94ae1","\u5176\u4ed6\u6309\u94ae2","\u5176\u4ed6\u6309\u94ae3","\u5176\u4ed6\u6309\u94ae4","\u5176\u4ed6\u6309\u94ae5","\u5176\u4ed6\u6309\u94ae6",
                        "\u5176\u4ed6\u6309\u94ae7","\u5176\u4ed6\u6309\u94ae8","\u5176\u4ed6\u6309\u94ae9","\u5176\u4ed6\u6309\u94ae10","\u5176\u4ed6\u6309\u94ae11","\u5176\u4ed6\u6309\u94ae12"} , this, AlertView.Style.Alert, this);
        alertView.show();
    }

    //列表框风格04
    public void alertShow4(View view) {
        // This ActionSheet has a cancel label, one highlighted button and three other buttons.
        AlertView alertView = new AlertView("\u6807\u9898", null, "\u53d6\u6d88",
                new String[]{"\u9ad8\u4eae\u6309\u94ae1"}, new String[]{"\u5176\u4ed6\u6309\u94ae1", "\u5176\u4ed6\u6309\u94ae2","\u5176\u4ed6\u6309\u94ae3"},
                this, AlertView.Style.ActionSheet,this);
        alertView.show();
    }

    //列表框风格05
    public void alertShow5(View view) {
        // This dialog offers only the cancel button, and setCancelable(true) is applied to it.
        AlertView alertView = new AlertView("\u6807\u9898", "\u5185\u5bb9", "\u53d6\u6d88",
                null, null, this, AlertView.Style.ActionSheet,this).setCancelable(true);
        alertView.show();
    }

    //列表框风格06
    public void alertShow6(View view) {
        // This ActionSheet has a title, a cancel label and two other buttons.
        AlertView alertView = new AlertView("\u4e0a\u4f20\u5934\u50cf",null, "\u53d6\u6d88",
                null, new String[]{"\u62cd\u7167", "\u4ece\u76f8\u518c\u4e2d\u9009\u62e9"},
                this, AlertView.Style.ActionSheet,this);
        alertView.show();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //显示扩展布局的窗口
    public void alertShowExt(View view) {
        // It shows the same instance each time, so the EditText keeps whatever was typed last.
        mAlertViewExt.show();
    }

    //收起键盘
    private void closeKeyboard() {
        // Flag 0 hides the keyboard with no extra conditions; the request targets the window that
        // etName is attached to.
        imm.hideSoftInputFromWindow(etName.getWindowToken(),0); //隐藏键盘
        // After the keyboard is hidden, the extension dialog's bottom margin goes back to 0.
        mAlertViewExt.setMarginBottom(0);
    }


    //窗口点击事件
    @Override
    public void onItemClick(Object o,int position) {
        // This runs for clicks from every dialog, since they all share this listener, including
        // those without the EditText.
        closeKeyboard();
        // position is the index that AlertView reports for the pressed button.
        Toast.makeText(this,"\u70b9\u51fb\u4e86\u7b2c"+position+"\u4e2a",Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit;
        // Only a first Back press, with repeat count 0, made while mAlertView is showing closes it
        // and skips super, so the activity stays. Every other key, and Back while that alert is
        // hidden, follows the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && mAlertView != null && mAlertView.isShowing()){
            mAlertView.dismiss();
            isExit = false;
        }else {
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }
}
