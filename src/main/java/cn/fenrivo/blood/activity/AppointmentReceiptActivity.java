/*
 * Shows the user's appointment records as three swipeable tabs: in progress, done and canceled.
 * Each tab is a fragment filtered by one appointment status value. The pager and the radio group
 * stay in step through checkedButton: swiping sets the checked radio id, and checking a radio
 * moves the pager and logs a statistics event. Without a network connection only an error panel is
 * shown, and its retry builds the pager once the connection is back. A shared status-changed flag
 * makes the pages rebuild on resume, and back press also selects a tab on the home screen.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.databinding.ActivityAppointmentReceiptBinding;
import cn.fenrivo.blood.enumtype.AppointmentStatusType;
import cn.fenrivo.blood.fragment.AppointmentReceiptFragment;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.module.home.HomeActivity;

/**
 * 预约回执页面
 */

public class AppointmentReceiptActivity extends BaseActivity {

    private ActivityAppointmentReceiptBinding binding;

    private PagerAdapter pagerAdapter;

    private ViewPager viewPager;    // 管理三个预约列表Fragment，因为要处理一下联动关系
    /**
     * Id of the checked radio button, observed by the layout. Each pager page maps to exactly one
     * id.
     */
    public ObservableInt checkedButton = new ObservableInt();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 销毁掉已存在的，符合如下规则的页面
        appManager.finishActivityToActivity(HomeActivity.class, AppointmentReceiptActivity.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_receipt);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);

        initInternetErrorView();

        // An offline start leaves viewPager and pagerAdapter null until the retry listener builds
        // them. onResume checks pagerAdapter for null for this case.
        if (!appContext.isNetworkConnected()) {
            visibleMianView(false);
        } else {
            initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail screen sets this flag after a successful cancel. Notifying the adapter
        // recreates all pages because getItemPosition returns POSITION_NONE, and clearing the flag
        // makes the rebuild happen once.
        if (appStates.appointmentStatusChanged && pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            appStates.appointmentStatusChanged = false;
        }
    }

    private void initInternetErrorView() {
        InternetErrorModel model = new InternetErrorModel();
        // Retry builds the pager only when the connection is back. Otherwise a not-connected
        // notice is shown and the error panel stays.
        model.setClickListener((view) -> {
            if (appContext.isNetworkConnected()) {
                initView();
                visibleMianView(true);
            } else {
                appContext.displayNotConnectedNetwork();
            }
        });

        binding.setInternetErrorModel(model);
    }

    private void visibleMianView(boolean isVisible) {
        binding.idHasInternetLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        viewPager = binding.viewPager;
        pagerAdapter = new ReceiptPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 map to the in-progress, done and canceled radios. Any other
                // position leaves the checked id unchanged.
                switch (position) {
                    case 0:
                        checkedButton.set(R.id.radio_appointment_in_progress);
                        break;
                    case 1:
                        checkedButton.set(R.id.radio_appointment_done);
                        break;
                    case 2:
                        checkedButton.set(R.id.radio_appointment_canceled);
                        break;
                }
            }
        });

        // Page 0 is shown first, so its radio starts checked.
        checkedButton.set(R.id.radio_appointment_in_progress);
    }

    /**
     * The reverse of the page listener: a radio id moves the pager to its page and records a
     * statistics event named for that tab. Unknown ids do nothing.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_appointment_in_progress:
                UMengStatistics.addEventCount(gContext, "me_yyhz_jxz");

                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_appointment_done:
                UMengStatistics.addEventCount(gContext, "me_yyhz_ywc");

                viewPager.setCurrentItem(1);
                break;
            case R.id.radio_appointment_canceled:
                UMengStatistics.addEventCount(gContext, "me_yyhz_yqx");

                viewPager.setCurrentItem(2);
                break;
        }
    }

    public void toAppointmentDetail(View view) {
        // Each list item carries its appointment model as the view tag. The model is passed
        // serialized under "EXTRA_APPOINTMENT", the key the detail screen reads in onCreate.
        NearAppointmentMeModel appointment = (NearAppointmentMeModel) view.getTag();

        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_APPOINTMENT", appointment);

        appContext.startActivity(gContext, AppointmentReceiptDetailActivity.class, bundle);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约记录");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the base back handling. The home tab is switched 400 ms later through the app
        // handler, and only if the home activity is still open.
        HomeActivity homeActivity = appManager.getActivity(HomeActivity.class);
        if (homeActivity != null) {
            AppContext.handler.postDelayed(() -> homeActivity.setHomeTab(R.string.tab_four, "", ""), 400);
        }
    }

    /**
     * Builds pages on demand from getItem. The pager can drop and recreate page fragments as it
     * needs.
     */
    private class ReceiptPageAdapter extends FragmentStatePagerAdapter {

        ReceiptPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position builds a fragment for one status value: NOMAL for 0, SIGN for 1 and
            // CANCEL for 2. getCount limits positions to 0..2, so the null start value is never
            // returned.
            AppointmentReceiptFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = AppointmentReceiptFragment.newInstance(AppointmentStatusType.NOMAL.getValue());
                    break;
                case 1:
                    fragment = AppointmentReceiptFragment.newInstance(AppointmentStatusType.SIGN.getValue());
                    break;
                case 2:
                    fragment = AppointmentReceiptFragment.newInstance(AppointmentStatusType.CANCEL.getValue());
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as gone on notifyDataSetChanged. The pager then
            // rebuilds all three fragments through getItem.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
