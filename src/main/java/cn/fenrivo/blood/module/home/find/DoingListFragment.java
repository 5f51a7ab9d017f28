/*
 * Shows one paged list of activities, either for all cities or for the current city, chosen by the
 * data type given at construction. onCreate restores the type, inflates the layout, and then sets
 * up the view model, the recycler adapter, the first load and pull-to-refresh in that order,
 * because initData needs both the view model and the adapter. Every load goes through
 * getActivitysImageLink with the adapter, a flag that is true for a fresh load and false for
 * load-more, a city argument (empty for all, Base64 of the city name for location) and the refresh
 * layout.
 */
package cn.fenrivo.blood.module.home.find;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentTodayDoingBinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class DoingListFragment extends BaseFragment {
    public static final String ALL_DATA = "ALL_DATA";
    public static final String LOCATION_DATA = "LOCATION_DATA";
    private FragmentTodayDoingBinding mFragmentTodayDoingBinding;
    private DoingRecycleViewAdapter mDoingRecycleViewAdapter;
    private ImageLinkViewModel mImageLinkViewModel;
    /**
     * Empty by default. A fragment built through the no-arg constructor with no saved state
     * matches neither constant, so initData loads nothing for it.
     */
    private String mDataType = "";

    public DoingListFragment() {
    }

    /**
     * The type has to survive recreation, so onSaveInstanceState stores it under "dataType".
     */
    public DoingListFragment(String dataType) {
        this.mDataType = dataType;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dataType", mDataType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            mDataType = savedInstanceState.getString("dataType", mDataType);
        mFragmentTodayDoingBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_today_doing_layout, null, false);
        initViewModel();
        initRecycle();
        initData();
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mFragmentTodayDoingBinding.getRoot();
    }

    private void initViewModel() {
        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null)
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        // Runs before initRecycle so that the adapter is given a non-null view model.
        mImageLinkViewModel.setmFragmentTodayDoingBinding(mFragmentTodayDoingBinding);
    }

    private void initView() {
        mFragmentTodayDoingBinding.idRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Only colors the refresh spinner; the refresh listener itself reloads from the first page
        // through initData.
        mFragmentTodayDoingBinding.idRefreshLy.setColorSchemeColors(getColor(R.color.theme_color));
    }

    private void initData() {
        if (ALL_DATA.equals(mDataType)) {
            // An empty city argument stands for the all-cities list.
            mImageLinkViewModel.getActivitysImageLink(mDoingRecycleViewAdapter, true, "", mFragmentTodayDoingBinding.idRefreshLy);
        } else if (LOCATION_DATA.equals(mDataType)) {
            String city = appStates.accessTokenModel.city;
            // With no city there is nothing to request, so the spinner is stopped here instead of
            // waiting for a response. For example, the city "AB" encodes as "QUI=", and NO_WRAP
            // keeps the result free of line breaks.
            if (!TextUtils.isEmpty(city)) {
                String encodedCity = Base64.encodeToString(city.getBytes(), Base64.NO_WRAP);
                mImageLinkViewModel.getActivitysImageLink(mDoingRecycleViewAdapter, true, encodedCity, mFragmentTodayDoingBinding.idRefreshLy);
            } else {
                mFragmentTodayDoingBinding.idRefreshLy.setRefreshing(false);
            }
        }
    }

    private void initRecycle() {
        RecyclerView todayDoingRecycler = mFragmentTodayDoingBinding.todayDoingRecycler;
        todayDoingRecycler.setLayoutManager(new LinearLayoutManager(gContext));
        mDoingRecycleViewAdapter = new DoingRecycleViewAdapter(new ArrayList<DoingModel>());
        mDoingRecycleViewAdapter.setmImageLinkModel(mImageLinkViewModel);
        mDoingRecycleViewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        DataLoadMoreView dataLoadMoreView = new DataLoadMoreView();
        // The load-more footer disappears once the end of the data is reached.
        dataLoadMoreView.setLoadMoreEndGone(true);
        NoDataActivityBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
        inflate.tipText.setText("暂时没有活动哦！");
        mDoingRecycleViewAdapter.setEmptyView(inflate.getRoot());
        // The "no activities" view is attached but kept off here, so an empty list shows no
        // placeholder.
        mDoingRecycleViewAdapter.isUseEmpty(false);
        mDoingRecycleViewAdapter.setLoadMoreView(dataLoadMoreView);
        mDoingRecycleViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false so the view model loads the next page instead of starting over; the
                // city is encoded the same way as in initData.
                if (mDataType.equals(ALL_DATA)) {
                    mImageLinkViewModel.getActivitysImageLink(mDoingRecycleViewAdapter, false, "", mFragmentTodayDoingBinding.idRefreshLy);
                } else if (mDataType.equals(LOCATION_DATA)) {
                    String encodedCity = Base64.encodeToString(appStates.accessTokenModel.city.getBytes(), Base64.NO_WRAP);
                    mImageLinkViewModel.getActivitysImageLink(mDoingRecycleViewAdapter, false, encodedCity, mFragmentTodayDoingBinding.idRefreshLy);
                }
            }
        }, todayDoingRecycler);
        // The adapter is set after its load-more listener has been tied to this recycler.
        todayDoingRecycler.setAdapter(mDoingRecycleViewAdapter);
    }

    @Override
    public void onActivityForResult(String target, String data) {
        switch (target) {
            case DoingFragment.REFRESH_CITY_DATA:
                // A city change reloads this list from the first page.
                initData();
                break;
            default:
                break;
        }
    }
}
