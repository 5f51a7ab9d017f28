/*
 * Renders at most showCount comments (3 by default) as rows of text in the form "nickname 回复
 * repliedNickname: content". The names in each row are clickable and open that user's circle page,
 * and the rows report clicks and long clicks by position. setDatas stores the list and calls
 * notifyDataSetChanged, which removes all children and inflates one row per shown comment through
 * getView. Colors come from the PraiseListView styleable, read once in the constructor. A
 * CircleMovementMethod on each row decides whether a touch hit a name span; the row callbacks fire
 * only when it did not.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;
import cn.fenrivo.widget.circlefriends.CharSequenceFormater;
import cn.fenrivo.widget.circlefriends.SpannableClickable;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {
    /**
     * A new value from setShowCount takes effect only at the next notifyDataSetChanged.
     */
    private int showCount = 3;//最多默认显示3条语言
    private int itemColor, itemSelectorColor;

    private List<CircleComment> mDatas = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private LayoutInflater layoutInflater;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        // With null attrs (from the shorter constructors), the fallback colors passed to getColor
        // are used.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_item_color, this.getResources().getColor(R.color.circle_praise_item_text));
            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_item_selector_color, this.getResources().getColor(R.color.circle_praise_item_selector));
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading a color throws.
            typedArray.recycle();
        }
    }

    public void notifyDataSetChanged() {
        // Clearing first means an empty list leaves the view with no rows.
        this.removeAllViews();
        if (ObjectUtils.isEmpty(mDatas)) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Smaller of list size and showCount: 5 comments with showCount 3 give 3 rows, and 2
        // comments give 2.
        int count = mDatas.size() > showCount ? showCount : mDatas.size();
        for (int i = 0; i < count; i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            this.addView(view, i, layoutParams);
        }
    }

    private View getView(final int position) {
        // Inflated without a parent; the layout params are supplied by addView in
        // notifyDataSetChanged.
        View view = layoutInflater.inflate(R.layout.adapter_circle_comment, null, false);
        TextView commentTv = (TextView) view.findViewById(R.id.id_conment_textview);
        final CircleComment commentModel = mDatas.get(position);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isNullOfNickname = TextUtils.isEmpty(commentModel.getNickname());//昵称为空 为true 反之 false
        boolean isNullOfCnickname = TextUtils.isEmpty(commentModel.getCnickname());//回复的人的昵称为空 为true 反之 false

        if (!isNullOfNickname) {//评论人昵称不为空，显示作者
            spannableStringBuilder.append(setClickableSpan(commentModel.getNickname(), commentModel.getUserId()));
        } else {
            // Without a nickname the row starts with a bare ":"; if the replied-to nickname is
            // also empty, no ": " is added below, so the text reads ":content".
            spannableStringBuilder.append(":");
        }

        if (!isNullOfCnickname) {//回复的人昵称不为空，显示回复的人（当回复的id和被回复的是同一个人时，不显示）
            // The reply part appears only when cid is nonzero and differs from userId; for
            // example, a user replying to their own comment shows just "A: content".
            if (commentModel.getCid() != commentModel.getUserId() && commentModel.getCid() != 0) {
                spannableStringBuilder.append(" 回复 ");
                if (commentModel.getCid() != commentModel.getUserId()) {
                    spannableStringBuilder.append(setClickableSpan(commentModel.getCnickname(), commentModel.getCid()));
                }
            }
        }

        // ": " is appended whenever either nickname is present, even if the reply part was
        // skipped.
        if (!(isNullOfNickname && isNullOfCnickname)) {//评论人或回复的人不为空时，在评论内容前面加冒号
            spannableStringBuilder.append(": ");
        }
        /*如果内容太多，则显示70个字符，其余显示为省略号*/
        String content = commentModel.getContent();
        // Content longer than 70 characters is cut to 70 plus "...", so a 100-character comment
        // shows 73 characters.
        if (content.length() > 70) {
            content = content.substring(0, 70) + "...";
        }
        // URL formatting runs on the already truncated text.
        spannableStringBuilder.append(new CharSequenceFormater().formatUrlString(content));
        commentTv.setText(spannableStringBuilder);

        // A new instance per row, with the selector color passed for both arguments; isPassToTv
        // tells whether the last touch belonged to the row or to a name span.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(view1 -> {
            // A click fires onItemClick only when the touch was not consumed by a name span.
            if (circleMovementMethod.isPassToTv()) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        // Returns true (consumed) whenever the touch reached the row, even with no listener set;
        // otherwise false leaves the long press unhandled.
        commentTv.setOnLongClickListener(view1 -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemLongClickListener != null)
                    onItemLongClickListener.onItemLongClick(position);
                return true;
            }
            return false;
        });

        return view;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<CircleComment> datas) {
        // Null or empty input becomes a new empty list, so mDatas is never null; a non-empty list
        // is kept by reference.
        if (ObjectUtils.isEmpty(datas)) datas = new ArrayList<>();
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public List<CircleComment> getDatas() {
        return mDatas;
    }

    @NonNull
    private SpannableString setClickableSpan(String textStr, long id) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(textStr, (clickableString, view1) -> {
            if (id != 0) {
                CommunicationCircleListActivity.startCommunicationCircleUserActivity(id);
            }
        }), 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
