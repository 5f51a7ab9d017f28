package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.dao.ActivityDetailDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 广场活动详情viewmodel
 */
public class BloodSquareActivityDetailViewModel extends BaseViewModel {

    /**
     * Starts as an empty model, not null; getActivityDetail replaces it with the fetched model
     * unless a model with an id, such as the list's item passed to setActivityModel, is held.
     */
    public ObservableField<BloodSquareActivityModel> activityModel = new ObservableField<>(new BloodSquareActivityModel());
    /**
     * The four flags are set by each load; joinActivity and exitActivity also lower oIsNormal and
     * oIsJoined.
     */
    public ObservableBoolean oIsOwner = new ObservableBoolean(false);         //本人是否为拥有者
    public ObservableBoolean oIsJoined = new ObservableBoolean(false);        //本人是否已参加
    public ObservableBoolean oIsNormal = new ObservableBoolean(false);        //本人当前状态为可参加
    public ObservableBoolean oIsOver = new ObservableBoolean(false);          //人数已满

    /**
     * Stays false until aggregator details arrive, and is dropped while a page request is running,
     * so only one page request is in flight at a time.
     */
    private Boolean isCanloadComments = false;
    /**
     * First page is 1. It advances after each loaded page and goes back to 1 after a refresh.
     */
    private int commentPageNum = 1;
    private final int commentPageSize = 10;
    private AggregatorViewModel aggregatorViewModel;
    private ActivityDetailDao activityDeatilDao;
    private String activityDetailUrl;

    public BloodSquareActivityDetailViewModel(Context _context) {
        super(_context);
        aggregatorViewModel = new AggregatorViewModel(gContext);
        activityDeatilDao = new ActivityDetailDao();
    }

    /**
     * 获取活动详情
     */
    public void getActivityDetail(int activityId) {

        activityDeatilDao.GetActivityDetail(activityId, new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<BloodSquareActivityModel>() {
                }.getType();
                // The parsed model always drives the flags and the first callback, even when it is
                // not stored.
                BloodSquareActivityModel tempModel = gson.fromJson(result, type);

                // A model already held, such as the list's item passed to setActivityModel, is kept
                // rather than replaced by the fetched one, so the list shows its likes; a missing or
                // empty one (id 0) is replaced.
                if (activityModel.get() == null || activityModel.get().id == 0)
                    activityModel.set(tempModel);

                //是否拥有者
                oIsOwner.set(appContext.isLogin(gContext) && tempModel.userId == appContext.getUserModel(gContext).userID);

                //参与状态
                if (tempModel.getJoinInfo() != null && tempModel.getJoinInfo().userId != 0) {
                    oIsJoined.set(true);
                    oIsOver.set(false);
                    oIsNormal.set(false);
                } else {
                    oIsJoined.set(false);
                    // A join record whose userId is 0 counts as not joined. Capacity is full when
                    // the number allowed is not above the current count, e.g. 10 allowed and 10
                    // joined sets oIsOver.
                    boolean isFull = tempModel.getActivityNumber() <= tempModel.getParticipateSum();
                    oIsOver.set(isFull);
                    oIsNormal.set(!isFull);
                }

                if (iactionListener != null)
                    iactionListener.successCallback(tempModel);

                // Comments are read through the held model's aggregatorModel, which may not belong
                // to tempModel, under the address the server gave it. Paging is enabled only once
                // this succeeds.
                activityDetailUrl = activityModel.get().aggregatorModel.url;
                aggregatorViewModel.getAggregatorDetail(activityModel.get().aggregatorModel, activityDetailUrl, new AggregatorViewModel.IAggregatorListener() {
                    @Override
                    public void onSuccess(Object o) {
                        isCanloadComments = true;
                        if (iactionListener != null)
                            iactionListener.successCallback(activityModel.get().aggregatorModel);
                    }
                });
            }
        });
    }

    public void setActivityModel(BloodSquareActivityModel model) {
        activityModel.set(model);
    }

    public String getActivityDetailUrl() {
        return activityDetailUrl;
    }

    /**
     * 点击参与按钮
     */
    public void joinActivity() {
        // activityModel is never null here; the check does not guard against an empty held model.
        if (activityModel != null)
            activityDeatilDao.addJionActivity(activityModel.get().id, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // The count is updated locally after the server accepts, e.g. 3 becomes 4,
                    // without reloading. oIsOver is not recomputed.
                    activityModel.get().setParticipateSum(activityModel.get().getParticipateSum() + 1);
                    oIsJoined.set(true);
                    oIsNormal.set(false);
                }
            });
    }

    /**
     * 点击退出活动按钮
     */
    public void exitActivity() {
        if (activityModel != null)
            activityDeatilDao.delJionActivity(activityModel.get().id, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // After leaving, the user is shown as able to join again, whatever the current
                    // count.
                    activityModel.get().setParticipateSum(activityModel.get().getParticipateSum() - 1);
                    oIsJoined.set(false);
                    oIsNormal.set(true);
                }
            });
    }

    /**
     * 刷新获取所有评论
     */
    public void refreshComments() {
        aggregatorViewModel.getAggregatorDetail(activityModel.get().aggregatorModel, activityDetailUrl, new AggregatorViewModel.IAggregatorListener() {
            @Override
            public void onSuccess(Object o) {
                // The page and the gate reset only on success, so a failed refresh leaves paging
                // where it was.
                commentPageNum = 1;
                isCanloadComments = true;
                if (iactionListener != null)
                    iactionListener.successCallback(activityModel.get().aggregatorModel);
            }
        });
    }

    public void getPageComments() {

        if (isCanloadComments) {
            // Only a successful page, or aggregator details arriving after getActivityDetail or a
            // refresh, reopens this gate.
            isCanloadComments = false;

            aggregatorViewModel.getPageComments(activityModel.get().aggregatorModel, commentPageNum, commentPageSize, activityDetailUrl, new AggregatorViewModel.IAggregatorListener() {
                @Override
                public void onSuccess(Object o) {
                    isCanloadComments = true;

                    if (iactionListener != null) {
                        iactionListener.successCallback(activityModel.get().aggregatorModel);
                    }
                    // Advanced after the listener runs, so the next call asks for the following
                    // page.
                    commentPageNum++;
                }
            });
        }
    }

    /**
     * 点赞时更新likes
     */
    public void addlike() {
        // Local count only; no request is sent. addLikes is what reports likes to the server.
        activityModel.get().aggregatorModel.setLikeCount(activityModel.get().aggregatorModel.getLikeCount() + 1);
    }

    /**
     * 点赞接口
     */
    public void addLikes(int likecount) {
        aggregatorViewModel.addLikes(likecount, activityModel.get().aggregatorModel,activityDetailUrl);
    }

    /**
     * 获取动态Model（附加评论）
     */
    public AggregatorModel getAggregatorModel() {
        // The fallback model is not attached to the activity, so changes made to it are not kept.
        if (activityModel != null && activityModel.get().aggregatorModel != null)
            return activityModel.get().aggregatorModel;
        else
            return new AggregatorModel();
    }
}
