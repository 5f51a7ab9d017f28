/*
 * Holds the observable state of a page header bar for data binding: visibility flags, title text
 * or image, left and right button text and icons, colours and status-bar height. The constructor
 * fills the defaults: a white background and status bar, a back-arrow left icon, the status-bar
 * height from ConvertUtils, and a click listener whose left action goes back. Setters return this,
 * so a page can chain them after construction. Resource-id variants resolve their value through
 * res, getString or getDrawble and then reuse the plain setters.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.widget.utils.ConvertUtils;
import cn.fenrivo.widget.utils.StringUtils;

/**
 * ViewModel Header
 */
public class HeaderBarViewModel extends BaseViewModel {

    // 是否显示 header
    public ObservableBoolean isVisibleHeader = new ObservableBoolean(true);

    // Header 主标题
    public ObservableField<String> barTitle = new ObservableField<>("");

    // 中间的标题 图标
    public ObservableField<Drawable> titleImage = new ObservableField<>();

    public ObservableInt titleStyle = new ObservableInt(0);

    // 是否显示 左按钮
    public ObservableBoolean isShowLeft = new ObservableBoolean(true);

    // 左侧按钮图标
    public ObservableField<Drawable> leftImage = new ObservableField<>();

    // 左侧按钮文字 用代替返回箭头
    public ObservableField<String> leftText = new ObservableField<>();

    public ObservableField<Drawable> leftTextImage = new ObservableField<>();

    // 是否显示 右按钮
    public ObservableBoolean isShowRight = new ObservableBoolean(true);

    public ObservableBoolean obsRightPortaitDirection = new ObservableBoolean(false);

    /**
     * Read by the default rightClickListener and changed through setRightClickble.
     */
    public ObservableBoolean obsRightClickable = new ObservableBoolean(true);

    // 右侧按钮文字
    public ObservableField<String> rightText = new ObservableField<>();

    // 右侧按钮图标
    public ObservableField<Drawable> rightDrawable = new ObservableField<>();

    // 背景颜色
    public ObservableInt backColor = new ObservableInt();

    /**
     * Starts white, and only setTextColorResourceId changes it.
     */
    public ObservableInt textColor = new ObservableInt(Color.WHITE);

    // 状态栏底色 状态高度
    public ObservableInt statusBarColor = new ObservableInt();
    /**
     * Filled once in the constructor from ConvertUtils.getTop(gContext).
     */
    public ObservableInt statusBarHeight = new ObservableInt(0);

    /**
     * Starts as the constructor's default listener, and setOnClickListener replaces it whole.
     */
    public HeaderClickListener clickListener;
    /**
     * Stays null until setTitleClickListener is called.
     */
    public TitleClickListener titleClickListener;

    public HeaderBarViewModel(Context context) {
        super(context);

        // Both colours are resolved from R.color.white at construction; setBackColor and
        // setBackColorResourceId later override only backColor.
        backColor.set(res.getColor(R.color.white));

        statusBarColor.set(res.getColor(R.color.white));

        clickListener = new HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                // When the model was built with an Activity context, the back press goes to that
                // activity. Otherwise it goes to the activity AppManager reports as current, and
                // nothing happens when that is null.
                if (gContext instanceof Activity) {
                    ((Activity) gContext).onBackPressed();
                } else {
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (null != activity) {
                        activity.onBackPressed();
                    }
                }
            }

