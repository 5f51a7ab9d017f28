/*
 * Holds the display state of one item: a title, a description, an action string, three drawables
 * and two text colors, plus observable fields that a data-bound layout watches. Setting the light
 * image or the light color also writes that value into imageDrawable or textColor, so the bound
 * view changes at once. The default and gray setters only store their value. contentText is the
 * one property whose setter raises a change notification.
 */
package cn.fenrivo.blood.module.home.action;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

@SuppressLint("ParcelCreator")
public class UIModel extends BasisItemData {
    /**
     * Starts true, so a new item counts as open. setObsIsOpen swaps the whole instance, and a
     * binding that already holds the old instance keeps observing that one.
     */
    public ObservableBoolean obsIsOpen = new ObservableBoolean(true);
    /**
     * The drawable the view currently shows; among the setters, only setImageLight writes it.
     */
    public ObservableField<Drawable> imageDrawable = new ObservableField<>();
    public ObservableInt textColor = new ObservableInt();
    public String descrip;//描述
    public String action;//事件
    public Drawable imageLight;
    public Drawable imageDefault;
    public Drawable imageGray;
    public String text;//标题
    public int textLight;
    public int textGray;

    @Bindable
    public String contentText;

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        // BR.contentText is generated from the @Bindable field, and this notification makes bound
        // views call getContentText again.
        notifyPropertyChanged(BR.contentText);
    }

    public int getTextLight() {
        return textLight;
    }

    public void setTextLight(int textLight) {
        // The observable is written first so the shown color follows; setTextGray has no matching
        // step.
        textColor.set(textLight);
        this.textLight = textLight;
    }

    public int getTextGray() {
        return textGray;
    }

    public void setTextGray(int textGray) {
        this.textGray = textGray;
    }

    public Drawable getImageLight() {
        return imageLight;
    }

    public Drawable getImageDefault() {
        return imageDefault;
    }

    public void setImageDefault(Drawable imageDefault) {
        this.imageDefault = imageDefault;
    }

    public void setImageLight(Drawable imageLight) {
        // Pushes the light image into the observable the layout shows; setImageDefault and
        // setImageGray leave the view as it is.
        imageDrawable.set(imageLight);
        this.imageLight = imageLight;
    }

    public Drawable getImageGray() {
        return imageGray;
    }

    public void setImageGray(Drawable imageGray) {
        this.imageGray = imageGray;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ObservableBoolean getObsIsOpen() {
        return obsIsOpen;
    }

    public void setObsIsOpen(ObservableBoolean obsIsOpen) {
        this.obsIsOpen = obsIsOpen;
    }
}
