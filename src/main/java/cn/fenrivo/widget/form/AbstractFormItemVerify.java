/*
 * A form item for a verification code: an input field plus a send button with a 60-second
 * countdown. getView inflates the field and button; BaseFormItem.setContainer is what adds that
 * view to the body. initEditText must run after getView to bind the phone-number field and the
 * button click. A click with a phone number that matches the phone regex starts the countdown and
 * calls the subclass's sendCode. A Handler reposts message 1 every second to tick the countdown.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.RegexModel;

public abstract class AbstractFormItemVerify extends BaseFormItem {
    protected LayoutInflater inflater  = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    protected LinearLayout   bodyView;
    protected Context        mContext;

    protected View       viewFormVerify;
    protected EditText   et_verify;
    protected Button     btn_send;
    protected EditText   et_cellNumber;

    /**
     * Seconds left in the countdown; reset to 60 on each accepted send.
     */
    protected int time = 60;

    /**
     * Created without an explicit looper, so it runs on the constructing thread's looper, which
     * lets handleMessage update the button.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The decrement comes first, so the label shows 59 one second after the click.
                    // The message that reaches 0 switches the label to 重新发送 and re-enables the
                    // button.
                    time--;
                    btn_send.setText(time + "秒");
                    if (time > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                        btn_send.setEnabled(false);
                    } else {
                        btn_send.setText("重新发送");
                        btn_send.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    public AbstractFormItemVerify(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        bodyView = getViewBody();
    }

    @Override
    public View getView() {
        // Inflated with no parent, so layout params on that layout's root are not applied until
        // the view is added to a container.
        viewFormVerify = inflater.inflate(R.layout.control_form_verify, null);
        et_verify = (EditText) viewFormVerify.findViewById(R.id.control_form_verify_EditText);
        btn_send = (Button) viewFormVerify.findViewById(R.id.control_form_verify_button);
        return viewFormVerify;
    }

    /**
     * 获取验证码
     */
    public String getViewInfo() {

        return et_verify.getText().toString();
    }

    /**
     * Must run after getView, because et_verify and btn_send stay null until then.
     */
    public void initEditText(String placehoder, final EditText cellNumber) {
        et_cellNumber = cellNumber;
        et_verify.setHint(placehoder);
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isPass = true;
                // An invalid phone number puts an error on that field, and neither the countdown
                // nor sendCode starts.
                if (!RegexModel.checkEditText(cellNumber, RegexModel.REG_TELE_PHONE)) {
                    cellNumber.setError(getResources().getString(R.string.error_tell_num));
                    isPass = false;
                }
                if (isPass) {
                    time = 60;
                    // Disabled before the first tick so the button cannot be pressed again during
                    // the first second.
                    btn_send.setEnabled(false);
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                    sendCode();
                }
            }

        });
    }

    /**
     * Called once per accepted click, right after the countdown is scheduled.
     */
    protected abstract void sendCode();

    public void setText(String text) {
        et_verify.setText(text);
    }

    public EditText getEditText() {
        return et_verify;
    }
}
