/*
 * Shows an earned medal as a shareable card, using the HonorMedalModel passed in under
 * "honor_medal_model". The header bar, status bar and page background all take the model's share
 * background color. Three views — the share card, MyHonorPlatform and MyHonorTwodimention — are
 * stacked in a vertical pager, which is inflated from its own layout and placed as the single page
 * of the horizontal pager. The header's right button shares a congratulation text, a link built
 * from HonorID and the badge icon.
 */
package cn.fenrivo.blood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityHonorApproveShareBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.SystemBarUtils;
import cn.fenrivo.blood.control.MyHonorApproveShare;
import cn.fenrivo.blood.control.MyHonorPlatform;
import cn.fenrivo.blood.control.MyHonorTwodimention;
import cn.fenrivo.blood.model.HonorMedalModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.UMengUtils;
import cn.fenrivo.widget.viewpagervertical.BasePagerAdapter;
import cn.fenrivo.widget.viewpagervertical.VerticalAdapter;
import cn.fenrivo.widget.viewpagervertical.VerticalViewPager;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CutPasteId")
public class MyHonorApproveShareActivity extends BaseActivity {

    private ActivityHonorApproveShareBinding binding;

    Bundle bundle = null;

    private Resources res;
    private Context mContext;

    private HonorMedalModel model;

    //控件
    private LinearLayout ll_context;

    private ViewPager basePager;

    private VerticalViewPager verticalPager;

    //分享界面
    private MyHonorApproveShare view_share = null;
    private MyHonorPlatform view_platform = null;
    private MyHonorTwodimention view_twodimention = null;

    private BasePagerAdapter baseAdapter;
    private VerticalAdapter vAdapter;
    private List<View> pageViews;

    private List<View> verticalViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_honor_approve_share);
        binding.setHeaderBarViewModel(headerBarViewModel);

        mContext = this;
        bundle = getIntent().getExtras();
        res = getResources();

        LayoutInflater inflater = getLayoutInflater();

        ll_context = (LinearLayout) findViewById(R.id.activity_my_honor_share);
        // The extras must carry the model under this key; initHeader and everything after it read
        // from it.
        model = (HonorMedalModel) bundle.getSerializable("honor_medal_model");

        // Runs after the model is loaded because the title, share action and color come from it;
        // setHeaderBar is left empty for that reason.
        initHeader();

        ll_context.setBackgroundResource(model.getShareBackgroundColorId());

        //设置当前的状态栏颜色
        SystemBarUtils.setSystemBarColor(this, getResources().getColor(model.getShareBackgroundColorId()));

        pageViews = new ArrayList<View>();

        verticalViews = new ArrayList<View>();

        view_share = new MyHonorApproveShare(mContext, null);
        // Only the share card is filled from the model; the other two views are built with just
        // the context.
        view_share.initView(model.getShareHead(), model.getShareFoot(), model.getBadgeHasIcon(), model.getUserName(),
                model.getPlatform(), model.getApproveDate());
        view_platform = new MyHonorPlatform(mContext, null);
        view_twodimention = new MyHonorTwodimention(mContext, null);

        verticalViews.add(view_share);
        verticalViews.add(view_platform);
        verticalViews.add(view_twodimention);

        vAdapter = new VerticalAdapter(verticalViews);

        View vertical_viewpager = inflater.inflate(R.layout.viewpager_volunteer_vertical_my_honor_share, null);

        pageViews.add(vertical_viewpager);

        verticalPager = (VerticalViewPager) vertical_viewpager.findViewById(R.id.vertical_viewpager);
        // The limit of 4 exceeds the three vertical pages, so none of them is destroyed while
        // swiping.
        verticalPager.setOffscreenPageLimit(4);
        verticalPager.setAdapter(vAdapter);

        basePager = (ViewPager) findViewById(R.id.activity_my_honor_share_viewpager);
        // The outer pager holds a single page: the inflated layout containing the vertical pager.
        baseAdapter = new BasePagerAdapter(pageViews);
        basePager.setAdapter(baseAdapter);
    }

    @Override
    public void setHeaderBar() {

    }

    private void initHeader() {
        headerBarViewModel.setBarTitle(this.model.getPlatform())
                .setRightTextResourceId(R.string.operation_share);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // Share text fills the congratulation format with user name and badge name. The
                // title joins the two, and the link fills URLs.HONORSHAREURI with HonorID, which
                // MyHonorActivity set from the matching user badge's BadgeUsersID.
                UMengUtils.share(MyHonorApproveShareActivity.this,
                        String.format(res.getString(R.string.format_congratulation_honor),
                                model.getUserName(), model.getBadgeName()),
                        model.getUserName() + model.getBadgeName(),
                        String.format(URLs.HONORSHAREURI, model.HonorID),
                        new UMImage(gContext, model.shareIconUrl));
            }
        });
        headerBarViewModel.setBackColorResourceId(this.model.getShareBackgroundColorId());
    }
}
