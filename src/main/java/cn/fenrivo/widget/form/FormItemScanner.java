/*
 * Form row pairing an EditText with an optional scanner icon. initScanner sets the hint, the input
 * type and the icon, and checkFormItem adds a regex check whose pattern comes from setTextFormat.
 * getScannerImageView exposes the icon so callers can attach their own click handling, since this
 * class sets none.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.RegexModel;

public class FormItemScanner extends BaseFormItem {
    private ImageView iv;
    private EditText et;
    private View viewScanner;

    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private String editTextFormat = null;
    private Resources res = null;

    public FormItemScanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        res = this.getResources();
    }

    @Override
    protected View getView() {
        viewScanner = inflater.inflate(R.layout.control_form_scanner, null);
        et = (EditText) viewScanner.findViewById(R.id.control_form_edittext);
        iv = (ImageView) viewScanner.findViewById(R.id.control_form_scanner);
        return viewScanner;
    }

    @Override
    public String getViewInfo() {
        return et.getText().toString();
    }

    public void initScanner(String placehoder, Integer drawableId, Integer inputType) {
        et.setHint(placehoder);
        // A null inputType defaults to numeric input, whereas FormImageEditText defaults to text.
        if (inputType == null) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            et.setInputType(inputType);
        }

        // A null drawableId hides the icon with GONE so it takes no layout space; otherwise the
        // drawable becomes the icon's background and the icon is shown.
        if (drawableId != null) {
            iv.setBackgroundDrawable(res.getDrawable(drawableId));
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        et.setText(text);
    }

    @Override
    public boolean checkFormItem() {
        // The format is checked only when the base check passed and a format exists, and setError
        // or clearError keeps the shown state in step with the returned result.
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

    public ImageView getScannerImageView() {
        return iv;
    }


    @Override
    public void setcontent(String str) {

    }
}
