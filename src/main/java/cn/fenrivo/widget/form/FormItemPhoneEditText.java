/*
 * Phone number form row on the shared edittext layout, with a numeric keyboard. checkFormItem adds
 * a RegexModel.REG_TELE_PHONE check after the base check passes. getvalue is a plain alias of
 * getViewInfo, and getEditText exposes the field to callers.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.RegexModel;

public class FormItemPhoneEditText extends BaseFormItem {
    private EditText et;
    private View viewCustomEditText;
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public FormItemPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView() {
        viewCustomEditText = inflater.inflate(R.layout.control_form_edittext, null);
        et = (EditText) viewCustomEditText.findViewById(R.id.control_form_edittext_value);
        // This only sets the keyboard type; the number's format is enforced separately by
        // checkFormItem.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        return viewCustomEditText;
    }

    @Override
    public String getViewInfo() {
        return et.getText().toString();
    }

    public String getvalue() {
        return this.getViewInfo();
    }

    //电话号码的格式判断
    @Override
    public boolean checkFormItem() {
        // Text that fails the regex turns the result false and marks the row in error, while a
        // pass clears any earlier error, so repeated checks reflect the latest text.
        boolean isCorrect = super.checkFormItem();
        //如果数据输入不能为空，再检查电话号码格式
        if (isCorrect) {

            isCorrect = RegexModel.checkText(this.getViewInfo(), RegexModel.REG_TELE_PHONE);
            if (!isCorrect) {
                this.setError();
            } else {
                this.clearError();
            }

        }

        return isCorrect;
    }

    public void initEditText(String placehoder) {
        et.setHint(placehoder);
    }

    public void setText(String text) {
        et.setText(text);
    }

    public EditText getEditText() {
        return et;
    }

    @Override
    public void setcontent(String str) {
        et.setText(str);
    }


}
