/*
 * Shows one circle post with its comment list and a comment input panel, then hands a trimmed copy
 * of the post back to the screen that opened it. The static starter launches it for a result with
 * a post id and a list position. onCreate binds the main layout and a separately inflated header
 * to one shared view model, and passes the id to geEssayDetailById. Each load-more request calls
 * getTopicEssayCommentsListPage with the adapter. Keyboard and panel listeners are attached in
 * initKeyWord on create and on every resume, and detached on pause.
 */
package cn.fenrivo.blood.module.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.fenrivo.blood.CommunicationCircleDetailActivityBinding;
import cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.module.common.UserIconListActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallDetailActivity;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子模块-圈子详情
 */
public class CommunicationCircleDetailActivity extends BaseActivity {
    //进入详情传递数据
    public static final int COMMUNICATION_CIRCLE_DETAIL_CODE = 1000;
    /**
     * Bundle keys that the starter writes and initData reads back from bundleData.
     */
    public static final String COMMUNICATION_CIRCLE_DETAIL_ID = "COMMUNICATION_CIRCLE_DETAIL_ID";
    public static final String COMMUNICATION_CIRCLE_LIST_POSITON = "COMMUNICATION_CIRCLE_LIST_POSITON";

    private CommunicationCircleDetailActivityBinding mCircleDetailActivityDetailBinding;
    private CommunicationCircleDetailHeaderActivityBinding mCircleDetailHeaderActivityBinding;
    private CommunicationCircleDetailViewModel mCircleDetailViewModel;
    private CommunicationCircleDetailAdapter mCommunicationCircleDetailAdapter;
    /**
     * Listener returned by the KeyboardUtil.attach call that takes an IPanelHeightTarget. It is
     * kept so initKeyWord can detach it before attaching again, and so onPause can detach it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    /**
     * Listener returned by the KeyboardUtil.attach call that takes panelRoot. It is kept for the
     * same detach-before-reattach and onPause handling as mAttach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mShowingAttach;

    //帖子id 外部传递
    private long mCircleDetailId = -1;
    //更改列表状态 外部传递
    private int mListPositon = -1;

    //返回数据
    public static final String COMMUNICATION_CIRCLE_DATA = "COMMUNICATION_CIRCLE_DATA";

    /**
     * The app's current activity starts this screen, so the result built in onBackPressed goes
     * back to that activity under COMMUNICATION_CIRCLE_DETAIL_CODE. A listPositon below 0 means no
     * result is ever set.
     */
    public static void startCommunicationCircleDetailActivity(long circleDetailId, int listPositon) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putLong(COMMUNICATION_CIRCLE_DETAIL_ID, circleDetailId);
        bundle.putInt(COMMUNICATION_CIRCLE_LIST_POSITON, listPositon);
        baseActivity.startActivityForResult(CommunicationCircleDetailActivity.class, COMMUNICATION_CIRCLE_DETAIL_CODE, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The header is inflated with a null parent and not attached, because initRecycle adds its
        // root to the adapter as a header view.
        mCircleDetailActivityDetailBinding = (CommunicationCircleDetailActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_communication_circle_detail_layout);
        mCircleDetailHeaderActivityBinding = (CommunicationCircleDetailHeaderActivityBinding) DataBindingUtil.inflate(
                inflater, R.layout.activity_communication_circle_detail_header_layout, null, false);
        mCircleDetailActivityDetailBinding.setHeaderBarViewModel(headerBarViewModel);

        // initViewModel must run before the setViewModel calls, initData and initRecycle, because
        // each of them uses mCircleDetailViewModel and would get null otherwise.
        initViewModel();

        mCircleDetailActivityDetailBinding.setViewModel(mCircleDetailViewModel);
        mCircleDetailHeaderActivityBinding.setViewModel(mCircleDetailViewModel);

        initData();
        initRecycle();
        mCircleDetailActivityDetailBinding.idRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns initData, which reads the same extras again and reloads
                // the post by id.
                initData();
            }
        });
        initKeyWord();
    }

    /**
     * Each call first detaches the listeners from the previous call and then attaches new ones.
     * Because onResume calls this again, the layout listeners do not pile up across resumes.
     */
    private void initKeyWord() {
        //初始化键盘
        final KPSwitchPanelLinearLayout panelRoot = mCircleDetailActivityDetailBinding.panelRoot;
        final EditText idCommentEd = mCircleDetailActivityDetailBinding.idCommentEd;

        if (mShowingAttach != null) {
            KeyboardUtil.detach(this, mShowingAttach);
        }
        if (mAttach != null) {
            KeyboardUtil.detach(this, mAttach);
        }
        // This listener only logs each change between the keyboard showing and hiding for
        // panelRoot.
        mShowingAttach = KeyboardUtil.attach(this, panelRoot,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                        Log.d(PhotoWallDetailActivity.class.getName(), String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                    }
                });

        // Links the panel and the comment box. Switching to the panel clears the box's focus, and
        // switching back gives the box focus again.
        KPSwitchConflictUtil.attach(panelRoot,
                idCommentEd,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        if (switchToPanel) {
                            idCommentEd.clearFocus();
                        } else {
                            idCommentEd.requestFocus();
                        }
                    }
                });
        // This second attach only acts in onKeyboardShowing. The other two callbacks just log, and
        // getHeight returns 0.
        mAttach = KeyboardUtil.attach(this, new IPanelHeightTarget() {
            @Override
            public void refreshHeight(int panelHeight) {
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " IPanelHeightTarget refreshHeight panelHeight:" + panelHeight);
            }

            @Override
            public int getHeight() {
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " IPanelHeightTarget getHeight");
                return 0;
            }

            @Override
            public void onKeyboardShowing(boolean showing) {
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " onKeyboardShowing showing:" + showing);
                boolean keyboardShowing = panelRoot.isKeyboardShowing();
                boolean visible = panelRoot.isVisible();
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " onKeyboardShowing keyboardShowing:" + keyboardShowing);
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " onKeyboardShowing visible:" + visible);
                // Closes the panel and keyboard together when the keyboard hides while the panel
                // is still visible. For example, showing=false and visible=true calls
                // hidePanelAndKeyboard. showing=true, or a hidden panel, does nothing.
                if (!showing) {
                    if (visible) {
                        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                    }
                }
            }
        });
    }

    private void initViewModel() {
        mCircleDetailViewModel = new CommunicationCircleDetailViewModel(gContext);
        mCircleDetailViewModel.setmCircleDetailActivityDetailBinding(mCircleDetailActivityDetailBinding);
        mCircleDetailViewModel.setmCircleDetailHeaderActivityBinding(mCircleDetailHeaderActivityBinding);
    }

    /**
     * Missing extras default to -1. Only an id of 0 or more starts a load, so id 0 loads the post
     * and id -1 does nothing.
     */
    private void initData() {
        if (bundleData != null) {
            mCircleDetailId = bundleData.getLong(COMMUNICATION_CIRCLE_DETAIL_ID, -1);
            mListPositon = bundleData.getInt(COMMUNICATION_CIRCLE_LIST_POSITON, -1);
        }
        if (mCircleDetailId >= 0) {
            mCircleDetailViewModel.geEssayDetailById(mCircleDetailId);
        }
    }

    /**
     * The adapter starts with an empty list and is filled by the view model. The load-more
     * callback always passes the current mCircleDetailId and false.
     */
    private void initRecycle() {
        final RecyclerView recyclerView = mCircleDetailActivityDetailBinding.idRecyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        mCommunicationCircleDetailAdapter = new CommunicationCircleDetailAdapter(new ArrayList<CircleComment>());
        mCommunicationCircleDetailAdapter.setmCircleDetailViewModel(mCircleDetailViewModel);
        LoadMoreView loadMoreView = new DataLoadMoreView();
        mCommunicationCircleDetailAdapter.setLoadMoreView(loadMoreView);
        mCommunicationCircleDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCircleDetailViewModel.getTopicEssayCommentsListPage(mCircleDetailId, mCommunicationCircleDetailAdapter, false);
            }
        }, recyclerView);
        // Lets the header view and the empty view show together, so the post stays visible while
        // it has no comments.
        mCommunicationCircleDetailAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mCommunicationCircleDetailAdapter);
        //添加HeaderView
        mCommunicationCircleDetailAdapter.addHeaderView(mCircleDetailHeaderActivityBinding.getRoot());

        NoDataActivityBinding inflate = (NoDataActivityBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_not_data_layout, null, false);
        // The empty-view text reads "No one has commented yet".
        inflate.tipText.setText("还没有人评论");
        mCommunicationCircleDetailAdapter.setEmptyView(inflate.getRoot());

        //设置header点赞
        mCircleDetailHeaderActivityBinding.idLikedLl.hideLikeIcon();
        // A tap on a liker icon opens that user's page, using the entry at the tapped index in the
        // header's liked-user list. It only acts once the header has a post item.
        mCircleDetailHeaderActivityBinding.idLikedLl.setmOnClickIconListener(new CircleZanLL.OnClickIconListener() {
            @Override
            public void onIconClick(int position) {
                if (mCircleDetailHeaderActivityBinding.getItem() != null) {
                    AddLikedUserModel addLikedUserModel = mCircleDetailHeaderActivityBinding.idLikedLl.getLikedUserModelList().get(position);
                    CommunicationCircleListActivity.startCommunicationCircleUserActivity(addLikedUserModel.getUserId());
                }
            }
        });

        // A tap anywhere on the like row opens the full liker list from the post's
        // getEssayLikesModels.
        mCircleDetailHeaderActivityBinding.idLikedLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCircleDetailHeaderActivityBinding.getItem() != null) {
                    UserIconListActivity.startUserIconListActivity(AppManager
                            .getAppManager().currentActivity(), mCircleDetailHeaderActivityBinding.getItem().getEssayLikesModels(), true);
                }
            }
        });

        mCircleDetailHeaderActivityBinding.idContentText.setTextIsSelectable(true);
        // A long press copies the trimmed post text to the clipboard, counts a statistics event
        // and shows a toast. Returning true consumes the long press.
        mCircleDetailHeaderActivityBinding.idContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UMengStatistics.addEventCount(mContext, "find_jlq_cafz");
                ClipboardManager cmb = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("今日献血", mCircleDetailHeaderActivityBinding.idContentText.getText().toString().trim());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("已复制到粘贴板");
                return true;
            }
        });
    }

    /**
     * A result is built only when a list position was passed and the post has loaded. The first
     * comments, at most three, go into the result; commentCount is the number of comments loaded
     * into the adapter so far. For example, 5 loaded comments give 3 previews and a count of 5,
     * and 2 loaded give 2 previews and a count of 2.
     */
    @Override
    public synchronized void onBackPressed() {
        CircleEssayDetailModel item = mCircleDetailHeaderActivityBinding.getItem();
        if (mListPositon >= 0 && item != null) {
            ArrayList<CircleComment> commentList = new ArrayList<>();
            List<CircleComment> data = mCommunicationCircleDetailAdapter.getData();
            int amount = data.size();
            if (data.size() >= 3) {
                amount = 3;
            }
            for (int i = 0; i < amount; i++) {
                CircleComment circleComment = data.get(i);
                commentList.add(circleComment);
            }
            item.setCommentCount(data.size());
            item.setCircleComments(commentList);
            item.setPosition(mListPositon);
            Gson gson = new Gson();
            // The header's post item is changed in place and then serialized. The caller reads the
            // JSON from the COMMUNICATION_CIRCLE_DATA extra.
            String toJson = gson.toJson(item);

            setResult(RESULT_OK, new Intent().putExtra(COMMUNICATION_CIRCLE_DATA, toJson));
        }
        // This runs in every case, so without a position or a loaded post the screen closes
        // without setting a result here.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the keyboard listeners that onPause detached.
        initKeyWord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listeners kept in mShowingAttach and mAttach are detached, which are the ones from
        // the latest initKeyWord call.
        KeyboardUtil.detach(this, mShowingAttach);
        KeyboardUtil.detach(this, mAttach);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.e(PhotoWallDetailActivity.class.getName() + " dispatchKeyEvent getKeyCode:" + event.getKeyCode());
        // A back key release while the panel is visible only closes the panel and keyboard, and
        // the event is consumed. That back press therefore sets no result and does not close the
        // screen; the next one does.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mCircleDetailActivityDetailBinding.panelRoot.getVisibility()==View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mCircleDetailActivityDetailBinding.panelRoot);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setHeaderBar() {
        // The title reads "Post details".
        headerBarViewModel.setBarTitle("帖子详情");
    }
}
