/*
 * Binds the volunteer approval layout to a VolunteerViewModel and a HeaderBarViewModel. Three
 * EditTexts show the model's user name, ID card and phone BindableStrings, and an included header
 * layout receives the header model. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock and
 * updates only the views whose bits are set. Instances come from the static inflate and bind
 * methods, which require the root view to carry this layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityVolunteerApproveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included header layout, taken from slot 5 of the mapped views. It is
     * registered as a contained binding so that invalidation and pending-work checks reach it.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView4;
    /**
     * Public so callers can reach the ID card field directly; the other bound views stay private.
     */
    @NonNull
    public final EditText notesIdCardEt;
    /**
     * Bit set of parts needing a rebind: 0x1 phone, 0x2 ID card, 0x4 user name, 0x8 header model,
     * 0x10 view model, 0x20 full refresh. After construction it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private VolunteerViewModel mViewModel;
    
    static {
        // Six slots: views 0–4 come from the layout itself, and slot 5 holds the include_header
        // layout attached under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {5}, new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }
    
    public ActivityVolunteerApproveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 5 is the number of observable fields tracked, matching local field ids 0–4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityVolunteerApproveBinding.sIncludes, ActivityVolunteerApproveBinding.sViewsWithIds);
        // Slot 3 is the ID card field and slot 4 the phone field, so the EditText numbering does
        // not follow screen order.
        this.mboundView0 = (IncludeHeaderBinding)bindings[5];
        this.setContainedBinding((ViewDataBinding)this.mboundView0);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView1 = (LinearLayout)bindings[1]).setTag((Object)null);
        (this.mboundView2 = (EditText)bindings[2]).setTag((Object)null);
        (this.mboundView4 = (EditText)bindings[4]).setTag((Object)null);
        (this.notesIdCardEt = (EditText)bindings[3]).setTag((Object)null);
        this.setRootTag(root);
        // Forces a first full bind so the views are filled before any model is set; the -1 set
        // above is replaced here by the single 0x20 bit.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, which every mask in executeBindings includes, so all
            // views update on the next pass.
            this.mDirtyFlags = 32L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts, because its bindings run from this
        // object's executeBindings.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 47 routes to the header model and 115 to the volunteer model. Any other id
        // returns false so the caller can tell the value was not applied.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        }
        else if (115 == variableId) {
            this.setViewModel((VolunteerViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setHeaderBarViewModel(@Nullable final HeaderBarViewModel HeaderBarViewModel) {
        // Moves the observer on local field 3 to the new model (null just drops it), so later
        // change events from that model come back through onFieldChange.
        this.updateRegistration(3, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }
    
    public void setViewModel(@Nullable final VolunteerViewModel ViewModel) {
        this.updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }
    
    @Nullable
    public VolunteerViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelOPhoneNum((BindableString)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelOIdCard((BindableString)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelOUserName((BindableString)object, fieldId);
            }
            case 3: {
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModel((VolunteerViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeViewModelOPhoneNum(final BindableString ViewModelOPhoneNum, final int fieldId) {
        // Only field id 0 marks the phone bit; notices carrying any other id are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOIdCard(final BindableString ViewModelOIdCard, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelOUserName(final BindableString ViewModelOUserName, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHeaderBarViewModel(final HeaderBarViewModel HeaderBarViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModel(final VolunteerViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being set therefore raises new bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        final VolunteerViewModel viewModel = this.mViewModel;
        BindableString viewModelOPhoneNum = null;
        BindableString oIdCard = null;
        BindableString oUserName = null;
        // 0x37 covers the three string bits, the view-model bit and the full-refresh bit. A
        // header-only change (0x8) skips reading the strings entirely.
        if ((dirtyFlags & 0x37L) != 0x0L) {
            // Example: if only oIdCard reports a change, the flags are 0x2. Since 0x2 & 0x31 is
            // zero, the phone string is neither re-read nor re-registered, while 0x2 & 0x32 is
            // nonzero and the ID card path runs.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                if (viewModel != null) {
                    viewModelOPhoneNum = viewModel.oPhoneNum;
                }
                // Re-registering on each relevant pass keeps the observer on whichever
                // BindableString the current model holds. With a null model the string stays null
                // and the old observer is dropped.
                this.updateRegistration(0, viewModelOPhoneNum);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                if (viewModel != null) {
                    oIdCard = viewModel.oIdCard;
                }
                this.updateRegistration(1, oIdCard);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                if (viewModel != null) {
                    oUserName = viewModel.oUserName;
                }
                this.updateRegistration(2, oUserName);
            }
        }
        // 0x28 is the header bit plus full refresh, so a header model change never rebinds the
        // text fields.
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // Receives null when no view model is set.
            BindAdapter.bindEditText(this.mboundView2, oUserName);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            BindAdapter.bindEditText(this.mboundView4, viewModelOPhoneNum);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            BindAdapter.bindEditText(this.notesIdCardEt, oIdCard);
        }
        // Runs the header's own pending bindings after its model may have been replaced above.
        this.executeBindingsOn(this.mboundView0);
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it; the cast relies on
        // that layout being activity_volunteer_approve.
        return (ActivityVolunteerApproveBinding)DataBindingUtil.inflate(inflater, R.layout.activity_volunteer_approve, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly, so the tag check in
        // bind still applies.
        return bind(inflater.inflate(R.layout.activity_volunteer_approve, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerApproveBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout is refused with a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_volunteer_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVolunteerApproveBinding(bindingComponent, view);
    }
}
