/*
 * Binds the fragment_action_layout views to up to three view-model objects: a header-bar model, a
 * service model and an image-link model. Setters and observable-change callbacks set bits in the
 * mDirtyFlags mask and request a rebind. executeBindings then takes that mask, reads only the
 * values whose bits are set, and pushes them into the views. The two card layouts get click
 * callbacks that reach the service model through _internalCallbackOnClick. It reads that model
 * when the click happens, so those clicks need no rebind. The static inflate and bind factories
 * build an instance, and bind first checks the root view's layout tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Implementing the callback Listener lets the shared OnClickListener objects created in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class FragmentActionDataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need a field reference are found by id; the number is the slot they take
        // in the array that mapBindings returns (9 to 13, out of 14 slots).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.to_donate_blood_icon, 9);
        sViewsWithIds.put(R.id.to_donate_blood_text, 10);
        sViewsWithIds.put(R.id.map_navigation_icon, 11);
        sViewsWithIds.put(R.id.map_navigation_text, 12);
        sViewsWithIds.put(R.id.grid_view_recycle, 13);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView gridViewRecycle;
    @NonNull
    public final android.widget.LinearLayout headerBgLl;
    @NonNull
    public final android.widget.ImageView mapNavigationIcon;
    @NonNull
    public final android.widget.TextView mapNavigationText;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mLeftClickLayout;
    @NonNull
    private final android.widget.TextView mLeftTextView;
    @NonNull
    private final android.widget.LinearLayout mTitleClickLayout;
    @NonNull
    private final android.widget.RelativeLayout mToAppointmentLayout;
    @NonNull
    private final android.widget.RelativeLayout mToBloodMapLayout;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.ImageView toDonateBloodIcon;
    @NonNull
    public final android.widget.TextView toDonateBloodText;
    @NonNull
    public final android.view.View topStatusbar;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.ImageLinkViewModel mImageLinkViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel mViewModel;
    // listeners
    private OnClickListenerImpl1 mLeftClickHandler;
    private OnClickListenerImpl mTitleClickHandler;
    /**
     * Fixed for the life of the binding, with source id 2, so a rebind never has to replace it.
     */
    @Nullable
    private final android.view.View.OnClickListener mToBloodMapCallback;
    /**
     * Same as the blood-map callback, but with source id 1, which _internalCallbackOnClick maps to
     * the appointment action.
     */
    @Nullable
    private final android.view.View.OnClickListener mToAppointmentCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActionDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots this binding can register, matching the slot ids
        // 0 to 8 handled in onFieldChange.
        super(bindingComponent, root, 9);
        // Returns 14 slots; slots 0 to 8 are the views the layout binds values to, and slots 9 to
        // 13 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.gridViewRecycle = (android.support.v7.widget.RecyclerView) bindings[13];
        this.headerBgLl = (android.widget.LinearLayout) bindings[1];
        // Bound views have their tag cleared once mapBindings has located them, so the tag is not
        // left on the view.
        this.headerBgLl.setTag(null);
        this.mapNavigationIcon = (android.widget.ImageView) bindings[11];
        this.mapNavigationText = (android.widget.TextView) bindings[12];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLeftClickLayout = (android.widget.LinearLayout) bindings[3];
        this.mLeftClickLayout.setTag(null);
        this.mLeftTextView = (android.widget.TextView) bindings[4];
        this.mLeftTextView.setTag(null);
        this.mTitleClickLayout = (android.widget.LinearLayout) bindings[5];
        this.mTitleClickLayout.setTag(null);
        this.mToAppointmentLayout = (android.widget.RelativeLayout) bindings[7];
        this.mToAppointmentLayout.setTag(null);
        this.mToBloodMapLayout = (android.widget.RelativeLayout) bindings[8];
        this.mToBloodMapLayout.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[6];
        this.textView3.setTag(null);
        this.toDonateBloodIcon = (android.widget.ImageView) bindings[9];
        this.toDonateBloodText = (android.widget.TextView) bindings[10];
        this.topStatusbar = (android.view.View) bindings[2];
        this.topStatusbar.setTag(null);
        // Stores this binding on the root view, so later lookups on the same root can find it.
        setRootTag(root);
        // listeners
        mToBloodMapCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mToAppointmentCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The field initializer left every bit set; this replaces the mask with just bit 0x200 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 appears in every group mask used by executeBindings, so this one bit
                // forces all views, including the two card click listeners, to be bound again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left; the mask is read under the same
            // lock that the setters and change callbacks use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged, for example 47
        // for the header-bar model. Any unknown id returns false and leaves state unchanged.
        if (53 == variableId) {
            setImageLinkViewModel((cn.fenrivo.blood.viewmodel.ImageLinkViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike the other two setters it does not register, set a flag,
     * notify or request a rebind, and executeBindings reads nothing from it.
     */
    public void setImageLinkViewModel(@Nullable cn.fenrivo.blood.viewmodel.ImageLinkViewModel ImageLinkViewModel) {
        this.mImageLinkViewModel = ImageLinkViewModel;
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.ImageLinkViewModel getImageLinkViewModel() {
        return mImageLinkViewModel;
    }
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Slot 6 tracks the header model object itself; passing null clears the registration, so
        // observing a replaced model stops.
        updateRegistration(6, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x40 is in every header-related group mask, so a new header model recomputes
            // status bar, title, left text, icon, background and both header click listeners.
            mDirtyFlags |= 0x40L;
        }
        // Notification and rebind happen after the flag is set, so the scheduled pass sees the new
        // bit.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel) {
        // Slot 7 observes the service model, but bit 0x80 is in no mask in executeBindings. Its
        // only effect is through the field read at click time.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.FragmentServiceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered in the given slot to the handler that
        // sets that slot's dirty bit. Returning true tells the base class to schedule a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModelStatusBarColor((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModelStatusBarHeight((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModelBarTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeImageLinkViewModel((cn.fenrivo.blood.viewmodel.ImageLinkViewModel) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModelLeftTextImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeHeaderBarViewModelLeftText((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 7 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) object, fieldId);
            case 8 :
                return onChangeHeaderBarViewModelBackColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelStatusBarColor(android.databinding.ObservableInt HeaderBarViewModelStatusBarColor, int fieldId) {
        // ObservableInt and ObservableField report their own set() through BR._all, so only that
        // id marks bit 0x1. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelStatusBarHeight(android.databinding.ObservableInt HeaderBarViewModelStatusBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBarTitle(android.databinding.ObservableField<String> HeaderBarViewModelBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageLinkViewModel(cn.fenrivo.blood.viewmodel.ImageLinkViewModel ImageLinkViewModel, int fieldId) {
        // Slot 3 is handled here, but setImageLinkViewModel never registers anything in that slot,
        // so this is reached only if something else registers an observable there.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelLeftTextImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> HeaderBarViewModelLeftTextImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelLeftText(android.databinding.ObservableField<String> HeaderBarViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Handles a change notified for the header model object as a whole, marking the same bit
        // as its setter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBackColor(android.databinding.ObservableInt HeaderBarViewModelBackColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headerBarViewModelStatusBarColorGet = 0;
        int headerBarViewModelBackColorGet = 0;
        android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
        android.graphics.drawable.Drawable headerBarViewModelLeftTextImageGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        int headerBarViewModelStatusBarHeightGet = 0;
        android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
        java.lang.String headerBarViewModelBarTitleGet = null;
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel viewModel = mViewModel;
        android.databinding.ObservableInt headerBarViewModelBackColor = null;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelBarTitle = null;
        java.lang.String headerBarViewModelLeftTextGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener headerBarViewModelTitleClickListener = null;
        HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelLeftTextImage = null;
        android.view.View.OnClickListener headerBarViewModelClickListenerLeftClickListener = null;
        android.view.View.OnClickListener headerBarViewModelTitleClickListenerOnTitleClick = null;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelLeftText = null;

        // 0x377 is every bit except 0x8 (image-link model) and 0x80 (service model), the two
        // values this pass never reads.
        if ((dirtyFlags & 0x377L) != 0) {


            // 0x241 means the status-bar colour changed (0x1), the header model was replaced
            // (0x40), or a full invalidate (0x200). Example: a call to statusBarColor.set() sets
            // only 0x1, so only this read and the topStatusbar background run again.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.statusBarColor
                        headerBarViewModelStatusBarColor = headerBarViewModel.statusBarColor;
                    }
                    // Runs even when the header model is null, which clears slot 0; otherwise a
                    // status-bar colour from a removed model would keep triggering rebinds.
                    updateRegistration(0, headerBarViewModelStatusBarColor);


                    // With a null model or observable, the colour stays at its default of 0, and
                    // that value is still applied to the view below.
                    if (headerBarViewModelStatusBarColor != null) {
                        // read HeaderBarViewModel.statusBarColor.get()
                        headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.statusBarHeight
                        headerBarViewModelStatusBarHeight = headerBarViewModel.statusBarHeight;
                    }
                    updateRegistration(1, headerBarViewModelStatusBarHeight);


                    if (headerBarViewModelStatusBarHeight != null) {
                        // read HeaderBarViewModel.statusBarHeight.get()
                        headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
                    }
            }
            // Listener fields are plain references with no observable slot, so only a new header
            // model (0x40) or a full invalidate (0x200) rereads them.
            if ((dirtyFlags & 0x240L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.titleClickListener
                        headerBarViewModelTitleClickListener = headerBarViewModel.titleClickListener;
                        // read HeaderBarViewModel.clickListener
                        headerBarViewModelClickListener = headerBarViewModel.clickListener;
                    }


                if (headerBarViewModelTitleClickListener != null) {
                    // read HeaderBarViewModel.titleClickListener::onTitleClick
                    if (mTitleClickHandler == null) {
                        mTitleClickHandler = new OnClickListenerImpl();
                    }
                    // setValue returns null when given null, so a model without a title listener
                    // leaves the title layout with no click listener.
                    headerBarViewModelTitleClickListenerOnTitleClick = mTitleClickHandler.setValue(headerBarViewModelTitleClickListener);
                }

                if (headerBarViewModelClickListener != null) {
                    // read HeaderBarViewModel.clickListener::leftClickListener
                    if (mLeftClickHandler == null) {
                        mLeftClickHandler = new OnClickListenerImpl1();
                    }
                    headerBarViewModelClickListenerLeftClickListener = mLeftClickHandler.setValue(headerBarViewModelClickListener);
                }
            }
            // 0x244 groups the title text (0x4) with model replacement and full invalidate. A null
            // model or observable leaves the string null, and that null is what textView3
            // receives.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.barTitle
                        headerBarViewModelBarTitle = headerBarViewModel.barTitle;
                    }
                    updateRegistration(2, headerBarViewModelBarTitle);


                    if (headerBarViewModelBarTitle != null) {
                        // read HeaderBarViewModel.barTitle.get()
                        headerBarViewModelBarTitleGet = headerBarViewModelBarTitle.get();
                    }
            }
            // 0x250 is the left icon (0x10) plus the shared bits 0x40 and 0x200; a null model
            // yields a null drawable for the text view's right side.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.leftTextImage
                        headerBarViewModelLeftTextImage = headerBarViewModel.leftTextImage;
                    }
                    updateRegistration(4, headerBarViewModelLeftTextImage);


                    if (headerBarViewModelLeftTextImage != null) {
                        // read HeaderBarViewModel.leftTextImage.get()
                        headerBarViewModelLeftTextImageGet = headerBarViewModelLeftTextImage.get();
                    }
            }
            // 0x260 is the left text (0x20) plus the shared bits. Left text and left icon are
            // separate groups, so changing one does not rewrite the other.
            if ((dirtyFlags & 0x260L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.leftText
                        headerBarViewModelLeftText = headerBarViewModel.leftText;
                    }
                    updateRegistration(5, headerBarViewModelLeftText);


                    if (headerBarViewModelLeftText != null) {
                        // read HeaderBarViewModel.leftText.get()
                        headerBarViewModelLeftTextGet = headerBarViewModelLeftText.get();
                    }
            }
            // 0x340 is the background colour (0x100) plus the shared bits; a null model gives
            // colour 0 for the header background.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (headerBarViewModel != null) {
                        // read HeaderBarViewModel.backColor
                        headerBarViewModelBackColor = headerBarViewModel.backColor;
                    }
                    updateRegistration(8, headerBarViewModelBackColor);


                    if (headerBarViewModelBackColor != null) {
                        // read HeaderBarViewModel.backColor.get()
                        headerBarViewModelBackColorGet = headerBarViewModelBackColor.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // The int colour is turned into a drawable before being set as the background. Each
            // apply block below uses the same mask as the read block that produced its value, so a
            // view is only written when its inputs were read this pass.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBgLl, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelBackColorGet));
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Both header listeners are set under the same mask; either may be null here, which
            // removes any earlier listener from that layout.
            this.mLeftClickLayout.setOnClickListener(headerBarViewModelClickListenerLeftClickListener);
            this.mTitleClickLayout.setOnClickListener(headerBarViewModelTitleClickListenerOnTitleClick);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mLeftTextView, headerBarViewModelLeftTextImageGet);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLeftTextView, headerBarViewModelLeftTextGet);
        }
        // Only a full invalidate sets 0x200, so the fixed card callbacks are attached on the first
        // pass and re-attached only on later invalidateAll calls.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mToAppointmentLayout.setOnClickListener(mToAppointmentCallback);
            this.mToBloodMapLayout.setOnClickListener(mToBloodMapCallback);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, headerBarViewModelBarTitleGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // Only the height is passed; the other five adapter arguments are null.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The header's title listener is held here and replaced on each rebind that sees a
         * non-null one, so the view keeps the same listener object.
         */
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value;
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value) {
            this.value = value;
            // A null target returns null instead of this, so a view is never given a listener with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls through to the title listener; setValue hands this object out only when it has
            // a non-null target.
            this.value.onTitleClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but for the header's left-area listener, calling
     * leftClickListener on click.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leftClickListener(arg0);
        }
    }
    /**
     * sourceId 1 comes from mToAppointmentCallback and 2 from mToBloodMapCallback. The service
     * model is read now, not at bind time, so a later setViewModel applies to the next click
     * without a rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no service model is set does nothing, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toAppointmentClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toBloodMapClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentActionDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActionDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil so the parent's layout params and
        // attachToRoot are honoured.
        return (FragmentActionDataBinding)DataBindingUtil.<FragmentActionDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_action_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentActionDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActionDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_action_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentActionDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActionDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws a
        // RuntimeException instead of creating a binding.
        if (!"layout/fragment_action_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActionDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel.statusBarColor
        flag 1 (0x2L): headerBarViewModel.statusBarHeight
        flag 2 (0x4L): headerBarViewModel.barTitle
        flag 3 (0x8L): imageLinkViewModel
        flag 4 (0x10L): headerBarViewModel.leftTextImage
        flag 5 (0x20L): headerBarViewModel.leftText
        flag 6 (0x40L): headerBarViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): headerBarViewModel.backColor
        flag 9 (0x200L): null
    flag mapping end*/
}
