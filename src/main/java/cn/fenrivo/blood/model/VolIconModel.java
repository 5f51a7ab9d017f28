/*
 * Pairs a Drawable with its caption text for one icon entry; iconId holds the Drawable itself, not
 * a resource id.
 */
package cn.fenrivo.blood.model;

import android.graphics.drawable.Drawable;

public class VolIconModel {
    public Drawable iconId;
    public String iconText;

    /**
     * The no-arg constructor leaves both fields null until they are assigned.
     */
    public VolIconModel() {

    }
    public VolIconModel(Drawable iconId, String iconText) {
        this.iconId = iconId;
        this.iconText = iconText;
    }
}
