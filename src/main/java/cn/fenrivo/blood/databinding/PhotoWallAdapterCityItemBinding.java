/*
 * Binds one city entry of a list to a single TextView: the item supplies the city name, the view
 * tag and a selected flag, and the view model supplies the click handler. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the view properties whose inputs changed. Bit 0x1 marks the
 * item, 0x2 the view model, 0x4 the item's ObservableBoolean value, 0x8 a change of the item's
 * obsIsSelect property, and 0x10 a full invalidation.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CityWithStationModel;
import cn.fenrivo.blood.module.common.CityViewModel;

public class PhotoWallAdapterCityItemBinding extends ViewDataBinding {
  /**
   * With no included layouts and no id-only views, mapBindings collects just the root view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds =
      null;
  /**
   * The root TextView is the only view this binding writes to.
   */
  @NonNull
  private final TextView mboundView0;
  // variables
  @Nullable
  private CityWithStationModel mItem;
  @Nullable
  private CityViewModel mViewModel;
  /**
   * Created on the first bind with a non-null view model, then reused by every later rebind.
   */
  private OnClickListenerImpl mSelectCityClickListener;

  public PhotoWallAdapterCityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observed slots: 0 for the item, 1 for the view model and 2 for the item's
    // ObservableBoolean, matching the cases in onFieldChange.
    super(bindingComponent, root, 3);
    // One binding slot, where index 0 is the root TextView.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (TextView) bindings[0];
    // Clears the layout tag from the view so the item object can be stored there by
    // executeBindings.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x10 so the first executeBindings writes every property.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x10 is inside every mask that executeBindings tests,
        // so earlier bits add nothing.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for unknown ids so the caller can tell that this layout has no such variable.
    boolean variableSet = true;
      // 70: item, 115: viewModel
      if (70 == variableId) {
        setItem((CityWithStationModel) variable);
      }
      else if (115 == variableId) {
        setViewModel((CityViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(@Nullable CityWithStationModel Item) {
    // Moves the slot 0 listener from the previous item to the new one (or drops it on null) before
    // the field and the 0x1 bit change.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Nullable
  public CityWithStationModel getItem() {
    return mItem;
  }

  public void setViewModel(@Nullable CityViewModel ViewModel) {
    // Slot 1 listener follows the view model, so a later full-property change on it sets 0x2
    // through onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }
  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns true only when a bit was set, which tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((CityWithStationModel) object, fieldId);
      case 1 :
        return onChangeViewModel((CityViewModel) object, fieldId);
      case 2 :
        return onChangeItemObsIsSelect((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 (all properties) marks the item as a whole with 0x1. Id 26 (obsIsSelect) sets 0x8,
   * which executeBindings tests only in the 0x1d and 0x19 masks.
   */
  private boolean onChangeItem(CityWithStationModel Item, int fieldId) {
    // 0: all properties, 26: obsIsSelect
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(CityViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Fires when the ObservableBoolean's value flips. Bit 0x4 passes the 0x15 mask, so background
   * and text color are recomputed.
   */
  private boolean onChangeItemObsIsSelect(ObservableBoolean ItemObsIsSelect, int fieldId) {
    if (fieldId == 0) {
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
    // Taking and clearing the flags under the lock means a change that arrives during binding sets
    // fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCity = null;
    android.view.View.OnClickListener viewModelSelectCityViewAndroidViewViewOnClickListener = null;
    boolean itemObsIsSelect = false;
    Drawable itemObsIsSelectBoolean0Mboundview0AndroidDrawableSelectedShapeAllRadiusThemeBackgroundMboundview0AndroidDrawableNormalShapeAllRadiusGrayBackground = null;
    int itemObsIsSelectBoolean0Mboundview0AndroidColorSelectedThemeColorMboundview0AndroidColorNormalGrey333333 = 0;
    cn.fenrivo.blood.module.common.CityViewModel viewModel = mViewModel;
    cn.fenrivo.blood.model.CityWithStationModel item = mItem;
    android.databinding.ObservableBoolean itemObsIsSelect1 = null;

    // Mask 0x1d joins the item bit 0x1, both selection bits 0x4 and 0x8, and full invalidation
    // 0x10.
    if ((dirtyFlags & 0x1dL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
                // read item.city
                itemCity = item.getCity();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.obsIsSelect
                    itemObsIsSelect1 = item.obsIsSelect;
                }
                // Re-registers slot 2 on the current item's ObservableBoolean, or on null when the
                // item or its field is null, so flips on a previous item's flag stop reaching this
                // binding.
                updateRegistration(2, itemObsIsSelect1);


                // With no item or no observable, itemObsIsSelect stays false and the unselected
                // gray drawable and grey text color are chosen.
                if (itemObsIsSelect1 != null) {
                    // read item.obsIsSelect.get()
                    itemObsIsSelect = itemObsIsSelect1.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(itemObsIsSelect) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.obsIsSelect ? @drawable/shape_all_radius_theme_background : @drawable/shape_all_radius_gray_background
                itemObsIsSelectBoolean0Mboundview0AndroidDrawableSelectedShapeAllRadiusThemeBackgroundMboundview0AndroidDrawableNormalShapeAllRadiusGrayBackground = itemObsIsSelect ? getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_theme_background) : getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_gray_background);
                // read item.obsIsSelect ? @color/theme_color : @color/grey_333333
                itemObsIsSelectBoolean0Mboundview0AndroidColorSelectedThemeColorMboundview0AndroidColorNormalGrey333333 = itemObsIsSelect ? getColorFromResource(mboundView0, R.color.theme_color) : getColorFromResource(mboundView0, R.color.grey_333333);
        }
    }
    // Mask 0x12 covers the view model bit and full invalidation. A null view model leaves the
    // listener variable null, so the click handler is removed below.
    if ((dirtyFlags & 0x12L) != 0) {

            if (viewModel != null) {
                // read viewModel::selectCityClick
                if (mSelectCityClickListener == null) {
                    mSelectCityClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached instance itself for a non-null view model, which
                // becomes the listener passed to the view.
                viewModelSelectCityViewAndroidViewViewOnClickListener = mSelectCityClickListener.setValue(viewModel);
            }
    }
    // Example: setItem alone yields 0x1. It passes 0x15, 0x11 and 0x19, so background, color, tag
    // and text are refreshed. It fails 0x12 (0x1 & 0x12 = 0), so the click listener is left as it
    // was.
    if ((dirtyFlags & 0x15L) != 0) {

        ViewBindingAdapter.setBackground(this.mboundView0, itemObsIsSelectBoolean0Mboundview0AndroidDrawableSelectedShapeAllRadiusThemeBackgroundMboundview0AndroidDrawableNormalShapeAllRadiusGrayBackground);
        this.mboundView0.setTextColor(itemObsIsSelectBoolean0Mboundview0AndroidColorSelectedThemeColorMboundview0AndroidColorNormalGrey333333);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.mboundView0.setOnClickListener(viewModelSelectCityViewAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // Stores the item object on the view, so code that handles the view can read back the
        // bound item.
        this.mboundView0.setTag(item);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView0, itemCity);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static PhotoWallAdapterCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PhotoWallAdapterCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout resource so DataBindingUtil builds the view tree and the binding together.
    return (PhotoWallAdapterCityItemBinding)DataBindingUtil.<PhotoWallAdapterCityItemBinding>inflate(inflater, R.layout.photo_wall_adapter_city_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PhotoWallAdapterCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PhotoWallAdapterCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then validates and wraps the result through
    // bind.
    return bind(inflater.inflate(R.layout.photo_wall_adapter_city_item, null, false), bindingComponent);
  }
  @NonNull
  public static PhotoWallAdapterCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PhotoWallAdapterCityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from this layout carries this tag. Any other view, including one with a
    // null tag, raises a RuntimeException.
    if (!"layout/photo_wall_adapter_city_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PhotoWallAdapterCityItemBinding(bindingComponent, view);
  }
  /**
   * Adapts a view model's selectCityClick to a View.OnClickListener, so one instance can be
   * retargeted on each rebind.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private cn.fenrivo.blood.module.common.CityViewModel value;
    public OnClickListenerImpl setValue(cn.fenrivo.blood.module.common.CityViewModel value) {
      this.value = value;
      // Returning null for a null view model makes the caller set a null listener rather than one
      // that would call through null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the view model's handler.
      this.value.selectCityClick(arg0);
    }
  }
}
