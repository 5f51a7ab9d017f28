/*
 * Plays a print progress animation, then counts down and opens NotesMainActivity at step 5.
 * MyThread raises progress in steps of 2 every 100 ms. When it is done, it posts message 1 to
 * handler with a one-second delay. Each handled message updates the text, decrements time and
 * reposts itself until time reaches zero. onDestroy sets destroyed, interrupts the thread and
 * clears queued messages, so nothing runs after the activity is gone.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySSNotesPrintBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.RoundProgress;
import cn.fenrivo.blood.control.RoundProgressText;

public class SSNotesPrintActivity extends BaseActivity {

    private LinearLayout ll_notes_print;
    private RoundProgress roundProgress;
    private RoundProgressText progressText;
    private ActivitySSNotesPrintBinding binding;
    /**
     * Shared by MyThread, which writes it, and the progress control. It starts at 0.
     */
    private int progress = 0;
    /**
     * Countdown in seconds. The handler shows it, then decrements it.
     */
    private int time = 3;

    private TextView notes_print_text;
    private TextView notes_print_message;
    private MyThread myThread;
    /**
     * Checked in handleMessage, so a message already being handled does nothing once onDestroy has
     * run.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes_print);
        binding.setHeaderBarViewModel(headerBarViewModel);

        this.ll_notes_print = (LinearLayout) findViewById(R.id.notes_print);
        this.notes_print_text = (TextView) findViewById(R.id.notes_print_text);
        this.notes_print_message = (TextView) findViewById(R.id.notes_print_message);

        initActrivity();
    }

    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_print);
    }

    /**
     * 初始化
     */
    private void initActrivity() {
        roundProgress = new RoundProgress(mContext, null);
        roundProgress.init(R.color.light_gray_medium, R.color.theme_color, 10, R.drawable.printer);
        roundProgress.setIamgeSize(100, 90);
        progressText = roundProgress.getRoundProgressText();

        ll_notes_print.addView(roundProgress);
        myThread = new MyThread();
        myThread.start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (myThread != null) {
            // Interrupting makes Thread.sleep throw, and run() then returns without posting the
            // countdown message.
            myThread.interrupt();
        }
        // A null token removes every pending callback and message, including a queued countdown
        // step.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !destroyed) {
                // The message view is used as a first-time flag: the title and text switch to the
                // completed wording only on the first message, while the view is still GONE.
                if (notes_print_message.getVisibility() == View.GONE) {
                    headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_print_complete);
                    notes_print_text.setText(res.getString(R.string.ss_notes_print_complete));
                    notes_print_message.setVisibility(View.VISIBLE);
                }
                notes_print_message.setText(time + "秒后跳转到我的献血登记卡");
                // Trace with time = 3: the shown values are 3, 2 and 1. After 1 is shown, time
                // becomes 0 and the main screen starts at once, with no further delay.
                time--;

                if (time > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    Bundle bun = new Bundle();
                    // step_num 5 tells NotesMainActivity which step to open.
                    bun.putInt("step_num", 5);
                    AppContext.getInstance().startActivity(mContext, NotesMainActivity.class, bun);
                }
            }
        }
    };

    class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop runs while progress is 100 or less. At 100 it adds 2 once more, so it runs
            // 51 times, takes about 5.1 s and last sets 102.
            while (progress <= 100) {
                progress = progress + 2;
                progressText.setProgress(progress);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Starts the countdown one second after the animation ends.
            Message message = handler.obtainMessage(1);
            handler.sendMessageDelayed(message, 1000);
        }
    }
}
