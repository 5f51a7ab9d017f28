/*
 * Shows a page of blood-donation activities: a photo header carousel with a donor count, and a tab
 * pager of four fragments that receive the device location once it is known. onCreate shows a
 * loading dialog and calls initData, which builds the fragments and requests the header photos. On
 * success, a runnable posted through mHandler runs initHeadView and then initView; on failure,
 * only initView runs. initView attaches the tabs, dismisses the dialog, and starts a single
 * location fix whose result is pushed into each fragment. The isRunning flag, cleared in
 * onDestroy, stops late callbacks and ends the carousel's self-rescheduling messages.
 */
package cn.fenrivo.blood.view;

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
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.control.LoadingDialog;
import cn.fenrivo.widget.utils.Utils;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BloodSquareActivity extends BaseActivity   {

    private ViewPager bloodSquare_ViewPager;
    private TabLayout mTabLayout;

    private String[] mTitles;
    private ActivityBloodSquareBinding bloodSquarebinding;
    private ViewPager mHeadViewPager;
    private LinearLayout point_group;
    private List<View> imageList;
    /**
     * Index of the indicator dot that is currently enabled. It starts at 0 to match the first dot,
     * which initHeadViewpager enables.
     */
    private int lastPosition;
    /**
     * Set to false in onDestroy. The request callbacks and the carousel handler check it before
     * doing any more view work.
     */
    private boolean isRunning = true;
    private List<BloodSquarePhotoResultModel> activitysList;
    /**
     * Order matters here: indices 0 to 2 hold BloodSquarNewActivity and index 3 holds
     * BloodSquareMyActivity. initLocation casts by index, and mTitles is indexed in the same
     * order.
     */
    private List<Fragment> mListFragment = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String accesstoken;
    private BaiduMapUtils locationUtils = null;
    private LatLng myLocation = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bloodSquarebinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_square);
        bloodSquarebinding.setHeaderBarViewModel(headerBarViewModel);
        AppManager.getAppManager().finishOldActivity(BloodSquareActivity.class);
        accesstoken = appContext.getUserAccessToken(mContext);
        // The dialog stays up until initView dismisses it, whether the photo request succeeded or
        // failed.
        loadingDialog = appContext.displayLoadingDialog(BloodSquareActivity.this, getResources().getString(R.string.loading_contact_tips), false);

        // These titles line up by position with mListFragment, because getPageTitle returns
        // mTitles[position].
        mTitles = new String[]{getResources().getString(R.string.blood_square_newactivity), getResources().getString(R.string.blood_square_hotactivity)
                , getResources().getString(R.string.blood_square_nearactivity), getResources().getString(R.string.blood_square_myactivity)};
        initData();
    }

    private void initData() {
        imageList = new ArrayList<>();
        NewActivityDao activityDao = new NewActivityDao();
        // The first three tabs use separate instances of the same fragment class and differ here
        // only by their position.
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquarNewActivity());
        mListFragment.add(new BloodSquareMyActivity());

        // The header is built only after this request succeeds; the tabs, which dismiss the
        // loading dialog, after it succeeds or fails. Until then the pager has no adapter.
        activityDao.getPhotoDaoData(accesstoken, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, final String result) {
                Gson gson = new Gson();
                PhotoListModel photoModel = gson.fromJson(result, PhotoListModel.class);
                // The android field is serialized back to JSON and parsed again with a TypeToken.
                // This yields a typed List<BloodSquarePhotoResultModel> whatever the field's
                // declared type in PhotoListModel is.
                String androidphoto = gson.toJson(photoModel.android);
                activitysList = gson.fromJson(androidphoto, new TypeToken<List<BloodSquarePhotoResultModel>>() {
                }.getType());

                // mHandler was created without an explicit Looper while the activity was being
                // constructed, so this runnable runs on that thread. isRunning is checked there in
                // case the activity was destroyed while the request was in flight.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRunning) {
                            return;
                        }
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


    private void initHeadView() {
        mHeadViewPager = bloodSquarebinding.idHaedVpager;
        point_group = bloodSquarebinding.idBloodsquarPointGroup;
        SPUtils spUtils = new SPUtils();
        DonorSumControl text = new DonorSumControl(mContext, null);
        // Uses the stored donor total, or 998 when nothing has been saved under that key.
        int num = (Integer) spUtils.get(mContext, "DonatedPeopleSum", 998);
        text.setWhiteStyle();
        text.setText(num);
        bloodSquarebinding.bloodsquarDonorsumControl.addView(text, 0);
        // Adds one page and one indicator dot per photo. An empty list leaves the carousel with no
        // pages and no dots.
        for (int i = 0; i < activitysList.size(); i++) {
            initHeadViewpager(i);
        }



        mHeadViewPager.setAdapter(new BloodSquarHeadViewPagerAdapter(imageList));
        // Schedules the first automatic page advance 5 seconds after the header is built.
        mHandler.sendEmptyMessageDelayed(0, 5000);
        mHeadViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position onto the list of images; for example, with 3 images,
                // position 4 becomes dot 1. The new dot is enabled before the previous one is
                // disabled, and lastPosition then records the new dot.
                position = position % imageList.size();
                point_group.getChildAt(position).setEnabled(true);
                point_group.getChildAt(lastPosition).setEnabled(false);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void initHeadViewpager(int i) {
        ImageView image = new ImageView(this);
        // Picasso fills the ImageView asynchronously, so the page is added right away and the
        // photo appears once it loads.
        Picasso.with(image.getContext()).load(activitysList.get(i).photourl).into(image);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tag carries the photo's action string, which the click listener reads back and
        // passes to appContext.startActivity.
        image.setTag(activitysList.get(i).action);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.startActivity(gContext, v.getTag().toString());
            }
        });
        imageList.add(image);
        ImageView point = new ImageView(this);
        // Converts 7 dp to pixels so the dot is a square of the same physical size on any screen.
        // The right margin below is 20 raw pixels, not dp.
        int px = (int) Utils.dip2Dimension(7, mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
        params.rightMargin = 20;
        point.setLayoutParams(params);
        point.setBackgroundResource(R.drawable.point_bg);
        if (i == 0) {
            point.setEnabled(true);
        } else {
            point.setEnabled(false);
        }
        point_group.addView(point);

    }

    // Advances the header pager every 5 seconds while the activity is alive
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Advances one page per message. Rescheduling stops once onDestroy clears isRunning,
            // and onDestroy also removes any message already queued.
            int next = mHeadViewPager.getCurrentItem() + 1;
            // Wraps around after the last page: with 3 pages and the current item 2, next is 3,
            // which is not below the count of 3, so the pager goes back to 0.
            mHeadViewPager.setCurrentItem(next < mHeadViewPager.getAdapter().getCount() ? next : 0);
            if (isRunning) {
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }

    };



    @Override
    public void setHeaderBar() {
        // The right-hand header text opens BloodSquareStartActivity; the left button sends a back
        // press to AppManager's current activity.
        headerBarViewModel.setBarTitleResourceId(R.string.blood_square).setRightTextResourceId(R.string.square_start_activity);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                AppManager.getAppManager().currentActivity().onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                appContext.startActivity(gContext, BloodSquareStartActivity.class,null);

            }
        });

    }

    protected void initView() {
        bloodSquare_ViewPager = bloodSquarebinding.idStickynavlayoutViewpager;
        mTabLayout = bloodSquarebinding.idStickynavlayoutIndicator;
        // A limit of 4 covers all the other tabs (count − 1 = 3), so every fragment stays alive
        // when the user switches tabs.
        bloodSquare_ViewPager.setOffscreenPageLimit(4);

        bloodSquare_ViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        if (this != null && loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // initLocation must run first because the permission callback and
        // onRequestPermissionsResult both call locationUtils.openLocation.
        initLocation();

        // When the permission group is already granted, hasPermission opens location at once.
        // Otherwise the request is made with code 200 and the answer arrives in
        // onRequestPermissionsResult.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationUtils.openLocation();
            }
        }, 200, P_LocationGroup);

    }

    @Override
    protected void onDestroy() {
        if (locationUtils != null) {
            locationUtils.closeLocationClient();
        }
        super.onDestroy();
        isRunning = false;
        // Clearing isRunning stops handleMessage from rescheduling, and removing callbacks drops
        // any carousel message or posted runnable that is still queued.
        mHandler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
    }

    public void initLocation() {
        // Keeps an existing client, so a second call only replaces the listener.
        if (locationUtils == null) {
            locationUtils = new BaiduMapUtils(mContext);
        }
        locationUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                // The client is closed on the first result, so each openLocation call yields a
                // single fix.
                locationUtils.closeLocationClient();
                if (location.isSuccess) {
                    // Passes the same LatLng to every tab, casting each one by its index in
                    // mListFragment. A failed fix leaves the fragments without a location.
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
        // Any permission result reaches this check; location opens only when verifyPermissions
        // accepts the grant results.
        if (verifyPermissions(grantResults)) {
            locationUtils.openLocation();
        }

    }

}