            @Override
            public void rightClickListener(View view) {
                if (!obsRightClickable.get()) {

                }

            }
        };
        // Gives the left button the back-arrow icon by default, so pages only call setLeftImg or
        // setLeftDisable to change it.
        leftImage.set(getDrawble(R.drawable.common_icon_fanhuih_normal));
        statusBarHeight.set(ConvertUtils.getTop(gContext));
    }

    /**
     * A title that StringUtils.isEmpty reports empty leaves barTitle unchanged. Any other title is
     * trimmed first, and one longer than 12 characters is shortened by
     * StringUtils.getChildString(value, 0, 10, true) with "..." added. A 12-character title is
     * kept whole, while a 15-character one is cut.
     */
    public HeaderBarViewModel setBarTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            String value = title.trim();
            if (value.length() > 12) {
                value = StringUtils.getChildString(value, 0, 10, true) + "...";
            }
            barTitle.set(value);
        }
        return this;
    }

    public HeaderBarViewModel setBarStyleTitle(String title) {
        return this;
    }

    /**
     * Goes through setBarTitle, so resource titles get the same trimming and length limit.
     */
    public HeaderBarViewModel setBarTitleResourceId(int _titlesid) {
        return setBarTitle(getString(_titlesid));
    }

    public HeaderBarViewModel setTitleImg(Drawable titleImg) {
        titleImage.set(titleImg);
        return this;
    }

    public HeaderBarViewModel setTitleImgResourceId(int titleImgResourceId) {
        // Loads the drawable with a null theme, as setRightDrawableId does for the right icon.
        return setTitleImg(ResourcesCompat.getDrawable(res, titleImgResourceId, null));
    }

    public HeaderBarViewModel setRightText(String _righttxt) {
        rightText.set(_righttxt);
        return this;
    }

    public HeaderBarViewModel setRightTextResourceId(int _righttextsid) {
        return setRightText(getString(_righttextsid));
    }

    public HeaderBarViewModel setRightDrawableId(int resId) {
        rightDrawable.set(ResourcesCompat.getDrawable(res, resId, null));
        return this;
    }

    /**
     * The names the older pages use for setting the right icon.
     */
    public HeaderBarViewModel setRightImg(Drawable drawable) {
        rightDrawable.set(drawable);
        return this;
    }

    /**
     * Another name for setRightDrawableId that leaves the same value in rightDrawable.
     */
    public HeaderBarViewModel setRightImgResourceId(int resId) {
        return setRightDrawableId(resId);
    }

    /**
     * The Boolean is unboxed when it is passed to set, so a null argument throws
     * NullPointerException.
     */
    public HeaderBarViewModel setRightClickble(Boolean clickble) {
        obsRightClickable.set(clickble);
        return this;
    }

    public HeaderBarViewModel setLeftText(String _lefttxt) {
        leftText.set(_lefttxt);
        return this;
    }

    public HeaderBarViewModel setLeftTextResourceId(int _lefttxt) {
        return setLeftText(getString(_lefttxt));
    }

    public HeaderBarViewModel setLeftImg(Drawable _leftimg) {
        leftImage.set(_leftimg);
        return this;
    }

    public HeaderBarViewModel setLeftTextImg(Drawable _leftTextImg) {
        leftTextImage.set(_leftTextImg);
        return this;
    }

    public HeaderBarViewModel setLeftImgResourceId(int _leftimgid) {
        return setLeftImg(getDrawble(_leftimgid));
    }

    /**
     * Only hides the left button; clickListener and leftImage keep their values.
     */
    public HeaderBarViewModel setLeftDisable() {
        isShowLeft.set(false);
        return this;
    }

    /**
     * Takes a colour resource id and resolves it, whereas setBackColor takes the colour value
     * itself.
     */
    public HeaderBarViewModel setBackColorResourceId(int _bgcolor) {
        backColor.set(res.getColor(_bgcolor));
        return this;
    }

    public HeaderBarViewModel setBackColor(int _bgcolor) {
        backColor.set(_bgcolor);
        return this;
    }

    public HeaderBarViewModel setTextColorResourceId(int textColorId) {
        textColor.set(res.getColor(textColorId));
        return this;
    }

    /**
     * 注册header控件的监听事件
     *
     * @param _clicklistener
     */
    public void setOnClickListener(HeaderClickListener _clicklistener) {
        // The default listener is dropped, so a replacement must do its own back navigation on the
        // left button if the page needs it.
        clickListener = _clicklistener;
    }

    public void setTitleClickListener(HeaderBarViewModel.TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface HeaderClickListener {
        void leftClickListener(View view);

        void rightClickListener(View view);
    }

    /**
     * The name the older pages use for HeaderClickListener.
     */
    public interface headerclickListener extends HeaderClickListener {
    }

    public interface TitleClickListener {
        void onTitleClick(View view);
    }

    /**
     * Returns the stored title, already trimmed or shortened by setBarTitle.
     */
    public String getTitle() {
        return barTitle.get();
    }
}
