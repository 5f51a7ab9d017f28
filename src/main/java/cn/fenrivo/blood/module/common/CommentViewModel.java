/*
 * Drives comments on a photo-wall detail screen: deleting, replying, posting, loading pages and
 * building each comment's display text. It shares state with PhotoWallDetailViewModel, whose
 * binding holds the comment RecyclerView and the adapter that results are written into. Choosing a
 * comment stores it in mCommentModel. postCommentClick then posts either a reply to that comment
 * or a top-level comment on the photo, and on success reloads page 0 to put the new comment at the
 * top.
 */
package cn.fenrivo.blood.module.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.fenrivo.blood.ActivityPhotoWallDetailBinding;
import cn.fenrivo.blood.CommentDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CommentsDao;
import cn.fenrivo.blood.model.CommentModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.photowall.PhotoWallDetailActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallDetailViewModel;
import cn.fenrivo.blood.module.photowall.PhotoWallModel;
import cn.fenrivo.blood.view.CircleMovementMethod;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;
import com.welvavik.lib.utils.DeviceUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: 图墙用户评论ViewModel
 */

public class CommentViewModel extends BaseViewModel {


    private final CommentsDao mCommentsDao = new CommentsDao();
    /**
     * Looked up once at construction; the delete and post handlers dereference it without a null
     * check.
     */
    private PhotoWallDetailViewModel mPhotoWallDetailViewModel;
    private ActivityPhotoWallDetailBinding mDetailBinding;
    /**
     * Null until setmDetailBinding runs. commentClick(CommentModel) uses it directly, while the
     * tag-based commentClick and postCommentClick skip their work when it is null.
     */
    private EditText mCommentEd;
    /**
     * Reply target. Null means the next post is a top-level comment on the photo; otherwise the
     * post is a reply to this comment. Cleared by the detail-tag commentClick and when a reply is
     * sent.
     */
    private CommentModel mCommentModel;

    public CommentViewModel(Context context) {
        super(context);
        mPhotoWallDetailViewModel = (PhotoWallDetailViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallDetailViewModel.class.getName());
    }


    public void setmDetailBinding(ActivityPhotoWallDetailBinding mDetailBinding) {
        this.mDetailBinding = mDetailBinding;
        mCommentEd = mDetailBinding.idCommentEd;
    }

    /**
     * Returns false when no user is logged in; otherwise it compares the comment's customer id
     * with the logged-in user's id.
     */
    public boolean isCurrentUser(CommentModel commentModel) {
        boolean isCurrentUer = false;
        UserModel userModel = AppContext.getInstance().getUserModel(gContext);
        if (userModel != null) {
            isCurrentUer = commentModel.getCustomerId() == userModel.userID;
        }
        return isCurrentUer;
    }

