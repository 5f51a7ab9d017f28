/*
 * Binds a screen's layout to a BloodQueryViewModel and a HeaderBarViewModel. Four EditText views
 * are bound through BindAdapter to the view model's BindableString fields, and one Button takes
 * its enabled state and text from observable fields. An error flag decides which of a Button and a
 * RelativeLayout is shown, and a TextView shows the error text. Setters and observed-field
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then snapshots
 * those bits and updates only the views whose inputs changed. The header section is a nested
 * IncludeHeaderBinding that receives the header view model and is flushed at the end of every
 * pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodQueryEntranceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView bloodQueryEntranceImage;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final IncludeHeaderBinding mboundView11;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private final EditText mboundView4;
    private final EditText mboundView5;
    private final Button mboundView6;
    private final Button mboundView7;
    private final RelativeLayout mboundView8;
    private final TextView mboundView9;
    /**
     * Pending-change bits: 1 view model, 2 error text, 4 phone, 8 name, 16 code, 32 error flag, 64
     * button state, 128 identity, 256 button text, 512 header view model, 1024 full invalidation.
     * Every read and write of this field is done under synchronized(this).
     */
    private long mDirtyFlags;
    private HeaderBarViewModel mHeaderBarViewModel;
    private BloodQueryViewModel mViewModel;

    static {
        // The view at binding index 1 contains an include_header layout placed at index 10, so
        // mapBindings builds a nested binding for it there.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{10}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The image is located by view id and stored at index 11; it is the only view exposed as a
        // public field.
        sViewsWithIds.put(R.id.blood_query_entrance_image, 11);
    }

    public ActivityBloodQueryEntranceBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching localFieldId 0 through 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        this.mDirtyFlags = -1;
        // Returns 12 slots indexed as declared in sIncludes and sViewsWithIds; the casts below
        // depend on the layout placing those view types at those indices.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bloodQueryEntranceImage = (ImageView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeHeaderBinding) bindings[10];
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The first pass must fill every view, so all inputs are marked dirty; with no view model
        // set yet, the views receive null and false defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because bit 1024 is part of every mask in
            // executeBindings, so it alone refreshes all views.
            this.mDirtyFlags = 1024;
        }
        // The included header keeps its own dirty flags, so it has to be invalidated separately.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in this binding or in the nested header binding.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 91 goes to setViewModel and 38 to setHeaderBarViewModel; any other id returns
     * false so the caller knows it was not taken. A wrong object type for a known id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 91:
                setViewModel((BloodQueryViewModel) variable);
                break;
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BloodQueryViewModel ViewModel) {
        // Slot 0 moves the change listener from any previous view model to this one; bit 1 makes
        // every view-model mask match on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public BloodQueryViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // The header view model is not registered for change notification, so the header only
        // rebinds when this setter is called again; bit 512 is read by the 1536 mask.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    /**
     * The slot number given to updateRegistration selects the handler; true means a change was
     * recorded, false means it was ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BloodQueryViewModel) object, fieldId);
            case 1:
                return onChangeOneWayIsErrS((ObservableField) object, fieldId);
            case 2:
                return onChangeOneWayUserPh((BindableString) object, fieldId);
            case 3:
                return onChangeOneWayUserNa((BindableString) object, fieldId);
            case 4:
                return onChangeOneWayTeleCo((BindableString) object, fieldId);
            case 5:
                return onChangeOneWayIsErrV((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeOneWayButSta((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeOneWayUserId((BindableString) object, fieldId);
            case 8:
                return onChangeOneWayButTex((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one pattern: only fieldId 0 counts as a change and sets that
     * slot's bit; any other property id returns false and marks nothing.
     */
    private boolean onChangeViewModel(BloodQueryViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 feeds the 1027 mask, which refreshes the error TextView.
     */
    private boolean onChangeOneWayIsErrS(ObservableField<String> oneWayIsErrStrViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOneWayUserPh(BindableString oneWayUserPhoneViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOneWayUserNa(BindableString oneWayUserNameViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeOneWayTeleCo(BindableString oneWayTeleCodeViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 feeds the 1057 mask, which swaps the visibility of mboundView7 and mboundView8.
     */
    private boolean onChangeOneWayIsErrV(ObservableBoolean oneWayIsErrViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeOneWayButSta(ObservableBoolean oneWayButStateViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeOneWayUserId(BindableString oneWayUserIdentityViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeOneWayButTex(ObservableField<String> oneWayButTextViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving while views are being set
        // adds fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BloodQueryViewModel viewModel = this.mViewModel;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        ObservableField<String> isErrStrField = null;
        String isErrStr = null;
        BindableString userPhone = null;
        BindableString userName = null;
        BindableString teleCode = null;
        ObservableBoolean isErrField = null;
        boolean isErr = false;
        ObservableBoolean butStateField = null;
        boolean butStateValue = false;
        boolean butState = false;
        BindableString userIdentity = null;
        ObservableField<String> butTextField = null;
        String butText = null;
        int errVisibility = 0;
        int notErrVisibility = 0;
        // 1535 is every bit except 512, so a header-only change skips reading the view model's
        // fields.
        if ((dirtyFlags & 1535) != 0) {
            // Each mask is 1024 plus 1 plus the field's own bit, e.g. 1027 = 1024|1|2: full
            // invalidation, a new view model, or a change to isErrStr all re-read the error
            // string.
            if ((dirtyFlags & 1027) != 0) {
                if (viewModel != null) {
                    isErrStrField = viewModel.isErrStr;
                }
                // Registering even a null field releases the listener held on the matching field
                // of a previous view model.
                updateRegistration(1, isErrStrField);
                if (isErrStrField != null) {
                    isErrStr = isErrStrField.get();
                }
            }
            if ((dirtyFlags & 1029) != 0) {
                if (viewModel != null) {
                    userPhone = viewModel.userPhone;
                }
                updateRegistration(2, userPhone);
            }
            if ((dirtyFlags & 1033) != 0) {
                if (viewModel != null) {
                    userName = viewModel.userName;
                }
                updateRegistration(3, userName);
            }
            if ((dirtyFlags & 1041) != 0) {
                if (viewModel != null) {
                    teleCode = viewModel.teleCode;
                }
                updateRegistration(4, teleCode);
            }
            // Example: isErr true gives errVisibility 0 (View.VISIBLE) and notErrVisibility 8
            // (View.GONE), so mboundView7 is hidden and mboundView8 shown; false, or a null view
            // model or field, reverses them.
            if ((dirtyFlags & 1057) != 0) {
                if (viewModel != null) {
                    isErrField = viewModel.isErr;
                }
                updateRegistration(5, isErrField);
                if (isErrField != null) {
                    isErr = isErrField.get();
                }
                if ((dirtyFlags & 1057) != 0) {
                    if (isErr) {
                        // Bits 2048 and above are added only to the local copy, and no check in
                        // this method reads them.
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                boolean notErr;
                if (!isErr) {
                    notErr = true;
                } else {
                    notErr = false;
                }
                if (isErr) {
                    errVisibility = 0;
                } else {
                    errVisibility = 8;
                }
                if ((dirtyFlags & 1057) != 0) {
                    if (notErr) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (notErr) {
                    notErrVisibility = 0;
                } else {
                    notErrVisibility = 8;
                }
            }
            // butState ends up equal to the field's value; a null view model or field leaves it
            // false, which disables mboundView6.
            if ((dirtyFlags & 1089) != 0) {
                if (viewModel != null) {
                    butStateField = viewModel.butState;
                }
                updateRegistration(6, butStateField);
                if (butStateField != null) {
                    butStateValue = butStateField.get();
                }
                if ((dirtyFlags & 1089) != 0) {
                    if (butStateValue) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (butStateValue) {
                    butState = true;
                } else {
                    butState = false;
                }
            }
            if ((dirtyFlags & 1153) != 0) {
                if (viewModel != null) {
                    userIdentity = viewModel.userIdentity;
                }
                updateRegistration(7, userIdentity);
            }
            if ((dirtyFlags & 1281) != 0) {
                if (viewModel != null) {
                    butTextField = viewModel.butText;
                }
                updateRegistration(8, butTextField);
                if (butTextField != null) {
                    butText = butTextField.get();
                }
            }
        }
        // 1536 = 1024|512: the header view model is forwarded on full invalidation or after
        // setHeaderBarViewModel.
        if ((dirtyFlags & 1536) != 0) {
            this.mboundView11.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 1033) != 0) {
            BindAdapter.bindEditText(this.mboundView2, userName);
        }
        if ((dirtyFlags & 1153) != 0) {
            BindAdapter.bindEditText(this.mboundView3, userIdentity);
        }
        if ((dirtyFlags & 1029) != 0) {
            BindAdapter.bindEditText(this.mboundView4, userPhone);
        }
        if ((dirtyFlags & 1041) != 0) {
            BindAdapter.bindEditText(this.mboundView5, teleCode);
        }
        if ((dirtyFlags & 1089) != 0) {
            // Enabled state and text of mboundView6 use separate masks, so a state change alone
            // does not reset the button text.
            this.mboundView6.setEnabled(butState);
        }
        if ((dirtyFlags & 1281) != 0) {
            this.mboundView6.setText(butText);
        }
        if ((dirtyFlags & 1057) != 0) {
            // Both visibilities come from the same block, so they are always set together, one
            // visible and one gone.
            this.mboundView7.setVisibility(notErrVisibility);
            this.mboundView8.setVisibility(errVisibility);
        }
        if ((dirtyFlags & 1027) != 0) {
            this.mboundView9.setText(isErrStr);
        }
        // Runs on every pass, even when nothing here changed, so the header's own pending changes
        // are flushed with this binding.
        this.mboundView11.executePendingBindings();
    }

    public static ActivityBloodQueryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation goes through DataBindingUtil.inflate; the variants without a parent
     * inflate with a null root and then go through bind.
     */
    public static ActivityBloodQueryEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBloodQueryEntranceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_query_entrance, root, attachToRoot, bindingComponent);
    }

    public static ActivityBloodQueryEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryEntranceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_blood_query_entrance, null, false), bindingComponent);
    }

    public static ActivityBloodQueryEntranceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryEntranceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker is accepted; any other view, including
        // one with a null tag, throws RuntimeException.
        if ("layout/activity_blood_query_entrance_0".equals(view.getTag())) {
            return new ActivityBloodQueryEntranceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
