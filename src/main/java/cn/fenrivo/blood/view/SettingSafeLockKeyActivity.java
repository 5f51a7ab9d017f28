/*
 * Screen for an existing safe key with two rows: one switches the key on or off and one changes
 * it. With the key on, the switch row hands off to SettingSafekeyStateActivity. With the key off,
 * the switch row turns it back on directly and updates its label. The change row opens
 * SettingSafekeyUpdataActivity. Both hand-offs go through the handler and finish this activity.
 * onStart sets the switch label from the stored state each time the screen becomes visible.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.fenrivo.blood.ActivitySettingSafeLockKeyBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.OperationLineLayoutX;
import cn.fenrivo.blood.dao.UserDao;

public class SettingSafeLockKeyActivity extends BaseActivity {

    private OperationLineLayoutX mKey, mUpdataKey;

    private UserDao userDao;

    /**
     * Each case starts its target with CLEAR_TOP and a slide transition, then finishes this screen
     * so going back skips it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent loginIntent = new Intent();
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            switch (msg.what) {
                case 0:
                    loginIntent.setClass(SettingSafeLockKeyActivity.this, SettingSafekeyStateActivity.class);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;
                case 1:
                    loginIntent.setClass(gContext, SettingSafekeyUpdataActivity.class);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets the content view and assigns userDao, so it must run before clickEvent
        // attaches listeners to the views it finds.
        initView();
        clickEvent();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.safe_key);
    }

    public void initView() {
        userDao = new UserDao();
        ActivitySettingSafeLockKeyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_safekey);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mKey = (OperationLineLayoutX) findViewById(R.id.activity_setting_safekey);
        mUpdataKey = (OperationLineLayoutX) findViewById(R.id.activity_setting_updatapassword);
        // Both rows show only their middle text, with the right icon and left title hidden.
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
                    boolean safeKeyState = userDao.getSafeKeyState(gContext);
                    // Turning the key off goes through SettingSafekeyStateActivity, while turning
                    // it back on needs no extra screen and just updates the label.
                    if (safeKeyState) {
                        handler.sendEmptyMessage(0);
                    } else {
                        userDao.saveSafeKeyState(gContext, true);
                        mKey.setMiddleText(intToString(R.string.setting_closekey));
                    }
                }
            }
        });
        mUpdataKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change-key path does not check the current state first.
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate has assigned userDao, so the label reflects the stored state
        // whenever the screen is shown again.
        if (userDao != null) {
            boolean safeKeyState = userDao.getSafeKeyState(gContext);
            if (safeKeyState) {
                mKey.setMiddleText(intToString(R.string.setting_closekey));
            } else {
                mKey.setMiddleText(intToString(R.string.setting_usekey));
            }
        }
    }
}
