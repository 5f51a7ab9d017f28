/*
 * Shows a countdown after an activity is started and then opens the blood square screen, either
 * when the countdown reaches zero or when the message is tapped. onCreate starts a self-reposting
 * Handler message. flag is cleared by the tap or by onDestroy, which stops the chain from opening
 * the square a second time.
 */
package cn.fenrivo.blood.view;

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

public class BloodSquareStartSuccessActivity extends BaseActivity {

    private Context mContext;

    private Resources res;

    private TextView square_start_success_message;

    /**
     * Cleared when the user taps through or the screen is destroyed; the handler then ignores any
     * message still queued.
     */
    private boolean flag = true;

    /**
     * Starting from 3, the screen shows 3, 2 and 1 one second apart. One second after showing 1,
     * the square opens, about 3 s after start.
     */
    private int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartActivitySuccessBinding starteActivitySuccessBinding = (ActivityStartActivitySuccessBinding) DataBindingUtil.setContentView(this,R.layout.activity_square_start_success);
        starteActivitySuccessBinding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        res = getResources();
        square_start_success_message = (TextView) findViewById(R.id.square_start_success_message);
        square_start_success_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                appContext.startActivity(mContext,BloodSquareActivity.class,null);
            }
        });
        // Starts the countdown at once; each handled message reposts itself one second later until
        // time reaches 0.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        flag = false;
        // Removes pending countdown messages so that none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_success);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1 && flag ){
                if(time > 0){
                    square_start_success_message.setText(time+"秒后跳转至献血广场");
                    time--;
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message,1000);
                }
                else{
                    appContext.startActivity(mContext,BloodSquareActivity.class,null);
                }
            }
        }
    };
}
