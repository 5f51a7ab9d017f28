/*
 * Binds the whole-blood appointment list page, a LinearLayout holding a RecyclerView and an
 * empty-state TextView that are exposed as public fields. A view model can be stored and read
 * back, but executeBindings only clears the dirty bits and writes nothing into the views, so this
 * binding never fills the list or the empty view itself. Instances come from the static inflate
 * and bind methods, which reject a root without this layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppointmentWholeBloodViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView and the empty-state TextView are located by id and placed at binding
        // indices 1 and 2; index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_whole_blood_rv, 1);
        sViewsWithIds.put(R.id.id_whole_blood_empty_view, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView idWholeBloodEmptyView;
    @android.support.annotation.NonNull
    public final RecyclerView idWholeBloodRv;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;

    public AppointmentWholeBloodViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A single observable slot, id 0, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Returns three entries: the root, the RecyclerView and the empty-state TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idWholeBloodEmptyView = (android.widget.TextView) bindings[2];
        this.idWholeBloodRv = (RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2. executeBindings reads no bits, so its effect is
                // that hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 115 goes to setViewModel, and every other id returns false.
        if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel) {
        // Only keeps the reference; it registers no slot, marks no bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A whole-object change marks 0x1 and returns true; other changes
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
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
        // The copy-and-clear under the lock is the entire pass; the copied bits are not used to
        // update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppointmentWholeBloodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentWholeBloodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates viewpager_appointment_whole_blood_list under the given parent, attaching only
        // when attachToRoot is true.
        return DataBindingUtil.<AppointmentWholeBloodViewBinding>inflate(inflater, R.layout.viewpager_appointment_whole_blood_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppointmentWholeBloodViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentWholeBloodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.viewpager_appointment_whole_blood_list, null, false), bindingComponent);
    }
    @NonNull
    public static AppointmentWholeBloodViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentWholeBloodViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or has none, fails with a
        // RuntimeException naming the tag found.
        if (!"layout/viewpager_appointment_whole_blood_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentWholeBloodViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
