/*
 * Binds a header bar layout to a HeaderBarViewModel: the constructor maps eleven views out of the
 * inflated layout, and the view model's observable fields set their text, images, colors,
 * visibility, status bar height and click handlers. A change arrives through onFieldChange or
 * setHeaderBarViewModel. Either one sets a bit in the shared mDirtyFlags mask under the binding's
 * lock and requests a rebind. executeBindings later takes a snapshot of that mask and clears it,
 * re-reads only the fields whose bits are set, re-registers observers on them, and writes the
 * results into the views. Clicks reach the view model through three small reusable listener
 * wrappers, and the static inflate and bind methods create the binding.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * The binding owns 16 observer slots. Slots 0 to 11 and 13 to 15 watch observable fields of the
 * view model, and slot 12 watches the view model object itself. Each slot n has its own dirty bit
 * 1 << n, so slot 6 (barTitle) uses 0x40 and slot 12 uses 0x1000. Bit 0x10000 means a full
 * invalidation.
 */
public class IncludeHeaderBinding extends ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts to expand and no id-only views
     * to look up. Each view field is taken from its index in the array mapBindings returns.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout headerBgLl;
    /**
     * Shows leftImage and is GONE whenever that drawable is null.
     */
    @NonNull
    public final ImageView includeHeaderLefticon;
    /**
     * Shows rightDrawable and is GONE whenever that drawable is null.
     */
    @NonNull
    public final ImageView includeHeaderRight;
    /**
     * Right-side text. It shows rightText, takes textColor (or the grey resource when textColor is
     * -1), and drops to 0.6 alpha when obsRightClickable is false.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Receives the left click listener. isShowLeft switches it between VISIBLE and INVISIBLE, so
     * it keeps its space in the layout when hidden.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Left text. It shows leftText with leftTextImage as its right-hand compound drawable, and is
     * GONE while leftText is null.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Receives the title click listener and has no other binding.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Shows titleImage and is GONE while that drawable is null.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Holds the right click listener, and its clickable flag follows obsRightClickable.
     * isShowRight switches it between VISIBLE and GONE.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Shows barTitle.
     */
    @NonNull
    public final TextView textView3;
    /**
     * Its background follows statusBarColor and its height follows statusBarHeight.
     */
    @NonNull
    public final View topStatusbar;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    // listeners
    private OnClickListenerImpl2 mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener;
    /**
     * These wrappers are created on first need and reused on every later pass. The right and left
     * wrappers both wrap the view model's clickListener but call different methods on it.
     */
    private OnClickListenerImpl mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Pulls the eleven views out of root by index and clears the tag each one carried for mapping.
     * It then attaches this binding to root and schedules the first full bind.
     */
    public IncludeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of observer slots, matching cases 0 to 15 in onFieldChange and the
        // updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 16);
        // The cast at each index must match the view type at that position in include_header, or
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headerBgLl = (LinearLayout) bindings[0];
        this.headerBgLl.setTag(null);
        this.includeHeaderLefticon = (ImageView) bindings[3];
        this.includeHeaderLefticon.setTag(null);
        this.includeHeaderRight = (ImageView) bindings[9];
        this.includeHeaderRight.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textView3 = (TextView) bindings[7];
        this.textView3.setTag(null);
        this.topStatusbar = (View) bindings[1];
        this.topStatusbar.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings pass finds every view field already assigned.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x10000 instead of ORing into it. That bit is part of every group
     * mask tested in executeBindings, so the next pass re-reads every field and rewrites every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Bits set before the pass runs keep adding up, so several changes are handled together in
        // one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, that is, between a change and the executeBindings
     * pass that consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point keyed by variable id. Only id 47 is accepted, and it is passed to
     * setHeaderBarViewModel. For example, setVariable(47, vm) binds vm and returns true, while
     * setVariable(3, vm) changes nothing and returns false. Passing id 47 with an object that is
     * not a HeaderBarViewModel throws a ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves slot 12 to observe the new object, which drops the old one, then stores it, marks
     * 0x1000, notifies observers of property 47 and requests a rebind. Because 0x1000 is in every
     * field mask, a new view model makes the next pass re-read all sixteen fields. Null is
     * accepted and leaves every value at its default.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(12, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Sends a change callback from observer slot localFieldId to that field's handler. Each case
     * number must match the id passed to updateRegistration for the same field, or a change would
     * mark the wrong bit. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModelStatusBarColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModelRightDrawable((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModelStatusBarHeight((ObservableInt) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModelTextColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModelObsRightClickable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeaderBarViewModelIsShowLeft((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeHeaderBarViewModelBarTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeHeaderBarViewModelTitleImage((ObservableField<Drawable>) object, fieldId);
            case 8 :
                return onChangeHeaderBarViewModelLeftTextImage((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeHeaderBarViewModelIsShowRight((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeHeaderBarViewModelRightText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeHeaderBarViewModelLeftText((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 13 :
                return onChangeHeaderBarViewModelIsVisibleHeader((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeHeaderBarViewModelBackColor((ObservableInt) object, fieldId);
            case 15 :
                return onChangeHeaderBarViewModelLeftImage((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this reacts only to BR._all, the id an ObservableInt,
     * ObservableBoolean or ObservableField reports when its value is set. It marks the field's own
     * bit and returns true so a rebind follows. Any other field id leaves the mask alone and
     * returns false.
     */
    private boolean onChangeHeaderBarViewModelStatusBarColor(ObservableInt HeaderBarViewModelStatusBarColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 updates the right icon's drawable and its visibility.
     */
    private boolean onChangeHeaderBarViewModelRightDrawable(ObservableField<Drawable> HeaderBarViewModelRightDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 updates the status bar height.
     */
    private boolean onChangeHeaderBarViewModelStatusBarHeight(ObservableInt HeaderBarViewModelStatusBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates the right text color, including the -1 fallback.
     */
    private boolean onChangeHeaderBarViewModelTextColor(ObservableInt HeaderBarViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads obsRightClickable and clickListener. That refreshes the right text's
     * alpha, the right area's clickable flag and its right click listener, but not the left
     * listener.
     */
    private boolean onChangeHeaderBarViewModelObsRightClickable(ObservableBoolean HeaderBarViewModelObsRightClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 switches the left area between VISIBLE and INVISIBLE.
     */
    private boolean onChangeHeaderBarViewModelIsShowLeft(ObservableBoolean HeaderBarViewModelIsShowLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites the title text.
     */
    private boolean onChangeHeaderBarViewModelBarTitle(ObservableField<String> HeaderBarViewModelBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the title image and hides it when the image is null.
     */
    private boolean onChangeHeaderBarViewModelTitleImage(ObservableField<Drawable> HeaderBarViewModelTitleImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates the drawable on the right side of the left text.
     */
    private boolean onChangeHeaderBarViewModelLeftTextImage(ObservableField<Drawable> HeaderBarViewModelLeftTextImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 shows or hides the right area.
     */
    private boolean onChangeHeaderBarViewModelIsShowRight(ObservableBoolean HeaderBarViewModelIsShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 rewrites the right text.
     */
    private boolean onChangeHeaderBarViewModelRightText(ObservableField<String> HeaderBarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites the left text and hides it when the text is null.
     */
    private boolean onChangeHeaderBarViewModelLeftText(ObservableField<String> HeaderBarViewModelLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in every group mask, so a whole-object change notification from the view model
     * re-reads all its fields. A notification that names a single property returns false here and
     * triggers nothing.
     */
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 shows or hides the whole header.
     */
    private boolean onChangeHeaderBarViewModelIsVisibleHeader(ObservableBoolean HeaderBarViewModelIsVisibleHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 repaints the header background.
     */
    private boolean onChangeHeaderBarViewModelBackColor(ObservableInt HeaderBarViewModelBackColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates the left icon and hides it when the icon is null.
     */
    private boolean onChangeHeaderBarViewModelLeftImage(ObservableField<Drawable> HeaderBarViewModelLeftImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases driven by the same masks. First, each group whose mask meets the snapshot
     * reads its observable from the view model, re-registers it in its slot and unwraps the value.
     * Then the view writes run for the same masks. Groups whose bits are clear keep default locals
     * and leave their views untouched. For example, after only barTitle.set(...) the snapshot is
     * 0x40, so the barTitle group and the textView3 text write are the only work done.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that lands during this pass
        // sets a fresh bit and is handled by the next pass rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, null or false, and those defaults reach the views when the view model
        // or one of its fields is null. For example, a null isVisibleHeader gives GONE, a null
        // textColor gives color 0, and a null isShowLeft gives INVISIBLE.
        int headerBarViewModelLeftTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
        int headerBarViewModelStatusBarColorGet = 0;
        int headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE = 0;
        float headerBarViewModelObsRightClickableFloat10fFloat06f = 0.0f;
        android.graphics.drawable.Drawable headerBarViewModelRightDrawableGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelRightDrawable = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
        int headerBarViewModelTextColorInt1MboundView10AndroidColorGreyAdb2b7HeaderBarViewModelTextColor = 0;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener headerBarViewModelTitleClickListener = null;
        int headerBarViewModelStatusBarHeightGet = 0;
        android.databinding.ObservableInt headerBarViewModelTextColor = null;
        int headerBarViewModelTitleImageJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerBarViewModelObsRightClickable = null;
        boolean headerBarViewModelTitleImageJavaLangObjectNull = false;
        android.graphics.drawable.Drawable headerBarViewModelTitleImageGet = null;
        android.databinding.ObservableBoolean headerBarViewModelIsShowLeft = null;
        android.view.View.OnClickListener headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = null;
        boolean headerBarViewModelLeftImageJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelBarTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelLeftTextImage = null;
        int headerBarViewModelTextColorGet = 0;
        int headerBarViewModelIsShowRightViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean headerBarViewModelIsShowRight = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelTitleImage = null;
        boolean headerBarViewModelRightDrawableJavaLangObjectNull = false;
        int headerBarViewModelRightDrawableJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean headerBarViewModelIsVisibleHeaderGet = false;
        android.graphics.drawable.Drawable headerBarViewModelLeftTextImageGet = null;
        android.view.View.OnClickListener headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = null;
        boolean headerBarViewModelLeftTextJavaLangObjectNull = false;
        int headerBarViewModelLeftImageGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        boolean headerBarViewModelIsShowRightGet = false;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelRightText = null;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelLeftText = null;
        boolean headerBarViewModelTextColorInt1 = false;
        // Copied into a local so every group in this pass reads from the same view model.
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableBoolean headerBarViewModelIsVisibleHeader = null;
        int headerBarViewModelIsShowLeftBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable headerBarViewModelLeftImageGet = null;
        int headerBarViewModelBackColorGet = 0;
        java.lang.String headerBarViewModelBarTitleGet = null;
        android.databinding.ObservableInt headerBarViewModelBackColor = null;
        java.lang.String headerBarViewModelRightTextGet = null;
        boolean headerBarViewModelObsRightClickableGet = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelLeftImage = null;
        java.lang.String headerBarViewModelLeftTextGet = null;
        boolean headerBarViewModelIsShowLeftGet = false;

        // 0x1ffff covers the sixteen field bits plus the invalidate bit. When none of them is set,
        // every value keeps its default.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each group mask is the field's own bit plus 0x1000 and 0x10000. A field is therefore
            // re-read when it changes, when the view model is replaced, or on full invalidation;
            // here 0x11001 combines statusBarColor's 0x1 with those two.
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.statusBarColor
                        headerBarViewModelStatusBarColor = headerBarViewModel.statusBarColor;
                    }
                    // Registration runs even when the field is null, which releases whatever slot
                    // 0 watched before. Every group below repeats this pattern for its own slot.
                    updateRegistration(0, headerBarViewModelStatusBarColor);


                    if (headerBarViewModelStatusBarColor != null) {
                        // read headerBarViewModel.statusBarColor.get()
                        headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
                    }
            }
            if ((dirtyFlags & 0x11002L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.rightDrawable
                        headerBarViewModelRightDrawable = headerBarViewModel.rightDrawable;
                    }
                    updateRegistration(1, headerBarViewModelRightDrawable);


                    if (headerBarViewModelRightDrawable != null) {
                        // read headerBarViewModel.rightDrawable.get()
                        headerBarViewModelRightDrawableGet = headerBarViewModelRightDrawable.get();
                    }


                    // A non-null right icon selects VISIBLE, and a missing one selects GONE so the
                    // icon takes no space.
                    headerBarViewModelRightDrawableJavaLangObjectNull = (headerBarViewModelRightDrawableGet) != (null);
                // The high bits OR'd in here go into the local snapshot only, to record which
                // branch was chosen. mDirtyFlags is not touched.
                if((dirtyFlags & 0x11002L) != 0) {
                    if(headerBarViewModelRightDrawableJavaLangObjectNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read (headerBarViewModel.rightDrawable.get()) != (null) ? View.VISIBLE : View.GONE
                    headerBarViewModelRightDrawableJavaLangObjectNullViewVISIBLEViewGONE = ((headerBarViewModelRightDrawableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11004L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.statusBarHeight
                        headerBarViewModelStatusBarHeight = headerBarViewModel.statusBarHeight;
                    }
                    updateRegistration(2, headerBarViewModelStatusBarHeight);


                    if (headerBarViewModelStatusBarHeight != null) {
                        // read headerBarViewModel.statusBarHeight.get()
                        headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
                    }
            }
            // The title listener depends only on the view model object, so only 0x1000 or 0x10000
            // brings it back into this block.
            if ((dirtyFlags & 0x11000L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.titleClickListener
                        headerBarViewModelTitleClickListener = headerBarViewModel.titleClickListener;
                    }


                    // When titleClickListener is null the local listener stays null, and the title
                    // area's click handler is cleared. Otherwise the cached wrapper is created
                    // once and pointed at the current listener.
                    if (headerBarViewModelTitleClickListener != null) {

                            if (mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener == null) {
                                mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener.setValue(headerBarViewModelTitleClickListener);

                    }
            }
            if ((dirtyFlags & 0x11008L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.textColor
                        headerBarViewModelTextColor = headerBarViewModel.textColor;
                    }
                    updateRegistration(3, headerBarViewModelTextColor);


                    if (headerBarViewModelTextColor != null) {
                        // read headerBarViewModel.textColor.get()
                        headerBarViewModelTextColorGet = headerBarViewModelTextColor.get();
                    }


                    // -1 is the value that selects the grey_adb2b7 resource. As an ARGB int, -1 is
                    // opaque white, so that exact color cannot be given through textColor.
                    headerBarViewModelTextColorInt1 = ((headerBarViewModelTextColorGet) == (-1));
                if((dirtyFlags & 0x11008L) != 0) {
                    if(headerBarViewModelTextColorInt1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x11010L) != 0) {


                    // clickListener is read in this group because the right listener depends on
                    // it. The left listener further down reuses this same read.
                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.obsRightClickable
                        headerBarViewModelObsRightClickable = headerBarViewModel.obsRightClickable;
                        // read headerBarViewModel.clickListener
                        headerBarViewModelClickListener = headerBarViewModel.clickListener;
                    }
                    updateRegistration(4, headerBarViewModelObsRightClickable);


                    if (headerBarViewModelObsRightClickable != null) {
                        // read headerBarViewModel.obsRightClickable.get()
                        headerBarViewModelObsRightClickableGet = headerBarViewModelObsRightClickable.get();
                    }
                if((dirtyFlags & 0x11010L) != 0) {
                    if(headerBarViewModelObsRightClickableGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                        // A null clickListener leaves the right listener null, which removes it
                        // from the right area when it is written.
                        if (headerBarViewModelClickListener != null) {

                                if (mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener == null) {
                                    mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener = mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener.setValue(headerBarViewModelClickListener);

                        }


                    // read headerBarViewModel.obsRightClickable.get() ? 1.0f : 0.6f
                    headerBarViewModelObsRightClickableFloat10fFloat06f = ((headerBarViewModelObsRightClickableGet) ? (1.0f) : (0.6f));
                // The left listener is rebuilt only when 0x1000 or 0x10000 is set. A change to
                // obsRightClickable alone (0x10) skips it, and the later write to mboundView2 is
                // skipped for the same reason, so the installed left listener stays in place.
                if ((dirtyFlags & 0x11000L) != 0 && headerBarViewModelClickListener != null) {

                        if (mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener == null) {
                            mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener.setValue(headerBarViewModelClickListener);
                }
            }
            if ((dirtyFlags & 0x11020L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.isShowLeft
                        headerBarViewModelIsShowLeft = headerBarViewModel.isShowLeft;
                    }
                    updateRegistration(5, headerBarViewModelIsShowLeft);


                    if (headerBarViewModelIsShowLeft != null) {
                        // read headerBarViewModel.isShowLeft.get()
                        headerBarViewModelIsShowLeftGet = headerBarViewModelIsShowLeft.get();
                    }
                if((dirtyFlags & 0x11020L) != 0) {
                    if(headerBarViewModelIsShowLeftGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read headerBarViewModel.isShowLeft.get() ? View.VISIBLE : View.INVISIBLE
                    headerBarViewModelIsShowLeftBooleanTrueViewVISIBLEViewINVISIBLE = ((headerBarViewModelIsShowLeftGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x11040L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.barTitle
                        headerBarViewModelBarTitle = headerBarViewModel.barTitle;
                    }
                    updateRegistration(6, headerBarViewModelBarTitle);


                    if (headerBarViewModelBarTitle != null) {
                        // read headerBarViewModel.barTitle.get()
                        headerBarViewModelBarTitleGet = headerBarViewModelBarTitle.get();
                    }
            }
            if ((dirtyFlags & 0x11080L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.titleImage
                        headerBarViewModelTitleImage = headerBarViewModel.titleImage;
                    }
                    updateRegistration(7, headerBarViewModelTitleImage);


                    if (headerBarViewModelTitleImage != null) {
                        // read headerBarViewModel.titleImage.get()
                        headerBarViewModelTitleImageGet = headerBarViewModelTitleImage.get();
                    }


                    headerBarViewModelTitleImageJavaLangObjectNull = (headerBarViewModelTitleImageGet) != (null);
                if((dirtyFlags & 0x11080L) != 0) {
                    if(headerBarViewModelTitleImageJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read (headerBarViewModel.titleImage.get()) != (null) ? View.VISIBLE : View.GONE
                    headerBarViewModelTitleImageJavaLangObjectNullViewVISIBLEViewGONE = ((headerBarViewModelTitleImageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11100L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.leftTextImage
                        headerBarViewModelLeftTextImage = headerBarViewModel.leftTextImage;
                    }
                    updateRegistration(8, headerBarViewModelLeftTextImage);


                    if (headerBarViewModelLeftTextImage != null) {
                        // read headerBarViewModel.leftTextImage.get()
                        headerBarViewModelLeftTextImageGet = headerBarViewModelLeftTextImage.get();
                    }
            }
            if ((dirtyFlags & 0x11200L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.isShowRight
                        headerBarViewModelIsShowRight = headerBarViewModel.isShowRight;
                    }
                    updateRegistration(9, headerBarViewModelIsShowRight);


                    if (headerBarViewModelIsShowRight != null) {
                        // read headerBarViewModel.isShowRight.get()
                        headerBarViewModelIsShowRightGet = headerBarViewModelIsShowRight.get();
                    }
                if((dirtyFlags & 0x11200L) != 0) {
                    if(headerBarViewModelIsShowRightGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read headerBarViewModel.isShowRight.get() ? View.VISIBLE : View.GONE
                    headerBarViewModelIsShowRightViewVISIBLEViewGONE = ((headerBarViewModelIsShowRightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11400L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.rightText
                        headerBarViewModelRightText = headerBarViewModel.rightText;
                    }
                    updateRegistration(10, headerBarViewModelRightText);


                    if (headerBarViewModelRightText != null) {
                        // read headerBarViewModel.rightText.get()
                        headerBarViewModelRightTextGet = headerBarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x11800L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.leftText
                        headerBarViewModelLeftText = headerBarViewModel.leftText;
                    }
                    updateRegistration(11, headerBarViewModelLeftText);


                    if (headerBarViewModelLeftText != null) {
                        // read headerBarViewModel.leftText.get()
                        headerBarViewModelLeftTextGet = headerBarViewModelLeftText.get();
                    }


                    // read (headerBarViewModel.leftText.get()) == (null)
                    headerBarViewModelLeftTextJavaLangObjectNull = (headerBarViewModelLeftTextGet) == (null);
                if((dirtyFlags & 0x11800L) != 0) {
                    if(headerBarViewModelLeftTextJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (headerBarViewModel.leftText.get()) == (null) ? View.GONE : View.VISIBLE
                    headerBarViewModelLeftTextJavaLangObjectNullViewGONEViewVISIBLE = ((headerBarViewModelLeftTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isVisibleHeader uses bit 0x2000, and its result sets the visibility of the header
            // root.
            if ((dirtyFlags & 0x13000L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.isVisibleHeader
                        headerBarViewModelIsVisibleHeader = headerBarViewModel.isVisibleHeader;
                    }
                    updateRegistration(13, headerBarViewModelIsVisibleHeader);


                    if (headerBarViewModelIsVisibleHeader != null) {
                        // read headerBarViewModel.isVisibleHeader.get()
                        headerBarViewModelIsVisibleHeaderGet = headerBarViewModelIsVisibleHeader.get();
                    }
                if((dirtyFlags & 0x13000L) != 0) {
                    if(headerBarViewModelIsVisibleHeaderGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read headerBarViewModel.isVisibleHeader.get() ? View.VISIBLE : View.GONE
                    headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE = ((headerBarViewModelIsVisibleHeaderGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // backColor uses bit 0x4000, and its result becomes the header root's background.
            if ((dirtyFlags & 0x15000L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.backColor
                        headerBarViewModelBackColor = headerBarViewModel.backColor;
                    }
                    updateRegistration(14, headerBarViewModelBackColor);


                    if (headerBarViewModelBackColor != null) {
                        // read headerBarViewModel.backColor.get()
                        headerBarViewModelBackColorGet = headerBarViewModelBackColor.get();
                    }
            }
            // leftImage uses bit 0x8000, and its result sets both the left icon and its
            // visibility.
            if ((dirtyFlags & 0x19000L) != 0) {


                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.leftImage
                        headerBarViewModelLeftImage = headerBarViewModel.leftImage;
                    }
                    updateRegistration(15, headerBarViewModelLeftImage);


                    if (headerBarViewModelLeftImage != null) {
                        // read headerBarViewModel.leftImage.get()
                        headerBarViewModelLeftImageGet = headerBarViewModelLeftImage.get();
                    }


                    headerBarViewModelLeftImageJavaLangObjectNull = (headerBarViewModelLeftImageGet) != (null);
                if((dirtyFlags & 0x19000L) != 0) {
                    if(headerBarViewModelLeftImageJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read (headerBarViewModel.leftImage.get()) != (null) ? View.VISIBLE : View.GONE
                    headerBarViewModelLeftImageGetJavaLangObjectNullViewVISIBLEViewGONE = ((headerBarViewModelLeftImageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // This runs after the read phase because the resource lookup uses mboundView10's context.
        // Worked case: textColor -1 resolves to the grey resource, while 0xFF000000 is passed
        // through unchanged as opaque black.
        if ((dirtyFlags & 0x11008L) != 0) {

                // a text color of -1 falls back to the grey resource
                headerBarViewModelTextColorInt1MboundView10AndroidColorGreyAdb2b7HeaderBarViewModelTextColor = ((headerBarViewModelTextColorInt1) ? (getColorFromResource(mboundView10, R.color.grey_adb2b7)) : (headerBarViewModelTextColorGet));
        }
        if ((dirtyFlags & 0x15000L) != 0) {

                // convertColorToDrawable wraps the int in a ColorDrawable, so a backColor of 0
                // gives a fully transparent background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBgLl, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelBackColorGet));
        }
        if ((dirtyFlags & 0x13000L) != 0) {

                // GONE removes the whole header, including its status bar view, from the layout.
                this.headerBgLl.setVisibility(headerBarViewModelIsVisibleHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

                // Image and visibility are written together, so a cleared leftImage both empties
                // and hides the icon.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.includeHeaderLefticon, headerBarViewModelLeftImageGet);
                this.includeHeaderLefticon.setVisibility(headerBarViewModelLeftImageGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.includeHeaderRight, headerBarViewModelRightDrawableGet);
                this.includeHeaderRight.setVisibility(headerBarViewModelRightDrawableJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

                // setAlpha exists only from API 11, so older devices keep the right text at full
                // opacity.
                if(getBuildSdkInt() >= 11) {
                        this.mboundView10.setAlpha(headerBarViewModelObsRightClickableFloat10fFloat06f);
                }
                // Installs the right listener and then sets the area's clickable flag from
                // obsRightClickable. setOnClickListener alone would mark the view clickable, so a
                // false value both dims the text to 0.6 and leaves the area not clickable.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView8, headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener, headerBarViewModelObsRightClickableGet);
        }
        if ((dirtyFlags & 0x11400L) != 0) {

                // A null rightText clears the text but, unlike leftText, does not hide the view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, headerBarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x11008L) != 0) {

                // Uses the color resolved above, so this write and that resolution always share
                // the 0x11008 mask.
                this.mboundView10.setTextColor(headerBarViewModelTextColorInt1MboundView10AndroidColorGreyAdb2b7HeaderBarViewModelTextColor);
        }
        // The left listener and the title listener depend only on the view model, so both are
        // written together on 0x1000 or 0x10000.
        if ((dirtyFlags & 0x11000L) != 0) {

                this.mboundView2.setOnClickListener(headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener);
                this.mboundView5.setOnClickListener(headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

                this.mboundView2.setVisibility(headerBarViewModelIsShowLeftBooleanTrueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x11100L) != 0) {

                // Sets the drawable on the right side of the left text, and clears it when
                // leftTextImage is null.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView4, headerBarViewModelLeftTextImageGet);
        }
        if ((dirtyFlags & 0x11800L) != 0) {
            // Text and visibility are written together, so a null leftText both clears the text
            // and sets GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, headerBarViewModelLeftTextGet);
            this.mboundView4.setVisibility(headerBarViewModelLeftTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11080L) != 0) {

                // A null titleImage empties the image view and sets it GONE.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, headerBarViewModelTitleImageGet);
                this.mboundView6.setVisibility(headerBarViewModelTitleImageJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11200L) != 0) {

                // Only visibility is written here; the right area's listener and clickable flag
                // come from the 0x11010 block.
                this.mboundView8.setVisibility(headerBarViewModelIsShowRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11040L) != 0) {

                // A null barTitle clears the title text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, headerBarViewModelBarTitleGet);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

                // The status bar view is painted with statusBarColor through the same
                // ColorDrawable conversion as the header background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        if ((dirtyFlags & 0x11004L) != 0) {

                // Only the height is supplied; the remaining arguments of
                // BindAdapter.bindLayoutHeight are passed as null.
                BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, null, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the view model's HeaderClickListener, and onClick forwards to its
         * leftClickListener.
         */
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        /**
         * Returns null for a null listener, so the caller installs no handler rather than one that
         * would forward to null. A non-null value returns this cached instance, now pointing at
         * the new target.
         */
        public OnClickListenerImpl2 setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view is passed through unchanged, so the view model receives the clicked view.
            this.value.leftClickListener(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model's TitleClickListener, and onClick forwards to its onTitleClick.
         */
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value;
        /**
         * Follows the same null rule as the other wrappers: null in, null out, so the title area
         * has its handler cleared rather than left pointing at nothing.
         */
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Wraps the same HeaderClickListener as the left wrapper, but onClick forwards to
         * rightClickListener.
         */
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        /**
         * Returns null for a null listener, so the right area's handler is cleared instead of
         * forwarding to null.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClickListener(arg0); 
        }
    }
    /**
     * Uses the default binding component. The parent and attachToRoot flags are passed through to
     * DataBindingUtil.
     */
    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates include_header into root and returns the binding for the new
        // layout.
        return (IncludeHeaderBinding)DataBindingUtil.<IncludeHeaderBinding>inflate(inflater, R.layout.include_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the layout's root have no container to
        // be resolved against. The bare view is then passed to bind.
        return bind(inflater.inflate(R.layout.include_header, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeHeaderBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout/include_header_0 tag that include_header puts on its
        // root. A view from any other layout fails this check and throws a RuntimeException naming
        // the tag it found.
        if (!"layout/include_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeHeaderBinding(bindingComponent, view);
    }
}
