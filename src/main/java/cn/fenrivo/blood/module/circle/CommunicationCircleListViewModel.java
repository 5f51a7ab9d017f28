/*
 * Drives a circle list screen in two modes, a topic page and a single user's page. For a topic,
 * getTopicDetail fills the topic header and then, whether that request succeeds or fails,
 * refreshes the topic's essay list through getHomeTopicEssayListPage. For a user,
 * getUserSimpleInfo fills the user header and then refreshes that user's essays through
 * getTopicEssayListPageByUser. Both paging methods take the next page from the adapter, request 10
 * items, append the result, store paging state on the adapter, show one shared empty-state footer
 * when nothing is there, and stop the pull-to-refresh spinner. The binding setters and the id
 * fields must be set before any load, because the callbacks read them.
 */
package cn.fenrivo.blood.module.circle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableLong;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.CommunicationCircleListDatabinding;
import cn.fenrivo.blood.CommunicationCircleListHeaderDatabinding;
import cn.fenrivo.blood.CommunicationCircleUserHeaderDatabinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.CirclePostActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.UserLableSelectActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserSimpleInfoModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.home.my.medal.MedalActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommunicationCircleListViewModel extends CommunicationCircleViewModel {

    /**
     * Topic id sent as the filter in getHomeTopicEssayListPage.
     */
    public ObservableLong mCircleListId = new ObservableLong();
    /**
     * Id of the user whose page is shown. onUserExplainClick compares it with the logged-in user's
     * id, and getUserSimpleInfo uses it to load that user's essays.
     */
    public ObservableLong mCircleUserId = new ObservableLong();

    public long getmCircleUserId() {
        return mCircleUserId.get();
    }

    public void setmCircleUserId(long mCircleUserId) {
        this.mCircleUserId.set(mCircleUserId);
    }

    public void setmCircleListId(long mCircleListId) {
        this.mCircleListId.set(mCircleListId);
    }

    public long getmCircleListId() {
        return mCircleListId.get();
    }

    /**
     * These bindings stay null until their setters run, and the network callbacks and
     * getCircleAdapter dereference them.
     */
    private CommunicationCircleListDatabinding mCommunicationCircleListDatabinding;
    private CommunicationCircleListHeaderDatabinding mCommunicationCircleListHeaderDatabinding;
    private CommunicationCircleUserHeaderDatabinding mCommunicationCircleUserHeaderDatabinding;
    private UserDao mUuserDao;
    /**
     * One empty-state view is inflated once and reused as the adapter footer; the footer-count
     * checks keep it from being added twice.
     */
    private NoDataActivityBinding mNoDataActivityBinding;

    public CommunicationCircleListViewModel(Context context) {
        super(context);
        mUuserDao = new UserDao(gContext);
        // It is inflated with no parent so it can be attached later as a footer.
        mNoDataActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
        mNoDataActivityBinding.tipText.setText("空空如也....");
    }

    public void setmCommunicationCircleListDatabinding(CommunicationCircleListDatabinding pCommunicationCircleListDatabinding) {
        this.mCommunicationCircleListDatabinding = pCommunicationCircleListDatabinding;
    }

    public void setmCommunicationCircleListHeaderDatabinding(CommunicationCircleListHeaderDatabinding pCommunicationCircleListHeaderDatabinding) {
        this.mCommunicationCircleListHeaderDatabinding = pCommunicationCircleListHeaderDatabinding;
    }

    public void setmCommunicationCircleUserHeaderDatabinding(CommunicationCircleUserHeaderDatabinding pCommunicationCircleUserHeaderDatabinding) {
        this.mCommunicationCircleUserHeaderDatabinding = pCommunicationCircleUserHeaderDatabinding;
    }

    public void getTopicDetail(final long pCommunicationCircleID) {
        mCircleDao.getTopicDetail(pCommunicationCircleID, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                // The headers are updated only when parsing yields a model; the essay list is
                // refreshed either way.
                final CircleTopicModel infoModel = JSON.parseObject(responseString, CircleTopicModel.class);
                if (infoModel != null) {
                    mCommunicationCircleListHeaderDatabinding.setItem(infoModel);
                    mCommunicationCircleListDatabinding.setItem(infoModel);
                }
                CommunicationCircleAdapter adapter = (CommunicationCircleAdapter) mCommunicationCircleListDatabinding.idRecyclerview.getAdapter();
                getHomeTopicEssayListPage(adapter, true);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // On failure the essay list still loads, so the page is not left empty only
                // because the topic header failed.
                CommunicationCircleAdapter adapter = (CommunicationCircleAdapter) mCommunicationCircleListDatabinding.idRecyclerview.getAdapter();
                getHomeTopicEssayListPage(adapter, true);
            }
        });
    }

    /**
     * The analytics event is counted before the login check, so taps while logged out are counted
     * too. Only the owner of the page viewed can open label selection, with REQUEST_EDIT_INFO_LABLE.
     */
    public void onUserExplainClick(View view) {
        String eventTag = "me_wdzy_gxqm";
        UMengStatistics.addEventCount(gContext, eventTag);
        if (!appContext.isLogin(gContext)) {
            return;
        }
        // getUserModel is called only after the login check above. Label editing opens only when
        // the viewed user is the logged-in user.
        if (mCircleUserId.get() == appContext.getUserModel(gContext).userID) {
            // It starts from the activity on top of AppManager's stack, so that activity receives
            // the result.
            BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
            baseActivity.startActivityForResult(UserLableSelectActivity.class,CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LABLE,null);
        }
    }

    public void toMedalActivity(UserSimpleInfoModel pUserSimpleInfoModel) {
        // A null model does nothing. A logged-out tap goes to the login screen instead of the
        // medal page.
        if (pUserSimpleInfoModel != null) {
                if (appContext.isLogin(gContext)) {
                    MedalActivity.startOtherMedalActivity(pUserSimpleInfoModel);
                }else{
                    appContext.startActivity(gContext, RegLoginActivity.class,null);
                }
        }
    }

    @Override
    public synchronized void toCirclePostClick(View view, CircleTopicModel topicModel) {
        CirclePostActivity.startCirclePostActivity(true,topicModel);
    }

    @Override
    public void getHomeTopicEssayListPage(final CommunicationCircleAdapter adapter, final boolean isRefresh) {
        // A refresh always requests page 0. Otherwise the adapter's next page is used, and a
        // negative value means no request is sent and loading simply ends; for example, a next
        // page of -1 calls loadMoreEnd and returns.
        int nextPage = adapter.getNexPage();
        if (isRefresh)
            nextPage = 0;
        if (nextPage < 0) {
            adapter.loadMoreEnd();
        } else {
            // The topic id comes from mCircleListId, and the page size is fixed at 10.
            mCircleDao.getTopicEssayListPage(0, mCircleListId.get(), false, null, nextPage, 10, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    final com.welvavik.lib.data.BasisListData<CircleEssayDetailModel> essayPageList = JSON.parseObject(responseString, new TypeReference<BasisListData<CircleEssayDetailModel>>() {
                    });
                    // A null parse result, a null list and an empty list are all handled the same
                    // way.
                    if (essayPageList == null || essayPageList.resultList == null || essayPageList.resultList.isEmpty()) {
                        // The empty-state footer is added only when the adapter has no items and
                        // no footer, so an empty later page after loaded items just ends paging.
                        if (adapter.getFooterLayoutCount() == 0 && adapter.getData().isEmpty()) {
                            adapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                    } else {
                        // A refresh clears the old items and the footer, including the empty-state
                        // view, before page 0 is added; without this the new items would follow
                        // stale ones.
                        if (isRefresh) {
                            adapter.getData().clear();
                            adapter.removeAllFooterView();
                        }
                        // The server's page number and total pages are stored on the adapter,
                        // which getNexPage is read from on the next call.
                        adapter.setmCommentsPageNum(essayPageList.number);
                        adapter.setmTotalPages(essayPageList.totalPages);
                        adapter.addData(essayPageList.resultList);
                        adapter.loadMoreComplete();
                    }
                    // The spinner is stopped after every success path, whether the page was empty
                    // or not.
                    if (mCommunicationCircleListDatabinding.idRefreshLy.isRefreshing()) {
                        mCommunicationCircleListDatabinding.idRefreshLy.setRefreshing(false);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // With items already shown, the load-more row is marked as failed; with none,
                    // the empty-state footer is shown instead.
                    if (adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    } else {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (mCommunicationCircleListDatabinding.idRefreshLy.isRefreshing()) {
                        mCommunicationCircleListDatabinding.idRefreshLy.setRefreshing(false);
                    }
                }
            });
        }
    }

    public void getUserSimpleInfo(final Long pCommunicationCircleUserID) {
        // A null id returns without any request.
        if (pCommunicationCircleUserID == null)
            return;
        mUuserDao.getUserSimpleInfo(pCommunicationCircleUserID, new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                final UserSimpleInfoModel infoModel = JSON.parseObject(responseString, UserSimpleInfoModel.class);
                if (infoModel != null) {
                    // The model's id is overwritten with the requested id, converted to an Integer
                    // through its string form.
                    infoModel.setId(Integer.valueOf("" + String.valueOf(pCommunicationCircleUserID)));
                    mCommunicationCircleUserHeaderDatabinding.setItem(infoModel);
                }
                // Essays are loaded for mCircleUserId, not the parameter, so that field must
                // already hold the user being shown.
                getTopicEssayListPageByUser(mCircleUserId.get(), (CommunicationCircleAdapter) mCommunicationCircleListDatabinding.idRecyclerview.getAdapter(), true);
            }

            // On failure the header is not filled and no essay request is made.
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }

    /**
     * 获取个人主页的文章
     */
    public void getTopicEssayListPageByUser(long userId, final CommunicationCircleAdapter adapter, final boolean isRefresh) {
        // The page rule matches getHomeTopicEssayListPage: refresh means page 0, and a negative
        // next page ends loading without a request.
        int nextPage = adapter.getNexPage();
        if (isRefresh)
            nextPage = 0;
        if (nextPage < 0) {
            adapter.loadMoreEnd();
        } else {
            // Essays are filtered by the given userId, 10 per page.
            mCircleDao.getTopicEssayListPageByUser(0, userId, nextPage, 10, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    final BasisListData<CircleEssayDetailModel> userEssayPageList = JSON.parseObject(responseString, new TypeReference<BasisListData<CircleEssayDetailModel>>() {
                    });
                    if (userEssayPageList == null || ObjectUtils.isEmpty(userEssayPageList.resultList)) {
                        if (adapter.getFooterLayoutCount() == 0 && adapter.getData().isEmpty()) {
                            adapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A refresh drops the old items and the footer before adding the first
                        // page.
                        if (isRefresh) {
                            adapter.getData().clear();
                            adapter.removeAllFooterView();
                        }
                        adapter.setmCommentsPageNum(userEssayPageList.number);
                        adapter.setmTotalPages(userEssayPageList.totalPages);
                        adapter.addData(userEssayPageList.resultList);
                        adapter.loadMoreComplete();
                    }
                    if (mCommunicationCircleListDatabinding.idRefreshLy.isRefreshing()) {
                        mCommunicationCircleListDatabinding.idRefreshLy.setRefreshing(false);
                    }

                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // Failure handling matches the topic list: loadMoreFail when items exist,
                    // otherwise the empty-state footer.
                    if (adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    } else {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (mCommunicationCircleListDatabinding.idRefreshLy.isRefreshing()) {
                        mCommunicationCircleListDatabinding.idRefreshLy.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    protected CommunicationCircleAdapter getCircleAdapter() {
        // This requires the list binding to be set and its recycler view to hold a
        // CommunicationCircleAdapter.
        return (CommunicationCircleAdapter) mCommunicationCircleListDatabinding.idRecyclerview.getAdapter();
    }

    public void updateUserInfo(JSONObject queryJsonObject) {
        // A new UserViewModel is created on each call and only forwards the JSON.
        UserViewModel mUserViewModel = new UserViewModel(gContext);
        mUserViewModel.updateUserInfo(queryJsonObject);
    }

}
