/*
 * Shows the detail of one square activity: its photos, comments, likes, sharing, join and exit
 * actions, and a link to the donation point on a map. onCreate takes the activity model passed
 * through appContext, asks the view model to load the detail, and registers this screen as its
 * listener. SuccessCallback receives either an AggregatorModel, which refreshes the comment list
 * and its footer, or the loaded BloodSquareActivityModel, which starts photo loading and the like
 * timer. Photos are decoded on a worker thread and handed to the main thread through mHandler.
 * Like taps are counted locally, and a one-second timer sends the total to the view model once
 * tapping pauses; onDestroy cancels that timer.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import cn.fenrivo.blood.ActivityDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodMapActivity;
import cn.fenrivo.blood.activity.DetailImageShowActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.Detail_GridAdapter;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.control.CommentsDialog;
import cn.fenrivo.blood.control.CommentsTo;
import cn.fenrivo.blood.databinding.ActivityDetailHeaderBinding;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.BloodSquareActivityDetailViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.periscrope.FavorLayout;
import cn.fenrivo.widget.photoviewer.PhotoViewer;
import cn.fenrivo.widget.utils.UMengUtils;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BloodSquareDetailActivity extends BaseActivity implements IactionListener<Object> {


    /**
     * The header layout is inflated on its own and then added as the header view of the comment
     * RecyclerView, so the header scrolls together with the comments.
     */
    private ActivityDetailHeaderBinding activityDetailHeaderBinding;

    private ActivityDetailBinding binding;
    private BloodSquareActivityDetailViewModel activityDetailViewModel;
    /**
     * Stays null until the detail loads; sharing and opening the map do nothing while it is null.
     */
    private BloodSquareActivityModel activityDetailModel;
    private ImageLoaderUtils imageLoaderUtils;
    private HorizontalScrollView detail_photo_horizontalscrollview;
    private GridView gridview;
    /**
     * Decoded photos shown in the grid and the photo viewer. imageShowurl holds their full URLs in
     * the same order, because both lists are only appended together on the main thread.
     */
    private List<Bitmap> selphotolist = new ArrayList<>();
    private Detail_GridAdapter photolistadapter;
    /**
     * A pixel size from a dimension resource, used as the unit for the photo grid's widths in
     * gridviewInit.
     */
    private float dp;
    private Handler mHandler;
    private PhotoViewer pvViewer;
    private ArrayList<String> imageShowurl = new ArrayList<>();
    private CommentsTo detail_comments_to;
    private LoadMoreRecyclerView comment_recycler_list;
    private FavorLayout mFavorLayout;
    /**
     * The number of like taps since the last flush; it is reset to 0 after addLikes sends the
     * total.
     */
    private int likeCount;
    private Timer mTimer;
    private long curliketime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_square_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // The activity summary handed over by the caller. Its id is used to request the full
        // detail.
        BloodSquareActivityModel activityModel = (BloodSquareActivityModel) appContext.getTransportData();
        activityDetailViewModel = new BloodSquareActivityDetailViewModel(gContext);
        activityDetailViewModel.setActivityModel(activityModel);
        activityDetailViewModel.getActivityDetail(activityModel.id);
        activityDetailViewModel.setActionListener(this);


        // The header is inflated with no parent and is not attached; it is added to the list later
        // by initView.
        activityDetailHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_detail_header, null, false);
        binding.setActivityDetailViewModel(activityDetailViewModel);
        activityDetailHeaderBinding.setActivityDetailViewModel(activityDetailViewModel);
        mFavorLayout = binding.activitydetailZan;


        // initView binds the comment list to the view model's comment list before any callback
        // arrives.
        initView();
        imageLoaderUtils = new ImageLoaderUtils(gContext);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.activity_detdil).setRightImgResourceId(R.drawable.activity_detdil_share);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // There is nothing to share until the detail has arrived and been stored by
                // SuccessCallback.
                if (activityDetailModel == null) {
                    return;
                }
                if (appContext.isNetworkConnected()) {
                    UMengUtils.share(BloodSquareDetailActivity.this, activityDetailModel.getActivityContent(), activityDetailModel.getTheme(),
                            activityDetailViewModel.getActivityDetailUrl(), new UMImage(gContext, AppConfig.APPICON));
                } else {
                    appContext.displayNotConnectedNetwork();
                }
            }
        });


    }


    protected void initView() {
        mHandler = new Handler();
        detail_photo_horizontalscrollview = activityDetailHeaderBinding.detailPhotoHorizontalscrollview;
        gridview = activityDetailHeaderBinding.detailPhotoGridview;
        pvViewer = binding.acitivityDetailPhotoFrame;
        // A transparent selector, so tapping a photo cell shows no highlight.
        gridview.setSelector(new ColorDrawable(0));
        dp = getResources().getDimension(R.dimen.detail_dp);
        detail_comments_to = (CommentsTo) activityDetailHeaderBinding.getRoot().findViewById(R.id.detail_comments_to);
        detail_comments_to.setOnCommentSuccess(new CommentsDialog.IOnCommentSuccess() {
            @Override
            public void onCommentSuccess() {
                // UPDATESTYLE is a static field shared by all LoadMoreRecyclerView instances. It
                // is set to 2 before a full comment refresh and to 1 before loading another page.
                LoadMoreRecyclerView.UPDATESTYLE = 2;
                activityDetailViewModel.refreshComments();
            }
        });

        comment_recycler_list = binding.activityDetailCommentlist;
        comment_recycler_list.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
        comment_recycler_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
        comment_recycler_list.setLoadMoreEnable(true);
        comment_recycler_list.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                LoadMoreRecyclerView.UPDATESTYLE = 1;
                activityDetailViewModel.getPageComments();
                // The loading state is cleared right after the page request is issued, not when
                // the page arrives.
                comment_recycler_list.refreshCompleted();
            }
        });
        comment_recycler_list.addHeaderView(activityDetailHeaderBinding.getRoot());
        // Binds the list to the view model's comment collection with a row layout. SuccessCallback
        // repeats this binding whenever new comment data arrives.
        BindAdapter.bindRecycleItemLayout(comment_recycler_list, activityDetailViewModel.getAggregatorModel().oLastComments, R.layout.adapter_lyq_comments, 0);

    }



    @Override
    public void SuccessCallback(Object o) {
        if (o instanceof AggregatorModel) {

            Bundle bun = new Bundle();
            AggregatorModel aggregatorModel = (AggregatorModel) o;
            // The comments control receives the detail URL together with the comment count.
            bun.putString("url", activityDetailViewModel.getActivityDetailUrl());
            detail_comments_to.setCommentsText(aggregatorModel.getCommentCount(), bun);
            BindAdapter.bindRecycleItemLayout(comment_recycler_list, activityDetailViewModel.getAggregatorModel().oLastComments, R.layout.adapter_lyq_comments, 0);
            setFooter((AggregatorModel) o);
        }

        // Only the loaded detail triggers photo loading and the like timer, so these start after
        // the view model has fetched the activity.
        if (o instanceof BloodSquareActivityModel) {
            activityDetailModel = (BloodSquareActivityModel) o;
            initPhoto();
            initEvent();
        }

    }

    @Override
    public void FailCallback(String result) {

    }


    private void initPhoto() {

        // LoadImageSync blocks while it fetches the image, so the photos are loaded off the main
        // thread. Each successful image is posted back to the main thread one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (activityDetailModel != null) {
                    // An empty string means the activity has no pictures; otherwise the field is a
                    // comma-separated list of URLs.
                    if (!activityDetailModel.getPictureUrls().equals("")) {
                        String[] urls = activityDetailModel.getPictureUrls().split(",");
                        for (int i = 0; i < urls.length; i++) {
                            final Bitmap bitmap = imageLoaderUtils.LoadImageSync(urls[i]);
                            final String url = urls[i];
                            // Images that fail to load are skipped, so each bitmap and its URL are
                            // still appended together and stay aligned.
                            if (bitmap != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The viewer list stores the URL expanded by
                                        // AppConfig.getAppRequestUrl, while the image itself was
                                        // loaded from the raw entry.
                                        imageShowurl.add(AppConfig.getAppRequestUrl(url));
                                        selphotolist.add(bitmap);
                                        detail_photo_horizontalscrollview.setVisibility(View.VISIBLE);
                                        // The grid is rebuilt after every image, so the strip
                                        // grows as the photos arrive.
                                        gridviewInit();
                                    }
                                });
                            }
                        }
                    }

                    // This runnable is posted after all the per-image posts, so the main thread
                    // runs it after them and the viewer receives the complete list.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pvViewer.setViewer(selphotolist);
                            pvViewer.setAnimation(true);
                            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(BloodSquareDetailActivity.this, DetailImageShowActivity.class);
                                    // The clicked cell's position indexes imageShowurl, which has
                                    // the same order as the bitmaps in the grid.
                                    intent.putExtra("index", position);
                                    intent.putStringArrayListExtra("infos", imageShowurl);
                                    startActivity(intent);
                                    ActivityEffectUtils.setActivityEffect(null, 2);
                                }
                            });

                        }
                    });

                }
            }
        }).start();
    }

    // Sends accumulated likes once no new like has arrived for a second
    private void initEvent() {

        mTimer = new Timer();
        // Fires immediately and then every 1000 ms on the Timer's own thread. Each tick is posted
        // to the main thread, so likeCount and curliketime are read and written only there.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, taps at 0 s and 0.5 s give a count of 2. The tick at 1.6 s
                        // sees 1.1 s of quiet and sends addLikes(2), then resets the count; any
                        // new tap restarts the quiet period.
                        if (System.currentTimeMillis() - curliketime > 1000 && likeCount != 0) {
                            activityDetailViewModel.addLikes(likeCount);
                            likeCount = 0;
                        }
                    }
                });
            }
        }, 0, 1000);


    }

    /**
     * Chooses the footer from the total comment count and the number loaded. A total of 0 shows
     * the empty-list text. A total of 12 with 12 loaded shows the no-more text. A list that has
     * reached 50 loaded comments shows the fixed completion text. A total of 80 with 20 loaded
     * keeps loading more enabled.
     */
    private void setFooter(AggregatorModel aggregatorModel) {
        if (activityDetailViewModel.getAggregatorModel().oCommentCount.get() <= 0) {
            comment_recycler_list.setLoadMoreEnable(false);
            comment_recycler_list.setFooter("暂无评论");
        } else if (activityDetailViewModel.getAggregatorModel().oCommentCount.get() == activityDetailViewModel.getAggregatorModel().oLastComments.size() && activityDetailViewModel.getAggregatorModel().oCommentCount.get() < 50) {
            comment_recycler_list.setLoadMoreEnable(false);
            comment_recycler_list.setFooter(getString(R.string.load_not_more));
        } else if (activityDetailViewModel.getAggregatorModel().oLastComments.size() >= 50) {
            comment_recycler_list.setLoadMoreEnable(false);
            comment_recycler_list.setFooter("评论加载完成");
        } else {
            comment_recycler_list.refreshCompleted();
            comment_recycler_list.setLoadMoreEnable(true);
        }

    }

    public void joinActivity(View v) {
        // Users who are not logged in are sent to LoginActivity, and the view model is not called.
        if (!appContext.isLogin(gContext)) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivity(it);
            ActivityEffectUtils.setActivityEffect(null, 2);
        } else {
            activityDetailViewModel.joinActivity();
        }
    }

    public void exitActivity(View v) {
        if (!appContext.isLogin(gContext)) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivity(it);
            ActivityEffectUtils.setActivityEffect(null, 2);
        } else {
            activityDetailViewModel.exitActivity();
        }
    }

    public void toMapActivity(View v) {
        // Opens the map only after the detail has loaded and its donation point has a name, which
        // is passed as STATION_NAME along with SUPPORT set to 11.
        if (activityDetailModel != null && activityDetailModel.getPointDonateBlood().pointName != null) {
            Bundle bun = new Bundle();
            bun.putInt("SUPPORT", 11);
            bun.putString("STATION_NAME", activityDetailModel.getPointDonateBlood().pointName);
            appContext.startActivity(gContext, BloodMapActivity.class, bun);
        }
    }

    public void addLike(View v) {
        // Each tap raises the count, restarts the quiet period used by the timer, plays the
        // floating-favor animation, and also calls the view model's addlike straight away.
        likeCount++;
        curliketime = System.currentTimeMillis();
        mFavorLayout.addFavor(v);
        activityDetailViewModel.addlike();


    }

    private void gridviewInit() {
        photolistadapter = new Detail_GridAdapter(gContext, selphotolist);
        int size = selphotolist.size();
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        // Width is the photo count times 9.4 units of dp, while each column is 7 units wide. For
        // example, if dp is 10 px, 3 photos give a 282 px grid with 70 px columns.
        int width = size * (int) (dp * 9.4f);
        params.width = width;
        gridview.setLayoutParams(params);
        gridview.setColumnWidth((int) (7 * dp));
        gridview.setStretchMode(GridView.NO_STRETCH);
        // One column per photo keeps every photo in a single row inside the horizontal scroll
        // view.
        gridview.setNumColumns(size);
        gridview.setAdapter(photolistadapter);
        // Scrolls the strip back to the start before the next draw, then removes the listener so
        // it runs only once. Returning false skips that one frame.
        detail_photo_horizontalscrollview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                detail_photo_horizontalscrollview.scrollTo(0, 0);
                detail_photo_horizontalscrollview.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // An open photo viewer is hidden, and the back press still goes on to close the screen.
        if (pvViewer.isShow()) {
            pvViewer.hide();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks from posting like flushes after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
