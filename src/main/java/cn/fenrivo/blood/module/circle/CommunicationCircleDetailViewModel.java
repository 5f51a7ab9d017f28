/*
 * Drives the post detail screen of the circle feature: it loads one post by id, shows either an
 * empty/error frame or the content frame, and fills the header binding with the post. After the
 * post is shown, it pages the post's comments into the detail adapter and handles likes, posting,
 * replying to and deleting comments. It also builds the spannable text for the post body and each
 * comment. Both bindings must be set through their setters before loading. Later handlers read the
 * post back from the header binding's item, so they assume a load has succeeded. The comment box's
 * tag carries the current reply target between the reply handlers and the send handler.
 */
package cn.fenrivo.blood.module.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.fenrivo.blood.CommunicationCircleDetailActivityBinding;
import cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CircleDao;
import cn.fenrivo.blood.dao.CommentsDao;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.CircleEssayPhotoModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.common.BloodShineOnClickListener;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.view.CircleMovementMethod;
import cn.fenrivo.blood.view.MultiImageView;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.circlefriends.CharSequenceFormater;
import cn.fenrivo.widget.circlefriends.SpannableClickable;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子详情的processor
 */

public class CommunicationCircleDetailViewModel extends CommunicationCircleViewModel {
    /**
     * Handles the post detail, comment paging and comment creation requests; comment deletion goes
     * through mCommentsDao below.
     */
    private CircleDao mCircleDao = new CircleDao();
    private CommentsDao mCommentsDao = new CommentsDao();

    /**
     * Bundle key under which the image viewer receives its display mode when a post image is
     * tapped.
     */
    public final static String STATE = "STATE";

    public CommunicationCircleDetailViewModel(Context gContext) {
        super(gContext);
    }

    /**
     * Both bindings stay null until the activity calls the setters; initCircleDetailView does
     * nothing while either is missing.
     */
    private CommunicationCircleDetailActivityBinding mCircleDetailActivityDetailBinding;
    private CommunicationCircleDetailHeaderActivityBinding mCircleDetailHeaderActivityBinding;

    public void setmCircleDetailActivityDetailBinding(CommunicationCircleDetailActivityBinding mCircleDetailActivityDetailBinding) {
        this.mCircleDetailActivityDetailBinding = mCircleDetailActivityDetailBinding;
    }

    public void setmCircleDetailHeaderActivityBinding(CommunicationCircleDetailHeaderActivityBinding mCircleDetailHeaderActivityBinding) {
        this.mCircleDetailHeaderActivityBinding = mCircleDetailHeaderActivityBinding;
    }

