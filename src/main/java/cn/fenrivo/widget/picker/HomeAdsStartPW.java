/*
 * Start-screen ad popup that pages through a list of image links with dot indicators and opens the
 * tapped ad's link. The layout is inflated while the parent constructor runs; setImageLinkList
 * must then receive a non-empty list so initView can bind the pager, indicator and close button
 * before the popup is shown. showPopWindow shows it after a half-second delay, or dismisses it if
 * it is already visible. Each page gets its click handler when it becomes the primary item, and
 * the handler passes its position to adLinkClick, which records a statistics event and opens the
 * link in the in-app web view or an outside browser.
 */
package cn.fenrivo.widget.picker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import com.welvavik.lib.view.RoundImageView;
import cn.fenrivo.blood.enumtype.OpenWebviewType;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.view.ScaleCircleNavigator;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description 首页启动广告弹窗
 */


public class HomeAdsStartPW extends BasePopupWindow{
    /**
     * Image processing query suffix appended to image paths, both here and through the page
     * binder.
     */
    private String ALY_STYLE = "?x-oss-process=image/resize,m_lfit,w_586,h_830/rounded-corners,r_14";
    private Activity mContext;
    private AppContext appContext;
    private ViewPager viewPager;
    private MagicIndicator indicator;
    private ImageView closeBtn;

    private View rootView;
    /**
     * Set by setImageLinkList; the pager's page count and the indicator's circle count both come
     * from its size.
     */
    private List<ImageLinkModel> imageLinkModelList;

    private RoundImageView firstImageView;

    private Resources res;

    /**
     * appContext opens outside browser links, and res supplies colours and dimensions for pages
     * and indicator dots.
     */
    public HomeAdsStartPW(Activity activity) {
        super(activity);
        appContext = AppContext.getInstance();
        mContext = activity;
        res = mContext.getResources();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        // rootView is handed to BasePopupWindow as the view whose clicks dismiss the popup.
        return rootView;
    }

    @Override
    public View onCreatePopupView() {
        // 由父类构造调用，此时字段尚未赋值
        AppContext instance = AppContext.getInstance();
        // Inflated with the application instance because mContext is still null at this point.
        rootView = LayoutInflater.from(instance).inflate(R.layout.popwindow_home_start_ads,null);
        return rootView;
    }

    @Override
    public View initAnimaView() {
        // Only content_layout receives the show animation, not the whole root view.
        return rootView.findViewById(R.id.content_layout);
    }

    public void setImageLinkList(List<ImageLinkModel> imageLinkList) {
        // Views are bound only when ObjectUtils.notEmpty accepts the list; otherwise the pager
        // keeps no adapter.
        imageLinkModelList = imageLinkList;
        if(ObjectUtils.notEmpty(imageLinkModelList)){
            initView();
        }
    }

    /**
     * Requires a non-empty imageLinkModelList, since the pager, indicator and first image all read
     * from it.
     */
    private void initView() {
        viewPager = (ViewPager) rootView.findViewById(R.id.id_vp);
        indicator = (MagicIndicator) rootView.findViewById(R.id.id_indicator);
        closeBtn = (ImageView) rootView.findViewById(R.id.id_close_btn);

        // The navigator is built with its circle count before ViewPagerHelper.bind links the
        // indicator to page changes.
        initIndicator();
        ViewPagerHelper.bind(indicator,viewPager);
        initCloseBtn();


        String firstImageUrl = AppConfig.getAppRequestUrl(imageLinkModelList.get(0).getImage()+ALY_STYLE);
        Glide.with(mContext)
                .load(firstImageUrl).asBitmap()
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        firstImageView =  new RoundImageView(mContext);
                        firstImageView.setRaduis(14);
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                        firstImageView.setLayoutParams(lp);
                        firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        firstImageView.setImageBitmap(resource);
                    }
                });
        initViewPager();
    }

    private void initCloseBtn() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button uses the same dismiss path as any other dismissal.
                dismiss();
            }
        });
    }

    private void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field on every call rather than a copy taken when the adapter was
                // created.
                return imageLinkModelList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView returned by instantiateItem, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                RoundImageView imageView =  new RoundImageView(mContext);
                imageView.setRaduis(14);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Binds the page's image path with the main background colour as placeholder, a
                // cropped rounded transformation, and ALY_STYLE.
                ImageBindAdapter.bindImageViewAll(
                        imageView,
                        imageLinkModelList.get(position).getImage(),
                        new ColorDrawable(res.getColor(R.color.main_background)), ImageBindAdapter.TransformationEnum.CROP_ROUNDED,ALY_STYLE, null, null);

                container.addView(imageView);
                return imageView;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, final int position, Object object) {
                // The click listener is replaced each time the page becomes primary, and position
                // is that page's index, so a tap opens imageLinkModelList.get(position).
                if(object instanceof ImageView){
                    final ImageView imageView = (ImageView) object;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adLinkClick(imageView,position);
                        }
                    });
                }
            }
        });
    }

    private void initIndicator() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(mContext);
        // The circle count must match getCount so each dot follows one page.
        circleNavigator.setCircleCount(imageLinkModelList.size());
        // Dots are not touchable, so tapping them does not change pages.
        circleNavigator.setTouchable(false);
        circleNavigator.setCircleSpacing(res.getDimensionPixelSize(R.dimen.x20));
        circleNavigator.setNormalCircleColor(Color.parseColor("#949494"));
        circleNavigator.setSelectedCircleColor(Color.WHITE);
        indicator.setNavigator(circleNavigator);
    }
    /**
     * Synchronized on the popup instance; the view argument is not read.
     */
    private synchronized void adLinkClick(View view,int position) {
        ImageLinkModel model = imageLinkModelList.get(position);
        // An empty url makes the tap do nothing, and no statistics event is sent.
        if (!StringUtils.isEmpty(model.getUrl())) {
            Map<String,String>statisticMap = new HashMap<>();
            statisticMap.put("url",model.getUrl());
            statisticMap.put("ad_link_id", String.valueOf(model.getId()));
            UMengStatistics.addEventInfo(mContext, "click_home_start_ads", statisticMap);
            // An INNER url type opens WebViewActivity with the url and the token flag; any other
            // type goes to the outside browser.
            if (OpenWebviewType.INNER == OpenWebviewType.getOpenWebviewType(model.getUrlType())) {
                WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                configModel.url = model.getUrl();
                configModel.hasToken = model.isHasToken();
                LogUtils.e("广告是否需要加token=" + configModel.hasToken);
                WebViewActivity.starWebViewActivity(getContext(), configModel);
            } else {
                appContext.startIntentOfOuterBrowser(model.getUrl());
            }
        }
    }
    public void showPopWindow(final View parentView) {
        // Toggle: a visible popup is dismissed, otherwise showing is posted 500 ms later on
        // AppContext.handler.
        if(isShowing()){
            dismiss();
        }else{

            AppContext.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show(parentView);
                }
            },500);

        }
    }

    /**
     * parentView is not used; showPopupWindow places the popup by BasePopupWindow's own rules.
     */
    private void show(View parentView) {
        showPopupWindow();
    }
}
