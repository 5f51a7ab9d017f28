/*
 * Builds a one-row navigation item from a layout that holds a left image, a title, a value text, a
 * right icon and a separator. Both constructors inflate the row and look up its children through
 * initView. The attribute constructor then applies the styleable values on top of the layout's
 * defaults. The setters change the title, value, left image and right icon afterwards.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * 操作导航控件
 */
public class OperationLineLayout extends LinearLayout {

    private TextView activityMyDataTitle;// 标题

    private TextView activityMyDataValue;// 内容补充

    private ImageView activityMyDataImage;// 左侧标题图片

    private ImageView activityMyDataRightIcon;// 右侧图标

    /**
     * Only inflates the row, so every child keeps the look given by the layout file.
     */
    public OperationLineLayout(Context context) {
        super(context);
        initView();
    }

    public OperationLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        // initView must run first because it fills the fields.
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.OperationLineLayout);
        try {
            String title = typeArray.getString(R.styleable.OperationLineLayout_operationTitle);
            if (title != null) {
                activityMyDataTitle.setText(title);
            }
            String value = typeArray.getString(R.styleable.OperationLineLayout_operationValue);
            if (value != null) {
                activityMyDataValue.setText(value);
            }

            // A missing image attribute reads as 0 and removes the image with GONE, so it takes no
            // space in the row.
            int resId = typeArray.getResourceId(R.styleable.OperationLineLayout_operationImage, 0);
            if (resId != 0) {
                activityMyDataImage.setImageResource(resId);
            } else {
                activityMyDataImage.setVisibility(GONE);
            }

            // The right icon is shown by default; hiding it uses INVISIBLE, so the icon keeps its
            // space in the row.
            boolean showRightIcon = typeArray.getBoolean(R.styleable.OperationLineLayout_operationShowRightIcon, true);
            activityMyDataRightIcon.setVisibility(showRightIcon ? VISIBLE : INVISIBLE);

            // The separator is hidden by default and uses GONE, so an absent separator takes no
            // height.
            boolean showSeparate = typeArray.getBoolean(R.styleable.OperationLineLayout_operationShowSeparate, false);
            findViewById(R.id.control_operation_separate).setVisibility(showSeparate ? VISIBLE : GONE);
        } finally {
            // Runs in finally, so the TypedArray is recycled even if reading an attribute throws.
            typeArray.recycle();
        }
    }

    /**
     * Must run before anything touches the four fields, since it is the only place they are
     * assigned.
     */
    private void initView() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.adapter_operation_line, this, true);
        activityMyDataTitle = (TextView) findViewById(R.id.control_operation_line_text);
        activityMyDataValue = (TextView) findViewById(R.id.control_operation_line_tips);
        activityMyDataImage = (ImageView) findViewById(R.id.control_operation_line_image);
        activityMyDataRightIcon = (ImageView) findViewById(R.id.control_operation_line_righticon);
    }

    public void setValue(String value) {
        activityMyDataValue.setText(value);
    }

    public void setText(String text) {
        activityMyDataTitle.setText(text);
    }

    public void hideRightIcon() {
        activityMyDataRightIcon.setVisibility(INVISIBLE);
    }

    public void setLeftImg(int imgID) {
        activityMyDataImage.setImageResource(imgID);
    }
}
