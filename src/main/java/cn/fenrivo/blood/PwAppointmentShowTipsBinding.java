/*
 * Shows the announcements of the view model's BloodPointDetailModel in a text view, rendered as
 * HTML. setViewModel and the observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits, re-registers the detail model, reads getAnnouncements and
 * converts it with Html.fromHtml, writing an empty string when there is no text. The close button
 * and content layout are public view fields with no bindings of their own.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;

public class PwAppointmentShowTipsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView idCloseBtn;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RelativeLayout noteLayout;
    @Nullable
    private AppointmentViewModel mViewModel;
    /**
     * Stored bits: 1 detail model, 2 view model, 4 full refresh; bits 8 and 16 exist only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // There are no included layouts. Views found by id take slots 2 and 3, and the tagged
        // views take slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.id_close_btn, 3);
    }

    public PwAppointmentShowTipsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two registration slots: 0 for the detail model, 1 for the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[2];
        this.idCloseBtn = (ImageView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.noteLayout = (RelativeLayout) bindings[0];
        this.noteLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies within mask 7, so a full refresh recomputes the announcement text.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this binding's own bits decide.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 115 is accepted; any other id returns false.
        if (115 == variableId) {
            this.setViewModel((AppointmentViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Slot 1 now observes the view model; its whole-object changes come back through
        // onChangeViewModel and set bit 2 again.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public AppointmentViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModelBloodPointDetailModel((BloodPointDetailModel) object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModel((AppointmentViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelBloodPointDetailModel(BloodPointDetailModel BloodPointDetailModel, int fieldId) {
        boolean result;
        // Property-specific changes of the detail model are ignored; only fieldId 0 sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock so changes during this pass set fresh bits for a
            // later pass.
            this.mDirtyFlags = 0L;
        }

        AppointmentViewModel ViewModel = this.mViewModel;
        boolean ViewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull = false;
        String ViewModelBloodPointDetailModelAnnouncements = null;
        BloodPointDetailModel ViewModelBloodPointDetailModel = null;
        Spanned ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements = null;
        Object ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements1 = null;
        if ((7L & dirtyFlags) != 0L) {
            if (ViewModel != null) {
                ViewModelBloodPointDetailModel = ViewModel.bloodPointDetailModel;
            }

            // Slot 0 follows the current detail model, or nothing when the view model or its model
            // is null.
            this.updateRegistration(0, ViewModelBloodPointDetailModel);
            if (ViewModelBloodPointDetailModel != null) {
                ViewModelBloodPointDetailModelAnnouncements = ViewModelBloodPointDetailModel.getAnnouncements();
            }

            // A null view model, a null detail model or null announcements all make this true.
            ViewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull = ViewModelBloodPointDetailModelAnnouncements == null;
            // Adds a local branch bit: 16 for missing text, 8 for present text; mDirtyFlags was
            // already cleared, so these bits never persist. For example, a new view model with
            // text gives 2 | 8 = 10, so the fromHtml step runs.
            if ((7L & dirtyFlags) != 0L) {
                if (ViewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        if ((8L & dirtyFlags) != 0L) {
            // Reached only when the text is non-null, so Html.fromHtml is never handed null here.
            ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements = Html.fromHtml(ViewModelBloodPointDetailModelAnnouncements);
        }

        if ((7L & dirtyFlags) != 0L) {
            // Missing text becomes an empty string, so the view is emptied rather than left
            // holding the previous announcement.
            ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements1 = ViewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull ? "" : ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements;
        }

        if ((7L & dirtyFlags) != 0L) {
            // Written whenever any of bits 1, 2 or 4 was set, since 7 is 1 | 2 | 4.
            TextViewBindingAdapter.setText(this.mboundView1, (CharSequence) ViewModelBloodPointDetailModelAnnouncementsFromHtmlViewModelBloodPointDetailModelAnnouncements1);
        }

    }

    @NonNull
    public static PwAppointmentShowTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwAppointmentShowTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil.inflate for this layout.
        return (PwAppointmentShowTipsBinding) DataBindingUtil.inflate(inflater, R.layout.pw_appointment_show_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PwAppointmentShowTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwAppointmentShowTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and checked by bind.
        return bind(inflater.inflate(R.layout.pw_appointment_show_tips, null, false), bindingComponent);
    }

    @NonNull
    public static PwAppointmentShowTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwAppointmentShowTipsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, or is missing, throws instead of being
        // bound.
        if (!"layout/pw_appointment_show_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PwAppointmentShowTipsBinding(bindingComponent, view);
        }
    }
}