    public void deleteComment(final CommentModel commentModel) {
        // Cancel gets no listener, so only the OK button leads to deleteCommentApi.
        AppContext.getInstance().displayDialog(gContext, null, res.getString(R.string.comment_delete_tips), res.getString(R.string.button_ok), res.getString(R.string.button_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCommentApi(commentModel);
            }
        }, null);
    }

    // 回复评论
    public void commentClick(CommentModel commentModel) {
        // Remembered so that the next postCommentClick sends a reply to this comment.
        mCommentModel = commentModel;
        String customerName = commentModel.getCustomerName();
        // Without this, a null name would be concatenated into the hint as the text null.
        if (TextUtils.isEmpty(customerName)) {
            customerName = "";
        }
        mCommentEd.setHint(res.getString(R.string.comment_reply_hint) + customerName);
        KPSwitchConflictUtil.showKeyboard(mDetailBinding.panelRoot, mCommentEd);
    }

    /**
     * Records an analytics event, then acts by tag. From the home list it opens the detail screen
     * at the photo's position. On the detail screen it drops any reply target and opens the
     * keyboard. Any other tag only records the event, and a null tag throws NullPointerException
     * at the switch.
     */
    public void commentClick(PhotoWallModel photoWallModel, String tag) {
        UMengStatistics.addEventCount(gContext, "fnid_aly_pl");
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        switch (tag) {
            case "VIEW_TYPE_PHOTO_WALL_HOME":
                PhotoWallDetailActivity.startPhotoWallDetailActivity(baseActivity, photoWallModel.getmPosition(), PhotoWallDetailActivity.FROM_PHOTO_WALL, true); //带回复功能
                break;
            case "VIEW_TYPE_PHOTO_WALL_DEATAIL":
                mCommentModel = null;
                if (mCommentEd != null) {
                    mCommentEd.setHint(res.getString(R.string.reply_hint));
                    KPSwitchConflictUtil.showKeyboard(mDetailBinding.panelRoot, mCommentEd);
                }
                break;
        }
    }

    /**
     * Deletes by comment id. On a confirmed result it removes the row from the adapter locally
     * instead of reloading the list.
     */
    private void deleteCommentApi(final CommentModel commentModel) {
        int commentId = commentModel.getId();
        mCommentsDao.deletePhotoWallDeleteComment(commentId, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String response) {
                boolean deleteOk = false;
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_fail), Toast.LENGTH_SHORT);
                } else {
                    JSONObject responseJson = null;
                    try {
                        responseJson = new JSONObject(response);
                        // Throws JSONException when result is missing or is not a boolean;
                        // deleteOk then stays false and the failure toast shows.
                        deleteOk = responseJson.getBoolean("result");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (responseJson == null || !deleteOk) {
                        ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_fail), Toast.LENGTH_SHORT);
                    } else {
                        // If any link in this chain is null, neither the row removal nor the
                        // success toast happens.
                        CommentDataBinding binding = mPhotoWallDetailViewModel.getmBinding();
                        if (binding != null) {
                            RecyclerView commentList = binding.commentList;
                            if (commentList != null) {
                                CommentListAdapter commentListAdapter = (CommentListAdapter) commentList.getAdapter();
                                if (commentListAdapter != null) {
                                    // Uses the position stored at the comment's last bind; for
                                    // example, a comment bound at index 3 is removed with
                                    // remove(3).
                                    commentListAdapter.remove(commentModel.getPosition());
                                    ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_ok), Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel resultModel) {
                super.onFailureResult(resultModel);
            }
        });

    }

    /**
     * Loads ten comments per request. Normally it fetches the adapter's next page and appends it,
     * and a negative next page only ends loading. With showCommentOnTop it fetches page 0 instead
     * and inserts only that page's first item at the top.
     */
    public void getCommentsPageList(PhotoWallModel photoWallModel, CommentListAdapter viewAdapter, boolean showCommentOnTop) {
        int nextPage = viewAdapter.getNexPage();
        if (showCommentOnTop) {
            nextPage = 0;
        }
        if (nextPage < 0) {
            viewAdapter.loadMoreEnd();
        } else {

            mCommentsDao.getCommentsPageListOfIphoto(photoWallModel.getId(), nextPage, 10, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String response) {
                    if (TextUtils.isEmpty(response)) {
                        // An empty body marks loading as failed only when the list already has
                        // rows.
                        if (viewAdapter.getData().size() >= 1) {
                            viewAdapter.loadMoreFail();
                        }
                    } else {
                        // TypeReference keeps the generic element type, so resultList holds
                        // CommentModel objects.
                        BasisListData<CommentModel> basisListData = JSON.parseObject(response, new TypeReference<BasisListData<CommentModel>>() {
                        });
                        // A null result or an empty page counts as a failed load, not as the end
                        // of the list.
                        if (basisListData == null || basisListData.resultList.isEmpty()) {
                            viewAdapter.loadMoreFail();
                        } else {
                            if (basisListData.first) {
                                viewAdapter.removeAllFooterView();
                            }
                            // For example, after the first comment on a photo is posted, page 0
                            // holds one item, so it is inserted and the page counters are set.
                            // When page 0 holds several items, only the first is inserted and the
                            // counters keep their values.
                            if (showCommentOnTop) {
                                CommentModel commentModel = basisListData.resultList.get(0);
                                viewAdapter.addData(0, commentModel);
                                // Rebinding every row refreshes the positions stored by convert,
                                // which all shift after an insert at index 0.
                                viewAdapter.notifyDataSetChanged();
                                if (basisListData.resultList.size() == 1) {
                                    viewAdapter.setmCommentsPageNum(basisListData.number);
                                    viewAdapter.setmTotalPages(basisListData.totalPages);
                                }
                            } else {
                                viewAdapter.setmCommentsPageNum(basisListData.number);
                                viewAdapter.setmTotalPages(basisListData.totalPages);
                                viewAdapter.addData(basisListData.resultList);
                            }
                            viewAdapter.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {

                    viewAdapter.loadMoreFail();

                }
            });
        }
    }

    // 设置评论内容
    public CharSequence getCommentText(TextView textView, CommentModel commentModel) {
        // Side effect: sets a new movement method on the given view on every call.
        textView.setMovementMethod(new CircleMovementMethod(res.getColor(R.color.circle_praise_item_selector), 0));
        SpannableStringBuilder commentSp = new SpannableStringBuilder();
        String replyToCustomerId = commentModel.getReplyToCustomerId();
        // A reply prefix is added only when replyToCustomerId is non-empty and differs from the
        // comment author's id, and that id must parse as an integer or Integer.valueOf throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(replyToCustomerId) && Integer.valueOf(replyToCustomerId).intValue() != commentModel.getCustomerId()) {//回复
            if (!TextUtils.isEmpty(commentModel.getReplyToCustomerName())) {
                // The prefix and name appear only when the target name is non-empty, but the colon
                // is added whenever the reply condition holds. A reply to X reads 回复 X: text; with
                // no name it reads : text.
                commentSp.append("回复 ");
                commentSp.append(setClickableSpan(commentModel.getReplyToCustomerName(), commentModel.getReplyToCustomerId()));
            }
            commentSp.append(": ");
        }
        SpannableString contentSp = new SpannableString(commentModel.getCommentText());
        // getDimension returns pixels as a float, and the cast drops the fraction.
        contentSp.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.x30)), 0, contentSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentSp.append(contentSp);
        return commentSp;
    }

    @NonNull
    private SpannableString setClickableSpan(final String textStr, final String id) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.x30)), 0, subjectSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    /**
     * Nothing happens before setmDetailBinding. A logged-out user is sent to the login screen, and
     * text that is empty after trimming only shows a tip toast.
     */
    public void postCommentClick(View view) {
        if (mCommentEd != null) {
            if (!appContext.isLogin(gContext)) {
                //未登录不能评论，跳转登录
                appContext.startActivity(gContext, RegLoginActivity.class, null);

            } else {
                String commentStr = mCommentEd.getText().toString().trim();
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showToast(gContext, res.getString(R.string.comment_tips), Toast.LENGTH_SHORT);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("commentText", commentStr);
                        AppStates instance = AppStates.getInstance();
                        // With no AppStates instance the method returns here and nothing is
                        // posted.
                        if (instance == null) {
                            return;
                        }
                        jsonObject.put("location", instance.locationCity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shared by top-level comments and replies. On a non-empty response it resets
                    // the photo's paging counters, clears the box, restores the hint, hides the
                    // keyboard and reloads page 0 in top mode. Any null link along the way skips
                    // all of this.
                    ApiHttpResponseHandler apiHttpResponseHandler = new ApiHttpResponseHandler(gContext) {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String response) {
                            if (!TextUtils.isEmpty(response)) {
                                CommentDataBinding binding = mPhotoWallDetailViewModel.getmBinding();
                                if (binding != null) {
                                    RecyclerView commentList = binding.commentList;
                                    if (commentList != null) {

                                        PhotoWallModel photoWallModel = mPhotoWallDetailViewModel.getmDetailData();
                                        if (photoWallModel != null) {

                                            photoWallModel.setmTotalPages(0);
                                            photoWallModel.setmCommentsPageNum(0);
                                            CommentListAdapter commentListAdapter = (CommentListAdapter) commentList.getAdapter();
                                            if (commentListAdapter != null) {
                                                mCommentEd.setText("");
                                                mCommentEd.setHint(res.getString(R.string.reply_hint));
                                                BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
                                                DeviceUtils.keyWordShow(false, baseActivity);
                                                getCommentsPageList(photoWallModel, commentListAdapter, true);
                                            }


                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailureResult(HttpResultModel resultModel) {
                            super.onFailureResult(resultModel);
                        }
                    };
                    // With no reply target, objectId is the photo's id and the comment endpoint is
                    // used. Otherwise objectId is the target comment's id and the reply endpoint
                    // is used.
                    if (mCommentModel == null) {
                        try {
                            jsonObject.put("objectId", mPhotoWallDetailViewModel.getmDetailData().getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mCommentsDao.postPhotoWallComment(jsonObject, apiHttpResponseHandler);
                    } else {
                        try {
                            jsonObject.put("objectId", mCommentModel.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared before the request, so the next post goes to the photo whether
                        // or not this reply succeeds.
                        mCommentModel = null;
                        mCommentsDao.postPhotoWallCommentReply(jsonObject, apiHttpResponseHandler);
                    }

                }

            }
        }
    }
}
