/*
 * Base for pages made of a TabLayout over a ViewPager. After BaseActivity.onCreate it calls the
 * subclass's onCreateView, which must set the layout and assign base_activity_tl and
 * base_activity_vp, because initView uses them immediately. Tabs are then added from addTitleList,
 * the pager gets a MyPagerAdapter over addViewList, setupWithViewPager links the two, and
 * defultPage is selected. MyPagerAdapter serves a fixed list of views and takes page titles from
 * mTitleList.
 */
package cn.fenrivo.blood.activity.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 只用于TabLayout+ViewPager
 */
public abstract class BaseViewPagerActivity extends BaseActivity {

    protected TabLayout base_activity_tl;
    protected ViewPager base_activity_vp;
    private List<String> mTitleList;
    protected MyPagerAdapter pagerAdapter;
    /**
     * Page selected by initView; 0 unless setCurrentItem changed it.
     */
    private int defultPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化View，调用时必须在最上方
        onCreateView();

        //初始化组件
        initView();
    }

    private void initView(){
        //初始化TabLayout
        initTabLayout();
        //初始化viewpager
        initViewpager();

        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, which reads the
        // same mTitleList, so the titles shown come from addTitleList either way.
        base_activity_tl.setupWithViewPager(base_activity_vp);
        //初始化默认第一页
        setCurrentItem(defultPage);
    }

    /**
     * 初始化第几页
     */
    protected void setCurrentItem(int pageNum){
        // Stored as well as applied, so the value also becomes the current default.
        defultPage = pageNum;
        base_activity_vp.setCurrentItem(defultPage);
    }

    protected abstract void onCreateView();

    /**
     * 添加标题
     */
    protected abstract List<String> addTitleList();

    /**
     * 添加ViewPager主页面
     */
    protected abstract List<View> addViewList();

    /**
     * 初始化TabLayout
     */
    private void initTabLayout(){
        // addTitleList needs at least as many entries as addViewList, since getPageTitle indexes
        // mTitleList by page position.
        mTitleList = addTitleList();
        for (String titleText : mTitleList){
            //设置TabLayout标签的文本内容
            base_activity_tl.addTab(base_activity_tl.newTab().setText(titleText));
        }
    }
    /**
     * 初始化viewpager
     */
    private void initViewpager(){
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

    public class MyPagerAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MyPagerAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same instance.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added each time; destroyItem removes it first, so it can
            // be added again when the page returns.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
