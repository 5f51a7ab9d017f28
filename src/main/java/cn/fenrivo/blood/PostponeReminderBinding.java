/*
 * Binds the postpone-reminder screen to an IntervalViewModel and a HeaderBarViewModel. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and updates only the views those bits cover. The reminder date is read
 * from the view model's ObservableLong, formatted as yyyy-MM-dd and shown in
 * remindBloodDateShowText, while the header view model is handed to the included header binding.
 * Clicks on the second tagged text view go through mCallback43 to the view model's
 * clickRemindDateTime.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.module.action.IntervalViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.welvavik.lib.utils.DateUitls;

public class PostponeReminderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout iconImageLayout;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    public final Button intervalBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final LinearLayout modifyLayout;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private IntervalViewModel mViewModel;
    @NonNull
    public final TextView remindBloodDateShowText;
    @NonNull
    public final TextView tipText;
    /**
     * Bits: 1 date field, 2 included header, 4 header view model, 8 interval view model, 16 full
     * refresh; every read and write of this field happens under synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener mCallback43;

    static {
        // Nine binding slots in all; the root in slot 0 holds the include_header layout, which
        // takes slot 3.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{3}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take slots 4 to 8, while slots 0 to 2 are views located by
        // their binding tags.
        sViewsWithIds.put(R.id.icon_image_layout, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
        sViewsWithIds.put(R.id.modify_layout, 6);
        sViewsWithIds.put(R.id.interval_btn, 7);
        sViewsWithIds.put(R.id.tip_text, 8);
    }

    public PostponeReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 matches the registration slots 0 to 3 used by updateRegistration and
        // onFieldChange below.
        super(bindingComponent, root, 4);
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 16 set.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[5];
        this.iconImageLayout = (RelativeLayout) bindings[4];
        this.includeHeader = (IncludeHeaderBinding) bindings[3];
        this.setContainedBinding(this.includeHeader);
        this.intervalBtn = (Button) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tag-located views have their binding tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.modifyLayout = (LinearLayout) bindings[6];
        this.remindBloodDateShowText = (TextView) bindings[1];
        this.remindBloodDateShowText.setTag(null);
        this.tipText = (TextView) bindings[8];
        this.setRootTag(root);
        // Created before invalidateAll, so the first executeBindings pass can attach it under bit
        // 16.
        this.mCallback43 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: pending bits are replaced by 16, which every mask in
            // executeBindings (25, 20, 16) includes, so everything is redone.
            this.mDirtyFlags = 16L;
        }

        // The header is invalidated too, and hasPendingBindings likewise consults it, so a header
        // refresh counts as pending work here.
        this.includeHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.includeHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((IntervalViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 2 now observes the new header model; its whole-object changes come back through
        // onFieldChange case 2 and set the same bit 4.
        this.updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 4 lies within mask 20 but not 25, so the next pass pushes the model to the
            // header and leaves the date text alone.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable IntervalViewModel ViewModel) {
        // Bit 8 lies within mask 25, so the next pass re-reads the date and moves slot 0 to the
        // new model's field; mask 20 excludes it.
        this.updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public IntervalViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes observable callbacks by registration slot: 0 date field, 1 included header, 2 header
     * model, 3 interval model; any other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModelMPostponeReminderDate((ObservableLong) object, fieldId);
                break;
            case 1:
                result = this.onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
                break;
            case 2:
                result = this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            case 3:
                result = this.onChangeViewModel((IntervalViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelMPostponeReminderDate(ObservableLong MPostponeReminderDate, int fieldId) {
        boolean result;
        // Only fieldId 0, the whole-object change, marks the binding dirty; any other property id
        // returns false and schedules nothing.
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

    private boolean onChangeIncludeHeader(IncludeHeaderBinding IncludeHeader, int fieldId) {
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

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModel(IntervalViewModel ViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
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
            // Snapshot and clear under the lock so changes arriving during this pass set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String strPostponeReminderDate = null;
        long MPostponeReminderDate = 0L;
        HeaderBarViewModel HeaderBarViewModel = this.mHeaderBarViewModel;
        IntervalViewModel ViewModel = this.mViewModel;
        ObservableLong MPostponeReminderDate1 = null;
        // Mask 25 is 16 | 8 | 1. For example, a date change alone (bit 1) or a new view model (bit
        // 8) both enter this block.
        if ((25L & dirtyFlags) != 0L) {
            if (ViewModel != null) {
                MPostponeReminderDate1 = ViewModel.mPostponeReminderDate;
            }

            // Slot 0 now points at the current view model's field, or at nothing when the view
            // model is null.
            this.updateRegistration(0, MPostponeReminderDate1);
            if (MPostponeReminderDate1 != null) {
                MPostponeReminderDate = MPostponeReminderDate1.get();
            }

            // With no view model or no field the value stays 0L, and that is what gets formatted.
            strPostponeReminderDate = DateUitls.getDateTime(MPostponeReminderDate, "yyyy-MM-dd");
        }

        // Mask 20 is 16 | 4, so the header model is pushed only on a full refresh or a header
        // model change.
        if ((20L & dirtyFlags) != 0L) {
            this.includeHeader.setHeaderBarViewModel(HeaderBarViewModel);
        }

        if ((16L & dirtyFlags) != 0L) {
            // Only under bit 16, so the listener is attached by invalidateAll rather than on every
            // rebind.
            this.mboundView2.setOnClickListener(this.mCallback43);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.remindBloodDateShowText, strPostponeReminderDate);
        }

        ViewDataBinding.executeBindingsOn(this.includeHeader);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not consulted: the one callback always calls clickRemindDateTime, and clicks
        // while no view model is set do nothing.
        boolean ViewModelJavaLangObjectNull = false;
        IntervalViewModel ViewModel = this.mViewModel;
        ViewModelJavaLangObjectNull = ViewModel != null;
        if (ViewModelJavaLangObjectNull) {
            ViewModel.clickRemindDateTime(callbackArg_0);
        }

    }

    @NonNull
    public static PostponeReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostponeReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil.inflate, which returns the binding
        // for this layout.
        return (PostponeReminderBinding) DataBindingUtil.inflate(inflater, R.layout.postpone_reminder_activity_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PostponeReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostponeReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and passed to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.postpone_reminder_activity_layout, null, false), bindingComponent);
    }

    @NonNull
    public static PostponeReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PostponeReminderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; any other view, including one without a
        // tag, throws before anything is mapped.
        if (!"layout/postpone_reminder_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new PostponeReminderBinding(bindingComponent, view);
        }
    }
}
