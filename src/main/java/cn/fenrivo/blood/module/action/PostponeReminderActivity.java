/*
 * Shows and edits a postponed blood-donation reminder. The static starter serializes a
 * BloodDonationReminderCache to JSON in the launch bundle and opens this screen for a result from
 * the current activity. onCreate binds the layout, reuses a registered IntervalViewModel or
 * creates one, then decodes the JSON. It hands the binding, the reminder data, the type tag and
 * the date to that view model. The donation type "1" or "2" chooses which stored date is shown and
 * which header title is used.
 */
package cn.fenrivo.blood.module.action;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrivo.blood.PostponeReminderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.google.gson.Gson;

public class PostponeReminderActivity extends BaseActivity {

    private PostponeReminderBinding mPostponeReminderBinding;
    private IntervalViewModel mViewModel;
    private static final String DONATE_DATE_TAG = "DONATE_DATE_TAG";

    /**
     * Goes through JSON because a Bundle cannot carry the cache object directly, and onCreate
     * reads the string back under the same DONATE_DATE_TAG key. Request code 10000 is what the
     * launching activity will see in its result callback.
     */
    public static void startPostponeReminderActivity(BloodDonationReminderCache date) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String jsonData = gson.toJson(date);
        bundle.putString(DONATE_DATE_TAG, jsonData);
        baseActivity.startActivityForResult(PostponeReminderActivity.class, 10000, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPostponeReminderBinding = DataBindingUtil.setContentView(this, R.layout.postpone_reminder_activity_layout);


        // Looks up a shared instance registered under the class name so that state already held by
        // another screen is reused. A fresh view model is built only when none is registered.
        mViewModel = (IntervalViewModel) ViewModelManager.getViewModelManager().
                getViewModel(IntervalViewModel.class.getName());

        if (mViewModel == null) {
            mViewModel = new IntervalViewModel(this.gContext);
        }


        // Without launch extras the binding gets neither header nor view model, and the screen
        // stays unbound.
        if (this.bundleData != null) {
            mPostponeReminderBinding.setHeaderBarViewModel(headerBarViewModel);
            mPostponeReminderBinding.setViewModel(mViewModel);
            String jsonData = this.bundleData.getString(DONATE_DATE_TAG);
            // Starts the interval button dimmed at 60% opacity before any data is applied.
            mPostponeReminderBinding.intervalBtn.setAlpha(0.6f);
            if (!TextUtils.isEmpty(jsonData)) {
                // The view model receives the binding before the data, so later updates it makes
                // can reach the views.
                mViewModel.setmPostponeReminderBinding(mPostponeReminderBinding);
                BloodDonationReminderCache date = new Gson().fromJson(jsonData, BloodDonationReminderCache.class);
                mViewModel.setmPostponeReminderData(date);
                long shwoDate = 0;
                mViewModel.setRemindTag(date.getBloodDonationType());
                // Type "1" uses the whole-blood date and title, and "2" uses the component-blood
                // ones. Any other value leaves the shown date at 0 and the title unchanged.
                switch (date.getBloodDonationType()) {
                    case "1":
                        shwoDate = date.getBloodWholeDonationDate();
                        date.isAutomaticrWholeRemind();
                        headerBarViewModel.setBarTitle("全血提醒");
                        break;
                    case "2":
                        shwoDate = date.getBloodSingleDonationDate();
                        date.isAutomaticrSingleRemind();
                        headerBarViewModel.setBarTitle("成分血提醒");
                        break;
                }
                mViewModel.mPostponeReminderDate.set(shwoDate);
                mViewModel.setmPostponeReminderData(date);
            }


        }
    }

    /**
     * Left empty; the header title is set from the donation type in onCreate instead.
     */
    @Override
    public void setHeaderBar() {
    }
}
