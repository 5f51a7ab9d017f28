/*
 * Shows a full-screen image pager with an "n/total" counter, in one of two modes chosen by the
 * intent. If the intent carries an "infos" URL list, the pager shows those images starting at
 * "index" and hides the text area. Otherwise it takes a NewsDynamicModel from AppContext's
 * transport data, builds the list from the model's image URLs, sets the title, asks
 * NewsModuleViewModel for the article, and adds a share button. initView, initData and
 * initViewPager must run in that order: the listener needs the bound views, and the adapter needs
 * imgsUrl and index.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityImageShowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.NewsModuleViewModel;
import cn.fenrivo.widget.imageshow.ImagePagerAdapter;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;
import cn.fenrivo.widget.utils.UMengUtils;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 图片详细页,,,可以左右滑动
 */

public class ImageShowActivity extends BaseActivity
{
    /**
     * Null until initData runs. It stays null in news mode when the model has no image URLs, and
     * then no adapter is set.
     */
    private ArrayList<String> imgsUrl;
    private ImagePagerAdapter mAdapter;
    private NewsDynamicModel newModel;
    private ImageShowViewPager image_pager;
    private TextView page_number;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageButton imageshow_close;
    /**
     * The zero-based starting page. It defaults to 0 when the intent has no "index".
     */
    private int index;
    private ImageView download;
    private String articleString;
    private ActivityImageShowBinding binding;
    private NewsModuleViewModel newsModuleViewModel;
    private NewsDynamicDao newDao = new NewsDynamicDao();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imageshow);
        binding.setHeaderBarViewModel(headerBarViewModel);
        newsModuleViewModel = new NewsModuleViewModel(gContext);
        binding.setNewsModuleViewModel(newsModuleViewModel);
        initView();
        initData();
        initViewPager();
    }

    @Override
    public void setHeaderBar() {
        // Only the header colour is set here. The icons and click handlers depend on the mode, so
        // initData sets them.
        headerBarViewModel.setBackColorResourceId(R.color.black);
    }

    private void initView()
    {
        image_pager = binding.imagePager;
        page_number = binding.pageNumber;
        tvTitle = binding.activityImageshowTitle;
        tvContent = binding.activityImageshowContent;
        image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int arg0)
            {
                // The counter is one-based. Selecting page 0 of 5 shows "1/5".
                page_number.setText((arg0 + 1) + "/"
                        + imgsUrl.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }

            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }
        });
    }

    private void initData()
    {

        Intent intent = getIntent();
        imgsUrl = intent.getStringArrayListExtra("infos");
        index = intent.getIntExtra("index", 0);
        // A missing "infos" list selects news mode.
        if(imgsUrl == null) {
            newModel = (NewsDynamicModel) AppContext.getInstance().getTransportData();
            headerBarViewModel.setRightImgResourceId(R.drawable.btn_share);
            headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {   // 点击回调函数
                @Override
                public void leftClickListener(View view) {
                    onBackPressed();
                }

                @Override
                public void rightClickListener(View view) {
                    // Shares the description and title with a link built by formatting
                    // URLs.NEWDETAIL with the model id. The app icon is used as the image.
                    UMengUtils.share(ImageShowActivity.this,
                            newModel.description,
                            newModel.title,
                            String.format(URLs.NEWDETAIL, newModel.id),
                            new UMImage(gContext, AppConfig.APPICON));
                }
            });
            String[] photoUrls = newModel.getImgUrls();
            // A null or empty array leaves imgsUrl null, so neither the counter nor the pager is
            // set up.
            if (photoUrls != null && photoUrls.length > 0) {
                imgsUrl = new ArrayList<String>(Arrays.asList(photoUrls));
            }
            tvTitle.setText(newModel.title);
            newsModuleViewModel.getNewsDetail(newModel);
        }
        else{
            // Plain gallery mode hides the article text, removes the right-hand image and disables
            // the left header action.
            binding.pagerScrollview.setVisibility(View.GONE);
            headerBarViewModel.setRightImg(null);
            headerBarViewModel.setLeftDisable();
        }
        if (imgsUrl != null) {
            // Shows the starting position before any swipe. Example: index 2 with four URLs shows
            // "3/4".
            page_number.setText((index + 1) + "/"
                    + imgsUrl.size());
        }

    }

    private void initViewPager()
    {
        // The adapter is set only when there is at least one URL. setCurrentItem comes after
        // setAdapter, because the pager needs pages before it can move to one.
        if (imgsUrl != null && imgsUrl.size() > 0) {
            mAdapter = new ImagePagerAdapter(gContext, imgsUrl,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping any image closes the viewer.
                            AppManager.getAppManager().finishActivity(ImageShowActivity.class);
                        }
                    });
            image_pager.setAdapter(mAdapter);
            image_pager.setCurrentItem(index);
        }
    }
}
