/*
 * Lets the user pick a city and returns it to the caller in a "location" extra with RESULT_OK. A
 * RecyclerView shows the A–Z city groups below a header that is bound to the hot-city and Baidu
 * location view models, and a side letter bar scrolls that list. Typing in the search box swaps
 * the list for a ListView of cities matched by name or by the start of their pinyin. When
 * QueryBloodApproveActivity is still open, its view model marks cities gray (not opened) or
 * certified, and tapping such a city shows a toast instead of returning it. Both view models
 * report back through successCallback, and Baidu location starts once the location permission is
 * granted.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.SortAdapter;
import cn.fenrivo.blood.adapter.SortListViewAdapter;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.CharacterParser;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.IconCenterEditText;
import cn.fenrivo.blood.common.PinyinComparator;
import cn.fenrivo.blood.control.SideBar;
import cn.fenrivo.blood.databinding.ActivityChooseCityBinding;
import cn.fenrivo.blood.databinding.ControlChooseCityBinding;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.SortListModel;
import cn.fenrivo.blood.model.SortModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.ChooseCityViewModel;
import cn.fenrivo.blood.viewmodel.base.BaiduViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCityActivity extends BaseActivity implements IactionListener<String> {

    /**
     * The Baidu fields feed the header's current-location entry: baiduMapUtils produces fixes and
     * baiduViewModel turns them into the displayed city or a failure state.
     */
    private ChooseCityViewModel viewModel;
    private ActivityChooseCityBinding binding;
    private ControlChooseCityBinding headerBinding;
    private BaiduViewModel baiduViewModel;
    private BaiduMapUtils baiduMapUtils;

    /**
     * 搜索
     */
    private IconCenterEditText mClearEditText;
    /**
     * Holds the filtered search results, visible only while the search box is non-empty, and
     * swapped with citysRecyclerView.
     */
    private ListView country_listview;
    /**
     * A-Z列表
     */
    private LoadMoreRecyclerView citysRecyclerView;
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    private SortListViewAdapter lvadapter;

    /**
     * 右侧边索引栏
     */
    private SideBar sideBar;
    /**
     * 弹出字母
     */
    private TextView dialog;
    /**
     * 适配器
     */
    private SortAdapter adapter;

    /**
     * Stays 0 unless the launching intent carries a "STATE" extra; only successCallback compares
     * it with SUPPORT_WITH_DONOR_APPROVE.
     */
    private int state;
    public static final int SUPPORT_WITH_DONOR_APPROVE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_city);
        binding.setHeaderBarViewModel(headerBarViewModel);

        // The view models are created first because the header binding set up in initHeaderView
        // binds both of them, and the header must exist before initViews adds it to the
        // RecyclerView.
        initViewModel();
        initHeaderView();
        initData();
        initViews();
        initState();
        initEvents();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null && bun.containsKey("STATE")) {
            state = bun.getInt("STATE");
        }
    }

    private void initEvents() {
        baiduMapUtils = new BaiduMapUtils(this);
        // When a coordinate arrives without network, it reports a failure instead of asking
        // baiduViewModel to resolve the coordinate to a city.
        baiduMapUtils.setOnGetCityInfoByLatlngListener(latlng -> {
            if (!appContext.isNetworkConnected()) {
                baiduViewModel.locationFail();
                return;
            }
            baiduViewModel.getCityInfoByLatlng(latlng.latitude, latlng.longitude);
        });
        baiduMapUtils.setOnLocationSuccess(location -> {
            if (location.isSuccess) {
                baiduViewModel.locationSuccess(location.city);
            } else {
                baiduViewModel.locationFail();
            }
        });
        // Location starts at once if the permission group is already held; otherwise the request
        // uses code 200, and onRequestPermissionsResult opens location after it is granted.
        getPermission(() -> baiduMapUtils.openLocation(), 200, P_LocationGroup);
    }

    public synchronized void toLocation(View view) {
        // The location request is made only when isClickAllowed() returns true.
        if (DoubleClickUtils.isClickAllowed()) {
            baiduMapUtils.getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (verifyPermissions(grantResults)) {
            baiduMapUtils.openLocation();
        }
    }

    private void initData() {
        viewModel.getHotCity();

    }

    private void initHeaderView() {
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.control_choose_city, null, false);
        headerBinding.setViewModel(viewModel);
        headerBinding.setBaiduViewModel(baiduViewModel);
    }

    private void initViewModel() {
        viewModel = new ChooseCityViewModel(gContext);
        viewModel.setActionListener(this);
        baiduViewModel = new BaiduViewModel(gContext);
        baiduViewModel.setActionListener(this);
    }

    public void selectLocationCity(View v) {
        // Only proceeds when the header shows a located city; the city actually returned is read
        // from appStates.locationCity, not from obsLocation.
        if (!StringUtils.isEmpty(baiduViewModel.obsLocation.get()) && DoubleClickUtils.isClickAllowed()) {
            selectCity(appStates.locationCity);
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is closed before super.onDestroy so that it does not keep delivering
        // callbacks to a destroyed activity.
        if (baiduMapUtils != null) {
            baiduMapUtils.closeLocationClient();
        }
        super.onDestroy();
    }

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = binding.sidrbar;
        dialog = binding.dialog;
        sideBar.setTextView(dialog);
        mClearEditText = binding.icetSearch;

        country_listview = binding.countryListview;

        //绑定数据
        citysRecyclerView = binding.countryRecyclerview;
        citysRecyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        // The header takes adapter position 0, so every row of SortAdapter is shifted down by one
        // in the RecyclerView.
        citysRecyclerView.addHeaderView(headerBinding.getRoot());
        /**
         * 右侧通讯录的控件单击实现定位功能
         */
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // -1 means no city starts with the touched letter, so the list stays put; otherwise +1
            // skips the header, e.g. section position 5 scrolls to RecyclerView position 6.
            if (position != -1) {
                citysRecyclerView.scrollToPosition(position + 1);
            }
        });
        //提示数据赋值
        viewModel.readCities();
        QueryBloodApproveActivity donorCertificationActivity = appManager.getActivity(QueryBloodApproveActivity.class);
        BloodApproveViewModel bloodApproveViewModel = null;
        if (donorCertificationActivity != null) {
            bloodApproveViewModel = donorCertificationActivity.getViewModel();
        }
        // Runs whenever QueryBloodApproveActivity is registered with appManager, whatever state
        // is, and before the adapter is built, so the first rows already carry the gray and
        // certified flags.
        for (SortListModel sortListModel : viewModel.sortListModelList) {
            for (ChooseCityModel chooseCityModel : sortListModel.getSortList()) {
                if (bloodApproveViewModel != null) {
                    if (!bloodApproveViewModel.isOpenedCity(chooseCityModel.city)) {
                        chooseCityModel.setColor(ChooseCityModel.COLOR_GRAY);
                    }
                    if (bloodApproveViewModel.isCertified(chooseCityModel.city)) {
                        chooseCityModel.setCertified(true);
                    }
                }
            }
        }
        adapter = new SortAdapter(this);
        adapter.initData(viewModel.sortListModelList);
        citysRecyclerView.setAdapter(adapter);

        lvadapter = new SortListViewAdapter(this, viewModel.sourceDateList);
        country_listview.setAdapter(lvadapter);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (StringUtils.isEmpty(s.toString())) {
                    citysRecyclerView.setVisibility(View.VISIBLE);
                    country_listview.setVisibility(View.GONE);
                } else {
                    country_listview.setVisibility(View.VISIBLE);
                    citysRecyclerView.setVisibility(View.GONE);
                    filterData(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The tapped view's tag holds its ChooseCityModel. The gray check runs first, so a city that
     * is both gray and certified shows the "not opened" toast.
     */
    public void itemGridClick(View view) {
        if (DoubleClickUtils.isClickAllowed()) {
            ChooseCityModel chooseCityModel = (ChooseCityModel) view.getTag();
            if (null != chooseCityModel && chooseCityModel.getColor() == ChooseCityModel.COLOR_GRAY) {
                ToastUtils.showToast(mContext, "当前城市尚未开放献血认证，请联系当地血站", Toast.LENGTH_LONG);
            } else if (null != chooseCityModel && chooseCityModel.getCertified()) {
                ToastUtils.showToast(gContext, "已认证该城市", Toast.LENGTH_LONG);
            } else {
                selectCity(chooseCityModel.city);
            }
        }
    }

    private void selectCity(String city) {
        Intent intent = new Intent();
        // Every "市" character is removed, so "北京市" becomes "北京". Names picked from the filtered
        // list in filterData are returned unchanged.
        intent.putExtra("location", city.replaceAll("市", ""));
        setResult(RESULT_OK, intent);
        // onBackPressed closes this screen, and the result set just before it is delivered to the
        // caller.
        onBackPressed();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle(res.getString(R.string.default_location_string));
    }

    /**
     * 根据输入框中的值来过滤数据并更新listView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = viewModel.sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : viewModel.sourceDateList) {
                String name = sortModel.getName();
                // A city matches if its name contains the text, or if its pinyin spelling starts
                // with the text ignoring case; if getSpelling gives "beijing" for a name, typing
                // "Bei" matches it.
                if (name.contains(filterStr) || characterParser.getSpelling(name).toLowerCase()
                        .startsWith(filterStr.toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        lvadapter.updateListView(filterDateList);
        List<SortModel> finalFilterDateList = filterDateList;
        // The listener is registered again on every filter pass so that it captures the current
        // list and a tapped position maps to the row shown; that name is returned as is, and
        // AppManager closes the screen.
        country_listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("location", finalFilterDateList.get(position).getName());
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press it hides the keyboard when the focused view is an EditText and the touch
        // lands outside it, then dispatches normally; other events follow the
        // window-then-onTouchEvent path of a default Activity.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, using strict
     * inequalities so an edge counts as outside: an EditText at (20,100) sized 300×50 spans x
     * 20–320 and y 100–150, so a touch at (50,120) returns false and one at (50,200) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean ret = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            ret = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return ret;
    }

    @Override
    public void successCallback(String s) {
        switch (s) {
            case "get_hot_city_success":
                // The hot-city request started in initData ends here; the grouped data is reloaded
                // into the adapter, and the hot cities are flagged only when the screen was opened
                // with SUPPORT_WITH_DONOR_APPROVE and the approval activity still exists.
                adapter.initData(viewModel.sortListModelList);
                citysRecyclerView.notifyDataSetChanged();
                if (state == ChooseCityActivity.SUPPORT_WITH_DONOR_APPROVE) {
                    QueryBloodApproveActivity donorCertificationActivity = appManager.getActivity(QueryBloodApproveActivity.class);
                    if (donorCertificationActivity != null) {
                        BloodApproveViewModel bloodApproveViewModel = donorCertificationActivity.getViewModel();
                        for (ChooseCityModel cityModel : viewModel.hotCity) {
                            if (!bloodApproveViewModel.isOpenedCity(cityModel.city)) {
                                cityModel.setColor(ChooseCityModel.COLOR_GRAY);
                            }
                            if (bloodApproveViewModel.isCertified(cityModel.city)) {
                                cityModel.setCertified(true);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void failCallback(String s) {

    }
}
