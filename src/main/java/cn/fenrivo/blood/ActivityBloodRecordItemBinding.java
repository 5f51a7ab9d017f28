/*
 * Binds the blood record detail layout: it exposes the avatar image, name rows and text views for
 * date, sample, blood type, Rh type and check result as fields. It also forwards a header view
 * model to an included header layout. With no observed fields, only the header setter and full
 * invalidation set dirty bits, and executeBindings reads them to decide whether to re-push the
 * model before flushing the include. Static inflate and bind helpers create instances from the
 * detail layout resource or from a view that has already been inflated.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvavik.lib.view.RoundImageView;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodRecordItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView bloodAllRecordItemAge;
    public final TextView bloodAllRecordItemBloodDate;
    public final TextView bloodAllRecordItemBloodType;
    public final TextView bloodAllRecordItemCheckResult;
    public final RoundImageView bloodAllRecordItemImage;
    public final LinearLayout bloodAllRecordItemLlName;
    public final TextView bloodAllRecordItemName;
    public final TextView bloodAllRecordItemRhType;
    public final TextView bloodAllRecordItemSample;
    public final TextView bloodAllRecordItemUsername;
    public final LinearLayout bloodNameLinearlayout;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 0x1 marks a new header model and 0x2 a full invalidation; the constructor's
     * invalidateAll turns the starting all-ones value into 0x2.
     */
    private long mDirtyFlags = -1L;
    private final IncludeHeaderBinding headerBinding;
    private final LinearLayout rootLayout;

    static {
        // A 13-slot array: root at 0, the included header binding at 1, and eleven views from
        // viewsWithIds at 2 through 12.
        includes = new IncludedLayouts(13);
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        // Slot order follows the layout: the name row container, image, username and age come
        // first, then the name row, name, date, sample, blood type, Rh type and check result.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blood_name_linearlayout, 2);
        viewsWithIds.put(R.id.blood_all_record_item_image, 3);
        viewsWithIds.put(R.id.blood_all_record_item_username, 4);
        viewsWithIds.put(R.id.blood_all_record_item_age, 5);
        viewsWithIds.put(R.id.blood_all_record_item_ll_name, 6);
        viewsWithIds.put(R.id.blood_all_record_item_name, 7);
        viewsWithIds.put(R.id.blood_all_record_item_blood_date, 8);
        viewsWithIds.put(R.id.blood_all_record_item_sample, 9);
        viewsWithIds.put(R.id.blood_all_record_item_blood_type, 10);
        viewsWithIds.put(R.id.blood_all_record_item_Rh_type, 11);
        viewsWithIds.put(R.id.blood_all_record_item_check_result, 12);
    }

    public ActivityBloodRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are reserved, so field changes never reach this binding and
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot, the image slot included, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.bloodAllRecordItemAge = ((TextView) bindings[5]);
        this.bloodAllRecordItemBloodDate = ((TextView) bindings[8]);
        this.bloodAllRecordItemBloodType = ((TextView) bindings[10]);
        this.bloodAllRecordItemCheckResult = ((TextView) bindings[12]);
        this.bloodAllRecordItemImage = ((RoundImageView) bindings[3]);
        this.bloodAllRecordItemLlName = ((LinearLayout) bindings[6]);
        this.bloodAllRecordItemName = ((TextView) bindings[7]);
        this.bloodAllRecordItemRhType = ((TextView) bindings[11]);
        this.bloodAllRecordItemSample = ((TextView) bindings[9]);
        this.bloodAllRecordItemUsername = ((TextView) bindings[4]);
        this.bloodNameLinearlayout = ((LinearLayout) bindings[2]);
        this.headerBinding = ((IncludeHeaderBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the layout tag on the root layout after the tree walk has consumed it.
        this.rootLayout.setTag(null);
        // Keeps this binding reachable from the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-invalidate bit; the included header is
            // invalidated next because its flags are kept apart from these.
            mDirtyFlags = 0x2L;
        }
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
        // True if either this binding or the include still has unbound changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // In this class the header model is accepted under id 47; any other id returns false and
        // leaves the variable unset here.
        case 47:
            // The cast throws ClassCastException if an object of another type arrives under this
            // id.
            setHeaderBarViewModel(((HeaderBarViewModel) variable));
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // The bit is set after the field is stored, and the rebind is only scheduled, so
            // repeated calls before it runs give one pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock that setters use keeps a bit set while bindings run
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: the flags are 0x2 after construction (0x2 & 0x3 = 2, so the model is pushed)
        // and 0x1 after the setter (also pushed); 0 skips the push.
        if ((dirtyFlags & 0x3L) != 0) {
            headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Flushes the include on every pass, even when no header bit was set.
        headerBinding.executePendingBindings();
    }
    public static ActivityBloodRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_bloodhistory_detail and returns the binding mapped to it;
     * the cast depends on that mapping.
     */
    public static ActivityBloodRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBloodRecordItemBinding)DataBindingUtil.<ActivityBloodRecordItemBinding>inflate(inflater, R.layout.activity_bloodhistory_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityBloodRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBloodRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, so no parent layout params apply, then
        // validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_bloodhistory_detail, null, false), bindingComponent);
    }
    public static ActivityBloodRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBloodRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the _0 root tag of the detail layout passes; a null tag or one from another layout
        // throws, and the message shows the tag it found.
        if (!"layout/activity_bloodhistory_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodRecordItemBinding(bindingComponent, view);
    }
}
