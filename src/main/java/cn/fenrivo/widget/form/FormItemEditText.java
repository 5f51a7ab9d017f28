/*
 * Plain text form row: getView inflates the shared edittext layout, initEditText sets the hint,
 * and setText or setcontent fill the field. checkFormItem adds an optional regex check whose
 * pattern comes from setTextFormat.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.RegexModel;

public class FormItemEditText extends BaseFormItem {
    private EditText et;
    private View viewCustomEditText;
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private String editTextFormat = null;


    public FormItemEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView() {
        viewCustomEditText = inflater.inflate(R.layout.control_form_edittext, null);
        et = (EditText) viewCustomEditText.findViewById(R.id.control_form_edittext_value);

        return viewCustomEditText;
    }

    @Override
    public String getViewInfo() {
        // Not trimmed, so a format regex also sees any surrounding spaces.
        return et.getText().toString();
    }

    public void initEditText(String placehoder) {
        et.setHint(placehoder);
    }

    public void setText(String text) {
        et.setText(text);
    }


    @Override
    public void setcontent(String str) {
        et.setText(str);

    }


    @Override
    public boolean checkFormItem() {
        // Starts from the base result and checks the format only when that passed and a format is
        // set; the outcome drives setError or clearError, so the shown error state matches the
        // returned flag.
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
    public void setTextFormat(String _format) {
        this.editTextFormat = _format;
    }

    public EditText getEditText() {
        return et;
    }
}
