/*
 * Settings screen with two rows: one turns the safe-key lock on or off, and one opens the screen
 * for changing the key. The lock flag is read from and written to UserDao. Turning the lock on
 * only flips the flag here, with no key entry. Turning it off or changing the key is passed
 * through a Handler to SettingSafekeyStateActivity or SettingSafekeyUpdataActivity, and this
 * screen finishes. Those screens come back here with CLEAR_TOP, and onStart then relabels the
 * toggle row from the stored flag.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.fenrivo.blood.ActivitySettingSafeLockKeyBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.OperationLineLayoutX;
import cn.fenrivo.blood.dao.UserDao;

public class SettingSafeLockKeyActivity extends BaseActivity {

    private OperationLineLayoutX mKey;
    private OperationLineLayoutX mUpdataKey;
    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before clickEvent, because the listeners are attached to mKey and
        // mUpdataKey, which stay null until initView looks them up.
        initView();
        clickEvent();
    }

    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.safe_key);
    }

    public void initView() {
        userDao = new UserDao(gContext);
        ActivitySettingSafeLockKeyBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_setting_safekey);
        binding.setHeaderBarViewModel(headerBarViewModel);

        mKey = (OperationLineLayoutX) findViewById(R.id.activity_setting_safekey);
        mUpdataKey = (OperationLineLayoutX) findViewById(R.id.activity_setting_updatapassword);

        mKey.showMiddleText();
        mKey.hideRightIcon();
        mKey.hideLeftTitle();
        mUpdataKey.showMiddleText();
        mUpdataKey.hideRightIcon();
        mUpdataKey.hideLeftTitle();
    }

    public void clickEvent() {
        mKey.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (userDao != null) {
                    boolean safeKeyState = userDao.getSafeKeyState();

                    // When the lock is on, turning it off needs the key, so the state screen is
                    // opened through message 0. When it is off, enabling it just saves true and
                    // relabels the row at once.
                    if (safeKeyState) {
                        handler.sendEmptyMessage(0);
                    } else {
                        userDao.saveSafeKeyState(true);
                        mKey.setMiddleText(intToString(R.string.setting_closekey));
                    }
                }
            }
        });

        mUpdataKey.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Message 0 opens the key-verification screen and message 1 opens the key-change screen. Both
     * clear the top of the stack and finish this screen, so it is rebuilt and re-read when those
     * screens start it again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            switch (msg.what) {
                case 0:
                    intent.setClass(SettingSafeLockKeyActivity.this, SettingSafekeyStateActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Activity的跳转动画，需要在finish或者startactivity后执行
                    finish();
                    break;
                case 1:
                    intent.setClass(gContext, SettingSafekeyUpdataActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); //Activity的跳转动画，需要在finish或者startactivity后执行
                    finish();
                default:
                    break;
            }
        }

        ;
    };

    /**
     * The flag is re-read on every start, so the row label follows whatever the other screens
     * saved. For example, after the state screen saves false, the row shows the use-key text.
     */
    protected void onStart() {
        super.onStart();

        if (userDao != null) {
            boolean safeKeyState = userDao.getSafeKeyState();
            if (safeKeyState) {
                mKey.setMiddleText(intToString(R.string.setting_closekey));
            } else {
                mKey.setMiddleText(intToString(R.string.setting_usekey));
            }
        }
    }
}
