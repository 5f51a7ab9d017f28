/*
 * Binds the search screen's layout to a header-bar view model and keeps the views in step with it.
 * The constructor maps the inflated views. setHeaderBarViewModel and the observable change
 * callbacks OR bits into mDirtyFlags, and executeBindings takes and clears those bits to push
 * colors, heights, visibility, an icon and click handlers onto the header views. Each observable
 * read from the header model is registered under a local field id 0 to 9, and a change to field n
 * sets bit 1<<n, while bit 0x400 makes every section run. The static inflate and bind methods
 * build instances; bind first checks the root view's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.module.home.home.SearchViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Click wrappers created on the first binding pass and reused on later passes; executeBindings
     * points them at the header model's current HeaderClickListener.
     */
    private OnClickListenerImpl1 mLeftClickListener;
    private OnClickListenerImpl mRightClickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, with the slot each takes in the array from
     * mapBindings; slots 0 to 5 are the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_ed, 6);
        sViewsWithIds.put(R.id.search_recyclerview, 7);
        sViewsWithIds.put(R.id.history_recyclerview, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout backLayout;
    /**
     * Header container: its visibility follows isVisibleHeader and its background follows
     * backColor.
     */
    @NonNull
    public final android.widget.LinearLayout headerBgLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView historyRecyclerview;
    @NonNull
    public final android.widget.ImageView includeHeaderLefticon;
    /**
     * Root of the layout (slot 0); it is never updated by executeBindings and only has its tag
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Looked up by id only; no binding expression writes to it.
     */
    @NonNull
    public final android.widget.EditText searchEd;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchRecyclerview;
    @NonNull
    public final android.view.View topStatusbar;
    // variables
    @Nullable
    private SearchViewModel mViewModel;
    /**
     * Set through setHeaderBarViewModel; while null, every value in executeBindings keeps its
     * default (0, false or null).
     */
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    // dirty flag bits, one per observed field plus the full-rebind bit
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of local observable slots, matching the ids 0 to 9 handled in
        // onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 10);
        // The 9 is the count of view slots, indices 0 to 8, which covers the bound views 0 to 5
        // and the id-only views 6 to 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backLayout = (android.widget.LinearLayout) bindings[3];
        // Bound views have their layout tags cleared so that only the root keeps a tag; the
        // id-only views are left as they are.
        this.backLayout.setTag(null);
        this.headerBgLl = (android.widget.LinearLayout) bindings[1];
        this.headerBgLl.setTag(null);
        this.historyRecyclerview = (android.support.v7.widget.RecyclerView) bindings[8];
        this.includeHeaderLefticon = (android.widget.ImageView) bindings[4];
        this.includeHeaderLefticon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEd = (android.widget.EditText) bindings[6];
        this.searchLayout = (android.widget.LinearLayout) bindings[5];
        this.searchLayout.setTag(null);
        this.searchRecyclerview = (android.support.v7.widget.RecyclerView) bindings[7];
        this.topStatusbar = (android.view.View) bindings[2];
        this.topStatusbar.setTag(null);
        // Stores this binding on the root so later lookups of the view can find it.
        setRootTag(root);
        // Schedules a first full pass so the views get values before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit, and every section mask in executeBindings includes
                // it, so the next pass recomputes all bound views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including 0x80 from the search view model, even though
            // executeBindings updates no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 115 are the generated BR ids for the two layout variables; any other id is
        // ignored and false is returned so the caller knows it was not taken.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registers a listener on the model itself as local field 5, dropping the one on any
        // previous model; a null model just clears the registration.
        updateRegistration(5, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // 0x20 is part of every section mask (0x421, 0x422, and so on), so swapping the header
            // model recomputes every header-driven view.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 47 changed, then schedules the rebind.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
            // Only stores the reference: no registration, dirty bit or rebind follows, and
            // executeBindings reads nothing from this model.
            this.mViewModel = ViewModel;
    }
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on local slot n to a handler that sets bit 1<<n; for example, slot 8
        // (backColor) sets 0x100. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModelStatusBarColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModelStatusBarHeight((ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModelObsRightClickable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModelIsShowLeft((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModelIsShowRight((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 6 :
                return onChangeHeaderBarViewModelIsVisibleHeader((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
            case 8 :
                return onChangeHeaderBarViewModelBackColor((ObservableInt) object, fieldId);
            case 9 :
                return onChangeHeaderBarViewModelLeftImage((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelStatusBarColor(ObservableInt HeaderBarViewModelStatusBarColor, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty and returns true to request a
        // rebind; a change to one specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelStatusBarHeight(ObservableInt HeaderBarViewModelStatusBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelObsRightClickable(ObservableBoolean HeaderBarViewModelObsRightClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelIsShowLeft(ObservableBoolean HeaderBarViewModelIsShowLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelIsShowRight(ObservableBoolean HeaderBarViewModelIsShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Slot 5 is the header model itself, so a whole-model change sets 0x20 and, through the
        // masks, refreshes every header view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelIsVisibleHeader(ObservableBoolean HeaderBarViewModelIsVisibleHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Sets 0x80, which lies outside the 0x77f gate below, so a search view model change alone
        // does not update any view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBackColor(ObservableInt HeaderBarViewModelBackColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelLeftImage(ObservableField<android.graphics.drawable.Drawable> HeaderBarViewModelLeftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock so that changes arriving during this pass
        // set fresh bits and schedule another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean headerBarViewModelIsShowRightGet = false;
        int headerBarViewModelStatusBarHeightGet = 0;
        android.graphics.drawable.Drawable headerBarViewModelLeftImageGet = null;
        boolean headerBarViewModelIsShowLeftGet = false;
        android.view.View.OnClickListener headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerNull = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
        HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        boolean headerBarViewModelLeftImageInt8Int0 = false;
        android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
        android.databinding.ObservableBoolean HeaderBarViewModelObsRightClickable = null;
        boolean headerBarViewModelObsRightClickableGet = false;
        android.databinding.ObservableBoolean HeaderBarViewModelIsShowLeft = null;
        android.view.View.OnClickListener headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerNull = null;
        android.databinding.ObservableBoolean HeaderBarViewModelIsShowRight = null;
        boolean headerBarViewModelIsVisibleHeaderGet = false;
        android.databinding.ObservableBoolean HeaderBarViewModelIsVisibleHeader = null;
        int headerBarViewModelStatusBarColorGet = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> HeaderBarViewModelLeftImage = null;
        int headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE = 0;
        int headerBarViewModelIsShowRightBooleanViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass uses one model even if the field is replaced
        // meanwhile.
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        int headerBarViewModelIsShowLeftViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableInt headerBarViewModelBackColor = null;
        int headerBarViewModelBackColorGet = 0;
        int headerBarViewModelLeftImageInt8Int0ViewVISIBLEViewGONE = 0;

        // 0x77f covers bits 0 to 6, 8, 9 and the full bit 0x400; it leaves out only bit 7 (the
        // search view model), so the reading phase runs for any header-related change.
        if ((dirtyFlags & 0x77fL) != 0) {


                // Each section mask is its own slot bit plus 0x20 (model swapped) plus 0x400 (full
                // rebind). For example, 0x421 lets the status bar color be recomputed when its
                // observable changes, when the model is replaced, or on invalidateAll.
                if ((dirtyFlags & 0x421L) != 0) {

                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.statusBarColor
                            headerBarViewModelStatusBarColor = headerBarViewModel.statusBarColor;
                        }
                        // Re-registering on every pass moves the listener to whatever observable
                        // the model now holds; a null model unregisters slot 0, and the color
                        // falls back to 0.
                        updateRegistration(0, headerBarViewModelStatusBarColor);

                        if (headerBarViewModelStatusBarColor != null) {
                            // read headerBarViewModel.statusBarColor.get()
                            headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
                        }
                }
                if ((dirtyFlags & 0x422L) != 0) {

                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.statusBarHeight
                            headerBarViewModelStatusBarHeight = headerBarViewModel.statusBarHeight;
                        }
                        updateRegistration(1, headerBarViewModelStatusBarHeight);

                        if (headerBarViewModelStatusBarHeight != null) {
                            // read headerBarViewModel.statusBarHeight.get()
                            headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
                        }
                }
                if ((dirtyFlags & 0x424L) != 0) {

                        // obsRightClickable and clickListener share slot 2's section because
                        // setOnClick below needs both the listener and the clickable flag in one
                        // call.
                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.obsRightClickable
                            HeaderBarViewModelObsRightClickable = headerBarViewModel.obsRightClickable;
                            // read headerBarViewModel.clickListener
                            headerBarViewModelClickListener = headerBarViewModel.clickListener;
                        }
                        updateRegistration(2, HeaderBarViewModelObsRightClickable);

                        if (HeaderBarViewModelObsRightClickable != null) {
                            // read headerBarViewModel.obsRightClickable.get()
                            headerBarViewModelObsRightClickableGet = HeaderBarViewModelObsRightClickable.get();
                        }

                        // setValue returns null when there is no HeaderClickListener, so the view
                        // gets a null listener instead of a wrapper with no target.
                        if (headerBarViewModelClickListener != null) {
                            // read headerBarViewModel.clickListener::rightClickListener
                            headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerNull = (((mRightClickListener == null) ? (mRightClickListener = new OnClickListenerImpl()) : mRightClickListener).setValue(headerBarViewModelClickListener));
                        }
                        // The left listener depends on nothing observable in slot 2, so it is
                        // refreshed only on a model swap or full rebind (0x420), even when this
                        // section runs for a clickable change.
                        if ((dirtyFlags & 0x420L) != 0 && headerBarViewModelClickListener != null) {
                            // read headerBarViewModel.clickListener::leftClickListener
                            headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerNull = (((mLeftClickListener == null) ? (mLeftClickListener = new OnClickListenerImpl1()) : mLeftClickListener).setValue(headerBarViewModelClickListener));
                        }
                }
                if ((dirtyFlags & 0x428L) != 0) {

                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.isShowLeft
                            HeaderBarViewModelIsShowLeft = headerBarViewModel.isShowLeft;
                        }
                        // With a null model, isShowLeft stays false and the back button becomes
                        // INVISIBLE below.
                        updateRegistration(3, HeaderBarViewModelIsShowLeft);

                        if (HeaderBarViewModelIsShowLeft != null) {
                            // read headerBarViewModel.isShowLeft.get()
                            headerBarViewModelIsShowLeftGet = HeaderBarViewModelIsShowLeft.get();
                        }
                    if((dirtyFlags & 0x428L) != 0) {
                        if(headerBarViewModelIsShowLeftGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read headerBarViewModel.isShowLeft.get() ? View.VISIBLE : View.INVISIBLE
                        headerBarViewModelIsShowLeftViewVISIBLEViewINVISIBLE = ((headerBarViewModelIsShowLeftGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x430L) != 0) {

                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.isShowRight
                            HeaderBarViewModelIsShowRight = headerBarViewModel.isShowRight;
                        }
                        // With a null model, isShowRight stays false, so the right-side layout
                        // becomes GONE.
                        updateRegistration(4, HeaderBarViewModelIsShowRight);

                        if (HeaderBarViewModelIsShowRight != null) {
                            // read headerBarViewModel.isShowRight.get()
                            headerBarViewModelIsShowRightGet = HeaderBarViewModelIsShowRight.get();
                        }
                    if((dirtyFlags & 0x430L) != 0) {
                        if(headerBarViewModelIsShowRightGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read headerBarViewModel.isShowRight.get() ? View.VISIBLE : View.GONE
                        headerBarViewModelIsShowRightBooleanViewVISIBLEViewGONE = ((headerBarViewModelIsShowRightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With isVisibleHeader false or missing, the header container is GONE and takes no
                // space.
                if ((dirtyFlags & 0x460L) != 0) {

                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.isVisibleHeader
                            HeaderBarViewModelIsVisibleHeader = headerBarViewModel.isVisibleHeader;
                        }
                        updateRegistration(6, HeaderBarViewModelIsVisibleHeader);

                        if (HeaderBarViewModelIsVisibleHeader != null) {
                            // read headerBarViewModel.isVisibleHeader.get()
                            headerBarViewModelIsVisibleHeaderGet = HeaderBarViewModelIsVisibleHeader.get();
                        }
                    if((dirtyFlags & 0x460L) != 0) {
                        if(headerBarViewModelIsVisibleHeaderGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read headerBarViewModel.isVisibleHeader.get() ? View.VISIBLE : View.GONE
                        headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE = ((headerBarViewModelIsVisibleHeaderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x520L) != 0) {

                        // backColor is a plain int color; with a null model it stays 0 and is
                        // wrapped as a color drawable below.
                        if (headerBarViewModel != null) {
                            // read headerBarViewModel.backColor
                            headerBarViewModelBackColor = headerBarViewModel.backColor;
                        }
                        updateRegistration(8, headerBarViewModelBackColor);

                        if (headerBarViewModelBackColor != null) {
                            // read headerBarViewModel.backColor.get()
                            headerBarViewModelBackColorGet = headerBarViewModelBackColor.get();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if(headerBarViewModel != null) {
                            // read headerBarViewModel.leftImage
                            HeaderBarViewModelLeftImage = headerBarViewModel.leftImage;
                        }
                        // The icon's visibility is derived from its drawable, so slot 9 drives
                        // both the image and its visibility: a null drawable gives GONE, and any
                        // drawable gives VISIBLE.
                        updateRegistration(9, HeaderBarViewModelLeftImage);


                        if (HeaderBarViewModelLeftImage != null) {
                            // read headerBarViewModel.leftImage.get()
                            headerBarViewModelLeftImageGet = HeaderBarViewModelLeftImage.get();
                        }


                        // read headerBarViewModel.leftImage.get() != null
                        headerBarViewModelLeftImageInt8Int0 = (headerBarViewModelLeftImageGet) != (null);
                    if((dirtyFlags & 0x620L) != 0) {
                        if(headerBarViewModelLeftImageInt8Int0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read headerBarViewModel.leftImage.get() != null ? View.VISIBLE : View.GONE
                        headerBarViewModelLeftImageInt8Int0ViewVISIBLEViewGONE = ((headerBarViewModelLeftImageInt8Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view-update mask repeats the one used for reading, so a view is written only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x428L) != 0) {

            // The left button uses INVISIBLE rather than GONE, so it keeps its space in the header
            // when hidden.
            this.backLayout.setVisibility(headerBarViewModelIsShowLeftViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            this.headerBgLl.setVisibility(headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable for the
            // background adapter.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBgLl, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelBackColorGet));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Image and visibility are set together from the same drawable, so a null image both
            // clears the icon and hides it.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.includeHeaderLefticon, headerBarViewModelLeftImageGet);
            this.includeHeaderLefticon.setVisibility(headerBarViewModelLeftImageInt8Int0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            // The adapter attaches the right-click wrapper (or null) and then sets the view's
            // clickable state from obsRightClickable, so the handler can stay attached while the
            // view is not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.searchLayout, headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerNull, headerBarViewModelObsRightClickableGet);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            this.searchLayout.setVisibility(headerBarViewModelIsShowRightBooleanViewVISIBLEViewGONE);
        }
        // Placed on backLayout, not on the icon, so taps anywhere in the back area reach
        // leftClickListener.
        if ((dirtyFlags & 0x420L) != 0) {

            this.backLayout.setOnClickListener(headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // Passes the status bar height as the first value and null for the five remaining
            // BindAdapter.bindLayoutHeight parameters.
            BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue on each binding pass; onClick forwards to rightClickListener on whatever
         * listener was stored last.
         */
        private HeaderBarViewModel.HeaderClickListener value;
        public OnClickListenerImpl setValue(HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller hand null straight to the view
            // instead of this wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClickListener(arg0); 
        }
    }
    /**
     * Counterpart of OnClickListenerImpl that forwards taps to leftClickListener; the same
     * instance is reused across passes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HeaderBarViewModel.HeaderClickListener value;
        public OnClickListenerImpl1 setValue(HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leftClickListener(arg0); 
        }
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_search_layout through DataBindingUtil, which creates and returns the
        // binding for the inflated root, optionally attaching it to root.
        return (ActivitySearchBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_search_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root view directly.
        return bind(inflater.inflate(R.layout.activity_search_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's default variant; a view from another layout
        // would not match the slot layout used by mapBindings, so it is rejected with a
        // RuntimeException.
        if (!"layout/activity_search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
