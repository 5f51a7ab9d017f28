/*
 * Binds the note main screen's views to a NoteMainActivity, an InternetErrorModel and a
 * HeaderBarViewModel, turning the activity's current step counter into the backgrounds, icons and
 * text colours of a three-step progress row. Setters and observable change callbacks record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits, derives the step row's resources from the step value, and pushes the results into
 * the views and the two included bindings. The header and no-internet sections are included
 * bindings that receive their models from here and are invalidated, checked and executed along
 * with this one. Instances come from the static inflate and bind factories, which reach the
 * constructor.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.activity.NoteMainActivity;
import cn.fenrivo.blood.control.ViewPagerOnlyClick;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.viewmodel.NoteViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityNoteMainBinding extends ViewDataBinding {
    /**
     * Records which layout index hosts which included layout and which slot of the bindings array
     * receives it; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, here 10
     * and 11.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout idHasInternetLl;
    @NonNull
    public final LinearLayout idNoInternetLl;
    @Nullable
    public final IncludeHeaderBinding idNoteMainHeader;
    @NonNull
    public final ViewPagerOnlyClick noteViewpager;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final ViewNoInternetBinding mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final ImageView mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final TextView mboundView7;

    @Nullable
    private NoteMainActivity mActivity;

    @Nullable
    private InternetErrorModel mInternetErrorModel;

    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    @Nullable
    private NoteViewModel mViewModel;

    /**
     * Bit set of pending changes: 0x1 error model, 0x2 the activity's step observable, 0x4 the
     * header binding, 0x8 header view model, 0x10 view model, 0x20 activity, 0x40 everything.
     * executeBindings also sets higher bits in its local copy to record which branch each step
     * condition took. Starting at -1 marks all bits until invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityNoteMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once and fills 12 slots: 0 to 7 are tagged views, 8 and 9 the
        // included bindings, 10 and 11 the views with plain ids from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.idHasInternetLl = (LinearLayout) bindings[10];
        this.idNoInternetLl = (LinearLayout) bindings[1];
        // Once a tagged view is held in a field, its tag is cleared because it is no longer needed
        // to locate the view.
        this.idNoInternetLl.setTag(null);
        this.idNoteMainHeader = (IncludeHeaderBinding) bindings[8];
        // Registers the included binding as a child so it follows this binding's lifecycle.
        setContainedBinding(this.idNoteMainHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewNoInternetBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noteViewpager = (ViewPagerOnlyClick) bindings[11];
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone satisfies every mask test in executeBindings
            // (0x62, 0x48, 0x41), so older bits are not needed.
            mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        idNoteMainHeader.invalidateAll();
        mboundView1.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits are checked under the lock; the included bindings are asked
            // afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idNoteMainHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter; an unknown id returns false so the caller
        // can tell the variable does not belong to this layout. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((NoteMainActivity) variable);
        }
        else if (62 == variableId) {
            setInternetErrorModel((InternetErrorModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable NoteMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only the activity bit is set; through the 0x62 mask executeBindings treats it like
            // 0x40 or 0x2 and re-reads obsCurrentStep.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the activity variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public NoteMainActivity getActivity() {
        return mActivity;
    }

    public void setInternetErrorModel(@Nullable InternetErrorModel InternetErrorModel) {
        // Registers the model in observable slot 0, replacing any previous one, so its change
        // notifications reach onChangeInternetErrorModel.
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
        // Slot 3 listens to the header model; its bit 0x8 later makes executeBindings hand the
        // model to the included header.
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

    public void setViewModel(@Nullable NoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public NoteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the slot number used in updateRegistration. Returning
        // true tells the base class to schedule a rebind; false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeInternetErrorModel((InternetErrorModel) object, fieldId);
            case 1 :
                return onChangeActivityObsCurrentStep((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIdNoteMainHeader((IncludeHeaderBinding) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((NoteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(InternetErrorModel InternetErrorModel, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityObsCurrentStep(ObservableInt ActivityObsCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is part of the 0x62 mask, so a new step value recomputes the whole
                    // progress row.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdNoteMainHeader(IncludeHeaderBinding IdNoteMainHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NoteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable mboundView2LaterBackground = null;
        Drawable mboundView2Background = null;
        int mboundView5TextColor = 0;
        NoteMainActivity activity = mActivity;
        Drawable mboundView3Drawable = null;
        InternetErrorModel internetErrorModel = mInternetErrorModel;
        ObservableInt activityObsCurrentStep = null;
        Drawable mboundView6Drawable = null;
        int mboundView7TextColor = 0;
        int currentStep = 0;
        boolean stepAtMostOne = false;
        Drawable mboundView4LaterDrawable = null;
        Drawable mboundView4Drawable = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        boolean stepAtLeastFour = false;

        // 0x62 covers invalidate-all, a new activity and a new step value; any of them recomputes
        // the step row.
        if ((dirtyFlags & 0x62L) != 0) {

                // With no activity the step stays 0, which takes the at-most-one branches below.
                if (activity != null) {
                    // read activity.obsCurrentStep
                    activityObsCurrentStep = activity.obsCurrentStep;
                }
                // Re-registers slot 1 on each pass so it follows the activity's current
                // observable; a null observable drops the listener.
                updateRegistration(1, activityObsCurrentStep);

                if (activityObsCurrentStep != null) {
                    // read activity.obsCurrentStep.get()
                    currentStep = activityObsCurrentStep.get();
                }

                // read activity.obsCurrentStep.get() > 1
                boolean stepGreaterThanOne = currentStep > 1;
                // read activity.obsCurrentStep.get() <= 1
                stepAtMostOne = currentStep <= 1;
                // read activity.obsCurrentStep.get() >= 4
                stepAtLeastFour = currentStep >= 4;
            // The bits set here record which branch of each condition is in use. Later blocks test
            // 0x200 and 0x200000 to decide whether to load the drawables needed only when the step
            // is above one.
            if ((dirtyFlags & 0x62L) != 0) {
                if(stepGreaterThanOne) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if(stepAtMostOne) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            // 0x200 means the step is above one, so the at-least-four choice for the row
            // background matters only then.
            if ((dirtyFlags & 0x200L) != 0) {
                if(stepAtLeastFour) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if(stepAtLeastFour) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if(stepAtLeastFour) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read activity.obsCurrentStep.get() > 1 ? @color/white : @color/text_color_gray_66
                if(stepGreaterThanOne) {
                    mboundView5TextColor = getColorFromResource(mboundView5, R.color.white);
                }
                else {
                    mboundView5TextColor = getColorFromResource(mboundView5, R.color.text_color_gray_66);
                }

                // read activity.obsCurrentStep.get() > 1 ? @drawable/note_step_complete : @drawable/note_step1_light_icon
                if(stepGreaterThanOne) {
                    mboundView3Drawable = getDrawableFromResource(mboundView3, R.drawable.note_step_complete);
                }
                else {
                    mboundView3Drawable = getDrawableFromResource(mboundView3, R.drawable.note_step1_light_icon);
                }
                // read activity.obsCurrentStep.get() >= 4 ? @drawable/note_step3_light_icon : @drawable/note_step3_gray_icon
                if(stepAtLeastFour) {
                    mboundView6Drawable = getDrawableFromResource(mboundView6, R.drawable.note_step3_light_icon);
                }
                else {
                    mboundView6Drawable = getDrawableFromResource(mboundView6, R.drawable.note_step3_gray_icon);
                }
                // read activity.obsCurrentStep.get() >= 4 ? @color/white : @color/text_color_gray_66
                if(stepAtLeastFour) {
                    mboundView7TextColor = getColorFromResource(mboundView7, R.color.white);
                }
                else {
                    mboundView7TextColor = getColorFromResource(mboundView7, R.color.text_color_gray_66);
                }
        }

        // Loaded only when the step is above one; otherwise the step-one background is used.
        // Example: step 2 gives note_step_2, step 4 gives note_step_3.
        if ((dirtyFlags & 0x200L) != 0) {
                // read activity.obsCurrentStep.get() >= 4 ? @drawable/note_step_3 : @drawable/note_step_2
                mboundView2LaterBackground = stepAtLeastFour ? getDrawableFromResource(mboundView2, R.drawable.note_step_3) : getDrawableFromResource(mboundView2, R.drawable.note_step_2);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
                // read activity.obsCurrentStep.get() >= 4 ? @drawable/note_step_complete : @drawable/note_step2_light_icon
                mboundView4LaterDrawable = stepAtLeastFour ? getDrawableFromResource(mboundView4, R.drawable.note_step_complete) : getDrawableFromResource(mboundView4, R.drawable.note_step2_light_icon);
        }
        // Worked trace: step 0 or 1 gives the note_step_1 background, note_step1_light_icon,
        // note_step2_gray_icon, note_step3_gray_icon and both labels in text_color_gray_66. Step 2
        // or 3 gives note_step_2, note_step_complete, note_step2_light_icon, note_step3_gray_icon,
        // white for view5 and gray for view7. Step 4 or more gives note_step_3, two
        // note_step_complete icons, note_step3_light_icon and both labels white.
        if ((dirtyFlags & 0x62L) != 0) {
                // read activity.obsCurrentStep.get() <= 1 ? @drawable/note_step_1 : mboundView2LaterBackground
                mboundView2Background = stepAtMostOne ? getDrawableFromResource(mboundView2, R.drawable.note_step_1) : mboundView2LaterBackground;
                // read activity.obsCurrentStep.get() <= 1 ? @drawable/note_step2_gray_icon : mboundView4LaterDrawable
                mboundView4Drawable = stepAtMostOne ? getDrawableFromResource(mboundView4, R.drawable.note_step2_gray_icon) : mboundView4LaterDrawable;
        }
        // The header model is passed on only when it changed or on invalidate-all, per mask 0x48.
        if ((dirtyFlags & 0x48L) != 0) {
                this.idNoteMainHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Mask 0x41: the error model changed or everything was invalidated.
        if ((dirtyFlags & 0x41L) != 0) {
                this.mboundView1.setInternetErrorModel(internetErrorModel);
        }
        // All six step views are written together, using values computed in the same pass.
        if ((dirtyFlags & 0x62L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
                this.mboundView5.setTextColor(mboundView5TextColor);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
                this.mboundView7.setTextColor(mboundView7TextColor);
        }
        // Included bindings run their pending work after receiving their models, so they see the
        // values set just above.
        executeBindingsOn(idNoteMainHeader);
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static ActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root when attachToRoot is
        // true.
        return (ActivityNoteMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_note_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then binds the result.
        return bind(inflater.inflate(R.layout.activity_note_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoteMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's tag string; a view from another layout, or
        // one with no tag, throws RuntimeException rather than producing a mismatched binding.
        if (!"layout/activity_note_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoteMainBinding(bindingComponent, view);
    }

    static {
        // Sized for the same 12 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at slot 1, idNoInternetLl, holds the view_no_internet include, which is bound
        // into slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"view_no_internet"}, 
            new int[] {9}, 
            new int[] {R.layout.view_no_internet});
        // The root at slot 0 holds the include_header include, which is bound into slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"}, 
            new int[] {8}, 
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_has_internet_ll, 10);
        sViewsWithIds.put(R.id.note_viewpager, 11);
    }

}
