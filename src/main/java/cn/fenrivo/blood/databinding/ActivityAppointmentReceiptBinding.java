/*
 * Binds the appointment-receipt layout to an activity, an internet-error model and a header-bar
 * model, and keeps a radio group's checked button in two-way sync with the activity's observable
 * int checkedButton. Each setter stores its variable, sets that variable's bit in mDirtyFlags and
 * requests a rebind. Observed objects report their changes through onFieldChange, which sets the
 * same bits. executeBindings takes and clears the flags under the lock, then pushes only the
 * values whose bits are set into the radio group and the two included bindings. When the user
 * checks a button, the inverse listener writes the new id back into activity.checkedButton.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewNoInternetBinding;
import cn.fenrivo.blood.activity.AppointmentReceiptActivity;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityAppointmentReceiptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has ten view slots. The root (slot 0) holds the header include in slot 3, and
        // the no-internet container (slot 1) holds its include in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{3}, new int[]{R.layout.include_header});
        sIncludes.setIncludes(1, new String[]{"view_no_internet"}, new int[]{4}, new int[]{R.layout.view_no_internet});
        // These views carry only an id, with no binding tag, so they are mapped by id into slots 5
        // to 9 for mapBindings to find.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_has_internet_ll, 5);
        sViewsWithIds.put(R.id.radio_appointment_in_progress, 6);
        sViewsWithIds.put(R.id.radio_appointment_done, 7);
        sViewsWithIds.put(R.id.radio_appointment_canceled, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public final RadioGroup headViewpagerLl;
    public final LinearLayout idHasInternetLl;
    public final LinearLayout idNoInternetLl;
    public final RadioButton radioAppointmentCanceled;
    public final RadioButton radioAppointmentDone;
    public final RadioButton radioAppointmentInProgress;
    public final ViewPager viewPager;
    /**
     * Created once and reused across rebinds; executeBindings points it at the current activity
     * through setValue.
     */
    private OnCheckedChangeListenerImpl mActivityOnCheckedChangeListener;
    private AppointmentReceiptActivity mActivity;
    private InternetErrorModel mInternetErrorModel;
    private HeaderBarViewModel mHeaderBarViewModel;
    private final LinearLayout mboundView0;
    /**
     * Called by the radio group adapter when the checked button changes. It copies the checked id
     * into activity.checkedButton and does nothing if the activity or that field is null. Setting
     * the ObservableInt notifies this binding through local field 2, which sets bit 0x4, so the
     * group is rebound to the same id.
     */
    private InverseBindingListener headViewpagerLlCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int checkedButton = headViewpagerLl.getCheckedRadioButtonId();
            AppointmentReceiptActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            boolean activityBoundInt0 = false;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                android.databinding.ObservableInt activityBoundInt0Int0 = activity.checkedButton;
                activityBoundInt0 = (activityBoundInt0Int0) != (null);
                if (activityBoundInt0) {
                    activityBoundInt0Int0.set(checkedButton);
                }
            }
        }
    };
    private final IncludeHeaderBinding mboundView3;
    private final ViewNoInternetBinding mboundView4;

    public ActivityAppointmentReceiptBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields: 0 is the internet model, 1 is the header
        // model and 2 is activity.checkedButton, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the root's view tree and fills a 10-slot array using the include and id tables
        // above; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headViewpagerLl = (RadioGroup) bindings[2];
        // Clears the binding tag that marked this view for mapping; the same is done for the other
        // tagged views.
        this.headViewpagerLl.setTag(null);
        this.idHasInternetLl = (LinearLayout) bindings[5];
        this.idNoInternetLl = (LinearLayout) bindings[1];
        this.idNoInternetLl.setTag(null);
        this.mboundView3 = (IncludeHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ViewNoInternetBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.radioAppointmentCanceled = (RadioButton) bindings[8];
        this.radioAppointmentDone = (RadioButton) bindings[7];
        this.radioAppointmentInProgress = (RadioButton) bindings[6];
        this.viewPager = (ViewPager) bindings[9];
        setRootTag(root);
        // Ensures the first executeBindings applies every value, not only those set later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bit. Every mask tested in executeBindings (0x1c, 0x18, 0x12,
                // 0x11) contains it, so setting it alone forces every block to run.
                mDirtyFlags = 0x10L;
        }
        // The included header and no-internet bindings are invalidated too, so their views also
        // refresh.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3, 62 and 47 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setActivity((AppointmentReceiptActivity) variable);
        }
        else if (62 == variableId) {
            setInternetErrorModel((InternetErrorModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity itself is not observed; only its checkedButton field is registered, later, in
     * executeBindings. Bit 0x8 falls in both masks 0x1c and 0x18, so this re-reads the checked id
     * and rebuilds the listener.
     */
    public void setActivity(@Nullable AppointmentReceiptActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AppointmentReceiptActivity getActivity() {
        return mActivity;
    }
    public void setInternetErrorModel(@Nullable InternetErrorModel InternetErrorModel) {
        // Moves observer slot 0 onto the new model, so a previously set model no longer marks this
        // binding dirty.
        updateRegistration(0, InternetErrorModel);
        this.mInternetErrorModel = InternetErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public InternetErrorModel getInternetErrorModel() {
        return mInternetErrorModel;
    }
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Same swap for slot 1; the header model's changes then set bit 0x2.
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // localFieldId is the slot number given to updateRegistration, so each case casts to the
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeInternetErrorModel((InternetErrorModel) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2 :
                return onChangeActivityCheckedButton((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(InternetErrorModel InternetErrorModel, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, sets bit 0x1. Any other property
        // id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityCheckedButton(ObservableInt ActivityCheckedButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.RadioGroup.OnCheckedChangeListener activityOnCheckedChangeListener = null;
        cn.fenrivo.blood.activity.AppointmentReceiptActivity activity = mActivity;
        int activityCheckedButtonGet = 0;
        android.databinding.ObservableInt activityCheckedButton = null;
        InternetErrorModel internetErrorModel = mInternetErrorModel;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // 0x1c covers a checkedButton change (0x4), a new activity (0x8) or a full invalidate
        // (0x10). For example, after setActivity the flags are 0x8, 0x8 & 0x1c is 0x8, and the
        // field is re-read and re-registered.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (activity != null) {
                    // read activity.checkedButton
                    activityCheckedButton = activity.checkedButton;
                }
                // This runs even when the value is null, which drops any observer left on a
                // previous activity's checkedButton.
                updateRegistration(2, activityCheckedButton);


                // With no activity or no field, the checked id stays 0.
                if (activityCheckedButton != null) {
                    // read activity.checkedButton.get()
                    activityCheckedButtonGet = activityCheckedButton.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The listener depends only on the activity, so it is refreshed under mask 0x18
                // and not when just the checked id changes.
                if (activity != null) {
                    // read activity::onCheckedChanged
                    activityOnCheckedChangeListener = (((mActivityOnCheckedChangeListener == null) ? (mActivityOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mActivityOnCheckedChangeListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Pushes the activity's checked id into the radio group.
            android.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.headViewpagerLl, activityCheckedButtonGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Installs the activity's change listener together with the inverse listener that
            // writes selections back into activity.checkedButton.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.headViewpagerLl, (android.widget.RadioGroup.OnCheckedChangeListener)activityOnCheckedChangeListener, headViewpagerLlCheckedButtonAttrChanged);
        }
        // 0x12 means the header model was replaced or changed, or a full invalidate occurred.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // 0x11 means the same for the internet-error model.
            this.mboundView4.setInternetErrorModel(internetErrorModel);
        }
        // The included bindings run after their variables are set, so they see the values passed
        // above.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Forwards the radio group's checked-change callback to the stored activity's
         * onCheckedChanged.
         */
        private cn.fenrivo.blood.activity.AppointmentReceiptActivity value;
        public OnCheckedChangeListenerImpl setValue(cn.fenrivo.blood.activity.AppointmentReceiptActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller gets no listener instead of one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAppointmentReceiptBinding)android.databinding.DataBindingUtil.<ActivityAppointmentReceiptBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_receipt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked and bound.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_receipt, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentReceiptBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout's root lacks this tag, and the binding fails with a
        // RuntimeException.
        if (!"layout/activity_appointment_receipt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentReceiptBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): internetErrorModel
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): activity.checkedButton
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
