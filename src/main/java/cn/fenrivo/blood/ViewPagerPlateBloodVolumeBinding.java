/*
 * Binds a page layout to a FragmentHomeViewModel. It holds the page's views and watches both the
 * view model and its obsModel field for change notifications. On each rebind it turns six integer
 * values from the model into an emoticon drawable, a button background and a status label for each
 * slot, and fills twelve date and weekday texts. The setters and change callbacks only raise bits
 * in two dirty-flag words under a lock and request a rebind. executeBindings later snapshots and
 * clears those words, follows the bits to decide which drawables and labels to load, and writes
 * the results to the views.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.EmoticonModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;

/**
 * Subclassing ViewDataBinding lets the library's rebind scheduling call executeBindings, while
 * this class keeps its own dirty-flag bookkeeping and decides which views to update.
 */
public class ViewPagerPlateBloodVolumeBinding extends ViewDataBinding {

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root as well as returned.
     */
    public static ViewPagerPlateBloodVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerPlateBloodVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil.inflate builds this binding class for this layout
        // resource, so the layout id here must stay the one this class was made for.
        return (ViewPagerPlateBloodVolumeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.viewpager_plate_blood_volume, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    public static ViewPagerPlateBloodVolumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerPlateBloodVolumeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the root tag check there also guards this path.
        return bind(inflater.inflate(R.layout.viewpager_plate_blood_volume, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default DataBindingComponent.
     */
    public static ViewPagerPlateBloodVolumeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerPlateBloodVolumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A view from another layout, or a root with
        // no tag, fails the equals check (a null tag compares false), and the exception message
        // shows the tag that was found.
        if (!"layout/viewpager_plate_blood_volume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only reached once the tag matches. The constructor then maps the view tree into the
        // fields below.
        return new ViewPagerPlateBloodVolumeBinding(bindingComponent, view);
    }
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the one view found by its resource id at index 31 of the bindings array. The
        // constructor reads the other views from indices 0 to 30 and clears their tags after
        // mapping.
        sViewsWithIds.put(R.id.LineGraphhicLinearout, 31);
    }
    // views
    public final android.widget.LinearLayout LineGraphhicLinearout;
    /**
     * Private view references filled by index from the bindings array. The number in each name is
     * that index, e.g. mTextView15 comes from bindings[15] and mLayout29 from bindings[29].
     */
    private final android.widget.RelativeLayout mRootLayout;
    private final android.widget.TextView mTextView1;
    private final android.widget.TextView mTextView10;
    private final android.widget.TextView mTextView11;
    private final android.widget.TextView mTextView12;
    private final android.widget.ImageView mImageView13;
    private final android.widget.LinearLayout mLayout14;
    private final android.widget.TextView mTextView15;
    private final android.widget.ImageView mImageView16;
    private final android.widget.LinearLayout mLayout17;
    private final android.widget.TextView mTextView18;
    private final android.widget.ImageView mImageView19;
    private final android.widget.TextView mTextView2;
    private final android.widget.LinearLayout mLayout20;
    private final android.widget.TextView mTextView21;
    private final android.widget.ImageView mImageView22;
    private final android.widget.LinearLayout mLayout23;
    private final android.widget.TextView mTextView24;
    private final android.widget.ImageView mImageView25;
    private final android.widget.LinearLayout mLayout26;
    private final android.widget.TextView mTextView27;
    private final android.widget.ImageView mImageView28;
    private final android.widget.LinearLayout mLayout29;
    private final android.widget.TextView mTextView3;
    private final android.widget.TextView mTextView30;
    private final android.widget.TextView mTextView4;
    private final android.widget.TextView mTextView5;
    private final android.widget.TextView mTextView6;
    private final android.widget.TextView mTextView7;
    private final android.widget.TextView mTextView8;
    private final android.widget.TextView mTextView9;
    // variables
    private cn.fenrivo.blood.viewmodel.FragmentHomeViewModel mFragmentHomeViewModel;

    /**
     * Bit 0x1 marks an obsModel change, 0x2 a new or changed view model, and 0x4 a full rebind.
     * The many higher bits tested in executeBindings are set only on its local copy. The initial
     * -1 is overwritten by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Second flag word for the branch bits that do not fit in the first. Outside executeBindings'
     * local copy it is only ever reset to 0.
     */
    private long mDirtyFlags1 = -1;
    public ViewPagerPlateBloodVolumeBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 2 as the number of observable slots, matching ids 0 (the obsModel field) and 1
        // (the view model) used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Returns an array of 32 views, indices 0 to 31, laid out as the assignments below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.LineGraphhicLinearout = (android.widget.LinearLayout) bindings[31];
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared right after its reference is stored, so only the root
        // keeps a tag, set by setRootTag below.
        this.mRootLayout.setTag(null);
        this.mTextView1 = (android.widget.TextView) bindings[1];
        this.mTextView1.setTag(null);
        this.mTextView10 = (android.widget.TextView) bindings[10];
        this.mTextView10.setTag(null);
        this.mTextView11 = (android.widget.TextView) bindings[11];
        this.mTextView11.setTag(null);
        this.mTextView12 = (android.widget.TextView) bindings[12];
        this.mTextView12.setTag(null);
        this.mImageView13 = (android.widget.ImageView) bindings[13];
        this.mImageView13.setTag(null);
        this.mLayout14 = (android.widget.LinearLayout) bindings[14];
        this.mLayout14.setTag(null);
        this.mTextView15 = (android.widget.TextView) bindings[15];
        this.mTextView15.setTag(null);
        this.mImageView16 = (android.widget.ImageView) bindings[16];
        this.mImageView16.setTag(null);
        this.mLayout17 = (android.widget.LinearLayout) bindings[17];
        this.mLayout17.setTag(null);
        this.mTextView18 = (android.widget.TextView) bindings[18];
        this.mTextView18.setTag(null);
        this.mImageView19 = (android.widget.ImageView) bindings[19];
        this.mImageView19.setTag(null);
        this.mTextView2 = (android.widget.TextView) bindings[2];
        this.mTextView2.setTag(null);
        this.mLayout20 = (android.widget.LinearLayout) bindings[20];
        this.mLayout20.setTag(null);
        this.mTextView21 = (android.widget.TextView) bindings[21];
        this.mTextView21.setTag(null);
        this.mImageView22 = (android.widget.ImageView) bindings[22];
        this.mImageView22.setTag(null);
        this.mLayout23 = (android.widget.LinearLayout) bindings[23];
        this.mLayout23.setTag(null);
        this.mTextView24 = (android.widget.TextView) bindings[24];
        this.mTextView24.setTag(null);
        this.mImageView25 = (android.widget.ImageView) bindings[25];
        this.mImageView25.setTag(null);
        this.mLayout26 = (android.widget.LinearLayout) bindings[26];
        this.mLayout26.setTag(null);
        this.mTextView27 = (android.widget.TextView) bindings[27];
        this.mTextView27.setTag(null);
        this.mImageView28 = (android.widget.ImageView) bindings[28];
        this.mImageView28.setTag(null);
        this.mLayout29 = (android.widget.LinearLayout) bindings[29];
        this.mLayout29.setTag(null);
        this.mTextView3 = (android.widget.TextView) bindings[3];
        this.mTextView3.setTag(null);
        this.mTextView30 = (android.widget.TextView) bindings[30];
        this.mTextView30.setTag(null);
        this.mTextView4 = (android.widget.TextView) bindings[4];
        this.mTextView4.setTag(null);
        this.mTextView5 = (android.widget.TextView) bindings[5];
        this.mTextView5.setTag(null);
        this.mTextView6 = (android.widget.TextView) bindings[6];
        this.mTextView6.setTag(null);
        this.mTextView7 = (android.widget.TextView) bindings[7];
        this.mTextView7.setTag(null);
        this.mTextView8 = (android.widget.TextView) bindings[8];
        this.mTextView8.setTag(null);
        this.mTextView9 = (android.widget.TextView) bindings[9];
        this.mTextView9.setTag(null);
        // Ties the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the date
        // texts that only bit 0x4 refreshes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the snapshot-and-clear at the start of
        // executeBindings.
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because every update block in
                // executeBindings is reached either through 0x4 directly or through the 0x7 mask
                // that contains it.
                mDirtyFlags = 0x4L;
                mDirtyFlags1 = 0x0L;
        }
        // Schedules a later executeBindings pass instead of binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either flag word has any bit set, i.e. between a setter, invalidateAll or a
        // change callback and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic entry for callers that only know a variable id. Id 36 is cast and passed to
        // setFragmentHomeViewModel, so an object of another type throws ClassCastException. Any
        // other id returns false and changes nothing.
        switch (variableId) {
            case 36 :
                setFragmentHomeViewModel((cn.fenrivo.blood.viewmodel.FragmentHomeViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragmentHomeViewModel(cn.fenrivo.blood.viewmodel.FragmentHomeViewModel fragmentHomeViewModel) {
        // Registers the new view model in observable slot 1 before storing it, so its later
        // notifications reach onFieldChange case 1. Passing null drops that registration, and the
        // next pass then shows the value-0 look in every slot because all six values stay 0.
        updateRegistration(1, fragmentHomeViewModel);
        this.mFragmentHomeViewModel = fragmentHomeViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads obsModel from the new
            // view model and re-registers it in slot 0.
            mDirtyFlags |= 0x2L;
        }
        // Like invalidateAll, this only schedules the pass. Several setter calls before it runs
        // are folded into one rebind.
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.FragmentHomeViewModel getFragmentHomeViewModel() {
        return mFragmentHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives notifications from registered observables. Slot 0 is the obsModel field
        // registered in executeBindings, slot 1 the view model registered by its setter. Returning
        // true means the flags were raised and a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeObsModel((android.databinding.ObservableField<cn.fenrivo.blood.model.EmoticonModel>) object, fieldId);
            case 1 :
                return onChangeFragmentHome((cn.fenrivo.blood.viewmodel.FragmentHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObsModel(android.databinding.ObservableField<cn.fenrivo.blood.model.EmoticonModel> ObsModel, int fieldId) {
        // Only field id BR._all raises bit 0x1. Any other id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragmentHome(cn.fenrivo.blood.viewmodel.FragmentHomeViewModel FragmentHome, int fieldId) {
        // Same rule as onChangeObsModel but raises bit 0x2, so a change notified by the view model
        // makes the next pass read obsModel again and re-register it in slot 0.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Each platelet form value selects its look: 0 = more_less, 1 = less, 2 = normal, anything else = more.
    @Override
    protected void executeBindings() {
        // The work runs in stages per slot. First the value is tested against 0; bits from a
        // non-zero result open a test against 1; bits from a failed 1 test open a test against 2.
        // Each stage loads only drawables and labels a later stage can still choose, and the final
        // stage writes the views. All branch bits live in these local copies and vanish when the
        // method returns.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Snapshot and clear under the lock, so a notification arriving during this pass raises
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Reads the field once, so a concurrent setFragmentHomeViewModel cannot swap the view
        // model halfway through this pass.
        FragmentHomeViewModel viewModel = mFragmentHomeViewModel;
        ObservableField<EmoticonModel> viewModelObsModel = null;
        EmoticonModel viewModelObsModelGet = null;

        // These defaults of 0 stand whenever the view model, its obsModel or the model object is
        // null, so a missing model leads every slot to the value-0 look.
        int plateletFormOneData = 0;
        int plateletFormTwoData = 0;
        int plateletFormThreeData = 0;
        int plateletFormFourData = 0;
        int plateletFormFiveData = 0;
        int plateletFormSixData = 0;

        // Results of the first-stage test against 0. They feed both the branch bits and the final
        // choice of views.
        boolean plateletFormOneEquals0 = false;
        boolean plateletFormTwoEquals0 = false;
        boolean plateletFormThreeEquals0 = false;
        boolean plateletFormFourEquals0 = false;
        boolean plateletFormFiveEquals0 = false;
        boolean plateletFormSixEquals0 = false;

        // Results of the second-stage test against 1. They stay false unless a slot's non-zero
        // bits reach that stage.
        boolean plateletFormOneEquals1 = false;
        boolean plateletFormTwoEquals1 = false;
        boolean plateletFormThreeEquals1 = false;
        boolean plateletFormFourEquals1 = false;
        boolean plateletFormFiveEquals1 = false;
        boolean plateletFormSixEquals1 = false;

        // Per slot, the NormalMore value picks between the value-2 look and the look for anything
        // else. The LessNormalMore value puts the value-1 look in front of that, and the plain
        // name puts the value-0 look in front of both. A value stays null when its stage was
        // skipped.
        Drawable plateletFormOneEmoticonNormalMore = null;
        Drawable plateletFormOneEmoticonLessNormalMore = null;
        Drawable plateletFormOneEmoticon = null;
        Drawable plateletFormOneButtonNormalMore = null;
        Drawable plateletFormOneButtonLessNormalMore = null;
        Drawable plateletFormOneButton = null;
        String plateletFormOneTextNormalMore = null;
        String plateletFormOneTextLessNormalMore = null;
        String plateletFormOneText = null;

        Drawable plateletFormTwoEmoticonNormalMore = null;
        Drawable plateletFormTwoEmoticonLessNormalMore = null;
        Drawable plateletFormTwoEmoticon = null;
        Drawable plateletFormTwoButtonNormalMore = null;
        Drawable plateletFormTwoButtonLessNormalMore = null;
        Drawable plateletFormTwoButton = null;
        String plateletFormTwoTextNormalMore = null;
        String plateletFormTwoTextLessNormalMore = null;
        String plateletFormTwoText = null;

        Drawable plateletFormThreeEmoticonNormalMore = null;
        Drawable plateletFormThreeEmoticonLessNormalMore = null;
        Drawable plateletFormThreeEmoticon = null;
        Drawable plateletFormThreeButtonNormalMore = null;
        Drawable plateletFormThreeButtonLessNormalMore = null;
        Drawable plateletFormThreeButton = null;
        String plateletFormThreeTextNormalMore = null;
        String plateletFormThreeTextLessNormalMore = null;
        String plateletFormThreeText = null;

        Drawable plateletFormFourEmoticonNormalMore = null;
        Drawable plateletFormFourEmoticonLessNormalMore = null;
        Drawable plateletFormFourEmoticon = null;
        Drawable plateletFormFourButtonNormalMore = null;
        Drawable plateletFormFourButtonLessNormalMore = null;
        Drawable plateletFormFourButton = null;
        String plateletFormFourTextNormalMore = null;
        String plateletFormFourTextLessNormalMore = null;
        String plateletFormFourText = null;

        Drawable plateletFormFiveEmoticonNormalMore = null;
        Drawable plateletFormFiveEmoticonLessNormalMore = null;
        Drawable plateletFormFiveEmoticon = null;
        Drawable plateletFormFiveButtonNormalMore = null;
        Drawable plateletFormFiveButtonLessNormalMore = null;
        Drawable plateletFormFiveButton = null;
        String plateletFormFiveTextNormalMore = null;
        String plateletFormFiveTextLessNormalMore = null;
        String plateletFormFiveText = null;

        Drawable plateletFormSixEmoticonNormalMore = null;
        Drawable plateletFormSixEmoticonLessNormalMore = null;
        Drawable plateletFormSixEmoticon = null;
        Drawable plateletFormSixButtonNormalMore = null;
        Drawable plateletFormSixButtonLessNormalMore = null;
        Drawable plateletFormSixButton = null;
        String plateletFormSixTextNormalMore = null;
        String plateletFormSixTextLessNormalMore = null;
        String plateletFormSixText = null;

        // Bits 0x1, 0x2 and 0x4 all lead here, so any change recomputes all six slots together. No
        // slot is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsModel
                    viewModelObsModel = viewModel.obsModel;
                }
                // Registering slot 0 on every pass moves the listener to whatever ObservableField
                // the view model holds now. A null field drops it.
                updateRegistration(0, viewModelObsModel);

                if (viewModelObsModel != null) {
                    // read viewModel.obsModel.get()
                    viewModelObsModelGet = viewModelObsModel.get();
                }

                // The six values are plain int fields read straight from the model. A model whose
                // values change without a notification from obsModel or the view model will not
                // refresh the page.
                if (viewModelObsModelGet != null) {
                    plateletFormThreeData = viewModelObsModelGet.plateletFormThreeData;
                    plateletFormSixData = viewModelObsModelGet.plateletFormSixData;
                    plateletFormFiveData = viewModelObsModelGet.plateletFormFiveData;
                    plateletFormOneData = viewModelObsModelGet.plateletFormOneData;
                    plateletFormTwoData = viewModelObsModelGet.plateletFormTwoData;
                    plateletFormFourData = viewModelObsModelGet.plateletFormFourData;
                }

                plateletFormThreeEquals0 = plateletFormThreeData == 0;
                plateletFormSixEquals0 = plateletFormSixData == 0;
                plateletFormFiveEquals0 = plateletFormFiveData == 0;
                plateletFormOneEquals0 = plateletFormOneData == 0;
                plateletFormTwoEquals0 = plateletFormTwoData == 0;
                plateletFormFourEquals0 = plateletFormFourData == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                // For each slot, the zero test sets one of two groups of three bits. For slot one,
                // a value of 0 sets 0x40000 and 0x1000 and 0x10000 in the second word, none of
                // which a later stage tests, so no other drawable is loaded for it. A value of 1
                // instead sets 0x20000 and 0x800 and 0x8000 in the second word, which open the
                // test against 1.
                if(plateletFormThreeEquals0) {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags1 |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags1 |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Slot six routes its non-zero result through 0x20000000 for the emoticon,
                // 0x8000000000000 for the button and 0x2000000000000000 for the label. Each bit is
                // tested again at the value-1 stage for that view.
                if(plateletFormSixEquals0) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Slot five routes its emoticon through 0x200000000000 in the second word, its
                // label through 0x80 in the second word and its button through 0x200000000000 in
                // the first word.
                if(plateletFormFiveEquals0) {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags1 |= 0x100L;
                        dirtyFlags1 |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags1 |= 0x80L;
                        dirtyFlags1 |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Slot one routes its button through 0x20000, its emoticon through 0x800 in the
                // second word and its label through 0x8000 in the second word.
                if(plateletFormOneEquals0) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags1 |= 0x1000L;
                        dirtyFlags1 |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags1 |= 0x800L;
                        dirtyFlags1 |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Slot two routes its emoticon through 0x80, its label through 0x2000 and its
                // button through 0x80000000000 in the second word.
                if(plateletFormTwoEquals0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags1 |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags1 |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Slot four routes its button through 0x8000000000000000, the sign bit of a long,
                // which the later tests still catch because they compare with != 0. Its label goes
                // through 0x8000000000 and its emoticon through 0x20000000000, both in the second
                // word.
                if(plateletFormFourEquals0) {
                        dirtyFlags1 |= 0x1L;
                        dirtyFlags1 |= 0x10000000000L;
                        dirtyFlags1 |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags1 |= 0x8000000000L;
                        dirtyFlags1 |= 0x20000000000L;
                }
            }
        }

        // These masks are the union of all eighteen non-zero routing bits, so this block runs only
        // when at least one slot holds a value other than 0. Each sub-block below handles one
        // slot's test against 1.
        if ((dirtyFlags & 0xa00a280020022080L) != 0
            || (dirtyFlags1 & 0x2a8000088880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsModel
                    viewModelObsModel = viewModel.obsModel;
                }
                updateRegistration(0, viewModelObsModel);

                if (viewModelObsModel != null) {
                    // read viewModel.obsModel.get()
                    viewModelObsModelGet = viewModelObsModel.get();
                }

                // Slot three: a non-zero result routed its button through 0x80000 in the second
                // word, its emoticon through 0x80000000000 and its label through 0x2000000000000.
                // Each result of the test against 1 then raises the bit for the matching value-2
                // step.
                if ((dirtyFlags & 0x2080000000000L) != 0
                    || (dirtyFlags1 & 0x80000L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormThreeData = viewModelObsModelGet.plateletFormThreeData;
                        }

                        plateletFormThreeEquals1 = plateletFormThreeData == 1;
                    if((dirtyFlags1 & 0x80000L) != 0) {
                        if(plateletFormThreeEquals1) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x80000000000L) != 0) {
                        if(plateletFormThreeEquals1) {
                                dirtyFlags1 |= 0x400L;
                        }
                        else {
                                dirtyFlags1 |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x2000000000000L) != 0) {
                        if(plateletFormThreeEquals1) {
                                dirtyFlags1 |= 0x40000L;
                        }
                        else {
                                dirtyFlags1 |= 0x20000L;
                        }
                    }
                }

                // Slot six's test against 1. Only its three non-zero routing bits open this block,
                // and each one yields a bit that either skips or opens the value-2 step for the
                // same view.
                if ((dirtyFlags & 0x2008000020000000L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormSixData = viewModelObsModelGet.plateletFormSixData;
                        }

                        plateletFormSixEquals1 = plateletFormSixData == 1;
                    if((dirtyFlags & 0x20000000L) != 0) {
                        if(plateletFormSixEquals1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x8000000000000L) != 0) {
                        if(plateletFormSixEquals1) {
                                dirtyFlags1 |= 0x400000L;
                        }
                        else {
                                dirtyFlags1 |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x2000000000000000L) != 0) {
                        if(plateletFormSixEquals1) {
                                dirtyFlags1 |= 0x10000000L;
                        }
                        else {
                                dirtyFlags1 |= 0x8000000L;
                        }
                    }
                }

                // Slot five's test against 1. For example, a value of 4 fails it and sets 0x800,
                // 0x800000000000 and 0x2 in the second word, which open all three of its value-2
                // loads.
                if ((dirtyFlags & 0x200000000000L) != 0
                    || (dirtyFlags1 & 0x200000000080L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormFiveData = viewModelObsModelGet.plateletFormFiveData;
                        }

                        plateletFormFiveEquals1 = plateletFormFiveData == 1;
                    if((dirtyFlags1 & 0x200000000000L) != 0) {
                        if(plateletFormFiveEquals1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags1 & 0x80L) != 0) {
                        if(plateletFormFiveEquals1) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    if((dirtyFlags & 0x200000000000L) != 0) {
                        if(plateletFormFiveEquals1) {
                                dirtyFlags1 |= 0x4L;
                        }
                        else {
                                dirtyFlags1 |= 0x2L;
                        }
                    }
                }

                if ((dirtyFlags & 0x20000L) != 0
                    || (dirtyFlags1 & 0x8800L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormOneData = viewModelObsModelGet.plateletFormOneData;
                        }

                        plateletFormOneEquals1 = plateletFormOneData == 1;
                    if((dirtyFlags1 & 0x8000L) != 0) {
                        if(plateletFormOneEquals1) {
                                dirtyFlags1 |= 0x40L;
                        }
                        else {
                                dirtyFlags1 |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(plateletFormOneEquals1) {
                                dirtyFlags1 |= 0x4000000L;
                        }
                        else {
                                dirtyFlags1 |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags1 & 0x800L) != 0) {
                        if(plateletFormOneEquals1) {
                                dirtyFlags1 |= 0x400000000L;
                        }
                        else {
                                dirtyFlags1 |= 0x200000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x2080L) != 0
                    || (dirtyFlags1 & 0x80000000000L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormTwoData = viewModelObsModelGet.plateletFormTwoData;
                        }

                        plateletFormTwoEquals1 = plateletFormTwoData == 1;
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(plateletFormTwoEquals1) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags1 & 0x80000000000L) != 0) {
                        if(plateletFormTwoEquals1) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x80L) != 0) {
                        if(plateletFormTwoEquals1) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x8000000000000000L) != 0
                    || (dirtyFlags1 & 0x28000000000L) != 0) {

                        if (viewModelObsModelGet != null) {
                            plateletFormFourData = viewModelObsModelGet.plateletFormFourData;
                        }

                        plateletFormFourEquals1 = plateletFormFourData == 1;
                    if((dirtyFlags1 & 0x20000000000L) != 0) {
                        if(plateletFormFourEquals1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x8000000000000000L) != 0) {
                        if(plateletFormFourEquals1) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags1 & 0x8000000000L) != 0) {
                        if(plateletFormFourEquals1) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }
        }

        if ((dirtyFlags & 0x20L) != 0
            || (dirtyFlags1 & 0x8200000L) != 0) {

                boolean plateletFormSixEquals2 = plateletFormSixData == 2;
            if((dirtyFlags1 & 0x200000L) != 0) {
                if(plateletFormSixEquals2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(plateletFormSixEquals2) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags1 & 0x8000000L) != 0) {
                if(plateletFormSixEquals2) {
                        dirtyFlags1 |= 0x4000000000L;
                }
                else {
                        dirtyFlags1 |= 0x2000000000L;
                }
            }

            if((dirtyFlags1 & 0x200000L) != 0) {
                // Each load is guarded by its own bit, so a slot whose label alone reached this
                // stage does not load the two drawables for nothing.
                plateletFormSixButtonNormalMore = plateletFormSixEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags & 0x20L) != 0) {
                plateletFormSixEmoticonNormalMore = plateletFormSixEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
            if((dirtyFlags1 & 0x8000000L) != 0) {
                plateletFormSixTextNormalMore = plateletFormSixEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
        }

        if ((dirtyFlags & 0x220000000800000L) != 0) {

                boolean plateletFormTwoEquals2 = plateletFormTwoData == 2;
            if((dirtyFlags & 0x200000000000000L) != 0) {
                if(plateletFormTwoEquals2) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x20000000000000L) != 0) {
                if(plateletFormTwoEquals2) {
                        dirtyFlags |= 0x1000000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000000L;
                }
            }
            if((dirtyFlags & 0x800000L) != 0) {
                if(plateletFormTwoEquals2) {
                        dirtyFlags1 |= 0x100000000L;
                }
                else {
                        dirtyFlags1 |= 0x80000000L;
                }
            }

            if((dirtyFlags & 0x200000000000000L) != 0) {
                plateletFormTwoEmoticonNormalMore = plateletFormTwoEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
            if((dirtyFlags & 0x20000000000000L) != 0) {
                plateletFormTwoButtonNormalMore = plateletFormTwoEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags & 0x800000L) != 0) {
                plateletFormTwoTextNormalMore = plateletFormTwoEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
        }

        if ((dirtyFlags & 0x800000000800L) != 0
            || (dirtyFlags1 & 0x2L) != 0) {

                boolean plateletFormFiveEquals2 = plateletFormFiveData == 2;
            if((dirtyFlags & 0x800000000000L) != 0) {
                if(plateletFormFiveEquals2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags1 & 0x2L) != 0) {
                if(plateletFormFiveEquals2) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(plateletFormFiveEquals2) {
                        dirtyFlags1 |= 0x10L;
                }
                else {
                        dirtyFlags1 |= 0x8L;
                }
            }

            if((dirtyFlags & 0x800000000000L) != 0) {
                plateletFormFiveTextNormalMore = plateletFormFiveEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
            if((dirtyFlags1 & 0x2L) != 0) {
                plateletFormFiveButtonNormalMore = plateletFormFiveEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags & 0x800L) != 0) {
                plateletFormFiveEmoticonNormalMore = plateletFormFiveEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
        }

        if ((dirtyFlags & 0x200000000L) != 0
            || (dirtyFlags1 & 0x20200L) != 0) {

                boolean plateletFormThreeEquals2 = plateletFormThreeData == 2;
            if((dirtyFlags1 & 0x20000L) != 0) {
                if(plateletFormThreeEquals2) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x200000000L) != 0) {
                if(plateletFormThreeEquals2) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags1 & 0x200L) != 0) {
                if(plateletFormThreeEquals2) {
                        dirtyFlags1 |= 0x4000L;
                }
                else {
                        dirtyFlags1 |= 0x2000L;
                }
            }

            if((dirtyFlags1 & 0x20000L) != 0) {
                plateletFormThreeTextNormalMore = plateletFormThreeEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
            if((dirtyFlags & 0x200000000L) != 0) {
                plateletFormThreeButtonNormalMore = plateletFormThreeEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags1 & 0x200L) != 0) {
                plateletFormThreeEmoticonNormalMore = plateletFormThreeEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
        }

        if ((dirtyFlags1 & 0x202000020L) != 0) {

                boolean plateletFormOneEquals2 = plateletFormOneData == 2;
            if((dirtyFlags1 & 0x20L) != 0) {
                if(plateletFormOneEquals2) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags1 & 0x2000000L) != 0) {
                if(plateletFormOneEquals2) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags1 & 0x200000000L) != 0) {
                if(plateletFormOneEquals2) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }

            if((dirtyFlags1 & 0x20L) != 0) {
                plateletFormOneTextNormalMore = plateletFormOneEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
            if((dirtyFlags1 & 0x2000000L) != 0) {
                plateletFormOneButtonNormalMore = plateletFormOneEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags1 & 0x200000000L) != 0) {
                plateletFormOneEmoticonNormalMore = plateletFormOneEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
        }

        if ((dirtyFlags & 0x2008200L) != 0) {

                boolean plateletFormFourEquals2 = plateletFormFourData == 2;
            if((dirtyFlags & 0x8000L) != 0) {
                if(plateletFormFourEquals2) {
                        dirtyFlags1 |= 0x1000000L;
                }
                else {
                        dirtyFlags1 |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(plateletFormFourEquals2) {
                        dirtyFlags1 |= 0x40000000L;
                }
                else {
                        dirtyFlags1 |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                if(plateletFormFourEquals2) {
                        dirtyFlags1 |= 0x1000000000L;
                }
                else {
                        dirtyFlags1 |= 0x800000000L;
                }
            }

            if((dirtyFlags & 0x8000L) != 0) {
                plateletFormFourButtonNormalMore = plateletFormFourEquals2 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal) : getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
            }
            if((dirtyFlags & 0x200L) != 0) {
                plateletFormFourEmoticonNormalMore = plateletFormFourEquals2 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_normal) : getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                plateletFormFourTextNormalMore = plateletFormFourEquals2 ? "\u6b63\u5e38" : "\u6ee1\u8db3";
            }
        }

        if ((dirtyFlags & 0x20000000L) != 0) {
                // The value-1 stage for each view: a value of 1 loads the less drawable or the
                // value-1 label, otherwise it passes on the value-2 result. That result is never
                // skipped here, because the same routing bit that guards this line was used to
                // open the value-2 step when the test against 1 failed.
                plateletFormSixEmoticonLessNormalMore = plateletFormSixEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormSixEmoticonNormalMore;
        }
        if ((dirtyFlags1 & 0x20000000000L) != 0) {
                plateletFormFourEmoticonLessNormalMore = plateletFormFourEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormFourEmoticonNormalMore;
        }
        if ((dirtyFlags1 & 0x200000000000L) != 0) {
                plateletFormFiveEmoticonLessNormalMore = plateletFormFiveEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormFiveEmoticonNormalMore;
        }
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
                plateletFormFourButtonLessNormalMore = plateletFormFourEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormFourButtonNormalMore;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                plateletFormTwoTextLessNormalMore = plateletFormTwoEquals1 ? "\u504f\u4f4e" : plateletFormTwoTextNormalMore;
        }
        if ((dirtyFlags1 & 0x8000000000L) != 0) {
                plateletFormFourTextLessNormalMore = plateletFormFourEquals1 ? "\u504f\u4f4e" : plateletFormFourTextNormalMore;
        }
        if ((dirtyFlags1 & 0x80000L) != 0) {
                plateletFormThreeButtonLessNormalMore = plateletFormThreeEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormThreeButtonNormalMore;
        }
        if ((dirtyFlags1 & 0x80L) != 0) {
                plateletFormFiveTextLessNormalMore = plateletFormFiveEquals1 ? "\u504f\u4f4e" : plateletFormFiveTextNormalMore;
        }
        if ((dirtyFlags1 & 0x80000000000L) != 0) {
                plateletFormTwoButtonLessNormalMore = plateletFormTwoEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormTwoButtonNormalMore;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                plateletFormTwoEmoticonLessNormalMore = plateletFormTwoEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormTwoEmoticonNormalMore;
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
                plateletFormFiveButtonLessNormalMore = plateletFormFiveEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormFiveButtonNormalMore;
        }
        if ((dirtyFlags1 & 0x8000L) != 0) {
                plateletFormOneTextLessNormalMore = plateletFormOneEquals1 ? "\u504f\u4f4e" : plateletFormOneTextNormalMore;
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
                plateletFormThreeEmoticonLessNormalMore = plateletFormThreeEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormThreeEmoticonNormalMore;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                plateletFormThreeTextLessNormalMore = plateletFormThreeEquals1 ? "\u504f\u4f4e" : plateletFormThreeTextNormalMore;
        }
        if ((dirtyFlags & 0x8000000000000L) != 0) {
                plateletFormSixButtonLessNormalMore = plateletFormSixEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormSixButtonNormalMore;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                plateletFormOneButtonLessNormalMore = plateletFormOneEquals1 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less) : plateletFormOneButtonNormalMore;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                plateletFormSixTextLessNormalMore = plateletFormSixEquals1 ? "\u504f\u4f4e" : plateletFormSixTextNormalMore;
        }
        if ((dirtyFlags1 & 0x800L) != 0) {
                plateletFormOneEmoticonLessNormalMore = plateletFormOneEquals1 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_less) : plateletFormOneEmoticonNormalMore;
        }

        // The final choice for every slot: a value of 0 picks the more_less drawables and the
        // value-0 label, otherwise the chain's result. It runs whenever any of the three base bits
        // is set, so all eighteen outputs are recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {
                plateletFormTwoEmoticon = plateletFormTwoEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormTwoEmoticonLessNormalMore;
                plateletFormTwoText = plateletFormTwoEquals0 ? "\u6025\u7f3a" : plateletFormTwoTextLessNormalMore;
                plateletFormOneButton = plateletFormOneEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormOneButtonLessNormalMore;
                plateletFormSixEmoticon = plateletFormSixEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormSixEmoticonLessNormalMore;
                plateletFormThreeEmoticon = plateletFormThreeEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormThreeEmoticonLessNormalMore;
                plateletFormFiveButton = plateletFormFiveEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormFiveButtonLessNormalMore;
                plateletFormThreeText = plateletFormThreeEquals0 ? "\u6025\u7f3a" : plateletFormThreeTextLessNormalMore;
                plateletFormSixButton = plateletFormSixEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormSixButtonLessNormalMore;
                plateletFormSixText = plateletFormSixEquals0 ? "\u6025\u7f3a" : plateletFormSixTextLessNormalMore;
                plateletFormFourButton = plateletFormFourEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormFourButtonLessNormalMore;
                plateletFormFiveText = plateletFormFiveEquals0 ? "\u6025\u7f3a" : plateletFormFiveTextLessNormalMore;
                plateletFormOneEmoticon = plateletFormOneEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormOneEmoticonLessNormalMore;
                plateletFormOneText = plateletFormOneEquals0 ? "\u6025\u7f3a" : plateletFormOneTextLessNormalMore;
                plateletFormThreeButton = plateletFormThreeEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormThreeButtonLessNormalMore;
                plateletFormFourText = plateletFormFourEquals0 ? "\u6025\u7f3a" : plateletFormFourTextLessNormalMore;
                plateletFormFourEmoticon = plateletFormFourEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormFourEmoticonLessNormalMore;
                plateletFormTwoButton = plateletFormTwoEquals0 ? getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less) : plateletFormTwoButtonLessNormalMore;
                plateletFormFiveEmoticon = plateletFormFiveEquals0 ? getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less) : plateletFormFiveEmoticonLessNormalMore;
        }

        // Date and weekday texts refresh only on bit 0x4, which only invalidateAll sets, so a new
        // view model or a model change leaves them as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            // Text views come in pairs sharing one index from 0 to 5: the odd-numbered view reads
            // getStringData and the even-numbered one getWeekData. For example, mTextView11 and
            // mTextView12 both read index 5.
            this.mTextView1.setText(getFromList(DateTimeUtils.getStringData(), 0));
            this.mTextView10.setText(getFromList(DateTimeUtils.getWeekData(), 4));
            this.mTextView11.setText(getFromList(DateTimeUtils.getStringData(), 5));
            this.mTextView12.setText(getFromList(DateTimeUtils.getWeekData(), 5));
            this.mTextView2.setText(getFromList(DateTimeUtils.getWeekData(), 0));
            this.mTextView3.setText(getFromList(DateTimeUtils.getStringData(), 1));
            this.mTextView4.setText(getFromList(DateTimeUtils.getWeekData(), 1));
            this.mTextView5.setText(getFromList(DateTimeUtils.getStringData(), 2));
            this.mTextView6.setText(getFromList(DateTimeUtils.getWeekData(), 2));
            this.mTextView7.setText(getFromList(DateTimeUtils.getStringData(), 3));
            this.mTextView8.setText(getFromList(DateTimeUtils.getWeekData(), 3));
            this.mTextView9.setText(getFromList(DateTimeUtils.getStringData(), 4));
        }
        // Views 13 to 30 take slots one to six in groups of three: image view, layout background,
        // text. For example, slot four goes to mImageView22, mLayout23 and mTextView24.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mImageView13, plateletFormOneEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout14, plateletFormOneButton);
            this.mTextView15.setText(plateletFormOneText);
            ViewBindingAdapter.setBackground(this.mImageView16, plateletFormTwoEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout17, plateletFormTwoButton);
            this.mTextView18.setText(plateletFormTwoText);
            ViewBindingAdapter.setBackground(this.mImageView19, plateletFormThreeEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout20, plateletFormThreeButton);
            this.mTextView21.setText(plateletFormThreeText);
            ViewBindingAdapter.setBackground(this.mImageView22, plateletFormFourEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout23, plateletFormFourButton);
            this.mTextView24.setText(plateletFormFourText);
            ViewBindingAdapter.setBackground(this.mImageView25, plateletFormFiveEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout26, plateletFormFiveButton);
            this.mTextView27.setText(plateletFormFiveText);
            ViewBindingAdapter.setBackground(this.mImageView28, plateletFormSixEmoticon);
            ViewBindingAdapter.setBackground(this.mLayout29, plateletFormSixButton);
            this.mTextView30.setText(plateletFormSixText);
        }
    }

}
