/*
 * Opens a pager of photo wall detail items at a given position and hosts a comment input whose
 * soft keyboard and switch panel are coordinated through the kpswitch library. Callers use the
 * static starters, which put the position, source type and a reply flag into the extras. onCreate
 * binds the layout, creates the detail and comment view models, then runs initKeyWord,
 * initVariable and initView in that order. Keyboard listeners are attached on create and on each
 * resume, and detached on pause. The header's "more" button opens a popup whose share and report
 * actions go through the shared ViewModelManager and the detail view model.
 */
package cn.fenrivo.blood.module.photowall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.fenrivo.blood.ActivityPhotoWallDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.blood.module.common.CommentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.picker.ActionMorePopupWindow;
import cn.fenrivo.widget.utils.LogUtils;

public class PhotoWallDetailActivity extends BaseActivity {

    /**
     * Passed to the starters as fromType; initView then hands it to the pager adapter.
     */
    public static final int FROM_PHOTO_WALL = -0X01;
    public static final int FROM_HOME = -0X02;
    public static final String POSITION = "POSITION";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String SHOW_COMMENT_REPLY = "SHOW_COMMENT_REPLY";

    private ActivityPhotoWallDetailBinding mDetailBinding;
    private ViewPager mDetailViewpager;
    private PhotoWallDeatailAdapter mPhotoWallDeatailAdapter;
    private PhotoWallDetailViewModel mPhotoWallDetailViewModel;
    private int mPosition;
    private int mFromType;
    private CommentViewModel mCommentViewModel;

    /**
     * Same as the four-argument starter with the comment reply flag false, so the comment input is
     * not focused on open.
     */
    public static void startPhotoWallDetailActivity(BaseActivity baseActivity, int pagerSeletedPosition, int fromType) {
        startPhotoWallDetailActivity(baseActivity, pagerSeletedPosition, fromType, false);
    }

