/*
 * Print confirmation screen that counts down and then closes itself with a slide-out. onCreate
 * closes NoteMainActivity and posts the first tick; the handler updates the label and reposts
 * every second until time reaches zero, then calls onBack, which the confirm button also calls.
 * The back key and the left header button do nothing.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.fenrivo.blood.ActivityNotePrintSuccessBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class NotePrintSuccessActivity extends BaseActivity {
    private ActivityNotePrintSuccessBinding binding;
    private int time = 3;
    private boolean isHandExit = false;
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!isHandExit && msg.what == 1) {
                binding.idNotePrintTime.setText(time + "秒后返回");
                time--;
                // With time starting at 3 the label shows 3, 2 and 1, and the page closes right
                // after showing 1, about two seconds after opening.
                if (time > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {//关闭页面
                    onBack();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_print_success);
        binding.setHeaderBarViewModel(headerBarViewModel);
        appManager.finishActivity(NoteMainActivity.class);
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("正在打印").setRightText("确认").leftImage.set(null);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {

            }

            @Override
            public void rightClickListener(View v) {
                onBack();
            }
        });
    }

    @Override
    public synchronized void onBackPressed() {
        return;
    }

    /**
     * 手动点击按钮返回或超时自动返回
     */
    public synchronized void onBack() {
        // Setting the flag and removing pending ticks keeps a queued tick from calling onBack a
        // second time; super.onBackPressed is used because this class's own override does nothing.
        isHandExit = true;
        handler.removeMessages(1);
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_top_to_buttom);
    }
}
