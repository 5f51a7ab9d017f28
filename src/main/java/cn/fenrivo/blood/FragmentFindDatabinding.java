/*
 * Binds a layout whose root linear layout holds a header linear layout, a status bar strip view, a
 * tab strip and a pager, and keeps the header background, the strip's background and the strip's
 * height in step with a HeaderBarViewModel. Setting the view model, or any change to its
 * backColor, statusBarColor or statusBarHeight, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock and reapplies only the views whose
 * bits are set. The view model is observed in slot 0 and its three ObservableInt fields in slots 1
 * to 3. Bit 0x10 means a full refresh, and invalidateAll sets only that bit.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binds fragment_find_layout: a header (status bar strip and tab strip) over the pager. The
 * header's colours and the strip's height follow the header bar view model.
 */
public class FragmentFindDatabinding extends ViewDataBinding {

    /**
     * No included layouts are merged into this binding, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab strip and pager are found by id at indexes 3 and 4; indexes 0 to 2 are the root,
        // the header and the strip, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.id_fragment_find_vp, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout headerBgLl;
    @NonNull
    public final android.support.v4.view.ViewPager idFragmentFindVp;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.view.View topStatusbar;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 4 passed to super is the number of observer slots: the view model plus its three
     * observable ints.
     */
    public FragmentFindDatabinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree once and fills an array of five views, one for each
        // index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headerBgLl = (android.widget.LinearLayout) bindings[1];
        // The tag was needed only to find the view in mapBindings, so it is cleared once the view
        // is held.
        this.headerBgLl.setTag(null);
        this.idFragmentFindVp = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.topStatusbar = (android.view.View) bindings[2];
        this.topStatusbar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each mask 0x13, 0x15 and 0x19, so a full refresh reapplies all
                // three bindings; for example 0x10 & 0x13 = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; this binding has no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the headerBarViewModel id is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 now listens to the new view model and drops the listener on the previous one;
        // passing null only unregisters.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new view model reapplies the header colour, the
            // strip colour and the strip height.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, and then schedules the
        // rebind.
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns an observer slot into its dirty bit: slot 0 is the model (0x1), 1 backColor (0x2),
        // 2 statusBarColor (0x4), 3 statusBarHeight (0x8); an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
            case 3 :
                return onChangeField(0x8L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only a whole-object change marks the bit. Any other field id returns false, so no rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives during the bind
        // sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays 0 when the view model or its field is null, so a null model paints
        // colour 0 and passes height 0.
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableInt headerBarViewModelBackColor = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
        int headerBarViewModelBackColorGet = 0;
        int headerBarViewModelStatusBarColorGet = 0;
        int headerBarViewModelStatusBarHeightGet = 0;

        // 0x1f covers all five bits; when none is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is the model bit, the backColor bit and the full bit. After only backColor
            // changes, flags are 0x2: 0x2 & 0x13 is nonzero but 0x2 & 0x15 and 0x2 & 0x19 are 0,
            // so only the header background is reapplied.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read headerBarViewModel.backColor
                    if (headerBarViewModel != null) {
                        headerBarViewModelBackColor = headerBarViewModel.backColor;
                    }
                    // Slot 1 is registered again each time so that a swapped model or field moves
                    // the listener; a null field only unregisters.
                    updateRegistration(1, headerBarViewModelBackColor);
                    if (headerBarViewModelBackColor != null) {
                        headerBarViewModelBackColorGet = headerBarViewModelBackColor.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read headerBarViewModel.statusBarColor
                    if (headerBarViewModel != null) {
                        headerBarViewModelStatusBarColor = headerBarViewModel.statusBarColor;
                    }
                    updateRegistration(2, headerBarViewModelStatusBarColor);
                    if (headerBarViewModelStatusBarColor != null) {
                        headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read headerBarViewModel.statusBarHeight
                    if (headerBarViewModel != null) {
                        headerBarViewModelStatusBarHeight = headerBarViewModel.statusBarHeight;
                    }
                    updateRegistration(3, headerBarViewModelStatusBarHeight);
                    if (headerBarViewModelStatusBarHeight != null) {
                        headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // The colour int becomes a ColorDrawable and is set as the header's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBgLl, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelBackColorGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only the height is passed; the five later Integer arguments are null.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }

    @NonNull
    public static FragmentFindDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil creates the binding class that
        // matches the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFindDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFindDatabinding>inflate(inflater, R.layout.fragment_find_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFindDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFindDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, and then checks and binds the new root.
        return bind(inflater.inflate(R.layout.fragment_find_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFindDatabinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFindDatabinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout's first variant; any other view, including one with
        // no tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_find_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindDatabinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): headerBarViewModel.backColor
        flag 2 (0x4L): headerBarViewModel.statusBarColor
        flag 3 (0x8L): headerBarViewModel.statusBarHeight
        flag 4 (0x10L): null
    flag mapping end*/
}
