/*
 * Builds the home screen fragment: a list whose header holds a two-page chart pager for whole
 * blood and platelets, a blood-type picker and an activity button, shown over a background image
 * that blurs as the list scrolls. onCreateView first wires the view models to the bindings, then
 * finds the views and builds the charts, then sets up the list, then asks the view model for ads,
 * weather, stock and settings. Results come back through SuccessCallback. A list of
 * NewsColumnModel rebuilds the news adapter, ImageLinkModel items load the background and the
 * activity link, and a stock result or null redraws both charts. The background bitmap and its
 * blurred copies are kept in fields that the scroll listener reads.
 */
package cn.fenrivo.blood.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ControlFragmentBinding;
import cn.fenrivo.blood.FragmentSHomeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewPagerBloodVolumeBinding;
import cn.fenrivo.blood.ViewPagerPlateBloodVolumeBinding;
import cn.fenrivo.blood.adapter.NewsListAdapter;
import cn.fenrivo.blood.adapter.TabPagerAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.enumtype.BloodType;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.model.NewsColumnModel;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.blood.view.LoginActivity;
import cn.fenrivo.blood.view.NewsDetailActivity;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.widget.control.LoadingDialog;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.picker.SwitchBloodTypePopupWindow;
import cn.fenrivo.widget.utils.LineGraphicView;
import cn.fenrivo.widget.utils.StringUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;



public class FragmentSHome extends BaseFragment implements IactionListener<Object> {

    private FragmentSHomeBinding binding;
    private LoadMoreRecyclerView fragmentRecyclerView;
    private LinearLayout LineGraphhicLinearout;
    private FragmentHomeViewModel viewModel;
    private LayoutInflater inflater;
    /**
     * Set to true the first time an ImageLinkModel result starts the background download; while it
     * is true, later results skip the loading dialog and the reload.
     */
    public boolean isShowBackground = false;
    private LinearLayout LineGraphhicLinearout2;
    private LineGraphicView line;
    private LineGraphicView line2;
    private FrameLayout bg_linear;
    private ControlFragmentBinding headBinding;
    private ImageLinkViewModel imageLinkViewModel;

    private ViewPager fragmentViewPager;
    private RadioButton allBloodButton;
    private RadioButton plateBloodButton;
    private Button activityButton;

    private RelativeLayout linearSwitchbloodl;
    private SwitchBloodTypePopupWindow bloodtypePopupWindow;
    private TextView bloodtype_text;
    /**
     * Choices offered by the blood-type sheet; the tapped item's position indexes this array, and
     * the entry is both shown in bloodtype_text and mapped to a BloodType.
     */
    private final String[] bloodTypeList = new String[]{"A", "B", "AB", "O"};

    /**
     * Shared by both header radio buttons and tells them apart by view tag, so any tag other than
     * "allBlood" selects page 1 (platelets). Colors are set here as well as in onPageSelected,
     * because setCurrentItem on the page already showing does not fire onPageSelected.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (String.valueOf(v.getTag()).equals("allBlood")) {
                fragmentViewPager.setCurrentItem(0);
                allBloodButton.setTextColor(res.getColor(R.color.white));
                plateBloodButton.setTextColor(res.getColor(R.color.fragment_textcolor));
            } else {
                fragmentViewPager.setCurrentItem(1);
                plateBloodButton.setTextColor(res.getColor(R.color.white));
                allBloodButton.setTextColor(res.getColor(R.color.fragment_textcolor));
            }
        }
    };
    /**
     * Ten progressively blurred copies of fragmentBitmap, filled on a background thread by
     * loadBGBlur; index 0 holds the lightest blur.
     */
    private List<Bitmap> blurBitmaps;

