/*
 * Holds the text of a comment being typed and sends it to the server, either as a comment on an
 * appointment point or as a comment on any object through a URL the caller supplies. initObsValue
 * sets obsCurrentEditConment to an empty string at construction, so both post methods can trim it
 * before anything has been typed. The other observables start as false or empty for the view to
 * bind. Results reach iactionListener as POST_COMMENT_SUCCESS or POST_COMMENT_FAIL.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.AppointmentDao;
import cn.fenrivo.blood.dao.CommentsDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommentsViewModel extends BaseViewModel {

    public static final String POST_COMMENT_SUCCESS = "post_comment_success";
    public static final String POST_COMMENT_FAIL = "post_comment_fail";
    /**评论140*/
    public static final int COMMENT_MAX_COUNT_NEWS = 140;
    /**弹幕*/
    public static final int COMMENT_MAX_COUNT_BARRAGE = 25;

    public ObservableField<String> obsCurrentEditConment = new ObservableField<>();
    public ObservableBoolean obsIsCommentAvailable = new ObservableBoolean();
    public ObservableBoolean obsIsShowCommentTips = new ObservableBoolean();
    public ObservableField<String> obsCommentTips = new ObservableField<>();
    public ObservableInt observableInt = new ObservableInt();


    public CommentsViewModel(Context _context) {
        super(_context);
        initObsValue();
    }

    private void initObsValue(){
        obsCurrentEditConment.set("");
        obsIsCommentAvailable.set(false);
        obsIsShowCommentTips.set(false);
        obsCommentTips.set("");
    }

    /**
     * 服务器接口评论，主要用于接取龙评论
     * @param postObjectId 参加活动的id
     * */
    public void postAppointmentComment(final long postObjectId){
        // The trimmed text is sent as "comment" along with the "pointId" of the target.
        String edtext = obsCurrentEditConment.get().trim();
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider().putElement("pointId", postObjectId)
                .putElement("comment", edtext).buide();

        new AppointmentDao().postAddComment(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                // An empty response body sends no callback at all.
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains(""))
                    {
                        iactionListener.successCallback(POST_COMMENT_SUCCESS);
                    } else {
                        iactionListener.failCallback(POST_COMMENT_FAIL);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(POST_COMMENT_FAIL);
            }

        });
    }




    private CommentsDao commentsDao = new CommentsDao();

    /**
     * 服务器接口评论
     * @param postObjectId 评论的对象的id
     * @param postUrl 接口
     * */
    public void postComment(final long  postObjectId, String postUrl){
        // Besides the trimmed text, the request carries the city held in appStates as "location".
        String edtext = obsCurrentEditConment.get().trim();
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider()
                .putElement("objectId", postObjectId)
                .putElement("commentText", edtext)
                .putElement("location", appStates.locationCity).buide();

        // The caller chooses the endpoint through postUrl, and the same body format is sent to any
        // of them.
        commentsDao.postComment(queryJsonObject, postUrl, new ApiHttpResponseHandler(gContext){
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.i("CommentSign_"+result);
                // Success is decided by a substring match: a body such as {"code":200} passes
                // because it contains 200, and the BEHAVIOR_SIGNATURE header is saved before
                // success is reported.
                if (result.contains("success") || result.contains("200")) {
                    appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                    iactionListener.successCallback(POST_COMMENT_SUCCESS);
                } else {
                    iactionListener.failCallback(POST_COMMENT_FAIL);
                }
            }
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(POST_COMMENT_FAIL);
            }
        });
    }


}
