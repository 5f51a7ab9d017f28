/*
 * Keeps the views of the blood query list header in step with a BloodQueryViewModel through
 * Android data binding. The binding watches the view model and seven of its
 * ObservableField<String> values. Each change sets one bit in mDirtyFlags and requests a rebind,
 * and executeBindings later reads those bits, re-reads only the affected fields and writes only
 * the matching views. Bit 256 means a full refresh and bit 2 a new or changed view model, so
 * either one refreshes every view. Instances come from the inflate and bind factories, which check
 * the root view's layout tag before constructing.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;

public class HeaderBloodQueryBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no views found only by id, so mapBindings gets null for
     * both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public so callers can reach the avatar view, which executeBindings fills from
     * displayPicture.
     */
    public final CircleImageView imageDetailHeadportrait;
    /**
     * Pending-change bits, read and written only under this object's lock: 1 whole blood, 2 view
     * model, 4 blood type, 8 donation count, 16 plasmapheresis, 32 Rh group, 64 user name, 128
     * picture, 256 full refresh. The initial -1 is replaced by 256 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; executeBindings then treats every field as null.
     */
    private BloodQueryViewModel mViewModel;
    private final RelativeLayout rootLayout;
    private final TextView userNameView;
    private final TextView bloodtypeView;
    private final TextView rhBloodGroupView;
    private final TextView donationCountView;
    private final TextView wholeBloodView;
    private final TextView plasmapheresisView;

    public HeaderBloodQueryBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable slots, local ids 0 to 7, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 8);
        // mapBindings returns the eight views in a fixed order with the root layout at index 0.
        // The casts below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageDetailHeadportrait = (CircleImageView) bindings[1];
        this.imageDetailHeadportrait.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag((Object) null);
        this.bloodtypeView = (TextView) bindings[3];
        this.bloodtypeView.setTag((Object) null);
        this.rhBloodGroupView = (TextView) bindings[4];
        this.rhBloodGroupView.setTag((Object) null);
        this.donationCountView = (TextView) bindings[5];
        this.donationCountView.setTag((Object) null);
        this.wholeBloodView = (TextView) bindings[6];
        this.wholeBloodView.setTag((Object) null);
        this.plasmapheresisView = (TextView) bindings[7];
        this.plasmapheresisView.setTag((Object) null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Fills the views once before any view model is set. With none set, the blood type and Rh
        // views show only their prefixes and the user name is set to null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. Bit 256 lies in every view's mask, so the
            // next pass redraws all views whatever bits were pending.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit waits for executeBindings, which resets the flags to zero.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 91 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so the caller learns this binding has no such variable.
        switch (variableId) {
            case 91:
                this.setViewModel((BloodQueryViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(final BloodQueryViewModel viewModel) {
        // Moves the listener at local id 1 from the previous view model to this one. Its
        // notifications then arrive in onFieldChange as id 1.
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every field mask of executeBindings. A new view model therefore makes
            // the next pass re-read all seven fields and re-register each of them on the new
            // model.
            this.mDirtyFlags |= 2L;
        }

        super.requestRebind();
    }

    public BloodQueryViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean viewModelChange;
        // localFieldId is the slot given to updateRegistration: 1 is the view model, and 0 and 2
        // to 7 are its fields in the slots executeBindings registers. The chosen handler's result
        // is returned, and true leads the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                viewModelChange = this.onChangeOneWayWholeB((ObservableField<String>) object, fieldId);
                break;
            case 1:
                viewModelChange = this.onChangeViewModel((BloodQueryViewModel) object, fieldId);
                break;
            case 2:
                viewModelChange = this.onChangeOneWayBloodt((ObservableField<String>) object, fieldId);
                break;
            case 3:
                viewModelChange = this.onChangeOneWayDonati((ObservableField<String>) object, fieldId);
                break;
            case 4:
                viewModelChange = this.onChangeOneWayPlasma((ObservableField<String>) object, fieldId);
                break;
            case 5:
                viewModelChange = this.onChangeOneWayRhBloo((ObservableField<String>) object, fieldId);
                break;
            case 6:
                viewModelChange = this.onChangeOneWayBloodU((ObservableField<String>) object, fieldId);
                break;
            case 7:
                viewModelChange = this.onChangeOneWayDispla((ObservableField<String>) object, fieldId);
                break;
            default:
                viewModelChange = false;
        }

        return viewModelChange;
    }

    /**
     * Only fieldId 0, a change of the whole field, sets bit 1. Any other property id returns false
     * and causes no rebind. The handlers below follow the same rule for their own bits.
     */
    private boolean onChangeOneWayWholeB(ObservableField<String> oneWayWholeBloodAmounts, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only a notification for all properties, fieldId 0, marks the view model dirty. Notifications
     * for a single bindable property are ignored here.
     */
    private boolean onChangeViewModel(BloodQueryViewModel viewModel, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 4 drives the blood type text.
     */
    private boolean onChangeOneWayBloodt(ObservableField<String> oneWayBloodtypes, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 8 drives the donation count text.
     */
    private boolean onChangeOneWayDonati(ObservableField<String> oneWayDonationCounts, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 16 drives the plasmapheresis text.
     */
    private boolean onChangeOneWayPlasma(ObservableField<String> oneWayPlasmapheresisAmounts, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 32 drives the Rh group text.
     */
    private boolean onChangeOneWayRhBloo(ObservableField<String> oneWayRhBloodGroups, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 64 drives the user name text.
     */
    private boolean onChangeOneWayBloodU(ObservableField<String> oneWayBloodUserNames, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Bit 128 drives the avatar image.
     */
    private boolean onChangeOneWayDispla(ObservableField<String> oneWayDisplayPictures, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags under the lock. A change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String oneWayBloodUserName1 = null;
        String oneWayRhBloodGroupDisplay1 = null;
        String oneWayWholeBloodDisplayAmount1 = null;
        String oneWayWholeBloodDisplayAmount = null;
        ObservableField<String> oneWayWholeBloodAmount = null;
        ObservableField<String> oneWayBloodtype = null;
        String oneWayBloodtype1 = null;
        ObservableField<String> oneWayDonationCount = null;
        boolean oneWayBloodtypeIsNotNull = false;
        ObservableField<String> oneWayPlasmapheresisAmount = null;
        String oneWayPlasmapheresisDisplayAmount1 = null;
        String oneWayPlasmapheresisDisplayAmount = null;
        ObservableField<String> oneWayRhBloodGroup1 = null;
        String oneWayRhBloodGroup = null;
        String oneWayPlasmapheresisAmount1 = null;
        ObservableField<String> oneWayBloodUserName = null;
        String oneWayBloodtypeDisplay1 = null;
        String oneWayDonationCount1 = null;
        String oneWayDonationCountDisplay = null;
        String oneWayBloodtypeDisplay2 = null;
        String oneWayRhBloodGroupDisplay2 = null;
        ObservableField<String> oneWayDisplayPicture = null;
        String oneWayDonationCount2 = null;
        boolean oneWayRhBloodGroupIsNotNull = false;
        String oneWayDisplayPicture1 = null;
        String oneWayWholeBloodAmount1 = null;
        BloodQueryViewModel viewModel = this.mViewModel;
        // 511 covers bits 1 to 256. The derived bits 512 to 4096 are only added to this local copy
        // further down and never reach mDirtyFlags.
        if ((511L & dirtyFlags) != 0L) {
            // 259 is 256, 2 and 1, so this section runs on a full refresh, a new view model, or a
            // whole blood change.
            if ((259L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayWholeBloodAmount = viewModel.wholeBloodAmount;
                }

                // Re-registering slot 0 points the listener at the current field. When the view
                // model or field is null it drops the listener, so changes to a field that has
                // been replaced stop arriving.
                this.updateRegistration(0, oneWayWholeBloodAmount);
                if (oneWayWholeBloodAmount != null) {
                    oneWayWholeBloodAmount1 = oneWayWholeBloodAmount.get();
                }

                // For example, a value of 400 becomes 全血：400ml after the suffix below.
                oneWayWholeBloodDisplayAmount1 = (new StringBuilder()).append("全血：").append(oneWayWholeBloodAmount1).toString();
                oneWayWholeBloodDisplayAmount = (new StringBuilder()).append(oneWayWholeBloodDisplayAmount1).append("ml").toString();
            }

            // 262 is 256, 2 and 4.
            if ((262L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayBloodtype = viewModel.bloodtype;
                }

                this.updateRegistration(2, oneWayBloodtype);
                if (oneWayBloodtype != null) {
                    oneWayBloodtype1 = oneWayBloodtype.get();
                }

                // This result is kept for the choice at the blood type display step further down.
                oneWayBloodtypeIsNotNull = oneWayBloodtype1 != null;
                if ((262L & dirtyFlags) != 0L) {
                    // 1024 marks a present blood type, 512 an absent one
                    if (oneWayBloodtypeIsNotNull) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }

            // 266 is 256, 2 and 8.
            if ((266L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayDonationCount = viewModel.donationCount;
                }

                this.updateRegistration(3, oneWayDonationCount);
                if (oneWayDonationCount != null) {
                    oneWayDonationCount2 = oneWayDonationCount.get();
                }

                // For example, a count of 5 becomes 共5次献血 after the suffix below.
                oneWayDonationCount1 = (new StringBuilder()).append("共").append(oneWayDonationCount2).toString();
                oneWayDonationCountDisplay = (new StringBuilder()).append(oneWayDonationCount1).append("次献血").toString();
            }

            // 274 is 256, 2 and 16.
            if ((274L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayPlasmapheresisAmount = viewModel.plasmapheresisAmount;
                }

                this.updateRegistration(4, oneWayPlasmapheresisAmount);
                if (oneWayPlasmapheresisAmount != null) {
                    oneWayPlasmapheresisAmount1 = oneWayPlasmapheresisAmount.get();
                }

                // For example, a value of 2 becomes 单采血小板:2个疗程 after the suffix below.
                oneWayPlasmapheresisDisplayAmount1 = (new StringBuilder()).append("单采血小板:").append(oneWayPlasmapheresisAmount1).toString();
                oneWayPlasmapheresisDisplayAmount = (new StringBuilder()).append(oneWayPlasmapheresisDisplayAmount1).append("个疗程").toString();
            }

            // 290 is 256, 2 and 32.
            if ((290L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayRhBloodGroup1 = viewModel.rhBloodGroup;
                }

                this.updateRegistration(5, oneWayRhBloodGroup1);
                if (oneWayRhBloodGroup1 != null) {
                    oneWayRhBloodGroup = oneWayRhBloodGroup1.get();
                }

                oneWayRhBloodGroupIsNotNull = oneWayRhBloodGroup != null;
                if ((290L & dirtyFlags) != 0L) {
                    // 4096 marks a present Rh group, 2048 an absent one
                    if (oneWayRhBloodGroupIsNotNull) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            }

            // 386 is 256, 2 and 128. The user name section above uses 322, which is 256, 2 and 64.
            if ((322L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayBloodUserName = viewModel.bloodUserName;
                }

                this.updateRegistration(6, oneWayBloodUserName);
                if (oneWayBloodUserName != null) {
                    oneWayBloodUserName1 = oneWayBloodUserName.get();
                }
            }

            if ((386L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    oneWayDisplayPicture = viewModel.displayPicture;
                }

                this.updateRegistration(7, oneWayDisplayPicture);
                if (oneWayDisplayPicture != null) {
                    oneWayDisplayPicture1 = oneWayDisplayPicture.get();
                }
            }
        }

        // The prefixed Rh text is built only when a value is present.
        if ((4096L & dirtyFlags) != 0L) {
            oneWayRhBloodGroupDisplay1 = (new StringBuilder()).append("Rh血型：").append(oneWayRhBloodGroup).toString();
        }

        // The prefixed blood type text is built only when a value is present.
        if ((1024L & dirtyFlags) != 0L) {
            oneWayBloodtypeDisplay1 = (new StringBuilder()).append("血型：").append(oneWayBloodtype1).toString();
        }

        // For example, blood type A gives 血型：A, while null gives the bare prefix 血型：.
        if ((262L & dirtyFlags) != 0L) {
            if (oneWayBloodtypeIsNotNull) {
                oneWayBloodtypeDisplay2 = oneWayBloodtypeDisplay1;
            } else {
                oneWayBloodtypeDisplay2 = "血型：";
            }
        }

        // For example, a present Rh value gives Rh血型： followed by that value, while null gives the
        // bare prefix.
        if ((290L & dirtyFlags) != 0L) {
            if (oneWayRhBloodGroupIsNotNull) {
                oneWayRhBloodGroupDisplay2 = oneWayRhBloodGroupDisplay1;
            } else {
                oneWayRhBloodGroupDisplay2 = "Rh血型：";
            }
        }

        if ((386L & dirtyFlags) != 0L) {
            // Passes the picture string together with the default_head drawable to
            // BindAdapter.bindImageViewwithdef, which decides how the image is shown.
            BindAdapter.bindImageViewwithdef(this.imageDetailHeadportrait, oneWayDisplayPicture1, this.getDrawableFromResource(this.imageDetailHeadportrait, R.drawable.default_head));
        }

        // Each view is written only when its mask overlaps the snapshot. For example, a donation
        // count change alone gives flags 8, which meets only 266 (and 511), so only
        // donationCountView is set.
        if ((322L & dirtyFlags) != 0L) {
            this.userNameView.setText(oneWayBloodUserName1);
        }

        if ((262L & dirtyFlags) != 0L) {
            this.bloodtypeView.setText(oneWayBloodtypeDisplay2);
        }

        if ((290L & dirtyFlags) != 0L) {
            this.rhBloodGroupView.setText(oneWayRhBloodGroupDisplay2);
        }

        if ((266L & dirtyFlags) != 0L) {
            this.donationCountView.setText(oneWayDonationCountDisplay);
        }

        if ((259L & dirtyFlags) != 0L) {
            this.wholeBloodView.setText(oneWayWholeBloodDisplayAmount);
        }

        if ((274L & dirtyFlags) != 0L) {
            this.plasmapheresisView.setText(oneWayPlasmapheresisDisplayAmount);
        }

    }

    /**
     * Uses the default binding component and otherwise matches the four-argument form.
     */
    public static HeaderBloodQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderBloodQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only when
        // attachToRoot is true, and returns this binding type.
        return (HeaderBloodQueryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_query_list_header, root, attachToRoot, bindingComponent);
    }

    public static HeaderBloodQueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderBloodQueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_blood_query_list_header, (ViewGroup) null, false), bindingComponent);
    }

    public static HeaderBloodQueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderBloodQueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_blood_query_list_header_0. Any other tag,
        // including none, throws a RuntimeException naming the tag it found.
        if (!"layout/activity_blood_query_list_header_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn\'t correct on view:").append(view.getTag()).toString());
        } else {
            return new HeaderBloodQueryBinding(bindingComponent, view);
        }
    }

}
