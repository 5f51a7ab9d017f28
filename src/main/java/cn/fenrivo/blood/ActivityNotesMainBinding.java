/*
 * Binds the notes screen's five-step progress bar, its previous/next/finish controls and an
 * included header to three view models. Setters and observable-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads the current step from NotesViewModel and the appointment flag from
 * FragmentServiceViewModel, derives images, colours, texts and visibilities, and writes them to
 * the views. The included header binding receives HeaderBarViewModel and is invalidated and
 * executed together with this binding. Instances come from the static inflate or bind factories,
 * which require the layout's root tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.control.ViewPagerOnlyClick;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityNotesMainBinding extends ViewDataBinding {
    /**
     * Records which slot holds the included header layout; it is filled in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that are found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout navigationLayout;
    @Nullable
    public final IncludeHeaderBinding notesHeader;
    @NonNull
    public final ViewPagerOnlyClick notesViewpager;
    @NonNull
    public final ImageView step1;
    @NonNull
    public final ImageView step1Dots;
    @NonNull
    public final LinearLayout step1Ll;
    @NonNull
    public final ImageView step2;
    @NonNull
    private final TextView step2Label;
    @NonNull
    public final ImageView step2Dots;
    @NonNull
    public final LinearLayout step2Ll;
    @NonNull
    public final ImageView step3;
    @NonNull
    private final TextView step3Label;
    @NonNull
    public final ImageView step3Dots;
    @NonNull
    public final LinearLayout step3Ll;
    @NonNull
    public final ImageView step4;
    @NonNull
    private final TextView step4Label;
    @NonNull
    public final ImageView step4Dots;
    @NonNull
    public final LinearLayout step4Ll;
    @NonNull
    public final ImageView step5;
    @NonNull
    private final TextView step5Label;
    @NonNull
    public final LinearLayout step5Ll;
    /**
     * Only its isDredgeOfAppointment observable is read, and only to choose the previous-button
     * text.
     */
    @Nullable
    private FragmentServiceViewModel mAuthorityViewModel;
    /**
     * Supplies step_current, the step index that drives every progress icon, label colour and
     * button text.
     */
    @Nullable
    private NotesViewModel mNotesViewModel;
    @NonNull
    private final TextView nextText;
    @NonNull
    private final Button finishButton;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @NonNull
    private final TextView previousText;
    @NonNull
    public final View verticalLine;
    /**
     * Bit legend for the inputs: 1 header binding, 2 step_current, 4 NotesViewModel, 8
     * isDredgeOfAppointment, 16 HeaderBarViewModel, 32 FragmentServiceViewModel, 64 full refresh.
     * executeBindings sets higher bits in its local copy to record which side of each condition
     * applies.
     */
    private long mDirtyFlags;

    static {
        // Twenty-six view slots in total; slot 17, under the root at index 0, is filled by the
        // include_header layout and becomes notesHeader.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{17}, new int[]{R.layout.include_header});
        // Slots 18 to 25 hold views with no bound expression, so the constructor leaves their tags
        // in place.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step1_ll, 18);
        sViewsWithIds.put(R.id.step1_dots, 19);
        sViewsWithIds.put(R.id.step2_ll, 20);
        sViewsWithIds.put(R.id.step3_ll, 21);
        sViewsWithIds.put(R.id.step4_ll, 22);
        sViewsWithIds.put(R.id.step5_ll, 23);
        sViewsWithIds.put(R.id.notes_viewpager, 24);
        sViewsWithIds.put(R.id.vertical_line, 25);
    }

    public ActivityNotesMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // All bits are set until invalidateAll below replaces them with the single full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // Resolves every slot of the inflated hierarchy into an array indexed as in the static
        // tables. The casts below depend on those indexes, so they must change together with the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Binding tags are cleared on each expression-bound view once it is captured; setRootTag
        // re-tags the root afterwards.
        this.rootLayout.setTag(null);
        this.step5Label = (TextView) bindings[12];
        this.step5Label.setTag(null);
        this.navigationLayout = (RelativeLayout) bindings[13];
        this.navigationLayout.setTag(null);
        this.previousText = (TextView) bindings[14];
        this.previousText.setTag(null);
        this.nextText = (TextView) bindings[15];
        this.nextText.setTag(null);
        this.finishButton = (Button) bindings[16];
        this.finishButton.setTag(null);
        this.step2Label = (TextView) bindings[3];
        this.step2Label.setTag(null);
        this.step3Label = (TextView) bindings[6];
        this.step3Label.setTag(null);
        this.step4Label = (TextView) bindings[9];
        this.step4Label.setTag(null);
        this.notesHeader = (IncludeHeaderBinding) bindings[17];
        // Makes the header binding a child of this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.notesHeader);
        this.notesViewpager = (ViewPagerOnlyClick) bindings[24];
        this.step1 = (ImageView) bindings[1];
        this.step1.setTag(null);
        this.step1Dots = (ImageView) bindings[19];
        this.step1Ll = (LinearLayout) bindings[18];
        this.step2 = (ImageView) bindings[2];
        this.step2.setTag(null);
        this.step2Dots = (ImageView) bindings[4];
        this.step2Dots.setTag(null);
        this.step2Ll = (LinearLayout) bindings[20];
        this.step3 = (ImageView) bindings[5];
        this.step3.setTag(null);
        this.step3Dots = (ImageView) bindings[7];
        this.step3Dots.setTag(null);
        this.step3Ll = (LinearLayout) bindings[21];
        this.step4 = (ImageView) bindings[8];
        this.step4.setTag(null);
        this.step4Dots = (ImageView) bindings[10];
        this.step4Dots.setTag(null);
        this.step4Ll = (LinearLayout) bindings[22];
        this.step5 = (ImageView) bindings[11];
        this.step5.setTag(null);
        this.step5Ll = (LinearLayout) bindings[23];
        this.verticalLine = (View) bindings[25];
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: bit 64 appears in every guard mask (0x46, 0x6e, 0x50), so
        // this bit alone forces every group in executeBindings to be recomputed.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // The header is invalidated too, because executeBindings only hands it the model and then
        // runs its pending bindings.
        this.notesHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.notesHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setNotesViewModel((NotesViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (14 == variableId) {
            setAuthorityViewModel((FragmentServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in observable slot 2, so its whole-object change notifications reach
     * onChangeNotesViewModel. It then marks bit 4, which lies in masks 0x46 and 0x6e, so both the
     * step group and the previous-button text are recomputed. With null, executeBindings falls
     * back to step 0.
     */
    public void setNotesViewModel(@Nullable NotesViewModel NotesViewModel) {
        updateRegistration(2, NotesViewModel);
        this.mNotesViewModel = NotesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
    public NotesViewModel getNotesViewModel() {
        return this.mNotesViewModel;
    }

    /**
     * Bit 16 is only in mask 0x50, so a new header model reaches just the included header and
     * leaves the step views alone.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    /**
     * Bit 32 is only in mask 0x6e, so this setter affects only the previous-button text. The
     * model's isDredgeOfAppointment observable is registered separately, in slot 3, during
     * executeBindings.
     */
    public void setAuthorityViewModel(@Nullable FragmentServiceViewModel AuthorityViewModel) {
        updateRegistration(5, AuthorityViewModel);
        this.mAuthorityViewModel = AuthorityViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public FragmentServiceViewModel getAuthorityViewModel() {
        return this.mAuthorityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNotesHeader((IncludeHeaderBinding) object, fieldId);
            case 1:
                return onChangeNotesViewModelStepCurrent((ObservableInt) object, fieldId);
            case 2:
                return onChangeNotesViewModel((NotesViewModel) object, fieldId);
            case 3:
                return onChangeAuthorityViewModelIsDredgeOfAppointment((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 5:
                return onChangeAuthorityViewModel((FragmentServiceViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler marks its bit only for field id 0, the whole-object notification; any other
     * field id returns false and causes no rebind.
     */
    private boolean onChangeNotesHeader(IncludeHeaderBinding notesHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * A new step value sets bit 2, which re-enters both the 0x46 and 0x6e groups, so icons, label
     * colours and both button texts refresh.
     */
    private boolean onChangeNotesViewModelStepCurrent(ObservableInt StepCurrent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeNotesViewModel(NotesViewModel NotesViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 belongs only to mask 0x6e, so a flipped appointment flag re-evaluates only the
     * previous-button text.
     */
    private boolean onChangeAuthorityViewModelIsDredgeOfAppointment(ObservableBoolean IsDredgeOfAppointment, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeAuthorityViewModel(FragmentServiceViewModel AuthorityViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean stepAfter3 = false;
        Drawable step2Src = null;
        boolean showAgree = false;
        String step4NextText = null;
        Drawable step2Image = null;
        boolean isDredgeOfAppointment = false;
        Drawable step4Src = null;
        boolean stepAfter2 = false;
        ObservableInt currentStep = null;
        String step1PreviousText = null;
        boolean stepAfter4 = false;
        boolean isStep3 = false;
        int navigationVisibility = 0;
        Drawable step3Image = null;
        Drawable step1Image = null;
        NotesViewModel notesViewModel = this.mNotesViewModel;
        int finishVisibility = 0;
        boolean isStep2 = false;
        int step2Color = 0;
        String nextTextValue = null;
        Drawable step4Image = null;
        Drawable step4DotsImage = null;
        Drawable step3Src = null;
        Drawable step3DotsImage = null;
        Drawable step2DotsImage = null;
        String previousTextValue = null;
        Drawable step5Image = null;
        int step3Color = 0;
        int step = 0;
        ObservableBoolean dredgeOfAppointment = null;
        int step5Color = 0;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        FragmentServiceViewModel authorityViewModel = this.mAuthorityViewModel;
        int step4Color = 0;
        // Each bit of dirtyFlags marks an expression or branch that has to be evaluated again.
        if ((0x46L & dirtyFlags) != 0L) {
            if (notesViewModel != null) {
                currentStep = notesViewModel.step_current;
            }
            // Re-registers step_current in slot 1 on each pass, so replacing the NotesViewModel
            // moves the listener to the new model's observable.
            updateRegistration(1, currentStep);
            if (currentStep != null) {
                step = currentStep.get();
            }
            stepAfter3 = step > 3;
            boolean stepAtLeast5 = step >= 5;
            stepAfter2 = step > 2;
            boolean isStep5 = step == 5;
            stepAfter4 = step > 4;
            boolean stepAtLeast3 = step >= 3;
            isStep2 = step == 2;
            boolean stepAtLeast2 = step >= 2;
            boolean stepAtLeast4 = step >= 4;
            boolean stepAfter1 = step > 1;
            // These nested checks repeat the enclosing mask, so they always pass here; each one
            // only records the chosen branch as a high bit for the blocks further down.
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAfter3) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAtLeast5) {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAfter2) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (isStep5) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAfter4) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAtLeast3) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x200000000000L;
                }
            }
            // The plain step-2 icon is needed only when step is at most 2, so the isStep2 branch
            // bit is recorded under 0x2000 rather than under the input mask.
            if ((0x2000L & dirtyFlags) != 0L) {
                if (isStep2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (isStep2) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAtLeast2) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAtLeast4) {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (stepAfter1) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Step N's icon or dots and its label turn to the theme drawable and lable_color once
            // step is at least N, otherwise gray. For example, step 3 colours labels 2 and 3 and
            // dots 2 and 3, but leaves label 4, dots 4 and icon 5 gray.
            if (stepAtLeast5) {
                step5Image = getDrawableFromResource(this.step5, R.drawable.theme_step5);
            } else {
                step5Image = getDrawableFromResource(this.step5, R.drawable.gray_step5);
            }
            if (stepAtLeast5) {
                step5Color = getColorFromResource(this.step5Label, R.color.lable_color);
            } else {
                step5Color = getColorFromResource(this.step5Label, R.color.gray_font_color);
            }
            // Only on step 5 is the previous/next bar hidden and the finish button shown; the two
            // visibilities are always opposite.
            if (isStep5) {
                navigationVisibility = View.GONE;
            } else {
                navigationVisibility = View.VISIBLE;
            }
            if (isStep5) {
                finishVisibility = View.VISIBLE;
            } else {
                finishVisibility = View.GONE;
            }
            if (stepAtLeast3) {
                step3DotsImage = getDrawableFromResource(this.step3Dots, R.drawable.theme_dots);
            } else {
                step3DotsImage = getDrawableFromResource(this.step3Dots, R.drawable.gray_dots);
            }
            if (stepAtLeast3) {
                step3Color = getColorFromResource(this.step3Label, R.color.lable_color);
            } else {
                step3Color = getColorFromResource(this.step3Label, R.color.gray_font_color);
            }
            if (stepAtLeast2) {
                step2Color = getColorFromResource(this.step2Label, R.color.lable_color);
            } else {
                step2Color = getColorFromResource(this.step2Label, R.color.gray_font_color);
            }
            if (stepAtLeast2) {
                step2DotsImage = getDrawableFromResource(this.step2Dots, R.drawable.theme_dots);
            } else {
                step2DotsImage = getDrawableFromResource(this.step2Dots, R.drawable.gray_dots);
            }
            if (stepAtLeast4) {
                step4DotsImage = getDrawableFromResource(this.step4Dots, R.drawable.theme_dots);
            } else {
                step4DotsImage = getDrawableFromResource(this.step4Dots, R.drawable.gray_dots);
            }
            if (stepAtLeast4) {
                step4Color = getColorFromResource(this.step4Label, R.color.lable_color);
            } else {
                step4Color = getColorFromResource(this.step4Label, R.color.gray_font_color);
            }
            // Step 1 never shows a gray icon: it shows theme_step1 until step exceeds 1, then
            // theme_finish.
            if (stepAfter1) {
                step1Image = getDrawableFromResource(this.step1, R.drawable.theme_finish);
            } else {
                step1Image = getDrawableFromResource(this.step1, R.drawable.theme_step1);
            }
        }
        // Mask 0x6e adds bit 8 (the appointment flag) and bit 32 (the authority model) to the step
        // inputs, because the previous text depends on the flag as well as the step.
        if ((0x6eL & dirtyFlags) != 0L) {
            if (authorityViewModel != null) {
                dredgeOfAppointment = authorityViewModel.isDredgeOfAppointment;
            }
            // Slot 3 follows the current model's isDredgeOfAppointment; with no model or a null
            // field the flag stays false.
            updateRegistration(3, dredgeOfAppointment);
            if (dredgeOfAppointment != null) {
                isDredgeOfAppointment = dredgeOfAppointment.get();
            }
            if ((0x6eL & dirtyFlags) != 0L) {
                if (isDredgeOfAppointment) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // Runs only when step is at most 2. It picks theme_step2 only for step exactly 2, so steps
        // 0 and 1 show gray_step2.
        if ((0x2000L & dirtyFlags) != 0L) {
            if (isStep2) {
                step2Src = getDrawableFromResource(this.step2, R.drawable.theme_step2);
            } else {
                step2Src = getDrawableFromResource(this.step2, R.drawable.gray_step2);
            }
        }
        boolean isStep4;
        // This mask combines four branch bits: step not 2 (0x200), step at most 3 (0x200000), step
        // at most 4 (0x80000000) and appointment flag true (0x40000000000). The step is read again
        // because the first group does not run when only the authority side changed.
        if ((0x40080200200L & dirtyFlags) != 0L) {
            if (notesViewModel != null) {
                currentStep = notesViewModel.step_current;
            }
            updateRegistration(1, currentStep);
            if (currentStep != null) {
                step = currentStep.get();
            }
            // isStep3 feeds showAgree when step is not 2, and step3Src when step is at most 3:
            // theme_step3 for step 3, gray_step3 for 0 to 2.
            if ((0x200200L & dirtyFlags) != 0L) {
                isStep3 = step == 3;
                if ((0x200000L & dirtyFlags) != 0L) {
                    if (isStep3) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((0x200000L & dirtyFlags) != 0L) {
                    if (isStep3) {
                        step3Src = getDrawableFromResource(this.step3, R.drawable.theme_step3);
                    } else {
                        step3Src = getDrawableFromResource(this.step3, R.drawable.gray_step3);
                    }
                }
            }
            // The unfinished step-4 icon is needed only when step is at most 4: theme_step4 for
            // exactly 4, gray_step4 below that.
            if ((0x80000000L & dirtyFlags) != 0L) {
                isStep4 = step == 4;
                if ((0x20000000L & dirtyFlags) != 0L) {
                    if (isStep4) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((0x80000000L & dirtyFlags) != 0L) {
                    if (isStep4) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (isStep4) {
                    step4Src = getDrawableFromResource(this.step4, R.drawable.theme_step4);
                } else {
                    step4Src = getDrawableFromResource(this.step4, R.drawable.gray_step4);
                }
            }
            // When the appointment flag is set, step 1 gets one back-label literal and every other
            // step gets the ordinary previous literal.
            if ((0x40000000000L & dirtyFlags) != 0L) {
                boolean isStep1 = step == 1;
                if ((0x40000000000L & dirtyFlags) != 0L) {
                    if (isStep1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if (isStep1) {
                    step1PreviousText = "返回预约";
                } else {
                    step1PreviousText = "上一步";
                }
            }
        }
        // showAgree is true on steps 2 and 3 only. A finished step, meaning the current step is
        // past it, swaps its icon for theme_finish; otherwise the source drawable computed above
        // is used. Example: step 3 gives step2Image theme_finish, step3Image theme_step3,
        // step4Image gray_step4 and showAgree true.
        if ((0x46L & dirtyFlags) != 0L) {
            if (isStep2) {
                showAgree = true;
            } else {
                showAgree = isStep3;
            }
            if (stepAfter2) {
                step2Image = getDrawableFromResource(this.step2, R.drawable.theme_finish);
            } else {
                step2Image = step2Src;
            }
            if (stepAfter3) {
                step3Image = getDrawableFromResource(this.step3, R.drawable.theme_finish);
            } else {
                step3Image = step3Src;
            }
            if (stepAfter4) {
                step4Image = getDrawableFromResource(this.step4, R.drawable.theme_finish);
            } else {
                step4Image = step4Src;
            }
            if ((0x46L & dirtyFlags) != 0L) {
                if (showAgree) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Without the appointment flag the previous button always shows the ordinary previous
        // literal, whatever the step.
        if ((0x6eL & dirtyFlags) != 0L) {
            if (isDredgeOfAppointment) {
                previousTextValue = step1PreviousText;
            } else {
                previousTextValue = "上一步";
            }
        }
        // The step-4 next label is needed only when showAgree is false (bit 0x20000000). Step 4
        // gets the completion literal and other steps get the ordinary next literal.
        if ((0x20000000L & dirtyFlags) != 0L) {
            isStep4 = step == 4;
            if ((0x20000000L & dirtyFlags) != 0L) {
                if (isStep4) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((0x80000000L & dirtyFlags) != 0L) {
                if (isStep4) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (isStep4) {
                step4NextText = "登记完成";
            } else {
                step4NextText = "下一步";
            }
        }
        // Steps 2 and 3 show the agree literal on the next button. Other steps fall through to
        // step4NextText; for example, step 1 gets the ordinary next literal and step 4 the
        // completion literal.
        if ((0x46L & dirtyFlags) != 0L) {
            if (showAgree) {
                nextTextValue = "我同意";
            } else {
                nextTextValue = step4NextText;
            }
        }
        // View writes use the same input masks as the computations, so a group whose inputs did
        // not change leaves its views as they are.
        if ((0x46L & dirtyFlags) != 0L) {
            this.step5Label.setTextColor(step5Color);
            this.navigationLayout.setVisibility(navigationVisibility);
            TextViewBindingAdapter.setText(this.nextText, nextTextValue);
            this.finishButton.setVisibility(finishVisibility);
            this.step2Label.setTextColor(step2Color);
            this.step3Label.setTextColor(step3Color);
            this.step4Label.setTextColor(step4Color);
            ImageViewBindingAdapter.setImageDrawable(this.step1, step1Image);
            ImageViewBindingAdapter.setImageDrawable(this.step2, step2Image);
            ImageViewBindingAdapter.setImageDrawable(this.step2Dots, step2DotsImage);
            ImageViewBindingAdapter.setImageDrawable(this.step3, step3Image);
            ImageViewBindingAdapter.setImageDrawable(this.step3Dots, step3DotsImage);
            ImageViewBindingAdapter.setImageDrawable(this.step4, step4Image);
            ImageViewBindingAdapter.setImageDrawable(this.step4Dots, step4DotsImage);
            ImageViewBindingAdapter.setImageDrawable(this.step5, step5Image);
        }
        // The previous text is written whenever the step or either appointment input changed.
        if ((0x6eL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.previousText, previousTextValue);
        }
        // Mask 0x50, a header model change (16) or a full refresh (64), passes the model on to the
        // included header.
        if ((0x50L & dirtyFlags) != 0L) {
            this.notesHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's own pending bindings on every pass, after its model has been handed
        // over.
        executeBindingsOn(this.notesHeader);
    }

    @NonNull
    public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotesMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notes_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notes_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotesMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view that carries this layout's root tag. Any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if ("layout/activity_notes_main_0".equals(view.getTag())) {
            return new ActivityNotesMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
