/*
 * Binds the activity_wechat_binding_list layout, a LinearLayout root containing an included
 * include_header layout and a RecyclerView with id id_wechat_binding_rv. Its only variable, a
 * HeaderBarViewModel, is observed here and forwarded to the included IncludeHeaderBinding, while
 * the RecyclerView is exposed as a field but not bound by this class. Invalidation and the
 * pending-bindings check span both this binding and the header binding. executeBindings hands the
 * view model down and then runs the header's own bindings in the same pass.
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
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class WechatListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes include_header, whose binding is stored at bindings index 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and placed at index
        // 2.
        sViewsWithIds.put(R.id.id_wechat_binding_rv, 2);
    }
    // views
    @NonNull
    public final RecyclerView idWechatBindingRv;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeHeaderBinding headerBinding;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;


    private long mDirtyFlags = -1L;

    public WechatListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, holds the header view model.
        super(bindingComponent, root, 1);
        // Three entries: the root, the header binding and the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idWechatBindingRv = (RecyclerView) bindings[2];
        this.headerBinding = (IncludeHeaderBinding) bindings[1];
        // Registers the header binding as a child of this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x2 falls inside the 0x3 mask, so the first pass forwards the view model to the
            // header even when it is null.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so it redraws everything on the same rebind.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 47 is handled; any other id returns false.
            if (47 == variableId) {
                setHeaderBarViewModel((HeaderBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        // Observes the view model in slot 0 so its notifications arrive in onFieldChange as local
        // field 0.
        updateRegistration(0, headerBarViewModel);
        this.mHeaderBarViewModel = headerBarViewModel;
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId) {
        // Only fieldId 0 sets flag 0x1; other ids return false.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x3 covers both flags; after setHeaderBarViewModel only 0x1 is set, and 0x1 & 0x3 = 1 is
        // non-zero, so the view model is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {

            // Forwards the value as it stands, null included.
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings right after its variable is set, whether or not this
        // binding had dirty flags.
        executeBindingsOn(headerBinding);
    }
    @NonNull
    public static WechatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WechatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WechatListBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_wechat_binding_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WechatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WechatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_wechat_binding_list, null, false), bindingComponent);
    }
    @NonNull
    public static WechatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WechatListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag throws a RuntimeException naming the tag it actually had.
        if ("layout/activity_wechat_binding_list_0".equals(view.getTag())) {
            return new WechatListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
