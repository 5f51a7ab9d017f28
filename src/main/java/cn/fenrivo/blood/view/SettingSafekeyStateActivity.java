/*
 * Lets the user switch off the safe-key lock by typing the current key on a custom on-screen
 * keyboard into a password box. Each digit from GridKeyboard goes into GridTextviewFour. When the
 * box reports that input is complete, the entry is compared with the key stored by UserDao. A
 * match turns the safe-key state off and returns to the lock settings screen. Each miss spends one
 * of five attempts, and running out wipes user data and opens login. Every UI outcome is routed
 * through the handler's message codes 0 to 3.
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

public class SettingSafekeyStateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initActivity, because initActivity adds the key box and
        // keyboard into ll_codes and ll_keyboard, which stay null until initView looks them up.
        initView();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.setting_closekey).setRightTextResourceId(R.string.forget_key);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                // The back arrow takes the same path as a successful unlock (message 0), returning
                // to the lock settings screen without changing the saved state.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void rightClickListener(View v) {
                appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the reset dialog sends message 3, the same wipe-and-login
                        // path used when attempts run out.
                        handler.sendEmptyMessage(3);
                    }
                }, null);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops an error vibration that may still be running when the screen leaves view.
        if (vibratorUtils!=null) vibratorUtils.Cancel();
    }

    private GridKeyboard keyboard = null;
    private LinearLayout ll_codes = null;
    private LinearLayout ll_keyboard = null;
    private Context mContext;
    private UserDao mUserDao;
    private VibratorUtils vibratorUtils;
    private TextView mErrorText;
    private ImageView mErrorLogo;
    private GridTextviewFour textviewFour;
    private String mCurrentSelfKey;
    /**
     * Remaining wrong attempts, starting at 5; it is never reset during the activity's life, so
     * misses add up across entries.
     */
    private int mCount=5;
    private void initView() {
        ActivitySettingSavekeyStateBinding databing = DataBindingUtil.setContentView(this, R.layout.activity_setting_safekeystate);
        databing.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        mUserDao = new UserDao();
        vibratorUtils=new VibratorUtils();
        mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
        mErrorLogo = (ImageView)findViewById(R.id.safekey_error_img);
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
    }

    private void initActivity() {
        if (textviewFour == null) {
            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);
            textviewFour.setIMassageCotrolListenner(new GridTextviewFour.IMassageCotrolListener() {
                @Override
                public void inputStart() {
                    // Starting a new entry hides the previous error text and icon through message
                    // 2.
                    handler.sendEmptyMessage(2);
                }
            });
            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    // The check runs 500 ms after the box is full, on the handler's thread, so the
                    // runnable can change views and send messages directly.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String mUserSelfKey = mUserDao.getUserSelfKey(gContext);
                            // A match with the key stored by UserDao saves the safe-key state as
                            // off and leaves through message 0.
                            if (mCurrentSelfKey.equals(mUserSelfKey)) {
                                mUserDao.saveSafeKeyState(gContext,false);
                                handler.sendEmptyMessage(0);
                            } else {
                                // Example: after four misses mCount is 1; the fifth makes it 0 and
                                // sends message 3, which wipes user data, instead of another retry
                                // message.
                                mCount --;
                                if (mCount<=0)   handler.sendEmptyMessage(3);
                                else handler.sendEmptyMessage(1);
                            }
                        }
                    },500);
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
     * Message codes: 0 returns to the lock settings screen, 1 shows the retry error, 2 hides it, 3
     * clears all user data and opens login; the listeners only send codes and leave the view
     * changes to this method.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(SettingSafekeyStateActivity.this, SettingSafeLockKeyActivity.class);
                    // CLEAR_TOP removes activities above an existing lock settings screen in the
                    // task instead of stacking a second copy, and finish then drops this screen
                    // too.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                    finish();
                    break;
                case 1:
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorLogo.setVisibility(View.VISIBLE);
                    // mCount has already been decremented, so the text shows attempts left, e.g. 4
                    // after the first miss; the box is then cleared for the next try.
                    mErrorText.setText("密码有误，您还可以尝试 "+mCount+"次");
                    vibratorUtils.Vibrate(SettingSafekeyStateActivity.this,400);
                    textviewFour.clearNum();
                    break;
                case 2:
                    mErrorText.setVisibility(View.GONE);
                    mErrorLogo.setVisibility(View.GONE);
                    break;
                case 3:
                    // Stored user data is cleared through UserDao before the login screen opens.
                    mUserDao.clearAll(gContext, true);
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
                    finish();
                    break;
            }
        }
    };

}
