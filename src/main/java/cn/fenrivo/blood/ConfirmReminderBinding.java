/*
 * Binds a reminder confirmation screen: it shows the view model's remind date as yyyy-MM-dd text
 * and forwards a header bar view model into an included header binding. Setters and change notices
 * set dirty bits under synchronized(this): 0x1 for the remind date observable, 0x2 for the header
 * binding, 0x4 for the header bar view model, 0x8 for the view model and 0x10 for a full
 * invalidation. executeBindings reads and clears these bits and updates only the matching views.
 * Invalidation, pending checks and binding all cascade into the included header, which binds last.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.module.action.IntervalViewModel;

public class ConfirmReminderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) contains one include, the include_header layout, whose binding lands
        // in slot 2 of the 9-slot array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        // These views, in slots 3 to 8, are found by id only and have no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_layout, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.modify_layout, 5);
        sViewsWithIds.put(R.id.interval_btn, 6);
        sViewsWithIds.put(R.id.tip_text, 7);
        sViewsWithIds.put(R.id.click_on_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout clickOnLayout;
    @Nullable
    public final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    @NonNull
    public final android.widget.Button intervalBtn;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.RelativeLayout iconImageLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Source of the remind date; its mRemindDonateDate observable is registered again as local
     * field 0 on each date rebind.
     */
    @Nullable
    private IntervalViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout modifyLayout;
    @NonNull
    public final android.widget.TextView remindBloodDateShowText;
    @NonNull
    public final android.widget.TextView tipText;

    /**
     * The count 4 covers local fields 0 to 3: the remind date observable, the include, the header
     * bar view model and the view model. setContainedBinding marks the included binding as a child
     * of this one.
     */
    public ConfirmReminderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views found only by id keep their tags; only the root and the date text, which carry
        // expressions, have their tags cleared.
        this.clickOnLayout = (android.widget.RelativeLayout) bindings[8];
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImageLayout = (android.widget.RelativeLayout) bindings[3];
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.includeHeader);
        this.intervalBtn = (android.widget.Button) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modifyLayout = (android.widget.LinearLayout) bindings[5];
        this.remindBloodDateShowText = (android.widget.TextView) bindings[1];
        this.remindBloodDateShowText.setTag(null);
        this.tipText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Starts the first bind. includeHeader must already be assigned, because invalidateAll
        // calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks used by executeBindings (0x19 and 0x14), so this one bit
                // redoes the date text and the header hand-off.
                mDirtyFlags = 0x10L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when only the included header has work.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 47 selects the header bar view model and 115 the interval view model; other ids
        // return false.
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((IntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers local field 2 and sets 0x4, which the 0x14 mask in executeBindings turns into a
     * hand-off to includeHeader.
     */
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Registers local field 3 and sets 0x8; the 0x19 mask then reads the remind date again from
     * the new view model.
     */
    public void setViewModel(@Nullable IntervalViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public IntervalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 fires when the registered ObservableLong changes, which marks the date text
        // stale.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindDonateDate((android.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((cn.fenrivo.blood.databinding.IncludeHeaderBinding) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((IntervalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice counts; other field ids return false.
     */
    private boolean onChangeRemindDonateDate(android.databinding.ObservableLong RemindDonateDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(cn.fenrivo.blood.databinding.IncludeHeaderBinding IncludeHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(IntervalViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the bits under the lock, then reads each view model into a local
        // once.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mRemindDonateDate.get()
        long viewModelMRemindDonateDateGet = 0;
        // DateUitls.getDateTime(viewModel.mRemindDonateDate.get(),"yyyy-MM-dd")
        java.lang.String useCaseDateUitlsGetDateTimeViewModelMRemindDonateDateGetYyyyMMDd = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableLong viewModelMRemindDonateDate = null;
        IntervalViewModel viewModel = mViewModel;

        // Mask 0x19 is 0x10 (full), 0x8 (view model) and 0x1 (date value).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mRemindDonateDate
                    viewModelMRemindDonateDate = viewModel.mRemindDonateDate;
                }
                // Points local field 0 at the view model's current observable, so a replaced
                // ObservableLong is watched from then on and its value changes come back as bit
                // 0x1.
                updateRegistration(0, viewModelMRemindDonateDate);


                // With a null view model or a null observable the value stays 0, and 0 is what
                // reaches the date formatter.
                if (viewModelMRemindDonateDate != null) {
                    // read viewModel.mRemindDonateDate.get()
                    viewModelMRemindDonateDateGet = viewModelMRemindDonateDate.get();
                }


                // read DateUitls.getDateTime(viewModel.mRemindDonateDate.get(),"yyyy-MM-dd")
                useCaseDateUitlsGetDateTimeViewModelMRemindDonateDateGetYyyyMMDd = com.welvavik.lib.utils.DateUitls.getDateTime(viewModelMRemindDonateDateGet, "yyyy-MM-dd");
        }
        // Mask 0x14 is 0x10 (full) or 0x4 (header bar view model); a null value is passed through
        // as it is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remindBloodDateShowText, useCaseDateUitlsGetDateTimeViewModelMRemindDonateDateGetYyyyMMDd);
        }
        // The include binds after it has received the header bar view model, so the new value
        // shows in the same pass.
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads that take no component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ConfirmReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ConfirmReminderBinding)android.databinding.DataBindingUtil.<ConfirmReminderBinding>inflate(inflater, R.layout.confirm_reminder_activity_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConfirmReminderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmReminderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.confirm_reminder_activity_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ConfirmReminderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmReminderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, and shows that tag in the
        // exception message.
        if (!"layout/confirm_reminder_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmReminderBinding(bindingComponent, view);
    }
}
