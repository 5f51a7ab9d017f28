/*
 * Binds the address screen's layout to a UserViewModel and a HeaderBarViewModel. Two EditTexts
 * show the view model's obsAddressDistrict and obsAddressStreetDetail fields, and typing in either
 * one writes back through an InverseBindingListener. Each change is recorded as a bit in
 * mDirtyFlags, set by the setters, by invalidateAll, or by onFieldChange when a registered
 * observable reports a change. executeBindings later consumes those bits and updates only the
 * views whose inputs changed. The header bar is a nested IncludeHeaderBinding; it receives the
 * HeaderBarViewModel and is executed at the end of each pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityAddressBinding extends ViewDataBinding {
    /**
     * Four binding slots are mapped from the layout, and the included header layout goes into slot
     * 3 under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {R.layout.include_header});
        // No extra id-to-slot mappings are passed to mapBindings.
        sViewsWithIds = null;
    }
    private HeaderBarViewModel mHeaderBarViewModel;
    private UserViewModel mUserViewModel;
    /**
     * Copies the street-detail EditText's current text into userViewModel.obsAddressStreetDetail.
     * Nothing is written when either the view model or that field is null. This listener is
     * attached as a text watcher only during a full rebind.
     */
    private InverseBindingListener activityAddressEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsAddressStreetDetail.get()
            //         is userViewModel.obsAddressStreetDetail.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityAddressEdit);
            // localize variables for thread safety
            final cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
            // userViewModel.obsAddressStreetDetail != null
            boolean userViewModelObsAddressStreetDetailJavaLangObjectNull = false;
            // userViewModel != null
            final boolean userViewModelJavaLangObjectNull = (userViewModel) != (null);



            userViewModelObsAddressStreetDetailJavaLangObjectNull = (((userViewModel) != (null)) ? ((userViewModel).obsAddressStreetDetail) : (null)) != (null);
            if (userViewModelObsAddressStreetDetailJavaLangObjectNull) {
                if (userViewModelJavaLangObjectNull) {


                    userViewModel.obsAddressStreetDetail.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Does the same write-back for the EditText named activityAddressProvice, but targets
     * obsAddressDistrict, so the district value flows through that view.
     */
    private InverseBindingListener activityAddressProviceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsAddressDistrict.get()
            //         is userViewModel.obsAddressDistrict.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(activityAddressProvice);
            // localize variables for thread safety
            final cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel.obsAddressDistrict != null
            boolean userViewModelObsAddressDistrictJavaLangObjectNull = false;



            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {


                userViewModelObsAddressDistrictJavaLangObjectNull = (userViewModel.obsAddressDistrict) != (null);
                if (userViewModelObsAddressDistrictJavaLangObjectNull) {




                    userViewModel.obsAddressDistrict.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 is the district field, 0x2 the street-detail field, 0x4 the user view
     * model, 0x8 the header view model and 0x10 a full invalidation. Starting at -1 sets every bit
     * until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText activityAddressEdit;
    @NonNull
    public final EditText activityAddressProvice;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot indexes follow the layout mapping: 2 is the street-detail edit, 1 the district
        // edit, 3 the included header and 0 the root LinearLayout. Tags are cleared once the views
        // are mapped.
        this.activityAddressEdit = (EditText) bindings[2];
        this.activityAddressEdit.setTag(null);
        this.activityAddressProvice = (EditText) bindings[1];
        this.activityAddressProvice.setTag(null);
        this.mboundView0 = (IncludeHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both fields and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing drops any partial bits, which is harmless
                // because 0x10 alone satisfies every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Passes the full invalidation on to the included header binding before scheduling a
        // rebind.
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
        // Pending work in the included header also counts, even when this binding has no dirty
        // bits of its own.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 112 and 47 are accepted, the same ids the two setters report through
        // notifyPropertyChanged. Any other id returns false without storing the value.
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Local field id 2 registers the view model as an observed object, so its change callbacks
        // reach onChangeUserViewModel through onFieldChange.
        updateRegistration(2, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Local field id 3 registers the header view model, and bit 0x8 makes the next pass push
        // it into the included header.
        updateRegistration(3, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // localFieldId is the slot given to updateRegistration. Slots 0 and 1 are the two
        // ObservableFields registered in executeBindings, and 2 and 3 are the view models; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelObsAddressDistrict((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserViewModelObsAddressStreetDetail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelObsAddressDistrict(android.databinding.ObservableField<java.lang.String> UserViewModelObsAddressDistrict, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelObsAddressStreetDetail(android.databinding.ObservableField<java.lang.String> UserViewModelObsAddressStreetDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, only BR._all sets the user view model bit 0x4, which makes the next pass re-read
     * and re-register both address fields.
     */
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // userViewModel.obsAddressStreetDetail.get()
        java.lang.String userViewModelObsAddressStreetDetailGet = null;
        // userViewModel.obsAddressDistrict.get()
        java.lang.String userViewModelObsAddressDistrictGet = null;
        // userViewModel.obsAddressStreetDetail
        android.databinding.ObservableField<java.lang.String> userViewModelObsAddressStreetDetail = null;
        // userViewModel
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
        // headerBarViewModel
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // userViewModel.obsAddressDistrict
        android.databinding.ObservableField<java.lang.String> userViewModelObsAddressDistrict = null;

        // 0x17 covers every bit that feeds the two text fields, so the header bit 0x8 on its own
        // skips this block. For example, if only the street field changed the flags are 0x2, which
        // passes 0x17 and 0x16 but not 0x15, so only the street-detail text is re-read and set.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsAddressDistrict
                        userViewModelObsAddressDistrict = userViewModel.obsAddressDistrict;
                    }
                    // Re-registering on every pass moves observation to the current
                    // obsAddressDistrict. When the view model is null, null is registered and the
                    // district text becomes null.
                    updateRegistration(0, userViewModelObsAddressDistrict);


                    if (userViewModelObsAddressDistrict != null) {
                        // read userViewModel.obsAddressDistrict.get()
                        userViewModelObsAddressDistrictGet = userViewModelObsAddressDistrict.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsAddressStreetDetail
                        userViewModelObsAddressStreetDetail = userViewModel.obsAddressStreetDetail;
                    }
                    // Slot 1 is re-pointed the same way for the street-detail field.
                    updateRegistration(1, userViewModelObsAddressStreetDetail);


                    if (userViewModelObsAddressStreetDetail != null) {
                        // read userViewModel.obsAddressStreetDetail.get()
                        userViewModelObsAddressStreetDetailGet = userViewModelObsAddressStreetDetail.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.activityAddressEdit, userViewModelObsAddressStreetDetailGet);
        }
        // Text watchers are attached only on a full invalidation, so the write-back listeners are
        // installed once rather than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.activityAddressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityAddressEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.activityAddressProvice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activityAddressProviceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.activityAddressProvice, userViewModelObsAddressDistrictGet);
        }
        // 0x18 matches either the header bit or a full invalidation. Either one hands the current
        // HeaderBarViewModel, possibly null, to the included binding.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // The included binding is executed on every pass, after its view model has been set.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then validated through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other view, including one with no tag, throws a
        // RuntimeException instead of being bound.
        if (!"layout/activity_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressBinding(bindingComponent, view);
    }
}
