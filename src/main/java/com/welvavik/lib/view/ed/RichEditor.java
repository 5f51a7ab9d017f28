/*
 * Inserts InsertModel text into an EditText as coloured runs that can't be split. An InsertSpan
 * that holds the model tags each run, and insertList keeps the models in the order they were
 * inserted. After each user edit, a text watcher checks that each model's span still covers
 * exactly its show text. A run that was edited or lost is dropped from the list and reported
 * through OnRemoveListener. The selfEditing flag marks the editor's own changes so the watcher
 * skips them.
 */
package com.welvavik.lib.view.ed;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 可插入特殊字符串（如 #话题#）的编辑框。特殊字符串整体着色；用户删去其中任一字符时整体删除，
 * 并通知 OnRemoveListener。
 */
public class RichEditor extends EditText {

    public interface OnRemoveListener {
        void onRemove(InsertModel insertModel);
    }

    /** 标记一段插入文字属于哪个 InsertModel */
    private static class InsertSpan extends ForegroundColorSpan {
        final InsertModel model;

        InsertSpan(InsertModel model, int color) {
            super(color);
            this.model = model;
        }
    }

    private final List<InsertModel> insertList = new ArrayList<>();
    private OnRemoveListener mListener;
    /**
     * True while this class changes the text itself, so afterTextChanged does not recheck in the
     * middle of those changes.
     */
    private boolean selfEditing;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!selfEditing) {
                    checkBrokenInserts(s);
                }
            }
        });
    }

    public void setmListener(OnRemoveListener listener) {
        this.mListener = listener;
    }

    /** 在光标处插入特殊字符串 */
    public void insertSpecialStr(InsertModel insertModel) {
        if (insertModel == null) return;
        Editable editable = getText();
        String showText = insertModel.getShowText();
        // getSelectionStart gives -1 when there is no selection; clamping then puts the insert at
        // the start of the text.
        int start = Math.max(getSelectionStart(), 0);
        selfEditing = true;
        editable.insert(start, showText);
        int color;
        // A colour string that is null or can't be parsed falls back to the editor's current text
        // colour instead of throwing.
        try {
            color = Color.parseColor(insertModel.getInsertColor());
        } catch (RuntimeException e) {
            color = getCurrentTextColor();
        }
        // Exclusive-exclusive bounds keep text typed right before or after the run outside the
        // span, so the span only ever covers the run's own characters.
        editable.setSpan(new InsertSpan(insertModel, color), start, start + showText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insertList.add(insertModel);
        selfEditing = false;
        setSelection(start + showText.length());
    }

    /** 删除一个插入的特殊字符串（不通知监听） */
    public void removeInsertModel(InsertModel insertModel) {
        Editable editable = getText();
        selfEditing = true;
        // Spans are matched by reference, so only runs inserted with this very model object are
        // deleted.
        for (InsertSpan span : editable.getSpans(0, editable.length(), InsertSpan.class)) {
            if (span.model == insertModel) {
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                editable.removeSpan(span);
                editable.delete(start, end);
            }
        }
        insertList.remove(insertModel);
        selfEditing = false;
    }

    /** 当前插入的特殊字符串（副本） */
    public List<InsertModel> getRichInsertList() {
        return new ArrayList<>(insertList);
    }

    /** 编辑框的全部文字，含插入的特殊字符串 */
    public String getRichContent() {
        return getText().toString();
    }

    /** 被用户改动过的特殊字符串整体删除 */
    private void checkBrokenInserts(Editable editable) {
        List<InsertModel> removed = new ArrayList<>();
        selfEditing = true;
        // Loops over a copy and gathers removals first, so the list changes and listener calls
        // happen only after all text edits are done and selfEditing is cleared.
        for (InsertModel model : new ArrayList<>(insertList)) {
            InsertSpan found = null;
            for (InsertSpan span : editable.getSpans(0, editable.length(), InsertSpan.class)) {
                if (span.model == model) {
                    found = span;
                    break;
                }
            }
            // With no span left, the run was deleted as a whole, so the model is only reported.
            if (found == null) {
                removed.add(model);
                continue;
            }
            int start = editable.getSpanStart(found);
            int end = editable.getSpanEnd(found);
            // For example, backspacing the last "#" of "#abc#" leaves the span over "#abc". That
            // no longer equals the show text, so the remaining four characters are deleted too.
            if (!model.getShowText().equals(editable.subSequence(start, end).toString())) {
                editable.removeSpan(found);
                editable.delete(start, end);
                removed.add(model);
            }
        }
        selfEditing = false;
        for (InsertModel model : removed) {
            insertList.remove(model);
            if (mListener != null) {
                mListener.onRemove(model);
            }
        }
    }
}
