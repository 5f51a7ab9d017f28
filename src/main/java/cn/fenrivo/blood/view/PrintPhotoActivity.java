/*
 * Lets a logged-in user type a six-digit code on an on-screen number pad and send a photo print
 * request with it. onCreate checks login and builds the input views only for a logged-in user.
 * Digits from GridKeyboard go into GridTextviewSix. When the sixth field is filled, the code and
 * the user's ID are sent through AiliuyingDao, and a toast shows success or failure.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityPrintPhotoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.control.GridTextviewSix;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.AlyApiHttpResponseHandler;
import cn.fenrivo.blood.model.AlyApiResultModel;
import cn.fenrivo.blood.model.UserModel;

/**
 * 艾流影打印验证码拍照
 */
public class PrintPhotoActivity extends BaseActivity {

    private LinearLayout ll_codes;
    private LinearLayout ll_keyboard;
    private Context mContext;
    private GridTextviewSix textviewSix;

    private UserModel userModel;
    private AppContext appContext = AppContext.getInstance();

    private String code = "";

    private AiliuyingDao ailiuyingDao;

    private boolean isLogin = false;

    public static boolean flag = false;

    private ActivityPrintPhotoBinding binding;

    //创建键盘
    private GridKeyboard keyboard = null;

    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Loads the AsyncTask class before super.onCreate runs; a missing class is only
            // logged.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print_photo);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
        ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
        // Resets CameraActivity's static isUploadVoice flag each time this screen is created.
        CameraActivity.isUploadVoice = false;
        //判断是否登录
        isLogin = appContext.isLogin(this);

        // When the user is not logged in, neither the code fields nor the keyboard are added, so
        // the screen offers no input.
        if (isLogin) {
            userModel = appContext.getUserModel(this);
            initActivity();
        }

        // The DAO is created after initActivity, which is fine: it is only read inside
        // inputComplete, and that can fire only after user input.
        ailiuyingDao = new AiliuyingDao();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.your_photo);
    }

    private void initActivity() {
        // The null checks make initActivity add each view to its container at most once, even if
        // it is called again.
        if (textviewSix == null) {
            textviewSix = new GridTextviewSix(mContext, null);
            textviewSix.setInputInit(new GridTextviewFour.IInputListener() {
                @Override
                public void inputComplete() {
                    //输入完成后提交打印请求，并弹土司提示结果

                    code = textviewSix.getNumber();

                    // The print request carries the fixed value 4, the logged-in user's ID and the
                    // typed code. Each response only shows a short toast and leaves the entered
                    // digits as they are.
                    ailiuyingDao.printPhoto(4, userModel.userID, code, new AlyApiHttpResponseHandler() {
                        @Override
                        public void onSuccessEvent(AlyApiResultModel successmodel) {
                            Toast.makeText(gContext, gContext.getResources().getString(R.string.tips_ailiuying_success), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(AlyApiResultModel failmodel) {
                            Toast.makeText(gContext, gContext.getResources().getString(R.string.tips_ailiuying_invalid), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            ll_codes.addView(textviewSix);
        }

        if (keyboard == null) {
            keyboard = new GridKeyboard(mContext, null);
            keyboard.setEnterNumListener(new GridKeyboard.IEnterNumListener() {
                @Override
                public void getNumber(int number) {
                    if (keyboard != null) {
                        // Each key press adds one digit to the six-field input; filling it
                        // triggers inputComplete.
                        textviewSix.setNum(number);
                    }

                }

                @Override
                public void deleteNum() {
                    textviewSix.deleteNum();
                }
            });
            ll_keyboard.addView(keyboard);
        }

    }


}
