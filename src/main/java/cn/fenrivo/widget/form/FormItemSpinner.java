package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/**
 * Form item whose body is a drop-down of fixed choices; its value is the chosen text.
 */
public class FormItemSpinner extends BaseFormItem {
    private Spinner spinner;

    public FormItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView() {
        if (spinner == null) {
            spinner = new Spinner(getContext());
        }
        return spinner;
    }

    //初始化下拉框
    public void initSpinner(List<String> items, String prompt) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) getView()).setAdapter(adapter);
        spinner.setPrompt(prompt);
    }

    @Override
    public String getViewInfo() {
        Object item = ((Spinner) getView()).getSelectedItem();
        return item == null ? "" : item.toString();
    }
}
