/*
 * Shows a confirmation page after an activity is created and, unless the user leaves first, opens
 * the blood square page automatically after a short countdown. onCreate starts the countdown by
 * sending message 1 to the handler, which updates the label and reposts itself once a second.
 * Tapping the message opens the square immediately and clears isCountingDown, so the next pending
 * message does nothing; onDestroy clears the flag and removes pending messages.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityStartActivitySuccessBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

/**
 * 发起活动成功页面
 */
public class BloodSquareStartSuccessActivity extends BaseActivity {
    private Context mContext;
    private Resources res;
    private TextView square_start_success_message;//弹出提示信息
    /**
     * Checked on every handler message; once false, the countdown stops without opening the
     * square.
     */
    private boolean isCountingDown = true;//判断倒计时的开关标记
    /**
     * Starting at 3, the labels read 3, 2, 1 one second apart. The jump happens one second after
     * "1" is shown, about 3 s after the page opens.
     */
    private int time = 3;//时间默认3s   当时间到0后，自动跳转献血广场

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartActivitySuccessBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_square_start_success);
        binder.setHeaderBarViewModel(headerBarViewModel);

        mContext = this;
        res = getResources();
        square_start_success_message = (TextView) findViewById(R.id.square_start_success_message);
        square_start_success_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before navigating so the pending delayed message does not
                // open the square a second time.
                isCountingDown = false;
                appContext.startActivity(mContext, BloodSquareActivity.class, null);
            }
        });
        // Starts the countdown at once; each message either shows the next number and reposts
        // itself or opens the square.
        handler.sendEmptyMessage(1);
    }

    /**
     * Handler 计时跳转献血广场页面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled; any other code is ignored.
            switch (msg.what) {
                case 1:
                    if (isCountingDown) {
                        // Each label stays up for a second; the message after the one showing 1
                        // opens the square.
                        if (time > 0) {
                            square_start_success_message.setText(time + "秒后跳转至献血广场");
                            time--;
                            handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
                        } else {
                            appContext.startActivity(mContext, BloodSquareActivity.class, null);
                        }
                    }
                    break;
            }


        }
    };

    @Override
    protected void onDestroy() {
        isCountingDown = false;
        // Drops any queued delayed message so none runs against the destroyed page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_success);
    }
}
