/*
 * One filter option, a name and an int code, with a selection flag that can be duplicated through
 * clone.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A station facility the list can be filtered by, and whether it is chosen.
 */
public class BloodStationFilterModel extends BaseModel implements Cloneable {
    private String name;
    private int code;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Only selected raises a change event, so views bound to name or code do not refresh if
        // those change after binding.
        notifyPropertyChanged(BR.selected);
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow field copy; the class implements Cloneable, so the catch
            // branch turns an impossible checked exception into an error.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
