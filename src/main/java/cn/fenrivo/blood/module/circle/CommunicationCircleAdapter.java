/*
 * Binds each circle essay model to one item layout in a list. The rows show a pinned label,
 * truncated rich text with an optional clickable topic prefix, a like bar, a comment preview and
 * an image grid. convert builds each part in turn and wires its clicks. Most clicks go to the
 * shared view model, so setViewModel must be called before rows are bound. mIsShowTopic decides
 * whether the topic prefix is added to the text.
 */
package cn.fenrivo.blood.module.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.AdapterCircleTopicBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.module.common.BloodShineOnClickListener;
import cn.fenrivo.blood.module.common.UserIconListActivity;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.view.CircleMovementMethod;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.blood.view.CommentListView;
import cn.fenrivo.blood.view.MultiImageView;
import cn.fenrivo.widget.circlefriends.SpannableClickable;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;
import com.welvavik.lib.view.shinebutton.ShineButton;

import java.util.ArrayList;
import java.util.List;

public class CommunicationCircleAdapter extends DataRecyclerViewAdapter<CircleEssayDetailModel, DataViewHolder> {

    /**
     * Shared by every row's click handlers and calls. It stays null until setViewModel is called.
     */
    private CommunicationCircleViewModel viewModel;
    /** 是否显示话题，当在话题圈时，不显示话题信息 */
    private boolean mIsShowTopic = true;

    @Override
    public int getViewType(CircleEssayDetailModel circleEssayDetailModel) {
        // Every essay uses view type 0, so getItemViewLayout can ignore its argument.
        return 0;
    }

    public CommunicationCircleAdapter(@Nullable List data) {
        super(data);
    }

    public void setmIsShowTopic(boolean mIsShowTopic) {
        this.mIsShowTopic = mIsShowTopic;
    }

