/*
 * Form row holding a ListView driven by CheckBoxItemAdapter. initCheckBoxItem supplies the map of
 * keys to labels, and getViewInfo serialises the entries of the adapter's valuelist to a JSON
 * array with Gson. getView must run before initCheckBoxItem, which in turn must run before
 * getViewInfo, because getViewInfo reads adapter.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.fenrivo.blood.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FormItemCheckboxListview extends BaseFormItem {
    private Context mContext;
    private LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private View viewCheckboxListview;

    private ListView listView;
    private CheckBoxItemAdapter adapter;

    private List<String> valueList;


    public FormItemCheckboxListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected View getView() {
        viewCheckboxListview = inflater.inflate(R.layout.control_form_checkbox, null);
        listView = (ListView) viewCheckboxListview.findViewById(R.id.control_form_checkbox_listview);
        return viewCheckboxListview;
    }

    @Override
    public String getViewInfo() {
        // A fresh list is built on each call, and every entry goes through toString, so entries
        // "a" and "b" come out as ["a","b"], while an empty valuelist gives [].
        valueList = new ArrayList<String>();
        for (int j = 0; j < adapter.valuelist.size(); j++) {
            String value = adapter.valuelist.get(j).toString();
            valueList.add(value);
        }
        Gson gson = new Gson();
        return gson.toJson(valueList);
    }

    public void initCheckBoxItem(LinkedHashMap<Integer, String> listData) {
        adapter = new CheckBoxItemAdapter(mContext, listData);
        listView.setAdapter(adapter);
    }

    @Override
    public void setcontent(String str) {


    }
}
