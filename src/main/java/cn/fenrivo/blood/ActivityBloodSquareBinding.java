/*
 * Binds the activity_blood_square layout's views to public fields and passes a HeaderBarViewModel
 * on to the included header binding. The static tables tell mapBindings which slot each id'd view
 * and the include go into, and the constructor casts those slots into fields and asks for a full
 * rebind. Setting the view model observes it, sets dirty bit 1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and hands the model to the
 * header only when bit 1 or 2 is set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodSquareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slot 0 is the root LinearLayout, slot 1 the included header, and slots
        // 2 to 9 the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include_header layout sits inside slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"include_header"},
                new int[] {1},
                new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_stickynavlayout_topview, 2);
        sViewsWithIds.put(R.id.bloodsquarDonorsumControl, 3);
        sViewsWithIds.put(R.id.framelayout_viewpager, 4);
        sViewsWithIds.put(R.id.id_haed_vpager, 5);
        sViewsWithIds.put(R.id.FragmentViewpagerLayout, 6);
        sViewsWithIds.put(R.id.id_bloodsquar_point_group, 7);
        sViewsWithIds.put(R.id.id_stickynavlayout_indicator, 8);
        sViewsWithIds.put(R.id.id_stickynavlayout_viewpager, 9);
    }
    // views
    @NonNull
    public final LinearLayout FragmentViewpagerLayout;
    @NonNull
    public final LinearLayout bloodsquarDonorsumControl;
    @NonNull
    public final FrameLayout framelayoutViewpager;
    @NonNull
    public final LinearLayout idBloodsquarPointGroup;
    @NonNull
    public final ViewPager idHaedVpager;
    @NonNull
    public final TabLayout idStickynavlayoutIndicator;
    @NonNull
    public final RelativeLayout idStickynavlayoutTopview;
    @NonNull
    public final ViewPager idStickynavlayoutViewpager;
    @Nullable
    private final IncludeHeaderBinding includeHeader;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private HeaderBarViewModel headerBarViewModel;

    public ActivityBloodSquareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed objects, and object 0 is the header view model
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.FragmentViewpagerLayout = (LinearLayout) bindings[6];
        this.bloodsquarDonorsumControl = (LinearLayout) bindings[3];
        this.framelayoutViewpager = (FrameLayout) bindings[4];
        this.idBloodsquarPointGroup = (LinearLayout) bindings[7];
        this.idHaedVpager = (ViewPager) bindings[5];
        this.idStickynavlayoutIndicator = (TabLayout) bindings[8];
        this.idStickynavlayoutTopview = (RelativeLayout) bindings[2];
        this.idStickynavlayoutViewpager = (ViewPager) bindings[9];
        this.includeHeader = (IncludeHeaderBinding) bindings[1];
        // Registers the header as a child binding so it belongs to this binding.
        setContainedBinding(this.includeHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets every flag dirty so the first binding pass pushes the starting model into the
        // header, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means "everything". executeBindings tests the mask 0x3, so either this bit
                // or the model bit 1 triggers the header update.
                mDirtyFlags = 2L;
        }
        // The header is invalidated too, so a full rebind here also rebinds it fully.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included header also counts as pending here.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 47 is the same id notified in setHeaderBarViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Observed slot 0 now tracks the new model and drops the old one, so the new model's
        // notifications arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, HeaderBarViewModel);
        this.headerBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        // This only schedules a binding pass. The header does not see the model until
        // executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return headerBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only whole-object notifications mark the model dirty. A change to a single property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags under the lock means any change during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.headerBarViewModel;
        // Example: after setHeaderBarViewModel the flags are 1, and 1 & 3 = 1 updates the header.
        // After invalidateAll they are 2, and 2 & 3 = 2 also updates it. With flags 0 the update
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header's own bindings run on every pass, whether or not the model changed here.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBloodSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBloodSquareBinding)DataBindingUtil.<ActivityBloodSquareBinding>inflate(inflater, R.layout.activity_blood_square, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_blood_square, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBloodSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodSquareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view throws rather
        // than have its slots cast to the wrong types.
        if (!"layout/activity_blood_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodSquareBinding(bindingComponent, view);
    }

}
