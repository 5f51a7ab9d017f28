/*
 * Binds the activity_appointment_my_detail layout to three view models: the appointment view
 * model's nested detail model supplies name, time, point name, address, phone and status, the
 * service view model's two observable booleans choose on or off icons, and the header bar view
 * model is handed to the included header. Setters and change callbacks OR bits into mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under the lock, recomputes the
 * values whose masks match and writes them to views. Each per-field mask holds 4096, 16, 1 and
 * that field's own bit, so one property change updates just its view.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Instances are only valid when built through bind on a root carrying the expected layout tag; the
 * three public view fields are the views found by id in binding slots 13 to 15.
 */
public class AppointmentMyDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ScrollView activityAppointmentScrollview;
    public final TextView activityLocationText;
    public final TextView activityMyPhone;
    /**
     * Observed through listener slot 4; the appointmentMyDetailModel it holds is observed
     * separately in slot 0 and re-registered on each pass that reads it.
     */
    private AppointmentViewModel mAppointmentViewMode;
    /**
     * Observed in slot 3; its isDredgeOfQuery and isDredgeOfNote booleans are observed in slots 1
     * and 2.
     */
    private FragmentServiceViewModel mFragmentServiceView;
    /**
     * Not observed for changes; it is only passed on to the header binding.
     */
    private HeaderBarViewModel mHeaderBarViewModel;
    // Bit mask of bindings that still have to be refreshed
    private long mDirtyFlags;
    /**
     * Binding of the included header rather than a view; its pending work is flushed at the end of
     * executeBindings.
     */
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    /**
     * Action button whose text, background and tag all follow the appointment status.
     */
    private final Button mboundView11;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final ImageView mboundView9;

    static {
        // Slots 0 to 11 are tagged views, slot 12 holds the included header binding and slots 13
        // to 15 are views found by id, giving the 16 slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{12}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_appointment_scrollview, 13);
        sViewsWithIds.put(R.id.activity_location_text, 14);
        sViewsWithIds.put(R.id.activity_my_phone, 15);
    }

    public AppointmentMyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to super is the number of observer slots, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Starts with every bit set; invalidateAll below narrows it to 4096, which every mask
        // tested in executeBindings contains.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityAppointmentScrollview = (ScrollView) bindings[13];
        this.activityLocationText = (TextView) bindings[14];
        this.activityMyPhone = (TextView) bindings[15];
        this.mboundView0 = (IncludeHeaderBinding) bindings[12];
        this.mboundView01 = (LinearLayout) bindings[0];
        // mapBindings has already located each view by its tag, so the tag is cleared; the
        // button's tag is reused later for the status.
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views show values even before any setter is called.
        invalidateAll();
    }

    /**
     * Setting only bit 4096 is enough because every mask in executeBindings includes 0x1000; the
     * header binding keeps its own flags, so it is invalidated separately.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included header still has unapplied changes; this binding's
     * own bits are read under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 15, 37 and 38 are accepted, and any other id
     * returns false so the caller knows this layout has no such variable. A value of the wrong
     * type for an accepted id fails with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setAppointmentViewModel((AppointmentViewModel) variable);
                return true;
            case 37:
                setFragmentServiceViewModel((FragmentServiceViewModel) variable);
                return true;
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Moves observer slot 3 to the new view model, so its whole-object changes arrive as
     * localFieldId 3, then sets bit 8, which lies in both 0x100a and 0x100c, so both icon pairs
     * are recomputed. Passing null gives the off icons.
     */
    public void setFragmentServiceViewModel(FragmentServiceViewModel FragmentServiceView) {
        updateRegistration(3, FragmentServiceView);
        this.mFragmentServiceView = FragmentServiceView;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    public FragmentServiceViewModel getFragmentServiceViewModel() {
        return this.mFragmentServiceView;
    }

    /**
     * Not registered for change callbacks, so only calling this setter again updates the header;
     * bit 32 appears only in mask 0x1020.
     */
    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    /**
     * Bit 16 is in mask 0x1fd1 and in every per-field mask, so a new view model refreshes all
     * detail text and the status button.
     */
    public void setAppointmentViewModel(AppointmentViewModel AppointmentView) {
        updateRegistration(4, AppointmentView);
        this.mAppointmentViewMode = AppointmentView;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        super.requestRebind();
    }

    public AppointmentViewModel getAppointmentViewModel() {
        return this.mAppointmentViewMode;
    }

    /**
     * Dispatches a change callback by the observer slot given to updateRegistration; returning
     * true makes the base class schedule a rebind, false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOneWayAppoin((AppointmentMyDetailModel) object, fieldId);
            case 1:
                return onChangeOneWayIsDred((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeOneWayIsDred1((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFragmentServ((FragmentServiceViewModel) object, fieldId);
            case 4:
                return onChangeAppointmentV((AppointmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id of the detail model to one dirty bit: 0 (whole object) to 1, 54 to 64, 13
     * to 128, 69 to 256, 64 to 512, 70 to 1024 and 84 to 2048. Example: id 70 sets 1024, and among
     * the per-field masks only 0x1411 contains it, so only the phone text is re-read and set.
     * Unknown ids return false and schedule nothing.
     */
    private boolean onChangeOneWayAppoin(AppointmentMyDetailModel oneWayAppointmentMyDetailModelAppointmentViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 13:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 64:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 70:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 84:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only property id 0 of the boolean counts; it sets bit 2, which is covered by mask 0x100a for
     * the query icons.
     */
    private boolean onChangeOneWayIsDred(ObservableBoolean oneWayIsDredgeOfQueryFragmentServiceViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Id 0 from the note flag sets bit 4, which the query mask 0x100a does not contain, so only
     * the note icons are redone.
     */
    private boolean onChangeOneWayIsDred1(ObservableBoolean oneWayIsDredgeOfNoteFragmentServiceViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-object change of the service view model sets bit 8, refreshing both icon pairs
     * because 8 is in 0x100a and 0x100c.
     */
    private boolean onChangeFragmentServ(FragmentServiceViewModel FragmentServiceViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-object change of the appointment view model sets bit 16, so the nested detail model
     * is fetched and re-registered on the next pass.
     */
    private boolean onChangeAppointmentV(AppointmentViewModel AppointmentViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Taking and clearing the bits under the lock means a change raised while this runs lands in
     * mDirtyFlags for the next pass instead of being lost. Values are all computed first, views
     * are then written under the same masks, and the header binding is flushed last.
     */
    protected void executeBindings() {
        long dirtyFlags;
        Drawable oneWayIsDredgeOfNote = null;
        String oneWayPointAddressOn = null;
        boolean oneWayIsDredgeOfQuer2;
        Drawable OneWayIsDredgeOfNote1 = null;
        String oneWayPointNameOneWa = null;
        ObservableBoolean oneWayIsDredgeOfQuer1;
        boolean oneWayStatusOneWayAp;
        int oneWayStatusOneWayAp1 = 0;
        String OneWayStatusOneWayAp1 = null;
        Drawable OneWayStatusOneWayAp2 = null;
        String oneWayNameOneWayAppo = null;
        String oneWayAppointTimeOne = null;
        ObservableBoolean oneWayIsDredgeOfNote1;
        String oneWayPointTeleOneWa = null;
        Drawable OneWayIsDredgeOfQuer1 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FragmentServiceViewModel fragmentServiceViewM = this.mFragmentServiceView;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        AppointmentViewModel appointmentViewModel = this.mAppointmentViewMode;
        Drawable oneWayIsDredgeOfQuer3 = null;
        int layoutFragmentAppointmentNoteOn2Drawable = 0;
        boolean oneWayIsDredgeOfNote5 = false;
        AppointmentMyDetailModel appointmentMyDetailModel = null;

        // 0x100e is 4096 | 8 | 4 | 2: full invalidation, a new service view model, or either
        // boolean changed.
        if ((0x100eL & dirtyFlags) != 0) {
            if ((0x100aL & dirtyFlags) != 0) {
                // A null view model or null field counts as false, which selects the off icons.
                if (fragmentServiceViewM != null) {
                    oneWayIsDredgeOfQuer1 = fragmentServiceViewM.isDredgeOfQuery;
                } else {
                    oneWayIsDredgeOfQuer1 = null;
                }
                // Points observer slot 1 at the current boolean, so its later changes arrive in
                // onChangeOneWayIsDred.
                updateRegistration(1, oneWayIsDredgeOfQuer1);
                if (oneWayIsDredgeOfQuer1 != null) {
                    oneWayIsDredgeOfQuer2 = oneWayIsDredgeOfQuer1.get();
                } else {
                    oneWayIsDredgeOfQuer2 = false;
                }
                if ((0x100aL & dirtyFlags) != 0) {
                    if (oneWayIsDredgeOfQuer2) {
                        // These higher bits go only into the local copy, never into mDirtyFlags,
                        // and none of the masks tested below include them.
                        dirtyFlags |= 16384 | 16777216;
                    } else {
                        dirtyFlags |= 8192 | 8388608;
                    }
                }
                // One int is reused for each drawable id in turn, and each is turned into a
                // Drawable before being overwritten. Query on gives appointment_my_bloodquery_on
                // for mboundView10 and icon_appointment_search for mboundView2; off gives the _off
                // variants.
                if (oneWayIsDredgeOfQuer2) {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.appointment_my_bloodquery_on;
                } else {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.appointment_my_bloodquery_off;
                }
                oneWayIsDredgeOfQuer3 = getDrawableFromResource(getRoot(), layoutFragmentAppointmentNoteOn2Drawable);
                if (oneWayIsDredgeOfQuer2) {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.icon_appointment_search;
                } else {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.icon_appointment_search_off;
                }
                OneWayIsDredgeOfQuer1 = getDrawableFromResource(getRoot(), layoutFragmentAppointmentNoteOn2Drawable);
            }
            if ((0x100cL & dirtyFlags) != 0) {
                if (fragmentServiceViewM != null) {
                    oneWayIsDredgeOfNote1 = fragmentServiceViewM.isDredgeOfNote;
                } else {
                    oneWayIsDredgeOfNote1 = null;
                }
                // Slot 2 follows the note flag the same way; when it is absent,
                // oneWayIsDredgeOfNote5 keeps its default false.
                updateRegistration(2, oneWayIsDredgeOfNote1);
                if (oneWayIsDredgeOfNote1 != null) {
                    oneWayIsDredgeOfNote5 = oneWayIsDredgeOfNote1.get();
                }
                if ((0x100cL & dirtyFlags) != 0) {
                    if (oneWayIsDredgeOfNote5) {
                        dirtyFlags |= 65536 | 262144;
                    } else {
                        dirtyFlags |= 32768 | 131072;
                    }
                }
                // Note on gives icon_appointment_pager for mboundView1 and appointment_my_notes_on
                // for mboundView9; off gives the _off variants.
                if (oneWayIsDredgeOfNote5) {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.icon_appointment_pager;
                } else {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.icon_appointment_pager_off;
                }
                oneWayIsDredgeOfNote = getDrawableFromResource(getRoot(), layoutFragmentAppointmentNoteOn2Drawable);
                if (oneWayIsDredgeOfNote5) {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.appointment_my_notes_on;
                } else {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.appointment_my_notes_off;
                }
                OneWayIsDredgeOfNote1 = getDrawableFromResource(getRoot(), layoutFragmentAppointmentNoteOn2Drawable);
            }
        }
        // 0x1fd1 joins 4096, the view model bit 16, the whole-model bit 1 and the six per-field
        // bits 64 through 2048, so any of them reloads the model.
        if ((0x1fd1L & dirtyFlags) != 0) {
            if (appointmentViewModel != null) {
                appointmentMyDetailModel = appointmentViewModel.appointmentMyDetailModel;
            }
            // Re-registered on every read, so a view model now holding a different model object
            // gets that object observed; with a null view model the slot is given null.
            updateRegistration(0, appointmentMyDetailModel);
            // Each getter runs only when its own bit, 1, 16 or 4096 is set; a null model leaves
            // the text null.
            if ((0x1211L & dirtyFlags) != 0 && appointmentMyDetailModel != null) {
                oneWayPointAddressOn = appointmentMyDetailModel.getPointAddress();
            }
            if ((0x1111L & dirtyFlags) != 0 && appointmentMyDetailModel != null) {
                oneWayPointNameOneWa = appointmentMyDetailModel.getPointName();
            }
            // Status 0, which a null model also yields, picks the first label and button_pink; any
            // other status picks the second label and button_theme_corner. Example: status 2 gives
            // the second label, a button_theme_corner background and tag 2.
            if ((0x1811L & dirtyFlags) != 0) {
                if (appointmentMyDetailModel != null) {
                    oneWayStatusOneWayAp1 = appointmentMyDetailModel.getStatus();
                } else {
                    oneWayStatusOneWayAp1 = 0;
                }
                if (oneWayStatusOneWayAp1 == 0) {
                    oneWayStatusOneWayAp = true;
                } else {
                    oneWayStatusOneWayAp = false;
                }
                if ((0x1811L & dirtyFlags) != 0) {
                    if (oneWayStatusOneWayAp) {
                        dirtyFlags |= 1048576 | 4194304;
                    } else {
                        dirtyFlags |= 524288 | 2097152;
                    }
                }
                if (oneWayStatusOneWayAp) {
                    OneWayStatusOneWayAp1 = "\u53d6\u6d88\u9884\u7ea6";
                } else {
                    OneWayStatusOneWayAp1 = "\u91cd\u65b0\u9884\u7ea6";
                }
                if (oneWayStatusOneWayAp) {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.button_pink;
                } else {
                    layoutFragmentAppointmentNoteOn2Drawable = R.drawable.button_theme_corner;
                }
                OneWayStatusOneWayAp2 = getDrawableFromResource(getRoot(), layoutFragmentAppointmentNoteOn2Drawable);
            }
            if ((0x1051L & dirtyFlags) != 0 && appointmentMyDetailModel != null) {
                oneWayNameOneWayAppo = appointmentMyDetailModel.getName();
            }
            if ((0x1091L & dirtyFlags) != 0 && appointmentMyDetailModel != null) {
                oneWayAppointTimeOne = appointmentMyDetailModel.getAppointTime();
            }
            if ((0x1411L & dirtyFlags) != 0 && appointmentMyDetailModel != null) {
                oneWayPointTeleOneWa = appointmentMyDetailModel.getPointTele();
            }
        }
        // Bit 32 from setHeaderBarViewModel, or a full invalidation, passes the view model into
        // the header binding.
        if ((0x1020L & dirtyFlags) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Each view is written only under the same mask that computed its value, so a value left
        // null because its block was skipped is never applied.
        if ((0x100cL & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, oneWayIsDredgeOfNote);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, OneWayIsDredgeOfNote1);
        }
        if ((0x100aL & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, oneWayIsDredgeOfQuer3);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, OneWayIsDredgeOfQuer1);
        }
        if ((0x1811L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView11, OneWayStatusOneWayAp2);
            // Boxes the raw status into the button's tag, so code holding the button can read
            // which status its label came from.
            this.mboundView11.setTag(Integer.valueOf(oneWayStatusOneWayAp1));
            this.mboundView11.setText(OneWayStatusOneWayAp1);
        }
        if ((0x1051L & dirtyFlags) != 0) {
            this.mboundView4.setText(oneWayNameOneWayAppo);
        }
        if ((0x1091L & dirtyFlags) != 0) {
            this.mboundView5.setText(oneWayAppointTimeOne);
        }
        if ((0x1111L & dirtyFlags) != 0) {
            this.mboundView6.setText(oneWayPointNameOneWa);
        }
        if ((0x1211L & dirtyFlags) != 0) {
            this.mboundView7.setText(oneWayPointAddressOn);
        }
        if ((0x1411L & dirtyFlags) != 0) {
            this.mboundView8.setText(oneWayPointTeleOneWa);
        }
        // Runs last so the header's values, including a view model just passed in, are applied in
        // this same pass.
        this.mboundView0.executePendingBindings();
    }

    /**
     * Uses the default binding component; with a parent and attachToRoot true the inflated layout
     * is added to that parent.
     */
    public static AppointmentMyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppointmentMyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppointmentMyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appointment_my_detail, root, attachToRoot, bindingComponent);
    }

    public static AppointmentMyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, and then checks and binds the root through bind.
     */
    public static AppointmentMyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appointment_my_detail, null, false), bindingComponent);
    }

    public static AppointmentMyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged layout/activity_appointment_my_detail_0; any other view throws
     * RuntimeException naming the tag it actually has.
     */
    public static AppointmentMyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_appointment_my_detail_0".equals(view.getTag())) {
            return new AppointmentMyDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
