/*
 * Password form row that reuses the plain edittext layout with masked input. checkFormItem runs
 * the base check and, only when it succeeds, matches the text against RegexModel.REG_PASSWORD,
 * then sets or clears the error to match. Hint and text are set through initEditText and setText
 * after getView has run.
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

public class FormItemPassEditText extends BaseFormItem {
    private EditText et;
    private View viewCustomEditText;
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    public FormItemPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView() {
        viewCustomEditText = inflater.inflate(R.layout.control_form_edittext, null);
        et = (EditText) viewCustomEditText.findViewById(R.id.control_form_edittext_value);
        // Combining the text class with the password variation masks typed characters while
        // keeping a text keyboard.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return viewCustomEditText;
    }

    @Override
    public String getViewInfo() {
        return et.getText().toString();
    }

    //字符串 密码的格式判断
    @Override
    public boolean checkFormItem() {
        boolean isCorrect = super.checkFormItem();
        //如果数据输入不能为空，再检查密码格式
        if (isCorrect) {

            // An empty or otherwise failing base check skips this, so the password pattern is only
            // tested on input the base check has already accepted.
            isCorrect = RegexModel.checkText(this.getViewInfo(), RegexModel.REG_PASSWORD);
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

    @Override
    public void setcontent(String str) {

    }



}
