/*
 * Connects the photo-wall detail layout to two models. A HeaderBarViewModel is forwarded into the
 * included header. A CommentViewModel is read only when the send button is clicked. Each setter
 * registers its model in its own observer slot (0 and 1), stores it, sets its dirty bit and
 * requests a rebind. Whole-object notifications from either model set the same bits through
 * onFieldChange. executeBindings forwards the header model on bits 0x1 or 0x4 and installs the
 * click listener only on a full rebind (0x4). Clicks travel through mCallback1 to
 * _internalCallbackOnClick, which reads the comment model at click time.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.support.v4.view.ViewPager;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.module.common.CommentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binding for activity_photo_wall_detail_layout: the header, the pager of photo-wall posts and the
 * comment box whose send button calls commontViewModel.postCommentClick.
 */
public class ActivityPhotoWallDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root panel layout, 1 the send button, 2 the include_header binding,
        // and 3 to 6 the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions, so they are found by id and
        // exposed for the screen to manage.
        sViewsWithIds.put(R.id.lyq_detail_viewpager, 3);
        sViewsWithIds.put(R.id.id_comment_ll, 4);
        sViewsWithIds.put(R.id.id_comment_ed, 5);
        sViewsWithIds.put(R.id.panel_root, 6);
    }
    // views
    @NonNull
    public final EditText idCommentEd;
    @NonNull
    public final LinearLayout idCommentLl;
    @NonNull
    public final ViewPager lyqDetailViewpager;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    public final KPSwitchPanelLinearLayout panelRoot;
    @NonNull
    public final KPSwitchFSPanelLinearLayout rootView;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private CommentViewModel mCommontViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starting with every bit set makes hasPendingBindings true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoWallDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for the header model, 1 for the comment model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.idCommentEd = (EditText) bindings[5];
        this.idCommentLl = (LinearLayout) bindings[4];
        this.lyqDetailViewpager = (ViewPager) bindings[3];
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        this.mboundView1 = (Button) bindings[1];
        // The button and the root carry binding tags that mapBindings used to find them; clearing
        // them leaves the views' tags free.
        this.mboundView1.setTag(null);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[6];
        this.rootView = (KPSwitchFSPanelLinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it also re-sends the header model and re-attaches
                // the click listener.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work left in the header also counts, even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both models can be set by id; any other id returns false.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (BR.commontViewModel == variableId) {
            setCommontViewModel((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Takes over observer slot 0 from any previous header model, so only the current one can
        // set 0x1.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setCommontViewModel(@Nullable CommentViewModel CommontViewModel) {
        // Slot 1 makes whole-object changes in the comment model set 0x2.
        updateRegistration(1, CommontViewModel);
        this.mCommontViewModel = CommontViewModel;
        synchronized(this) {
            // No view depends on the comment model, so a pass started only by 0x2 changes no view;
            // the model matters only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commontViewModel);
        super.requestRebind();
    }
    @Nullable
    public CommentViewModel getCommontViewModel() {
        return mCommontViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the header model and 1 is the
        // comment model.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1 :
                return onChangeCommontViewModel((CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only whole-object notifications mark 0x1; a change to a single header property returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommontViewModel(CommentViewModel CommontViewModel, int fieldId) {
        // Same rule for the comment model: only BR._all sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x5 is 0x1 | 0x4; setting only the comment model leaves the flags at 0x2, so the header
        // is not sent its model again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, which the constructor always schedules, so the
            // button gets the listener on the first pass.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the header's pending bindings after it has received any new model in this pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read when the click happens, so a model set after the last pass is still
        // used; with no model the click does nothing.
        CommentViewModel commontViewModel = mCommontViewModel;
        if (commontViewModel != null) {
            // The clicked button is passed as the view argument.
            commontViewModel.postCommentClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityPhotoWallDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoWallDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPhotoWallDetailBinding>inflate(inflater, R.layout.activity_photo_wall_detail_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhotoWallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoWallDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_photo_wall_detail_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhotoWallDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhotoWallDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws instead of being bound to the wrong views.
        if (!"layout/activity_photo_wall_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoWallDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): commontViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