    public void setViewModel(CommunicationCircleViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_circle_topic_essay;
    }
    @Override
    protected void convert(final DataViewHolder helper, final CircleEssayDetailModel item) {
         // The row position is stored on the model so that view-model callbacks given only the
         // item can find its row.
         item.setPosition(getItemPositon(helper));
        final AdapterCircleTopicBinding itemBinding = DataBindingUtil.bind(helper.itemView);
        itemBinding.setItem(item);
        itemBinding.setIndex(getItemPositon(helper));
        itemBinding.setViewModel(viewModel);

        //置顶
        TextView sortTextView = itemBinding.idImageSort;
        // Pinned essays show the label. When the user is logged in, hasZanForEssay is also asked
        // again on every bind.
        if(item.isTop()) {
            sortTextView.setText("置顶");
            sortTextView.setVisibility(View.VISIBLE);
            if (AppContext.getInstance().isLogin(mContext)) {
                viewModel.hasZanForEssay(item);
            }
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so pinned and unpinned rows line
            // up the same.
            sortTextView.setVisibility(View.INVISIBLE);
        }
        //更多按钮
        itemBinding.idCircleActionMore.setVisibility(View.VISIBLE);

        //内容
        final TextView contentTextView = itemBinding.idContentText;
        contentTextView.setTextIsSelectable(true);
        // The long click copies the shown text, not the raw content, so a topic prefix and a
        // trailing "..." are copied too. Returning true marks the long click as handled.
        contentTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UMengStatistics.addEventCount(mContext, "find_jlq_cafz");
                ClipboardManager cmb = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("今日献血", contentTextView.getText().toString().trim());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("已复制到粘贴板");

                return true;
            }
        });
        String contentText = item.getContent();
        boolean isNullOfContent = TextUtils.isEmpty(contentText);
        boolean isNullOfTopicName = TextUtils.isEmpty(item.getTopicName());
        SpannableStringBuilder builder = new SpannableStringBuilder();

        //富文本显示话题/内容
        //显示话题
        if (!isNullOfTopicName && mIsShowTopic) {
            // The topic is wrapped in # marks and becomes a clickable span ahead of the content.
            String topicName = "#" + item.getTopicName() + "#";
            builder.append(setSpanToTopicDetail(topicName, item.getTopicId()));
        }
        // The movement method is created here but only initialized once the full builder has been
        // set on the view.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(mContext.getResources().getColor(R.color.circle_praise_item_selector), 0);
        //显示内容
        if (!isNullOfContent) {
            if (!isNullOfTopicName && mIsShowTopic) {
                // The two-space gap is added only when a topic prefix really came before the
                // content.
                builder.append("  ");
            }
            // Text is cut to the range 0..120 with StringUtils.getChildString. For example, a
            // 150-character post shows its cut text plus "..." and the see-more link. A post of
            // exactly 120 characters gets no ellipsis and hides the link.
            if (contentText.length() > 120) {
                itemBinding.seeMoreText.setVisibility(View.VISIBLE);
                contentText = StringUtils.getChildString(contentText, 0, 120, false) + "...";
            } else {
                itemBinding.seeMoreText.setVisibility(View.GONE);
                contentText = StringUtils.getChildString(contentText, 0, 120, false);
            }
            // Tapping the body text opens the essay through the view model, just like the comment
            // button.
            builder.append(setSpanToEssayDetail(contentText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.onItemClick(v, item);
                }
            }));
        }
        // Order matters here. The text is set first, then the movement method is initialized with
        // the same builder, then attached, so the clickable spans respond to touches.
        contentTextView.setText(builder);
        circleMovementMethod.initialize(contentTextView, builder);
        contentTextView.setMovementMethod(circleMovementMethod);
        contentTextView.setVisibility(View.VISIBLE);

        //赞作者
        final CircleZanLL zanLL = itemBinding.idLikedLl;

        //隐藏赞的图标
        zanLL.hideLikeIcon();
        //设置赞的列表
        zanLL.setLikedUserModelList(item.getEssayLikesModels());

        final List<AddLikedUserModel> essayLikesModels = item.getEssayLikesModels();
        // The liker list is captured at bind time. Both the whole-bar click and icon clicks read
        // that same list.
        zanLL.setOnClickListener(view -> UserIconListActivity.startUserIconListActivity(AppManager.getAppManager().currentActivity(), essayLikesModels, true));
        // position indexes into essayLikesModels and opens that liker's own circle page.
        zanLL.setmOnClickIconListener(position -> {
            //到赞的用户的交流圈界面
            CommunicationCircleListActivity.startCommunicationCircleUserActivity(essayLikesModels.get(position).getUserId());
        });
        //setup shine and touch for ShineButton


        final LinearLayout idToZanLl = itemBinding.idToZanLl;

        final ShineButton addLikeImage = itemBinding.addLikeImage;
        //赞的状态
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        // The button is started with whichever activity is current. Its checked state shows the
        // model's like flag at bind time.
        addLikeImage.init(baseActivity);
        addLikeImage.setChecked(item.isLikes());
        //设置赞按钮回掉
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to the login screen instead of liking. A logged-in tap animates
                // the button to the opposite of item.isLikes and leaves the praise request, and
                // the refresh of zanLL, to the view model.
                if (!AppContext.getInstance().isLogin(mContext)) {
                    BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
                    AppContext.getInstance().startActivity(baseActivity, RegLoginActivity.class, null);
                } else {
                    addLikeImage.setChecked(!item.isLikes(), true);
                    //赞
                    viewModel.addPraiseForTopicEssay(item, zanLL);
                }
            }
        };
        //动画执行中不响应点击
        BloodShineOnClickListener bloodShineOnClickListener = new BloodShineOnClickListener() {
            @Override
            public boolean onBeforeClick(View view) {
                // Returning false here leaves the click-before hook doing nothing.
                return false;
            }

            @Override
            public void onAfterClick(View view) {
                // A tap while the shine animation is still running is dropped, so a quick double
                // tap cannot toggle twice.
                if(!addLikeImage.isRunningAnimator()){
                    onClickListener.onClick(view);
                }
            }
        };
        bloodShineOnClickListener.setShineButton(addLikeImage);
        addLikeImage.setOnClickListener(bloodShineOnClickListener);
        // The surrounding layout calls the same handler directly, so only taps on the button
        // itself pass the animation check.
        idToZanLl.setOnClickListener(onClickListener);


        //评论列表
        CommentListView commentsView = itemBinding.idCommentList;
        //设置是否显示
        commentsView.setVisibility(ObjectUtils.notEmpty(item.getCircleComments()) ? View.VISIBLE : View.GONE);
        commentsView.setDatas(item.getCircleComments());
        // The tapped comment's position is ignored. Any comment tap opens the whole essay, with a
        // null view.
        commentsView.setOnItemClickListener(position -> {
            viewModel.onItemClick(null, item);
        });

        View commentLL = itemBinding.idCommentLl;
        // The comment box and list are shown or hidden together, using the same emptiness test on
        // getCircleComments.
        commentLL.setVisibility(ObjectUtils.notEmpty(item.getCircleComments()) ? View.VISIBLE : View.GONE);

        //评论按钮
        View toAllCommentView = itemBinding.idToAllComment;
        //评论数据超过3条才显示更多按钮
        if (item.getCommentCount() > 3) {
            // Only the count decides this. For example, a count of 3 hides the button and a count
            // of 4 shows it, whatever the preview list holds.
            toAllCommentView.setVisibility(View.VISIBLE);
            toAllCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.onItemClick(v, item);
                }
            });
        } else {
            toAllCommentView.setVisibility(View.GONE);
        }

        //图片
        final MultiImageView imageView = itemBinding.idImages;
        // Essays with no attachments collapse the image grid entirely.
        if (ObjectUtils.isEmpty(item.getCircleAttachments())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Before opening the viewer, each photo model gets the cached URL stored in the tag of
            // the image view at the same index. The viewer then gets the list and the tapped start
            // index. This relies on getImageViewList holding a view for every photo index.
            imageView.setOnItemClickListener((view, position) -> {
                Bundle bun = new Bundle();
                bun.putInt("STATE", ImageShowActivity.STATE_NOT_MESSAGE_TEXT);
                bun.putInt("data_image_start_index", position);
                ArrayList<LoadPhotoModel> loadPhotoModelArrayList = imageView.getLoadPhotoModelList();
                if (ObjectUtils.notEmpty(loadPhotoModelArrayList)) {
                    for (int i = 0; i < loadPhotoModelArrayList.size(); i++) {
                        LoadPhotoModel loadPhotoModel = loadPhotoModelArrayList.get(i);
                        String cacheImageUrl = (String) imageView.getImageViewList().get(i).getTag(R.id.load_image_tag);
                        loadPhotoModel.setCacheImageUrl(cacheImageUrl);
                    }
                }
                bun.putSerializable("data_image_info_list", loadPhotoModelArrayList);
                AppContext.getInstance().startActivity(mContext, ImageShowActivity.class, bun);
            });
            // The URLs are set after the listener, so the first images loaded are already
            // clickable.
            imageView.setUrlList(item.getCircleAttachments());
        }

    }

    /**
     * 设置富文本，二话题样式
     *
     * @param textStr 文本
     * @param topicId 话题Id
     * @return
     */
    private SpannableString setSpanToTopicDetail(String textStr, final long topicId) {
        // The whole "#topic#" string is one clickable span in the topic color. A topicId of 0
        // makes the click do nothing.
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(textStr, (matchText, view) -> {
            if (topicId != 0) {
                CommunicationCircleListActivity.startCommunicationCircleListActivity(topicId);
            }
        }).setTextColorId(R.color.circle_text_content_topic), 0, subjectSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The absolute size span makes the topic match the content's 15-size dimension.
        subjectSpanText.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.common_title_size15)), 0, subjectSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return subjectSpanText;
    }

    /**
     * 设置为描述的样式
     *
     * @param textStr
     * @return
     */
    public SpannableString setSpanToEssayDetail(String textStr, final View.OnClickListener toEssayDetailClick) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        // Unlike the topic span, this one is INCLUSIVE_EXCLUSIVE, so text inserted at its start
        // would also take the click and color.
        subjectSpanText.setSpan(new SpannableClickable(textStr, (matchText, view) -> {
            toEssayDetailClick.onClick(view);

        }).setTextColorId(R.color.grey_333333), 0, subjectSpanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        subjectSpanText.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.common_title_size15)), 0, subjectSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }
}
