/*
 * Binds the activity_save_editinfo layout to a UserViewModel and a HeaderBarViewModel. It keeps an
 * EditText and the view model's obsUserInfoEdit string in step in both directions, and it hands
 * the header view model to the included header binding. Setters and change callbacks OR bits into
 * mDirtyFlags under the object lock and call requestRebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose bits are set. Text typed into the EditText
 * flows back through an InverseBindingListener into obsUserInfoEdit, and that listener is attached
 * as the EditText's text watcher on a full bind.
 */
package cn.fenrivo.blood;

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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySaveEditInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final EditText dataEd;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    public final LinearLayout saveEditinfolinearlayout;
    // variables
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Carries user edits back to the model: on a text change it reads the EditText's current text
     * and stores it in userViewModel.obsUserInfoEdit, doing nothing if the view model or that
     * field is null. executeBindings attaches it only when bit 0x8 is set.
     */
    private InverseBindingListener dataEdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserInfoEdit.get()
            //         is userViewModel.obsUserInfoEdit.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dataEd);
            // localize variables for thread safety
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // userViewModel.obsUserInfoEdit != null
            boolean viewModelObsUserInfoEditJavaLangObjectNull = false;
            // userViewModel.obsUserInfoEdit
            ObservableField<String> viewModelObsUserInfoEdit = null;



            viewModelJavaLangObjectNull = (userViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserInfoEdit = userViewModel.obsUserInfoEdit;

                viewModelObsUserInfoEditJavaLangObjectNull = (viewModelObsUserInfoEdit) != (null);
                if (viewModelObsUserInfoEditJavaLangObjectNull) {




                    viewModelObsUserInfoEdit.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 obsUserInfoEdit changed, 0x2 user view model set or changed, 0x4
     * header view model set or changed, 0x8 full rebind. Starting at -1 sets every bit until the
     * constructor's invalidateAll call replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{2},
                new int[]{R.layout.include_header});
    }

    public ActivitySaveEditInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // Views are collected by index: 0 is the root LinearLayout, 1 is the EditText, 2 is the
        // included header binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataEd = (EditText) bindings[1];
        // mapBindings has already located this view, so the tag it was found by is cleared.
        this.dataEd.setTag(null);
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.saveEditinfolinearlayout = (LinearLayout) bindings[0];
        this.saveEditinfolinearlayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the text, attaches the text
        // watcher and passes on the header view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x8 alone passes both the 0xb
            // and 0xc masks in executeBindings and so refreshes every view.
            mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so this binding is not reported as
        // settled while the header still needs to bind.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 112 and 47 are recognised; for any other id nothing is stored and false is
        // returned, and a variable of the wrong type fails the cast.
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel ViewModel) {
        // Moves listener slot 1 onto the new view model, or clears it for null, so that model's
        // change notifications reach onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mUserViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told first; the views themselves change only later, in
        // executeBindings.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mHeaderBarViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // localFieldId is the slot given to updateRegistration: 0 obsUserInfoEdit, 1 user view
        // model, 2 header view model. Returning true means a dirty bit was set and a rebind is
        // wanted.
        switch (localFieldId) {
            case 0:
                return onChangeUserViewModelObsUserInfoEdit((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 2:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserViewModelObsUserInfoEdit(ObservableField<String> UserViewModelObsUserInfoEdit, int fieldId) {
        // Only a fieldId equal to BR._all sets the bit; a notification with any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving while views are
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObsUserInfoEditGet = null;
        cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mUserViewModel;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelObsUserInfoEdit = null;

        // 0xf covers all four bits, and 0xb (0x1|0x2|0x8) selects the text work. For example,
        // after only setHeaderBarViewModel the flags are 0x4: 0x4 & 0xb is 0, so the text is left
        // alone, while 0x4 & 0xc is nonzero, so the header gets the new model.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsUserInfoEdit
                    viewModelObsUserInfoEdit = viewModel.obsUserInfoEdit;
                }
                // Re-points slot 0 at whatever field the current view model exposes, or clears it
                // when the model or field is null, so changes to a previous field stop triggering
                // rebinds.
                updateRegistration(0, viewModelObsUserInfoEdit);

                if (viewModelObsUserInfoEdit != null) {
                    // read viewModel.obsUserInfoEdit.get()
                    viewModelObsUserInfoEditGet = viewModelObsUserInfoEdit.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When the view model or its field is null, null is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataEd, viewModelObsUserInfoEditGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind (0x8); passes that touch only the text leave the
            // watcher as it is.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dataEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, dataEdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for bit 0x4 or 0x8.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header's own pending bindings run after it has received the new model, so it is
        // current within this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivitySaveEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaveEditInfoBinding) DataBindingUtil.<ActivitySaveEditInfoBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_save_editinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaveEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the result through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_save_editinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaveEditInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout, or one with no
        // tag, is rejected with a RuntimeException.
        if (!"layout/activity_save_editinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaveEditInfoBinding(bindingComponent, view);
    }
}
