/*
 * Binds a layout whose root LinearLayout holds an included header, a MagicIndicator and a
 * ViewPager. It exposes the indicator and pager as public fields and passes one HeaderBarViewModel
 * into the header. Setting the model, or a change reported by it, sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the lock, hands the model to the
 * included header binding, then runs that binding's own bindings. Instances come from the static
 * inflate and bind methods, which check the root view's layout tag before calling the constructor.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityQueryBloodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MagicIndicator queryBloodIndicator;
    @NonNull
    public final ViewPager queryBloodVp;
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityQueryBloodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, the one setHeaderBarViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree and fills four slots: 0 is the root, 1 is the included
        // header described by sIncludes, and 2 and 3 are the views sViewsWithIds lists by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's marker tag has served its purpose once mapping is done, so it is cleared;
        // setRootTag then ties this binding to the root view.
        this.mboundView01.setTag(null);
        this.queryBloodIndicator = (MagicIndicator) bindings[2];
        this.queryBloodVp = (ViewPager) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings hands the header model to the
        // header, even while it is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the all-flag, and assigning it replaces earlier bits, so the constructor's
            // -1 becomes 2. executeBindings masks with 3, which catches either this flag or the
            // model bit 1.
            this.mDirtyFlags = 2;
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
        // Pending work in the included header also counts, because executeBindings runs it as part
        // of this binding's pass.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the id this class also passes to notifyPropertyChanged for the header model is
        // accepted. Any other id returns false and changes nothing.
        if (47 != variableId) {
            return false;
        }
        setHeaderBarViewModel((HeaderBarViewModel) variable);
        return true;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the listener in slot 0 from the old model to the new one, so onFieldChange only
        // hears the current model.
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

    /**
     * Field id 0 sets the model bit and returns true, which tells the base class a rebind is
     * needed. Any other field id returns false.
     */
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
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
            // Taking and zeroing the flags in one locked step means a change that arrives mid-bind
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's bindings in this same pass, so its views reflect the model just handed
        // to it.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityQueryBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQueryBloodBinding) DataBindingUtil.inflate(inflater, R.layout.activity_query_blood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the layout tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_query_blood, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view gets a
        // RuntimeException naming the tag it had.
        if ("layout/activity_query_blood_0".equals(view.getTag())) {
            return new ActivityQueryBloodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The include_header layout sits inside the view in slot 0 and takes slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.query_blood_indicator, 2);
        sViewsWithIds.put(R.id.query_blood_vp, 3);
    }
}
