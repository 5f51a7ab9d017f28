/*
 * Binds the circle list screen's views to three nullable variables: a topic item, a header-bar
 * view model and a list view model. Setters and observable change callbacks record each change as
 * a bit in mDirtyFlags and request a rebind; executeBindings later copies and clears those bits
 * and updates only the views whose mask matches. Each header-bar field is observed on its own, so
 * a change to one of them refreshes just the view that shows it. The item and the list view model
 * are never drawn; they are read when the floating button is clicked and handed to
 * toCirclePostClick.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the callback listener interface so the button's shared listener, mCallback, can call
 * back into _internalCallbackOnClick.
 */
public class CommunicationCircleListDatabinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression are found by id; they take slots 6 and 7,
     * after the tagged views in slots 0 to 5 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_refresh_ly, 6);
        sViewsWithIds.put(R.id.id_recyclerview, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout headerBgLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView idRecyclerview;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout idRefreshLy;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.support.design.widget.FloatingActionButton postingFloatingActionButton;
    @NonNull
    public final android.view.View topStatusbar;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.CircleTopicModel mItem;
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mHeaderClickListenerOnClick;
    /**
     * Created once in the constructor with source id 1. It is attached only on a full bind and
     * reads the current item and view model at click time, so later setter calls need no
     * re-attach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // one bit per observed field; 0x80 forces the initial full bind
    private long mDirtyFlags = -1L;

    /**
     * The 7 passed to super is the number of observable slots, matching local ids 0 to 6 used with
     * updateRegistration. The 8 passed to mapBindings is the number of views collected, indexes 0
     * to 7.
     */
    public CommunicationCircleListDatabinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerBgLl = (android.widget.LinearLayout) bindings[1];
        // Each bound view's tag is cleared once it has been mapped; only the root keeps a link to
        // this binding, through setRootTag.
        this.headerBgLl.setTag(null);
        this.idRecyclerview = (android.support.v7.widget.RecyclerView) bindings[7];
        this.idRefreshLy = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.postingFloatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.postingFloatingActionButton.setTag(null);
        this.topStatusbar = (android.view.View) bindings[2];
        this.topStatusbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so every view is set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any bits set so far. That bit is in every mask in
                // executeBindings, so the next pass re-reads all header fields, sets every header
                // view and attaches the button listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. Because the constructor calls
            // invalidateAll, a new binding starts out pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. Ids other than 70, 47 and 115 return false and
        // change nothing; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.CircleTopicModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.CircleTopicModel Item) {
        // Registering under local id 0 before storing moves the change listener from the old item
        // to the new one, so onFieldChange case 0 reports on the item now held; a null item leaves
        // nothing observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new item redraws nothing.
            // It only changes what the button click passes on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.CircleTopicModel getItem() {
        return mItem;
    }
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Bit 0x10 is in every header mask, so a new header view model re-reads and re-registers
        // all four of its observable fields and re-reads its click listener.
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the item, bit 0x20 matches no mask; the list view model is used only inside
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 item, 1 status bar color, 2 status
     * bar height, 3 bar title, 4 header view model, 5 list view model, 6 back color. Each handler
     * returns true only when it set a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.CircleTopicModel) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModelStatusBarColor((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModelStatusBarHeight((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModelBarTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 5 :
                return onChangeViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel) object, fieldId);
            case 6 :
                return onChangeHeaderBarViewModelBackColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.CircleTopicModel Item, int fieldId) {
        // Only field id 0 marks the item dirty. A change reported under any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observed header field has its own bit (status bar color 0x2, height 0x4, title 0x8,
     * back color 0x40), so its change re-runs one branch of executeBindings.
     */
    private boolean onChangeHeaderBarViewModelStatusBarColor(android.databinding.ObservableInt HeaderBarViewModelStatusBarColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelStatusBarHeight(android.databinding.ObservableInt HeaderBarViewModelStatusBarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBarTitle(android.databinding.ObservableField<String> HeaderBarViewModelBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBackColor(android.databinding.ObservableInt HeaderBarViewModelBackColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any model is read. A change that
        // arrives during the pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or 0 defaults when the header view model or one of its
        // fields is null. The views then receive null text, a null click listener, color 0 and
        // height 0.
        java.lang.String javaLangStringHeaderBarViewModelBarTitleGet = null;
        cn.fenrivo.blood.model.CircleTopicModel Item = mItem;
        android.databinding.ObservableInt HeaderBarViewModelStatusBarColor = null;
        android.databinding.ObservableInt HeaderBarViewModelStatusBarHeight = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel = mHeaderBarViewModel;
        int headerBarViewModelBackColorGet = 0;
        int headerBarViewModelStatusBarColorGet = 0;
        cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel = mViewModel;
        int headerBarViewModelStatusBarHeightGet = 0;
        android.databinding.ObservableField<String> HeaderBarViewModelBarTitle = null;
        android.databinding.ObservableInt HeaderBarViewModelBackColor = null;
        android.view.View.OnClickListener headerClickListenerOnClick = null;

        // 0xde is the union of the header masks. It leaves out 0x1 and 0x20, which no view depends
        // on.
        if ((dirtyFlags & 0xdeL) != 0) {


            // Example: a bar title change sets 0x8. 0x8 & 0x98 is nonzero, while 0x8 masked with
            // 0x90, 0x92, 0xd0 or 0x94 gives 0, so only the title is re-read and set.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (HeaderBarViewModel != null) {
                        // read headerBarViewModel.barTitle
                        HeaderBarViewModelBarTitle = HeaderBarViewModel.barTitle;
                    }
                    // Registering again on every pass makes local id 3 follow whichever barTitle
                    // object is current, and stops observing when it is null. The same holds for
                    // ids 1, 6 and 2 below.
                    updateRegistration(3, HeaderBarViewModelBarTitle);


                    if (HeaderBarViewModelBarTitle != null) {
                        // read headerBarViewModel.barTitle.get()
                        javaLangStringHeaderBarViewModelBarTitleGet = HeaderBarViewModelBarTitle.get();
                    }
            }
            if ((dirtyFlags & 0x90L) != 0) {



                    if (HeaderBarViewModel != null) {
                        // read headerBarViewModel.clickListener
                        headerBarViewModelClickListener = HeaderBarViewModel.clickListener;
                    }


                    if (headerBarViewModelClickListener != null) {
                        // read headerBarViewModel.clickListener::leftClickListener
                        headerClickListenerOnClick = (((mHeaderClickListenerOnClick == null) ? (mHeaderClickListenerOnClick = new OnClickListenerImpl()) : mHeaderClickListenerOnClick).setValue(headerBarViewModelClickListener));
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (HeaderBarViewModel != null) {
                        // read headerBarViewModel.statusBarColor
                        HeaderBarViewModelStatusBarColor = HeaderBarViewModel.statusBarColor;
                    }
                    updateRegistration(1, HeaderBarViewModelStatusBarColor);


                    if (HeaderBarViewModelStatusBarColor != null) {
                        // read headerBarViewModel.statusBarColor.get()
                        headerBarViewModelStatusBarColorGet = HeaderBarViewModelStatusBarColor.get();
                    }
            }
            // backColor and statusBarColor both go through convertColorToDrawable, so their int
            // values become background drawables.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (HeaderBarViewModel != null) {
                        // read headerBarViewModel.backColor
                        HeaderBarViewModelBackColor = HeaderBarViewModel.backColor;
                    }
                    updateRegistration(6, HeaderBarViewModelBackColor);


                    if (HeaderBarViewModelBackColor != null) {
                        // read headerBarViewModel.backColor.get()
                        headerBarViewModelBackColorGet = HeaderBarViewModelBackColor.get();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (HeaderBarViewModel != null) {
                        // read headerBarViewModel.statusBarHeight
                        HeaderBarViewModelStatusBarHeight = HeaderBarViewModel.statusBarHeight;
                    }
                    updateRegistration(2, HeaderBarViewModelStatusBarHeight);


                    if (HeaderBarViewModelStatusBarHeight != null) {
                        // read headerBarViewModel.statusBarHeight.get()
                        headerBarViewModelStatusBarHeightGet = HeaderBarViewModelStatusBarHeight.get();
                    }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBgLl, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelBackColorGet));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView3.setOnClickListener(headerClickListenerOnClick);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringHeaderBarViewModelBarTitleGet);
        }
        // The button listener never changes, so it is set only on a full bind (0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            this.postingFloatingActionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Only the height argument is supplied; every other argument of bindLayoutHeight is
            // null.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, null, null, null, null, null);
        }
    }
    /**
     * Reached through mCallback; sourceId is not checked. The item and view model are read once
     * into locals, so the null check and the call see the same view model. With no list view model
     * the click does nothing, and a null item is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.CircleTopicModel Item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel = mViewModel;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.toCirclePostClick(callbackArg_0, Item);
        }
    }
    /**
     * Forwards a view click to the header listener's leftClickListener. The binding keeps one
     * instance and only replaces its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            // Returning null rather than this when value is null means a caller that attaches the
            // result never attaches an instance holding a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leftClickListener(arg0); 
        }
    }
	
    @NonNull
    public static CommunicationCircleListDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root as the flags ask and builds this binding
        // for the inflated view.
        return android.databinding.DataBindingUtil.<CommunicationCircleListDatabinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_communication_circle_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunicationCircleListDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_communication_circle_list_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommunicationCircleListDatabinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListDatabinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // RuntimeException before any views are mapped.
        if (!"layout/activity_communication_circle_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleListDatabinding(bindingComponent, view);
    }
}
