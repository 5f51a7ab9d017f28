/*
 * Shows one question in its large form: the question text rendered from HTML, with an optional
 * divider line under it. The answer flag, divider flag and data object are fixed when the view is
 * built. Getters read them back so that NotesQuestionBody can rebuild the same question in its
 * small form.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NotesQuestionsModel;

/**
 * 提问控件（大尺寸显示）
 */
public class NotesQuestionBig extends LinearLayout {
    private Context mContext;
    private View baseView;
    private Resources res;

    private TextView big_textview;// 题目文字

    private View.OnClickListener listenerYes, listenerNo;// 回调函数
    /**
     * Set once in the constructor and never changed here, so getViewInfo always reports the answer
     * the view was built with.
     */
    private boolean bigIsYes = false;// 提问是否选中
    private boolean hasLine = false;// 是否有分割线
    private LinearLayout question_line;// 分割线
    /**
     * Stays null when the constructor gets null content, and the text view then keeps the text its
     * layout gives it.
     */
    private NotesQuestionsModel.NotesQuestion content;// 数据实体

    public NotesQuestionBig(Context context, AttributeSet attrs, Boolean hasline, boolean isYes, NotesQuestionsModel.NotesQuestion content) {
        super(context, attrs);
        mContext = context;
        res = mContext.getResources();
        baseView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.control_notes_question_big, this, true);

        big_textview = (TextView) baseView.findViewById(R.id.question_big_body_textview);
        question_line = (LinearLayout) baseView.findViewById(R.id.question_line);

        if (content != null) {
            this.content = content;
            big_textview.setText(Html.fromHtml(content.question));// 设置问题
        }
        // A null Boolean counts as false, so the divider shows only when the flag is explicitly
        // true.
        if (hasline != null && hasline) {
            this.hasLine = true;
            question_line.setVisibility(VISIBLE);// 设置分割线
        } else {
            question_line.setVisibility(GONE);
            this.hasLine = false;
        }
        this.bigIsYes = isYes;
    }

    public boolean getViewInfo() {
        return bigIsYes;
    }

    public NotesQuestionsModel.NotesQuestion getQuestionContent() {
        return content;
    }

    public CharSequence getQuestionText() {
        return big_textview.getText();
    }

    public boolean hasLine() {
        return hasLine;
    }

    public View.OnClickListener getBigListenerYes() {
        return listenerYes;
    }

    public View.OnClickListener getBigListenerNo() {
        return listenerNo;
    }

}
