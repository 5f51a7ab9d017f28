/*
 * Builds a header over a MyViewPager that holds either two pages switched by a pair of radio
 * buttons or one page under a single title. The subclass must first set a content view containing
 * the ids looked up in initView, then call initBaseActivity for two pages or
 * initBaseActivitySingle for one. Both entry points look up the views and attach listeners before
 * touching them. Radio clicks move the pager, and with two pages a page change checks the matching
 * button, so the two stay in sync both ways. setHeaderBar is empty because this header replaces
 * the usual header bar.
 */
package cn.fenrivo.blood.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.widget.control.MyViewPager;

import java.util.ArrayList;

/**
 * 頭部ViewPager Activity基類
 */
public class BaseHeaderViewPagerActivity extends BaseActivity
        implements View.OnClickListener {

    // layout
    private RelativeLayout rootView;
    private LinearLayout goBack;
    private RadioGroup rgTitle;
    private RadioButton leftRB;
    private RadioButton rightRB;
    private TextView singleTitle;
    private LinearLayout headerRightLL;
    private LinearLayout layer2;
    // ViewPager view
    private MyViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Order matters: the views must be found before listeners and text are set, and setCurrentItem
     * needs the adapter from initViewPager because it reads the page count.
     */
    protected void initBaseActivity(String nameL, String nameR,
                                    View itemViewL, View itemViewR, boolean isOpenViewPagerScroll, Integer pagerScrollInterval) {
        initView();
        initEvents();
        // 文字
        leftRB.setText(nameL);
        rightRB.setText(nameR);
        // ViewPager
        viewPager.initMyViewPager(isOpenViewPagerScroll, pagerScrollInterval);
        initViewPager(itemViewL, itemViewR);
        setCurrentItem(0);
    }

    private void initEvents() {
        //设置返回键监听
        this.goBack.setOnClickListener(view -> onBackPressed());

        // RadioButton
        this.leftRB.setOnClickListener(this);
        this.rightRB.setOnClickListener(this);
    }


    private void initView() {
        rootView = (RelativeLayout) findViewById(R.id.include_header_viewpager_twobutton);
        goBack = (LinearLayout) findViewById(R.id.header_go_back);
        rgTitle = (RadioGroup) findViewById(R.id.head_viewpager_rg);
        leftRB = (RadioButton) findViewById(R.id.head_left_rb);
        rightRB = (RadioButton) findViewById(R.id.head_right_rb);
        singleTitle = (TextView) findViewById(R.id.single_title);
        headerRightLL = (LinearLayout) findViewById(R.id.header_right_ll);
        viewPager = (MyViewPager) findViewById(R.id.activity_viewpager);
        layer2 = (LinearLayout) findViewById(R.id.layer2);
    }

    protected void initBaseActivitySingle(String title, View itemView) {
        initView();
        initEvents();

        // Hides the radio group and shows the plain title; the pager gets one page, no page
        // listener and no setCurrentItem call.
        this.rgTitle.setVisibility(View.GONE);
        this.singleTitle.setVisibility(View.VISIBLE);
        this.singleTitle.setText(title);

        // ViewPager
        viewPager.initMyViewPager(false, null);
        initViewPager(itemView, null);
    }



    protected void setRightLinearLayout(View view, View.OnClickListener onClickListener) {
        // Nothing is added unless both arguments are non-null. Each call adds another child to
        // layer2 and replaces its click listener, so after two calls both views show but only the
        // second listener fires.
        if (view != null && onClickListener != null) {
            this.layer2.setOnClickListener(onClickListener);
            this.layer2.addView(view);
        }
    }


    /**
     * ViewPager当前页面
     */
    protected void setCurrentItem(int currentItem) {
        // Clamps only values above the last index: with a single page, 1 becomes 0. Needs
        // initViewPager to have run first.
        if (currentItem > viewPagerAdapter.getCount() - 1) {
            currentItem = viewPagerAdapter.getCount() - 1;
        }

        viewPager.setCurrentItem(currentItem);
    }


    /**
     * ViewPager
     */
    private void initViewPager(View leftView, View rightView) {
        ArrayList<View> views = new ArrayList<>();
        views.add(leftView);
        // A null right view leaves one page.
        if (rightView != null) {
            views.add(rightView);
        }
        viewPagerAdapter = new ViewPagerAdapter(this, views);
        viewPager.setAdapter(viewPagerAdapter);


        // OnPageChange
        if (views.size() > 1) {
            viewPager.addOnPageChangeListener(new OnPageSelectListener() {
                @Override
                public void onPageSelected(int item) {
                    if (item == 0) leftRB.setChecked(true);
                    else if (item == 1) rightRB.setChecked(true);
                }
            });
        }
    }

    @Override
    public void setHeaderBar() {
    }

    @Override
    public void onClick(View v) {
        // These ids belong to the radio buttons, which are hidden in single-title mode.
        switch (v.getId()) {
            case R.id.head_left_rb: {
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.head_right_rb: {
                viewPager.setCurrentItem(1);
                break;
            }
        }
    }

}
