/*
 * Binds the appointment readme screen, which has a header include and a text view showing the
 * announcements of the view model's blood point detail model. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * a lock, works out the announcement text, writes only the views whose bits are set, and finally
 * runs the header include's own bindings. bind checks the root tag before the constructor runs.
 * The constructor's invalidateAll makes the first pass write every view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.StringUtils;

public class AppointmentReadmeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0, the root LinearLayout, includes include_header, and that include's binding
        // lands in slot 2 of the mapped bindings array.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = null;
    }
    
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x8. The bits
     * are 0x1 for the detail model, 0x2 for the header view model, 0x4 for the view model and 0x8
     * for a full refresh. Bits 0x10 and 0x20 are only set in executeBindings' local copy, where
     * they choose the announcement branch.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private AppointmentViewModel mViewModel;
    @NonNull
    public final TextView textView2;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public AppointmentReadmeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 is the detail
        // model, 1 the header view model and 2 the view model.
        super(bindingComponent, root, 3);
        // Slots in the returned array are 0 for the root layout, 1 for textView2 and 2 for the
        // header include's binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping.
        this.mboundView01.setTag(null);
        this.textView2 = (TextView) bindings[1];
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches both masks in executeBindings
                // (0xd and 0xa), so every view is rewritten anyway.
                mDirtyFlags = 0x8L;
        }
        // The header include keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            // An unknown id leaves every field unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot 1 observer onto the new header view model, so a whole-object change on it
        // later reaches onChangeHeaderBarViewModel.
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Moves the slot 2 observer onto the new view model, so a whole-object change on it
        // reaches onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Any other slot is reported
        // as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodPointDetailModel((BloodPointDetailModel) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBloodPointDetailModel(BloodPointDetailModel ViewModelBloodPointDetailModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the binding dirty. Notifications for a
        // single property return false and cause no rebind; the other two handlers follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBloodPointDetailModelAnnouncements = null;
        Spanned htmlFromHtmlViewModelBloodPointDetailModelAnnouncements = null;
        CharSequence announcementsText = null;
        boolean stringUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements = false;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        AppointmentViewModel viewModel = mViewModel;
        BloodPointDetailModel viewModelBloodPointDetailModel = null;

        // Mask 0xd covers the detail model (0x1), the view model (0x4) and a full refresh (0x8). A
        // change to the header bit 0x2 alone skips all announcement work.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelBloodPointDetailModel = viewModel.bloodPointDetailModel;
                }
                // Re-registers slot 0 on whichever detail model the view model holds now, so
                // replacing that model moves the observer. A null view model leaves the detail
                // model null.
                updateRegistration(0, viewModelBloodPointDetailModel);

                if (viewModelBloodPointDetailModel != null) {
                    viewModelBloodPointDetailModelAnnouncements = viewModelBloodPointDetailModel.getAnnouncements();
                }

                stringUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements = StringUtils.isEmpty(viewModelBloodPointDetailModelAnnouncements);
            if((dirtyFlags & 0xdL) != 0) {
                // For example, announcements of "<b>Open</b>" are not empty, so local bit 0x10 is
                // set and the text is parsed into a styled Spanned. A value StringUtils.isEmpty
                // reports as empty sets 0x20, and the view gets "".
                if(stringUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // only parse the HTML when there is announcement text
                htmlFromHtmlViewModelBloodPointDetailModelAnnouncements = Html.fromHtml(viewModelBloodPointDetailModelAnnouncements);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Falls back to "" because the Spanned stays null whenever 0x10 was not set.
                announcementsText = stringUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements ? ""
                        : htmlFromHtmlViewModelBloodPointDetailModelAnnouncements;
        }
        // Mask 0xa is the header bit 0x2 plus the full-refresh bit 0x8. The include receives the
        // same HeaderBarViewModel instance held here.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView2, announcementsText);
        }
        // Runs after this binding's own writes, so the include applies the header view model it
        // was just given.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static AppointmentReadmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentReadmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_appointment_readme and creates the binding for its
        // root.
        return (AppointmentReadmeBinding) DataBindingUtil.inflate(inflater,
                cn.fenrivo.blood.R.layout.activity_appointment_readme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppointmentReadmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentReadmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_readme, null, false),
                bindingComponent);
    }

    @NonNull
    public static AppointmentReadmeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentReadmeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, throws instead of being mapped into the wrong slots.
        if (!"layout/activity_appointment_readme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentReadmeBinding(bindingComponent, view);
    }
}
