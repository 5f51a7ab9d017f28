/*
 * Builds the action tab: a header bar showing the current city, a banner view model, and a
 * three-column grid of six action tiles backed by the service view model. The binding is inflated
 * in onCreate, so the view models and the grid exist before the view is requested, and
 * onCreateView only returns the root. Each onResume reads the cached donation reminder and sets
 * the fourth tile's icon and day count. Results from the city chooser update either the header
 * text or the module list passed to the service view model.
 */
package cn.fenrivo.blood.module.home.action;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentActionDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ChooseCityActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.action.BloodDonationReminderCache;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DeviceUtils;
import com.welvavik.lib.view.recyclerview.GridItemDecoration;

import java.util.ArrayList;

public class ActionFragment extends BaseFragment {

    private FragmentActionDataBinding mFragmentActionDataBinding;
    private HeaderBarViewModel mHeaderBarViewModel;
    private FragmentServiceViewModel mServiceViewModel;
    private ImageLinkViewModel mImageLinkViewModel;
    private ActionFragmentGridViewAdapter mActionFragmentGridViewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with a null parent and without attaching; the root is handed out later by
        // onCreateView. initViewModel must run before the set* calls because it creates the view
        // models they bind, and initView also needs mServiceViewModel.
        mFragmentActionDataBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_action_layout, null, false);
        initViewModel();
        mFragmentActionDataBinding.setHeaderBarViewModel(mHeaderBarViewModel);
        mFragmentActionDataBinding.setImageLinkViewModel(mImageLinkViewModel);
        mFragmentActionDataBinding.setViewModel(mServiceViewModel);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the same root on every call, because the binding is created once per fragment
        // instance in onCreate.
        return mFragmentActionDataBinding.getRoot();
    }

    /**
     * Tile order matters: upDateBloodDonationReminderCache reads index 3, which is the reminder
     * tile added fourth here.
     */
    private void initView() {
        ArrayList<UIModel> dataSource = new ArrayList<>();
        UIModel zztbUIModel = new UIModel();
        zztbUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_zztb_normal));
        zztbUIModel.setImageGray(ContextCompat.getDrawable(gContext, R.drawable.action_icon_zztbwkt_normal));
        zztbUIModel.setTextLight(getColor(R.color.grey_33393e));
        zztbUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        zztbUIModel.text = "自助填表";
        dataSource.add(zztbUIModel);

        UIModel xjcxUIModel = new UIModel();
        xjcxUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_xjcx_normal));
        xjcxUIModel.setImageGray(ContextCompat.getDrawable(gContext, R.drawable.action_icon_xjcxwkt_normal));
        xjcxUIModel.setTextLight(getColor(R.color.grey_33393e));
        xjcxUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        xjcxUIModel.text = "血检报告";
        dataSource.add(xjcxUIModel);

        // This tile gets no gray image, unlike the first two.
        UIModel jkzcUIModel = new UIModel();
        jkzcUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_jkzc_normal));
        jkzcUIModel.setTextLight(getColor(R.color.grey_33393e));
        jkzcUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        jkzcUIModel.text = "健康自测";
        dataSource.add(jkzcUIModel);

        UIModel xxtxUIModel = new UIModel();
        xxtxUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_xxtx_normal));
        xxtxUIModel.setImageGray(ContextCompat.getDrawable(gContext, R.drawable.action_icon_xxtxdq_normal));
        // Only this tile has a default image; upDateBloodDonationReminderCache shows it while days
        // remain before a donation date.
        xxtxUIModel.setImageDefault(ContextCompat.getDrawable(gContext, R.drawable.action_icon_xxtxts_normal));
        xxtxUIModel.setTextLight(getColor(R.color.grey_33393e));
        xxtxUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        xxtxUIModel.text = "献血提醒";
        dataSource.add(xxtxUIModel);

        UIModel cjwtUIModel = new UIModel();
        cjwtUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_cjwt_normal));
        cjwtUIModel.setTextLight(getColor(R.color.grey_33393e));
        cjwtUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        cjwtUIModel.text = "常见问题";
        dataSource.add(cjwtUIModel);

        UIModel bxzyUIModel = new UIModel();
        bxzyUIModel.setImageLight(ContextCompat.getDrawable(gContext, R.drawable.action_icon_bxzy_normal));
        bxzyUIModel.setTextLight(getColor(R.color.grey_33393e));
        bxzyUIModel.setTextGray(getColor(R.color.grey_adb2b7));
        bxzyUIModel.text = "报销指引";
        dataSource.add(bxzyUIModel);
        mActionFragmentGridViewAdapter = new ActionFragmentGridViewAdapter(dataSource);
        mActionFragmentGridViewAdapter.setmServiceViewModel(mServiceViewModel);
        RecyclerView gridViewRecycle = mFragmentActionDataBinding.gridViewRecycle;
        // Three columns, so the six tiles form two rows.
        gridViewRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridItemDecoration mGridItemDecoration = new GridItemDecoration();
        // The same 1px dimension gives both the horizontal and the vertical gap between tiles.
        mGridItemDecoration.setHorizontalSpacing(DeviceUtils.dip2Dimension(R.dimen.vertical_1px, gContext));
        mGridItemDecoration.setVerticalSpacing(DeviceUtils.dip2Dimension(R.dimen.vertical_1px, gContext));
        gridViewRecycle.addItemDecoration(mGridItemDecoration);
        gridViewRecycle.setAdapter(mActionFragmentGridViewAdapter);
        // Passes the module list from the stored access token; onActivityForResult passes it again
        // after a city switch.
        mServiceViewModel.setActionAuthorityType(appStates.accessTokenModel.modules);
    }

    private void initViewModel() {
        // Reuses a view model registered with ViewModelManager under the class name, or creates a
        // new one. getBanner is called in either case.
        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null) {
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        }
        mImageLinkViewModel.getBanner();

        // The service view model is found or created the same way. setmFragmentActionDataBinding
        // then hands it the binding, so the binding must already be inflated at this point.
        mServiceViewModel = (FragmentServiceViewModel) ViewModelManager.getViewModelManager().getViewModel(FragmentServiceViewModel.class.getName());
        if (mServiceViewModel == null) {
            mServiceViewModel = new FragmentServiceViewModel(gContext);
        }
        mServiceViewModel.setmFragmentActionDataBinding(mFragmentActionDataBinding);
        mHeaderBarViewModel = new HeaderBarViewModel(getActivity());
        mHeaderBarViewModel.setBarTitleResourceId(R.string.tab_two)
                .setLeftImg(null)
                .setLeftTextImg(res.getDrawable(R.drawable.home_icon_xl_normal));
        // Falls back to the default location string when StringUtils.isEmpty reports the token's
        // city as empty.
        if (StringUtils.isEmpty(appStates.accessTokenModel.city)) {
            mHeaderBarViewModel.setLeftText(res.getString(R.string.default_location_string));
        } else {
            mHeaderBarViewModel.setLeftText(appStates.accessTokenModel.city);
        }
        mHeaderBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                // Opens the city chooser; its answer comes back through onActivityForResult.
                startActivityForResult(ChooseCityActivity.class, CodeWithStartActivityForResult.REQUEST_CHOOSE_CITY_MAIN, null);
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the countdown follows the current time and any reminder saved
        // while the fragment was hidden.
        upDateBloodDonationReminderCache();
    }

    @Override
    public void onActivityForResult(String requestCode, String resultCode) {
        // Request codes arrive as strings. "switchCitySuccess" passes the token's modules again,
        // "10000" uses resultCode as the new header city text, and any other code is ignored.
        switch (requestCode) {
            case "switchCitySuccess":
                mServiceViewModel.setActionAuthorityType(appStates.accessTokenModel.modules);
                break;
            case "10000":
                mHeaderBarViewModel.setLeftText(resultCode);
                break;
        }
    }

    private void upDateBloodDonationReminderCache() {
        // With no cache entry there is no reminder, so the tile shows its light image and no
        // count.
        BloodDonationReminderCache bloodDonationReminderCache = AppDBInfo.getCacheDB().getData("INTERVAL_VIEWMODEL_DB_TYPE", "INTERVAL_VIEWMODEL_DB_KEY", BloodDonationReminderCache.class);
        UIModel model = mActionFragmentGridViewAdapter.getData().get(3);
        if (bloodDonationReminderCache == null) {
            model.imageDrawable.set(model.getImageLight());
            model.setContentText("");
        } else {
            // Each value is -1 when that reminder is unset, 0 when its date has passed, or a
            // positive whole number of days.
            double singleDaysLeft = calculationDate(bloodDonationReminderCache.getSetSingleUpTime(), bloodDonationReminderCache.getBloodSingleDonationDate());
            double wholeDaysLeft = calculationDate(bloodDonationReminderCache.getSetWholeUpTime(), bloodDonationReminderCache.getBloodWholeDonationDate());
            // When both values are -1, the tile looks the same as when there is no cache.
            if (singleDaysLeft < 0 && wholeDaysLeft < 0) {
                model.imageDrawable.set(model.getImageLight());
                model.setContentText("");
            } else {
                //两者取最小值
                double min = (singleDaysLeft > wholeDaysLeft ? (wholeDaysLeft<0?singleDaysLeft:wholeDaysLeft) : (singleDaysLeft<0?wholeDaysLeft:singleDaysLeft));
                // min is the smaller of the two values that are not negative: single 5 and whole
                // -1 gives 5, and 3 and 7 gives 3. A 0 means a date has passed, which shows the
                // gray image and no count.
                if (min <= 0) {
                    model.imageDrawable.set(model.getImageGray());
                    model.setContentText("");
                } else {
                    // A positive count shows the default image with the count as text, so 2.0
                    // becomes "2".
                    model.imageDrawable.set(model.getImageDefault());
                    model.setContentText("" + (int) min);
                }
            }
        }
    }

    //( 献血日期 - 当前时间 ) / ( ( 60 * 60 * 24 ) * 1000 ) 向上取整 = 剩余天数
    private double calculationDate(long setUpTime, long bloodDonationTime) {
        // 得到毫秒数
        double currentTime = System.currentTimeMillis();
        // 86,400,000 milliseconds; the int product fits without overflow before it is widened to
        // double.
        double dayMillis = (60 * 60 * 24) * 1000;
        double daysLeft = (bloodDonationTime - currentTime) / dayMillis;
        // Rounds up, so 1.2 days left becomes 2.
        daysLeft = Math.ceil(daysLeft);
        // A zero or negative setUpTime or donation date marks the reminder as unset (-1) and
        // overrides the computed count.
        if ((!(setUpTime > 0)) || (!(bloodDonationTime > 0))) {
            daysLeft = -1;
        } else if ((bloodDonationTime - currentTime) < 0) {
            daysLeft = 0;
        } else if (daysLeft == 0) {
            daysLeft = 1;
        }
        return daysLeft;
    }

}
