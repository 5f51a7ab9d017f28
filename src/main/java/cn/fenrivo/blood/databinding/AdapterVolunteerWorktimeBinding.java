/*
 * Shows one sign-in record in a row of three TextViews: the service point name, a start-to-end
 * time range and an hours string built from a string resource. Setters record dirty bits in
 * mDirtyFlags and request a rebind, and executeBindings clears the bits under the lock and
 * redraws. All three texts are governed by one mask, 0x5 (the item bit plus the full-refresh bit),
 * so they are always recomputed together from the same item.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;

/**
 * One volunteer sign-in: the service point, the sign-in and leave times and the hours worked.
 */
public class AdapterVolunteerWorktimeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.VolWorktimeModel mItem;
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterVolunteerWorktimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the LinearLayout root at slot 0 and the three texts at slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every text update, because the only mask tested, 0x5,
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; id 56 needs a non-null Integer, because the value is unboxed.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.VolWorktimeModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.VolWorktimeModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Apart from a full refresh, this is the only bit that leads to new texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.VolWorktimeModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * The item is not observed, because the super call reserves no slots; edits to fields of an
     * item already set appear only after setItem or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set during the pass trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPointName = null;
        java.lang.String itemTimeText = null;
        java.lang.String itemHoursText = null;
        // The item is read once into a local, so all three texts in a pass come from the same
        // object.
        cn.fenrivo.blood.model.VolWorktimeModel item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item all three texts stay null and the row is blanked. Otherwise each
            // time is multiplied by 1000 to get milliseconds: a signTime of 3600 becomes 3600000,
            // and a null time unboxes to 0, so the 0 ms instant is formatted.
            if (item != null) {
                // A missing service point blanks only the name; the times and hours are still
                // filled in.
                if (item.volunteerServicePoint != null) {
                    // read item.volunteerServicePoint.pointName
                    itemPointName = item.volunteerServicePoint.pointName;
                }
                // times are seconds since 1970
                itemTimeText = cn.fenrivo.blood.common.DateTimeUtils.getDateTime(safeUnbox(item.signTime) * 1000L) + " - "
                        + cn.fenrivo.blood.common.DateTimeUtils.getDateTime(safeUnbox(item.leaveTime) * 1000L);
                // safeUnbox turns a null sum into its primitive zero, so missing hours are
                // formatted as zero rather than throwing; the number fills the placeholder in the
                // string resource.
                itemHoursText = this.mboundView3.getResources().getString(R.string.core_bind_hours, safeUnbox(item.workingHoursSum));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three setText calls sit under the same mask, so the row never shows texts from
            // two different items.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemHoursText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, attaching to root only
        // when asked.
        return DataBindingUtil.<AdapterVolunteerWorktimeBinding>inflate(inflater, R.layout.adapter_volunteer_worktime, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied.
        return bind(inflater.inflate(R.layout.adapter_volunteer_worktime, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterVolunteerWorktimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerWorktimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marker tag must be present; the constructor clears it, so a view can pass
        // this check only once.
        if (!"layout/adapter_volunteer_worktime_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterVolunteerWorktimeBinding(bindingComponent, view);
    }
}