    // 下载帖子详情
    public void geEssayDetailById(long essayId) {
        // An id of 0 means no post, so no request is made; negative ids are not filtered here.
        if (essayId == 0) {
            return;
        }
        // Only the post itself is rendered from this response; comments are fetched afterwards by
        // getTopicEssayCommentsListPage with their own paging.
        mCircleDao.getTopicEssayDetailAndComments(essayId, 0, 0, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int code, Header[] headers, String response) {
                CircleEssayDetailModel loadEssayModel = JSON.parseObject(response, CircleEssayDetailModel.class);
                initCircleDetailView(loadEssayModel);
            }

            @Override
            public void onFailureResult(HttpResultModel result) {
                // A failed request goes through the same path as a missing post, so the user sees
                // idFrame1 instead of a blank screen.
                initCircleDetailView(null);
            }
        });
    }

    // 初始化View
    private void initCircleDetailView(CircleEssayDetailModel loadEssayModel) {
        // The response can arrive before the bindings are set or after they are cleared; in that
        // case the result is dropped.
        if (mCircleDetailActivityDetailBinding == null || mCircleDetailHeaderActivityBinding == null) {
            return;
        }
        // idFrame1 and idFrame2 are exclusive: a null model shows idFrame1, a loaded one shows
        // idFrame2.
        if (loadEssayModel == null) {
            mCircleDetailActivityDetailBinding.idFrame1.setVisibility(View.VISIBLE);
            mCircleDetailActivityDetailBinding.idFrame2.setVisibility(View.GONE);
        } else {
            mCircleDetailActivityDetailBinding.idFrame1.setVisibility(View.GONE);
            mCircleDetailActivityDetailBinding.idFrame2.setVisibility(View.VISIBLE);
            // The layout gets this view model and the post, so its expressions can call back into
            // the click and format methods here.
            mCircleDetailHeaderActivityBinding.setViewModel(CommunicationCircleDetailViewModel.this);
            mCircleDetailHeaderActivityBinding.setItem(loadEssayModel);
            // 初始化zan状态
            boolean isLogin = AppContext.getInstance().isLogin(gContext);
            // The like button is only wired when a user is logged in; logged-out users get no
            // click listener from this method.
            if (isLogin) {
                CircleEssayDetailModel model = mCircleDetailHeaderActivityBinding.getItem();
                // 判断liked
                hasZanForEssay(model);
                BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
                mCircleDetailHeaderActivityBinding.addLikeImage.init(baseActivity);
                mCircleDetailHeaderActivityBinding.addLikeImage.setChecked(model.isLikes());
                // Returning false from onBeforeClick and doing the work in onAfterClick routes
                // every like tap through toZanClick.
                BloodShineOnClickListener bloodShineOnClickListener = new BloodShineOnClickListener() {
                    @Override
                    public boolean onBeforeClick(View v) {
                        return false;
                    }

                    @Override
                    public void onAfterClick(View v) {
                        toZanClick(v);
                    }
                };
                bloodShineOnClickListener.setShineButton(mCircleDetailHeaderActivityBinding.addLikeImage);
                mCircleDetailHeaderActivityBinding.addLikeImage.setOnClickListener(bloodShineOnClickListener);
            }
            //图片初始化
            initImages();
            long essayId = loadEssayModel.getId();
            CommunicationCircleDetailAdapter adapter = (CommunicationCircleDetailAdapter) mCircleDetailActivityDetailBinding.idRecyclerview.getAdapter();
            // Passes isRefresh true, so the first comment page (0) is requested and any previously
            // shown comments are replaced.
            getTopicEssayCommentsListPage(essayId, adapter, true);
        }
    }

    /**
     * Reads the post from the header binding, so it only works after setItem has run in
     * initCircleDetailView.
     */
    private void initImages() {
        MultiImageView idImages = mCircleDetailHeaderActivityBinding.idImages;
        CircleEssayDetailModel detailModel = mCircleDetailHeaderActivityBinding.getItem();
        List<CircleEssayPhotoModel> photoModelList = detailModel.getCircleAttachments();
        // Posts without attachments hide the image grid entirely instead of leaving an empty area.
        if (ObjectUtils.notEmpty(photoModelList)) {
            idImages.setOnItemClickListener((view, position) -> {
                Bundle bun = new Bundle();
                bun.putInt(STATE, ImageShowActivity.STATE_NOT_MESSAGE_TEXT);
                // The tapped position becomes the viewer's starting index, so tapping the third
                // image opens at index 2.
                bun.putInt("data_image_start_index", position);
                ArrayList<LoadPhotoModel> loadPhotoModelArrayList = idImages.getLoadPhotoModelList();
                if (ObjectUtils.notEmpty(loadPhotoModelArrayList)) {
                    // Copies each image view's cached URL (stored as a view tag) onto the matching
                    // photo model by index. The image view list must be at least as long as the
                    // photo list.
                    for (int i = 0; i < loadPhotoModelArrayList.size(); i++) {
                        LoadPhotoModel loadPhotoModel = loadPhotoModelArrayList.get(i);
                        String cacheImageUrl = (String) idImages.getImageViewList().get(i).getTag(R.id.load_image_tag);
                        loadPhotoModel.setCacheImageUrl(cacheImageUrl);
                    }
                }
                bun.putSerializable("data_image_info_list", loadPhotoModelArrayList);
                appContext.startActivity(gContext, ImageShowActivity.class, bun);
            });
            // The listener is attached before the URLs are set, so the images are clickable as
            // soon as they are shown.
            idImages.setUrlList(photoModelList);
        } else {
            idImages.setVisibility(View.GONE);
        }
    }

    // 获取帖子评论分页数据
    public void getTopicEssayCommentsListPage(long essayId, CommunicationCircleDetailAdapter adapter, boolean isRefresh) {
        // Only negative ids are rejected; 0 is passed on to the request.
        if (essayId < 0) {
            return;
        }
        // Refresh overrides the adapter's next page, so even when the adapter reports -1 (no more
        // pages) a refresh still requests page 0.
        int nexPage = adapter.getNexPage();
        if (isRefresh) {
            nexPage = 0;
        }
        // A negative next page means paging is exhausted; the adapter is told to end load-more
        // without a network call.
        if (nexPage < 0) {
            adapter.loadMoreEnd();
            return;
        }

        // Pages hold 10 comments each.
        mCircleDao.getTopicEssayCommentsListPage(essayId, nexPage, 10, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int code, Header[] headers, String response) {
                BasisListData<CircleComment> commentPageList = JSON.parseObject(response, new TypeReference<BasisListData<CircleComment>>() {
                });
                // An empty page is reported as a load-more failure; on a refresh this also means
                // the old comments are kept rather than cleared.
                if (ObjectUtils.isEmpty(commentPageList.resultList)) {
                    adapter.loadMoreFail();
                } else {
                    if (isRefresh) {
                        // Clearing waits until a non-empty page has arrived, so a refresh never
                        // leaves the list blank while data is pending.
                        adapter.getData().clear();
                    }
                    // The returned page number and total pages are stored on the adapter before
                    // the rows are added.
                    adapter.setmCommentsPageNum(commentPageList.number);
                    adapter.setmTotalPages(commentPageList.totalPages);
                    adapter.addData(commentPageList.resultList);
                    adapter.loadMoreComplete();
                }
                // Both the success and failure paths stop the pull-to-refresh spinner, so it
                // cannot stay spinning after a request ends.
                if (mCircleDetailActivityDetailBinding.idRefreshLy.isRefreshing()) {
                    mCircleDetailActivityDetailBinding.idRefreshLy.setRefreshing(false);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel result) {
                adapter.loadMoreFail();
                if (mCircleDetailActivityDetailBinding.idRefreshLy.isRefreshing()) {
                    mCircleDetailActivityDetailBinding.idRefreshLy.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Logged-out users are sent to the login screen. Logged-in users toggle the like through the
     * shared list view model.
     */
    public void toZanClick(View view) {
        if (appContext.isLogin(gContext)) {
            // The like request is delegated to the list screen's view model held by
            // ViewModelManager; if it is not registered, the tap does nothing.
            CommunicationCircleViewModel viewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
            if (viewModel != null) {
                if (!AppContext.getInstance().isLogin(gContext)) {
                    BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
                    AppContext.getInstance().startActivity(baseActivity, RegLoginActivity.class, null);
                } else {
                    CircleEssayDetailModel detailModel = mCircleDetailHeaderActivityBinding.getItem();
                    // The button flips immediately, with animation, to the opposite of the model's
                    // current like state before the request is sent.
                    mCircleDetailHeaderActivityBinding.addLikeImage.setChecked(!detailModel.isLikes(), true);
                    viewModel.addPraiseForTopicEssay(detailModel, mCircleDetailHeaderActivityBinding.idLikedLl);
                }
            }
        } else {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        }
    }

    // 评论
    public void postCommentClick(View view) {
        // DoubleClickUtils throttles repeated taps so one comment is not sent twice.
        if (DoubleClickUtils.isClickAllowed()) {
            String edText = mCircleDetailActivityDetailBinding.idCommentEd.getText().toString();
            boolean isLogin = appContext.isLogin(gContext);
            if (!isLogin) {
                appContext.startActivity(gContext, RegLoginActivity.class, null);
            } else if (StringUtils.isEmpty(edText)) {
                ToastUtils.showToast(gContext, res.getString(R.string.comment_tips), Toast.LENGTH_SHORT);
            } else {
                // The tag holds the comment being replied to, set by toCommentClick. A null tag
                // means a top-level comment, giving cid -1 and an empty name.
                CircleComment commentModel = (CircleComment) mCircleDetailActivityDetailBinding.idCommentEd.getTag();
                // The reply target id is the author of the tagged comment, not the comment's own
                // id.
                Long cid = commentModel == null ? -1L : commentModel.getUserId();
                String cName = commentModel == null ? "" : commentModel.getNickname();
                // Province and city are concatenated, and empty values become "". For example,
                // province "A" with no city gives "A"; if both are empty, the address is sent as
                // null.
                String provice = TextUtils.isEmpty(appStates.locationProvince) ? "" : appStates.locationProvince;
                String city = TextUtils.isEmpty(appStates.locationCity) ? "" : appStates.locationCity;
                String address = provice + city;
                if (TextUtils.isEmpty(address)) {
                    address = null;
                }
                // The post id comes from the header binding's item, so a post must have been
                // loaded.
                postCreateCommentForEssay(mCircleDetailHeaderActivityBinding.getItem().getId(), cid, cName, address, edText);
            }
        }
    }

    public void postCreateCommentForEssay(long essayId, Long cId, String cName, String address, String content) {
        // An id of 0 sends nothing. The content is trimmed here, after the caller's emptiness
        // check on the raw text.
        if (essayId != 0) {
            JSONObject postJson = new DataUtils.JSONObjectBuider().
                    putElement("essayId", essayId). // 帖子Id
                            putElement("cid", cId).         // 被回复人Id
                            putElement("cnickname", cName). // 被回复人姓名
                            putElement("content", content.trim()).
                            putElement("address", address).
                            buide();
            LogUtils.i(postJson.toString());
            mCircleDao.postCreateCommentForEssay(postJson, new ApiHttpResponseHandler(gContext, true) {
                @Override
                public void onSuccessEvent(int code, Header[] headers, String response) {
                    // Success is either an empty body or one containing "success"; any other body
                    // is ignored silently.
                    if (StringUtils.isEmpty(response) || response.contains("success")) {
                        // The behaviour signature header must be stored in appStates before
                        // addPowerAndIntegralBySign runs. It is cleared again inside the callback
                        // after the reward tip is shown.
                        appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                        mPiViewModel.addPowerAndIntegralBySign(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mPiViewModel.tips);
                                appStates.currentSign = null;
                            }
                        });


                        // The keyboard and panel are hidden only if the keyboard is currently
                        // showing.
                        boolean isVisible = mCircleDetailActivityDetailBinding.panelRoot.isKeyboardShowing();
                        if (isVisible) {
                            KPSwitchConflictUtil.hidePanelAndKeyboard(mCircleDetailActivityDetailBinding.panelRoot);
                        }
                        // Clearing the box and then refreshing from page 0 makes the new comment
                        // appear in the list.
                        mCircleDetailActivityDetailBinding.idCommentEd.setText("");
                        getTopicEssayCommentsListPage(mCircleDetailHeaderActivityBinding.getItem().getId(), (CommunicationCircleDetailAdapter) mCircleDetailActivityDetailBinding.idRecyclerview.getAdapter(), true);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel result) {
                    super.onFailureResult(result);
                }
            });
        }
    }

    /**
     * Logged-out users are sent to login. Otherwise the keyboard is opened if it is hidden, and
     * the box is set up for either a reply or a new comment.
     */
    public void toCommentClick(View view, CircleComment circleComment) {
        boolean isLogin = AppContext.getInstance().isLogin(gContext);
        if (!isLogin) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            KPSwitchPanelLinearLayout panelRoot = mCircleDetailActivityDetailBinding.panelRoot;
            EditText idCommentEd = mCircleDetailActivityDetailBinding.idCommentEd;
            boolean isVisible = panelRoot.isKeyboardShowing();
            if (!isVisible) {
                idCommentEd.requestFocus();
                KPSwitchConflictUtil.showKeyboard(panelRoot, idCommentEd);
            }
            // A null comment resets the box to a top-level comment: generic hint and no tag.
            // Otherwise the comment is stored as the tag that postCommentClick reads, and the hint
            // names its author.
            if (circleComment == null) {
                idCommentEd.setHint(res.getString(R.string.reply_hint));
                idCommentEd.setTag(null);
            } else {
                idCommentEd.setTag(circleComment);
                idCommentEd.setHint(res.getString(R.string.comment_reply_hint) + circleComment.getNickname());
            }
        }
    }

    /**
     * Same flow as toCommentClick with a null comment: it always sets up a top-level comment on
     * the post.
     */
    @Override
    public void onToCommont(View view, CircleEssayDetailModel essayModel) {
        boolean isLogin = AppContext.getInstance().isLogin(gContext);
        if (!isLogin) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            KPSwitchPanelLinearLayout panelRoot = mCircleDetailActivityDetailBinding.panelRoot;
            EditText idCommentEd = mCircleDetailActivityDetailBinding.idCommentEd;
            boolean isVisible = panelRoot.isKeyboardShowing();
            if (!isVisible) {
                idCommentEd.requestFocus();
                KPSwitchConflictUtil.showKeyboard(panelRoot, idCommentEd);
            }
            idCommentEd.setHint(res.getString(R.string.reply_hint));
            idCommentEd.setTag(null);
        }
    }

    public void toUserEssayClick(CircleComment circleComment) {
        // 跳转到用户个人圈子页面
        CommunicationCircleListActivity.startCommunicationCircleUserActivity(circleComment.getUserId());
    }

    public void toUserEssayClick(CircleEssayDetailModel essayDetailModel) {
        // 跳转到用户个人圈子页面
        CommunicationCircleListActivity.startCommunicationCircleUserActivity(essayDetailModel.getUserId());
    }

    /**
     * Returns false when no user is logged in. Otherwise it compares the comment author's id with
     * the logged-in user's id.
     */
    public boolean isCurrentUser(CircleComment item) {
        boolean isCurrent = false;
        UserModel um = AppContext.getInstance().getUserModel(gContext);
        if (um != null) {
            isCurrent = item.getUserId() == um.userID;
        }
        return isCurrent;
    }

    /**
     * Deletion only happens when the user confirms the dialog; cancel has no listener.
     */
    public void deleteComment(CircleComment item, int i) {
        Activity activity = AppManager.getAppManager().currentActivity();
        appContext.displayDialog(activity, null, res.getString(R.string.comment_delete_tips), res.getString(R.string.button_ok),
                res.getString(R.string.button_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCommentApi(item, i);
                    }
                }, null);
    }

    private void deleteCommentApi(CircleComment item, int i) {
        // The comment id is narrowed to int for the DAO, so ids beyond the int range would be sent
        // as a different value.
        long id = item.getId();
        mCommentsDao.deleteCircleDeleteComment((int) id, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int code, Header[] headers, String response) {
                // An empty body counts as failure and only shows the failure toast.
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_fail), Toast.LENGTH_SHORT);
                } else {
                    JSONObject jsonObject = null;
                    boolean result = false;
                    // The body must be JSON with a boolean "result". A parse error leaves result
                    // false, so malformed replies show the failure toast.
                    try {
                        jsonObject = new JSONObject(response);
                        result = jsonObject.getBoolean("result");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null || !result) {
                        ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_fail), Toast.LENGTH_SHORT);
                    } else {
                        if (mCircleDetailActivityDetailBinding != null) {
                            RecyclerView recyclerview = mCircleDetailActivityDetailBinding.idRecyclerview;
                            CommunicationCircleDetailAdapter adapter = (CommunicationCircleDetailAdapter) recyclerview.getAdapter();
                            // The row is removed by the position stored on the comment item.
                            // Nothing is removed if the detail binding has been cleared.
                            adapter.remove(item.getPosition());
                            ToastUtils.showToast(gContext, res.getString(R.string.comment_delete_ok), Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel result) {
                super.onFailureResult(result);
            }
        });
    }

    /**
     * Builds the post text as an optional clickable "#topic#" prefix followed by the content with
     * URLs formatted. For topic "X" and content "hi", the text is "#X#hi   ". The TextView is
     * updated only when there is content; the builder is returned in every case.
     */
    public CharSequence format(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CircleEssayDetailModel detailModel = mCircleDetailHeaderActivityBinding.getItem();
        if (detailModel != null) {
            if (!StringUtils.isEmpty(detailModel.getTopicName())) {
                // 设置帖子名称
                String topicName = "#" + detailModel.getTopicName() + "#";
                builder.append(setSpanToTopicDetail(topicName, detailModel.getTopicId()));
            }

            String contentText = detailModel.getContent();
            if (!StringUtils.isEmpty(contentText)) {
                // Three spaces are appended after the content before URL formatting.
                contentText = contentText + "   ";
                SpannableStringBuilder spans = new CharSequenceFormater().formatUrlString(contentText);
                builder.append(spans);

                textView.setText(builder);
                // CircleMovementMethod makes the clickable spans respond to touches on this
                // TextView.
                CircleMovementMethod circleMovementMethod = new CircleMovementMethod();
                textView.setMovementMethod(circleMovementMethod);
            }
        }

        return builder;
    }

    /**
     * The whole "#topic#" string is one clickable span with the topic colour and a fixed size.
     * Tapping it opens that topic's list unless topicId is 0.
     */
    private SpannableString setSpanToTopicDetail(String textStr, long topicId) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(textStr, (url, v) -> {
            if (topicId != 0) {
                CommunicationCircleListActivity.startCommunicationCircleListActivity(topicId);
            }
        }).setTextColorId(R.color.circle_text_content_topic), 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        subjectSpanText.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.x30)), 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    /**
     * Prefixes the comment with "回复 nickname:" when it replies to a different user (cid > 0 and
     * cid != author). It uses "回复:" when that nickname is empty. For example, cid 0 or cid equal
     * to the author gives plain content.
     */
    public CharSequence getCommentText(TextView textView, CircleComment circleComment) {
        textView.setMovementMethod(new CircleMovementMethod(res.getColor(R.color.circle_praise_item_selector), 0));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (circleComment.getCid() > 0 && circleComment.getCid() != circleComment.getUserId()) {
            if (!TextUtils.isEmpty(circleComment.getCnickname())) {
                builder.append("回复 ");
                builder.append(setClickableSpan(circleComment.getCnickname(), circleComment.getCid()));
                builder.append(":");
            } else {
                builder.append("回复:");
            }
        }
        final String content = circleComment.getContent();
        SpannableString toCommentSpan = new SpannableString(content);
        // The content gets a clickable span with an empty handler, so it is styled gray like the
        // other spans but tapping it does nothing.
        toCommentSpan.setSpan(new SpannableClickable(
                toCommentSpan.toString(),
                (matchText, v) -> {
                }).setTextColorId(R.color.text_color_gray_33),
                0, toCommentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toCommentSpan.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.x30)), 0,
                toCommentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(toCommentSpan);
        return builder;
    }

    @NonNull
    private SpannableString setClickableSpan(String textStr, long id) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(textStr,
                (matchText, v) -> {
                    if (id != 0) {
                        CommunicationCircleListActivity.startCommunicationCircleUserActivity(id);
                    }
                }), 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subjectSpanText.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.x30)), 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }
}