    public static void startPhotoWallDetailActivity(BaseActivity baseActivity, int pagerSeletedPosition, int fromType, boolean isShowCommentReply) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, pagerSeletedPosition);
        bundle.putInt(FROM_TYPE, fromType);
        bundle.putBoolean(SHOW_COMMENT_REPLY, isShowCommentReply);
        // initVariable reads these three extras back; if the activity is started with no extras at
        // all, it finishes.
        AppContext.getInstance().startActivity(baseActivity, PhotoWallDetailActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_wall_detail_layout);
        // headerBarViewModel is inherited from BaseActivity; setHeaderBar sets its title, right
        // icon and click handling.
        mDetailBinding.setHeaderBarViewModel(headerBarViewModel);

        mPhotoWallDetailViewModel = new PhotoWallDetailViewModel(gContext);
        mPhotoWallDetailViewModel.setmDetailBinding(mDetailBinding);

        mCommentViewModel = new CommentViewModel(gContext);
        // Both view models get the same binding, and initView also hands this comment view model
        // to the pager adapter, so the pages and the input share one instance.
        mCommentViewModel.setmDetailBinding(mDetailBinding);
        mDetailBinding.setCommontViewModel(mCommentViewModel);

        // The order matters: initKeyWord assigns mCommentET, which initVariable may focus, and
        // initVariable sets mPosition and mFromType, which initView passes to the pager and
        // adapter.
        initKeyWord();
        initVariable();
        initView();

    }

    private void initVariable() {
        Bundle extras = getIntent().getExtras();
        // A missing key leaves its field at the default 0, so without POSITION the pager opens at
        // item 0.
        if (extras != null) {
            if (extras.containsKey(FROM_TYPE)) {
                mFromType = extras.getInt(FROM_TYPE);
            }
            if (extras.containsKey(POSITION)) {
                mPosition = extras.getInt(POSITION);
            }

            if (extras.containsKey(SHOW_COMMENT_REPLY)) {
                boolean showKeyword = extras.getBoolean(SHOW_COMMENT_REPLY);
                if (showKeyword) {
                    // With the reply flag set, the comment input starts focused.
                    mCommentET.requestFocus();
                }
            }
        } else {
            // With no extras there is no position to show, so the activity closes.
            finish();
        }
    }

    private EditText mCommentET;
    private KPSwitchPanelLinearLayout mPanelRoot;
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    private ViewTreeObserver.OnGlobalLayoutListener mPanelAttach;

    /**
     * Each field is nulled after detaching, so a second call does nothing; for example, the call
     * inside initKeyWord on resume finds both fields already cleared by onPause.
     */
    private void detachKeyboardListeners() {
        if (mPanelAttach != null) {
            KeyboardUtil.detach(this, mPanelAttach);
            mPanelAttach = null;
        }
        if (mAttach != null) {
            KeyboardUtil.detach(this, mAttach);
            mAttach = null;
        }
    }

    /**
     * Runs again on every onResume, so mAttach and mPanelAttach always hold the latest listeners
     * for onPause to detach.
     */
    private void initKeyWord() {
        mPanelRoot = mDetailBinding.panelRoot;
        mCommentET = mDetailBinding.idCommentEd;
        // onCreate and the first onResume both call initKeyWord with no onPause between them, so
        // detaching here keeps at most one pair of these listeners attached.
        detachKeyboardListeners();

        // This listener is tied to mPanelRoot and only logs whether the keyboard is showing.
        mPanelAttach = KeyboardUtil.attach(this, mPanelRoot,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                        Log.d(PhotoWallDetailActivity.class.getName(), String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                    }
                }

        );

        // Links the panel to the input; the switch callback takes focus off the input when
        // switching to the panel and puts it back when switching to the keyboard.
        KPSwitchConflictUtil.attach(mPanelRoot, mCommentET,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        if (switchToPanel) {
                            mCommentET.clearFocus();
                        } else {
                            mCommentET.requestFocus();
                        }
                    }
                }
        );

        // This second attachment reacts to keyboard changes without tracking a panel height:
        // refreshHeight only logs and getHeight reports 0.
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
                boolean keyboardShowing = mPanelRoot.isKeyboardShowing();
                boolean visible = mPanelRoot.isVisible();
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " onKeyboardShowing keyboardShowing:" + keyboardShowing);
                LogUtils.e(PhotoWallDetailActivity.class.getName() + " onKeyboardShowing visible:" + visible);
                // When the keyboard goes away while the panel is still visible, both are hidden so
                // the panel is not left open on its own.
                if (!showing && visible) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
            }
        });
    }

    private void initView() {
        mDetailViewpager = mDetailBinding.lyqDetailViewpager;
        // mFromType and mPosition come from initVariable, which runs just before this.
        mPhotoWallDeatailAdapter = new PhotoWallDeatailAdapter(this, mFromType);
        mPhotoWallDeatailAdapter.setmCommentViewModel(mCommentViewModel);
        mDetailViewpager.setAdapter(mPhotoWallDeatailAdapter);
        mDetailViewpager.setCurrentItem(mPosition);

        mActionMorePW = new ActionMorePopupWindow(this);
        // Dismissing the popup triggers nothing further.
        mActionMorePW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        IconModel iconModel = new IconModel(appContext.getResources().getDrawable(R.drawable.ic_share_gray), "分享");
        mActionMorePW.setItem1(iconModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen's view model is looked up by class name; if none is registered,
                // sharing does nothing. The item shared is whatever detail item the detail view
                // model holds at that moment.
                PhotoWallViewModel photoWallViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
                if (photoWallViewModel != null) {
                    photoWallViewModel.shareClick(v, mPhotoWallDetailViewModel.getmDetailData());
                }
            }
        });

        IconModel reportIconModel = new IconModel(appContext.getResources().getDrawable(R.drawable.ic_report), "举报");
        mActionMorePW.setItem2(reportIconModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is counted as a statistics event and sent to login. For a
                // logged-in user, haveReported asks whether the item was already reported, and the
                // view model's callbacks then show a toast or open the report screen.
                if (!appContext.isLogin(gContext)) {
                    UMengStatistics.addEventCount(gContext, "find_aly_jb");
                    appContext.startActivity(gContext, RegLoginActivity.class, null);
                } else {
                    mPhotoWallDetailViewModel.haveReported();
                }
            }
        });
    }

    private ActionMorePopupWindow mActionMorePW;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
        appContext.isLogin(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the keyboard listeners that onPause removed.
        initKeyWord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the listeners attached by the latest initKeyWord call.
        detachKeyboardListeners();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.lyq_detail);
        headerBarViewModel.setRightDrawableId(R.drawable.common_button_more);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {
                // The popup exists once initView has run; a logged-out user is sent to login
                // instead of seeing it.
                if (mActionMorePW != null) {
                    if (appContext.isLogin(mContext)) {
                        mActionMorePW.showPopupWindow(view);
                    } else {
                        appContext.startActivity(mContext, RegLoginActivity.class, null);
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.e(PhotoWallDetailActivity.class.getName() + " dispatchKeyEvent getKeyCode:" + event.getKeyCode());
        // Only the release of the back key is handled here. If the panel is showing, the panel and
        // keyboard are hidden and the event is consumed, so back closes the panel rather than the
        // screen. The key-down and all other keys go to normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mPanelRoot.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the registry entry under PhotoWallDetailViewModel's class name, which
        // getPhotoWallListData checks before refreshing the pager.
        ViewModelManager.getViewModelManager().removeViewModel(PhotoWallDetailViewModel.class.getName());
        super.onDestroy();
    }
}
