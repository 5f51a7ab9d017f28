/*
 * Shows a three-page swipeable intro made from drawables, with a row of dots that follows the
 * shown page. It closes when the user drags left on the last page. On first launch, which is read
 * from SPUtils, it writes the flag as false, runs a Baidu location lookup behind a permission
 * request, and calls AppContext.initMainFragments. Every handled outcome calls
 * BaseDao.requstAccesstoken, either with the found city or with null. MyAdapter.setPrimaryItem
 * writes currentIndex, and onTouch reads it to know when the last page is showing.
 */
package cn.fenrivo.blood.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.BaseDao;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class GuidanceActivity extends BaseActivity implements View.OnTouchListener
{

    private ViewPager viewPager;
    private List<ImageView> imageViews;
    private ArrayList<View> dots;
    /**
     * The x position of the last ACTION_DOWN, in pixels. onTouch measures each later move from it.
     */
    private int lastX = 0;
    /**
     * The page the pager last reported as primary. Only setPrimaryItem writes it.
     */
    private int currentIndex = 0;
    /**
     * Its length is the page count. dots needs one view per entry, because both are indexed by
     * page position.
     */
    private int[] imageResId;
    /**
     * Read once in onCreate. onTouch also uses it to decide whether to open GuidanceLoginActivity.
     */
    private boolean isFirstUse;    // 第一次使用
    private AppManager appManager;
    private SPUtils spUtils;
    private BaiduMapUtils baiduMapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // This is the same store that location() later writes the city into.
        spUtils= new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
        appManager= AppManager.getAppManager();
        viewPager = (ViewPager) findViewById(R.id.guide_view_group);
        // 加载引导页的图片
        imageResId = new int[]{R.drawable.activity_guide1,
                R.drawable.activity_guide2, R.drawable.activity_guide3};
        imageViews = new ArrayList<ImageView>();
        // 循环创建ImageView添加到ImageView数组中
        for (int i = 0; i < imageResId.length; i++)
        {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imageResId[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }
        dots = new ArrayList<View>();
        // There are three dots, one for each of the three images.
        dots.add(findViewById(R.id.guide_dot0));
        dots.add(findViewById(R.id.guide_dot1));
        dots.add(findViewById(R.id.guide_dot2));

        // 设置第一个图片高亮
        dots.get(0).setBackgroundResource(R.drawable.point_blue);
        // onTouch always returns false, so the ViewPager still performs the swipe itself.
        viewPager.setOnTouchListener(this);
        viewPager.setAdapter(new MyAdapter());

        // Defaults to true when nothing is stored, so a fresh install takes this branch once. The
        // flag is written as false before the location work starts.
        isFirstUse=(boolean)spUtils.get(gContext,"isFirstUse",true);
        if (isFirstUse){
            spUtils.put(gContext,"isFirstUse",false);
            location();
            AppContext.initMainFragments();
        }
    }

    /**
     * Registers the callback before requesting permission, so the listener is in place by the time
     * openLocation can run. Request code 200 goes with P_LocationGroup.
     */
    private void location() {
        baiduMapUtils = new BaiduMapUtils(this);
        baiduMapUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                // The client is closed on the first callback, so only one location result is
                // handled.
                baiduMapUtils.closeLocationClient();
                if (location.isSuccess) {
                    BaseDao.requstAccesstoken(location.city,null);
                    // replaceAll removes every "市" character in the city name, not just a trailing
                    // one.
                    spUtils.put(gContext,"location",location.city.replaceAll("市",""));
                } else {
                    BaseDao.requstAccesstoken(null,null);
                }
            }
        });
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                // In this file the location client is opened only here or in
                // onRequestPermissionsResult.
                baiduMapUtils.openLocation();
            }
        }, 200, P_LocationGroup);
    }

    @Override
    protected void onDestroy() {
        // Stays null when this was not the first use, because location() never ran.
        if (baiduMapUtils != null) {
            baiduMapUtils.closeLocationClient();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grandResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grandResults);

        // If permission is granted, location starts. If it is denied, the token request goes out
        // with a null city, the same as a failed location fix.
        if (verifyPermissions(grandResults)) {
            baiduMapUtils.openLocation();
        } else {
            BaseDao.requstAccesstoken(null,null);
        }
    }

    @Override
    public void setHeaderBar() {

    }

    private class MyAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            return imageResId.length;
        }

        /**
         * Highlights the dot at position and resets all the others, so repeated calls for the same
         * page leave the same result. Example: position 2 makes guide_dot2 point_blue and
         * guide_dot0 and guide_dot1 dot_normal.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object)
        {
            super.setPrimaryItem(container, position, object);
            currentIndex = position;
            dots.get(position).setBackgroundResource(R.drawable.point_blue);
            for (View view : dots)
            {
                if (view != dots.get(position))
                {
                    view.setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // Each page object is the ImageView itself, so comparing identity is enough.
            return arg0 == arg1;
        }

        /**
         * Reuses the prebuilt ImageView for the position instead of inflating one. destroyItem
         * removes it so it can be added again later.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1)
        {
            ((ViewPager) arg0).addView(imageViews.get(arg1));
            return imageViews.get(arg1);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2)
        {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        @Override
        public void startUpdate(View arg0)
        {

        }

        @Override
        public void finishUpdate(View arg0)
        {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1)
        {

        }

        @Override
        public Parcelable saveState()
        {
            // Returning null means no adapter state is saved across restarts.
            return null;
        }

    }

    /**
     * Example: a press at x=500 followed by a move to x=350 on the third page gives 150, which is
     * more than 100, so the intro closes. The same drag on the first page does nothing. A
     * rightward drag gives a negative difference and never triggers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // 在最后一页向左滑动时离开引导页
                if (lastX - event.getX() > 100
                        && currentIndex == imageViews.size() - 1)
                {
                    // ACTION_MOVE fires many times during one drag. This check starts
                    // GuidanceLoginActivity only on first use and only when isCurrentOfLaset does
                    // not report it already.
                    if (isFirstUse&&!appManager.isCurrentOfLaset(GuidanceLoginActivity.class)){
                        appContext.startActivity(gContext, GuidanceLoginActivity.class, null);
                    }
                    appManager.finishActivity(GuidanceActivity.class);
                }
                break;
        }
        return false;
    }

}
