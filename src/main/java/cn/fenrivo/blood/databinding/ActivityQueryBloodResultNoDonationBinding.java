/*
 * Binds a layout whose root LinearLayout holds an included header, a TextView that shows a
 * sentence built around a city name, and a LinearLayout found by id. Two variables feed it: a city
 * String and a HeaderBarViewModel. Each setter sets its own dirty bit and asks for a rebind, and
 * the model is also watched for changes. executeBindings clears the bits under the lock and
 * updates only the parts whose bit, or the all-flag, is set, then runs the included header's
 * bindings. The static inflate and bind methods check the root tag before building an instance.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityQueryBloodResultNoDonationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout pageNoDonation;
    private long mDirtyFlags;
    @Nullable
    private String mCity;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;

    public ActivityQueryBloodResultNoDonationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot order differs from the other header screens here: 0 is the root, 1 the TextView, 2
        // the included header and 3 the LinearLayout mapped by id.
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The TextView carried a tag so mapBindings could place it; once it is mapped that tag is
        // cleared.
        this.mboundView1.setTag(null);
        this.pageNoDonation = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The all-flag is bit 4 here, because bits 1 and 2 belong to the model and the city.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids are accepted, one routed to setCity and one to setHeaderBarViewModel. Anything
        // else returns false without touching state.
        if (26 == variableId) {
            setCity((String) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setCity(@Nullable String City) {
        // The city is a plain String with no listener registered, so the text only changes when
        // this setter is called again.
        this.mCity = City;
        synchronized (this) {
            // Bit 2 marks the city as changed.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public String getCity() {
        return this.mCity;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 is the only observed slot, matching the 1 passed to the base constructor.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A change on field id 0 of the model sets bit 1 and asks for a rebind; other
                    // field ids are ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = null;
        String city = this.mCity;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 6 is the city bit 2 plus the all-flag 4. For example, after only a model change the
        // flags are 1, 1 & 6 is 0, and the text is neither rebuilt nor written.
        if ((dirtyFlags & 6) != 0) {
            // The displayed text is a fixed prefix, the city and a fixed suffix joined in that
            // order.
            StringBuilder append = new StringBuilder().append("您在").append(city);
            text = append.append("还未献血").toString();
        }
        // Mask 5 is the model bit 1 plus the all-flag 4. After setCity alone the flags are 2, and
        // 2 & 5 is 0, so the header is left as it is.
        if ((dirtyFlags & 5) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // The same mask as the block that built text, so only a freshly built string reaches the
        // TextView.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        // The header's bindings run last, after its model may have been replaced above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQueryBloodResultNoDonationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_query_blood_result_no_donation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then relies on bind for the layout tag check.
        return bind(inflater.inflate(R.layout.activity_query_blood_result_no_donation, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodResultNoDonationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // found.
        if ("layout/activity_query_blood_result_no_donation_0".equals(view.getTag())) {
            return new ActivityQueryBloodResultNoDonationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The header include sits inside slot 0 and takes slot 2, leaving slot 1 to the tagged
        // TextView.
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.page_no_donation, 3);
    }
}
