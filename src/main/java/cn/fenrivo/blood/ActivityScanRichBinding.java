/*
 * Binds the scan-rich layout to a ScanRichActivity and a HeaderBarViewModel. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits, writes the activity's result text into scanResult and hands the header
 * view model to the included header binding. The constructor maps the inflated view tree into the
 * bound fields, and the static inflate and bind methods are the entry points that create it. The
 * included header binding is invalidated, checked for pending work and executed along with this
 * one.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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

import cn.fenrivo.blood.activity.ScanRichActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityScanRichBinding extends ViewDataBinding {

    /**
     * Describes the one include at root slot 0: layout include_header, whose binding lands in slot
     * 2 of the mapped views array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps scan_contain, which has an id but no bound expression, to slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final IncludeHeaderBinding mboundView0;

    @NonNull
    private final LinearLayout mboundView01;

    @NonNull
    public final LinearLayout scanContain;

    @NonNull
    public final TextView scanResult;

    @Nullable
    private ScanRichActivity mActivity;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bits: 0x1 activity.obsResultText changed, 0x2 header view model, 0x4 activity, 0x8 full
     * invalidation. The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_contain, 3);
    }

    public ActivityScanRichBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for activity.obsResultText and 1 for the header
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The 4-slot result holds 0 the root LinearLayout, 1 the result TextView, 2 the header
        // include binding and 3 scanContain.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        // Registers the include as a child binding so it takes part in this binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.scanContain = (LinearLayout) bindings[3];
        this.scanResult = (TextView) bindings[1];
        this.scanResult.setTag(null);
        setRootTag(root);
        // Must come after mboundView0 is assigned, since invalidateAll also invalidates the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 falls inside both masks tested in executeBindings
                // (0xd and 0xa), so every bound value is recomputed.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 47 are the same property ids the setters pass to notifyPropertyChanged. Any other
        // id returns false, which tells the caller this layout has no such variable.
        if (3 == variableId) {
            setActivity((ScanRichActivity) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ScanRichActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xd, so a new activity recomputes the result text but does
            // not touch the header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ScanRichActivity getActivity() {
        return mActivity;
    }
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityObsResultText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityObsResultText(ObservableField<String> ActivityObsResultText, int fieldId) {
        // Only whole-object notifications mark the text dirty; ObservableField.set reports
        // BR._all, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityObsResultTextGet = null;
        ScanRichActivity activity = mActivity;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        ObservableField<String> activityObsResultText = null;

        // 0xd is 0x1|0x4|0x8. Example: after setActivity alone, dirtyFlags is 0x4; 0x4 & 0xd is 4,
        // so the text is recomputed, while 0x4 & 0xa is 0, so the header step is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (activity != null) {
                    // read activity.obsResultText
                    activityObsResultText = activity.obsResultText;
                }
                // Moves the slot-0 listener onto the current activity's field, so later set()
                // calls on it reach onFieldChange. With a null activity the field is null and
                // scanResult gets null text.
                updateRegistration(0, activityObsResultText);


                if (activityObsResultText != null) {
                    // read activity.obsResultText.get()
                    activityObsResultTextGet = activityObsResultText.get();
                }
        }
        // 0xa is 0x2|0x8: a new or changed view model, or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setHeaderBarViewModel((HeaderBarViewModel) headerBarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.scanResult, activityObsResultTextGet);
        }
        // Runs the include's pending bindings after it has received the view model.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static ActivityScanRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanRichBinding)DataBindingUtil.<ActivityScanRichBinding>inflate(inflater, R.layout.activity_scan_rich, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanRichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanRichBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and not attached.
        return bind(inflater.inflate(R.layout.activity_scan_rich, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityScanRichBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanRichBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view that carries this layout's root tag is accepted; any other view throws.
        if (!"layout/activity_scan_rich_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanRichBinding(bindingComponent, view);
    }
}
