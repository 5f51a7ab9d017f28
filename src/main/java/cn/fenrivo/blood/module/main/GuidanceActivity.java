/*
 * Shows the guide pages as a swipeable image pager with a dot indicator, and lets the user go on
 * to home or to login. onCreate closes FirstActivity, then init reads and clears the first-use
 * flag, initView builds the pages, and initEvent wires up the indicator. That order matters:
 * initView reads isFirstUse, and initEvent reads the pager's adapter. On the first visit the back
 * key is blocked and location permission is requested. On later visits the last page or the back
 * key closes the screen.
 */
package cn.fenrivo.blood.module.main;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.module.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 功能描述:引导页（功能使用说明）
 */
public class GuidanceActivity extends BaseActivity {

    /**
     * One pager page per drawable; this count drives both the indicator dots and the last-page
     * check.
     */
    private int[] imageResId = new int[]{R.drawable.boot_page1, R.drawable.boot_page2, R.drawable.boot_page3};
    private ViewPager viewPager;
    private View guidance_action_ll;
    private MagicIndicator magicIndicator;
    private SPUtils spUtils;
    /**
     * Read before init writes false, so it stays true for the whole first visit.
     */
    private boolean isFirstUse;

    @Override
    public void setHeaderBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager.finishActivity(FirstActivity.class);
        setContentView(R.layout.activity_guide);
        init();
        initView();
        initEvent();
    }

    private void initEvent() {
        magicIndicator = (MagicIndicator) findViewById(R.id.id_indicator);
        CircleNavigator circleNavigator = new CircleNavigator(GuidanceActivity.this);
        // The number of dots matches the adapter's page count, which is three with the current
        // drawables.
        circleNavigator.setCircleCount(viewPager.getAdapter().getCount());
        circleNavigator.setCircleColor(ActivityCompat.getColor(GuidanceActivity.this, R.color.red_ff4f51));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 shows the action buttons and hides the dots;
                // swiping back to an earlier page restores them.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    guidance_action_ll.setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.GONE);
                } else {
                    guidance_action_ll.setVisibility(View.GONE);
                    magicIndicator.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.guide_view_group);
        guidance_action_ll = findViewById(R.id.guidance_action_ll);
        List<View> imageViews = new ArrayList<View>();
        for (int i = 0; i < imageResId.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imageResId[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
            // On later visits, tapping the last image closes the screen through onBackPressed,
            // which passes the call on because isFirstUse is false.
            if (!isFirstUse && i == imageResId.length - 1) {
                //不是第一次加载时，点击最后一页返回
                imageViews.get(imageResId.length - 1).setOnClickListener(v -> onBackPressed());
            }
        }

        viewPager.setAdapter(new ViewPagerAdapter(gContext, imageViews));
        viewPager.setCurrentItem(0);
    }

    private void init() {
        spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
        // Defaults to true when the flag has never been stored.
        isFirstUse = (boolean) spUtils.get(gContext, "isFirstUse", true);
        if (isFirstUse) {//如果是第一次加载工程，申请定位权限，定位地址
            // Written as false before the permission request, so the next visit counts as not
            // first whatever the permission result is.
            spUtils.put(gContext, "isFirstUse", false);
            getPermission(null, 200, P_LocationGroup);
        }
    }

    /**
     * 登入或者体验
     */
    public void mainOnclick(View view) {
        UMengStatistics.addEventCount(gContext, "guide_exper");
        // toMain runs only when isClickAllowed returns true.
        if (DoubleClickUtils.isClickAllowed()) {
            toMain();
        }
    }

    /**
     * 登入或者体验
     */
    public void toLogin(View view) {
        UMengStatistics.addEventCount(gContext, "guide_login");
        if (DoubleClickUtils.isClickAllowed()) {
            // A logged-in user skips the login screen; otherwise RegLoginActivity opens and this
            // screen stays open behind it.
            if (appContext.isLogin(gContext)) {
                toMain();
            } else {
                appContext.startActivity(gContext, RegLoginActivity.class,
                        null);
            }
        }
    }

    private void toMain() {
        // Records this screen as the previous page before leaving for home.
        appStates.previousPageName = TAG_ACTIVITY;
        appContext.startActivity(gContext, HomeActivity.class, null);
        appManager.finishActivity(GuidanceActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (!isFirstUse) {//第一次进入引导页时屏蔽返回键
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
