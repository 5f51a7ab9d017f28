/*
 * Binds the fragment_test_nrecyclerview layout to one observable list of strings and hands that
 * list to a RecyclerView. Setting the list, or a change inside the list, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then reads and clears those bits under the lock and, when
 * any relevant bit is set, passes the list with the adapter_test item layout to
 * BindAdapter.bindRecycleItemLayout. The constructor ends in invalidateAll, so the first binding
 * pass runs even if no list is ever set. The static inflate and bind methods check the root tag
 * before building the binding.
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
 * The test fragment: a list of strList shown with adapter_test.
 */
public class FragmentTestBinding extends ViewDataBinding {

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
    public final android.support.v7.widget.RecyclerView idRecyclerview;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private android.databinding.ObservableList<java.lang.String> mStrList;
    /**
     * Bit 0x1 means the list changed and bit 0x2 means everything is invalid; the field is guarded
     * by synchronized(this). It starts at -1, with every bit set, until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; setStrList registers the list in slot 0.
        super(bindingComponent, root, 1);
        // With sIncludes and sViewsWithIds both null, views are found only by their binding tags,
        // giving the root at index 0 and the RecyclerView at index 1 of a 2-slot array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.idRecyclerview = (android.support.v7.widget.RecyclerView) bindings[1];
        this.idRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them, which drops any earlier bits; 0x2
                // still falls inside the 0x3 mask that executeBindings tests, so the list is bound
                // again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and other ids return false. The value is cast without a check,
        // so an object that is not an ObservableList throws ClassCastException.
        if (105 == variableId) {
            setStrList((android.databinding.ObservableList<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrList(@Nullable android.databinding.ObservableList<java.lang.String> StrList) {
        // Moves the slot-0 listener from the old list to the new one, so later changes inside the
        // list arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, StrList);
        this.mStrList = StrList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strList);
        // The rebind is requested after the property notice, so observers see the new list before
        // views are refreshed.
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableList<java.lang.String> getStrList() {
        return mStrList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered in setStrList; any other slot reports no change.
                return onChangeStrList((android.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStrList(android.databinding.ObservableList<java.lang.String> StrList, int fieldId) {
        // Only a BR._all notice marks the list dirty; any other fieldId returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<java.lang.String> strList = mStrList;

        // For example, dirty 0x1 after setStrList binds, dirty 0x2 after invalidateAll binds, and
        // dirty 0 skips the call. A null list is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.idRecyclerview, strList, R.layout.adapter_test, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): strList
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTestBinding>inflate(inflater, R.layout.fragment_test_nrecyclerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_test_nrecyclerview, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including one with a null tag, makes
        // this throw a RuntimeException that shows the tag found.
        if (!"layout/fragment_test_nrecyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTestBinding(bindingComponent, view);
    }
}
