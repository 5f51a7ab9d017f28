/*
 * Binds the appointment identity-info edit layout to an AppointmentViewModel and a
 * HeaderBarViewModel; the layout is two LinearLayouts, three EditText fields and an included
 * header. During executeBindings, text flows from viewModel.createAppointmentModel.get() into the
 * name, phone number and identity card fields. It flows back through three InverseBindingListener
 * fields that copy typed text into that same model object. mDirtyFlags is the shared state:
 * setters and change callbacks OR bits into it under the instance lock, and executeBindings takes
 * and clears it, then refreshes only the views whose masks match. The header binding is
 * invalidated, checked and executed together with this one, and instances come from the static
 * inflate and bind factories, which end in the constructor.
 */
package cn.fenrivo.blood.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Observed objects use four local field slots, shared by updateRegistration and onFieldChange: 0
 * is the createAppointmentModel field, 1 the header view model, 2 the model object held by that
 * field, and 3 the view model.
 */
public class ActivityAppointmentIdentityInfoEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views are mapped in all. The include_header layout sits inside the view at index 0,
        // and its binding lands at index 5 of the mapped array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {5},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // No views are looked up by id alone, so the id table stays null.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding headerBinding;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @NonNull
    private final android.widget.EditText nameEdit;
    @NonNull
    private final android.widget.EditText phoneNumberEdit;
    @NonNull
    private final android.widget.EditText identityCardEdit;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Read both by executeBindings and by the three listeners. When it is null, typed text is
     * dropped and the next bind sets all three texts to null.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener() {
        // Runs when nameEdit's text changes. It reads the current text as a String, then walks
        // viewModel, its createAppointmentModel field and that field's value. If any link is null
        // it stops without storing anything, so text typed before a view model and model are set
        // goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.createAppointmentModel.get().name
            //         is viewModel.createAppointmentModel.get().name = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel.get()
            cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
            // viewModel.createAppointmentModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
            // viewModel.createAppointmentModel != null
            boolean viewModelCreateAppointmentModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel.get() != null
            boolean viewModelCreateAppointmentModelGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreateAppointmentModel = viewModel.createAppointmentModel;

                viewModelCreateAppointmentModelJavaLangObjectNull = (viewModelCreateAppointmentModel) != (null);
                if (viewModelCreateAppointmentModelJavaLangObjectNull) {


                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();

                    viewModelCreateAppointmentModelGetJavaLangObjectNull = (viewModelCreateAppointmentModelGet) != (null);
                    if (viewModelCreateAppointmentModelGetJavaLangObjectNull) {


                        // If setName raises property 77, onChangeAppointmentModel sets bit 0x10,
                        // and the next executeBindings writes this text back into nameEdit.
                        viewModelCreateAppointmentModelGet.setName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener phoneNumberWatcher = new android.databinding.InverseBindingListener() {
        // Same null-checked chain as the name listener, ending in setPhoneNumber. A notification
        // with id 83 from that setter would set bit 0x20, which refreshes only phoneNumberEdit.
        @Override
        public void onChange() {
            // Inverse of viewModel.createAppointmentModel.get().phoneNumber
            //         is viewModel.createAppointmentModel.get().phoneNumber = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEdit);
            // localize variables for thread safety
            // viewModel.createAppointmentModel.get()
            cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
            // viewModel.createAppointmentModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
            // viewModel.createAppointmentModel != null
            boolean viewModelCreateAppointmentModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel.get() != null
            boolean viewModelCreateAppointmentModelGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCreateAppointmentModel = viewModel.createAppointmentModel;

                viewModelCreateAppointmentModelJavaLangObjectNull = (viewModelCreateAppointmentModel) != (null);
                if (viewModelCreateAppointmentModelJavaLangObjectNull) {


                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();

                    viewModelCreateAppointmentModelGetJavaLangObjectNull = (viewModelCreateAppointmentModelGet) != (null);
                    if (viewModelCreateAppointmentModelGetJavaLangObjectNull) {


                        viewModelCreateAppointmentModelGet.setPhoneNumber(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener identityCardWatcher = new android.databinding.InverseBindingListener() {
        // Same null-checked chain, ending in setIdentityCard. onChangeAppointmentModel has no case
        // for this property, so its notifications mark nothing dirty; identityCardEdit is
        // rewritten only when bit 0x1, 0x4, 0x8 or 0x40 is set (mask 0x4d).
        @Override
        public void onChange() {
            // Inverse of viewModel.createAppointmentModel.get().identityCard
            //         is viewModel.createAppointmentModel.get().identityCard = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(identityCardEdit);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
            // viewModel.createAppointmentModel.get() != null
            boolean viewModelCreateAppointmentModelGetJavaLangObjectNull = false;
            // viewModel.createAppointmentModel.get()
            cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
            // viewModel.createAppointmentModel != null
            boolean viewModelCreateAppointmentModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCreateAppointmentModel = viewModel.createAppointmentModel;

                viewModelCreateAppointmentModelJavaLangObjectNull = (viewModelCreateAppointmentModel) != (null);
                if (viewModelCreateAppointmentModelJavaLangObjectNull) {


                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();

                    viewModelCreateAppointmentModelGetJavaLangObjectNull = (viewModelCreateAppointmentModelGet) != (null);
                    if (viewModelCreateAppointmentModelGetJavaLangObjectNull) {


                        viewModelCreateAppointmentModelGet.setIdentityCard(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * The 4 passed to super is the number of local field slots handled in onFieldChange. Field
     * initializers, including the three listeners and the all-ones mDirtyFlags, run before this
     * body. The final invalidateAll then replaces the flags with 0x40, so the first pass sets the
     * texts, the header and the watchers.
     */
    public ActivityAppointmentIdentityInfoEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Indices 0 to 4 of the returned array are the views cast below, and index 5 is the
        // header's binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headerBinding = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[5];
        // Links the header as a contained binding, so a rebind request from the header is routed
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings used to find this view is no longer needed and is cleared.
        this.container.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[2];
        this.nameEdit.setTag(null);
        this.phoneNumberEdit = (android.widget.EditText) bindings[3];
        this.phoneNumberEdit.setTag(null);
        this.identityCardEdit = (android.widget.EditText) bindings[4];
        this.identityCardEdit.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone already appears in every mask
                // tested in executeBindings (0x7d, 0x5d, 0x4d, 0x6d, 0x42 and 0x40), so it forces
                // a full refresh.
                mDirtyFlags = 0x40L;
        }
        // The included header is invalidated too, and requestRebind then schedules
        // executeBindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the header has its own. The flag
     * read is locked because setters and change callbacks write it under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any other id, telling the caller that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: headerBarViewModel, 115: viewModel
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 1 observer to the new object, where null removes it, then stores it and marks
     * bit 0x2. It also announces property 47 to observers of this binding and schedules a rebind;
     * executeBindings then hands the object to headerBinding, since 0x2 is in mask 0x42.
     */
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    /**
     * Bit 0x8 is in masks 0x7d, 0x5d, 0x4d and 0x6d, so a new view model rereads the whole chain
     * and rewrites all three EditTexts without touching the header. A null view model makes all
     * three texts null.
     */
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateAppointmentModel((android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel>) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 2 :
                return onChangeAppointmentModel((cn.fenrivo.blood.model.CreateAppointmentModel) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is an ObservableField, so replacing the model arrives as a whole-object change
     * (BR._all). That sets bit 0x1, which rereads the chain, moves the slot 2 observer and
     * rewrites all three texts.
     */
    private boolean onChangeCreateAppointmentModel(android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> ViewModelCreateAppointmentModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches the model object itself. A whole-object change sets 0x4, property 77 (name)
     * sets 0x10 and property 83 (phone number) sets 0x20; by the masks in executeBindings, the
     * last two refresh only nameEdit or only phoneNumberEdit. Any other property id returns false.
     */
    private boolean onChangeAppointmentModel(cn.fenrivo.blood.model.CreateAppointmentModel AppointmentModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // phoneNumber
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes of the view model count; notifications for its individual
     * properties return false.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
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
        // Snapshot and clear under the lock, so a change arriving during the rest of this method
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.createAppointmentModel.get().name
        java.lang.String viewModelCreateAppointmentModelName = null;
        // viewModel.createAppointmentModel.get().identityCard
        java.lang.String viewModelCreateAppointmentModelIdentityCard = null;
        // viewModel.createAppointmentModel
        android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
        // viewModel.createAppointmentModel.get().phoneNumber
        java.lang.String viewModelCreateAppointmentModelPhoneNumber = null;
        // headerBarViewModel
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // viewModel.createAppointmentModel.get()
        cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
        // viewModel
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;

        // 0x7d is every bit except the header bit 0x2. Whenever any text might change, the chain
        // is reread and the observers in slots 0 and 2 are moved to the current field and model,
        // so a replaced model stops notifying and the new one starts.
        if ((dirtyFlags & 0x7dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.createAppointmentModel
                    viewModelCreateAppointmentModel = viewModel.createAppointmentModel;
                }
                // Registering null here drops the old observer once the view model or its field is
                // gone; the same holds for slot 2 below.
                updateRegistration(0, viewModelCreateAppointmentModel);

                if (viewModelCreateAppointmentModel != null) {
                    // read viewModel.createAppointmentModel.get()
                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();
                }
                updateRegistration(2, viewModelCreateAppointmentModelGet);

            // Example: after a name notification the flags are 0x10. 0x10 & 0x5d is 0x10, so the
            // name is read, while 0x10 & 0x4d and 0x10 & 0x6d are both 0, so the other two fields
            // keep their current text.
            if ((dirtyFlags & 0x5dL) != 0) {
                    if (viewModelCreateAppointmentModelGet != null) {
                        // read viewModel.createAppointmentModel.get().name
                        viewModelCreateAppointmentModelName = viewModelCreateAppointmentModelGet.getName();
                    }
            }
            if ((dirtyFlags & 0x4dL) != 0) {
                    if (viewModelCreateAppointmentModelGet != null) {
                        // read viewModel.createAppointmentModel.get().identityCard
                        viewModelCreateAppointmentModelIdentityCard = viewModelCreateAppointmentModelGet.getIdentityCard();
                    }
            }
            if ((dirtyFlags & 0x6dL) != 0) {
                    if (viewModelCreateAppointmentModelGet != null) {
                        // read viewModel.createAppointmentModel.get().phoneNumber
                        viewModelCreateAppointmentModelPhoneNumber = viewModelCreateAppointmentModelGet.getPhoneNumber();
                    }
            }
        }
        // The header receives its view model only when bit 0x2 or 0x40 is set.
        if ((dirtyFlags & 0x42L) != 0) {

            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelCreateAppointmentModelName);
        }
        // After construction, bit 0x40 comes only from invalidateAll, so the three watchers are
        // attached on the first pass and after each full invalidation, not after each field
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.identityCardEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, identityCardWatcher);
        }
        if ((dirtyFlags & 0x6dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEdit, viewModelCreateAppointmentModelPhoneNumber);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.identityCardEdit, viewModelCreateAppointmentModelIdentityCard);
        }
        // Runs the header's pending bindings right after this binding's own, so a header view
        // model passed on above takes effect in the same pass.
        executeBindingsOn(headerBinding);
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout with root as parent, attaching it only when
     * attachToRoot is true, and returns this layout's binding.
     */
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAppointmentIdentityInfoEditBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_identity_info_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then sends the new view through bind, which checks
     * its tag.
     */
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_identity_info_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException, naming the tag actually found, for any view whose tag is not this
     * layout's root tag, so a view from another layout is never bound to these fields.
     */
    @NonNull
    public static ActivityAppointmentIdentityInfoEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_appointment_identity_info_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentIdentityInfoEditBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createAppointmentModel
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): viewModel.createAppointmentModel.get()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.createAppointmentModel.get().name
        flag 5 (0x20L): viewModel.createAppointmentModel.get().phoneNumber
        flag 6 (0x40L): null
    flag mapping end*/
}
