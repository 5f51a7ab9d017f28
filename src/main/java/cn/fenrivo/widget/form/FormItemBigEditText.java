/*
 * Form row whose body is one large EditText inflated from its own layout; getViewInfo returns its
 * text untrimmed, and setcontent leaves the field as it is.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.R;

public class FormItemBigEditText extends BaseFormItem {
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private EditText bigET;
    private View viewCustomBigEditText;

    public FormItemBigEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView() {
        viewCustomBigEditText = inflater.inflate(R.layout.control_form_big_edittext, null);
        bigET = (EditText) viewCustomBigEditText.findViewById(R.id.control_form_big_edittext);
        return viewCustomBigEditText;
    }

    @Override
    public String getViewInfo() {
        // Not trimmed, so whitespace typed by the user stays in the value.
        return bigET.getText().toString();
    }

    @Override
    public void setcontent(String str) {

    }


}
