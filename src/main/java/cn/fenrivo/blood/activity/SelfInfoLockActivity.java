/*
 * Gates entry to a target screen behind the stored key, which the user types on an on-screen grid
 * keypad. Keypad digits feed a GridTextviewFour. When the grid reports it is full, a delayed check
 * compares the entry with the key held by UserDao. A match opens the activity named by the intent
 * extra and then closes this screen. A mismatch lowers the attempt counter; running out of
 * attempts, or confirming the "forget key" dialog, clears user data and opens RegLoginActivity.
 * Every view change is routed through handler by an integer message code.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySelfInfoLockBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.VibratorUtils;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * 个人资料安全码校验页
 * (输入安全码，若输错5次，则清空数据并重新登录)
 */
public class SelfInfoLockActivity extends BaseActivity {
    /**
     * Intent extra key. Its string value is passed unchanged to appContext.startActivityForRoot
     * after a correct entry.
     */
    public static final String TARGET_ACTIVITY = "TARGET_ACTIVITY";

    private ActivitySelfInfoLockBinding binding;
    private UserDao mUserDao;
    private VibratorUtils vibratorUtils;
    private String mUserSelfKey;
    private String mCurrentSelfKey;
    private GridKeyboard keyboard = null;
    private GridTextviewFour textviewFour;
    private LinearLayout ll_codes, ll_keyboard;
    private TextView mErrorText;
    private ImageView mErrorLogo;
    /**
     * Message codes posted to handler. Its switch matches them by literal value, so changing a
     * number here needs the same change in the case labels.
     */
    private int PASSWORDERROR_STATE = 0;
    private int GONEXT_STATE = 1;
    private int OUTOFTIME__STATE = 2;
    private int CLEANERROR_MASSAGES = 3;

    private String targetActivity; // 跳转到目标页面
    /**
     * Attempts left. It is decremented before the test, so the error text shows what remains.
     * Starting from 5, the first wrong key leaves 4 and shows 4. The fifth wrong key brings it to
     * 0, which triggers the reset instead of another error.
     */
    private int mCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before initActivity, which builds the grid and keypad views with mContext.
        mContext = this;
        mUserDao = new UserDao(gContext);
        vibratorUtils = new VibratorUtils();
        // 原始的安全码
        mUserSelfKey = mUserDao.getUserSelfKey();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfinfo_setkey);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initState();
        initView();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.check_key)
                .setRightTextResourceId(R.string.forget_key);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            @Override
            public void rightClickListener(View v) {
                appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming the dialog takes the same path as running out of
                                // attempts: data is cleared and login opens.
                                handler.sendEmptyMessage(OUTOFTIME__STATE);
                            }
                        }, null);
            }
        });
    }

    private void initState() {
        targetActivity = getIntent().getStringExtra(TARGET_ACTIVITY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any vibration started by a wrong entry once the screen is no longer visible.
        vibratorUtils.Cancel();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 密码有误
                    mErrorText.setVisibility(View.VISIBLE);
                    mErrorLogo.setVisibility(View.VISIBLE);
                    mErrorText.setText("密码有误，您还可以尝试 " + mCount + "次");
                    mErrorLogo.setImageDrawable(intToDrawable(R.drawable.icon_setting_setkey_error));
                    // Vibrates for 400 ms and empties the grid, so the next attempt starts from
                    // the first digit.
                    vibratorUtils.Vibrate(SelfInfoLockActivity.this, 400);
                    textviewFour.clearNum();
                    break;
                case 2:
                    // 清空数据重新启动登陆
                    mUserDao.clearAll(true);
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(mContext, RegLoginActivity.class);
                    // CLEAR_TOP removes activities above an existing RegLoginActivity in the task;
                    // this screen is finished explicitly in any case.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);

                    finish();
                    break;
                case 3: // 隐藏错误提示
                    mErrorText.setVisibility(View.GONE);
                    mErrorLogo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
        mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
        mErrorLogo = (ImageView) findViewById(R.id.safekey_error_img);
    }

    private void initActivity() {
        // The null checks stop a repeated call from adding a second grid or keypad to the layouts.
        if (textviewFour == null) {
            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);
            textviewFour.setIMassageCotrolListenner(new GridTextviewFour.IMassageCotrolListener() {
                @Override
                public void inputStart() {
                    //当第一个数字开始时就设置隐藏错误
                    handler.sendEmptyMessage(CLEANERROR_MASSAGES);
                }
            });

            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    // The comparison runs 500 ms after the last digit, on the main thread through
                    // handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 已输入安全码
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            // The stored key is read from UserDao again on each attempt, rather
                            // than taken from the value read in onCreate.
                            String userSafekey = mUserDao.getUserSelfKey();

                            if (mCurrentSelfKey.equals(userSafekey)) {
                                // 密码正确，跳转到目标页面
                                appContext.startActivityForRoot(gContext, targetActivity, null);
                                // Once the target activity starts, the error marks are hidden and
                                // this screen is finished by class through AppManager, 500 ms
                                // later.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mErrorText.setVisibility(View.GONE);
                                        mErrorLogo.setVisibility(View.GONE);
                                        // 结束当前且正在运行的activity
                                        AppManager.getAppManager().finishActivity(SelfInfoLockActivity.class);
                                    }
                                }, 500);

                            } else {//密码输错
                                mCount--;
                                if (mCount <= 0) {
                                    handler.sendEmptyMessage(OUTOFTIME__STATE);
                                } else {
                                    handler.sendEmptyMessage(PASSWORDERROR_STATE);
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
}
