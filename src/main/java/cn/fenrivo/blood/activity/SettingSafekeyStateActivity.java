/*
 * Asks for the stored safe key before turning the lock off. Digits typed on a GridKeyboard are
 * forwarded into a GridTextviewFour code view. Once input completes, a delayed check compares the
 * entry with UserDao's stored key. All outcomes go through one Handler: a match saves the flag as
 * false and returns to SettingSafeLockKeyActivity; a miss shows the remaining tries and vibrates;
 * running out of tries or confirming the forget-key dialog wipes user data and opens
 * RegLoginActivity. Leaving through the back button keeps the flag unchanged.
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

public class SettingSafekeyStateActivity extends BaseActivity {

    private TextView mErrorText;
    private ImageView mErrorLogo;
    private UserDao mUserDao;
    private String mCurrentSelfKey;
    private VibratorUtils vibratorUtils;
    private GridKeyboard keyboard = null;
    private GridTextviewFour textviewFour;
    private Context mContext;
    /**
     * Remaining attempts. Each wrong entry lowers it by one before it is tested. Starting at 5,
     * the first miss leaves 4, which is shown in the error text, and the fifth miss reaches 0 and
     * sends message 3. A fresh activity instance starts again at 5.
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
        // The right header text is the forget-key action, and the left button acts as back.
        headerBarViewModel.setBarTitleResourceId(R.string.setting_closekey).setRightTextResourceId(R.string.forget_key);

        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                // Message 0 returns to the settings screen, and the flag is saved only on a
                // correct key, so backing out leaves the lock on.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void rightClickListener(View v) {
                // Only the confirm button has a listener, and it sends message 3 (wipe data and
                // open login). Cancel passes null.
                appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(3);
                    }
                }, null);
            }
        });
    }

    /**
     * Cancels any vibration started by a wrong entry once the screen is no longer visible. The
     * null check covers a stop before initView has run.
     */
    protected void onStop() {
        super.onStop();
        if (vibratorUtils != null) {
            vibratorUtils.Cancel();
        }
    }

    private void initView() {
        ActivitySettingSavekeyStateBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_setting_safekeystate);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        mUserDao = new UserDao(gContext);
        vibratorUtils = new VibratorUtils();
        mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
        mErrorLogo = (ImageView) findViewById(R.id.safekey_error_img);
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
    }

    @SuppressWarnings("deprecation")
    private void initActivity() {

        // The null checks make sure only one code view and one keyboard are created and added to
        // their containers.
        if (textviewFour == null) {
            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);
            textviewFour.setIMassageCotrolListenner(new GridTextviewFour.IMassageCotrolListener() {
                @Override
                public void inputStart() {
                    // Message 2 hides the previous error as soon as new input starts.
                    handler.sendEmptyMessage(2);
                }
            });
            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    // The check runs 500 ms after input completes, on the handler's thread. Every
                    // later UI change therefore goes through the same handler.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String mUserSelfKey = mUserDao.getUserSelfKey();
                            // The entry is the receiver of equals, so a null stored key simply
                            // counts as a miss.
                            if (mCurrentSelfKey.equals(mUserSelfKey)) {
                                mUserDao.saveSafeKeyState(false);
                                handler.sendEmptyMessage(0);
                            } else {
                                mCount--;
                                if (mCount <= 0) {
                                    handler.sendEmptyMessage(3);
                                } else {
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
            // Each key press is forwarded to the code view, which collects the entry and fires
            // inputComplete.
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
     * Message codes: 0 goes back to settings, 1 shows the error and clears the entry, 2 hides the
     * error, and 3 wipes the account and opens login.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(SettingSafekeyStateActivity.this, SettingSafeLockKeyActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); //Activity的跳转动画，需要在finish或者startactivity后执行
                    finish();
                    break;
                case 1:
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorLogo.setVisibility(View.VISIBLE);
                    // mCount has already been lowered by the failed check, so this shows the tries
                    // left after the miss.
                    mErrorText.setText("密码有误，您还可以尝试 " + mCount + "次");
                    vibratorUtils.Vibrate(SettingSafekeyStateActivity.this, 400);
                    // Clearing the entry lets the next attempt start from an empty code view.
                    textviewFour.clearNum();
                    break;
                case 2:
                    mErrorText.setVisibility(View.GONE);
                    mErrorLogo.setVisibility(View.GONE);
                    break;
                case 3:
                    // User data is cleared before login starts, so the login screen finds no
                    // stored account.
                    mUserDao.clearAll(true);

                    Intent loginIntent = new Intent();
                    loginIntent.setClass(mContext, RegLoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                    finish();
                    break;
                default:
                    break;
            }
        }

        ;
    };
}
