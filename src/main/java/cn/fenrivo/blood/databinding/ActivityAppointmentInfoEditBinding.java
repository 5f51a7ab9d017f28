/*
 * Binds the appointment-edit screen's views to an AppointmentViewModel, an
 * AppointmentInfoEditActivity and a HeaderBarViewModel, and passes the header model on to an
 * included header binding. Setters and observable callbacks only set bits in a shared dirty-flag
 * word under a lock and ask for a rebind. executeBindings later takes and clears those bits, reads
 * just the values whose bits are set, re-registers listeners on any observables it reaches and
 * pushes the results into the views. The remark EditText is two-way: user edits flow back into the
 * view model's CreateAppointmentModel through an inverse listener.
 */
package cn.fenrivo.blood.databinding;

/**
 * Each of the ten observable slots (0–9) and each variable owns one bit in mDirtyFlags. Bit 0x2000
 * means rebind everything, and every view-update mask below includes it.
 */
public class ActivityAppointmentInfoEditBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the sixteen entries that mapBindings fills in the constructor:
        // indices 0–14 are plain views and 15 is the include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {15},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // With no id table, every view is found through its layout tag and handed back by index,
        // so the constructor reads all fields from the bindings array.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView activityAppointmentData;
    @android.support.annotation.NonNull
    public final android.widget.TextView activityAppointmentLocation;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateDataText;
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView01;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Remark field, bound both ways: executeBindings writes the remark into it, and the listener
     * below writes typed text back into the model.
     */
    @android.support.annotation.NonNull
    private final android.widget.EditText mboundView13;
    /**
     * Enabled state follows activity.obsSubmitEnable and is refreshed whenever bit 0x20 or 0x400
     * is set.
     */
    @android.support.annotation.NonNull
    private final android.widget.Button mboundView14;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.view.View mboundView9;
    @android.support.annotation.NonNull
    public final android.widget.TextView textView6;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeDataText;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.activity.AppointmentInfoEditActivity mActivity;
    /**
     * Reached through updateRegistration slot 7, so a property change on the header model sets bit
     * 0x80 and pushes it to the header binding again.
     */
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Observed in slot 9; any of its property changes sets bit 0x200, and since nearly every view
     * mask includes 0x200, that re-reads every value that comes from the view model.
     */
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;
    // listeners
    private android.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It reads the current text, then walks viewModel,
        // createAppointmentModel and its current value. If any link is null the edit is dropped
        // without error; otherwise the text is stored as the remark.
        @Override
        public void onChange() {
            // Inverse of viewModel.createAppointmentModel.remark
            //         is viewModel.createAppointmentModel.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
            // viewModel.createAppointmentModel != null
            boolean viewModelCreateAppointmentModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.createAppointmentModel.get()
            cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
            // viewModel.createAppointmentModel.get() != null
            boolean viewModelCreateAppointmentModelGetJavaLangObjectNull = false;



            // Uses the field snapshot in the local viewModel, so a view model swapped in
            // mid-callback does not split one chain across two objects.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreateAppointmentModel = viewModel.createAppointmentModel;

                viewModelCreateAppointmentModelJavaLangObjectNull = (viewModelCreateAppointmentModel) != (null);
                if (viewModelCreateAppointmentModelJavaLangObjectNull) {




                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();

                    viewModelCreateAppointmentModelGetJavaLangObjectNull = (viewModelCreateAppointmentModelGet) != (null);
                    if (viewModelCreateAppointmentModelGetJavaLangObjectNull) {




                        // This is the only write path from the view back to the model; the getter
                        // call earlier turned the EditText content into a String.
                        viewModelCreateAppointmentModelGet.setRemark(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    /**
     * Builds the binding over an already inflated root. It maps tagged views into the 16-slot
     * array, stores typed references, clears their tags, attaches the header child and schedules a
     * full first bind.
     */
    public ActivityAppointmentInfoEditBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Ten is the count of observable slots, which matches cases 0–9 in onFieldChange and the
        // ids passed to updateRegistration.
        super(bindingComponent, root, 10);
        // Walks the view tree once and fills each slot from its view's layout tag; slot 15 holds
        // the child binding built from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityAppointmentData = (android.widget.TextView) bindings[3];
        // Each plain view has its binding tag set to null once found, so the same tag will not be
        // mapped again; the root keeps a tag through setRootTag.
        this.activityAppointmentData.setTag(null);
        this.activityAppointmentLocation = (android.widget.TextView) bindings[2];
        this.activityAppointmentLocation.setTag(null);
        this.dateDataText = (android.widget.TextView) bindings[11];
        this.dateDataText.setTag(null);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[15];
        // Registers the header as a child so that lifecycle and rebinds reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.timeDataText = (android.widget.TextView) bindings[12];
        this.timeDataText.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings treats every value as changed, even though mDirtyFlags
        // already starts at -1.
        invalidateAll();
    }

    /**
     * Marks every binding stale and schedules a rebind; the header child is invalidated too, so
     * both layers refresh together.
     */
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2000 alone covers every view mask, so older bits
                // add nothing and are dropped.
                mDirtyFlags = 0x2000L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit or when the header child has work queued.
     * Otherwise both are clean and it reports false.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point keyed by variable id. Id 3 goes to setActivity, 47 to
     * setHeaderBarViewModel and 115 to setViewModel. The cast throws ClassCastException if the
     * object has the wrong type.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentInfoEditActivity) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            // An unknown id is ignored and reported as false so the caller can tell it was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not observed itself; only its obsSubmitEnable field is, and that happens in
     * executeBindings. So replacing the activity needs this setter to set bit 0x400.
     */
    public void setActivity(@android.support.annotation.Nullable cn.fenrivo.blood.activity.AppointmentInfoEditActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x400 is inside mask 0x2420, so the next bind re-reads obsSubmitEnable from the new
            // activity and re-registers slot 5.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.activity.AppointmentInfoEditActivity getActivity() {
        return mActivity;
    }
    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot 7 listener from the old header model to the new one, or removes it when
        // given null, before the field is assigned.
        updateRegistration(7, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel) {
        // Slot 9 listener moves to the new view model. The nested observables it exposes are
        // re-registered later in executeBindings, because this bit (0x200) is in each of their
        // masks.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered in a slot reports a change. The slot number picks the
     * handler, and each handler turns the property id into a dirty bit. A true result means a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSelectDateGet((cn.fenrivo.blood.model.AppointmentDateInfoModel) object, fieldId);
            case 1 :
                return onChangeViewModelCreateAppointmentModel((android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel>) object, fieldId);
            case 2 :
                return onChangeViewModelObsSelectTime((android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentTimeModel>) object, fieldId);
            case 3 :
                return onChangeViewModelBloodPointDetailModel((cn.fenrivo.blood.model.BloodPointDetailModel) object, fieldId);
            case 4 :
                return onChangeViewModelObsSelectDate((android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel>) object, fieldId);
            case 5 :
                return onChangeActivityObsSubmitEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelObsSelectTimeGet((cn.fenrivo.blood.model.AppointmentTimeModel) object, fieldId);
            case 7 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelCreateAppointmentModelGet((cn.fenrivo.blood.model.CreateAppointmentModel) object, fieldId);
            case 9 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed; it sets bit 0x1, part of date mask 0x2211, so the
     * date text is rebuilt.
     */
    private boolean onChangeViewModelObsSelectDateGet(cn.fenrivo.blood.model.AppointmentDateInfoModel ViewModelObsSelectDateGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateAppointmentModel(android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> ViewModelCreateAppointmentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSelectTime(android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentTimeModel> ViewModelObsSelectTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodPointDetailModel(cn.fenrivo.blood.model.BloodPointDetailModel ViewModelBloodPointDetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSelectDate(android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel> ViewModelObsSelectDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityObsSubmitEnable(android.databinding.ObservableBoolean ActivityObsSubmitEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSelectTimeGet(cn.fenrivo.blood.model.AppointmentTimeModel ViewModelObsSelectTimeGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Three property ids are told apart here so that only the affected views are refreshed. Id 0
     * sets 0x100, which is in every CreateAppointmentModel mask. Other ids return false and cause
     * no rebind.
     */
    private boolean onChangeViewModelCreateAppointmentModelGet(cn.fenrivo.blood.model.CreateAppointmentModel ViewModelCreateAppointmentModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // Bit 0x800 appears only in mask 0x2b02 (and the 0x3b02/0x3b5f read guards), so
            // property 34 refreshes just the defaultSubscribe text in textView6.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // Bit 0x1000 appears only in mask 0x3302 among the view updates, so property 22
            // refreshes just the blood-type text in mboundView8.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A property change on the view model sets 0x200, the same bit as setViewModel, so everything
     * read from it is re-evaluated.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the values whose bits are dirty and writes only the views whose masks match. Bits
     * 0x4000 and above are set on the local copy alone to record which branch a null check took.
     * They are never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this method
        // sets fresh bits and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the variables once, so every read in this pass sees the same objects even if a
        // setter runs on another thread.
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
        cn.fenrivo.blood.activity.AppointmentInfoEditActivity activity = mActivity;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        java.lang.String viewModelCreateAppointmentModelDefaultSubscribe = null;
        java.lang.String viewModelCreateAppointmentModelRemark = null;
        java.lang.String viewModelCreateAppointmentModelBloodType = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.CreateAppointmentModel> viewModelCreateAppointmentModel = null;
        cn.fenrivo.blood.model.CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentTimeModel> viewModelObsSelectTime = null;
        cn.fenrivo.blood.model.AppointmentTimeModel viewModelObsSelectTimeGet = null;
        boolean viewModelObsSelectTimeNull = false;
        java.lang.String viewModelObsSelectTimeGetStandardString = null;
        java.lang.String viewModelObsSelectTimeGetStandardStringJavaLangObjectNullViewModelObsSelectTimeGetStandardString = null;
        cn.fenrivo.blood.model.BloodPointDetailModel viewModelBloodPointDetailModel = null;
        java.lang.String viewModelBloodPointDetailModelPointAddress = null;
        java.lang.String viewModelBloodPointDetailModelPointName = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel> viewModelObsSelectDate = null;
        cn.fenrivo.blood.model.AppointmentDateInfoModel viewModelObsSelectDateGet = null;
        boolean viewModelObsSelectDateNull = false;
        java.lang.String viewModelObsSelectDateAppointDate = null;
        java.lang.String viewModelObsSelectDateGetWeekStr = null;
        java.lang.String stringValueOfViewModelObsSelectDateGetAppointDate = null;
        java.lang.String viewModelObsSelectDateText1 = null;
        java.lang.String viewModelObsSelectDateText = null;
        java.lang.String viewModelObsSelectDateGetWeekStrJavaLangStringEmptyViewModelObsSelectDateText = null;
        cn.fenrivo.blood.enumtype.DonationType viewModelSelectDonationType = null;
        boolean viewModelSelectDonationTypeinStanceOfSINGLE = false;
        boolean viewModelSelectDonationTypeinStanceOfWHOLE = false;
        int viewModelSelectDonationTypeSingleViewGONEViewVISIBLE = 0;
        int viewModelSelectDonationTypeSingleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectDonationTypeWholeStringActivityBloodNameText = null;
        android.databinding.ObservableBoolean activityObsSubmitEnable = null;
        boolean activityObsSubmitEnableGet = false;

        // Mask 0x2420 is 0x2000, 0x400 (activity replaced) and 0x20 (obsSubmitEnable changed). A
        // null activity or field leaves the button disabled, because the local starts as false.
        if ((dirtyFlags & 0x2420L) != 0) {
                // read activity.obsSubmitEnable
                activityObsSubmitEnable = (activity != null) ? activity.obsSubmitEnable : null;
                // Re-registering on every read keeps slot 5 pointed at the current activity's
                // observable and drops any listener on an earlier one.
                updateRegistration(5, activityObsSubmitEnable);
                if (activityObsSubmitEnable != null) {
                    // read activity.obsSubmitEnable.get()
                    activityObsSubmitEnableGet = activityObsSubmitEnable.get();
                }
        }
        // Mask 0x3b5f is the union of every view-model-derived group below, so this pass skips all
        // of them when only header or activity bits are set.
        if ((dirtyFlags & 0x3b5fL) != 0) {


            // 0x3b02 covers the whole CreateAppointmentModel chain: the ObservableField (0x2), its
            // value (0x100), the two specific properties (0x800, 0x1000), the view model (0x200)
            // and a full rebind.
            if ((dirtyFlags & 0x3b02L) != 0) {


                    // read viewModel.createAppointmentModel
                    viewModelCreateAppointmentModel = (viewModel != null) ? viewModel.createAppointmentModel : null;

                    // Slot 1 watches the ObservableField for a new model object, and slot 8
                    // watches the object itself, so both a swapped object and a changed property
                    // get noticed.
                    updateRegistration(1, viewModelCreateAppointmentModel);
                    if (viewModelCreateAppointmentModel != null) {
                        // read viewModel.createAppointmentModel.get()
                        viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel.get();
                    }

                    updateRegistration(8, viewModelCreateAppointmentModelGet);


                // Defaultsubscribe is re-read for 0x2b02, so property 22 (0x1000) alone does not
                // fetch it.
                if ((dirtyFlags & 0x2b02L) != 0) {

                        if (viewModelCreateAppointmentModelGet != null) {
                            // read viewModel.createAppointmentModel.get().defaultSubscribe
                            viewModelCreateAppointmentModelDefaultSubscribe = viewModelCreateAppointmentModelGet.getDefaultSubscribe();
                        }
                }
                // Remark mask 0x2302 leaves out both 0x800 and 0x1000, so changes to those two
                // properties do not reset the EditText text while the user types.
                if ((dirtyFlags & 0x2302L) != 0) {

                        if (viewModelCreateAppointmentModelGet != null) {
                            // read viewModel.createAppointmentModel.get().remark
                            viewModelCreateAppointmentModelRemark = viewModelCreateAppointmentModelGet.getRemark();
                        }
                }
                // Mask 0x3302 includes 0x1000 but not 0x800, so only property 22 among the two
                // specific ids re-reads bloodType.
                if ((dirtyFlags & 0x3302L) != 0) {

                        if (viewModelCreateAppointmentModelGet != null) {
                            // read viewModel.createAppointmentModel.get().bloodType
                            viewModelCreateAppointmentModelBloodType = viewModelCreateAppointmentModelGet.getBloodType();
                        }
                }
            }
            // Time chain: 0x4 is the ObservableField and 0x40 its current value, each observed in
            // its own slot (2 and 6).
            if ((dirtyFlags & 0x2244L) != 0) {


                    // read viewModel.obsSelectTime
                    viewModelObsSelectTime = (viewModel != null) ? viewModel.obsSelectTime : null;

                    updateRegistration(2, viewModelObsSelectTime);
                    if (viewModelObsSelectTime != null) {
                        // read viewModel.obsSelectTime.get()
                        viewModelObsSelectTimeGet = viewModelObsSelectTime.get();
                    }

                    updateRegistration(6, viewModelObsSelectTimeGet);


                    // read viewModel.obsSelectTime.get() == null
                    viewModelObsSelectTimeNull = (viewModelObsSelectTimeGet) == (null);
                // Records the null check as a local bit: 0x20000 when no time is selected, 0x10000
                // when one is. Only the 0x10000 branch below reads standardString.
                if((dirtyFlags & 0x2244L) != 0) {
                    if(viewModelObsSelectTimeNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Mask 0x2208 refreshes point name and address. Slot 3 watches the detail model
            // itself, so a property change on it (bit 0x8) re-reads both strings. A null model
            // leaves both strings null.
            if ((dirtyFlags & 0x2208L) != 0) {


                    // read viewModel.bloodPointDetailModel
                    viewModelBloodPointDetailModel = (viewModel != null) ? viewModel.bloodPointDetailModel : null;

                    updateRegistration(3, viewModelBloodPointDetailModel);

                    if (viewModelBloodPointDetailModel != null) {
                        // read viewModel.bloodPointDetailModel.pointAddress
                        viewModelBloodPointDetailModelPointAddress = viewModelBloodPointDetailModel.getPointAddress();
                        // read viewModel.bloodPointDetailModel.pointName
                        viewModelBloodPointDetailModelPointName = viewModelBloodPointDetailModel.getPointName();
                    }
            }
            // Date chain, mirroring time: 0x10 is the ObservableField in slot 4 and 0x1 its value
            // in slot 0.
            if ((dirtyFlags & 0x2211L) != 0) {


                    // read viewModel.obsSelectDate
                    viewModelObsSelectDate = (viewModel != null) ? viewModel.obsSelectDate : null;

                    updateRegistration(4, viewModelObsSelectDate);
                    if (viewModelObsSelectDate != null) {
                        // read viewModel.obsSelectDate.get()
                        viewModelObsSelectDateGet = viewModelObsSelectDate.get();
                    }

                    updateRegistration(0, viewModelObsSelectDateGet);


                    // read viewModel.obsSelectDate.get() == null
                    viewModelObsSelectDateNull = (viewModelObsSelectDateGet) == (null);
                // 0x8000 marks no date selected and 0x4000 a selected one; only 0x4000 builds the
                // formatted date text.
                if((dirtyFlags & 0x2211L) != 0) {
                    if(viewModelObsSelectDateNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // selectDonationType is a plain field, so it is refreshed only by 0x200 or a full
            // rebind, not by its own listener. A null type counts as neither SINGLE nor WHOLE.
            if ((dirtyFlags & 0x2200L) != 0) {



                    // read viewModel.selectDonationType
                    viewModelSelectDonationType = (viewModel != null) ? viewModel.selectDonationType : null;
                    // read viewModel.selectDonationType == DonationType.SINGLE
                    viewModelSelectDonationTypeinStanceOfSINGLE = (viewModelSelectDonationType) == (cn.fenrivo.blood.enumtype.DonationType.SINGLE);
                    // read viewModel.selectDonationType == DonationType.WHOLE
                    viewModelSelectDonationTypeinStanceOfWHOLE = (viewModelSelectDonationType) == (cn.fenrivo.blood.enumtype.DonationType.WHOLE);
                // The SINGLE and WHOLE branch bits are only recorded here; the visibility and
                // label values are computed directly below from the same booleans.
                if((dirtyFlags & 0x2200L) != 0) {
                    if(viewModelSelectDonationTypeinStanceOfSINGLE) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x2200L) != 0) {
                    if(viewModelSelectDonationTypeinStanceOfWHOLE) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.selectDonationType == DonationType.SINGLE ? View.GONE : View.VISIBLE
                    viewModelSelectDonationTypeSingleViewGONEViewVISIBLE = ((viewModelSelectDonationTypeinStanceOfSINGLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.selectDonationType == DonationType.SINGLE ? View.VISIBLE : View.GONE
                    viewModelSelectDonationTypeSingleViewVISIBLEViewGONE = ((viewModelSelectDonationTypeinStanceOfSINGLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectDonationType == DonationType.WHOLE ? "全血" : "成分血"
                    viewModelSelectDonationTypeWholeStringActivityBloodNameText = ((viewModelSelectDonationTypeinStanceOfWHOLE) ? ("全血") : ("成分血"));
            }
        }

        // Builds "date   (week)". For example, appointDate "A" and weekStr "W" give "A", then "A
        // (", then "A   (W", then "A   (W)".
        if ((dirtyFlags & 0x4000L) != 0) {

            if (viewModelObsSelectDateGet != null) {
                // read viewModel.obsSelectDate.get().appointDate
                viewModelObsSelectDateAppointDate = viewModelObsSelectDateGet.getAppointDate();
                // read viewModel.obsSelectDate.get().weekStr
                viewModelObsSelectDateGetWeekStr = viewModelObsSelectDateGet.getWeekStr();
            }
            // read viewModel.obsSelectDate.get().appointDate + "   ("
            stringValueOfViewModelObsSelectDateGetAppointDate = (viewModelObsSelectDateAppointDate) + ("   (");
            // read viewModel.obsSelectDate.get().appointDate + "   (" + viewModel.obsSelectDate.get().weekStr
            viewModelObsSelectDateText1 = (stringValueOfViewModelObsSelectDateGetAppointDate) + (viewModelObsSelectDateGetWeekStr);
            // read viewModel.obsSelectDate.get().appointDate + "   (" + viewModel.obsSelectDate.get().weekStr + ")"
            viewModelObsSelectDateText = (viewModelObsSelectDateText1) + (")");
        }
        // Reached only when a time is selected; standardString is read from the current
        // AppointmentTimeModel.
        if ((dirtyFlags & 0x10000L) != 0) {

            if (viewModelObsSelectTimeGet != null) {
                // read viewModel.obsSelectTime.get().standardString
                viewModelObsSelectTimeGetStandardString = viewModelObsSelectTimeGet.getStandardString();
            }
        }
        // When no date is selected the date view is cleared to an empty string instead of showing
        // a partly built text.
        if ((dirtyFlags & 0x2211L) != 0) {
            if(viewModelObsSelectDateNull) {
                viewModelObsSelectDateGetWeekStrJavaLangStringEmptyViewModelObsSelectDateText = ("");
            }
            else {
                viewModelObsSelectDateGetWeekStrJavaLangStringEmptyViewModelObsSelectDateText = viewModelObsSelectDateText;
            }
        }
        // Same rule for time: no selection shows an empty string, otherwise it shows
        // standardString, which itself may be null.
        if ((dirtyFlags & 0x2244L) != 0) {
            if(viewModelObsSelectTimeNull) {

                viewModelObsSelectTimeGetStandardStringJavaLangObjectNullViewModelObsSelectTimeGetStandardString = ("");
            }
            else {
                viewModelObsSelectTimeGetStandardStringJavaLangObjectNullViewModelObsSelectTimeGetStandardString = viewModelObsSelectTimeGetStandardString;
            }
        }
        // Point address goes to activityAppointmentData and point name to
        // activityAppointmentLocation, both with the same mask, so they always refresh together.
        if ((dirtyFlags & 0x2208L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityAppointmentData, viewModelBloodPointDetailModelPointAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityAppointmentLocation, viewModelBloodPointDetailModelPointName);
        }
        if ((dirtyFlags & 0x2211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateDataText, viewModelObsSelectDateGetWeekStrJavaLangStringEmptyViewModelObsSelectDateText);
        }
        // Pushes the header model into the child binding; the child then schedules its own update,
        // which executeBindingsOn below runs.
        if ((dirtyFlags & 0x2080L) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // For SINGLE, mboundView10 is hidden and mboundView7 and mboundView9 are shown; any other
        // value, null included, reverses that. mboundView4 shows the first literal only for WHOLE
        // and the second in every other case.
        if ((dirtyFlags & 0x2200L) != 0) {

            this.mboundView10.setVisibility(viewModelSelectDonationTypeSingleViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSelectDonationTypeWholeStringActivityBloodNameText);
            this.mboundView7.setVisibility(viewModelSelectDonationTypeSingleViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelSelectDonationTypeSingleViewVISIBLEViewGONE);
        }
        // Writes the model's remark into the EditText; a null model writes null.
        if ((dirtyFlags & 0x2302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelCreateAppointmentModelRemark);
        }
        // The text watcher with the inverse listener is installed only on a full rebind (0x2000),
        // which happens at construction, so it is attached once and not stacked on later passes.
        if ((dirtyFlags & 0x2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2420L) != 0) {

            this.mboundView14.setEnabled(activityObsSubmitEnableGet);
        }
        if ((dirtyFlags & 0x3302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCreateAppointmentModelBloodType);
        }
        if ((dirtyFlags & 0x2b02L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelCreateAppointmentModelDefaultSubscribe);
        }
        if ((dirtyFlags & 0x2244L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeDataText, viewModelObsSelectTimeGetStandardStringJavaLangObjectNullViewModelObsSelectTimeGetStandardString);
        }
        // Runs the header child's pending bindings now, so header and body are updated in the same
        // pass.
        executeBindingsOn(mboundView0);
    }

    /**
     * Inflates the layout with the default binding component; the overloads differ only in whether
     * a parent and a component are given.
     */
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout, optionally attaches it to root,
        // and returns this binding type.
        return android.databinding.DataBindingUtil.<ActivityAppointmentInfoEditBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_info_edit, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_info_edit, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing root view. The view must carry the exact layout tag, otherwise a
     * RuntimeException names the tag that was found.
     */
    @android.support.annotation.NonNull
    public static ActivityAppointmentInfoEditBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_appointment_info_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentInfoEditBinding(bindingComponent, view);
    }
}
