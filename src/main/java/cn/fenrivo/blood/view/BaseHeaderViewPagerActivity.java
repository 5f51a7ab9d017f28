/*
 * A base for pages whose header holds either two toggle buttons over a two-page MyViewPager, or a
 * single title over one page. A subclass first sets a layout containing the expected ids, then
 * calls initBaseActivity or initBaseActivitySingle. Button type 1 maps to page 0 and type 2 to
 * page 1. Header clicks and swipes both go through setButton, which moves the pager and swaps the
 * button styles. activity_ll is a panel that setVisible shows, and that a tap on it or on either
 * header button hides.
 */
package cn.fenrivo.blood.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.widget.control.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部带左右切换按钮的ViewPager页面基类
 */
public class BaseHeaderViewPagerActivity extends BaseActivity {
    private LinearLayout go_back_ll, right_ll;
    private LinearLayout head_viewpager_ll, activity_ll;
    private TextView single_title, left_tv, right_tv;
    private MyViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * 头部按钮的类型，按照1，2顺序对应左右标题
     */
    private final int MESSAGETYPETOAPPOINTMENT = 1;//1为前往预约页面
    /**
     * Type ids equal the page index plus one. MyPageChangeListener relies on this when it maps
     * page 1 to type 2.
     */
    private final int MESSAGETYPEMYAPPOINTMENT = 2;//2为前往我的预约页面
    private int currentPageItem = 0;
    private boolean isShowSingleTitle = false;

