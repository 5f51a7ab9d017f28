/*
 * Shows one question in its small form: plain question text, a divider line, and an image button
 * that toggles a yes/no answer. Two flags drive it: trueValue is a fixed reference answer and
 * editValue is the current answer. The button image is chosen from the four combinations of the
 * two flags, and getViewInfo reports whether they differ. Each press flips the current answer,
 * redraws the image and tells an optional NoteQuestionClick listener whether the answer now
 * matches the reference.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NotesQuestionsModel;

public class NotesQuestionSmall extends LinearLayout {
    private Context mContext;
    private View baseView;
    private Resources res;

    private View question_line;// 问题分割线
    private TextView small_textview;// 问题文字
    private ImageView btn;// 提问的选择图片

    private NoteQuestionClick questionClickListener;// 回调函数
    private View.OnClickListener listener;
    /**
     * Reference answer, fixed at construction; it is only compared against and never toggled.
     */
    private boolean trueValue;// 选中
    /**
     * Current answer. It is public, but writing it directly does not refresh the button image,
     * which changes only through changeImageButton.
     */
    public boolean editValue = false;// 默认
    private boolean hasLine = false;// 是否有分割线
    private NotesQuestionsModel.NotesQuestion content;

    public NotesQuestionSmall(Context context, AttributeSet attrs, Boolean hasline, boolean isTrue,
                              boolean isEdit, NotesQuestionsModel.NotesQuestion content) {
        super(context, attrs);
        mContext = context;
        res = mContext.getResources();
        trueValue = isTrue;
        editValue = isEdit;
        baseView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.control_notes_question_small, this, true);

        small_textview = (TextView) baseView.findViewById(R.id.question_small_body_textview);
        btn = (ImageView) baseView.findViewById(R.id.question_small_body_button);
        question_line = baseView.findViewById(R.id.question_line);

        if (content != null) {
            this.content = content;
            small_textview.setText(content.question);
        }
        if (hasline != null && hasline) {
            hasLine = true;
            question_line.setVisibility(VISIBLE);

        } else {
            hasLine = false;
            question_line.setVisibility(GONE);
        }

        initSmallBody();
    }

    /**
     * The older screens' form: the question as plain text, a "no" reference, and isYes as the
     * starting answer.
     */
    public NotesQuestionSmall(Context context, AttributeSet attrs, Boolean hasline, boolean isYes, String question) {
        // Delegates with a null data object, so content stays null; the plain question text is
        // then set after the main constructor has run.
        this(context, attrs, hasline, false, isYes, null);
        small_textview.setText(question);
    }

    /**
     * True when the current answer differs from the reference: reference false with answer true
     * gives true, and so does reference true with answer false.
     */
    public boolean getViewInfo() {
        return editValue != trueValue;
    }

    public NotesQuestionsModel.NotesQuestion getQuestionContent() {
        return content;
    }

    public CharSequence getQuestionText() {
        return small_textview.getText();
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public boolean hasLine() {
        return hasLine;
    }

    public void setQuestionClickListener(NoteQuestionClick questionClickListener) {
        this.questionClickListener = questionClickListener;
    }

    private void initSmallBody() {
        changeImageButton();

        // The same listener object is kept in the field, so getListener returns the one wired to
        // the button. Calling its onClick toggles the answer just like a press, whatever view is
        // passed in.
        btn.setOnClickListener(listener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editValue = !editValue;
                        changeImageButton();

                        if (questionClickListener != null) {
                            // The flag is true when the new answer equals the reference, the
                            // opposite of getViewInfo. A listener set later through
                            // setQuestionClickListener is picked up on the next press.
                            questionClickListener.onClick(NotesQuestionSmall.this, editValue == trueValue);
                        }
                    }
                }
        );
    }

    /**
     * Needs btn to be looked up first. It runs once at setup and again after each toggle, so the
     * image follows both flags.
     */
    private void changeImageButton() {
        if (trueValue) {
            if (editValue) {
                btn.setImageDrawable(res.getDrawable(R.drawable.button_yes_defult_true));
            } else {
                btn.setImageDrawable(res.getDrawable(R.drawable.button_no_defult_true));
            }
        } else {
            if (editValue) {
                btn.setImageDrawable(res.getDrawable(R.drawable.button_yes_defult_false));
            } else {
                btn.setImageDrawable(res.getDrawable(R.drawable.button_no_defult_false));
            }
        }

    }

    /**
     * Receives the pressed question view and whether its answer now matches the reference.
     */
    public interface NoteQuestionClick {
        void onClick(View view, boolean defult);
    }
}
