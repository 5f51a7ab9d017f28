/*
 * Shows a full-screen pager of photos taken from the launching intent, in a mode chosen by the int
 * under the "STATE" extra. onCreate binds the views, then initState fills loadPhotoModelList from
 * a serialized model list, a URL list or, in news mode, the NewsModel held by appContext, and sets
 * up the header and page counter. If the list is still empty the activity finishes; otherwise
 * initViewPager attaches PhotoFragmentAdapter, which inflates one zoomable page per list entry. In
 * post-edit mode the header's right button deletes the current photo, and leaving passes the
 * remaining links back as the activity result. A long press on any page offers to download that
 * picture to local storage.
 */
package cn.fenrivo.blood.module.common.image;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityImageShowSuperBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.OkHttpDownLoadUtils;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.model.base.CodeWithPermissionRequest;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity {
    /**
     * Intent extra keys read in initState; the URL list key is also reused for the result sent
     * back from setActivityResult.
     */
    public static final String DATA_IMAGE_URL_LIST = "data_image_url_list";//接收图片url
    public static final String DATA_IMAGE_INFO_LIST = "data_image_info_list";//接收图片Model
    public static final String DATA_IMAGE_START_INDEX = "data_image_start_index";
    /**
     * Mode values compared with the int stored under the "STATE" extra; STATE_HAS_MESSAGE_TEXT
     * gets no mode-specific setup in initState and falls to its default branch.
     */
    public static final int STATE_NOT_MESSAGE_TEXT = 0;//不需要文字
    public static final int STATE_HAS_MESSAGE_TEXT = 1;
    public static final int STATE_FROM_NEWS_PHOTO = 2;//从图集界面一图片展示
    public static final int STATE_FROM_POST_EDIT = 3; //从发日志-图片展示时间

    private ViewPager viewPager;
    private ScrollView scrollView;
    private TextView pageNum;
    /**
     * Holds this default only until initState reads the "STATE" extra.
     */
    private int activityState = STATE_NOT_MESSAGE_TEXT;
    /**
     * Start page from DATA_IMAGE_START_INDEX, used for the first counter text and applied in
     * initViewPager.
     */
    private int index = 0;


    private PhotoFragmentAdapter adapter;
    /**
     * Shared by the pager adapter, the counter text, the delete button and setActivityResult;
     * deletion removes entries from this same list in place.
     */
    private ArrayList<LoadPhotoModel> loadPhotoModelList;//数据源
    private ActivityImageShowSuperBinding binding;
    /**
     * Set only in news mode; page captions are read from its album photo list by pager position.
     */
    private NewsModel newsModel;


    ///////////////////////////////////////////////
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initState because initState changes scrollView and pageNum, and
        // initState must run before the empty check because it is what fills loadPhotoModelList.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_show_super);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Fade-in here pairs with the fade-out set in onBackPressed.
        overridePendingTransition(R.anim.activity_fade_in_anim, 0);
        initView();
        initState();
        if (ObjectUtils.isEmpty(loadPhotoModelList)) {
            finish();
        } else {
            initViewPager();
        }

    }


    /**
     * 配置viewPage
     */
    private void initViewPager() {
        // Counter text is refreshed from onPageScrolled rather than onPageSelected, so it follows
        // the left-most visible page while dragging; e.g. position 0 of 5 gives "1/5    ".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The trailing spaces separate the counter from the caption appended in news mode.
                String value = (position + 1) + "/" + loadPhotoModelList.size() + "    ";
                if(activityState == STATE_FROM_NEWS_PHOTO){
                    // Indexes the album list with the pager position, so it relies on that list
                    // having the same order and length as loadPhotoModelList.
                    List<NewsModel.AlbumPhoto>  modelList=newsModel.getAlbumPhotoList();
                    pageNum.setText(value + modelList.get(position).description);
                }else if(activityState == STATE_FROM_POST_EDIT){//更改文字显示
                    // Post-edit mode shows the counter in the header title and uses
                    // adapter.getCount(), so the total reflects deletions.
                    headerBarViewModel.setBarTitle((position +1)+"/"+adapter.getCount());
                }else {
                    pageNum.setText(value);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set before setCurrentItem, since ViewPager can only move to a page once
        // it has an adapter; an index outside the list is clamped by ViewPager to the first or
        // last page.
        adapter = new PhotoFragmentAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
    }

    /**
     * 绑定view
     */

    private void initView() {
        viewPager = binding.imagePager;
        scrollView = binding.imageshowSv;
        pageNum = binding.pageNumber;
    }

    /**
     * 控制view的数据源
     *
     * @param imgsUrlList
     */
    private void castUrlList(List<String> imgsUrlList) {
        // Builds models only when URLs were given and no model list exists yet, so a list from
        // DATA_IMAGE_INFO_LIST takes precedence; each URL becomes a model with only its link set,
        // e.g. ["a","b"] gives two models.
        if (ObjectUtils.notEmpty(imgsUrlList) && ObjectUtils.isEmpty(loadPhotoModelList)) {
            loadPhotoModelList = new ArrayList<LoadPhotoModel>();
            for (String imageUrl : imgsUrlList) {
                LoadPhotoModel loadPhotoModel = new LoadPhotoModel();
                loadPhotoModel.setLink(imageUrl);
                loadPhotoModelList.add(loadPhotoModel);
            }

        }

    }

    /**
     * 接收数据
     *
     * STATE_NOT_MESSAGE_TEXT= 0;//不需要文字
     * STATE_HAS_MESSAGE_TEXT = 1;
     * STATE_FROM_NEWS_PHOTO = 2;//从图集界面一图片展示
     * STATE_FROM_POST_EDIT = 3; //从发日志-图片展示时间
     *
     */
    private void initState() {
        // Without a "STATE" extra the activity closes. Otherwise the model list is read first,
        // then the URL list (used only if no models came in), then the start index, and finally
        // the mode that decides the layout.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("STATE")) {
            if (extras.containsKey(DATA_IMAGE_INFO_LIST)) {
                loadPhotoModelList = (ArrayList<LoadPhotoModel>) extras.getSerializable(DATA_IMAGE_INFO_LIST);
            }
            if (extras.containsKey(DATA_IMAGE_URL_LIST)) {
                List<String> imgsUrlList = extras.getStringArrayList(DATA_IMAGE_URL_LIST);
                castUrlList(imgsUrlList);
            }
            if (extras.containsKey(DATA_IMAGE_START_INDEX)) {
                index = extras.getInt(DATA_IMAGE_START_INDEX);
            }
            activityState = extras.getInt("STATE");

            switch (activityState){
                case STATE_NOT_MESSAGE_TEXT:
                    // Full-screen viewing with the header hidden and the status bar removed.
                    scrollView.setVisibility(View.VISIBLE);
                    headerBarViewModel.setLeftDisable();
                    headerBarViewModel.isVisibleHeader.set(false);
                    hideStatusBar();
                    // A single photo needs no counter; otherwise the start page is shown 1-based,
                    // e.g. index 2 of 5 gives "3/5".
                    if (loadPhotoModelList.size() == 1) {
                        pageNum.setVisibility(View.GONE);
                    } else {
                        pageNum.setVisibility(View.VISIBLE);
                        pageNum.setText((index + 1) + "/" + loadPhotoModelList.size());
                    }
                    break;
                case STATE_FROM_NEWS_PHOTO:
                    // The NewsModel is handed over through appContext rather than the intent, and
                    // the page URLs are the album photos' filePath fields.
                    newsModel = (NewsModel) appContext.getTransportData();
                    List<String> imgsUrlList = DataUtils.getFieldList(newsModel.getAlbumPhotoList(), "filePath");
                    castUrlList(imgsUrlList);
                    // The first caption always comes from album photo 0, whatever start index was
                    // passed; later captions are set by the scroll listener.
                    pageNum.setText("1/" + loadPhotoModelList.size() + "    " + newsModel.getAlbumPhotoList().get(0).description);
                    headerBarViewModel.setBarTitle(newsModel.name);
                    break;
                case STATE_FROM_POST_EDIT:
                    // Edit mode hides the caption area and uses a dark header whose right icon
                    // deletes the shown photo.
                    scrollView.setVisibility(View.INVISIBLE);
                    headerBarViewModel.setBarTitle((index+1)+"/"+loadPhotoModelList.size())
                            .setBackColor(Color.parseColor("#151419"))
                            .setRightDrawableId(R.drawable.ic_delete_image)
                            .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                                @Override
                                public void leftClickListener(View view) {
                                    ImageShowActivity.this.onBackPressed();
                                }

                                @Override
                                public void rightClickListener(View view) {
                                    // Deletion runs only when DoubleClickUtils.isClickAllowed()
                                    // returns true; otherwise the tap does nothing.
                                    if(DoubleClickUtils.isClickAllowed()){//是否快速双击
                                        // Deleting the only remaining photo clears the list,
                                        // returns an empty result and closes the viewer.
                                        if(loadPhotoModelList.size()==1){
                                            loadPhotoModelList.clear();
                                            setActivityResult();//发生了改变
                                            ImageShowActivity.this.finish();
                                        }else{
                                            // Removes the shown photo and refreshes the pager;
                                            // because getItemPosition returns POSITION_NONE, every
                                            // page is rebuilt from the shortened list.
                                            int currentPos = viewPager.getCurrentItem();
                                            LogUtils.d("currentPos = "+currentPos);
                                            if(currentPos < loadPhotoModelList.size()){
                                                loadPhotoModelList.remove(currentPos);
                                               adapter.notifyDataSetChanged();//刷新数据
                                                // When the last page was removed the pager falls
                                                // back to the previous page, so its 1-based number
                                                // equals currentPos: at position 4 of 5, deletion
                                                // leaves "4/4". Otherwise the next photo slides into
                                                // currentPos, e.g. at position 1 of 5 the title
                                                // becomes "2/4".
                                                if(currentPos == loadPhotoModelList.size()){
                                                    headerBarViewModel.setBarTitle(currentPos+"/"+loadPhotoModelList.size());
                                                }else {
                                                    headerBarViewModel.setBarTitle((currentPos +1)+"/"+loadPhotoModelList.size());

                                                }
                                            }
                                        }
                                    }
                                }
                            });//在初始化的时候设置
                    break;
                default:
                   break;
            }
        } else {
            //关闭这个Activity
            finish();
        }
    }


    private void hideStatusBar() {
        // Below API 16 the window-level FLAG_FULLSCREEN is used; from API 16 the decor view's
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            //SYSTEM_UI_FLAG_FULLSCREEN--隐藏系统栏
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                ImageShowActivity.this.onBackPressed();//退出时返回视图
            }
            @Override
            public void rightClickListener(View view) {

            }
        });
        headerBarViewModel.setBackColorResourceId(R.color.black);
    }

    /**
     * Pager pages are plain inflated views added directly to the container, with the view itself
     * used as the page key.
     */
    public class PhotoFragmentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loadPhotoModelList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which the
            // delete button needs so pages show the items shifted into their positions.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * One dialog reference shared by all pages; the item listener uses it to dismiss the
         * sheet.
         */
        private AlertView mAlertView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page shows the list entry at the same position, so the list and the pager count
            // must stay in step.
            final LoadPhotoModel loadPhotoModel = loadPhotoModelList.get(position);
            final View view = getLayoutInflater().inflate(R.layout.fragment_image_show, container, false);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_photo);
                imageView.enable();
            // Outside post-edit mode the stored model's link is rewritten in place through
            // AppConfig.getAppRequestUrl; post-edit links stay unchanged, and those are what
            // setActivityResult returns.
            if(activityState != STATE_FROM_POST_EDIT ){
                loadPhotoModel.setLink(AppConfig.getAppRequestUrl(loadPhotoModel.getLink()));
            }

            // In news mode a tap toggles the caption area and header together; in every other mode
            // a tap closes the viewer.
            if(activityState ==STATE_FROM_NEWS_PHOTO){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(scrollView.getVisibility() == View.VISIBLE){
                            scrollView.setVisibility(View.INVISIBLE);
                            binding.idImageShowHeader.getRoot().setVisibility(View.INVISIBLE);
                        }else{
                            scrollView.setVisibility(View.VISIBLE);
                            binding.idImageShowHeader.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
            }else {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击返回
                        ImageShowActivity.this.onBackPressed();
                    }
                });
            }

            //长按存储功能
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Action sheet with a cancel button and one save item; a negative position
                    // only dismisses, any other position requests storage permission and then
                    // downloads.
                    mAlertView = new AlertView(null,null, "取消",null, new String[]{"保存图片"},gContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position < 0) {
                                mAlertView.dismiss();
                            } else {
                                getPermission(new OnResultActivity.PermissionCallback() {
                                    @Override
                                    public void hasPermission() {
                                        // Saves into an "Image" folder under AppConfig.savePath,
                                        // naming the file by the current time in milliseconds with
                                        // a .png suffix.
                                        String path = AppConfig.savePath + "Image" + File.separator;
                                        OkHttpDownLoadUtils okHttpDownLoadUtils = new OkHttpDownLoadUtils(path);
                                        okHttpDownLoadUtils.setDownLoadListener(new OkHttpDownLoadUtils.DownLoadListener() {
                                            @Override
                                            public void onProgress(int progress) {
                                                LogUtils.e("onLongClick  progress:" + progress);
                                            }

                                            @Override
                                            public void onComplete() {
                                                // Download callbacks post their toasts through
                                                // runOnUiThread so the toast is shown on the UI
                                                // thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showToast("图片已保存至/Blood/Image文件夹下");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(String error) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showToast("保存失败");
                                                    }
                                                });
                                            }
                                        });
                                        // Download uses the page's link when no cached image URL
                                        // is set, and the cached URL otherwise.
                                        if (StringUtils.isEmpty(loadPhotoModel.getCacheImageUrl())) {
                                            okHttpDownLoadUtils.downLoad(loadPhotoModel.getLink(), System.currentTimeMillis() + ".png");
                                        } else {
                                            okHttpDownLoadUtils.downLoad(loadPhotoModel.getCacheImageUrl(), System.currentTimeMillis() + ".png");
                                        }
                                    }
                                }, CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE, P_StrorageGroup);
                            }
                        }
                    }).setCancelable(true);
                   mAlertView.show();
                    return true;
                }
            });

            // Both callbacks return false so Glide still puts the image into the view; only a
            // successful load reveals the image and hides the loading indicator, while a failure
            // is logged and leaves the indicator showing.
            RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    LogUtils.e("RequestListener---------------onException");
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    LogUtils.e("RequestListener---------------onResourceReady");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.image_loading).setVisibility(View.GONE);
                        }
                    });
                    return false;
                }
            };

            // Display prefers the link and falls back to the cached image URL only when the link
            // is empty.
            if (StringUtils.isEmpty(loadPhotoModel.getLink())) {
                Glide.with(gContext).load(loadPhotoModel.getCacheImageUrl()).dontAnimate().fitCenter().listener(requestListener).into(imageView);
            } else {
                Glide.with(gContext).load(loadPhotoModel.getLink()).dontAnimate().fitCenter().listener(requestListener).into(imageView);
            }
            // The view is added to the container and returned as the key that isViewFromObject
            // compares against.
            container.addView(view);

            return view;
        }


    }

    /**
     * 给相册和取图片的页面返回result
     */
    private void setActivityResult(){
        // Collects the link of each remaining model, in pager order, under DATA_IMAGE_URL_LIST
        // with RESULT_OK; after deleting the only photo the list is empty.
        Intent data = new Intent();
        ArrayList<String> resultList = new ArrayList<>();
        for(LoadPhotoModel model:loadPhotoModelList){
            resultList.add(model.getLink());
        }
        data.putStringArrayListExtra(DATA_IMAGE_URL_LIST, resultList);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public synchronized void onBackPressed() {
        // In post-edit mode the result is set before super.onBackPressed finishes the activity, so
        // the caller receives the edited list on both back presses and header back taps.
        if(activityState == STATE_FROM_POST_EDIT){
            setActivityResult();
        }
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_fade_out_anim);
    }


}
