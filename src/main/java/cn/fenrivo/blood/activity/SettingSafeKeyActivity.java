/*
 * Sets the key in two passes on a grid keypad. The first full entry is stored by UserDao as a
 * pending key, and the prompt asks for it again. A matching second entry saves the key, marks the
 * key as set, clears the pending value and opens SettingSafeLockKeyActivity. A mismatch shows an
 * error and keeps the pending key. onStart clears the pending key, so reopening the screen
 * restarts from the first pass.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySettingSafeKeyBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;

/**
 * 安全码设置页
 */

public class SettingSafeKeyActivity extends BaseActivity {

    private TextView mText, mTextError, mTextl, TextView=null;
    private LinearLayout ll_codes, ll_keyboard;
    private GridKeyboard keyboard = null;
    private GridTextviewFour textviewFour;
    private UserDao userDao;
    private String mCurrentSelfKey;
    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs after onCreate, so userDao from initView already exists here.
        userDao.saveUserSelfCurrentKey("");//清空上次输入的安全码

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingSafeKeyBinding binding= DataBindingUtil.setContentView(this,R.layout.activity_safekey_setkey);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initView();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.setsafe_key);
    }

    private void initView() {
        // Created here because onStart, which runs next, uses userDao.
        userDao = new UserDao(gContext);
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
        mText = (TextView) findViewById(R.id.txtWarning);
        mTextl = (TextView) findViewById(R.id.txtWarning1);
        mTextError = (TextView) findViewById(R.id.safekey_error_tv);

        mText.setText("请输入安全码");
        mTextl.setText("时刻保护您的隐私安全");
    }

    private void initActivity() {
        if (textviewFour == null) {

            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);

            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String userSafekey = userDao.getUserSelfCurrentKey();

                            // An empty pending key marks the first pass. The entry is stored as
                            // pending, and message 0 asks for it again.
                            if (userSafekey.equals("")) {
                                userDao.saveUserSelfCurrentKey(mCurrentSelfKey);//将输入的安全码保存到本地
                                handler.sendEmptyMessage(0);

                            } else {
                                // On a mismatch the pending key stays, so the next entry is again
                                // compared with the first one. For example, 1234 then 1243 shows
                                // the error, and 1234 after that succeeds.
                                if (userSafekey.equals(mCurrentSelfKey)) {
                                    // The pending key is cleared before the final key is saved, so
                                    // a later visit starts from the first pass.
                                    userDao.saveUserSelfCurrentKey("");

                                    // 设置本地状态：安全码设置
                                    userDao.saveSafeKeyState(true);//设置安全码状态：已设置
                                    userDao.saveUserSelfKey(mCurrentSelfKey);

                                    // 两次输入一致，跳转到下一页
                                    handler.sendEmptyMessage(1);
                                } else {
                                    // 两次输入不一致
                                    handler.sendEmptyMessage(2);
                                }
                            }
                        }
                    }, 500);
                }
            });
            ll_codes.addView(textviewFour);
        }
        if (keyboard == null) {

            keyboard = new GridKeyboard(mContext, null);
            keyboard.setEnterNumListener(new GridKeyboard.IEnterNumListener() {
                @Override
                public void getNumber(int number) {
                    if (keyboard != null) {
                        textviewFour.setNum(number);
                    }
                }

                @Override
                public void deleteNum() {
                    textviewFour.deleteNum();
                }
            });
            ll_keyboard.addView(keyboard);
        }
    }

    /**
     * Message 0 prompts re-entry, message 1 moves on to SettingSafeLockKeyActivity, and message 2
     * shows the mismatch error; each of 0 and 2 empties the grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mText.setText(intToString(R.string.safe_resetkey));
                    mTextl.setText("");
                    textviewFour.clearNum();
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setClass(mContext, SettingSafeLockKeyActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // This screen is finished after the next one starts, so back from
                    // SettingSafeLockKeyActivity does not return here.
                    finish();
                    break;
                case 2:
                    mTextError.setVisibility(View.VISIBLE);
                    mTextError.setText(intToString(R.string.safe_noticedifferent));
                    textviewFour.clearNum();
                    break;
                default:
                    break;
            }
        }
    };
}
