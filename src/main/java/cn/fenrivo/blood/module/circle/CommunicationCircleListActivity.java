/*
 * Shows a scrolling list of circle essays in one of two modes, picked by which ID arrives in the
 * launch bundle: one topic, with a topic header and a posting button, or one user, with a user
 * header. onCreate wires three data bindings to a single view model, reads the IDs, builds the
 * RecyclerView and its header, installs the scroll-driven fade of the top bar, then loads data.
 * Pull-to-refresh, load-more and returning screens all call back into the same view model and
 * adapter. initBundle must run before initRecycleView, because header choice, topic display and
 * load-more branching all read the IDs it sets.
 */
package cn.fenrivo.blood.module.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.CommunicationCircleListDatabinding;
import cn.fenrivo.blood.CommunicationCircleListHeaderDatabinding;
import cn.fenrivo.blood.CommunicationCircleUserHeaderDatabinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserSimpleInfoModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommunicationCircleListActivity extends BaseActivity {

    /**
     * Page binding. Its root is the content view and it holds the refresh layout, recycler,
     * posting button and header background.
     */
    private CommunicationCircleListDatabinding mCommunicationCircleListDatabinding;
    /**
     * Topic header. It is inflated detached and only added to the adapter in topic mode.
     */
    private CommunicationCircleListHeaderDatabinding mCommunicationCircleListHeaderDatabinding;
    /**
     * User header. It is inflated detached and only added in user mode, and its item is the user
     * info read by the avatar tap and the label edit.
     */
    private CommunicationCircleUserHeaderDatabinding mCommunicationCircleUserHeaderDatabinding;


    /**
     * One view model serves the page, the user header and the adapter, so loading results reach
     * every view through it.
     */
    private CommunicationCircleListViewModel mCommunicationCircleListViewModel;
    private CommunicationCircleAdapter mCommunicationCircleListAdapter;

    public static final String COMMUNICATION_CIRCLE_LIST_ID = "COMMUNICATION_CIRCLE_LIST_ID";
    public static final String COMMUNICATION_CIRCLE_USER_ID = "COMMUNICATION_CIRCLE_USER_ID";
    /**
     * -1 means "not given". All checks use > 0, so zero and negative IDs also count as absent.
     */
    private long mCircleListId = -1;
    private long mCircleUserId = -1;


    /**
     * Launches from the current foreground activity with only the topic ID, so mCircleUserId keeps
     * its -1 default and the screen runs in topic mode.
     */
    public static void startCommunicationCircleListActivity(long circleListId) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putLong(COMMUNICATION_CIRCLE_LIST_ID, circleListId);
        AppContext.getInstance().startActivity(baseActivity, CommunicationCircleListActivity.class, bundle);
    }

    /**
     * The user-mode counterpart. Only the user ID is put in the bundle, so the topic branches stay
     * off.
     */
    public static void startCommunicationCircleUserActivity(long userId) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putLong(COMMUNICATION_CIRCLE_USER_ID, userId);
        AppContext.getInstance().startActivity(baseActivity, CommunicationCircleListActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommunicationCircleListDatabinding = DataBindingUtil.setContentView(this, R.layout.activity_communication_circle_list_layout);
        mCommunicationCircleListHeaderDatabinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_communication_circle_list_header_layout, null, false);
        mCommunicationCircleUserHeaderDatabinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_communication_circle_user_header_layout, null, false);
        mCommunicationCircleListViewModel = new CommunicationCircleListViewModel(gContext);
        mCommunicationCircleListDatabinding.setViewModel(mCommunicationCircleListViewModel);

        // The view model receives all three bindings before initData issues any request.
        mCommunicationCircleListViewModel.setmCommunicationCircleListDatabinding(mCommunicationCircleListDatabinding);
        mCommunicationCircleListViewModel.setmCommunicationCircleListHeaderDatabinding(mCommunicationCircleListHeaderDatabinding);
        mCommunicationCircleListViewModel.setmCommunicationCircleUserHeaderDatabinding(mCommunicationCircleUserHeaderDatabinding);
        mCommunicationCircleUserHeaderDatabinding.setViewModel(mCommunicationCircleListViewModel);

        mCommunicationCircleListDatabinding.setHeaderBarViewModel(headerBarViewModel);

        // Order matters: IDs must be known before the adapter picks its header and topic display,
        // and the scroll listener must exist before data arrives.
        initBundle();
        initRecycleView();
        initHeaderTransform();
        initData();

    }

    /**
     * Also used by swipe refresh and REQUEST_CIRCLE_POST, so it must be safe to call again.
     */
    private void initData() {
        // If a bundle carried both IDs, both branches run, and the user branch's GONE leaves the
        // posting button hidden.
        if (mCircleListId > 0) {
            mCommunicationCircleListViewModel.getTopicDetail(mCircleListId);
            mCommunicationCircleListDatabinding.postingFloatingActionButton.setVisibility(View.VISIBLE);
        }

        if (mCircleUserId > 0) {
            //拉取的用户ID、登录者ID相同
            UserModel userModel = appContext.getUserModel(gContext);
            // The medal view is hidden when the viewed user is the logged-in user. Without a
            // logged-in user it stays as inflated.
            if (userModel != null && userModel.userID.intValue() == mCircleUserId) {
                mCommunicationCircleUserHeaderDatabinding.taMedal.setVisibility(View.GONE);
            }
            mCommunicationCircleListViewModel.getUserSimpleInfo(mCircleUserId);
            mCommunicationCircleListDatabinding.postingFloatingActionButton.setVisibility(View.GONE);
        }
    }


    private void initBundle() {
        if (bundleData != null) {
            // getLong returns the -1 default when the key is absent, so a missing ID leaves that
            // mode off.
            mCircleListId = bundleData.getLong(COMMUNICATION_CIRCLE_LIST_ID, -1);
            mCommunicationCircleListViewModel.setmCircleListId(mCircleListId);
            mCircleUserId = bundleData.getLong(COMMUNICATION_CIRCLE_USER_ID, -1);
            mCommunicationCircleListViewModel.setmCircleUserId(mCircleUserId);
        }
    }

    private void initRecycleView() {
        RecyclerView mRecyclerView = mCommunicationCircleListDatabinding.idRecyclerview;
        mRecyclerView.setTag(R.id.communication_circle_list, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        mCommunicationCircleListAdapter = new CommunicationCircleAdapter(new ArrayList<>());
        mCommunicationCircleListAdapter.setViewModel(mCommunicationCircleListViewModel);
        //显示加载更多
        LoadMoreView loadMoreView = new DataLoadMoreView();
        mCommunicationCircleListAdapter.setLoadMoreView(loadMoreView);
        //加载更多
        mCommunicationCircleListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCircleListId > 0) {
                    mCommunicationCircleListViewModel.getHomeTopicEssayListPage(mCommunicationCircleListAdapter, false);
                } else if (mCircleUserId > 0) {
                    mCommunicationCircleListViewModel.getTopicEssayListPageByUser(mCircleUserId, mCommunicationCircleListAdapter, false);
                }
            }
        }, mRecyclerView);
        // Lets the header show together with the adapter's empty view, so an empty list still
        // shows the topic or user header.
        mCommunicationCircleListAdapter.setHeaderAndEmpty(true);

        // User mode shows the topic on each item and topic mode hides it. If both IDs were set,
        // the later topic-mode call wins.
        if (mCircleUserId > 0) {
            mCommunicationCircleListAdapter.setmIsShowTopic(true);//设置为需要显示话题
        }
        if (mCircleListId > 0) {
            mCommunicationCircleListAdapter.setmIsShowTopic(false);//设置为不需要显示话题
        }

        mRecyclerView.setAdapter(mCommunicationCircleListAdapter);
        if (mCircleUserId > 0) {
            // The header occupies the first adapter position, which is why onActivityResult adds
            // getHeaderLayoutCount when refreshing one row.
            mCommunicationCircleListAdapter.addHeaderView(mCommunicationCircleUserHeaderDatabinding.getRoot());
            mCommunicationCircleUserHeaderDatabinding.userIconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bun = new Bundle();
                    bun.putInt("STATE", ImageShowActivity.STATE_NOT_MESSAGE_TEXT);
                    ArrayList<LoadPhotoModel> loadPhotoModelArrayList = new ArrayList<>();
                    LoadPhotoModel loadPhotoModel = new LoadPhotoModel();
                    UserSimpleInfoModel item = mCommunicationCircleUserHeaderDatabinding.getItem();
                    // The header item is null until user info has loaded, so taps before that open
                    // nothing.
                    if (item == null) {
                        return;
                    }
                    String avatar = item.getAvatar();
                    loadPhotoModel.setLink(avatar);
                    loadPhotoModelArrayList.add(loadPhotoModel);
                    bun.putSerializable("data_image_info_list", loadPhotoModelArrayList);
                    // Opens the avatar as a one-image gallery. The STATE flag selects the viewer
                    // mode without message text.
                    AppContext.getInstance().startActivity(mContext, ImageShowActivity.class, bun);
                }
            });
        }

        if (mCircleListId > 0) {
            mCommunicationCircleListAdapter.addHeaderView(mCommunicationCircleListHeaderDatabinding.getRoot());
        }

        mCommunicationCircleListDatabinding.idRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh simply reruns initData, which is why initData must tolerate
                // repeated calls.
                initData();
            }
        });
        mCommunicationCircleListDatabinding.idRefreshLy.setColorSchemeColors(
                getCompatColor(R.color.theme_color)); //顶部刷新的样式
    }


    private void initHeaderTransform() {

        mCommunicationCircleListDatabinding.idRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //头部的切换
                int headerHeight = 0;
                // Header height comes from whichever header this mode added. With neither ID set
                // it stays 0, and the float division yields NaN or Infinity rather than throwing.
                if (mCircleListId > 0) {
                    headerHeight = mCommunicationCircleListHeaderDatabinding.getRoot().getHeight();
                }
                if (mCircleUserId > 0) {
                    headerHeight = mCommunicationCircleUserHeaderDatabinding.getRoot().getHeight();
                }
                // Example: a 400 px header scrolled 200 px gives 0.5 and alpha 127. Once scroll
                // passes 400, the else branch fixes alpha at 225 and shows a title.
                float scrollPercent = mRecyclerviewScrollHeight / (float) headerHeight;  //滚动距离和总高度的百分比
                int alpha = (int) (0xFF * scrollPercent);
                if (headerHeight >= mRecyclerviewScrollHeight) {
                    // Accumulated scroll can go below zero after an upward fling past the top,
                    // which would give a negative alpha.
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    mCommunicationCircleListDatabinding.headerBgLl.getBackground().setAlpha(alpha);
                    // While the header is still on screen the bar shows no title, because the
                    // header itself shows the name.
                    headerBarViewModel.barTitle.set("");
                } else {
                    mCommunicationCircleListDatabinding.headerBgLl.getBackground().setAlpha(0xFF - 30);
                    headerBarViewModel.backColor.set(getResources().getColor(R.color.theme_color));
                    if (mCommunicationCircleListHeaderDatabinding.getItem() != null) {
                        // The topic title is wrapped in # signs and shortened by getChildString
                        // with 0 and 10. If both header items were set, the user alias below
                        // overwrites it.
                        headerBarViewModel.barTitle.set("#" + StringUtils.getChildString(mCommunicationCircleListHeaderDatabinding.getItem().getName(), 0, 10, true) + "#");
                    }
                    if (mCommunicationCircleUserHeaderDatabinding.getItem() != null) {
                        headerBarViewModel.barTitle.set(StringUtils.getChildString(mCommunicationCircleUserHeaderDatabinding.getItem().getUserAlias(), 0, 10, true));
                    }

                }
                // dy is added after the alpha is computed, so each event uses the total from the
                // previous ones. The total is never reset, including on refresh.
                mRecyclerviewScrollHeight = mRecyclerviewScrollHeight + dy;
            }
        });
    }

    @Override
    public void setHeaderBar() {
        // Only the left button does anything, acting as back. The right button has no action here.
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
            }
        });
    }


    //滚动距离
    private int mRecyclerviewScrollHeight = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled returns change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CommunicationCircleDetailActivity.COMMUNICATION_CIRCLE_DETAIL_CODE:
                    // The detail screen returns the essay as JSON, including the list position it
                    // was opened from.
                    boolean hasCircleData = data.hasExtra("COMMUNICATION_CIRCLE_DATA");
                    if (hasCircleData) {
                        String extra = data.getStringExtra("COMMUNICATION_CIRCLE_DATA");
                        CircleEssayDetailModel circleEssayDetailModel = new Gson().fromJson(extra, CircleEssayDetailModel.class);
                        int position = circleEssayDetailModel.getPosition();
                        if (position >= 0) {
                            // The update is skipped when the adapter reports the position is not
                            // shown, for example after the list was reloaded.
                            if (mCommunicationCircleListAdapter.isShowItem(position)) {
                                CircleEssayDetailModel mCommunicationCircleListAdapterItem = mCommunicationCircleListAdapter.getItem(position);
                                //首项直接刷新整个列表
                                if(position==0){
                                    mCommunicationCircleListAdapterItem.setLikes(circleEssayDetailModel.isLikes());
                                    mCommunicationCircleListAdapter.notifyDataSetChanged();
                                }else {
                                    //刷新这一栏
                                    mCommunicationCircleListAdapterItem.setLikes(circleEssayDetailModel.isLikes());
                                    mCommunicationCircleListAdapter.notifyItemChanged(circleEssayDetailModel.getPosition() + mCommunicationCircleListAdapter.getHeaderLayoutCount());
                                }
                            }
                        }
                    }
                    break;
                case CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LABLE:
                    String newExplain = data.getStringExtra("flag_result_select_text");
                    // The new label is applied to the header binding at once, then sent as
                    // userLabel through the view model.
                    UserSimpleInfoModel item = mCommunicationCircleUserHeaderDatabinding.getItem();
                    item.setUserExplain(newExplain);
                    mCommunicationCircleUserHeaderDatabinding.setItem(item);
                    JSONObject queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userLabel", newExplain).buide();
                    mCommunicationCircleListViewModel.updateUserInfo(queryJsonObject);
                    break;
                case CodeWithStartActivityForResult.REQUEST_CIRCLE_POST:
                    // The spinner is shown before reloading so a new post appears with the same
                    // feedback as a manual pull.
                    mCommunicationCircleListDatabinding.idRefreshLy.setRefreshing(true);
                    initData();
                    break;
            }
        }
    }

}
