/*
 * Binds one popup text view to the phone number in the station info held by a
 * BloodApproveViewModel. Calling setViewModel, or a change notice from the view model or from its
 * obsStationInfo field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits and reads obsStationInfo.get().tel. It wraps a non-empty number in
 * parentheses and sets the text to a fixed prompt, then the number, then a full stop. Instances
 * come from the static inflate and bind methods, and bind first checks the root view's tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationInfoModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.widget.utils.StringUtils;

public class PopwindowBloodQueryFaqBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by binding tag, each mapped to its slot in the array
     * that mapBindings returns. Slots 0 and 1 are left for the two tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView idCloseBtn;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final LinearLayout promptLayout;
    @Nullable
    private BloodApproveViewModel mViewModel;
    /**
     * Bit 1 means obsStationInfo changed, bit 2 means the view model was set or changed, and bit 4
     * means a full invalidate. executeBindings also adds bits 8 and 16 to its local copy. Starting
     * at -1 makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.id_close_btn, 3);
    }

    public PopwindowBloodQueryFaqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observer slots: slot 0 for obsStationInfo and slot 1 for the view
        // model, the same as the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root prompt layout, 1 is the text view, and 2 and 3 are the views
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[2];
        this.idCloseBtn = (ImageView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView1.setTag((Object) null);
        this.promptLayout = (LinearLayout) bindings[0];
        this.promptLayout.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so executeBindings runs once, even if setViewModel is never
        // called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone passes every mask of 7 in
            // executeBindings and so covers every expression.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 115 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (115 == variableId) {
            this.setViewModel((BloodApproveViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Moves observer slot 1 to the new view model, or empties it for null, before storing it,
        // so later notices from that object reach onFieldChange.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a notice by observer slot. Returning true means the binding marked itself dirty and
     * ViewDataBinding will request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            case 0:
                result = this.onChangeViewModelObsStationInfo((ObservableField)object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModel((BloodApproveViewModel)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsStationInfo(ObservableField<BloodStationInfoModel> ViewModelObsStationInfo, int fieldId) {
        boolean changed;
        // Only field id 0 counts as a change. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel = null;
        String telWithBrackets = null;
        String viewModelObsStationInfoTelInBracket = null;
        boolean viewModelObsStationInfoTelIsEmpty = false;
        ObservableField viewModelObsStationInfo = null;
        BloodStationInfoModel viewModelObsStationInfoGet = null;
        BloodApproveViewModel ViewModel = this.mViewModel;
        // 7 masks bits 1, 2 and 4, so any one of them recomputes the whole chain from view model
        // to text.
        if ((7L & dirtyFlags) != 0L) {
            if (ViewModel != null) {
                viewModelObsStationInfo = ViewModel.obsStationInfo;
            }

            // Points observer slot 0 at the current obsStationInfo, or empties it when there is no
            // view model, so a later set() on that field marks bit 1.
            this.updateRegistration(0, viewModelObsStationInfo);
            if (viewModelObsStationInfo != null) {
                viewModelObsStationInfoGet = (BloodStationInfoModel)viewModelObsStationInfo.get();
            }

            if (viewModelObsStationInfoGet != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel = viewModelObsStationInfoGet.tel;
            }

            viewModelObsStationInfoTelIsEmpty = StringUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel);
            if ((7L & dirtyFlags) != 0L) {
                // Bit 16 marks the empty branch and bit 8 the non-empty one. Only bit 8 leads to
                // building the bracketed number below.
                if (viewModelObsStationInfoTelIsEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        if ((8L & dirtyFlags) != 0L) {
            // Example: a tel of 12345 becomes (12345) here, and the final text is the prompt, then
            // (12345), then the full-width stop. An empty tel skips this step and gives just the
            // prompt and the stop.
            androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel = "(" + androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel;
            telWithBrackets = androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTel + ")";
        }

        if ((7L & dirtyFlags) != 0L) {
            if (viewModelObsStationInfoTelIsEmpty) {
                viewModelObsStationInfoTelInBracket = "";
            } else {
                viewModelObsStationInfoTelInBracket = telWithBrackets;
            }
        }

        String androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTelInBracket = null;
        if ((7L & dirtyFlags) != 0L) {
            // String concatenation never gives null, so setText always receives at least the fixed
            // prompt and the stop.
            androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTelInBracket = (String)("4、如有其他疑问，请联系本地血站工作人员进行咨询" + viewModelObsStationInfoTelInBracket + "。");
        }

        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelObsStationInfoTelInBracket);
        }

    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and, if attachToRoot is set, attach it under
        // root.
        return (PopwindowBloodQueryFaqBinding)DataBindingUtil.inflate(inflater, R.layout.popwindow_blood_query_faq, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.popwindow_blood_query_faq, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowBloodQueryFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this string is accepted. Any other view fails with a
        // RuntimeException that reports the tag it has.
        if (!"layout/popwindow_blood_query_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopwindowBloodQueryFaqBinding(bindingComponent, view);
        }
    }


}
