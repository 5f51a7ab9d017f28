/*
 * Links red-dot badges into a tree whose visibility flows upward: a dot turns visible when any
 * child shows, and hides only once every child is hidden. setParent makes the link by adding the
 * child to the parent's list and registering a callback on the child's isShow. A parent that has
 * its own parent carries the same callback, so one child's change can climb several levels.
 * showContent is a separate bindable text value.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 红点小圆点类
 * <p>
 * description : 使用观察者模式将子红点的显示状态同步到父红点
 */
public class RedDotModel extends BaseModel {

    public RedDotModel() {
        // Empty
    }

    // *****************************************************
    // Field
    // *****************************************************

    private List<RedDotModel> childList;
    /**
     * Set only through setParent, which rejects null.
     */
    private RedDotModel parent;

    @Bindable
    private String showContent;
    /**
     * Watched by the callback that setParent registers; starts hidden.
     */
    public ObservableBoolean isShow = new ObservableBoolean(false);

    // *****************************************************
    // Getter/Setter
    // *****************************************************

    public List<RedDotModel> getChildList() {
        return this.childList;
    }

    public void setChildList(List<RedDotModel> _childList) {
        this.childList = _childList;
    }

    public RedDotModel getParent() {
        return parent;
    }

    /**
     * Each call appends this dot to the parent's child list and adds one more callback to isShow.
     */
    public void setParent(RedDotModel _parent) {
        if (_parent == null)
            throw new NullPointerException("parent must be not null");
        this.parent = _parent;
        this.parent.putChild(this);
        // The callback sits on this dot's own flag, so later changes to it update the parent.
        this.isShow.addOnPropertyChangedCallback(showChangedCallback);
    }

    public String getShowContent() {
        return this.showContent;
    }

    public void setShowContent(String _strContent) {
        this.showContent = _strContent;
        // Tells data binding that showContent changed; without it, bound views keep the old text.
        notifyPropertyChanged(BR.showContent);
    }

    public boolean hasParent() {
        return this.parent != null;
    }

    public boolean hasChild() {
        return ObjectUtils.notEmpty(this.childList);
    }

    public void putChild(RedDotModel child) {
        if (this.childList == null)
            this.childList = new ArrayList<>();
        this.childList.add(child);
    }

    // *****************************************************
    // call back
    // *****************************************************

    private Observable.OnPropertyChangedCallback showChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {


            // A dot without a parent has nowhere to report, so nothing happens.
            if (RedDotModel.this.hasParent()) {
                boolean currentIsShow = ((ObservableBoolean) observable).get();

                // Showing is immediate: one visible child is enough to show the parent.
                if (currentIsShow) {
                    // show
                    RedDotModel.this.parent.isShow.set(true);
                } else {
                    // gone
                    if (!RedDotModel.this.parent.hasChild())
                        return;
                    // Hiding checks every sibling, this dot included; e.g. with child A shown and
                    // child B hidden, B hiding leaves the parent shown, and A hiding afterwards
                    // hides it.
                    boolean childsGone = true;
                    for (RedDotModel child : RedDotModel.this.parent.getChildList()) {
                        if (child.isShow.get()) {
                            childsGone = false;
                            break;
                        }
                    }
                    if (childsGone)
                        RedDotModel.this.parent.isShow.set(false);
                }
            }
        }
    };
}
