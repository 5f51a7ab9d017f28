package cn.fenrivo.blood.viewmodel;

import android.databinding.BaseObservable;
import android.text.TextUtils;

/**
 * Observable text for two-way bound inputs (see BindAdapter.bindEditText); never null.
 */
public class BindableString extends BaseObservable {
    private String value;

    public String get() {
        return value != null ? value : "";
    }

    public void set(String value) {
        if (!TextUtils.equals(this.value, value)) {
            this.value = value;
            notifyChange();
        }
    }
}
