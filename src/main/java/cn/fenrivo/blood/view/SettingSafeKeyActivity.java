/*
 * Two-step entry of a new safe key, typed on a GridKeyboard and shown in a GridTextviewFour.
 * onStart clears the stored pending key. The first complete entry is saved as pending and message
 * 0 asks for it again. A matching second entry clears the pending key, turns the safe key state
 * on, saves the key and, through message 1, opens SettingSafeLockKeyActivity and finishes. A
 * mismatch sends message 2, which shows an error and clears the input but keeps the pending key,
 * so the next entry is checked against it again.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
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
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;

public class SettingSafeKeyActivity extends BaseActivity {
    private static final TextView TextView = null;
    private Context mContext;
    private GridTextviewFour textviewFour;
    private GridKeyboard keyboard = null;
    private LinearLayout ll_codes, ll_keyboard;
    private TextView mText, mTextl;
    /**
     * Holds the most recently completed entry, read from textviewFour.
     */
    private String mCurrentSelfKey;
    private UserDao userDao;
    private TextView mTextError;

    /**
     * Created while the activity is constructed on the main thread, so both the messages and the
     * delayed runnable below run on the UI thread: 0 asks for a repeat, 1 opens the lock-key
     * screen, 2 reports a mismatch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 第一次输入完成，提示再次输入
                    mText.setText(intToString(R.string.safe_resetkey));
                    mTextl.setText("");
                    textviewFour.clearNum();
                    break;
                case 1:
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(mContext, SettingSafeLockKeyActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;
                case 2:
                    mTextError.setVisibility(View.VISIBLE);
                    mTextError.setText(intToString(R.string.safe_noticedifferent));
                    textviewFour.clearNum();
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the pending key on every start means an entry left from an earlier visit is
        // never treated as the first one.
        userDao.saveUserSelfCurrentKey(gContext, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before initView looks up its views.
        ActivitySettingSafeKeyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_safekey_setkey);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // initView must run first because initActivity uses mContext, userDao, ll_codes and
        // ll_keyboard, which it assigns.
        initView();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.setsafe_key);
    }

    // 初始化界面
    private void initView() {
        mContext = this;
        userDao = new UserDao();
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
        mText = (TextView) findViewById(R.id.txtWarning);
        mTextl = (TextView) findViewById(R.id.txtWarning1);
        mTextError = (TextView) findViewById(R.id.safekey_error_tv);
        mText.setText("请输入安全码");
        mTextl.setText("时刻保护您的隐私安全");
    }

    private void initActivity() {
        // The null checks make sure the input and keyboard views are created and added only once.
        if (textviewFour == null) {
            textviewFour = new GridTextviewFour(mContext, null);
            textviewFour.setIsPass(true);
            textviewFour.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    // The entry is read and compared 500 ms after completion, on the main thread.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentSelfKey = textviewFour.getViewInfo();
                            String userSelfCurrentKey = userDao.getUserSelfCurrentKey(gContext);
                            // An empty pending key means this is the first entry, so it is stored
                            // as pending rather than compared.
                            if (userSelfCurrentKey.equals("")) {
                                userDao.saveUserSelfCurrentKey(gContext, mCurrentSelfKey);
                                handler.sendEmptyMessage(0);
                            } else if (userSelfCurrentKey.equals(mCurrentSelfKey)) {
                                userDao.saveUserSelfCurrentKey(gContext, "");
                                userDao.saveSafeKeyState(gContext, true);
                                userDao.saveUserSelfKey(gContext, mCurrentSelfKey);
                                handler.sendEmptyMessage(1);
                            } else {
                                // The pending key stays in place, so the user can retry the
                                // confirmation without starting over.
                                handler.sendEmptyMessage(2);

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
                    // Each key pressed is forwarded into the input view, which signals
                    // inputComplete when its entry is full.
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
}
