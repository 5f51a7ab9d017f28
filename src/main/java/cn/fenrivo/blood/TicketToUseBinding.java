/*
 * Binds a ticket screen layout to two view models: an included header bar and a ticket view model
 * whose observable current-ticket field supplies the product image, product name, QR code image
 * and validity text. Setters and observable change callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings later snapshots those bits to decide which views to refresh. The
 * static inflate and bind factories build the instance, and the constructor maps the views, then
 * invalidates everything so the first binding pass fills every view. The flag bits are listed in
 * the mapping block at the end of the class.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.TicketModel;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

public class TicketToUseBinding extends ViewDataBinding {
    /**
     * Sized for the six bound views (indexes 0 to 5) that mapBindings collects in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the root view (index 0) contains one include of the header layout, stored
        // at binding index 5; sViewsWithIds is null because no view is bound by id alone.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{5}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }
    
    private final ImageView ivCode;
    private final ImageView ivProductImg;
    private final IncludeHeaderBinding mboundView5;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView4;

    private HeaderBarViewModel mHeaderBarViewModel;
    private TicketViewModel mViewModel;

    /**
     * Starts as all bits set, but the constructor's invalidateAll call replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TicketToUseBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observable listener slots 0 to 3, which match the localFieldId cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4);
        // Indexes 1 to 4 are the product image, product name text, QR code image and validity
        // text; the casts below depend on this order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView5 = (IncludeHeaderBinding)bindings[5];
        this.ivCode = (ImageView)bindings[3];
        this.ivCode.setTag(null);
        this.ivProductImg = (ImageView)bindings[1];
        this.ivProductImg.setTag(null);
        // Links the included header binding to this one, so hasPendingBindings and
        // executeBindingsOn can reach it.
        setContainedBinding(mboundView5);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because it touches mboundView5 and
        // schedules a binding pass that reads the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls in both masks tested in executeBindings
                // (0x1b and 0x14), so this one bit forces every binding to run.
                mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in either this binding or the included header counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The ids checked here are the same ids the setters pass to notifyPropertyChanged; any other
     * id returns false and the argument is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (47 == variableId) {
                setHeaderBarViewModel((HeaderBarViewModel) variable);
            }
            else if (115 == variableId) {
                setViewModel((TicketViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // Registers a listener in slot 2, so whole-object change notifications from the header
        // view model arrive in onFieldChange case 2 and set bit 0x4.
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x4 alone passes only the 0x14 mask, so a header change updates the included
            // header without recomputing the ticket views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(TicketViewModel viewModel) {
        // Slot 3 listens on the view model itself; the nested observable field and its value are
        // registered in slots 0 and 1 during executeBindings.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public TicketViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each handler returns true only
        // for BR._all, so notifications for one named property do not mark anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsCurrentTicketDetail((ObservableField<TicketModel>) object, fieldId);
            case 1 :
                return onChangeViewModelObsCurrentTicketDetailGet((TicketModel) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((TicketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsCurrentTicketDetail(ObservableField<TicketModel> ViewModelObsCurrentTicketDetail, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; for example a notification carrying a
        // specific property id returns false and no rebind is marked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsCurrentTicketDetailGet(TicketModel ViewModelObsCurrentTicketDetailGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TicketViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being set raises new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObsCurrentTicketDetailProductName = null;
        ObservableField<TicketModel> viewModelObsCurrentTicketDetail = null;
        boolean viewModelObsCurrentTicketDetailUseEndTimeStrIsEmpty = false;
        java.lang.String viewModelObsCurrentTicketDetailQrcode = null;
        TicketModel viewModelObsCurrentTicketDetailGet = null;
        java.lang.String stringForUseEndTime = null;
        java.lang.String viewModelObsCurrentTicketDetailUseEndTimeStr = null;
        java.lang.String viewModelObsCurrentTicketDetailProductImg = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        TicketViewModel viewModelOb = mViewModel;

        // 0x1b covers bits 0x1, 0x2, 0x8 and 0x10; for example a setViewModel call (0x8) passes,
        // while a header-only change (0x4) gives 0x4 & 0x1b = 0 and skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModelOb != null) {
                    // read viewModel.obsCurrentTicketDetail
                    viewModelObsCurrentTicketDetail = viewModelOb.obsCurrentTicketDetail;
                }
                // Reregisters slot 0 on every pass, so replacing the view model or its field moves
                // the listener; with a null view model a null is registered for the slot.
                updateRegistration(0, viewModelObsCurrentTicketDetail);


                if (viewModelObsCurrentTicketDetail != null) {
                    // read viewModel.obsCurrentTicketDetail.get()
                    viewModelObsCurrentTicketDetailGet = viewModelObsCurrentTicketDetail.get();
                }
                // Listens on the ticket object returned by get(), so a whole-object change on it
                // sets bit 0x2 and rebinds.
                updateRegistration(1, viewModelObsCurrentTicketDetailGet);


                // When any link in the chain view model, field, ticket is null, the four strings
                // stay null and are passed to the views as null.
                if (viewModelObsCurrentTicketDetailGet != null) {
                    // read viewModel.obsCurrentTicketDetail.get().productName
                    viewModelObsCurrentTicketDetailProductName = viewModelObsCurrentTicketDetailGet.getProductName();
                    // read viewModel.obsCurrentTicketDetail.get().qrcode
                    viewModelObsCurrentTicketDetailQrcode = viewModelObsCurrentTicketDetailGet.getQrcode();
                    // read viewModel.obsCurrentTicketDetail.get().useEndTimeStr
                    viewModelObsCurrentTicketDetailUseEndTimeStr = viewModelObsCurrentTicketDetailGet.getUseEndTimeStr();
                    // read viewModel.obsCurrentTicketDetail.get().productImg
                    viewModelObsCurrentTicketDetailProductImg = viewModelObsCurrentTicketDetailGet.getProductImg();
                }


            // The validity text is built from this check: an empty result uses the fixed fallback
            // text, otherwise the raw end-time string, and the fixed prefix is always added, so an
            // end time of abc becomes the prefix followed by abc.
            viewModelObsCurrentTicketDetailUseEndTimeStrIsEmpty = StringUtils.isEmpty(viewModelObsCurrentTicketDetailUseEndTimeStr);
            if((dirtyFlags & 0x1bL) != 0) {
                // Records the chosen branch in the local flag copy as bit 0x40 (empty) or 0x20
                // (not empty), following the mapping at the end of the class.
                if(viewModelObsCurrentTicketDetailUseEndTimeStrIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read StringUtils.isEmpty(viewModel.obsCurrentTicketDetail.get().useEndTimeStr) ? "永久有效" : viewModel.obsCurrentTicketDetail.get().useEndTimeStr
                stringForUseEndTime = viewModelObsCurrentTicketDetailUseEndTimeStrIsEmpty ? "永久有效" : viewModelObsCurrentTicketDetailUseEndTimeStr;


                // read ("有效期:") + (StringUtils.isEmpty(viewModel.obsCurrentTicketDetail.get().useEndTimeStr) ? "永久有效" : viewModel.obsCurrentTicketDetail.get().useEndTimeStr)
                stringForUseEndTime = ("有效期:") + (stringForUseEndTime);
        }


        // Runs for a header change (0x4) or a full invalidation (0x10), passing the current header
        // view model, possibly null, to the included binding.
        if ((dirtyFlags & 0x14L) != 0) {

                mboundView5.setHeaderBarViewModel(headerBarViewModel);
        }
        // Same mask as the computation block above, so the values set here are always the ones
        // computed in this pass; the image calls pass the image value and leave every other
        // argument null.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.obsCurrentTicketDetail.get().productImg
                ImageBindAdapter.bindImageViewAll(this.ivProductImg, viewModelObsCurrentTicketDetailProductImg, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
                // read viewModel.obsCurrentTicketDetail.get().productName
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObsCurrentTicketDetailProductName);
                // read viewModel.obsCurrentTicketDetail.get().qrcode
                ImageBindAdapter.bindImageViewAll(this.ivCode, viewModelObsCurrentTicketDetailQrcode, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
                // read ("有效期:") + (StringUtils.isEmpty(viewModel.obsCurrentTicketDetail.get().useEndTimeStr) ? "永久有效" : viewModel.obsCurrentTicketDetail.get().useEndTimeStr)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringForUseEndTime);
        }
        // Runs on every pass, whatever the flags, so the included header applies its own pending
        // changes together with this binding.
        executeBindingsOn(mboundView5);
    }

    public static TicketToUseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil
        // with the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TicketToUseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketToUseBinding)DataBindingUtil.<TicketToUseBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_ticket_to_use, root, attachToRoot, bindingComponent);
    }
    public static TicketToUseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TicketToUseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the root tag is
        // checked.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_ticket_to_use, null, false), bindingComponent);
    }
    public static TicketToUseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TicketToUseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout's tag string; a different or null tag throws before
        // any binding is created.
        if (!"layout/activity_ticket_to_use_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketToUseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obsCurrentTicketDetail
        flag 1 (0x2L): viewModel.obsCurrentTicketDetail.get()
        flag 2 (0x4L): headerBarViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): useEndTimeStr is not empty
        flag 6 (0x40L): useEndTimeStr is empty
    flag mapping end*/
}
