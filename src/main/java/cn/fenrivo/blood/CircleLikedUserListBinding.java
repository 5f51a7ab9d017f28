/*
 * Binds the activity_circle_liked_user_list layout: a LinearLayout root holding a RecyclerView and
 * an included header layout that has its own binding. The activity and the data list are passed
 * together to BindAdapter.bindRecycleItemLayout with the adapter_circle_liked_user item layout.
 * The header bar view model is passed down to the included binding and is also observed in slot 0.
 * Setters, whole-object change notices and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the mask, applies only the groups whose bits are set, and then
 * runs the included binding's pending work.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.common.UserIconListActivity;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import java.util.List;

public class CircleLikedUserListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one layout, include_header, and its binding is placed in
        // slot 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RecyclerView idRecyclerview;
    // variables
    @Nullable
    private UserIconListActivity mActivity;
    @Nullable
    private List mData;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    // state
    private long mDirtyFlags = -1L;


    public CircleLikedUserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root LinearLayout, 1 is the RecyclerView, and 2 is the included
        // header binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idRecyclerview = (RecyclerView) bindings[1];
        this.idRecyclerview.setTag(null);
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of the 0x8, 0xe and 0x9 tests in executeBindings, so every group is
            // reapplied. The included header is invalidated too, so its own views are rewritten.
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
        // Work pending only inside the included header still makes this binding report pending
        // bindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 32 and 47 map to the three setters, and any other id returns false. A value of
        // the wrong type for a matched id throws ClassCastException.
        if (3 == variableId) {
            setActivity((UserIconListActivity) variable);
        }
        else if (32 == variableId) {
            setData((List) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable UserIconListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is part of the 0xe group, so the list binding runs again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public UserIconListActivity getActivity() {
        return mActivity;
    }
    public void setData(@Nullable List Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is also part of the 0xe group, so a new list rebinds the RecyclerView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public List getData() {
        return mData;
    }
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registers the new model in observed slot 0 before storing it. Its change notices then
        // reach onFieldChange and are routed to onChangeHeaderBarViewModel.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Slot 0 is the only one registered. Any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object notice (BR._all) sets bit 0x1 and returns true. A notice about a
        // single property returns false and requests nothing here.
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
        synchronized(this) {
            // The mask is read and cleared under the lock, so a bit set by a setter during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserIconListActivity activity = mActivity;
        java.util.List data = mData;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // Bit 0x8 is set only by invalidateAll. These two RecyclerView setup calls therefore run
        // at construction and on later full invalidations, never on a variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindAdapter.addRecyclerViewLine(this.idRecyclerview, true);
            BindAdapter.setRecyclerViewLayoutManager(this.idRecyclerview, (RecyclerView.LayoutManager)null);
        }
        // 0xe = 0x2 | 0x4 | 0x8, so a new activity, new data or a full invalidation rebinds the
        // list. For example, a mask of 0x4 gives 0x4 & 0xe = 0x4. The header bit 0x1 is left out,
        // so header changes do not touch the list.
        if ((dirtyFlags & 0xeL) != 0) {

            // The activity and the list are read from the local copies taken above, so both
            // reflect the latest setter calls even if only one of them changed.
            BindAdapter.bindRecycleItemLayout(this.idRecyclerview, data, R.layout.adapter_circle_liked_user, 0, null, activity, (BaseFragment)null, (BaseViewModel)null);
        }
        // 0x9 = 0x1 | 0x8, so the header model is forwarded when it changes or on a full
        // invalidation. For example, a mask of 0x1 passes this test but fails the 0xe test above.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header binding's pending work in this same pass, after the new header model has
        // been handed to it.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static CircleLikedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleLikedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleLikedUserListBinding>inflate(inflater, R.layout.activity_circle_liked_user_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CircleLikedUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleLikedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_circle_liked_user_list, null, false), bindingComponent);
    }
    @NonNull
    public static CircleLikedUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleLikedUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag. Any other tag, including null, throws a
        // RuntimeException naming it.
        if (!"layout/activity_circle_liked_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleLikedUserListBinding(bindingComponent, view);
    }
}
