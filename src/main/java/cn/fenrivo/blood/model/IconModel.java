/*
 * Pairs an icon Drawable with a label and, optionally, a channel; the no-argument constructor
 * leaves all three null.
 */
package cn.fenrivo.blood.model;

import android.graphics.drawable.Drawable;

import cn.fenrivo.blood_platform_widget.type.ChannelEnum;

/**
 * 通用model
 */
public class IconModel {
    public IconModel() {

    }

    public IconModel(Drawable iconId, String iconText) {
        this.iconId = iconId;
        this.iconText = iconText;
    }
    public IconModel(Drawable iconId, String iconText,ChannelEnum channelEnum) {
        this.iconId = iconId;
        this.iconText = iconText;
        this.channelEnum = channelEnum;

    }

    /**
     * Holds the Drawable itself, not a resource id.
     */
    public Drawable iconId;
    public String iconText;
    public ChannelEnum channelEnum;
}
