/*
 * Builds an empty-state view's image, text and top margin in pixels from Android resource ids,
 * keeping the Resources so the margin can be changed later.
 */
package cn.fenrivo.blood.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.R;

public class EmptyViewModel {
    public Drawable image;
    public String firstText;
    public int imageMarginTop;

    private Resources res;
    public EmptyViewModel(Resources res,int imageId,int firstTextId){
        this.res = res;
        // A zero id skips the lookup, leaving image or firstText null.
        if(imageId!=0){
            this.image = res.getDrawable(imageId);
        }
        if(firstTextId!=0){
            this.firstText = res.getString(firstTextId);
        }
        imageMarginTop = res.getDimensionPixelSize(R.dimen.x80);
    }

    /**
     * Takes a dimension resource id, not a pixel value, and converts it through the stored
     * Resources.
     */
    public void setImageMarginTop(int imageMarginTopid) {
        this.imageMarginTop = res.getDimensionPixelSize(imageMarginTopid);
    }
}