    /**
     * 初始化页面
     */
    protected void initBaseActivity(String leftText, String rightText, View left_viewPager, View right_viewPager, boolean isScroll, Integer closeItemScroll) {
        // All findViewById lookups assume the subclass has already set a content view with these
        // ids.
        go_back_ll = (LinearLayout) findViewById(R.id.header_go_back);
        left_tv = (TextView) findViewById(R.id.head_left_btn);
        right_tv = (TextView) findViewById(R.id.head_right_btn);
        right_ll = (LinearLayout) findViewById(R.id.header_right_ll);
        viewPager = (MyViewPager) findViewById(R.id.activity_viewpager);
        activity_ll = (LinearLayout) findViewById(R.id.activity_ll);
        left_tv.setText(leftText);
        right_tv.setText(rightText);
        left_tv.setOnClickListener(onClickListener);
        right_tv.setOnClickListener(onClickListener);
        activity_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGone();
            }
        });
        viewPager.initMyViewPager(isScroll, closeItemScroll);
        initViewPager(left_viewPager, right_viewPager);
        // Always starts on the left page, with the left button styled as selected.
        setCurrentItem(MESSAGETYPETOAPPOINTMENT);
        init();
    }

    private void init(){
        go_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through whatever activity AppManager reports as current, then applies
                // the shared back animation.
                AppManager.getAppManager().currentActivity().onBackPressed();
                ActivityEffectUtils.setActivityEffect(null, 1);//统一处理返回事件中的动画
            }
        });
    }

    /**
     * 初始化页面,不需要切换
     */
    protected void initBaseActivitySingle(String titleText, View contentView) {
        // Set first, so setCurrentItem and the page listener skip button styling. left_tv and
        // right_tv are never bound in this mode.
        isShowSingleTitle = true;
        go_back_ll = (LinearLayout) findViewById(R.id.header_go_back);
        head_viewpager_ll = (LinearLayout) findViewById(R.id.head_viewpager_ll);
        single_title = (TextView) findViewById(R.id.single_title);
        viewPager = (MyViewPager) findViewById(R.id.activity_viewpager);
        right_ll = (LinearLayout) findViewById(R.id.header_right_ll);
        activity_ll = (LinearLayout) findViewById(R.id.activity_ll);
        // Hides the two-button header and shows the single title in its place.
        head_viewpager_ll.setVisibility(View.GONE);
        single_title.setVisibility(View.VISIBLE);
        single_title.setText(titleText);
        viewPager.initMyViewPager(false, null);
        initViewPager(contentView, null);
        init();
    }

    /**
     * 设置右边按钮与事件
     */
    protected void setRightLinearLayout(View contentView, View.OnClickListener onClickListener) {
        // Adds the view only when both arguments are given. The listener is attached to the added
        // view itself.
        if (contentView!=null&&onClickListener!=null){
            right_ll = (LinearLayout) findViewById(R.id.header_right_ll);
            contentView.setOnClickListener(onClickListener);
            right_ll.addView(contentView);
        }
    }

    protected void setCurrentItem(int typeid) {
        if (!isShowSingleTitle) {
            setButton(typeid);
        }
    }

    protected void setVisible() {
        // Only switches between GONE and VISIBLE, so a panel set to INVISIBLE elsewhere is left
        // alone by both methods.
        if (activity_ll.getVisibility() == View.GONE) {
            activity_ll.setVisibility(View.VISIBLE);
        }
    }

    protected void setGone() {
        if (activity_ll.getVisibility() == View.VISIBLE) {
            activity_ll.setVisibility(View.GONE);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on either header button switches the page and also hides the panel.
            switch (v.getId()) {
                case R.id.head_left_btn:
                    setButton(MESSAGETYPETOAPPOINTMENT);
                    setGone();
                    break;
                case R.id.head_right_btn:
                    setButton(MESSAGETYPEMYAPPOINTMENT);
                    setGone();
                    break;
            }
        }
    };

    /**
     * 初始化VIEWPAGER
     */
    private void initViewPager(View left_viewPager, View right_viewPager) {
        List<View> viewList = new ArrayList<View>();
        viewList.add(left_viewPager);
        // The right page is optional, which gives a one-page pager in single mode.
        if (right_viewPager != null) {
            viewList.add(right_viewPager);
        }
        viewPagerAdapter = new ViewPagerAdapter(this, viewList);
        viewPager.setAdapter(viewPagerAdapter);
        // A page listener is needed only when a second page exists to swipe to.
        if (viewList.size() > 1) {
            viewPager.setOnPageChangeListener(new MyPageChangeListener());
        }

    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;//记录上一次

        /**
         * For example, a swipe to page 1 stores 1 in currentPageItem and calls setButton(2), so
         * the header stays in sync with the page.
         */
        public void onPageSelected(int position) {
            if (!isShowSingleTitle) {
                oldPosition = currentPageItem;
                currentPageItem = position;
                setButton(currentPageItem + 1);
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    protected void setButton(int typeid) {
        // Type ids other than 1 and 2 are ignored.
        switch (typeid) {
            case MESSAGETYPETOAPPOINTMENT:
                viewPager.setCurrentItem(0);
                setClick(true);
                break;
            case MESSAGETYPEMYAPPOINTMENT:
                viewPager.setCurrentItem(1);
                setClick(false);
                break;
        }
    }

    private void setClick(boolean falg) {
        // true styles the left button as selected, with a white background and theme-colored text,
        // and gives the right one a blue background and white text. false does the reverse.
        if (falg) {
            left_tv.setTextColor(res.getColor(R.color.theme_color));
            right_tv.setTextColor(res.getColor(R.color.white));
            left_tv.setBackgroundDrawable(res.getDrawable(R.drawable.shape_left_radius_white_background_no_pading_white_border));
            right_tv.setBackgroundDrawable(res.getDrawable(R.drawable.shape_right_radius_blue_background_no_pading_white_border));
        } else {
            right_tv.setTextColor(res.getColor(R.color.theme_color));
            left_tv.setTextColor(res.getColor(R.color.white));
            right_tv.setBackgroundDrawable(res.getDrawable(R.drawable.shape_right_radius_white_background_no_pading_white_border));
            left_tv.setBackgroundDrawable(res.getDrawable(R.drawable.shape_left_radius_blue_background_no_pading_white_border));
        }
    }

    @Override
    public void setHeaderBar() {
    }

}
