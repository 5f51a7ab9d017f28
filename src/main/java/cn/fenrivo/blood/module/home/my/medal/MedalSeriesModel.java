/*
 * List data item pairing a series title with its medals. Both are plain fields, set and read
 * through the accessors with no checks.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.annotation.SuppressLint;

import com.welvavik.lib.data.BasisItemData;

import java.util.ArrayList;

/**
 * 勋章系列：一个标题和它下面的勋章
 */
@SuppressLint("ParcelCreator")
public class MedalSeriesModel extends BasisItemData {
    /**
     * 系列名称
     */
    private String title;
    /**
     * 系列下的勋章
     */
    private ArrayList<MedalModel> badgeModels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model; it
     * is null if never set.
     */
    public ArrayList<MedalModel> getBadgeModels() {
        return badgeModels;
    }

    public void setBadgeModels(ArrayList<MedalModel> badgeModels) {
        this.badgeModels = badgeModels;
    }
}
