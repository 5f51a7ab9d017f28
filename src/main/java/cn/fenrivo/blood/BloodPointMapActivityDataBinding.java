/*
 * Binds the blood-station map screen. Setters for the header model and the isShowInfo flag record
 * dirty bits under the lock and request a rebind. executeBindings later clears the bits and
 * updates only the affected views. The header model is observed through slot 0 and passed down to
 * the included header binding, whose invalidation, pending state and execution are folded into
 * this one's. The map, baidumapLocation and the pager are only exposed as fields; no binding
 * writes to them.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.baidu.mapapi.map.MapView;

/**
 * Generated data binding for blood_point_map_activity_layout: a header over the map, with the
 * station card pager shown while isShowInfo is true. Dirty bits: 1 HeaderBarViewModel,
 * 2 isShowInfo, 4 full rebind.
 */
public class BloodPointMapActivityDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 the station info card, 2 the included header, and 3 to 5 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baidumap_view, 3);
        sViewsWithIds.put(R.id.baidumap_location, 4);
        sViewsWithIds.put(R.id.view_pager_indicator, 5);
    }

    @NonNull
    public final RelativeLayout baidumapBloodStationInfo;
    @NonNull
    public final LinearLayout baidumapLocation;
    @NonNull
    public final MapView baidumapView;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewPagerIndicator;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private Boolean mIsShowInfo;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;

    public BloodPointMapActivityDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observable slot, for the header model; isShowInfo is a plain Boolean and is
        // never registered.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baidumapBloodStationInfo = (RelativeLayout) bindings[1];
        // The info card is tagged because its visibility is bound, so its tag is cleared after
        // mapping; the views found by id are left alone.
        this.baidumapBloodStationInfo.setTag(null);
        this.baidumapLocation = (LinearLayout) bindings[4];
        this.baidumapView = (MapView) bindings[3];
        this.includeHeader = (IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPagerIndicator = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x4 already matches both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, because its views are written only when
        // executeBindingsOn runs it.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here.
        return includeHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (BR.isShowInfo == variableId) {
            setIsShowInfo((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Swaps the object observed in slot 0, so later notifications from the new model reach
        // onFieldChange.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Nothing observes this value, so a new value reaches the view only through this setter or
     * setVariable.
     */
    public void setIsShowInfo(@Nullable Boolean IsShowInfo) {
        this.mIsShowInfo = IsShowInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowInfo);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowInfo() {
        return mIsShowInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so any other id falls through to false.
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the header; a named-property change
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together, so a bit set by a setter during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        Boolean isShowInfo = mIsShowInfo;
        int isShowInfoViewVISIBLEViewGONE = 0;

        // safeUnbox turns null into false, so an unset flag hides the card. The first pass has
        // flags 0x4, and 0x4 & 0x6 = 0x4 makes the card GONE until setIsShowInfo(true) gives
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read DynamicUtil.safeUnbox(isShowInfo) ? View.VISIBLE : View.GONE
            isShowInfoViewVISIBLEViewGONE = DynamicUtil.safeUnbox(isShowInfo) ? View.VISIBLE : View.GONE;
        }
        // A change to isShowInfo alone (0x2 & 0x5 = 0) skips handing the model to the header.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.baidumapBloodStationInfo.setVisibility(isShowInfoViewVISIBLEViewGONE);
        }
        // Flushes the included header's own pending bindings in the same pass.
        executeBindingsOn(includeHeader);
    }

    @NonNull
    public static BloodPointMapActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodPointMapActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BloodPointMapActivityDataBinding>inflate(inflater, R.layout.blood_point_map_activity_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BloodPointMapActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodPointMapActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.blood_point_map_activity_layout, null, false), bindingComponent);
    }

    @NonNull
    public static BloodPointMapActivityDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodPointMapActivityDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag; any other view throws with the tag it found.
        if (!"layout/blood_point_map_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodPointMapActivityDataBinding(bindingComponent, view);
    }
}
