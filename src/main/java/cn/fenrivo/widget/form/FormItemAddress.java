/*
 * Form row that shows an address in a TextView. The address is filled by setText or setcontent, or
 * by any result delivered to the hosting activity through OnResultActivity's callback, which reads
 * the "str" extra. getViewInfo returns the stored address field rather than the view's text, so
 * the grey placeholder from initTextView never becomes the value.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.OnResultActivity;

public class FormItemAddress extends BaseFormItem{

    protected View view_textview;
    protected TextView tv;
    protected LayoutInflater inflater;
    protected Context mContext;

    /**
     * Starts empty, so getViewInfo returns "" before any address is set.
     */
    protected String address = "";

    public FormItemAddress(Context context,AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    @Override
    protected View getView() {
        view_textview = inflater.inflate(R.layout.control_form_address, null);
        tv = (TextView)view_textview.findViewById(R.id.control_form_textview);
        ((OnResultActivity)mContext).setActivityResult(new OnResultActivity.IActivityResult() {
            @Override
            public void OnActivityResult(int requestCode, int resultCode, Intent data) {
                if (data != null && data.getExtras() != null){
                    Bundle bundle = data.getExtras();

                    // getString yields null when the bundle has no "str" key, and that null then
                    // becomes both the stored value and the shown text.
                    address = bundle.getString("str");
                    tv.setText(address);

                }
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return view_textview;
    }

    //设置文本框的内容
     public void setText(String str){
          address = str;
          tv.setText(address);
      }

    @Override
    public String getViewInfo() {
        return address;
    }

    public void initTextView(String text) {
        if (text != null && text != "") {
            // Wrapping the text in an HTML font tag makes the placeholder render in light grey.
            String str = "<font color='#d2d2d2'>" + text + "</font>";
            tv.setText(Html.fromHtml(str));
        }
    }

    @Override
    public void setcontent(String str) {
        address = str;
        tv.setText(address);

    }


}
