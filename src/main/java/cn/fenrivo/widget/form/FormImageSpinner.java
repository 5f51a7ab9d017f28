/*
 * Form row whose body pairs a hint-bearing EditText with a Spinner. initSpinner binds a list of
 * strings to the spinner, setText selects the entry equal to a given string, and getViewInfo
 * reports the current selection. getBodyView must run first, and initSpinner must run before
 * setText, since setText walks spinnerItem.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cn.fenrivo.blood.R;

import java.util.ArrayList;

public class FormImageSpinner extends BaseFormImageItem {
    private LayoutInflater inflater;
    private Context mContext;
    private View baseView;
    private EditText editText;
    private Spinner spinner;
    private ArrayList<String> spinnerItem;
    private ArrayAdapter<String> adapter;
    private String title;

    public FormImageSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected View getBodyView() {
        baseView = inflater.inflate(R.layout.control_form_image_spinner, null);
        editText = (EditText) baseView.findViewById(R.id.control_form_image_text);
        spinner = (Spinner) baseView.findViewById(R.id.control_form_image_spinner);
        return baseView;
    }


    @Override
    public String getViewInfo() {
        // Cast from the adapter's item; with an empty list nothing is selected and null is
        // returned.
        return (String) spinner.getSelectedItem();
    }

    @Override
    public String getHintFirst() {
        return title;
    }

    //初始化placehoder
    public void setPlaceholder(String title) {
        this.title = title;
        editText.setHint(title);
    }

    //初始化下拉框
    public void initSpinner(ArrayList<String> spinneritem, String prompt) {
        this.spinnerItem = spinneritem;
        adapter = new ArrayAdapter<String>(mContext,
                R.layout.control_form_image_spinner_checked_textview, spinneritem);
        // The closed spinner uses the app's checked-text layout, while the open list uses the
        // platform's stock dropdown row.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPrompt(prompt);
    }

    //初始化文本
    public void setText(String text) {
        // Linear search for the first equal entry; if none matches, the selection stays as it was,
        // and a null text throws NullPointerException on equals.
        for (int i = 0; i < spinnerItem.size(); i++) {
            if (text.equals(spinnerItem.get(i).toString())) {
                // Passing true animates the change of selection.
                spinner.setSelection(i, true);
                break;
            }
        }
    }
}
