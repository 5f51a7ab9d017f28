/*
 * Form row whose body is a single EditText, with a hint built from a title and optional tips, a
 * chosen input type, and an optional regex that checkFormItem applies after the base check passes.
 * getBodyView must run before setPlaceholder, setText or getEditText, since they all use et.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.RegexModel;

public class FormImageEditText extends BaseFormImageItem {
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private LinearLayout form_image_edittext;
    private EditText et;
    private String title;
    private String editTextFormat;

    public FormImageEditText(Context context, AttributeSet attrs) {
          super(context, attrs);
    }

    @Override
    protected View getBodyView() {
        form_image_edittext = (LinearLayout) inflater.inflate(R.layout.control_form_image_edittext, null);
        et = (EditText) form_image_edittext.findViewById(R.id.control_form_image_edittext);
        return form_image_edittext;
    }

    @Override
    public String getViewInfo() {
        // The value is trimmed, so the format regex never sees leading or trailing spaces.
        return et.getText().toString().trim();
    }

    @Override
    public String getHintFirst() {
        return title;
    }

    //tips不为空时，以括号形式附在提示语后面
    public void setPlaceholder(String title,String tips,Integer inputType) {
        // Example: title "Name" with tips "max 10" gives the hint "Name （max 10）" with full-width
        // parentheses; a null inputType falls back to plain text input.
        this.title = title;
        if (tips != null) {
            et.setHint(title + " （" + tips + "）");
        } else {
            et.setHint(title);
        }
        if (inputType != null) {
            et.setInputType(inputType);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setText(String text) {
        et.setText(text);
    }

    @Override
    public boolean checkFormItem() {
        // The regex runs only when the base check succeeded and a format was set through
        // setFormat; a mismatch calls setError and a match calls clearError, while with no format
        // the base result is returned unchanged.
        boolean isCorrect = super.checkFormItem();
        //如果数据输入不能为空，而且设置了格式
        if (isCorrect && editTextFormat != null) {
            isCorrect = RegexModel.checkText(this.getViewInfo(), this.editTextFormat);
            if (!isCorrect) {
                this.setError();
            } else {
                this.clearError();
            }
        }
        return isCorrect;
    }

    // 设置格式正则表达式
    public void setFormat(String formatRegex) {
        this.editTextFormat = formatRegex;
    }

    public EditText getEditText() {
        return et;
    }
}
