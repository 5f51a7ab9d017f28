/*
 * Binds an Android layout with a form screen (photo picker, theme, time, position and people-count
 * inputs, an agree toggle and a submit button) to a BloodSquareMyActivityViewModel, and forwards a
 * HeaderBarViewModel to an included header binding. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * just the view-model fields whose bits are set, re-registers listeners on them, and pushes the
 * values into the views. The constructor must map the views and then call invalidateAll, so the
 * first pass refreshes every binding.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dirty bits in mDirtyFlags: 0x1 noSet, 0x2 activityTimeStr, 0x4 squareMakeActivityModel, 0x8
 * pointDonateName, 0x10 isClick, 0x20 the main view model, 0x40 themeIsValid, 0x80 isAgree, 0x100
 * activityNumberStr, 0x200 oTheme, 0x400 header view model, and 0x800 invalidate-all. Bits 0x1 to
 * 0x400 follow the local field ids 0 to 10 shifted left, so field id n marks bit 1 << n.
 */
public class ActivitySquareStartBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout. Its binding is created during mapBindings and stored in
     * the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array: slots 0–9 for tagged views, 10 for the include and
        // 11–21 for views looked up by id. It must match the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include lives under the view in slot 0 (the root LinearLayout), and its binding goes
        // into slot 10, which the constructor casts to IncludeHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {10},
            new int[] {R.layout.include_header});
        // Views that have an id but no binding expression are found through this table. Each id
        // maps to a fixed slot from 11 to 21, and the constructor reads these slots back to fill
        // the matching public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.square_start_fl_one, 11);
        sViewsWithIds.put(R.id.defult_image, 12);
        sViewsWithIds.put(R.id.square_start_time_rl, 13);
        sViewsWithIds.put(R.id.time_star, 14);
        sViewsWithIds.put(R.id.people_star, 15);
        sViewsWithIds.put(R.id.square_start_position_iv, 16);
        sViewsWithIds.put(R.id.position_line, 17);
        sViewsWithIds.put(R.id.square_start_position_baidu_iv, 18);
        sViewsWithIds.put(R.id.position_star, 19);
        sViewsWithIds.put(R.id.square_start_other_text, 20);
        sViewsWithIds.put(R.id.square_start_blood_agreement, 21);
    }
    // views
    @NonNull
    public final android.widget.ImageView defultImage;
    /**
     * Nullable by annotation, but the constructor always assigns it from slot 10, and
     * invalidateAll, hasPendingBindings and executeBindings call it without a null check.
     */
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    /**
     * Root of the layout, slot 0. It is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView peopleStar;
    @NonNull
    public final android.widget.LinearLayout positionLine;
    @NonNull
    public final android.widget.TextView positionStar;
    @NonNull
    public final android.widget.Button squareStartActivityBtn;
    @NonNull
    public final android.widget.ImageView squareStartAgree;
    @NonNull
    public final android.widget.TextView squareStartBloodAgreement;
    @NonNull
    public final android.widget.RelativeLayout squareStartDefultRl;
    @NonNull
    public final android.widget.ScrollView squareStartFlOne;
    @NonNull
    public final cn.fenrivo.widget.limitededittext.LimitedEditTextControl squareStartOtherText;
    @NonNull
    public final android.widget.EditText squareStartPeopleCountEt;
    @NonNull
    public final android.widget.ImageView squareStartPositionBaiduIv;
    @NonNull
    public final android.widget.EditText squareStartPositionEt;
    @NonNull
    public final android.widget.ImageView squareStartPositionIv;
    @NonNull
    public final cn.fenrivo.widget.image.showselect.PublishedPhotosLayout squareStartSelectPhoto;
    @NonNull
    public final android.widget.EditText squareStartThemeEt;
    @NonNull
    public final android.widget.LinearLayout squareStartThemeLl;
    @NonNull
    public final android.widget.EditText squareStartTimeEt;
    @NonNull
    public final android.widget.RelativeLayout squareStartTimeRl;
    @NonNull
    public final android.widget.TextView timeStar;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel mBloodSquareMyActivityViewModel;
    /**
     * Never read by this binding's own views. executeBindings only hands it to includeHeader when
     * bit 0x400 or 0x800 is set.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;

    /**
     * Used by bind and by the library's inflate path. The view tree must already be the
     * activity_square_start_activity layout, because mapBindings walks it by tags and ids.
     */
    public ActivitySquareStartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots, matching local field ids 0 to 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // Fills a 22-element array: tagged views by their tag index, the include binding into slot
        // 10, and id-only views into the slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.defultImage = (android.widget.ImageView) bindings[12];
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[10];
        // Registering the include as a contained binding lets it be driven by this binding's
        // lifecycle, such as executeBindingsOn at the end of each pass.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found through binding tags get their tag reset to null after mapping, so getTag on
        // them returns null, not the binding marker.
        this.mboundView0.setTag(null);
        this.peopleStar = (android.widget.TextView) bindings[15];
        this.positionLine = (android.widget.LinearLayout) bindings[17];
        this.positionStar = (android.widget.TextView) bindings[19];
        this.squareStartActivityBtn = (android.widget.Button) bindings[9];
        this.squareStartActivityBtn.setTag(null);
        this.squareStartAgree = (android.widget.ImageView) bindings[8];
        // Unlike the other tagged views, this one keeps the string tag "false" after mapping, so
        // any code calling getTag on the agree image sees that string.
        this.squareStartAgree.setTag("false");
        this.squareStartBloodAgreement = (android.widget.TextView) bindings[21];
        this.squareStartDefultRl = (android.widget.RelativeLayout) bindings[1];
        this.squareStartDefultRl.setTag(null);
        this.squareStartFlOne = (android.widget.ScrollView) bindings[11];
        this.squareStartOtherText = (cn.fenrivo.widget.limitededittext.LimitedEditTextControl) bindings[20];
        this.squareStartPeopleCountEt = (android.widget.EditText) bindings[6];
        this.squareStartPeopleCountEt.setTag(null);
        this.squareStartPositionBaiduIv = (android.widget.ImageView) bindings[18];
        this.squareStartPositionEt = (android.widget.EditText) bindings[7];
        this.squareStartPositionEt.setTag(null);
        this.squareStartPositionIv = (android.widget.ImageView) bindings[16];
        this.squareStartSelectPhoto = (cn.fenrivo.widget.image.showselect.PublishedPhotosLayout) bindings[2];
        this.squareStartSelectPhoto.setTag(null);
        this.squareStartThemeEt = (android.widget.EditText) bindings[4];
        this.squareStartThemeEt.setTag(null);
        this.squareStartThemeLl = (android.widget.LinearLayout) bindings[3];
        this.squareStartThemeLl.setTag(null);
        this.squareStartTimeEt = (android.widget.EditText) bindings[5];
        this.squareStartTimeEt.setTag(null);
        this.squareStartTimeRl = (android.widget.RelativeLayout) bindings[13];
        this.timeStar = (android.widget.TextView) bindings[14];
        // Links the root view to this binding, so DataBindingUtil can later return this same
        // binding for the root.
        setRootTag(root);
        // Called last, once every final field is assigned, because invalidateAll dereferences
        // includeHeader. It replaces the all-ones initial flag value with 0x800 and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Forces a full refresh: 0x800 is part of every mask tested in executeBindings. For example
     * 0x800 & 0x821 is nonzero, so the visibility block runs even when noSet never changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Earlier bits are dropped, which loses nothing, since
                // 0x800 alone selects every block.
                mDirtyFlags = 0x800L;
        }
        // The header binding has its own flags, so it is invalidated separately. Otherwise it
        // would keep its old values after a full refresh of this binding.
        includeHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the included header still has work. The check on
     * this binding's flags is done under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the library and by code that only knows a variable id. Ids 20 and 47
     * route to the typed setters. The cast throws ClassCastException if the value has the wrong
     * type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setBloodSquareMyActivityViewModel((cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else {
            // Any other id is ignored, and the false result tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 5 watches the view model object itself, so a property change event on it later marks
     * bit 0x20. Passing null clears the view model, and the next pass then uses default values.
     */
    public void setBloodSquareMyActivityViewModel(@Nullable cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel BloodSquareMyActivityViewModel) {
        // Moves the slot-5 listener from the previous view model to the new one, so changes on a
        // replaced model no longer reach this binding.
        updateRegistration(5, BloodSquareMyActivityViewModel);
        this.mBloodSquareMyActivityViewModel = BloodSquareMyActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports the change under id 20, the same id setVariable uses for this property, so
        // observers of this binding are told the variable changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel getBloodSquareMyActivityViewModel() {
        return mBloodSquareMyActivityViewModel;
    }

    /**
     * Slot 10 observes the header view model, and bit 0x400 makes the next pass forward it to
     * includeHeader. Notification uses id 47, matching setVariable.
     */
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(10, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Called when an observable in a slot registered by updateRegistration fires. localFieldId
     * selects the slot, and each case casts the object to the type that slot holds. The returned
     * boolean reports whether a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBloodSquareMyActivityViewModelNoSet((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 2 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModel((cn.fenrivo.blood.model.SquareMakeActivityModel) object, fieldId);
            case 3 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 4 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelIsClick((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBloodSquareMyActivityViewModel((cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel) object, fieldId);
            case 6 :
                return onChangeBloodSquareMyActivityViewModelThemeIsValid((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 9 :
                return onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelOTheme((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 10 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
        }
        // Ids outside 0 to 10 are not registered by this binding and mark nothing.
        return false;
    }
    /**
     * Every handler in this group reacts only to BR._all, the "whole object changed" event. An
     * event for a single named property returns false and leaves the flags unchanged, so no rebind
     * bit is set for it.
     */
    private boolean onChangeBloodSquareMyActivityViewModelNoSet(android.databinding.ObservableBoolean BloodSquareMyActivityViewModelNoSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr(cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of the masks for activityTimeStr, pointDonateName, isClick, isAgree,
     * activityNumberStr and oTheme. When the model object fires, all six values are read again and
     * their listeners registered again.
     */
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModel(cn.fenrivo.blood.model.SquareMakeActivityModel BloodSquareMyActivityViewModelSquareMakeActivityModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName(cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelIsClick(android.databinding.ObservableBoolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x20 with setBloodSquareMyActivityViewModel. A whole-object change therefore
     * rereads noSet, squareMakeActivityModel and themeIsValid exactly as if the view model had
     * been replaced.
     */
    private boolean onChangeBloodSquareMyActivityViewModel(cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel BloodSquareMyActivityViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelThemeIsValid(android.databinding.ObservableBoolean BloodSquareMyActivityViewModelThemeIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree(android.databinding.ObservableBoolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr(cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBloodSquareMyActivityViewModelSquareMakeActivityModelOTheme(cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelOTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x400 bit as the setter, so a whole-object change on the header model
     * re-forwards it to the include on the next pass.
     */
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It first computes all values from the view model, guarded by masks
     * that combine the field's own bit, its parent's bits and 0x800. It then applies only the
     * views whose mask intersects the captured flags.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being erased at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean BloodSquareMyActivityViewModelNoSet = false;
        android.graphics.drawable.Drawable squareStartAgreeAndroidDrawableAgreeYesSquareStartAgreeAndroidDrawableAgreeNo = null;
        cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr = null;
        cn.fenrivo.blood.model.SquareMakeActivityModel BloodSquareMyActivityViewModelSquareMakeActivityModel = null;
        cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName = null;
        int squareStartDefultRlAndroidVisibilityGoneSquareStartDefultRlAndroidVisibilityVISIBLE = 0;
        android.databinding.ObservableBoolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick = null;
        boolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsClickGet = false;
        android.databinding.ObservableBoolean BloodSquareMyActivityViewModelNoSet1 = null;
        // Local snapshots of both view models, so a setter running mid-pass does not mix two
        // models in one pass.
        cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel BloodSquareMyActivityViewModel = mBloodSquareMyActivityViewModel;
        android.graphics.drawable.Drawable squareStartThemeLlAndroidDrawableShapeLeftRadiusWhiteBackgroundNoPadingWhiteBorderSquareStartThemeLlAndroidDrawableShapeWhiteBackgroundHasPaddingRedBorder = null;
        android.databinding.ObservableBoolean BloodSquareMyActivityViewModelThemeIsValid = null;
        boolean BloodSquareMyActivityViewModelThemeIsValid1 = false;
        int squareStartDefultRlAndroidVisibilityVISIBLESquareStartDefultRlAndroidVisibilityGone = 0;
        android.databinding.ObservableBoolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree = null;
        boolean BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgreeGet = false;
        cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr = null;
        cn.fenrivo.blood.viewmodel.BindableString BloodSquareMyActivityViewModelSquareMakeActivityModelOTheme = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // 0xbff covers every bit except 0x400. A header-only change (0x400) skips all view-model
        // reads and goes straight to forwarding the header model.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0x821 = noSet 0x1, view model 0x20 and invalidate 0x800. With a null view model,
            // noSet stays false, so the default-image layout is GONE and the photo picker VISIBLE.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (BloodSquareMyActivityViewModel != null) {
                        // read BloodSquareMyActivityViewModel.noSet
                        BloodSquareMyActivityViewModelNoSet1 = BloodSquareMyActivityViewModel.noSet;
                    }
                    // Registration is refreshed on every read, including with null. This keeps
                    // slot 0 attached to whichever noSet object the current view model holds.
                    updateRegistration(0, BloodSquareMyActivityViewModelNoSet1);

                    if (BloodSquareMyActivityViewModelNoSet1 != null) {
                        // read BloodSquareMyActivityViewModel.noSet.get()
                        BloodSquareMyActivityViewModelNoSet = BloodSquareMyActivityViewModelNoSet1.get();
                    }
                // These higher bits are written only into the local copy to record which branch
                // was taken. mDirtyFlags is not touched by them.
                if((dirtyFlags & 0x821L) != 0) {
                    if(BloodSquareMyActivityViewModelNoSet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read BloodSquareMyActivityViewModel.noSet.get() ? View.GONE : View.VISIBLE
                    squareStartDefultRlAndroidVisibilityGoneSquareStartDefultRlAndroidVisibilityVISIBLE = ((BloodSquareMyActivityViewModelNoSet) ? (android.view.View.GONE) : (android.view.View. VISIBLE));
                    // read BloodSquareMyActivityViewModel.noSet.get() ? View.VISIBLE : View.GONE
                    squareStartDefultRlAndroidVisibilityVISIBLESquareStartDefultRlAndroidVisibilityGone = ((BloodSquareMyActivityViewModelNoSet) ? (android.view.View. VISIBLE) : (android.view.View.GONE));
            }
            // 0xbbe is every view-model bit except noSet 0x1 and themeIsValid 0x40, since only
            // those two are read directly from the view model rather than through
            // squareMakeActivityModel.
            if ((dirtyFlags & 0xbbeL) != 0) {

                if (BloodSquareMyActivityViewModel != null) {
                    // read BloodSquareMyActivityViewModel.squareMakeActivityModel
                    BloodSquareMyActivityViewModelSquareMakeActivityModel = BloodSquareMyActivityViewModel.squareMakeActivityModel;
                }
                // Slot 2 observes the model object itself. Its whole-object event sets 0x4, which
                // reaches each nested block below.
                updateRegistration(2, BloodSquareMyActivityViewModelSquareMakeActivityModel);


                // 0x826 = activityTimeStr 0x2 plus its parents 0x4 and 0x20 plus 0x800. The value
                // stays null when the model is null, and null is passed on to bindEditText.
                if ((dirtyFlags & 0x826L) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.activityTimeStr
                            BloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr = BloodSquareMyActivityViewModelSquareMakeActivityModel.activityTimeStr;
                        }
                        updateRegistration(1, BloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr);
                }
                // pointDonateName is read through a getter, unlike its sibling fields, which are
                // read directly. It is watched in slot 3 and guarded by 0x82c (0x8 | 0x4 | 0x20 |
                // 0x800).
                if ((dirtyFlags & 0x82cL) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.pointDonateName
                            BloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName = BloodSquareMyActivityViewModelSquareMakeActivityModel.getPointDonateName();
                        }
                        updateRegistration(3, BloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName);
                }
                // 0x834 adds isClick's own bit 0x10. If the model or isClick is null, the result
                // stays false and the submit button ends up disabled.
                if ((dirtyFlags & 0x834L) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.isClick
                            BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick = BloodSquareMyActivityViewModelSquareMakeActivityModel.isClick;
                        }
                        updateRegistration(4, BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick);

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.isClick.get()
                            BloodSquareMyActivityViewModelSquareMakeActivityModelIsClickGet = BloodSquareMyActivityViewModelSquareMakeActivityModelIsClick.get();
                        }
                }
                // 0x8a4 adds isAgree's bit 0x80. The drawable is chosen in this same block, so it
                // is recomputed whenever the flag or any parent changes.
                if ((dirtyFlags & 0x8a4L) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree
                            BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree = BloodSquareMyActivityViewModelSquareMakeActivityModel.isAgree;
                        }
                        updateRegistration(7, BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree);

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.get()
                            BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgreeGet = BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgree.get();
                        }
                    if((dirtyFlags & 0x8a4L) != 0) {
                        if(BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgreeGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read BloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.get() ? @drawable/agree_yes : @drawable/agree_no
                        squareStartAgreeAndroidDrawableAgreeYesSquareStartAgreeAndroidDrawableAgreeNo = ((BloodSquareMyActivityViewModelSquareMakeActivityModelIsAgreeGet) ? (getDrawableFromResource(squareStartAgree, R.drawable.agree_yes)) : (getDrawableFromResource(squareStartAgree, R.drawable.agree_no)));
                }
                // 0x924 = activityNumberStr 0x100 plus 0x4, 0x20 and 0x800. The result goes to the
                // people-count input.
                if ((dirtyFlags & 0x924L) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.activityNumberStr
                            BloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr = BloodSquareMyActivityViewModelSquareMakeActivityModel.activityNumberStr;
                        }
                        updateRegistration(8, BloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr);
                }
                // 0xa24 = oTheme 0x200 plus 0x4, 0x20 and 0x800. The result feeds the theme input.
                if ((dirtyFlags & 0xa24L) != 0) {

                        if (BloodSquareMyActivityViewModelSquareMakeActivityModel != null) {
                            // read BloodSquareMyActivityViewModel.squareMakeActivityModel.oTheme
                            BloodSquareMyActivityViewModelSquareMakeActivityModelOTheme = BloodSquareMyActivityViewModelSquareMakeActivityModel.oTheme;
                        }
                        updateRegistration(9, BloodSquareMyActivityViewModelSquareMakeActivityModelOTheme);
                }
            }
            // 0x860 = themeIsValid 0x40, view model 0x20 and 0x800. A false or null value selects
            // the red-border background for the theme row.
            if ((dirtyFlags & 0x860L) != 0) {

                if (BloodSquareMyActivityViewModel != null) {
                    // read BloodSquareMyActivityViewModel.themeIsValid
                    BloodSquareMyActivityViewModelThemeIsValid = BloodSquareMyActivityViewModel.themeIsValid;
                }
                updateRegistration(6, BloodSquareMyActivityViewModelThemeIsValid);

                if (BloodSquareMyActivityViewModelThemeIsValid != null) {
                    // read BloodSquareMyActivityViewModel.themeIsValid.get()
                    BloodSquareMyActivityViewModelThemeIsValid1 = BloodSquareMyActivityViewModelThemeIsValid.get();
                }
                if((dirtyFlags & 0x860L) != 0) {
                    if(BloodSquareMyActivityViewModelThemeIsValid1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read BloodSquareMyActivityViewModel.themeIsValid.get() ? @drawable/shape_left_radius_white_background_no_pading_white_border : @drawable/shape_white_background_has_padding_red_border
                squareStartThemeLlAndroidDrawableShapeLeftRadiusWhiteBackgroundNoPadingWhiteBorderSquareStartThemeLlAndroidDrawableShapeWhiteBackgroundHasPaddingRedBorder = ((BloodSquareMyActivityViewModelThemeIsValid1) ? (getDrawableFromResource(squareStartThemeLl, R.drawable.shape_left_radius_white_background_no_pading_white_border)) : (getDrawableFromResource(squareStartThemeLl, R.drawable.shape_white_background_has_padding_red_border)));
            }
        }
        // 0xc00 is header bit 0x400 or invalidate 0x800. Main view-model changes never re-forward
        // the header model.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Uses the same 0x834 mask as the isClick read above, so the button's enabled state is set
        // exactly when that value was recomputed.
        if ((dirtyFlags & 0x834L) != 0) {

                this.squareStartActivityBtn.setEnabled(BloodSquareMyActivityViewModelSquareMakeActivityModelIsClickGet);
        }
        // The background is applied through ViewBindingAdapter, which handles the platform
        // differences in setting a view background.
        if ((dirtyFlags & 0x8a4L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.squareStartAgree, squareStartAgreeAndroidDrawableAgreeYesSquareStartAgreeAndroidDrawableAgreeNo);
        }
        // The two visibilities are always opposite. For example, noSet becoming true fires slot 0,
        // which sets 0x1: 0x1 & 0x821 is nonzero, so the default-image layout turns VISIBLE and
        // the photo picker GONE, while every other mask skips.
        if ((dirtyFlags & 0x821L) != 0) {

                this.squareStartDefultRl.setVisibility(squareStartDefultRlAndroidVisibilityVISIBLESquareStartDefultRlAndroidVisibilityGone);
                this.squareStartSelectPhoto.setVisibility(squareStartDefultRlAndroidVisibilityGoneSquareStartDefultRlAndroidVisibilityVISIBLE);
        }
        // BindAdapter.bindEditText receives the observable string itself, not its text, so the
        // same object stays attached to the input between passes.
        if ((dirtyFlags & 0x924L) != 0) {

                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.squareStartPeopleCountEt, BloodSquareMyActivityViewModelSquareMakeActivityModelActivityNumberStr);
        }
        if ((dirtyFlags & 0x82cL) != 0) {

                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.squareStartPositionEt, BloodSquareMyActivityViewModelSquareMakeActivityModelPointDonateName);
        }
        // This uses the 0xa24 mask, matching the block that read oTheme, so the theme input is
        // rebound only when oTheme or a parent changed.
        if ((dirtyFlags & 0xa24L) != 0) {

                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.squareStartThemeEt, BloodSquareMyActivityViewModelSquareMakeActivityModelOTheme);
        }
        if ((dirtyFlags & 0x860L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.squareStartThemeLl, squareStartThemeLlAndroidDrawableShapeLeftRadiusWhiteBackgroundNoPadingWhiteBorderSquareStartThemeLlAndroidDrawableShapeWhiteBackgroundHasPaddingRedBorder);
        }
        // The time input is rebound under 0x826. This block comes after the header and photo
        // updates, but each view depends only on its own value, so the order between these blocks
        // does not matter.
        if ((dirtyFlags & 0x826L) != 0) {

                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.squareStartTimeEt, BloodSquareMyActivityViewModelSquareMakeActivityModelActivityTimeStr);
        }
        // Runs the included header's pending bindings last, after it may have received a new view
        // model above, so it shows that model in the same pass.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivitySquareStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the library's
        // registry. The cast holds only when that layout maps to this class.
        return (ActivitySquareStartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_square_start_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySquareStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root tag through bind, so
        // the root gets no parent-derived layout params.
        return bind(inflater.inflate(R.layout.activity_square_start_activity, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySquareStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareStartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one whose tag
        // was already cleared by an earlier binding, fails here with a RuntimeException.
        if (!"layout/activity_square_start_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareStartBinding(bindingComponent, view);
    }
}
