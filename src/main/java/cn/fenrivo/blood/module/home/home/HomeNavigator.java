/*
 * Draws a row of plain Views as a page indicator for a MagicIndicator, one per page, each given
 * the unselected drawable at first. Its size, spacing, drawables and count are set through chained
 * setters, which must all be called before onAttachToMagicIndicator builds the row from them.
 * While the pager scrolls, onPageScrolled repaints each child so that only the one at the current
 * position shows the selected drawable. notifyDataSetChanged rebuilds the row from the current
 * settings.
 */
package cn.fenrivo.blood.module.home.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;

import com.welvavik.lib.utils.DeviceUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class HomeNavigator extends LinearLayout implements IPagerNavigator {

    /**
     * Width, height and left margin hold the results of DeviceUtils.dip2px, so their getters
     * return converted values rather than what was passed to the setters.
     */
    private int mIconWith;
    private int mIconHight;
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;
    /**
     * Number of indicator Views to create; it is not read from the pager.
     */
    private int mTotalCount;
    private int mMarginLeft;

    public HomeNavigator(Context context) {
        this(context, null);
    }

    public HomeNavigator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNavigator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent_00));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    public int getCircleCount() {
        return mTotalCount;
    }

    public HomeNavigator setCircleCount(int count) {
        mTotalCount = count;
        return this;
    }

    public int getmIconWith() {
        return mIconWith;
    }

    public HomeNavigator setmIconWith(int mIconWith) {
        this.mIconWith = DeviceUtils.dip2px(getContext(),mIconWith);
        return this;
    }

    public int getmIconHight() {
        return mIconHight;
    }

    public HomeNavigator setmIconHight(int mIconHight) {
        this.mIconHight = DeviceUtils.dip2px(getContext(),mIconHight);
        return this;
    }

    public Drawable getmSelectedDrawable() {
        return mSelectedDrawable;
    }

    public HomeNavigator setmSelectedDrawable(Drawable mSelectedDrawable) {
        this.mSelectedDrawable = mSelectedDrawable;
        return this;
    }

    public Drawable getmUnselectedDrawable() {
        return mUnselectedDrawable;
    }

    public HomeNavigator setmUnselectedDrawable(Drawable mUnselectedDrawable) {
        this.mUnselectedDrawable = mUnselectedDrawable;
        return this;
    }


    public int getmMarginLeft() {
        return mMarginLeft;
    }

    public HomeNavigator setmMarginLeft(int mMarginLeft) {
        this.mMarginLeft =  DeviceUtils.dip2px(getContext(),mMarginLeft);
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Before onAttachToMagicIndicator runs there are no children and nothing is painted. The
        // position reported while dragging is the page on the left of the viewport, so with three
        // Views and a drag from page 1 toward page 2, View 1 stays selected until the pager
        // reports position 2.
        int childCount = getChildCount();
        for (int con=0;con<childCount;con++){
            View childAt = getChildAt(con);
            if (con == position){
                childAt.setBackground(mSelectedDrawable);
            }else {
                childAt.setBackground(mUnselectedDrawable);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttachToMagicIndicator() {
        // With count 3 and a margin set as 4, the first View has no left margin and the next two
        // get the converted margin each, so only the gaps between Views are spaced.
        for(int i=0;i< mTotalCount;i++){
            View view = new View(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(mIconWith,mIconHight);
            view.setBackground(mUnselectedDrawable);
            if (i!=0) {
                params.setMargins(mMarginLeft, 0, 0, 0);
            }
            view.setLayoutParams(params);
            addView(view);
        }
    }

    @Override
    public void onDetachFromMagicIndicator() {
        removeAllViews();
    }

    @Override
    public void notifyDataSetChanged() {
        // Clears first, as onAttachToMagicIndicator only appends and would otherwise double the
        // row.
        removeAllViews();
        onAttachToMagicIndicator();
    }
}
