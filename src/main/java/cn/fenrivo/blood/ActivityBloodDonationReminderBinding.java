/*
 * Binds the blood donation reminder screen's inflated layout to a header bar view model and an
 * IntervalViewModel, and keeps direct references to the layout's views. A view model setter or an
 * observed change sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies and
 * clears the bits and runs only the branches whose bits are set: the last-donation type text, the
 * one-time tags and click listeners, and passing the header view model to the included header
 * binding. Clicks on seven views go through numbered callback listeners into
 * _internalCallbackOnClick, which hands the clicked view to the current IntervalViewModel.
 * Instances come from the static inflate or bind methods, and bind first checks the root view's
 * layout tag.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBloodDonationReminderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: slot 0, the root, holds one include_header layout whose
     * binding is placed in slot 20 of the 37-slot array the constructor reads.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots, 21 to 36, so
     * mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {20},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.fenrivo.blood.R.id.blood_donation_information_layout, 21);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.last_blood_donation_text, 22);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.blood_donation_date, 23);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.ingredients_blood_progress_layout, 24);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.constitute_text, 25);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.constitute_date_text, 26);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.constitute_image_layout, 27);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.constitute_wave_progress_imagelayout, 28);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.constitute_wave_progress, 29);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_blood_progress_layout, 30);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_text, 31);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_date_text, 32);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_image_layout, 33);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_wave_progress_imagelayout, 34);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.whole_wave_progress, 35);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.commont_text, 36);
    }
    // views
    @NonNull
    public final android.widget.TextView bloodDonationDate;
    @NonNull
    public final android.widget.RelativeLayout bloodDonationInformationLayout;
    @NonNull
    public final android.widget.TextView bloodDonationType;
    @NonNull
    public final android.widget.TextView commontText;
    @NonNull
    public final android.widget.ImageView constituteBackground;
    @NonNull
    public final android.widget.TextView constituteDateText;
    @NonNull
    public final android.widget.TextView constituteDescriptionText;
    @NonNull
    public final android.widget.ImageView constituteImage;
    @NonNull
    public final android.widget.RelativeLayout constituteImageLayout;
    @NonNull
    public final android.widget.TextView constitutePostponeReminder;
    @NonNull
    public final android.widget.TextView constituteRemindText;
    @NonNull
    public final android.widget.TextView constituteText;
    @NonNull
    public final com.welvavik.lib.view.progressbar.WaveProgressView constituteWaveProgress;
    @NonNull
    public final android.widget.ImageView constituteWaveProgressImage;
    @NonNull
    public final android.widget.RelativeLayout constituteWaveProgressImagelayout;
    /**
     * Binding of the included header layout from slot 20. The constructor registers it as a
     * contained binding, so invalidateAll, hasPendingBindings and executeBindings here all pass on
     * to it.
     */
    @Nullable
    public final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    @NonNull
    public final android.widget.LinearLayout ingredientsBloodLayout;
    @NonNull
    public final android.widget.RelativeLayout ingredientsBloodProgressLayout;
    @NonNull
    public final android.widget.ImageView ingredientsBloodTipIcon;
    @NonNull
    public final android.widget.TextView lastBloodDonationText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView wholeTipIcon;
    @NonNull
    private final android.widget.ImageView ingredientsTipIcon;
    @NonNull
    public final android.widget.ImageView wholeBackground;
    @NonNull
    public final android.widget.LinearLayout wholeBloodLayout;
    @NonNull
    public final android.widget.RelativeLayout wholeBloodProgressLayout;
    @NonNull
    public final android.widget.ImageView wholeBloodTipIcon;
    @NonNull
    public final android.widget.TextView wholeDateText;
    @NonNull
    public final android.widget.TextView wholeDescriptionText;
    @NonNull
    public final android.widget.ImageView wholeImage;
    @NonNull
    public final android.widget.RelativeLayout wholeImageLayout;
    @NonNull
    public final android.widget.TextView wholePostponeReminder;
    @NonNull
    public final android.widget.TextView wholeRemindText;
    @NonNull
    public final android.widget.TextView wholeText;
    @NonNull
    public final com.welvavik.lib.view.progressbar.WaveProgressView wholeWaveProgress;
    @NonNull
    public final android.widget.ImageView wholeWaveProgressImage;
    @NonNull
    public final android.widget.RelativeLayout wholeWaveProgressImagelayout;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Read afresh on every bind and every click, so replacing it through setViewModel redirects
     * all seven click callbacks without attaching new listeners.
     */
    @Nullable
    private cn.fenrivo.blood.module.action.IntervalViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener wholeTipClickListener;
    @Nullable
    private final android.view.View.OnClickListener constitutePostponeClickListener;
    @Nullable
    private final android.view.View.OnClickListener wholeBloodTipIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener wholeBloodClickListener;
    @Nullable
    private final android.view.View.OnClickListener wholePostponeClickListener;
    @Nullable
    private final android.view.View.OnClickListener ingredientsTipClickListener;
    @Nullable
    private final android.view.View.OnClickListener ingredientsBloodClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * The root must already carry the tags that layout processing adds. mapBindings walks the root
     * and fills 37 slots: 1 to 19 hold views with bound attributes, 20 the included header, and 21
     * to 36 the id-only views. The 4 passed to super is the number of observed local fields, which
     * matches cases 0 to 3 in onFieldChange.
     */
    public ActivityBloodDonationReminderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.bloodDonationDate = (android.widget.TextView) bindings[23];
        this.bloodDonationInformationLayout = (android.widget.RelativeLayout) bindings[21];
        this.bloodDonationType = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this bound view.
        // executeBindings later puts its own string tag on most of these views.
        this.bloodDonationType.setTag(null);
        this.commontText = (android.widget.TextView) bindings[36];
        this.constituteBackground = (android.widget.ImageView) bindings[10];
        this.constituteBackground.setTag(null);
        this.constituteDateText = (android.widget.TextView) bindings[26];
        this.constituteDescriptionText = (android.widget.TextView) bindings[6];
        this.constituteDescriptionText.setTag(null);
        this.constituteImage = (android.widget.ImageView) bindings[7];
        this.constituteImage.setTag(null);
        this.constituteImageLayout = (android.widget.RelativeLayout) bindings[27];
        this.constitutePostponeReminder = (android.widget.TextView) bindings[9];
        this.constitutePostponeReminder.setTag(null);
        this.constituteRemindText = (android.widget.TextView) bindings[5];
        this.constituteRemindText.setTag(null);
        this.constituteText = (android.widget.TextView) bindings[25];
        this.constituteWaveProgress = (com.welvavik.lib.view.progressbar.WaveProgressView) bindings[29];
        this.constituteWaveProgressImage = (android.widget.ImageView) bindings[8];
        this.constituteWaveProgressImage.setTag(null);
        this.constituteWaveProgressImagelayout = (android.widget.RelativeLayout) bindings[28];
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[20];
        // Registers the header as a child binding, so this binding drives its rebinding.
        setContainedBinding(this.includeHeader);
        this.ingredientsBloodLayout = (android.widget.LinearLayout) bindings[2];
        this.ingredientsBloodLayout.setTag(null);
        this.ingredientsBloodProgressLayout = (android.widget.RelativeLayout) bindings[24];
        this.ingredientsBloodTipIcon = (android.widget.ImageView) bindings[4];
        this.ingredientsBloodTipIcon.setTag(null);
        this.lastBloodDonationText = (android.widget.TextView) bindings[22];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wholeTipIcon = (android.widget.ImageView) bindings[12];
        this.wholeTipIcon.setTag(null);
        this.ingredientsTipIcon = (android.widget.ImageView) bindings[3];
        this.ingredientsTipIcon.setTag(null);
        this.wholeBackground = (android.widget.ImageView) bindings[19];
        this.wholeBackground.setTag(null);
        this.wholeBloodLayout = (android.widget.LinearLayout) bindings[11];
        this.wholeBloodLayout.setTag(null);
        this.wholeBloodProgressLayout = (android.widget.RelativeLayout) bindings[30];
        this.wholeBloodTipIcon = (android.widget.ImageView) bindings[13];
        this.wholeBloodTipIcon.setTag(null);
        this.wholeDateText = (android.widget.TextView) bindings[32];
        this.wholeDescriptionText = (android.widget.TextView) bindings[15];
        this.wholeDescriptionText.setTag(null);
        this.wholeImage = (android.widget.ImageView) bindings[16];
        this.wholeImage.setTag(null);
        this.wholeImageLayout = (android.widget.RelativeLayout) bindings[33];
        this.wholePostponeReminder = (android.widget.TextView) bindings[18];
        this.wholePostponeReminder.setTag(null);
        this.wholeRemindText = (android.widget.TextView) bindings[14];
        this.wholeRemindText.setTag(null);
        this.wholeText = (android.widget.TextView) bindings[31];
        this.wholeWaveProgress = (com.welvavik.lib.view.progressbar.WaveProgressView) bindings[35];
        this.wholeWaveProgressImage = (android.widget.ImageView) bindings[17];
        this.wholeWaveProgressImage.setTag(null);
        this.wholeWaveProgressImagelayout = (android.widget.RelativeLayout) bindings[34];
        // Stores this binding on the root view, which lets the data binding library find the
        // existing binding for that view later.
        setRootTag(root);
        // listeners
        this.wholeTipClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Each listener wraps this binding with a fixed source id, and a click calls
        // _internalCallbackOnClick with that id. wholeTip is 5, constitutePostpone 3,
        // wholeBloodTipIcon 6, wholeBlood 4, wholePostpone 7, ingredientsTip 2 and
        // ingredientsBlood 1.
        this.constitutePostponeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.wholeBloodTipIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.wholeBloodClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.wholePostponeClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.ingredientsTipClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.ingredientsBloodClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value of mDirtyFlags with just 0x10. Every branch of
        // executeBindings tests that bit, so the first bind applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x10 is part of every mask that
                // executeBindings tests (0x19, 0x10 and 0x14), so it already covers any other
                // pending bits.
                mDirtyFlags = 0x10L;
        }
        // The included header keeps its own dirty flags, so it has to be invalidated separately.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because executeBindings
        // always ends by binding it.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 115 are the same binding ids the two setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.action.IntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Observes the new header view model as local field 2 and drops observation of the old
        // one, so whole-object change notifications from it reach onChangeHeaderBarViewModel.
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x4 selects the branch in executeBindings that passes this model into the
            // included header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable cn.fenrivo.blood.module.action.IntervalViewModel ViewModel) {
        // Observes the new view model as local field 3, so whole-object change notifications from
        // it reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x19, so a new view model makes the next bind re-read the
            // last donation type text but leaves tags, listeners and the header alone. Example:
            // flags 0x8 give 0x8 & 0x19 = 0x8, so the text is bound, while 0x8 & 0x10 = 0 and 0x8
            // & 0x14 = 0 skip the other two branches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.action.IntervalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the LastDonateTypeText field,
        // 1 the included header, 2 the header view model and 3 the view model. A true result tells
        // the base class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLastDonateTypeText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((cn.fenrivo.blood.databinding.IncludeHeaderBinding) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.fenrivo.blood.module.action.IntervalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other three handlers, this one reacts only to BR._all and sets its own dirty bit. A
     * notification for any other field id returns false and schedules nothing.
     */
    private boolean onChangeLastDonateTypeText(android.databinding.ObservableField<String> LastDonateTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no branch of executeBindings tests on its own. The header is still
     * rebound by the executeBindingsOn call that always ends executeBindings.
     */
    private boolean onChangeIncludeHeader(cn.fenrivo.blood.databinding.IncludeHeaderBinding IncludeHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.action.IntervalViewModel ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingObservableFieldGetLastDonateTypeText = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableField<String> ViewModelLastDonateTypeText = null;
        cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;

        // 0x19 combines the text field bit 0x1, the view model bit 0x8 and the full-invalidate bit
        // 0x10. Any of them forces the field to be looked up again.
        if ((dirtyFlags & 0x19L) != 0) {



                // With no view model, the field stays null: updateRegistration then clears the
                // observation on slot 0 and the text view is set to null.
                if (viewModel != null) {
                    // read viewModel.LastDonateTypeText
                    ViewModelLastDonateTypeText = viewModel.mLastDonateTypeText;
                }
                // Points slot 0 at the current view model's field, so a later change to that field
                // reaches onChangeLastDonateTypeText and sets bit 0x1.
                updateRegistration(0, ViewModelLastDonateTypeText);


                if (ViewModelLastDonateTypeText != null) {
                    // read viewModel.LastDonateTypeText.get()
                    androidDatabindingObservableFieldGetLastDonateTypeText = ViewModelLastDonateTypeText.get();
                }
        }
        // Uses the same mask as the read above, so the text view is written exactly when the value
        // was recomputed, including with null.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodDonationType, androidDatabindingObservableFieldGetLastDonateTypeText);
        }
        // Runs only on a full invalidate, because these listeners and tags never change. Views
        // named whole get the string "1" except wholeWaveProgressImage, and views named constitute
        // or ingredients get "2". The click callbacks hand the clicked view, tag included, to the
        // view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.constituteBackground.setTag("2");
            this.constituteDescriptionText.setTag("2");
            this.constituteImage.setTag("2");
            this.constitutePostponeReminder.setOnClickListener(constitutePostponeClickListener);
            this.constitutePostponeReminder.setTag("2");
            this.constituteRemindText.setTag("2");
            this.constituteWaveProgressImage.setTag("2");
            this.ingredientsBloodLayout.setOnClickListener(ingredientsBloodClickListener);
            this.ingredientsBloodLayout.setTag("2");
            this.ingredientsBloodTipIcon.setTag("2");
            this.wholeTipIcon.setOnClickListener(wholeTipClickListener);
            this.wholeTipIcon.setTag("1");
            this.ingredientsTipIcon.setOnClickListener(ingredientsTipClickListener);
            this.ingredientsTipIcon.setTag("2");
            this.wholeBackground.setTag("1");
            this.wholeBloodLayout.setOnClickListener(wholeBloodClickListener);
            this.wholeBloodLayout.setTag("1");
            this.wholeBloodTipIcon.setOnClickListener(wholeBloodTipIconClickListener);
            this.wholeBloodTipIcon.setTag("1");
            this.wholeDescriptionText.setTag("1");
            this.wholeImage.setTag("1");
            this.wholePostponeReminder.setOnClickListener(wholePostponeClickListener);
            this.wholePostponeReminder.setTag("1");
            this.wholeRemindText.setTag("1");
            this.wholeWaveProgressImage.setTag("2");
        }
        // 0x14 is the header view model bit 0x4 plus 0x10, so the header receives the model after
        // setHeaderBarViewModel or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

                this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Always runs, so the included header applies its own pending bindings, including a model
        // it has just received.
        executeBindingsOn(includeHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor. Ids 1, 4 and 6 call
        // modifyReminder, 2 and 5 call showTipPop, and 3 and 7 call gotPostponeReminderActivity,
        // each with the clicked view. When no view model is set, the click does nothing.
        switch(sourceId) {
            // From ingredientsBloodLayout; it shares modifyReminder with the whole-blood layout
            // and its tip icon.
            case 1: {
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyReminder(callbackArg_0);
                }
                break;
            }
            // From ingredientsTipIcon; the view passed on carries tag "2", set in executeBindings.
            case 2: {
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showTipPop(callbackArg_0);
                }
                break;
            }
            // From constitutePostponeReminder; case 7 does the same for wholePostponeReminder.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotPostponeReminderActivity(callbackArg_0);
                }
                break;
            }
            // From wholeBloodLayout.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyReminder(callbackArg_0);
                }
                break;
            }
            // From wholeTipIcon; the view passed on carries tag "1", while case 2 passes a view
            // tagged "2" to the same method.
            case 5: {
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showTipPop(callbackArg_0);
                }
                break;
            }
            // From wholeBloodTipIcon, which calls modifyReminder rather than showTipPop.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyReminder(callbackArg_0);
                }
                break;
            }
            // From wholePostponeReminder.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.action.IntervalViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotPostponeReminderActivity(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ActivityBloodDonationReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which inflates the layout into the given parent, attaching it
     * only when attachToRoot is true, and returns this binding.
     */
    @NonNull
    public static ActivityBloodDonationReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBloodDonationReminderBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.activity_blood_donation_reminder_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodDonationReminderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result directly. Layout params declared on the root
     * are not applied until the caller adds the view to a parent.
     */
    @NonNull
    public static ActivityBloodDonationReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_blood_donation_reminder_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBloodDonationReminderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodDonationReminderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Layout processing sets this tag on the root of activity_blood_donation_reminder_layout.
        // A view from any other layout, or one with no tag, fails with a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_blood_donation_reminder_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityBloodDonationReminderBinding(bindingComponent, view);
    }
}
