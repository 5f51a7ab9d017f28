/*
 * Groups a heading with a body of question views that all share one display form, either all large
 * (NotesQuestionBig) or all small (NotesQuestionSmall). Callers fill the body through getLLBody.
 * Since isBig starts false, the children are cast as small questions until the form is switched.
 * getViewInfo checks whether any child reports true. changeView rebuilds every child in the other
 * form and swaps the heading's triangle background to match.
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

/**
 * 题目主控件，包括标题和题目
 */
public class NotesQuestionBody extends LinearLayout {
    private Context mContext;
    private View baseView;
    private Resources res;

    private TextView tv_head;
    private LinearLayout ll_head, ll_body;// 标题控件，题目控件

    /**
     * Keeps the single-space default when the constructor gets null, so getHeadText never returns
     * null.
     */
    private String headText = " ";// 标题文字
    /**
     * Tells getViewInfo and changeView which class to cast each body child to; every child must
     * match it, or the cast throws ClassCastException.
     */
    private boolean isBig = false;// 是否以大尺寸显示题目


    public NotesQuestionBody(Context context, AttributeSet attrs, String content) {
        super(context, attrs);
        mContext = context;
        res = mContext.getResources();
        baseView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.control_notes_question_body, this, true);

        ll_head = (LinearLayout) baseView.findViewById(R.id.question_head_ll);
        tv_head = (TextView) baseView.findViewById(R.id.question_head_textview);
        ll_body = (LinearLayout) baseView.findViewById(R.id.question_body_ll);
        if (content != null) {
            headText = content;
            tv_head.setText(Html.fromHtml(content));
        }

    }

    public String getHeadText() {
        return headText;
    }

    public LinearLayout getLLBody() {
        return ll_body;
    }

    /**
     * Returns true as soon as one child reports true, and false for an empty body; for example,
     * children reporting false, true, false stop the scan at the second.
     */
    public boolean getViewInfo() {
        if (isBig) {
            for (int i = 0; i < ll_body.getChildCount(); i++) {
                NotesQuestionBig temp = (NotesQuestionBig) ll_body.getChildAt(i);
                if (temp.getViewInfo()) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < ll_body.getChildCount(); i++) {
                NotesQuestionSmall temp = (NotesQuestionSmall) ll_body.getChildAt(i);
                if (temp.getViewInfo()) {
                    return true;
                }
            }

        }

        return false;
    }

    private void changeView() {
        if (isBig) {
            ll_head.setBackgroundDrawable(res.getDrawable(R.drawable.ss_triangle_buttom));
            NotesQuestionBig question;
            NotesQuestionSmall question_s;
            // 依次取出第一个子控件，转换后追加到末尾
            for (int i = 0; i < ll_body.getChildCount(); i++) {
                question = (NotesQuestionBig) ll_body.getChildAt(0);
                // The small question is built from the big one's divider flag, answer and data
                // object, and replaces it at the end of the body.
                question_s = new NotesQuestionSmall(mContext, null, question.hasLine(),
                        question.getViewInfo(), question.getViewInfo(), question.getQuestionContent());
                ll_body.removeViewAt(0);
                ll_body.addView(question_s);
            }
        } else {
            ll_head.setBackgroundDrawable(res.getDrawable(R.drawable.ss_triangle_top));
            NotesQuestionSmall question_s;
            NotesQuestionBig question;
            for (int i = 0; i < ll_body.getChildCount(); i++) {
                question_s = (NotesQuestionSmall) ll_body.getChildAt(0);
                question = new NotesQuestionBig(mContext, null, question_s.hasLine(),
                        question_s.getViewInfo(), question_s.getQuestionContent());
                ll_body.removeViewAt(0);
                ll_body.addView(question);
            }
        }
        // Flipped only after the conversion, so afterwards the flag names the class of the
        // children now in the body.
        isBig = !isBig;
    }
}
