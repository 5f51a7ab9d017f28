/*
 * Checks a code typed on an on-screen keypad against the user's stored self key, allowing five
 * wrong attempts. onCreate reads the target screen from the intent and inflates the layout through
 * data binding. initActivity then wires GridKeyboard input into GridTextviewFour. When input
 * completes, the entry is compared after 500 ms. A match opens the target screen and closes this
 * one after a further 500 ms. A mismatch decrements mCount and posts either an error message or a
 * reset message to the handler, and the reset clears user data and returns to LoginActivity. The
 * header's right button leads to the same reset.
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

import cn.fenrivo.blood.ActivitySelfInfoLockBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.VibratorUtils;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Description:安全锁验证页面
 */
public class SelfInfoLockActivity extends BaseActivity {
	/**
	 * Read from the "TARGET_ACTIVITY" extra and passed to startActivityForRoot once the code
	 * matches.
	 */
	private String targetActivity;// 跳转至目标activity页面

	@Override
	public void setHeaderBar() {
		headerBarViewModel.setBarTitleResourceId(
				R.string.check_key).setRightTextResourceId(R.string.forget_key);
		headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
			@Override
			public void rightClickListener(View v) {
				appContext.displayDialog(mContext, "重置", "是否重置账号信息？", "确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Confirming the dialog takes the same path as running out of attempts,
						// wiping the account data without any code being entered.
						handler.sendEmptyMessage(OUTOFTIME__STATE);
					}
				}, null);
			}

			@Override
			public void leftClickListener(View v) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
	}

	/**
	 * 停止震动
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Stops any vibration still running from a wrong-entry alert once the screen is no longer
		// visible.
		vibratorUtils.Cancel();

	}
	

	private GridTextviewFour textviewFour;
	private LinearLayout ll_codes, ll_keyboard;
	private String mCurrentSelfKey, mUserSelfKey;
	private Context mContext;
	private TextView mErrorText;
	private ImageView mErrorLogo;
	private UserDao mUserDao;
	private VibratorUtils vibratorUtils;
	private AppContext appContext = AppContext.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mUserDao = new UserDao();
		vibratorUtils = new VibratorUtils();
		mUserSelfKey = mUserDao.getUserSelfKey(mContext);
		ActivitySelfInfoLockBinding activitySelfInfoLockBinding = DataBindingUtil.setContentView(this, R.layout.activity_selfinfo_setkey);
		activitySelfInfoLockBinding.setHeaderBarViewModel(headerBarViewModel);
		initState();
		initView();
		initActivity();

	}

	private void initState() {
		targetActivity =  getIntent().getStringExtra("TARGET_ACTIVITY");
	}


	private void initView() {
		ll_codes = (LinearLayout) findViewById(R.id.ll_codes);
		ll_keyboard = (LinearLayout) findViewById(R.id.ll_keyboard);
		mErrorText = (TextView) findViewById(R.id.safekey_error_tv);
		mErrorLogo = (ImageView) findViewById(R.id.safekey_error_img);

	}

	private GridKeyboard keyboard = null;
	/**
	 * These values must match the literal case labels in handleMessage below.
	 */
	private int PASSWORDERROR_STATE = 0;
	private int GONEXT_STATE = 1;
	private int OUTOFTIME__STATE = 2;
	private int CLEANERROR_MASSAGES = 3;
	/**
	 * Remaining attempts; it starts at 5 and is decremented before the error text is shown.
	 */
	private int mCount = 5;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:// 输入错误
					mErrorText.setVisibility(View.VISIBLE);
					mErrorLogo.setVisibility(View.VISIBLE);
					// mCount is already decremented here, so the first wrong entry shows 4.
					mErrorText.setText("密码有误，您还可以尝试 " + mCount + "次");
					mErrorLogo.setImageDrawable(intToDrawable(R.drawable.icon_setting_setkey_error));
					vibratorUtils.Vibrate(SelfInfoLockActivity.this, 400);
					// Clears the entry so the next attempt starts empty.
					textviewFour.clearNum();
					break;
				case 2:// 超出输入次数
					// Clears stored user data, then opens login with CLEAR_TOP so the activities
					// above it are dropped.
					mUserDao.clearAll(gContext, true);
					Intent intent = new Intent();
					intent.setClass(mContext, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
					finish();
					break;
				case 3:// 清除错误显示
					mErrorText.setVisibility(View.GONE);
					mErrorLogo.setVisibility(View.GONE);
					break;
			}
		}
	};


	private void initActivity() {
		// The null checks keep the code view and the keypad from being added twice.
		if (textviewFour == null) {
			textviewFour = new GridTextviewFour(mContext, null);
			textviewFour.setIsPass(true);
			textviewFour
					.setIMassageCotrolListenner(new GridTextviewFour.IMassageCotrolListener() {

						@Override
						public void inputStart() {
							handler.sendEmptyMessage(CLEANERROR_MASSAGES);
						}
					});
			textviewFour.setInputInit(new GridTextviewFour.IInputListener() {

				@Override
				public void inputComplete() {
					handler.postDelayed(new Runnable() {
						public void run() {
							mCurrentSelfKey = textviewFour.getViewInfo();
							// The stored key is read again for each attempt rather than reusing
							// mUserSelfKey.
							String userSelfKey = mUserDao.getUserSelfKey(gContext);
							if (mCurrentSelfKey.equals(userSelfKey)) {
								appContext.startActivityForRoot(gContext,targetActivity,null);
								handler.postDelayed(new Runnable() {
									public void run() {
										mErrorText.setVisibility(View.GONE);
										mErrorLogo.setVisibility(View.GONE);
										// Delayed so the target screen starts before this one is
										// finished.
										AppManager.getAppManager().finishActivity(SelfInfoLockActivity.class);
									}
								}, 500);
							} else {
								--mCount;
								// Traced: mCount 5 becomes 4, 3, 2, 1 with error messages, and the
								// fifth wrong entry reaches 0 and triggers the reset.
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
			// 设置键盘控件
			keyboard = new GridKeyboard(mContext, null);
			keyboard.setEnterNumListener(new GridKeyboard.IEnterNumListener() {
				@Override
				public void getNumber(int number) {
					if (keyboard != null) {
						// Keypad digits go straight into the code view, which reports completion
						// through inputComplete.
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
