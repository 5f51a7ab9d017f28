/*
 * Extends a MagicIndicator title so the selected title and the others use separate text sizes,
 * applied after the base class's selection handling.
 */
package cn.fenrivo.blood.module.home.home;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomePageTitleView extends SimplePagerTitleView{
    /**
     * Both sizes start at 0 and should be set before the first selection callback; setTextSize
     * receives them unchanged, so they are in sp.
     */
    private float sizeSelected;
    private float sizeDeselected;
    public HomePageTitleView(Context context) {
        super(context);

    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(sizeSelected);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(sizeDeselected);
    }

    public float getSizeSelected() {
        return sizeSelected;
    }

    public void setSizeSelected(float sizeSelected) {
        this.sizeSelected = sizeSelected;
    }

    public float getSizeDeselected() {
        return sizeDeselected;
    }

    public void setSizeDeselected(float sizeDeselected) {
        this.sizeDeselected = sizeDeselected;
    }
}
