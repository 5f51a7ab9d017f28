/*
 * Builds the blood-square page: an auto-advancing photo carousel with dot indicators in the
 * header, and four tabbed fragments below it. initData creates the fragments and fetches the photo
 * list. On success it posts initHeadView and then initView to the main-thread Handler; on failure
 * it calls initView alone. initView sets up the tabs, creates the location helper and requests
 * location permission. The first location fix is passed to every fragment, and the helper then
 * closes. The isRunning flag, cleared in onDestroy, stops work that would otherwise run after the
 * page is gone.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityBloodSquareBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.adapter.BloodSquarHeadViewPagerAdapter;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.control.DonorSumControl;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewActivityDao;
import cn.fenrivo.blood.fragment.BloodSquarNewActivity;
import cn.fenrivo.blood.fragment.BloodSquareMyActivity;
import cn.fenrivo.blood.model.BloodSquarePhotoResultModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.PhotoListModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.utils.Utils;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BloodSquareActivity extends BaseActivity {
    private ActivityBloodSquareBinding bloodSquarebinding;
    private ViewPager bloodSquare_ViewPager;
    private TabLayout mTabLayout;
    private List<Fragment> mListFragment = new ArrayList<>();
    /**
     * Tab titles, index for index with mListFragment; getPageTitle reads this array by pager
     * position.
     */
    private String[] mTitles;

    private ViewPager mHeadViewPager;
    /**
     * Carousel pages, one ImageView per photo, in the same order as activitysList and the dots in
     * point_group.
     */
    private List<View> imageList;
    private LinearLayout point_group;
    /**
     * Index of the dot now enabled. It starts at 0, matching the first dot that initHeadViewpager
     * enables.
     */
    private int lastPosition;
    private List<BloodSquarePhotoResultModel> activitysList;
    /**
     * Set to false in onDestroy; the carousel and network callbacks check it before touching views
     * or rescheduling.
     */
    private boolean isRunning = true;

    private BaiduMapUtils locationUtils = null;
    /**
     * Last successful location fix; it stays null until one arrives.
     */
    private LatLng myLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bloodSquarebinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_square);
        bloodSquarebinding.setHeaderBarViewModel(headerBarViewModel);
        AppManager.getAppManager().finishOldActivity(BloodSquareActivity.class);
        mTitles = new String[]{
                getResources().getString(R.string.blood_square_newactivity),
                getResources().getString(R.string.blood_square_hotactivity),
                getResources().getString(R.string.blood_square_nearactivity),
                getResources().getString(R.string.blood_square_myactivity)};
        initData();
    }

    /**
     * 网络取得最新活动图片
     */
    private void initData() {
        imageList = new ArrayList<View>();
        NewActivityDao activityDao = new NewActivityDao();
        // The tabs in mTitles' order: new, hot and near activities, then the user's own.
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquareMyActivity());
        // The response is read inside the callback and the view work is posted to mHandler.
        // mHandler belongs to the thread that created the activity, so the views are touched
        // there.
        activityDao.getPhotoDaoData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                Gson gson = new Gson();
                PhotoListModel photoModel = gson.fromJson(result, PhotoListModel.class);
                // The android field is turned back into JSON and parsed again with a TypeToken to
                // get a typed list of photo models.
                String androidphoto = gson.toJson(photoModel.android);
                activitysList = gson.fromJson(androidphoto, new TypeToken<List<BloodSquarePhotoResultModel>>() {
                }.getType());
                // A posted Runnable runs on its own and does not go through handleMessage, so it
                // does not move the carousel.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRunning) {
                            return;
                        }
                        // initHeadView must come first because it builds the carousel pages.
                        // initView then sets up the tabs and the location request.
                        initHeadView();
                        initView();
                    }
                });
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                // Without the photos the header stays empty, but the tabs and the location request
                // still follow.
                if (isRunning) {
                    initView();
                }
            }
        });
    }

    /**
     * 初始化头部View
     */
    private void initHeadView() {
        mHeadViewPager = bloodSquarebinding.idHaedVpager;
        point_group = bloodSquarebinding.idBloodsquarPointGroup;
        SPUtils spUtils = new SPUtils();
        DonorSumControl text = new DonorSumControl(mContext, null);
        // The saved donor count is read from "DonatedPeopleSum", with 998 as the default when
        // nothing is stored; the value is cast to int.
        int num = (int) spUtils.get(mContext, "DonatedPeopleSum", 998);
        text.setWhiteStyle();
        text.setText(num);
        // Index 0 puts the count view first in its container.
        bloodSquarebinding.bloodsquarDonorsumControl.addView(text, 0);
        //循环创建图片方法
        for (int i = 0; i < activitysList.size(); i++) {
            initHeadViewpager(i);
        }
        mHeadViewPager.setAdapter(new BloodSquarHeadViewPagerAdapter(imageList));
        // The first automatic page change comes after 5000 ms, and handleMessage then keeps the
        // cycle going.
        mHandler.sendEmptyMessageDelayed(0, 5000);//页面切换方法开始
        mHeadViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//切换点
                // The position is reduced modulo the number of images before it picks a dot. For
                // example, going from page 0 to page 2 enables dot 2, disables dot 0 and stores 2.
                position = position % imageList.size();//防止越界
                point_group.getChildAt(position).setEnabled(true);
                point_group.getChildAt(lastPosition).setEnabled(false);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 图片循环创建封装
     *
     * @param i
     */
    private void initHeadViewpager(int i) {
        // Builds one carousel image for photo i and its dot; the click handler reads photo i again
        // when tapped.
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageBindAdapter.bindImageViewAll(image, activitysList.get(i).photourl, null, null, null, null, null);
        image.setOnClickListener(new View.OnClickListener() {//点击跳转
            @Override
            public void onClick(View v) {
                // The click opens the target named by this photo's action (Glide owns the tag).
                appContext.startActivity(gContext, activitysList.get(i).action, null);
            }
        });
        imageList.add(image);
        ImageView point = new ImageView(this);
        // The dot is 7 dp square, converted to pixels for this screen; the right margin of 20 is
        // in raw pixels.
        int px = (int) Utils.dip2Dimension(7, mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
        params.rightMargin = 20;
        point.setLayoutParams(params);
        point.setBackgroundResource(R.drawable.point_bg);
        // Only the first dot starts enabled, which agrees with lastPosition starting at 0.
        if (i == 0) {
            point.setEnabled(true);
        } else {
            point.setEnabled(false);
        }
        point_group.addView(point);
    }

    /**
     * 轮播需要的Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Moves one page forward and wraps to 0 after the last one. With 3 pages, page 2 gives
            // next = 3, which is not below 3, so page 0 is shown.
            int next = mHeadViewPager.getCurrentItem() + 1;
            mHeadViewPager.setCurrentItem(next < mHeadViewPager.getAdapter().getCount() ? next : 0); //手动切换一页
            // It reschedules only while isRunning is true, so the cycle ends once the page is
            // destroyed.
            if (isRunning) {
                mHandler.sendEmptyMessageDelayed(0, 5000);//循环消息
            }
        }
    };

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_square)
                .setRightTextResourceId(R.string.square_start_activity);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // The right header text opens BloodSquareStartActivity.
                appContext.startActivity(gContext, BloodSquareStartActivity.class, null);
            }
        });
    }

    protected void initView() {
        bloodSquare_ViewPager = bloodSquarebinding.idStickynavlayoutViewpager;
        mTabLayout = bloodSquarebinding.idStickynavlayoutIndicator;
        // A limit of 4 with four tabs keeps every fragment alive when the user switches tabs.
        bloodSquare_ViewPager.setOffscreenPageLimit(4);
        bloodSquare_ViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return mListFragment.get(position);
            }

            @Override
            public int getCount() {
                return mListFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(bloodSquare_ViewPager);
        // The location helper must exist before the permission callback or
        // onRequestPermissionsResult calls openLocation; request code 200 is used for the location
        // group.
        initLocation();
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationUtils.openLocation();
            }
        }, 200, P_LocationGroup);
    }

    @Override
    protected void onDestroy() {
        // The location helper is null only if initView never ran, for example when the page was
        // destroyed before the photo request returned.
        if (locationUtils != null) {
            locationUtils.closeLocationClient();
        }
        super.onDestroy();
        // Stops further rescheduling and removes any message or runnable already queued.
        isRunning = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void initLocation() {
        //定位初始化
        if (locationUtils == null) {
            locationUtils = new BaiduMapUtils(mContext);
        }
        locationUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                // The client is closed on the first result, so each opening gives one fix at most.
                // A failed fix leaves myLocation and the fragments unchanged.
                locationUtils.closeLocationClient();
                if (location.isSuccess) {
                    myLocation = new LatLng(location.latitude, location.longitude);
                    ((BloodSquarNewActivity) mListFragment.get(0)).setLatLng(myLocation);
                    ((BloodSquarNewActivity) mListFragment.get(1)).setLatLng(myLocation);
                    ((BloodSquarNewActivity) mListFragment.get(2)).setLatLng(myLocation);
                    ((BloodSquareMyActivity) mListFragment.get(3)).setLatLng(myLocation);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location opens only when verifyPermissions accepts the granted results.
        if (verifyPermissions(grantResults)) {
            locationUtils.openLocation();
        }
    }
}
