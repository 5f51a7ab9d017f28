/*
 * Observable state bound into the popup layout: title, content, content padding, gravity, and an
 * optional button with its text.
 */
package cn.fenrivo.blood.module.common;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.text.Html;

import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

/**
 * Title: 普通的popup窗口
 */
public class CommonPopupWindowViewModel extends BaseViewModel {

    public ObservableField<String> mTileString = new ObservableField<>();// 标题
    public ObservableField<String> mContentString = new ObservableField<>();// 消息
    public ObservableFloat mPaddingLeft = new ObservableFloat(); //内容边距
    public ObservableFloat mPaddingRight = new ObservableFloat(); //内容边距
    public ObservableFloat mPaddingTop = new ObservableFloat(); //内容边距
    public ObservableFloat mPaddingBottom = new ObservableFloat(); //内容边距
    public ObservableInt mGravity = new ObservableInt(); //内容对齐方式
    /**
     * The button stays hidden and its text empty until a caller sets them.
     */
    public ObservableBoolean mIsShowBtn = new ObservableBoolean(false); //是否显示按钮
    public ObservableField<String> mBtnString = new ObservableField<>(""); //按钮文字

    public CommonPopupWindowViewModel(Context context) {
        super(context);
    }

    public void setmContentHtmlString(String mContentHtmlString) {
        // Parses the HTML and keeps only its text, so tags and styling are removed before the
        // content reaches mContentString.
        mContentString.set(Html.fromHtml(mContentHtmlString, Html.FROM_HTML_MODE_LEGACY).toString()); //内容
    }
}
