/*
 * An abstract base that links a TabLayout to a ViewPager each time the activity starts. Tabs come
 * from addTitleList and pages from addViewList, and both lists are matched by index. onStart finds
 * both widgets, builds the tabs and the adapter, links them, and then selects defultPage.
 */
package cn.fenrivo.blood.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseViewPagerActivity extends BaseActivity {

    protected TabLayout base_activity_tl;
    protected ViewPager base_activity_vp;
    private List<String> mTitleList;
    protected MyPagerAdapter pagerAdapter;
    /**
     * Kept across onStart calls, so a page chosen through setCurrentItem is selected again after
     * the activity restarts.
     */
    private int defultPage = 0;


    @Override
    protected void onStart() {
        super.onStart();
        base_activity_tl = (TabLayout) findViewById(R.id.base_activity_tl);
        base_activity_vp = (ViewPager) findViewById(R.id.base_activity_vp);
        base_activity_tl.setTabMode(TabLayout.MODE_FIXED);
        initTabLayout();
        initViewpager();
        // The widgets are found and filled again on every onStart, so addTitleList and addViewList
        // are called once per start.
        base_activity_tl.setupWithViewPager(base_activity_vp);
        base_activity_tl.setTabsFromPagerAdapter(pagerAdapter);
        setCurrentItem(defultPage);

    }

    /**
     * 设置默认显示的页面
     */
    protected void setCurrentItem(int pageNum) {
        // Must be called after onStart has found base_activity_vp. The page number is stored so
        // that later starts show the same page.
        defultPage = pageNum;
        base_activity_vp.setCurrentItem(defultPage);
    }

    /**
     * 头部标题的名称
     */
    protected abstract List<String> addTitleList();

    /**
     * 主内容加载
     */
    protected abstract List<View> addViewList();

    private void initTabLayout() {
        mTitleList = addTitleList();
        for (String title : mTitleList) {
            base_activity_tl.addTab(base_activity_tl.newTab().setText(title));
        }
    }

    private void initViewpager() {
        pagerAdapter = new MyPagerAdapter(addViewList());
        base_activity_vp.setAdapter(pagerAdapter);
    }

    public TabLayout getBase_activity_tl() {
        return base_activity_tl;
    }

    public ViewPager getBase_activity_vp() {
        return base_activity_vp;
    }

    public MyPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Each page object is the subclass's View itself. That is why isViewFromObject compares by
     * identity, and why adding and removing the views here is all the paging needs.
     */
    public class MyPagerAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MyPagerAdapter(List<View> views) {
            mViewList = views;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title list must have at least as many entries as there are pages, because titles
            // are read by page index.
            return mTitleList.get(position);
        }
    }
}
