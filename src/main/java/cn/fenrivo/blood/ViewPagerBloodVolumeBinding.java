/*
 * Fills a pager page with six date and weekday label pairs and six status groups, each group being
 * an emoticon ImageView, a LinearLayout whose background shows a button drawable, and a TextView
 * label. A FragmentHomeViewModel is attached through setFragmentHomeViewModel or setVariable, and
 * its obsModel field, an ObservableField of EmoticonModel, supplies six integers, one per group.
 * Both objects are observed, so a change sets dirty bits and schedules a rebind. executeBindings
 * copies and clears the two dirty words under the object lock, maps each integer to one of four
 * looks (0, 1, 2 or any other value) through staged bit tests, and then writes the views.
 * Instances come from the static inflate and bind methods, and the constructor schedules a first
 * full bind before any view model is set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.EmoticonModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;

/**
 * Keeps the 32 view references resolved from the layout once at construction, so each bind writes
 * to fields instead of searching the view tree. LineGraphhicLinearout is the only public view; the
 * bound views are private and change only through executeBindings.
 */
public class ViewPagerBloodVolumeBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null here and resolves every
     * slot from this layout's own tree.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 31 is filled by looking up this id; it is the last of the 32 slots passed to
        // mapBindings, whose valid indexes run from 0 to 31. executeBindings never writes to this
        // view.
        sViewsWithIds.put(R.id.LineGraphhicLinearout, 31);
    }
    // views
    public final android.widget.LinearLayout LineGraphhicLinearout;
    /**
     * Root of the layout, taken from slot 0; it receives no values, and its tag is cleared in the
     * constructor like the others.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views 1 to 12 hold the six date columns: odd slots show entries of
     * DateTimeUtils.getStringData and even slots entries of getWeekData, both at index (slot - 1)
     * / 2, so slot 7 shows string entry 3 and slot 8 weekday entry 3.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    /**
     * Slots 13 to 30 form six triples, one per data value, in the order image, LinearLayout
     * carrying the button drawable as background, label: form one uses 13 to 15, form two 16 to
     * 18, and so on up to form six at 28 to 30.
     */
    private final android.widget.ImageView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.ImageView mboundView16;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.ImageView mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.ImageView mboundView22;
    private final android.widget.LinearLayout mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.ImageView mboundView25;
    private final android.widget.LinearLayout mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.ImageView mboundView28;
    private final android.widget.LinearLayout mboundView29;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView30;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private cn.fenrivo.blood.viewmodel.FragmentHomeViewModel mFragmentHomeViewMod;
    /**
     * Pending-change bits: 0x1 means the ObservableField reported a new value, 0x2 means the view
     * model was set or reported a change, and 0x4 means everything must be rebuilt, including the
     * date labels. The starting -1 is overwritten by invalidateAll in the constructor before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second bit word. Outside executeBindings it is only ever assigned 0; during a bind its local
     * copy carries the branch-request bits that do not fit in the first word.
     */
    private long mDirtyFlags_1 = -1L;

    public ViewPagerBloodVolumeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the table of observed objects: local field 0 is the ObservableField
        // and local field 1 is the view model, matching the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the root once and fills a 32-slot array, placing tagged views by the number in
        // their tag and the id-mapped view at slot 31. Every cast below relies on the layout
        // putting the matching widget type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.LineGraphhicLinearout = (android.widget.LinearLayout) bindings[31];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each bound view's tag removes the binding marker the layout put there and
        // leaves the tag free for other uses; the root gets its tag back through setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full bind. With no view model yet, every data value reads as 0, so
        // all six groups first show the value-0 look, while the date labels are filled from
        // DateTimeUtils.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebuilding and schedules a bind. Assigning 0x4 instead of OR-ing
     * it in loses nothing, because 0x4 already starts every stage that 0x1 or 0x2 would, and only
     * 0x4 refreshes the date labels.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind defers the work, so the views reflect the change only after
        // executeBindings runs; reading view text right after this call still gives the old
        // values.
        requestRebind();
    }

    /**
     * Returns true while either dirty word holds a bit, that is between a setter call or change
     * notification and the next executeBindings, which clears both words.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change handlers use when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for code that does not know this binding's type. Variable id 36 is the only
     * one accepted and goes to setFragmentHomeViewModel; any other id leaves the binding unchanged
     * and returns false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 36 :
                setFragmentHomeViewModel((cn.fenrivo.blood.viewmodel.FragmentHomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and observes it as local field 1. Passing null stops observation, and
     * the next bind then finds no obsModel and shows the value-0 look in all six groups.
     */
    public void setFragmentHomeViewModel(cn.fenrivo.blood.viewmodel.FragmentHomeViewModel FragmentHomeViewModel) {
        // Registration replaces any listener on the previously set view model, so only the current
        // one can set bit 0x2 through onChangeViewModel.
        updateRegistration(1, FragmentHomeViewModel);
        this.mFragmentHomeViewMod = FragmentHomeViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the status stages but not the date stage, which needs 0x4, so
            // switching view models leaves the date labels as they were.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Returns the view model last passed to the setter, or null if none has been set.
     */
    public cn.fenrivo.blood.viewmodel.FragmentHomeViewModel getFragmentHomeViewModel() {
        return mFragmentHomeViewMod;
    }

    /**
     * Called by the data binding base class when an observed object reports a change; localFieldId
     * tells which registration fired. Returning true makes the base class schedule a rebind, while
     * false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField registered in executeBindings; the cast
                // matches that registration.
                return onChangeObsModel((ObservableField<cn.fenrivo.blood.model.EmoticonModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.FragmentHomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id data binding uses for a change of the whole object, which is what
     * ObservableField.set reports. It sets bit 0x1 so the next bind reads the new EmoticonModel;
     * any other field id is ignored.
     */
    private boolean onChangeObsModel(ObservableField<cn.fenrivo.blood.model.EmoticonModel> obsModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The view model follows the same rule: only a whole-object notification sets 0x2, and a
     * change announced for a single property id returns false and causes no rebind here.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.FragmentHomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in five steps. First it reads the model and sorts each form into
     * zero or non-zero. For non-zero outputs it tests for 1, and for outputs still open it tests
     * for 2 and loads the normal or more resource. It then chooses between the value-1 resource
     * and that result, and finally between the value-0 resource and the previous choice before
     * writing the views. Each step sets bits in the local dirty words naming the outputs the next
     * step must compute, so no drawable is loaded for a branch that will not be shown.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are copied and cleared inside one lock, so a change that arrives during the
        // bind sets fresh bits in the fields and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        ObservableField<EmoticonModel> obsModel = null;
        EmoticonModel obsModelValue = null;
        // Read once into a local so the whole pass works on one view model, even if the setter
        // runs meanwhile.
        FragmentHomeViewModel fragmentHomeViewModel = mFragmentHomeViewMod;

        // Each form has a data value, tests for 0 and 1, and three staged results for button,
        // emoticon and text: NormalOrMore from the value-2 test, LessOrOther from the value-1
        // test, and the final value from the value-0 test. The defaults of 0 and null are what a
        // form keeps when the model is missing.
        int formOneData = 0;
        boolean formOneIsZero = false;
        boolean formOneIsOne = false;
        Drawable formOneButtonNormalOrMore = null;
        Drawable formOneEmoticonNormalOrMore = null;
        String formOneTextNormalOrMore = null;
        Drawable formOneButtonLessOrOther = null;
        Drawable formOneEmoticonLessOrOther = null;
        String formOneTextLowOrOther = null;
        Drawable formOneButton = null;
        Drawable formOneEmoticon = null;
        String formOneText = null;

        int formTwoData = 0;
        boolean formTwoIsZero = false;
        boolean formTwoIsOne = false;
        Drawable formTwoButtonNormalOrMore = null;
        Drawable formTwoEmoticonNormalOrMore = null;
        String formTwoTextNormalOrMore = null;
        Drawable formTwoButtonLessOrOther = null;
        Drawable formTwoEmoticonLessOrOther = null;
        String formTwoTextLowOrOther = null;
        Drawable formTwoButton = null;
        Drawable formTwoEmoticon = null;
        String formTwoText = null;

        int formThreeData = 0;
        boolean formThreeIsZero = false;
        boolean formThreeIsOne = false;
        Drawable formThreeButtonNormalOrMore = null;
        Drawable formThreeEmoticonNormalOrMore = null;
        String formThreeTextNormalOrMore = null;
        Drawable formThreeButtonLessOrOther = null;
        Drawable formThreeEmoticonLessOrOther = null;
        String formThreeTextLowOrOther = null;
        Drawable formThreeButton = null;
        Drawable formThreeEmoticon = null;
        String formThreeText = null;

        int formFourData = 0;
        boolean formFourIsZero = false;
        boolean formFourIsOne = false;
        Drawable formFourButtonNormalOrMore = null;
        Drawable formFourEmoticonNormalOrMore = null;
        String formFourTextNormalOrMore = null;
        Drawable formFourButtonLessOrOther = null;
        Drawable formFourEmoticonLessOrOther = null;
        String formFourTextLowOrOther = null;
        Drawable formFourButton = null;
        Drawable formFourEmoticon = null;
        String formFourText = null;

        int formFiveData = 0;
        boolean formFiveIsZero = false;
        boolean formFiveIsOne = false;
        Drawable formFiveButtonNormalOrMore = null;
        Drawable formFiveEmoticonNormalOrMore = null;
        String formFiveTextNormalOrMore = null;
        Drawable formFiveButtonLessOrOther = null;
        Drawable formFiveEmoticonLessOrOther = null;
        String formFiveTextLowOrOther = null;
        Drawable formFiveButton = null;
        Drawable formFiveEmoticon = null;
        String formFiveText = null;

        int formSixData = 0;
        boolean formSixIsZero = false;
        boolean formSixIsOne = false;
        Drawable formSixButtonNormalOrMore = null;
        Drawable formSixEmoticonNormalOrMore = null;
        String formSixTextNormalOrMore = null;
        Drawable formSixButtonLessOrOther = null;
        Drawable formSixEmoticonLessOrOther = null;
        String formSixTextLowOrOther = null;
        Drawable formSixButton = null;
        Drawable formSixEmoticon = null;
        String formSixText = null;

        // Any of the three low bits means the model may differ, so all six values are read again.
        // The higher bits are never set in the fields, only in the local copies below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragmentHomeViewModel != null) {
                    // read ViewModel.obsModel
                    obsModel = fragmentHomeViewModel.obsModel;
                }
                // Registering on every pass keeps local field 0 on whatever ObservableField the
                // view model holds now; if the view model replaced its obsModel, the old field
                // stops starting rebinds. A null argument removes the registration.
                updateRegistration(0, obsModel);
                if (obsModel != null) {
                    // read ViewModel.obsModel.get()
                    obsModelValue = obsModel.get();
                }
                // With no view model, no obsModel, or an empty ObservableField, all six values
                // stay 0 and every group takes the value-0 branch in the last step.
                if (obsModelValue != null) {
                    formTwoData = obsModelValue.formTwoData;
                    formThreeData = obsModelValue.formThreeData;
                    formFiveData = obsModelValue.formFiveData;
                    formSixData = obsModelValue.formSixData;
                    formFourData = obsModelValue.formFourData;
                    formOneData = obsModelValue.formOneData;
                }
                // A zero value is settled completely in the last step, so only non-zero forms
                // request outputs for the value-1 step.
                formTwoIsZero = formTwoData == 0;
                formThreeIsZero = formThreeData == 0;
                formFiveIsZero = formFiveData == 0;
                formSixIsZero = formSixData == 0;
                formFourIsZero = formFourData == 0;
                formOneIsZero = formOneData == 0;
            // This repeats the enclosing condition, so it always holds here and each form takes
            // exactly one of its two branches.
            if((dirtyFlags & 0x7L) != 0) {
                // When non-zero, form two requests its three outputs for the value-1 step: 0x800
                // for the button, 0x20000 for the text and 0x2000000000000000 for the emoticon.
                if(formTwoIsZero) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000000000000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
            }
            // When non-zero, form three requests 0x200 for its button, 0x800000000000000 for its
            // text and 0x80000000 for its emoticon.
            if((dirtyFlags & 0x7L) != 0) {
                if(formThreeIsZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000000000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000000000L;
                }
            }
            // Form five splits its requests across both words: 0x800000000000 for the text and
            // 0x8000000000000 for the emoticon in the first, 0x8000000000 for the button in the
            // second.
            if((dirtyFlags & 0x7L) != 0) {
                if(formFiveIsZero) {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags_1 |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags_1 |= 0x8000000000L;
                }
            }
            // Form six requests 0x80 for its text in the first word, and 0x800 for its emoticon
            // and 0x8000 for its button in the second.
            if((dirtyFlags & 0x7L) != 0) {
                if(formSixIsZero) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags_1 |= 0x1000L;
                        dirtyFlags_1 |= 0x10000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags_1 |= 0x800L;
                        dirtyFlags_1 |= 0x8000L;
                }
            }
            // Form four requests 0x800000 for its text and 0x800000000 for its button in the first
            // word, and 0x200000000000 for its emoticon in the second.
            if((dirtyFlags & 0x7L) != 0) {
                if(formFourIsZero) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags_1 |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags_1 |= 0x200000000000L;
                }
            }
            // Form one requests 0x2000000000000 for its text and 0x200000000000000 for its button
            // in the first word, and 0x2000000000 for its emoticon in the second.
            if((dirtyFlags & 0x7L) != 0) {
                if(formOneIsZero) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x2000000000L;
                }
            }
        }

        // The two masks are the union of every non-zero request bit set above, so this step runs
        // as soon as one form is non-zero. When all six values are 0, this step and the value-2
        // step do nothing, and only value-0 resources are loaded.
        if ((dirtyFlags & 0x2a0a800880820a80L) != 0 || (dirtyFlags_1 & 0x20a000008800L) != 0) {
                if (fragmentHomeViewModel != null) {
                    // read ViewModel.obsModel
                    obsModel = fragmentHomeViewModel.obsModel;
                }
                // Repeats the read and registration of the first step from the same local view
                // model, so it reaches the same ObservableField.
                updateRegistration(0, obsModel);
                if (obsModel != null) {
                    // read ViewModel.obsModel.get()
                    obsModelValue = obsModel.get();
                }
            // Form two's value is read again only if one of its outputs was requested, and the
            // test for 1 turns each requested output into a request for the value-2 step when the
            // value is not 1. Example: value 3 has 0x800 set, then gets 0x2000000000, so the
            // value-2 step loads the normal-or-more button. With value 1 no such load happens, and
            // the value-1 step uses the less button directly.
            if((dirtyFlags & 0x2000000000020800L) != 0) {
                    if (obsModelValue != null) {
                        formTwoData = obsModelValue.formTwoData;
                    }
                    formTwoIsOne = formTwoData == 1;
                if((dirtyFlags & 0x800L) != 0) {
                    if(formTwoIsOne) {
                            dirtyFlags |= 0x4000000000L;
                    } else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x2000000000000000L) != 0) {
                    if(formTwoIsOne) {
                            dirtyFlags_1 |= 0x4000000L;
                    } else {
                            dirtyFlags_1 |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(formTwoIsOne) {
                            dirtyFlags_1 |= 0x400000000L;
                    } else {
                            dirtyFlags_1 |= 0x200000000L;
                    }
                }
            }
            // When form three's value is not 1, the text request 0x800000000000000 becomes
            // 0x2000000, the button request 0x200 becomes 0x20000000000, and the emoticon request
            // 0x80000000 becomes 0x80000000000 in the second word.
            if((dirtyFlags & 0x800000080000200L) != 0) {
                    if (obsModelValue != null) {
                        formThreeData = obsModelValue.formThreeData;
                    }
                    formThreeIsOne = formThreeData == 1;
                if((dirtyFlags & 0x800000000000000L) != 0) {
                    if(formThreeIsOne) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(formThreeIsOne) {
                            dirtyFlags |= 0x40000000000L;
                    } else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x80000000L) != 0) {
                    if(formThreeIsOne) {
                            dirtyFlags_1 |= 0x100000000000L;
                    } else {
                            dirtyFlags_1 |= 0x80000000000L;
                    }
                }
            }
            // When form five's value is not 1, the emoticon request 0x8000000000000 leads to
            // 0x80000000000000, the second-word button request 0x8000000000 leads to second-word
            // 0x200, and the text request 0x800000000000 leads to second-word 0x8000000.
            if((dirtyFlags & 0x8800000000000L) != 0 || (dirtyFlags_1 & 0x8000000000L) != 0) {
                    if (obsModelValue != null) {
                        formFiveData = obsModelValue.formFiveData;
                    }
                    formFiveIsOne = formFiveData == 1;
                if((dirtyFlags & 0x8000000000000L) != 0) {
                    if(formFiveIsOne) {
                            dirtyFlags |= 0x100000000000000L;
                    } else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                if((dirtyFlags_1 & 0x8000000000L) != 0) {
                    if(formFiveIsOne) {
                            dirtyFlags_1 |= 0x400L;
                    } else {
                            dirtyFlags_1 |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x800000000000L) != 0) {
                    if(formFiveIsOne) {
                            dirtyFlags_1 |= 0x10000000L;
                    } else {
                            dirtyFlags_1 |= 0x8000000L;
                    }
                }
            }
            // When form six's value is not 1, the second-word button request 0x8000 leads to 0x8,
            // the emoticon request 0x800 leads to 0x2000, and the text request 0x80 leads to
            // 0x80000000; the last two are in the second word.
            if((dirtyFlags & 0x80L) != 0 || (dirtyFlags_1 & 0x8800L) != 0) {
                    if (obsModelValue != null) {
                        formSixData = obsModelValue.formSixData;
                    }
                    formSixIsOne = formSixData == 1;
                if((dirtyFlags_1 & 0x8000L) != 0) {
                    if(formSixIsOne) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags_1 & 0x800L) != 0) {
                    if(formSixIsOne) {
                            dirtyFlags_1 |= 0x4000L;
                    } else {
                            dirtyFlags_1 |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    if(formSixIsOne) {
                            dirtyFlags_1 |= 0x100000000L;
                    } else {
                            dirtyFlags_1 |= 0x80000000L;
                    }
                }
            }
            // When form four's value is not 1, the button request 0x800000000 leads to 0x20000000,
            // the text request 0x800000 leads to 0x80000000000, and the second-word emoticon
            // request 0x200000000000 leads to 0x2 in that word.
            if((dirtyFlags & 0x800800000L) != 0 || (dirtyFlags_1 & 0x200000000000L) != 0) {
                    if (obsModelValue != null) {
                        formFourData = obsModelValue.formFourData;
                    }
                    formFourIsOne = formFourData == 1;
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(formFourIsOne) {
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x800000L) != 0) {
                    if(formFourIsOne) {
                            dirtyFlags |= 0x100000000000L;
                    } else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags_1 & 0x200000000000L) != 0) {
                    if(formFourIsOne) {
                            dirtyFlags_1 |= 4L;
                    } else {
                            dirtyFlags_1 |= 2L;
                    }
                }
            }
            // When form one's value is not 1, the second-word emoticon request 0x2000000000 leads
            // to 0x8000000, the text request 0x2000000000000 leads to 0x20, and the button request
            // 0x200000000000000 leads to 0x200000; the last two are in the second word.
            if((dirtyFlags & 0x202000000000000L) != 0 || (dirtyFlags_1 & 0x2000000000L) != 0) {
                    if (obsModelValue != null) {
                        formOneData = obsModelValue.formOneData;
                    }
                    formOneIsOne = formOneData == 1;
                if((dirtyFlags_1 & 0x2000000000L) != 0) {
                    if(formOneIsOne) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x2000000000000L) != 0) {
                    if(formOneIsOne) {
                            dirtyFlags_1 |= 0x40L;
                    } else {
                            dirtyFlags_1 |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x200000000000000L) != 0) {
                    if(formOneIsOne) {
                            dirtyFlags_1 |= 0x400000L;
                    } else {
                            dirtyFlags_1 |= 0x200000L;
                    }
                }
            }
        }

        // value 2 selects the "normal" look, anything else the "more" look
        if ((dirtyFlags & 0x8L) != 0 || (dirtyFlags_1 & 0x80002000L) != 0) {
                // The value-2 test runs only for outputs that the value-1 step left open, and it
                // loads one drawable or picks one label for each of them. A form whose value is 0
                // or 1 never loads its normal or more resources.
                boolean formSixIsTwo = formSixData == 2;
            if((dirtyFlags_1 & 0x2000L) != 0) {
                if(formSixIsTwo) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(formSixIsTwo) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags_1 & 0x80000000L) != 0) {
                if(formSixIsTwo) {
                        dirtyFlags_1 |= 0x1000000L;
                } else {
                        dirtyFlags_1 |= 0x800000L;
                }
            }
            // Form six's emoticon request is second-word 0x2000, its button request 0x8, and its
            // text request second-word 0x80000000. Drawables are fetched through the root view, so
            // they come from the resources of that view's context.
            if((dirtyFlags_1 & 0x2000L) != 0) {
                if(formSixIsTwo) {
                    formSixEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formSixEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(formSixIsTwo) {
                    formSixButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formSixButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
            if((dirtyFlags_1 & 0x80000000L) != 0) {
                if(formSixIsTwo) {
                    // Of the two label strings, the first is shown only when formSixData equals 2;
                    // every other value that reaches here gets the second.
                    formSixTextNormalOrMore = "\u6b63\u5e38";
                } else {
                    formSixTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
        }
        // In form one's value-2 step, second-word 0x200000 picks its button, second-word 0x20 its
        // text, and 0x8000000 its emoticon.
        if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x200020L) != 0) {
                boolean formOneIsTwo = formOneData == 2;
            if((dirtyFlags_1 & 0x200000L) != 0) {
                if(formOneIsTwo) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags_1 & 0x20L) != 0) {
                if(formOneIsTwo) {
                        dirtyFlags_1 |= 1L;
                } else {
                        dirtyFlags |= 0x8000000000000000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(formOneIsTwo) {
                        dirtyFlags_1 |= 0x100000L;
                } else {
                        dirtyFlags_1 |= 0x80000L;
                }
            }
            if((dirtyFlags_1 & 0x200000L) != 0) {
                if(formOneIsTwo) {
                    formOneButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formOneButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
            if((dirtyFlags_1 & 0x20L) != 0) {
                if(formOneIsTwo) {
                    formOneTextNormalOrMore = "\u6b63\u5e38";
                } else {
                    formOneTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(formOneIsTwo) {
                    formOneEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formOneEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
        }
        // In form three's value-2 step, 0x2000000 picks its text, second-word 0x80000000000 its
        // emoticon, and 0x20000000000 its button.
        if ((dirtyFlags & 0x20002000000L) != 0 || (dirtyFlags_1 & 0x80000000000L) != 0) {
                boolean formThreeIsTwo = formThreeData == 2;
            if((dirtyFlags & 0x2000000L) != 0) {
                if(formThreeIsTwo) {
                        dirtyFlags_1 |= 0x100L;
                } else {
                        dirtyFlags_1 |= 0x80L;
                }
            }
            if((dirtyFlags_1 & 0x80000000000L) != 0) {
                if(formThreeIsTwo) {
                        dirtyFlags_1 |= 0x40000L;
                } else {
                        dirtyFlags_1 |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(formThreeIsTwo) {
                        dirtyFlags_1 |= 0x40000000L;
                } else {
                        dirtyFlags_1 |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                if(formThreeIsTwo) {
                        formThreeTextNormalOrMore = "\u6b63\u5e38";
                } else {
                        formThreeTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
            if((dirtyFlags_1 & 0x80000000000L) != 0) {
                if(formThreeIsTwo) {
                    formThreeEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formThreeEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(formThreeIsTwo) {
                    formThreeButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formThreeButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
        }
        // In form five's value-2 step, second-word 0x200 picks its button, 0x80000000000000 its
        // emoticon, and second-word 0x8000000 its text.
        if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x8000200L) != 0) {
                boolean formFiveIsTwo = formFiveData == 2;
            if((dirtyFlags_1 & 0x200L) != 0) {
                if(formFiveIsTwo) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x80000000000000L) != 0) {
                if(formFiveIsTwo) {
                        dirtyFlags_1 |= 0x10L;
                } else {
                        dirtyFlags_1 |= 0x8L;
                }
            }
            if((dirtyFlags_1 & 0x8000000L) != 0) {
                if(formFiveIsTwo) {
                        dirtyFlags_1 |= 0x1000000000L;
                } else {
                        dirtyFlags_1 |= 0x800000000L;
                }
            }
            if((dirtyFlags_1 & 0x200L) != 0) {
                if(formFiveIsTwo) {
                    formFiveButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formFiveButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
            if((dirtyFlags & 0x80000000000000L) != 0) {
                if(formFiveIsTwo) {
                    formFiveEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formFiveEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
            if((dirtyFlags_1 & 0x8000000L) != 0) {
                if(formFiveIsTwo) {
                    formFiveTextNormalOrMore = "\u6b63\u5e38";
                } else {
                    formFiveTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
        }
        // In form four's value-2 step, 0x20000000 picks its button, 0x80000000000 its text, and
        // second-word 0x2 its emoticon.
        if ((dirtyFlags & 0x80020000000L) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
                boolean formFourIsTwo = formFourData == 2;
            if((dirtyFlags & 0x20000000L) != 0) {
                if(formFourIsTwo) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(formFourIsTwo) {
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags_1 & 0x2L) != 0) {
                if(formFourIsTwo) {
                        dirtyFlags |= 0x40000000000000L;
                } else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                if(formFourIsTwo) {
                    formFourButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formFourButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
            if((dirtyFlags & 0x80000000000L) != 0) {
                if(formFourIsTwo) {
                    formFourTextNormalOrMore = "\u6b63\u5e38";
                } else {
                    formFourTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
            if((dirtyFlags_1 & 0x2L) != 0) {
                if(formFourIsTwo) {
                    formFourEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formFourEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
        }
        // In form two's value-2 step, second-word 0x2000000 picks its emoticon, 0x2000000000 its
        // button, and second-word 0x200000000 its text.
        if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x202000000L) != 0) {
                boolean formTwoIsTwo = formTwoData == 2;
            if((dirtyFlags_1 & 0x2000000L) != 0) {
                if(formTwoIsTwo) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(formTwoIsTwo) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags_1 & 0x200000000L) != 0) {
                if(formTwoIsTwo) {
                        dirtyFlags_1 |= 0x40000000000L;
                } else {
                        dirtyFlags_1 |= 0x20000000000L;
                }
            }
            if((dirtyFlags_1 & 0x2000000L) != 0) {
                if(formTwoIsTwo) {
                    formTwoEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_normal);
                } else {
                    formTwoEmoticonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.emoticon_more);
                }
            }
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(formTwoIsTwo) {
                    formTwoButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_normal);
                } else {
                    formTwoButtonNormalOrMore = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more);
                }
            }
            if((dirtyFlags_1 & 0x200000000L) != 0) {
                if(formTwoIsTwo) {
                    formTwoTextNormalOrMore = "\u6b63\u5e38";
                } else {
                    formTwoTextNormalOrMore = "\u6ee1\u8db3";
                }
            }
        }

        // value 1 selects the "less" look
        if ((dirtyFlags_1 & 0x8000L) != 0) {
                // Each output requested in the first step is settled here between its value-1
                // resource and the value-2 step's result. The else branch reads a variable that
                // the value-2 step filled, because the same request bit led there when the value
                // was not 1. Example: formSixData 5 gives formSixButtonLessOrOther the more
                // button, while formSixData 1 gives it the less button.
                if(formSixIsOne) {
                    formSixButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formSixButtonLessOrOther = formSixButtonNormalOrMore;
                }
        }
        // Text outputs follow the same pattern, using a fixed value-1 label in place of a
        // drawable.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
                if(formThreeIsOne) {
                        formThreeTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formThreeTextLowOrOther = formThreeTextNormalOrMore;
                }
        }
        if ((dirtyFlags_1 & 0x2000000000L) != 0) {
                if(formOneIsOne) {
                    formOneEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formOneEmoticonLessOrOther = formOneEmoticonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
                if(formFourIsOne) {
                    formFourButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formFourButtonLessOrOther = formFourButtonNormalOrMore;
                }
        }
        // The test reuses formTwoIsOne from the value-1 step, which ran for this output because
        // 0x800 was part of its mask.
        if ((dirtyFlags & 0x800L) != 0) {
                if(formTwoIsOne) {
                    formTwoButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formTwoButtonLessOrOther = formTwoButtonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if(formThreeIsOne) {
                    formThreeButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formThreeButtonLessOrOther = formThreeButtonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
                if(formFourIsOne) {
                        formFourTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formFourTextLowOrOther = formFourTextNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x8000000000000L) != 0) {
                if(formFiveIsOne) {
                    formFiveEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formFiveEmoticonLessOrOther = formFiveEmoticonNormalOrMore;
                }
        }
        if ((dirtyFlags_1 & 0x200000000000L) != 0) {
                if(formFourIsOne) {
                    formFourEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formFourEmoticonLessOrOther = formFourEmoticonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                if(formOneIsOne) {
                        formOneTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formOneTextLowOrOther = formOneTextNormalOrMore;
                }
        }
        if ((dirtyFlags_1 & 0x8000000000L) != 0) {
                if(formFiveIsOne) {
                    formFiveButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formFiveButtonLessOrOther = formFiveButtonNormalOrMore;
                }
        }
        if ((dirtyFlags_1 & 0x800L) != 0) {
                if(formSixIsOne) {
                    formSixEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formSixEmoticonLessOrOther = formSixEmoticonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x200000000000000L) != 0) {
                if(formOneIsOne) {
                    formOneButtonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_less);
                } else {
                    formOneButtonLessOrOther = formOneButtonNormalOrMore;
                }
        }
        // The emoticon request bit for form two also gated its value-1 test, so formTwoIsOne is
        // set whenever this branch runs.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                if(formTwoIsOne) {
                    formTwoEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formTwoEmoticonLessOrOther = formTwoEmoticonNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
                if(formFiveIsOne) {
                        formFiveTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formFiveTextLowOrOther = formFiveTextNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if(formSixIsOne) {
                        formSixTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formSixTextLowOrOther = formSixTextNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if(formTwoIsOne) {
                        formTwoTextLowOrOther = "\u504f\u4f4e";
                } else {
                        formTwoTextLowOrOther = formTwoTextNormalOrMore;
                }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
                if(formThreeIsOne) {
                    formThreeEmoticonLessOrOther = getDrawableFromResource(getRoot(), R.drawable.emoticon_less);
                } else {
                    formThreeEmoticonLessOrOther = formThreeEmoticonNormalOrMore;
                }
        }

        // value 0 selects the "urgent" look
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs on every model-related pass and settles all eighteen outputs. A zero value
                // takes the value-0 resource; otherwise the value-1 step's result is used, which
                // exists because a non-zero value requested it in the first step.
                if(formSixIsZero) {
                    formSixText = "\u6025\u7f3a";
                } else {
                    formSixText = formSixTextLowOrOther;
                }
                // For form three's button, value 0 gives the more_less drawable, value 1 the less
                // drawable, value 2 the normal drawable, and value 4 the more drawable.
                if(formThreeIsZero) {
                    formThreeButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formThreeButton = formThreeButtonLessOrOther;
                }
                if(formTwoIsZero) {
                    formTwoButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formTwoButton = formTwoButtonLessOrOther;
                }
                if(formTwoIsZero) {
                    formTwoText = "\u6025\u7f3a";
                } else {
                    formTwoText = formTwoTextLowOrOther;
                }
                if(formFourIsZero) {
                    formFourText = "\u6025\u7f3a";
                } else {
                    formFourText = formFourTextLowOrOther;
                }
                if(formThreeIsZero) {
                    formThreeEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formThreeEmoticon = formThreeEmoticonLessOrOther;
                }
                if(formFourIsZero) {
                    formFourButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formFourButton = formFourButtonLessOrOther;
                }
                if(formFiveIsZero) {
                    formFiveText = "\u6025\u7f3a";
                } else {
                    formFiveText = formFiveTextLowOrOther;
                }
                if(formOneIsZero) {
                    formOneText = "\u6025\u7f3a";
                } else {
                    formOneText = formOneTextLowOrOther;
                }
                if(formFiveIsZero) {
                    formFiveEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formFiveEmoticon = formFiveEmoticonLessOrOther;
                }
                if(formOneIsZero) {
                    formOneButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formOneButton = formOneButtonLessOrOther;
                }
                if(formThreeIsZero) {
                    formThreeText = "\u6025\u7f3a";
                } else {
                    formThreeText = formThreeTextLowOrOther;
                }
                if(formTwoIsZero) {
                    formTwoEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formTwoEmoticon = formTwoEmoticonLessOrOther;
                }
                if(formSixIsZero) {
                    formSixEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formSixEmoticon = formSixEmoticonLessOrOther;
                }
                if(formSixIsZero) {
                    formSixButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formSixButton = formSixButtonLessOrOther;
                }
                if(formOneIsZero) {
                    formOneEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formOneEmoticon = formOneEmoticonLessOrOther;
                }
                if(formFiveIsZero) {
                    formFiveButton = getDrawableFromResource(getRoot(), R.drawable.viewpager_button_more_less);
                } else {
                    formFiveButton = formFiveButtonLessOrOther;
                }
                if(formFourIsZero) {
                    formFourEmoticon = getDrawableFromResource(getRoot(), R.drawable.emoticon_more_less);
                } else {
                    formFourEmoticon = formFourEmoticonLessOrOther;
                }
        }

        // Date labels refresh only on full invalidation, so they keep the days read at
        // construction or at the last invalidateAll, and changes to the view model leave them
        // alone. getFromList returns null for a missing list or an index outside it, and the label
        // then shows no text.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setText(getFromList(DateTimeUtils.getStringData(), 0));
            this.mboundView10.setText(getFromList(DateTimeUtils.getWeekData(), 4));
            this.mboundView11.setText(getFromList(DateTimeUtils.getStringData(), 5));
            this.mboundView12.setText(getFromList(DateTimeUtils.getWeekData(), 5));
            this.mboundView2.setText(getFromList(DateTimeUtils.getWeekData(), 0));
            this.mboundView3.setText(getFromList(DateTimeUtils.getStringData(), 1));
            this.mboundView4.setText(getFromList(DateTimeUtils.getWeekData(), 1));
            this.mboundView5.setText(getFromList(DateTimeUtils.getStringData(), 2));
            this.mboundView6.setText(getFromList(DateTimeUtils.getWeekData(), 2));
            this.mboundView7.setText(getFromList(DateTimeUtils.getStringData(), 3));
            this.mboundView8.setText(getFromList(DateTimeUtils.getWeekData(), 3));
            this.mboundView9.setText(getFromList(DateTimeUtils.getStringData(), 4));
        }
        // All writes come after every decision, so each view gets exactly one value per pass, even
        // though several steps touched the variable behind it.
        if ((dirtyFlags & 0x7L) != 0) {
                // Form one's emoticon is set as the ImageView content, while the other five forms
                // pass their emoticons to setBackground.
                ImageViewBindingAdapter.setImageDrawable(this.mboundView13, formOneEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView14, formOneButton);
                this.mboundView15.setText(formOneText);
                ViewBindingAdapter.setBackground(this.mboundView16, formTwoEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView17, formTwoButton);
                this.mboundView18.setText(formTwoText);
                ViewBindingAdapter.setBackground(this.mboundView19, formThreeEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView20, formThreeButton);
                this.mboundView21.setText(formThreeText);
                ViewBindingAdapter.setBackground(this.mboundView22, formFourEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView23, formFourButton);
                this.mboundView24.setText(formFourText);
                ViewBindingAdapter.setBackground(this.mboundView25, formFiveEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView26, formFiveButton);
                this.mboundView27.setText(formFiveText);
                ViewBindingAdapter.setBackground(this.mboundView28, formSixEmoticon);
                ViewBindingAdapter.setBackground(this.mboundView29, formSixButton);
                this.mboundView30.setText(formSixText);
        }
    }

    /**
     * Inflates the layout through DataBindingUtil with the default binding component, attaching it
     * to root only when attachToRoot is true.
     */
    public static ViewPagerBloodVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning the binding class registered for this layout
     * id.
     */
    public static ViewPagerBloodVolumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewPagerBloodVolumeBinding)DataBindingUtil.inflate(inflater, R.layout.viewpager_blood_volume, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without the layout parameters a parent would supply, then
     * binds the result.
     */
    public static ViewPagerBloodVolumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through bind, so the freshly inflated root must carry this layout's tag.
     */
    public static ViewPagerBloodVolumeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_blood_volume, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ViewPagerBloodVolumeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only views inflated from this layout. The root tag must match exactly, or a
     * RuntimeException reports the tag found, including when that tag is null.
     */
    public static ViewPagerBloodVolumeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/viewpager_blood_volume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPagerBloodVolumeBinding(bindingComponent, view);
    }
}
