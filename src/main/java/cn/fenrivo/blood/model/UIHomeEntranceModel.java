/*
 * Describes one home-screen entry: an image resource id, a name, an action, and bindable
 * description, update text and inner-page-update flag.
 */
package cn.fenrivo.blood.model;

import android.annotation.SuppressLint;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;

import com.welvavik.lib.data.BasisItemData;

/**
 * Silences Android lint's ParcelCreator check, which otherwise asks for a CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class UIHomeEntranceModel extends BasisItemData {
    private int imageResId;
    @Bindable
    private String description;
    @Bindable
    private String updateContent;
    @Bindable
    private boolean innerPageUpdate = false;

    private String action;

    private String name;

    public UIHomeEntranceModel() {
        // Empty
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String _description) {
        this.description = _description;
        notifyPropertyChanged(BR.description);
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public void setImageResId(int _id) {
        this.imageResId = _id;
    }

    public boolean isInnerPageUpdate() {
        return this.innerPageUpdate;
    }

    public void setInnerPageUpdate(boolean innerPageUpdate) {
        this.innerPageUpdate = innerPageUpdate;
        notifyPropertyChanged(BR.innerPageUpdate);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        notifyPropertyChanged(BR.updateContent);
    }

}
