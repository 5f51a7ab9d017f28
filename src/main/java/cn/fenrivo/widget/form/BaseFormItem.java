/*
 * Base for form rows built from a title, an optional right-hand text, a description, a required
 * marker and a body container. The constructor inflates the row layout into this view and looks up
 * those parts. setContainer adds the subclass's getView() result to the body. checkFormItem tests
 * the subclass's getViewInfo when the row is required. Errors switch the body container's
 * background between a red-bordered and a plain rounded shape.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public abstract class BaseFormItem extends LinearLayout {

    /**
     * False by default; checkFormItem accepts any value until setRequired(true) is called.
     */
    private boolean isRequired = false;

    private Context mContext;

    private View         baseView;
    private LinearLayout llContainer;
    private TextView     tvTitle;
    private TextView     tvDescription;
    private TextView     tvRightText;
    private TextView     control_form_sign;
    private Resources    res;
    public  int          position;

    public BaseFormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        res=mContext.getResources();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so baseView refers to this item itself, not to the layout's root.
        baseView = inflater.inflate(R.layout.control_form_item, this, true);

        tvTitle = (TextView) findViewById(R.id.control_form_item_header);
        tvRightText = (TextView) findViewById(R.id.control_form_item_right);
        tvDescription = (TextView) findViewById(R.id.control_form_item_message);
        llContainer = (LinearLayout) findViewById(R.id.control_form_item_body);
        control_form_sign = (TextView) findViewById(R.id.control_form_item_sign);

    }

    protected abstract View getView();

    public void setcontent(String content){

    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // trim() is called on the argument, so a null title throws.
        this.tvTitle.setText(title.trim());
    }


    /**
     * 右边文字
     */
    public void setRightText(String rightText) {
        if (rightText != null) {
            tvRightText.setVisibility(VISIBLE);
            // Parsed as HTML, so tags in the string become styling. An empty string still shows
            // the view, while null hides it.
            tvRightText.setText(Html.fromHtml(rightText));
        } else {
            tvRightText.setVisibility(GONE);
        }
    }
    public TextView getRightTextView(){
        return this.tvRightText;
    }

    /**
     * 下面的描述
     */
    public void setDescription(String description) {
        // Null or empty hides the description; otherwise the text is trimmed before HTML parsing.
        if (description != null && description.length() > 0) {
            this.tvDescription.setVisibility(VISIBLE);
            this.tvDescription.setText(Html.fromHtml(description.trim()));
        } else {
            tvDescription.setVisibility(GONE);
        }
    }

    public TextView getDescription(){
        return this.tvDescription;
    }
    /**
     * 获取标题
     */
    public String getTitle() {
        return this.tvTitle.getText().toString();
    }

    /**
     * 获取描述信息值
     */
    public String getDescriptionValue() {
        // Returns the rendered text, so HTML tags given to setDescription do not appear in it.
        return this.tvDescription.getText().toString();
    }

    public abstract String getViewInfo();


    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
        if (this.isRequired) {
            control_form_sign.setVisibility(VISIBLE);
        } else {
            control_form_sign.setVisibility(GONE);
        }
    }

    public boolean isRequired() {
        return this.isRequired;
    }


    public boolean checkFormItem() {
        boolean result = true;
        if (this.isRequired()) {
            // The value is not trimmed here, so whitespace-only input passes; the literal "[]"
            // counts as empty.
            if (getViewInfo().equals("") || getViewInfo().equals("[]")) {
                setError();
                result = false;
            } else {
                clearError();
            }
        }
        return result;
    }

    /**
     * 设置出错时边框颜色
     */
    public void setError() {
        // Only the body container gets the red border; the title and markers are unchanged.
        llContainer.setBackgroundDrawable(res.getDrawable(R.drawable.shape_all_radius_white_background_red_border));

    }

    /**
     * 恢复正常边框颜色
     */
    public void clearError() {
        llContainer.setBackgroundDrawable(res.getDrawable(R.drawable.shape_all_radius_white_background));
    }


    // 获取控件
    public View getBaseView() {
        return baseView;
    }

    public void setContainer() {
        // Each call adds another getView() result to the body; for AbstractFormItemVerify this is
        // the step that creates its input and button.
        llContainer.addView(getView());
    }

    public LinearLayout getViewBody() {
        return llContainer;
    }
}
