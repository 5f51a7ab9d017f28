/*
 * Changes the safe key in two phases on one code-entry screen, reusing the lock-state layout and
 * its binding. While isFirstTime is true, the entry is checked against the stored key, with five
 * tries before the account is wiped. A match switches the screen to the new-key phase. There, the
 * first acceptable entry is kept in UserDao as a pending key and the user is asked to repeat it. A
 * matching repeat is saved as the new key and returns to SettingSafeLockKeyActivity. All outcomes
 * go through one Handler, the same way as in the verification screen.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySettingSavekeyStateBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.VibratorUtils;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class SettingSafekeyUpdataActivity extends BaseActivity {

    private TextView mTitle;
    private TextView mErrorText;
    private ImageView mErrorLogo;
    private UserDao mUserDao;
    private String mCurrentSelfKey;
    private VibratorUtils vibratorUtils;
    private GridKeyboard keyboard = null;
    private GridTextviewFour textviewFour;
    private Context mContext;
    /**
     * True while the old key is being verified. Message 0 sets it to false, and it never goes back
     * to true in this instance.
     */
    private boolean isFirstTime = true;
    /**
     * Old-key tries left, counted the same way as in the verification screen: the fifth miss
     * reaches 0 and wipes the account.
     */
    private int mCount = 5;
    private LinearLayout ll_codes;
    private LinearLayout ll_keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initActivity();
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.setting_updata_password).setRightTextResourceId(R.string.forget_key);

        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                // Message 4 returns to settings without saving anything.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void rightClickListener(View v) {
                appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(3);
                    }
                }, null);
            }
        });
    }

    
    protected void onStart() {
        super.onStart();
        // The pending new key is reset on every start. Leaving and coming back during the new-key
        // phase therefore restarts the confirmation, while the title keeps the new-key prompt.
        mUserDao.saveUserSelfCurrentKey("");
        if (!isFirstTime) mTitle.setText(intToString(R.string.safe_newkey));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // vibratorUtils is created in initView during onCreate, so it exists before any onStop.
        vibratorUtils.Cancel();
    }

    private void initView() {
        ActivitySettingSavekeyStateBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_setting_safekeystate);
        binding.setHeaderBarViewModel(headerBarViewModel);

        mContext = this;
        mUserDao = new UserDao(gContext);
        vibratorUtils = new VibratorUtils();
        mTitle = (TextView) findViewById(R.id.txtWarning);
        mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
        mErrorLogo = (ImageView) findViewById(R.id.safekey_error_img);
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);

        // The screen opens on the old-key prompt, which matches the initial value of isFirstTime.
        mTitle.setText(intToString(R.string.safe_oldkey));
    }

    @SuppressWarnings("deprecation")
    private void initActivity() {
        if (textviewFour == null) {
            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);
            textviewFour.setIMassageCotrolListenner(new GridTextviewFour.IMassageCotrolListener() {
                @Override
                public void inputStart() {
                    handler.sendEmptyMessage(2);
                }
            });
            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String mUserSelfKey = mUserDao.getUserSelfKey();
                            // This holds the pending first entry of the new key. It is an empty
                            // string when none has been accepted, including right after onStart.
                            String userSelfCurrentKey = mUserDao.getUserSelfCurrentKey();

                            if (isFirstTime) {
                                if (mCurrentSelfKey.equals(mUserSelfKey)) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    mCount--;
                                    // The text is set before the error is made visible by message
                                    // 1. At 0 tries, message 3 leaves the screen instead.
                                    mErrorText.setText("密码有误，您还可以尝试 " + mCount + "次");
                                    if (mCount <= 0) {
                                        handler.sendEmptyMessage(3);
                                    } else {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            } else {
                                // The branches are checked in this order. Reusing the old key as
                                // the first new entry is rejected with the notice text, so a
                                // pending key never equals the old key.
                                if (mUserSelfKey.equals(mCurrentSelfKey) && userSelfCurrentKey.equals("")) {
                                    mErrorText.setText(intToString(R.string.safe_notice));
                                    handler.sendEmptyMessage(1);
                                } else if (userSelfCurrentKey.equals(mCurrentSelfKey)) {
                                    mUserDao.saveUserSelfKey(mCurrentSelfKey);
                                    handler.sendEmptyMessage(4);
                                } else if (userSelfCurrentKey.equals("")) {
                                    mUserDao.saveUserSelfCurrentKey(mCurrentSelfKey);
                                    textviewFour.clearNum();
                                    mTitle.setText(intToString(R.string.safe_newkeyagain));
                                } else {
                                    mErrorText.setText(intToString(R.string.safe_newnotice));
                                    handler.sendEmptyMessage(1);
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
                    if (keyboard != null)
                        textviewFour.setNum(number);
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
     * Message codes: 0 enters the new-key phase, 1 vibrates, shows the error and clears the entry,
     * 2 hides the error, 3 wipes the account and opens login, and 4 returns to settings.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    mTitle.setText(intToString(R.string.safe_newkey));
                    textviewFour.clearNum();
                    // From now on, every completed entry takes the new-key branches in the delayed
                    // check.
                    isFirstTime = false;
                    break;
                case 1:
                    vibratorUtils.Vibrate(SettingSafekeyUpdataActivity.this, 400);
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorLogo.setVisibility(View.VISIBLE);
                    textviewFour.clearNum();
                    break;
                case 2:
                    mErrorText.setVisibility(View.GONE);
                    mErrorLogo.setVisibility(View.GONE);
                    break;
                case 3:
                    mUserDao.clearAll(true);

                    Intent intent = new Intent();
                    intent.setClass(mContext, RegLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                case 4:
                    Intent intentK = new Intent();
                    intentK.setClass(gContext, SettingSafeLockKeyActivity.class);
                    intentK.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentK);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); //Activity的跳转动画，需要在finish或者startactivity后执行

                    finish();
                    break;
                default:
                    break;
            }
        }

        ;
    };
}
