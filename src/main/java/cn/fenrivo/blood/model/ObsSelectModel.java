/*
 * Wraps any model with an observable selection flag. Equality and hash come from the wrapped model
 * alone, so the selection state never affects comparisons or lookups in sets and maps.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.model.base.BaseModel;

public class ObsSelectModel<T> extends BaseModel {
    public transient ObservableBoolean obsIsSelect = new ObservableBoolean(false);


    public T innerModel;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObsSelectModel<T> that = (ObsSelectModel<T>) o;

        return innerModel.equals(that.innerModel);

    }

    @Override
    public int hashCode() {
        return innerModel.hashCode();
    }
}
