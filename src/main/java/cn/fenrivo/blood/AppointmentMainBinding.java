/*
 * Binds the appointment screen's layout to an activity and two models, keeping views in step with
 * the activity's observable fields. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes those bits and clears them, then recomputes only the
 * values whose bits are set. It writes them to the radio group and two text views, then runs the
 * header and no-internet included bindings. The blood-type radio group is two-way: user checks are
 * written back into the activity's observable int and also forwarded to the activity's own
 * listener.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.AppointmentAreaModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class AppointmentMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager idAppointmentVp;
    @NonNull
    public final RadioGroup idBloodType;
    @NonNull
    public final RadioButton idBloodTypeSingle;
    @NonNull
    public final RadioButton idBloodTypeWhole;
    @NonNull
    public final LinearLayout idHasInternetLl;
    @NonNull
    public final LinearLayout idNoInternetLl;
    @Nullable
    private final IncludeHeaderBinding bindingidInclude_header;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ViewNoInternetBinding bindingidViewInternetError;
    @Nullable
    private AppointmentMainActivity mActivity;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Inverse half of the radio group's two-way binding; it is handed to the adapter together with
     * the activity listener in executeBindings.
     */
    private InverseBindingListener idBloodTypeCheckedAttrChanged;
    @Nullable
    private AppointmentViewModel mViewModel;
    @Nullable
    private InternetErrorModel mInternetErrorModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Created lazily on the first activity bind and reused afterwards, with only its target
     * activity swapped.
     */
    private OnCheckedChangeListenerImpl mActivityCheckedChangeListener;
    /**
     * Bit layout: 1 through 64 are observable slots 0 to 6 (slot 7 is 128), 256 is the activity,
     * and 512 means invalidate everything. Every mask tested in executeBindings includes 512.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven bound views (indices 0 to 10). The root (index 0) includes the header at index 5,
        // and the container at index 1 includes the no-internet view at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{5}, new int[]{R.layout.include_header});
        sIncludes.setIncludes(1, new String[]{"view_no_internet"}, new int[]{6}, new int[]{R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_has_internet_ll, 7);
        sViewsWithIds.put(R.id.id_blood_type_whole, 8);
        sViewsWithIds.put(R.id.id_blood_type_single, 9);
        sViewsWithIds.put(R.id.id_appointment_vp, 10);
    }

    public AppointmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves observable registration slots 0 to 7, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8);
        this.idBloodTypeCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the group's current checked id and pushes it into the activity's
                // observable. That change comes back through slot 0 and sets bit 1, so the next
                // rebind re-checks the same id. If the activity or its observable is null, the
                // user's choice is dropped.
                int checkedId = idBloodType.getCheckedRadioButtonId();
                AppointmentMainActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    ObservableInt checkedButtonId = activity.obsCheckedButtonId;

                    boolean checkedButtonIdJavaLangObjectNull = false;

                    checkedButtonIdJavaLangObjectNull = (checkedButtonId) != (null);
                    if (checkedButtonIdJavaLangObjectNull) {
                        checkedButtonId.set(checkedId);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Resolves every bound view into an 11-slot array using the include and id tables. The
        // casts below depend on these fixed indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.idAppointmentVp = (ViewPager) bindings[10];
        this.idBloodType = (RadioGroup) bindings[2];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again.
        this.idBloodType.setTag(null);
        this.idBloodTypeSingle = (RadioButton) bindings[9];
        this.idBloodTypeWhole = (RadioButton) bindings[8];
        this.idHasInternetLl = (LinearLayout) bindings[7];
        this.idNoInternetLl = (LinearLayout) bindings[1];
        this.idNoInternetLl.setTag(null);
        this.bindingidInclude_header = (IncludeHeaderBinding) bindings[5];
        // Registering the included binding as contained ties its lifecycle to this binding.
        this.setContainedBinding(this.bindingidInclude_header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bindingidViewInternetError = (ViewNoInternetBinding) bindings[6];
        this.setContainedBinding(this.bindingidViewInternetError);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        this.setRootTag(root);
        // Replaces the -1 set just above with the single 512 bit, then schedules the first full
        // bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 512. Because every mask in executeBindings contains 512, all value blocks
            // and view updates run on the next pass.
            this.mDirtyFlags = 512L;
        }
        this.bindingidInclude_header.invalidateAll();
        this.bindingidViewInternetError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if either included
            // binding has pending work of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bindingidInclude_header.hasPendingBindings()) {
            return true;
        }
        if (this.bindingidViewInternetError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised variable id goes to one setter. Any other id returns false, so the
        // caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((AppointmentMainActivity) variable);
        }
        else if (62 == variableId) {
            setInternetErrorModel((InternetErrorModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AppointmentMainActivity Activity) {
        // Not registered for change events itself. Its observable fields are registered one by one
        // in executeBindings, and bit 256 forces all the activity-dependent blocks to recompute.
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AppointmentMainActivity getActivity() {
        return mActivity;
    }

    public void setInternetErrorModel(@Nullable InternetErrorModel InternetErrorModel) {
        // Slot 2 now listens to this model (a null releases the slot), so any later change on it
        // reaches onFieldChange and sets bit 4.
        updateRegistration(2, InternetErrorModel);
        this.mInternetErrorModel = InternetErrorModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public InternetErrorModel getInternetErrorModel() {
        return mInternetErrorModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 4 watches the header model. Its changes set bit 16, which causes the model to be
        // passed again to the included header binding.
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateRegistration call made elsewhere in this class. A
        // returned true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedButtonId((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSelectAreaGet((AppointmentAreaModel) object, fieldId);
            case 2 :
                return onChangeInternetErrorModel((InternetErrorModel) object, fieldId);
            case 3 :
                return onChangeSelectF((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 5 :
                return onChangeSelectArea((ObservableField<AppointmentAreaModel>) object, fieldId);
            case 6 :
                return onChangeSelectDrop((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedButtonId(ObservableInt CheckedButtonId, int fieldId) {
        // Only fieldId 0 (a change to the whole object) marks the slot dirty. Notifications for a
        // single named property return false and trigger no rebind. The handlers below follow the
        // same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectAreaGet(AppointmentAreaModel SelectAreaGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(InternetErrorModel InternetErrorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectF(ObservableBoolean SelectF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectArea(ObservableField<AppointmentAreaModel> SelectArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectDrop(ObservableInt SelectDrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RadioGroup.OnCheckedChangeListener activityCheckedChangeListener = null;
        int selectDropJavaLangIntegerZero1 = 0;
        ObservableInt selectDrop = null;
        Drawable selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwoJavaLangObjectNullViewIdCommonButtonXljtClickViewIdCommonButtonXljtNormal = null;
        boolean selectDropJavaLangIntegerOne = false;
        AppointmentMainActivity activity = mActivity;
        String selectAreaGetGetAreaName = null;
        AppointmentAreaModel selectAreaGet = null;
        InternetErrorModel internetErrorModel = mInternetErrorModel;
        ObservableBoolean selectF = null;
        boolean selectFGet = false;
        int selectFViewThemeColorGetResourcesGetColorViewTextColor = 0;
        int selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwo = 0;
        boolean selectDropJavaLangIntegerTwo = false;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        Drawable selectDropJavaLangIntegerTwoSelectDropJavaLangIntegerTwo = null;
        ObservableField<AppointmentAreaModel> selectArea = null;
        ObservableInt checkedButtonId = null;
        int checkedButtonIdGet = 0;

        // 0x36b combines the activity, full-refresh and activity-field bits (1, 2, 8, 32, 64, 256,
        // 512). The header and error model bits skip this whole computation.
        if (((dirtyFlags & 0x36bL) != 0)) {


            if (((dirtyFlags & 0x300L) != 0) && activity != null) {
                    // Reuses the single listener object and retargets it to the current activity.
                    // When the activity is null, the listener passed on below stays null.
                    activityCheckedChangeListener = ((this.mActivityCheckedChangeListener == null) ? (this.mActivityCheckedChangeListener = new OnCheckedChangeListenerImpl()) : this.mActivityCheckedChangeListener).setValue(activity);
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                    checkedButtonId = (activity != null) ? activity.obsCheckedButtonId : null;
                    // Re-registers slot 0 against the current activity's observable. If there is
                    // no activity, null is registered and 0 is checked, which leaves the group
                    // with no selection.
                    this.updateRegistration(0, checkedButtonId);

                    checkedButtonIdGet = checkedButtonId != null ? checkedButtonId.get() : 0;
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                    selectF = (activity != null) ? activity.obsSelectF : null;
                    this.updateRegistration(3, selectF);

                    // A null observable counts as false. Example: obsSelectF holding true gives
                    // mboundView4 the theme_color text color, and false gives text_color.
                    selectFGet = selectF != null ? selectF.get() : false;
                if((dirtyFlags & 0x308L) != 0) {
                    if(selectFGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    selectFViewThemeColorGetResourcesGetColorViewTextColor = selectFGet ? getColorFromResource(mboundView4, R.color.theme_color) : getColorFromResource(mboundView4, R.color.text_color);
            }
            if (((dirtyFlags & 0x322L) != 0)) {
                    selectArea = (activity != null) ? activity.obsSelectArea : null;
                    // Registers both the holder (slot 5) and the model it currently holds (slot
                    // 1). Replacing the held model sets bit 32, and a change inside the model sets
                    // bit 2; either one reruns this block.
                    this.updateRegistration(5, selectArea);

                    selectAreaGet = selectArea != null ? selectArea.get() : null;
                    this.updateRegistration(1, selectAreaGet);

                    // Null when the activity, the holder or the held model is missing, so
                    // mboundView3 is given null text.
                    selectAreaGetGetAreaName = ((selectAreaGet != null) ? selectAreaGet.getAreaName() : null);
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                    selectDrop = (activity != null) ? activity.obsSelectDrop : null;
                    this.updateRegistration(6, selectDrop);

                    // A missing observable reads as 0, which matches neither 1 nor 2, so both text
                    // views fall back to the normal drawable.
                    selectDropJavaLangIntegerZero1 = selectDrop != null ? selectDrop.get() : 0;
                    selectDropJavaLangIntegerOne = ((selectDropJavaLangIntegerZero1) == 1);
                    selectDropJavaLangIntegerTwo = ((selectDropJavaLangIntegerZero1) == 2);
                if((dirtyFlags & 0x340L) != 0) {
                    if(selectDropJavaLangIntegerOne) {
                            dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(selectDropJavaLangIntegerTwo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Example: selectDrop 1 gives mboundView3 the click drawable and theme_color,
                    // and mboundView4 the normal drawable. selectDrop 2 gives mboundView3 the
                    // normal drawable and text_color, and mboundView4 the click drawable.
                    selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwoJavaLangObjectNullViewIdCommonButtonXljtClickViewIdCommonButtonXljtNormal = ((selectDropJavaLangIntegerOne) ? getDrawableFromResource(mboundView3, R.drawable.common_button_xljt_click) : getDrawableFromResource(mboundView3, R.drawable.common_button_xljt_normal));
                    selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwo = ((selectDropJavaLangIntegerOne) ? getColorFromResource(mboundView3, R.color.theme_color) : getColorFromResource(mboundView3, R.color.text_color));
                    selectDropJavaLangIntegerTwoSelectDropJavaLangIntegerTwo = ((selectDropJavaLangIntegerTwo) ? getDrawableFromResource(mboundView4, R.drawable.common_button_xljt_click) : getDrawableFromResource(mboundView4, R.drawable.common_button_xljt_normal));
            }
        }
        // The checked id is applied before the listeners are set below.
        if ((dirtyFlags & 0x301L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.idBloodType, checkedButtonIdGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The adapter receives both the activity's listener and the inverse listener, so one
            // user check reaches the activity and updates the observable.
            RadioGroupBindingAdapter.setListeners(this.idBloodType, activityCheckedChangeListener, this.idBloodTypeCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The header model is passed on only when it changed or on a full refresh. The
            // included binding applies it when executeBindingsOn runs at the end of this method.
            this.bindingidInclude_header.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.bindingidViewInternetError.setInternetErrorModel(internetErrorModel);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // mboundView4's text color is not set here. It comes from selectF in the block further
            // down.
            TextViewBindingAdapter.setDrawableRight(this.mboundView3, selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwoJavaLangObjectNullViewIdCommonButtonXljtClickViewIdCommonButtonXljtNormal);
            this.mboundView3.setTextColor(selectDropJavaLangIntegerOneSelectDropJavaLangIntegerTwo);
            TextViewBindingAdapter.setDrawableRight(this.mboundView4, selectDropJavaLangIntegerTwoSelectDropJavaLangIntegerTwo);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, selectAreaGetGetAreaName);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView4.setTextColor(selectFViewThemeColorGetResourcesGetColorViewTextColor);
        }
        // Runs both included bindings in the same pass so that the models just passed to them show
        // up now.
        executeBindingsOn(this.bindingidInclude_header);
        executeBindingsOn(this.bindingidViewInternetError);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private AppointmentMainActivity value;
        public OnCheckedChangeListenerImpl setValue(AppointmentMainActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller ends up passing no listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Assumes setValue was last given a non-null activity. executeBindings only uses this
            // object after a non-null setValue.
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    @NonNull
    public static AppointmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is supplied, inflation and binding both go through DataBindingUtil.
        return (AppointmentMainBinding)DataBindingUtil.<AppointmentMainBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppointmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and then passes through bind's tag
        // check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_main, null, false), bindingComponent);
    }
    @NonNull
    public static AppointmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one from a
        // different layout, throws before any casting against the slot indices.
        if (!"layout/activity_appointment_main_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new AppointmentMainBinding(bindingComponent, view);
    }
}
