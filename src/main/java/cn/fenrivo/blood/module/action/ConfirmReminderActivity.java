/*
 * Shows the confirmation screen for one reminder, built from a BloodDonationReminderCache that
 * startConfirmReminder serialises to JSON in the start bundle and onCreate decodes. onCreate binds
 * a shared or new IntervalViewModel and loads the reminder date and type for the chosen blood
 * group. It adds a cancel action in the header only when no IntervalActivity is open. Results from
 * IntervalActivity are passed straight back to this screen's own caller.
 */
package cn.fenrivo.blood.module.action;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.ConfirmReminderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.LogUtils;

import com.google.gson.Gson;

public class ConfirmReminderActivity extends BaseActivity {
    private static final String DONATE_DATE_TAG = "DONATE_DATE_TAG";
    private ConfirmReminderBinding mConfirmReminderBinding;
    private IntervalViewModel mViewModel;

    /**
     * Starts from whichever activity AppManager reports as current, with request code 10000.
     * IntervalActivity.onActivityResult handles that same code, so the two numbers must stay
     * equal.
     */
    public static void startConfirmReminder(BloodDonationReminderCache date) {
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        Bundle mBundle = new Bundle();
        Gson gson = new Gson();
        mBundle.putString(DONATE_DATE_TAG, gson.toJson(date));
        activity.startActivityForResult(ConfirmReminderActivity.class, 10000, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfirmReminderBinding = DataBindingUtil.setContentView(this, R.layout.confirm_reminder_activity_layout);
        // Reuses the IntervalViewModel registered under its class name if the manager has one, so
        // this screen can bind to the same instance as IntervalActivity; otherwise a new one is
        // made.
        mViewModel = (IntervalViewModel) ViewModelManager.getViewModelManager().getViewModel(IntervalViewModel.class.getName());
        if (mViewModel == null) {
            mViewModel = new IntervalViewModel(gContext);
        }
        mViewModel.setmConfirmReminderBinding(mConfirmReminderBinding);
        mConfirmReminderBinding.setViewModel(mViewModel);
        mConfirmReminderBinding.setHeaderBarViewModel(headerBarViewModel);

        if (bundleData != null) {
            String date_cacahe_data = bundleData.getString(DONATE_DATE_TAG);
            if (!TextUtils.isEmpty(date_cacahe_data)) {
                Gson gson = new Gson();
                BloodDonationReminderCache cache = gson.fromJson(date_cacahe_data, BloodDonationReminderCache.class);
                LogUtils.e("intervalBtnListener =>    ConfirmReminderActivity cache=" + cache.toString());
                // date stays 0 for ALL or any other code, so the view model then receives 0 as the
                // reminder date. getBloodDonationType must return non-null for the switch below.
                long date = 0L;
                mViewModel.setRemindTag(cache.getBloodDonationType());
                //成分血
                // 选择成分血过来
                switch (cache.getBloodDonationType()) {
                    case BloodDonationReminderCache.CONSTITUENT:

                        date = cache.getBloodSingleDonationDate();
                        boolean ischeck = cache.isAutomaticrSingleRemind();
                        //设置title
                        headerBarViewModel.setBarTitle("成分血提醒");
                        break;
                    case BloodDonationReminderCache.WHOLE_BLOOD:
                        date = cache.getBloodWholeDonationDate();
                        ischeck = cache.isAutomaticrWholeRemind();
                        headerBarViewModel.setBarTitle("全血提醒");
                        break;

                    default:
                        break;
                }
                mViewModel.mRemindDonateDate.set(date);

                // With an IntervalActivity still in AppManager, the button is enabled and the
                // header is left as it is. Without one, the button is disabled, the header's right
                // text cancels the reminder through the view model, and the left side acts as
                // Back.
                IntervalActivity activity = AppManager.getAppManager().getActivity(IntervalActivity.class);
                if (activity != null) {
                    mViewModel.setBtnClick(true);
                } else {
                    mViewModel.setBtnClick(false);

                    headerBarViewModel.setRightText("取消提醒").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                        @Override
                        public void leftClickListener(View view) {
                            onBackPressed();
                        }

                        @Override
                        public void rightClickListener(View view) {
                            mViewModel.cancelReminder();
                        }
                    });
                }
                // When no previous type is recorded, the tag falls back to component blood, code
                // "2".
                String last_add_type = cache.getLastBloodDonationType();
                if (TextUtils.isEmpty(last_add_type)) {
                    mViewModel.setBloodDonationTag(BloodDonationReminderCache.CONSTITUENT);
                } else {
                    mViewModel.setBloodDonationTag(last_add_type);
                }
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case BloodDonationReminderActivity.START_INTERVAL_ACTIVITY_CODE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String data_cache = bundle.getString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA");
                        if (!TextUtils.isEmpty(data_cache)) {
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA", data_cache);
                            mIntent.putExtras(mBundle);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("提醒设置");
    }
}