    /**
     * Articles of every news column, flattened in column order; the adapter and the item-click
     * lookup both read this same list, so it is cleared and refilled in place.
     */
    List<NewsListModel> newsListModelList = new ArrayList<>();
    private Bitmap fragmentBitmap;
    private ImageView fragmentImage;
    private SPUtils spUtils;
    private LoadingDialog dialog = null;
    private ImageLoaderUtils imageUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shome, container, false);
        // Inflated without a parent; initView later adds its root to the list as the header view.
        headBinding = DataBindingUtil.inflate(inflater, R.layout.control_fragment_header, null, true);

        // Created before initView, which reads the cached background URL through it.
        spUtils = new SPUtils(getContext(), SPUtils.CACHE_ACCESSTOKEN_INFO);
        // Order matters: the view models must exist before initView binds them to the pager pages
        // and reads their chart data, and initView must find the list and header views before
        // initRecycleView and initData use them.
        initViewModel();
        initView();
        initRecycleView();
        initData();
        return binding.getRoot();

    }

    private void initData() {
        viewModel.getAdsImageLink();
        switchBlood();
        // Weather and stock are requested only when the stored token has a city; without one, the
        // charts keep the data the view model starts with.
        if (!StringUtils.isEmpty(appStates.accessTokenModel.city)) {
            viewModel.getWeather(appStates.accessTokenModel.city);
            viewModel.getbloodStock();
        }
        viewModel.getBloodSetting();
    }

    private void initRecycleView() {
        // Load-more is off, so the list shows only what SuccessCallback gives it in one adapter.
        fragmentRecyclerView.setLoadMoreEnable(false);
        fragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fragmentRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

    }


    private void initView() {

        fragmentRecyclerView = binding.fragmenthomeRecyclerList;
        bg_linear = binding.fragmentHomeBackground;
        fragmentImage = binding.fragmentImage;
        allBloodButton = headBinding.allBlood;
        plateBloodButton = headBinding.palateBlood;
        activityButton = headBinding.activityDetailButton;
        // Page 0 (whole blood) is the starting page, so its button starts selected and white.
        allBloodButton.setSelected(true);
        allBloodButton.setTextColor(res.getColor(R.color.white));
        allBloodButton.setOnClickListener(onClickListener);
        plateBloodButton.setOnClickListener(onClickListener);
        fragmentViewPager = headBinding.fragmentViewpager;
        linearSwitchbloodl = headBinding.bloodtype;
        bloodtype_text = headBinding.bloodtypeText;
        // Each pager page gets its own binding, and both are bound to the same viewModel.
        viewpagerbinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_blood_volume, null, true);
        viewpagerbinding2 = DataBindingUtil.inflate(inflater, R.layout.viewpager_plate_blood_volume, null, true);
        LineGraphhicLinearout = viewpagerbinding.LineGraphhicLinearout;
        LineGraphhicLinearout2 = viewpagerbinding2.LineGraphhicLinearout;

        viewpagerbinding.setFragmentHomeViewModel(viewModel);
        viewpagerbinding2.setFragmentHomeViewModel(viewModel);
        // Needs the two chart containers found just above.
        initGraphLine();
        // Titles and views are paired by index: 0 is the whole-blood page and 1 the platelet page,
        // matching the positions used by onClickListener and onPageSelected.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(addTitle(), addViewList());
        fragmentViewPager.setAdapter(pagerAdapter);
        fragmentViewPager.setCurrentItem(0);
        fragmentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes: the button for the new page is
                // checked and turns white, and the other goes back to the normal text color.
                if (position == 1) {
                    plateBloodButton.setEnabled(true);
                    plateBloodButton.setChecked(true);
                    plateBloodButton.setTextColor(res.getColor(R.color.white));
                    allBloodButton.setTextColor(res.getColor(R.color.fragment_textcolor));

                } else {
                    allBloodButton.setEnabled(true);
                    allBloodButton.setChecked(true);
                    allBloodButton.setTextColor(res.getColor(R.color.white));
                    plateBloodButton.setTextColor(res.getColor(R.color.fragment_textcolor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragmentRecyclerView.setLoadingCache(false);
        fragmentRecyclerView.addHeaderView(headBinding.getRoot());
        // Shows the background URL that SuccessCallback cached on an earlier run right away,
        // before the new ad result arrives.
        String bgUrl = spUtils.getString(getContext(), "framentHomeBg");
        if (!StringUtils.isEmpty(bgUrl)) {
            Glide.with(getContext()).load(bgUrl).into(fragmentImage);
        }
    }

    private void initViewModel() {
        viewModel = new FragmentHomeViewModel(getContext());
        imageLinkViewModel = new ImageLinkViewModel(getContext());
        binding.setFragmentHomeViewModel(viewModel);
        binding.setImageLinkViewModel(imageLinkViewModel);
        headBinding.setHomeViewModel(viewModel);
        // Both view models report to this fragment, so SuccessCallback has to tell their results
        // apart by type.
        viewModel.setActionListener(this);
        imageLinkViewModel.setActionListener(this);

    }

    /**
     * The selected type is passed to setGraphic as its BloodType and shown as is. The cancel item
     * is ignored because its position is not a valid index into bloodTypeList.
     */
    private void switchBlood() {
        linearSwitchbloodl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new action sheet is built on each tap, with a title, a cancel item and the
                // four types as items.
                AlertView alert = new AlertView("\u8840\u578b\u5207\u6362", null, "\u53d6\u6d88", null, bloodTypeList, getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            viewModel.setGraphic(BloodType.getEnumBloodType(bloodTypeList[position]));
                            bloodtype_text.setText(bloodTypeList[position]);
                        }
                    }
                });
                alert.show();
            }
        });
    }

    /**
     * Rebuilds both charts from the view model's current lists. Fresh LineGraphicView instances
     * replace whatever each container held, so calling this again after new data redraws the
     * charts instead of stacking them. The x-axis labels are copied into one new list that both
     * charts share.
     */
    private void initGraphLine() {
        ArrayList<String> xRawDatas = new ArrayList<String>();
        xRawDatas.addAll(viewModel.xRawDataList);
        line = new LineGraphicView(getContext());
        line2 = new LineGraphicView(getContext());
        line.setData((ArrayList) viewModel.wholeBlooddataList, xRawDatas, 6, 1);
        line2.setData((ArrayList) viewModel.plateletpheresisdataList, xRawDatas, 6, 1);
        LineGraphhicLinearout.removeAllViews();
        LineGraphhicLinearout2.removeAllViews();
        LineGraphhicLinearout.addView(line);
        LineGraphhicLinearout2.addView(line2);
    }

    /**
     * Tab titles for the two pages, in the same order as addViewList.
     */
    private List<String> addTitle() {
        List<String> titleList = new ArrayList<>();
        titleList.add("\u5168\u8840");
        titleList.add("\u8840\u5c0f\u677f");
        return titleList;
    }

    private List<View> addViewList() {
        List<View> viewList = new ArrayList<View>();
        viewList.add(viewpagerbinding.getRoot());
        viewList.add(viewpagerbinding2.getRoot());
        return viewList;
    }

    private ViewPagerBloodVolumeBinding viewpagerbinding;
    private ViewPagerPlateBloodVolumeBinding viewpagerbinding2;

    @Override
    public void SuccessCallback(Object o) {

        // The kind of list is decided by the type of its first element.
        if (o instanceof List) {
            if (((List) o).get(0) instanceof NewsColumnModel) {
                newsListModelList.clear();
                // Articles are taken from viewModel.newsColumnModelList, not from o itself.
                for (int i = 0; i < viewModel.newsColumnModelList.size(); i++) {
                    newsListModelList.addAll(viewModel.newsColumnModelList.get(i).articleList);
                }
                fragmentRecyclerView.removeAllViews();
                // Ads are sorted ascending by sortNum before they go to the adapter; for example
                // sortNum 3, 1, 2 becomes 1, 2, 3.
                Collections.sort(viewModel.imageLinkModelList, new Comparator<ImageLinkModel>() {
                    @Override
                    public int compare(ImageLinkModel lhs, ImageLinkModel rhs) {
                        return lhs.getSortNum() - rhs.getSortNum();
                    }
                });
                final NewsListAdapter adapter = new NewsListAdapter(getContext(), newsListModelList, viewModel.imageLinkModelList);
                fragmentRecyclerView.setAdapter(adapter);
                adapter.setActicleDetailListener(new NewsListAdapter.acticleDetailListener() {
                    @Override
                    public void SuccessCallback(int position) {
                        // The click position indexes newsListModelList, the same list given to the
                        // adapter.
                        setOnNewsClick(newsListModelList.get(position));
                    }
                });
            }
            if (((List) o).get(0) instanceof ImageLinkModel) {
                // Only the first ImageLinkModel result downloads the background. The URL is cached
                // before the download, so initView can show it the next time the view is created.
                if (!isShowBackground) {
                    isShowBackground = true;
                    dialog = AppContext.getInstance().displayLoadingDialog(getContext(), null, false);
                    dialog.show();

                    spUtils.put(getContext(), "framentHomeBg", viewModel.imageLinkModel.getImage());
                    Glide.with(fragmentImage.getContext())
                            .load(viewModel.imageLinkModel.getImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The loading dialog is dismissed whether or not a bitmap arrives.
                                    if (resource != null) {
                                        fragmentImage.setImageBitmap(resource);
                                        fragmentBitmap = resource;
                                        loadBGBlur();
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    dialog.dismiss();
                                }
                            });
                }


                // The activity button is visible only when the ad carries a link; otherwise it is
                // made invisible but keeps its space.
                if (!StringUtils.isEmpty(viewModel.imageLinkModel.getUrl())) {
                    activityButton.setVisibility(View.VISIBLE);
                    activityButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The action runs only when isClickAllowed returns true.
                            if (DoubleClickUtils.isClickAllowed()) {
                                if (appContext.isLogin(getContext())) {
                                    // A urlType of "inner" (after trimming) opens the link inside
                                    // the app with the user agent and share texts. Any other type
                                    // hands the link to the system as ACTION_VIEW, started from
                                    // the current activity.
                                    if ("inner".equals(viewModel.imageLinkModel.getUrlType().trim())) {
                                        Bundle bun = new Bundle();
                                        bun.putString("User-Agent", appContext.getUserAgentExtraInfo());
                                        bun.putString("share_title", res.getString(R.string.fragment_home_activity_share_title));
                                        bun.putString("share_content", res.getString(R.string.fragment_home_activity_share_content));
                                        appContext.startActivity(getContext(), viewModel.imageLinkModel.getUrl(), bun);
                                    } else {
                                        Uri uri = Uri.parse(viewModel.imageLinkModel.getUrl().trim());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        AppManager.getAppManager().currentActivity().startActivity(intent);
                                    }
                                } else {
                                    // A user who is not logged in gets the login screen instead of
                                    // the link.
                                    appContext.startActivity(getContext(), LoginActivity.class, null);
                                }
                            }

                        }
                    });
                } else {
                    activityButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        // the view model reports the week's stock, drawn for the chosen blood type
        if (o == null || FragmentHomeViewModel.GET_BLOOD_STOCK_WEEK_SUCCESS.equals(o)) {
            initGraphLine();
        }
    }

    /**
     * Runs once the background bitmap is set. It blurs the bitmap ten times off the main thread,
     * then posts back to the list to add a scroll listener that swaps in a blurred copy. Each call
     * adds one more listener.
     */
    private void loadBGBlur() {
        if (viewModel.imageLinkModel.getImage() != null) {
            imageUtils = new ImageLoaderUtils(getContext());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Precompute increasingly blurred copies of the background, shown while the list scrolls
                    blurBitmaps = new ArrayList<Bitmap>();
                    // The blur radius grows by 10 per copy: 10, 20, and so on up to 100.
                    int step = 10;
                    for (int i = 1; i <= 10; i++) {
                        Bitmap bm = imageUtils.doBlur(fragmentBitmap, step * i, false);
                        blurBitmaps.add(bm);
                    }
                    fragmentRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                    fragmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Distance the first child has moved above the top. The blur changes
                            // only while item 0, the header, is the first visible item.
                            int scrolltop = Math.abs(recyclerView.getChildAt(0).getTop());
                            int visibleposition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            if (visibleposition == 0) {
                                if (scrolltop == 0) {
                                    // Back at the very top, the sharp original is shown again.
                                    fragmentImage.setImageBitmap(fragmentBitmap);
                                } else if (scrolltop > 0) {
                                    // One blur step for every 100 px, capped at the last index:
                                    // 250 px gives index 2, and 1500 px gives 15, which is clamped
                                    // to 9.
                                    int blur = scrolltop / 100;
                                    if (blur > 9) {
                                        blur = 9;
                                    }
                                    if (blurBitmaps.size() > 0) {
                                        fragmentImage.setImageBitmap(blurBitmaps.get(blur));
                                    }
                                }
                            }
                        }
                    });
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    public void FailCallback(String result) {

    }

    public FragmentHomeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Hands the article to AppContext as transport data, then opens NewsDetailActivity with no
     * extras.
     */
    private void setOnNewsClick(NewsListModel curModel) {
        AppContext.getInstance().setTransportData(curModel);
        appContext.startActivity(getActivity(), NewsDetailActivity.class, null);
    }
}
