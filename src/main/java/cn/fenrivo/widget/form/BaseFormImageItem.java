/*
 * A form row with an icon, a required star and a body area that the subclass fills. The
 * constructor inflates the row layout into this view and looks up its parts. setImage adds
 * getBodyView() to the body and sets the icon. checkFormItem checks required rows through the
 * subclass's getViewInfo and switches the row background between a red-bordered and a plain
 * rounded shape. setGoneVisible reveals a hidden area holding extra views.
 */
package cn.fenrivo.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.utils.LogUtils;

public abstract class BaseFormImageItem extends LinearLayout {
    /**
     * False by default; while false, checkFormItem passes without looking at the value.
     */
    private boolean                       isRequired;
    private Context                       mContext;

    private LinearLayout baseView;
    private ImageView    form_image;
    private TextView     form_image_star;
    private LinearLayout ll_body;
    private LinearLayout ll_gone;
    private Resources    res;
    private View         view;

    public BaseFormImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.isRequired = false;

        this.mContext = context;
        this.res = getResources();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so the inflate result is this item itself and the lookups below
        // search the whole inflated layout.
        this.view = inflater.inflate(R.layout.control_form_image_item, this, true);
        this.baseView = ((LinearLayout) this.view.findViewById(R.id.form_image_ll));
        this.form_image = ((ImageView) this.view.findViewById(R.id.form_image));
        this.form_image_star = ((TextView) this.view.findViewById(R.id.form_image_star));
        this.ll_body = ((LinearLayout) this.view.findViewById(R.id.form_image_body));
        this.ll_gone = ((LinearLayout) this.view.findViewById(R.id.form_image_gone));
    }

    protected abstract View getBodyView();

    public abstract String getHintFirst();

    public void setImage(int drawable) {
        // Each call adds one more child to the body, so calling setImage more than once stacks
        // several body views.
        this.ll_body.addView(getBodyView());

        this.form_image.setImageDrawable(this.res.getDrawable(drawable));
    }

    public void setRequired(boolean required) {
        this.isRequired = required;

        if (required) this.form_image_star.setVisibility(View.VISIBLE);
        else {
            this.form_image_star.setVisibility(View.GONE);
        }
    }

    public boolean checkFormItem() {
        boolean flag = true;

        if (isRequired) {
            // An empty value after trimming, or the literal "[]", counts as missing. getViewInfo
            // can be called up to three times here, so it must return the same value each time.
            if ((getViewInfo().trim().equals("")) || (getViewInfo().equals("[]"))) {
                LogUtils.i(getViewInfo());
                setError();
                flag = false;
            } else {
                clearError();
            }
        }

        return flag;
    }

    abstract public String getViewInfo();

    protected void setError() {
        this.baseView.setBackgroundDrawable(this.res.getDrawable(R.drawable.shape_all_radius_white_background_red_border));
    }

    protected void clearError() {
        this.baseView.setBackgroundDrawable(this.res.getDrawable(R.drawable.shape_all_radius_white_background));
    }

    /**
     * The first call makes the area visible, and every call adds one more child to it.
     */
    protected void setGoneVisible(View view) {
        this.ll_gone.setVisibility(View.VISIBLE);
        this.ll_gone.addView(view);
    }

    public LinearLayout getBaseView() {
        return this.baseView;
    }

    public LinearLayout getBodyll() {
        return this.ll_body;
    }
}
