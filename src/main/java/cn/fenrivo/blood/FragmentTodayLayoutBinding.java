/*
 * Binds the header views of the today fragment layout to a HeaderBarViewModel using Android data
 * binding. A factory method (inflate or bind) builds the binding. The constructor then pulls
 * twelve views out of the layout and marks everything dirty, and the framework later calls
 * executeBindings to push model values into the views. Changes arrive through
 * setHeaderBarViewModel or, once fields are registered, through onFieldChange callbacks. Both
 * paths set bits in mDirtyFlags under the instance lock. executeBindings takes and clears that
 * mask, so it refreshes only the views whose inputs changed.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class FragmentTodayLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the ids of views that carry no binding expression to their slot in the bindings array.
    // Slots 0 to 3 hold the tagged views that expressions write to, so these entries start at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_bg_ll, 4);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    sViewsWithIds.put(R.id.today_viewpager, 7);
    sViewsWithIds.put(R.id.id_indicator_layout, 8);
    sViewsWithIds.put(R.id.id_indicator, 9);
    sViewsWithIds.put(R.id.left_masked, 10);
    sViewsWithIds.put(R.id.right_masked, 11);
  }
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
  @NonNull
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator idIndicator;
  @NonNull
  public final RelativeLayout idIndicatorLayout;
  @NonNull
  public final LinearLayout headerBgLl;
  @NonNull
  public final android.view.View leftMasked;
  @NonNull
  public final android.widget.TextView locationText;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final android.view.View rightMasked;
  @NonNull
  private final android.widget.ImageView rightIcon;
  @NonNull
  public final cn.fenrivo.blood.control.NoScrollViewPager todayViewpager;
  @NonNull
  public final View topStatusbar;
  // variables
  @Nullable
  private HeaderBarViewModel mHeaderBarViewModel;
  // listeners
  private OnClickListenerImpl mRightClickListener;
  private OnClickListenerImpl1 mLeftClickListener;
  // runtime
  private long mDirtyFlags = -1;
  public FragmentTodayLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of observable slots this binding can register, ids 0 to 3, as used in
    // onFieldChange and executeBindings.
    super(bindingComponent, root, 4);
    // Finds 12 views, the ones in sViewsWithIds by id and the rest by their binding tags, and
    // places each at its index.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
    this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[6];
    this.idIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9];
    this.idIndicatorLayout = (RelativeLayout) bindings[8];
    this.headerBgLl = (LinearLayout) bindings[4];
    this.leftMasked = (android.view.View) bindings[10];
    this.locationText = (android.widget.TextView) bindings[2];
    // Clearing the binding tags on the bound views leaves only the root tag, which setRootTag then
    // points at this binding.
    this.locationText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rightIcon = (android.widget.ImageView) bindings[3];
    this.rightIcon.setTag(null);
    this.rightMasked = (android.view.View) bindings[11];
    this.todayViewpager = (cn.fenrivo.blood.control.NoScrollViewPager) bindings[7];
    this.topStatusbar = (View) bindings[1];
    this.topStatusbar.setTag(null);
    setRootTag(root);
    // Schedules a first binding pass, so every view gets its values even before a view model is
    // set.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough, because every update mask in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 47 is the same id that setHeaderBarViewModel passes to notifyPropertyChanged. Any other id
      // returns false, so the caller knows this binding has no such variable.
      if (47 == variableId) {
          setHeaderBarViewModel((HeaderBarViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
    // Slot 3 watches the view model object. updateRegistration drops the listener on any previous
    // model, so after a swap the old model no longer triggers rebinds.
    updateRegistration(3, HeaderBarViewModel);
    this.mHeaderBarViewModel = HeaderBarViewModel;
    synchronized(this) {
      // 0x8 is part of every update mask, so a new model refreshes all bound views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Nullable
  public HeaderBarViewModel getHeaderBarViewModel() {
    return mHeaderBarViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. The boolean result tells the framework
    // whether to schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderBarViewModelStatusBarColor((ObservableInt) object, fieldId);
        case 1 :
            return onChangeHeaderBarViewModelStatusBarHeight((ObservableInt) object, fieldId);
        case 2 :
            return onChangeHeaderBarViewModelLeftText((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBarViewModelStatusBarColor(ObservableInt HeaderBarViewModelStatusBarColor, int fieldId) {
      // Only a whole-object change (BR._all) marks the color dirty, and any other field id is
      // ignored. ObservableInt signals its changes this way.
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
  private boolean onChangeHeaderBarViewModelLeftText(ObservableField<String> HeaderBarViewModelLeftText, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
      }
    return false;
  }
  private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
      // For the model itself only BR._all counts, so a notification for a single property id
      // leaves the flags untouched.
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking the flags and zeroing them under the lock means a change made during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The locals start at null or 0. A null model or field therefore yields null text, a color and
    // height of 0, and cleared click listeners.
    cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
    int headerBarViewModelStatusBarHeightGet = 0;
    int headerBarViewModelLeftTextGetViewGONEViewVISIBLE = 0;
    cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
    android.view.View.OnClickListener headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerRightClickListener = null;
    java.lang.String headerBarViewModelLeftTextGet = null;
    android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
    android.view.View.OnClickListener headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerLeftClickListener = null;
    int headerBarViewModelStatusBarColorGet = 0;
    android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
    android.databinding.ObservableField<java.lang.String> headerBarViewModelLeftText = null;

    // 0x1f is the union of every bit the update masks test.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 combines the full refresh, model and color bits. For example, a color change alone
      // gives dirty 0x1, which passes here but skips the height, listener and text blocks.
      if ((dirtyFlags & 0x19L) != 0) {
        // read headerBarViewModel.statusBarColor
        headerBarViewModelStatusBarColor = (headerBarViewModel != null) ? headerBarViewModel.statusBarColor : null;
        // Registering again on every pass moves the observer from the old field to the new one, or
        // removes it when the field is null.
        updateRegistration(0, headerBarViewModelStatusBarColor);


        if (headerBarViewModelStatusBarColor != null) {
          // read headerBarViewModel.statusBarColor.get()
          headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read headerBarViewModel.statusBarHeight
        headerBarViewModelStatusBarHeight = (headerBarViewModel != null) ? headerBarViewModel.statusBarHeight : null;
        updateRegistration(1, headerBarViewModelStatusBarHeight);


        if (headerBarViewModelStatusBarHeight != null) {
          // read headerBarViewModel.statusBarHeight.get()
          headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
        }
      }
      // The listeners depend only on the model object, so only the 0x10 or 0x8 bit makes this
      // block read them again.
      if ((dirtyFlags & 0x18L) != 0) {
        // read headerBarViewModel.clickListener
        headerBarViewModelClickListener = (headerBarViewModel != null) ? headerBarViewModel.clickListener : null;


        // The two listener wrappers are created once and reused. setValue stores the model's
        // listener and returns the wrapper, or returns null when given null.
        if(headerBarViewModelClickListener != null) {
          // read headerBarViewModel.clickListener::leftClickListener
          headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerLeftClickListener = (((mLeftClickListener == null) ? (mLeftClickListener = new OnClickListenerImpl1()) : mLeftClickListener).setValue(headerBarViewModelClickListener));
          // read headerBarViewModel.clickListener::rightClickListener
          headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerRightClickListener = (((mRightClickListener == null) ? (mRightClickListener = new OnClickListenerImpl()) : mRightClickListener).setValue(headerBarViewModelClickListener));
        }
      }
      // For example, a leftText holding a place name gives that text and VISIBLE, while a null
      // model, null field or null string gives null text and GONE.
      if ((dirtyFlags & 0x1cL) != 0) {
        // read headerBarViewModel.leftText
        headerBarViewModelLeftText = (headerBarViewModel != null) ? headerBarViewModel.leftText : null;
        updateRegistration(2, headerBarViewModelLeftText);


        if (headerBarViewModelLeftText != null) {
          // read headerBarViewModel.leftText.get()
          headerBarViewModelLeftTextGet = headerBarViewModelLeftText.get();
        }


        // read headerBarViewModel.leftText.get() == null
        boolean headerBarViewModelLeftTextGetJavaLangObjectNull = (headerBarViewModelLeftTextGet) == (null);
        if((dirtyFlags & 0x1cL) != 0) {
          if(headerBarViewModelLeftTextGetJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }


        // read headerBarViewModel.leftText.get() == null ? View.GONE : View.VISIBLE
        headerBarViewModelLeftTextGetViewGONEViewVISIBLE = ((headerBarViewModelLeftTextGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {

      // Passing null removes any earlier listener, which happens when the model or its
      // clickListener is null.
      this.locationText.setOnClickListener(headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerLeftClickListener);
      this.rightIcon.setOnClickListener(headerBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListenerHeaderBarViewModelClickListenerRightClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, headerBarViewModelLeftTextGet);
      this.locationText.setVisibility(headerBarViewModelLeftTextGetViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Converters wraps the int color in a drawable to use as the background of the status bar
      // spacer.
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The height of the status bar spacer comes from the model, and the other five arguments of
      // bindLayoutHeight are passed as null.
      cn.fenrivo.blood.viewmodel.base.BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model's header listener, replaced on each binding pass that reads clickListener again.
     */
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
    public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards taps on the right icon. The view only holds this object after setValue got a
      // non-null listener, because otherwise it receives null instead.
      this.value.rightClickListener(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
    public OnClickListenerImpl1 setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards taps on the location text to the left handler, under the same rule as the right
      // icon.
      this.value.leftClickListener(arg0);
    }
  }
  // Instance Creators
  @NonNull
  public static FragmentTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding through the mapper for this
    // layout id, which ends in the constructor.
    return (FragmentTodayLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_today_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentTodayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTodayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the result, so the caller must attach the root view.
    return bind(inflater.inflate(R.layout.fragment_today_layout, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentTodayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTodayLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root tag must name this layout. Any other view, including one without a tag, throws here
    // instead of reaching the casts in the constructor.
    if (!"layout/fragment_today_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentTodayLayoutBinding(bindingComponent, view);
  }
}
