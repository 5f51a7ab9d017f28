/*
 * Single-choice form row: initRadioGroup builds one RadioButton per label inside the inflated
 * RadioGroup, with Line views between them, and getViewInfo reads back the checked button's text.
 * setcontent maps a string to an index through EnumModel.getSexID and checks that button. rb_list
 * holds only the buttons, so its indices follow the label order even though the group also
 * contains the lines. getView must run before initRadioGroup, which must run before any selection
 * call.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.control.Line;
import cn.fenrivo.widget.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class FormItemRadioGroup extends BaseFormItem {
    private LayoutInflater inflater;
    private Context mContext;
    private Resources res;
    private View viewCustomRadioGroup;
    private RadioGroup radiogroup;

    private List<RadioButton> rb_list;
    private String selectButton = "";

    public FormItemRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        res = this.getResources();
        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    protected View getView() {
        viewCustomRadioGroup = inflater.inflate(R.layout.control_form_radiogroup, null);
        radiogroup = (RadioGroup) viewCustomRadioGroup.findViewById(R.id.control_form_radiogroup);
        return viewCustomRadioGroup;
    }

    @Override
    public String getViewInfo() {
        // -1 means no button is checked, and "" is returned; a checked button's text keeps the two
        // leading spaces added in initRadioGroup, so the label "Male" reads back as "  Male".
        if (radiogroup.getCheckedRadioButtonId() != -1) {
            // The button is looked up in this row's view tree by the checked id.
            RadioButton radio = (RadioButton) findViewById(radiogroup.getCheckedRadioButtonId());
            selectButton = radio.getText().toString();
            Log.i("selectButton", selectButton);
            return selectButton;
        } else {
            Log.i("selectButton", "not");
            return "";
        }


    }

    public void initRadioGroup(List<String> btns) {
        // The list is reset on each call; a null or empty label list leaves it empty, so a later
        // setDefultSelect throws IndexOutOfBoundsException.
        this.rb_list = new ArrayList<RadioButton>();
        if (btns == null || btns.size() == 0) return;
        else
            for (int i = 0; i < btns.size(); i++) {
                RadioButton rb = new RadioButton(mContext);
                rb.setText("  " + btns.get(i).toString());//单选按钮与文字之间留空格
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.baseform_fontsmalliipx));

                rb.setTextColor(this.getResources().getColor(com.welvavik.lib.R.color.black));

                //下面的第一个参数表示radioButton的区域宽度，第二个是区域高度
                radiogroup.addView(rb, LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dip2px(mContext, 34));
                rb_list.add(rb);
                //除最后一项外，每项后面加一条分隔线
                if (i != btns.size() - 1) {
                    radiogroup.addView(new Line(mContext, null));
                }

            }

    }



    public void setDefultSelect(int defultId) {
        // defultId indexes rb_list, which counts buttons only; with labels A, B and C, index 2
        // checks C even though C is the fifth child of the group.
        rb_list.get(defultId).setChecked(true);

    }


    @Override
    public void setcontent(String str) {
        int index = EnumModel.getSexID(str);
        setDefultSelect(index);

    }
}
