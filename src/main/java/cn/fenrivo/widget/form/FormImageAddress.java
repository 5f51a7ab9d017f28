/*
 * Renders a form row whose body is a tappable text view that opens a three-level options picker,
 * filled from address data read through AddressReadUtils. Picking an entry writes the joined level
 * names into that text view. setText restores a saved comma-separated address: it shows the first
 * three parts and passes a fourth part, if present, to a detail-address EditText that setMyAdress
 * creates lazily. getViewInfo joins the picked text with the detail text when the detail is not
 * blank, so getBodyView must run before setText or getViewInfo, because both read tv.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.utils.AddressReadUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

/**
 * 三级地址选择器
 */

public class FormImageAddress extends BaseFormImageItem {
    protected LayoutInflater inflater;
    protected Context mContext;
    protected View baseView;
    protected EditText et;
    protected EditText myadress;
    protected TextView tv;
    protected LinearLayout ll_gone;
    protected Resources res;
    protected String title;

    public FormImageAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        res = this.getResources();
    }

    @Override
    protected View getBodyView() {
        // Until this runs, baseView, et and tv are null; it inflates the body, loads the address
        // lists, wires the picker to tv and returns the root view.
        baseView = inflater.inflate(R.layout.control_form_image_adress, null);
        et = (EditText) baseView.findViewById(R.id.control_form_image_text);
        tv = (TextView) baseView.findViewById(R.id.control_form_image_textview);
        //下面准备三级地址数据
        AddressReadUtils AddressUtils = new AddressReadUtils();
        AddressUtils.readXML(mContext);
        // The three lists are parallel: options2Items.get(p) holds the entries under province p,
        // and options3Items.get(p).get(c) holds those under entry c, which the selection listener
        // relies on when it indexes.
        final List<String> options1Items = AddressUtils.getProviceList();
        final List<List<String>> options2Items = AddressUtils.getCityList();
        final List<List<List<String>>> options3Items = AddressUtils.getDistrictList();
        //选择器
        final OptionsPickerView pwOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addressProvoce = options1Items.get(options1) + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);

                tv.setText(addressProvoce);

            }
        }));
        pwOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
        // The first time the picker opens, it lands on the first item of every level.
        pwOptions.setSelectOptions(0,0,0);//默认选中每一级的第一项
        //下面是点击后跳出选择器的监听
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwOptions.show();
            }
        });
        return baseView;
    }

    //初始化输入框(全部）
    public void setText(String adress) {
        if (adress != null && !adress.equals("")) {
            // Expects at least three comma-separated parts, or arr[i] throws
            // ArrayIndexOutOfBoundsException; for example "X,Y,Z,D" shows "XYZ" in tv and puts "D"
            // in the detail box.
            String[] arr = adress.split(",");
            String city = "";
            for (int i = 0; i <= 2; i++) {
                city += arr[i];
            }
            tv.setText(city);
            //下面处理myadress
            if (arr.length > 3) {
                setMyAdress();
                myadress.setText(arr[3]);
            } else {
                setMyAdress();
            }
        }
    }

    //设置详细地址输入框
    protected void setMyAdress() {
        //新建地址输入框，用于获取详细地址
        if (myadress == null) {
            // Built once and added through setGoneVisible; later calls reuse it and only clear its
            // text.
            myadress = new EditText(mContext);
            myadress.setHeight(res.getDimensionPixelSize(R.dimen.notes_form_edittext_height));
            myadress.setBackgroundDrawable(res.getDrawable(R.drawable.shape_all_radius_white_background));
            myadress.setHint("详细地址");
            myadress.setHintTextColor(res.getColor(R.color.text_hint_color));
            myadress.setSingleLine();
            setGoneVisible(myadress);
        } else {
            myadress.setText("");
        }
    }

    @Override
    public String getHintFirst() {
        return title;
    }

    @Override
    public String getViewInfo() {

        String str = null;
        // A null or whitespace-only detail box yields just the picker text.
        if (myadress == null || myadress.getText().toString().trim().equals("")) {
            str = tv.getText().toString();
        } else {
            str = tv.getText().toString() + myadress.getText().toString();
        }
        return str;
    }

    public void setPlaceholder(String title) {
        this.title = title;
        et.setHint(title);
    }
}
