/*
 * Changes the safe-key in two phases that share the same password box and keyboard. The
 * isFirstTime flag selects the phase. First the old key is checked against UserDao with five
 * attempts; running out wipes user data and opens login. After a match, message 0 switches to the
 * new-key phase. In that phase the first entry is stored as a pending key, and a second entry that
 * matches it replaces the saved key. The screen then returns to the lock settings screen. UI
 * changes go through the handler's message codes 0 to 4.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySettingSavekeyStateBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.VibratorUtils;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class SettingSafekeyUpdataActivity extends BaseActivity {
    /**
     * True while the old key is being verified; only message 0 sets it false, after which entries
     * are treated as the new key and its confirmation.
     */
    private boolean isFirstTime = true;
    private LinearLayout ll_codes;
    private TextView mTitle;
    private LinearLayout ll_keyboard;
    private GridKeyboard keyboard = null;
    private UserDao mUserDao;
    private Context mContext;
    private GridTextviewFour textviewFour;
    private String mCurrentSelfKey;
    private TextView mErrorText;
    private ImageView mErrorLogo;
    private VibratorUtils vibratorUtils;
    /**
     * Wrong old-key attempts left; only the first phase spends it.
     */
    private int mCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.setting_updata_password).setRightTextResourceId(R.string.forget_key);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                // The back arrow leaves through message 4 without saving anything; a new key is
                // stored only after a matching confirmation.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void rightClickListener(View v) {
                appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the dialog sends message 3, which wipes user data and opens
                        // login.
                        handler.sendEmptyMessage(3);
                    }
                }, null);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start clears the pending first entry of the new key, so an unfinished confirmation
        // restarts; once the old key is verified, the title goes back to asking for the new key.
        mUserDao.saveUserSelfCurrentKey(gContext, "");
        if (!isFirstTime) mTitle.setText(intToString(R.string.safe_newkey));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any error vibration still running when the screen leaves view.
        vibratorUtils.Cancel();
    }

    private void initView() {
        ActivitySettingSavekeyStateBinding databing = DataBindingUtil.setContentView(this, R.layout.activity_setting_safekeystate);
        databing.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        mUserDao = new UserDao();
        vibratorUtils = new VibratorUtils();
        mTitle = (TextView) findViewById(R.id.txtWarning);
        mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
        mErrorLogo = (ImageView) findViewById(R.id.safekey_error_img);
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
        // The screen opens in the old-key phase.
        mTitle.setText(intToString(R.string.safe_oldkey));
    }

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
                        @Override
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String mUserSelfKey = mUserDao.getUserSelfKey(gContext);
                            // mUserSelfKey is the saved key; UserSelfCurrentKey is the pending
                            // first entry of the new key, empty until one is recorded.
                            String UserSelfCurrentKey = mUserDao.getUserSelfCurrentKey(gContext);
                            if (isFirstTime) {
                                if (mCurrentSelfKey.equals(mUserSelfKey)) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    // Starting at 5, the fifth miss reaches 0 and message 3 wipes
                                    // user data. The retry text is set here, and message 1 only
                                    // makes it visible.
                                    mCount--;
                                    mErrorText.setText("密码有误，您还可以尝试 " + mCount + "次");
                                    if (mCount <= 0) handler.sendEmptyMessage(3);
                                    else handler.sendEmptyMessage(1);
                                }
                            } else {

                                // Branches are tested in order. Example with saved key 1234:
                                // entering 1234 while nothing is pending is refused with
                                // safe_notice. Entering 5678 falls to the third branch and becomes
                                // pending. Entering 5678 again matches it, so it is saved and the
                                // screen leaves via message 4. Entering 9999 instead hits the last
                                // branch, shows safe_newnotice and keeps 5678 pending.
                                if (mUserSelfKey.equals(mCurrentSelfKey) && UserSelfCurrentKey.equals("")) {
                                    mErrorText.setText(intToString(R.string.safe_notice));
                                    handler.sendEmptyMessage(1);
                                } else if (UserSelfCurrentKey.equals(mCurrentSelfKey)) {
                                    mUserDao.saveUserSelfKey(gContext, mCurrentSelfKey);
                                    handler.sendEmptyMessage(4);
                                } else if (UserSelfCurrentKey.equals("")) {
                                    mUserDao.saveUserSelfCurrentKey(gContext, mCurrentSelfKey);
                                    // The box is cleared directly rather than through message 1,
                                    // so the request to repeat the key comes with no error or
                                    // vibration.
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
            //键盘监听事件，每一次输入数字后填入密码框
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
     * Codes: 0 moves to the new-key phase, 1 vibrates and shows the error text set beforehand, 2
     * hides it, 3 wipes user data and opens login, 4 returns to the lock settings screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mTitle.setText(intToString(R.string.safe_newkey));
                    textviewFour.clearNum();
                    // Because the flag flips only here, a later onStart keeps the new-key title
                    // and later entries follow the new-key branches.
                    isFirstTime = false;
                    break;
                case 1:
                    vibratorUtils.Vibrate(SettingSafekeyUpdataActivity.this, 400);
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorLogo.setVisibility(View.VISIBLE);
                    // Clearing the box allows a retry, while a pending new key is kept, so only
                    // the confirmation has to be retyped.
                    textviewFour.clearNum();
                    break;
                case 2:
                    mErrorText.setVisibility(View.GONE);
                    mErrorLogo.setVisibility(View.GONE);
                    break;
                case 3:
                    mUserDao.clearAll(gContext, true);
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
                    finish();
                    break;
                case 4:
                    Intent intent = new Intent();
                    intent.setClass(gContext, SettingSafeLockKeyActivity.class);
                    // CLEAR_TOP reuses an existing lock settings screen in the task instead of
                    // stacking another; finish drops this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    finish();
            }
        }
    };

}
