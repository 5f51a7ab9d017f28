/*
 * Shows a progress ring while printing, then counts down and leaves. MyThread raises progress by 2
 * every 150 ms while it is at most 100, then posts message 1 with a 1 s delay. The main-thread
 * handler switches to the complete state and counts time down once a second, then calls onBack.
 * onDestroy sets destroyed, interrupts the thread and drops any pending messages.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySSNotesPrintBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.RoundProgress;
import cn.fenrivo.blood.control.RoundProgressText;
import cn.fenrivo.widget.utils.ToastUtils;

public class SSNotesPrintActivity extends BaseActivity {

	//环形进度条
	private  RoundProgress roundProgress;
	//中心文字
	private RoundProgressText progressText;
	/**
	 * Written only by MyThread. The loop runs 51 times (0 to 100 before each step), ending at 102.
	 */
	private int progress = 0;
	private LinearLayout ll_notes_print;
	private TextView notes_print_text;
	private TextView notes_print_message;
	/**
	 * Countdown shown as 3, then 2, then 1. onBack runs in the same message that shows 1.
	 */
	private int time = 3;
	private ActivitySSNotesPrintBinding binding;
	private MyThread myThread;
	/**
	 * Checked by the handler so messages delivered after onDestroy do nothing.
	 */
	private boolean destroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding= DataBindingUtil.setContentView(this, R.layout.activity_notes_print);
		binding.setHeaderBarViewModel(headerBarViewModel);
		ll_notes_print = (LinearLayout) findViewById(R.id.notes_print);
		notes_print_text = (TextView) findViewById(R.id.notes_print_text);
		notes_print_message = (TextView) findViewById(R.id.notes_print_message);
		initActrivity();
	}

	@Override
	public void setHeaderBar() {
		headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_print);
		headerBarViewModel.leftImage.set(null);
	}

	@Override
	public synchronized void onBackPressed() {
		// The back key only shows a toast. Leaving goes through onBack, which calls super
		// directly.
		ToastUtils.showToast(gContext,"请等待打表机打印完",Toast.LENGTH_LONG);
	}

	public synchronized void onBack()
	{
		// Finishes NoteMainActivity, then closes this screen through the base implementation,
		// bypassing the blocked override.
		appManager.finishActivity(NoteMainActivity.class);
		super.onBackPressed();
	}

	private void initActrivity(){
		roundProgress = new RoundProgress(mContext, null);
		roundProgress.init(R.color.light_gray_medium,R.color.theme_color, 10,R.drawable.print_success_icon);
		roundProgress.setIamgeSize(120,120);
		progressText = roundProgress.getRoundProgressText();
		ll_notes_print.addView(roundProgress);
		// Started after progressText is assigned, because run uses it at once.
		myThread = new MyThread();
		myThread.start();

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		if (myThread != null) {
			myThread.interrupt();
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * Built with no Looper argument during construction, so it uses the main thread's looper.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && !destroyed) {
				// Visibility starts as GONE, so the complete state is set up only on the first
				// message.
				if (notes_print_message.getVisibility() == View.GONE) {
					headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_print_complete);
					notes_print_text.setText(res.getString(R.string.ss_notes_print_complete));
					notes_print_message.setVisibility(View.VISIBLE);
				}
				notes_print_message.setText(time + "秒后退出预填表");
				time--;
				if (time > 0) {
					Message message = handler.obtainMessage(1);
					handler.sendMessageDelayed(message, 1000);
				} else {
					onBack();
				}
			}
		}
	};

	class MyThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (progress <= 100) {
				progress =progress+2;
				progressText.setProgress(progress);
				try {
					sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// If interrupted, the thread returns without posting the countdown message.
					return;
				}
			}
			Message message = handler.obtainMessage(1);
			handler.sendMessageDelayed(message, 1000);
		}
	}
}
