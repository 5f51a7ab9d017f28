/*
 * A vertical LinearLayout that builds its own EditText and, below it, a right-aligned counter
 * TextView. The constructor reads the hint and maxLength from the XML attributes. A TextWatcher
 * refreshes the counter after every edit, and an InputFilter strips emoji-like characters unless
 * setEmotionEnable(true) is set. The limit is never applied as a length filter, so typing past it
 * is possible and only isValid rejects it.
 */
package cn.fenrivo.widget.limitededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 限字数的多行输入框：输入框下方显示“已输入/上限”，超出上限的字由 isValid 拒绝。上限取 android:maxLength（默认 140），
 * 提示取 android:hint。默认不允许输入表情，setEmotionEnable(true) 后允许。
 */
public class LimitedEditTextControl extends LinearLayout {

    private static final int DEFAULT_MAX = 140;
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength};

    private final EditText mEdit;
    private final TextView mCount;
    private final int mMaxLength;
    private boolean mEmotionEnable;

    public LimitedEditTextControl(Context context) {
        this(context, null);
    }

    public LimitedEditTextControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Indices 0 and 1 below follow the order of the entries in ATTRS. The limit read here is
        // used only by the counter and by isValid.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        mMaxLength = a.getInt(1, DEFAULT_MAX);
        a.recycle();

        mEdit = new EditText(context);
        mEdit.setGravity(Gravity.TOP | Gravity.START);
        mEdit.setMinLines(3);
        mEdit.setBackground(null);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (hint != null) mEdit.setHint(hint);
        // setFilters replaces the EditText's filter list, so this is its only filter.
        mEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null tells the framework to accept the inserted text unchanged.
                if (mEmotionEnable) return null;
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Dropping surrogate halves removes whole supplementary characters, which
                    // covers most emoji; OTHER_SYMBOL removes single-char symbols. For example,
                    // "a", a two-char emoji and "b" (4 chars) keep only "ab".
                    if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) continue;
                    kept.append(c);
                }
                // Returns null when nothing was removed, so untouched input keeps its spans.
                // Otherwise the shortened text replaces the inserted range.
                return kept.length() == end - start ? null : kept;
            }
        }});
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mCount = new TextView(context);
        mCount.setGravity(Gravity.END);
        mCount.setTextColor(0xFF999999);
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Sets the starting text, such as "0/140", before any edit happens.
        updateCount();
    }

    private void updateCount() {
        // Counts raw characters, spaces included; past the limit it shows, for example, 150/140.
        mCount.setText(mEdit.length() + "/" + mMaxLength);
    }

    /**
     * Affects only later input; text already in the box is not filtered again.
     */
    public void setEmotionEnable(boolean enable) {
        mEmotionEnable = enable;
    }

    /** 获取焦点并弹出软键盘，false 时收起 */
    public void setEditFocus(boolean focus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus) {
            mEdit.requestFocus();
            // If the service is unavailable, only the focus changes.
            if (imm != null) imm.showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT);
        } else {
            mEdit.clearFocus();
            if (imm != null) imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    public void setText(CharSequence text) {
        mEdit.setText(text);
    }

    public EditText getEditText() {
        return mEdit;
    }

    /** 内容不超过上限（可为空，如选填的补充说明）；否则提示并返回 false */
    public boolean isValid() {
        // The text is trimmed before counting, so this check can differ from the counter: 141
        // chars ending in a space show 141/140 yet pass.
        String text = getText().trim();
        if (text.length() > mMaxLength) {
            ToastUtils.showToast(getContext(), "最多输入" + mMaxLength + "个字", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
