/*
 * Binds the city-choice layout to a BaiduViewModel, showing either the located city name or a
 * fixed fallback text in currentCity. The same success flag also switches which of mboundView3 and
 * mboundView4 is visible, and whether mboundView2 is clickable. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * clears them, and updates just the views whose inputs changed. The observed fields are
 * re-registered on every pass, so replacing the view model moves the listeners to the new fields.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.ChooseCityViewModel;
import cn.fenrivo.blood.viewmodel.base.BaiduViewModel;

public class ControlChooseCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 1 is the BaiduViewModel reference, 2 its location field, 4 its success flag, 8
     * the ChooseCityViewModel, and 16 a full refresh. Bits 32 and up are only ever set on
     * executeBindings' local copy. The initial -1 is replaced by 16 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView currentCity;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private BaiduViewModel mBaiduViewModel;

    @Nullable
    private ChooseCityViewModel mViewModel;

    public ControlChooseCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed slots, ids 0 to 3, which must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Finds the five bound views by their layout tags, at indices 0 to 4. Each tag is cleared
        // afterwards, and only the root keeps a tag, via setRootTag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.currentCity = (TextView) bindings[1];
        this.currentCity.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit. Both masks used in executeBindings (23
            // and 21) contain 16, so the next pass rewrites every view.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable was not consumed. A value
     * of the wrong type for id 16 or 115 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setBaiduViewModel((BaiduViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((ChooseCityViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBaiduViewModel(@Nullable BaiduViewModel BaiduViewModel) {
        // Watches the view model itself in slot 0, so its property changes reach
        // onChangeBaiduViewModel. Passing null drops that registration.
        this.updateRegistration(0, BaiduViewModel);
        this.mBaiduViewModel = BaiduViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public BaiduViewModel getBaiduViewModel() {
        return this.mBaiduViewModel;
    }

    public void setViewModel(@Nullable ChooseCityViewModel ChooseCityViewModel) {
        // Only stores the reference: it registers nothing, sets no dirty bit and requests no
        // rebind. executeBindings does not read this field.
        this.mViewModel = ChooseCityViewModel;
    }

    @Nullable
    public ChooseCityViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Maps the slot numbers used in updateRegistration to handlers. A true result tells the base
     * class that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaiduViewModel((BaiduViewModel) object, fieldId);
            case 1:
                return onChangeBaiduViewModelObsLocation((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBaiduViewModelObsIsLocationSuccess((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((ChooseCityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaiduViewModel(BaiduViewModel BaiduViewModel, int fieldId) {
        // Only fieldId 0, a change of any property, marks the view model dirty. Other ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBaiduViewModelObsLocation(ObservableField<String> ObsLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBaiduViewModelObsIsLocationSuccess(ObservableBoolean ObsIsLocationSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ChooseCityViewModel ChooseCityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock. Changes arriving while the views are
            // being set then mark bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewModelObsIsLocationSuccessViewVISIBLEViewVISIBLEGONE = 0;
        BaiduViewModel baiduViewModel = this.mBaiduViewModel;
        ObservableField<String> baiduViewModelObsLocation = null;
        boolean baiduViewModelObsIsLocationSuccessBooleanFalseBooleanTrue = false;
        String baiduViewModelObsLocationJavaLangStringDouble = null;
        String baiduViewModelObsLocationGet = null;
        int baiduViewModelObsIsLocationSuccessViewGONEViewVISIBLE = 0;
        boolean baiduViewModelObsIsLocationSuccessGet = false;
        ObservableBoolean baiduViewModelObsIsLocationSuccess = null;
        // 23 is 16|4|2|1: a full refresh, a view-model swap, a location change or a success-flag
        // change.
        if ((23L & dirtyFlags) != 0) {
            if (baiduViewModel != null) {
                baiduViewModelObsIsLocationSuccess = baiduViewModel.obsIsLocationSuccess;
            }

            // Re-points slot 2 at the current flag, dropping any listener on an old model's field.
            // With a null view model the flag reads false.
            updateRegistration(2, baiduViewModelObsIsLocationSuccess);
            if (baiduViewModelObsIsLocationSuccess != null) {
                baiduViewModelObsIsLocationSuccessGet = baiduViewModelObsIsLocationSuccess.get();
            }

            // 21 is 16|4|1 and leaves out the location bit 2. If only the location text changes
            // (flags = 2), the visibility and clickable updates are skipped.
            if ((21L & dirtyFlags) != 0) {
                if (baiduViewModelObsIsLocationSuccessGet) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }
            }

            // the location text is only read when locating succeeded
            if ((23L & dirtyFlags) != 0) {
                if (baiduViewModelObsIsLocationSuccessGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            if ((21L & dirtyFlags) != 0) {
                // Example: success true gives mboundView4 VISIBLE, mboundView3 GONE and
                // mboundView2 not clickable. Success false gives the reverse of each.
                viewModelObsIsLocationSuccessViewVISIBLEViewVISIBLEGONE = baiduViewModelObsIsLocationSuccessGet ? View.VISIBLE : View.GONE;
                baiduViewModelObsIsLocationSuccessBooleanFalseBooleanTrue = !baiduViewModelObsIsLocationSuccessGet;
                baiduViewModelObsIsLocationSuccessViewGONEViewVISIBLE = baiduViewModelObsIsLocationSuccessGet ? View.GONE : View.VISIBLE;
            }
        }

        // Reads and registers the location only on success. After a failure slot 1 keeps its last
        // registration, and location changes still reach currentCity through mask 23.
        if ((0x1000L & dirtyFlags) != 0) {
            if (baiduViewModel != null) {
                baiduViewModelObsLocation = baiduViewModel.obsLocation;
            }

            updateRegistration(1, baiduViewModelObsLocation);
            if (baiduViewModelObsLocation != null) {
                baiduViewModelObsLocationGet = baiduViewModelObsLocation.get();
            }
        }

        if ((23L & dirtyFlags) != 0) {
            // On failure the fallback text wins even if obsLocation holds a value. A null view
            // model also lands here, because the success flag then stays false.
            baiduViewModelObsLocationJavaLangStringDouble = baiduViewModelObsIsLocationSuccessGet ? baiduViewModelObsLocationGet : "无法定位";
        }

        if ((23L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.currentCity, baiduViewModelObsLocationJavaLangStringDouble);
        }

        if ((21L & dirtyFlags) != 0) {
            this.mboundView2.setClickable(baiduViewModelObsIsLocationSuccessBooleanFalseBooleanTrue);
            this.mboundView3.setVisibility(baiduViewModelObsIsLocationSuccessViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelObsIsLocationSuccessViewVISIBLEViewVISIBLEGONE);
        }

    }

    @NonNull
    public static ControlChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ControlChooseCityBinding) DataBindingUtil.inflate(inflater, R.layout.control_choose_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ControlChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.control_choose_city, null, false), bindingComponent);
    }

    @NonNull
    public static ControlChooseCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ControlChooseCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses views whose root tag does not name this layout, for example a view inflated from
        // another layout, by throwing RuntimeException.
        if (!"layout/control_choose_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ControlChooseCityBinding(bindingComponent, view);
        }
    }

    static {
        // No included layouts or id-only views, so every bound view comes from the binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
