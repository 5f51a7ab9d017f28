/*
 * Binds the blood-check result query layout: it maps the layout's views and an included header
 * layout into fields, then keeps the header's view model in step with the included binding.
 * Setters and observer callbacks only record dirty bits under a lock and ask for a rebind. The
 * later executeBindings pass reads and clears those bits, then pushes the header model into the
 * included binding. The static inflate and bind helpers build instances from the layout resource
 * or from a view that has already been inflated.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.BloodViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodCheckBinding extends ViewDataBinding {
    /**
     * Describes one include: root slot 0 holds the include_header layout, whose binding goes into
     * slot 1 of a 6-slot array.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps view ids to binding slots 2 through 5, so mapBindings can put each tagged view at a
     * fixed index.
     */
    private static final SparseIntArray viewsWithIds;
    public final Button bloodCheckResultQueryCommit;
    public final LinearLayout bloodCheckResultQueryForm;
    public final LinearLayout bloodCheckResultQueryGone;
    public final TextView bloodCheckResultQueryMessage;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 0x1 marks a blood view model change, 0x2 a new header model and 0x4 a full invalidation;
     * the starting value of all ones is replaced by 0x4 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final IncludeHeaderBinding headerBinding;
    private final LinearLayout rootLayout;

    static {
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blood_check_result_query_form, 2);
        viewsWithIds.put(R.id.blood_check_result_query_message, 3);
        viewsWithIds.put(R.id.blood_check_result_query_commit, 4);
        viewsWithIds.put(R.id.blood_check_result_query_gone, 5);
    }

    public ActivityBloodCheckBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable local field, slot 0, which is the only slot
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // One walk of the view tree fills the array: slot 0 is the root, slot 1 the included
        // binding, and 2 to 5 follow viewsWithIds; each cast below must match the view type in the
        // layout or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.bloodCheckResultQueryCommit = ((Button) bindings[4]);
        this.bloodCheckResultQueryForm = ((LinearLayout) bindings[2]);
        this.bloodCheckResultQueryGone = ((LinearLayout) bindings[5]);
        this.bloodCheckResultQueryMessage = ((TextView) bindings[3]);
        this.headerBinding = ((IncludeHeaderBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any partial bits are replaced by the full-invalidate
            // bit, which the 0x6 mask in executeBindings still covers.
            mDirtyFlags = 0x4L;
        }
        // The included header keeps its own dirty state, so it must be invalidated on its own.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts too, so callers do not skip a needed flush.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        case 22:
            // the blood view model is accepted but not bound
            break;
        case 38:
            // Passing another type under this id throws ClassCastException.
            setHeaderBarViewModel(((HeaderBarViewModel) variable));
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setBloodViewModel(BloodViewModel BloodViewModel) {
    }

    public BloodViewModel getBloodViewModel() {
        return null;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Schedules a rebind instead of binding at once, so several setter calls made before it
        // runs collapse into one pass.
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeBloodViewMod((BloodViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBloodViewMod(BloodViewModel object, int fieldId) {
        switch (fieldId) {
        // Only whole-object notifications mark this binding dirty; a property-specific field id
        // returns false and triggers no rebind.
        case BR._all:
            {
                synchronized (this) {
                    // Bit 0x1 is outside the 0x6 mask, so on its own it does not re-push the
                    // header model.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one lock means a bit set while bindings run is kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // After construction the flags are 0x4, and 0x4 & 0x6 = 4, so the model (still null) is
        // pushed; after a setHeaderBarViewModel call 0x2 passes; a lone 0x1 gives 0 and skips.
        if ((dirtyFlags & 0x6L) != 0) {
            headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs every pass so the include's own pending changes flush along with this binding's.
        headerBinding.executePendingBindings();
    }
    public static ActivityBloodCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding class it maps to that layout; the
     * cast depends on that mapping.
     */
    public static ActivityBloodCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBloodCheckBinding)DataBindingUtil.<ActivityBloodCheckBinding>inflate(inflater, R.layout.activity_blood_check_result_query, root, attachToRoot, bindingComponent);
    }
    public static ActivityBloodCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, then binds the result, so no parent layout
     * params are applied.
     */
    public static ActivityBloodCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_blood_check_result_query, null, false), bindingComponent);
    }
    public static ActivityBloodCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBloodCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root tag of this layout's _0 variant; a null or different tag throws,
        // and the message shows the tag it found.
        if (!"layout/activity_blood_check_result_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodCheckBinding(bindingComponent, view);
    }
}
