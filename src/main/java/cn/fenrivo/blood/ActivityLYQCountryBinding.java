/*
 * Connects the inflated country layout to an LyqViewModel and feeds the model's list to the
 * RecyclerView. The constructor maps the two views and schedules a full rebind. setViewModel or
 * setVariable stores the model and sets a dirty bit. executeBindings later hands countryDataList
 * to BindAdapter.bindRecycleItemLayout. mDirtyFlags is the only state the setters and the rebind
 * pass share, and both touch it under the object lock.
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
import android.widget.LinearLayout;

import cn.fenrivo.blood.viewmodel.LyqViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Binding for activity_lyq_country: the photo wall's country page, a list of adapter_liuyingqiang_country
 * rows over the view model's countryDataList. The list itself is not observed: the page calls
 * refreshCompleted when a page of photos has come.
 */
public class ActivityLYQCountryBinding extends ViewDataBinding {
  /**
   * Both tables are null because the layout has no includes and no id-only views, so mapBindings
   * finds the root and the list through their binding tags, which the constructor then clears with
   * setTag(null).
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LoadMoreRecyclerView lyqCountryRecycleview;
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private LyqViewModel mViewModel;
  // dirty flags: 0x1 viewModel, 0x2 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLYQCountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observer slot, the one setViewModel fills with updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1);
    // Two bound views: bindings[0] is the root LinearLayout and bindings[1] is the list.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.lyqCountryRecycleview = (LoadMoreRecyclerView) bindings[1];
    this.lyqCountryRecycleview.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first executeBindings passes the 0x3 mask and calls bindRecycleItemLayout
    // even with no view model, handing it a null list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 115 is accepted, and setViewModel passes the same id to
    // notifyPropertyChanged; any other id returns false, so the caller learns the variable is not
    // part of this layout.
    if (115 == variableId) {
        setViewModel((LyqViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable LyqViewModel ViewModel) {
    // Registers the model in observer slot 0, so its change notifications arrive at onFieldChange
    // with localFieldId 0; a new model takes over the slot from the previous one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(115);
    // Schedules executeBindings instead of running it, so several setter calls before the next
    // frame collapse into one pass.
    super.requestRebind();
  }
  @Nullable
  public LyqViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((LyqViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(LyqViewModel ViewModel, int fieldId) {
    // Only fieldId 0, the whole-object notification, marks the binding dirty; notifications for a
    // single property return false and cause no rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during the pass sets its bit for
    // the next pass instead of having it wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableList<cn.fenrivo.blood.model.LYQModel.AiLiuYingModel> viewModelCountryDataList = null;
    cn.fenrivo.blood.viewmodel.LyqViewModel viewModel = mViewModel;

    // 0x3 covers a new model (0x1) and a full invalidate (0x2); a fresh binding given a model at
    // once holds 0x2 | 0x1 = 0x3 and takes this branch once.
    if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.countryDataList
                viewModelCountryDataList = viewModel.countryDataList;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // No listener is registered on countryDataList itself, so edits to the list set no dirty
        // bit; only a new or changed model, or invalidateAll, reaches this call.
        BindAdapter.bindRecycleItemLayout(this.lyqCountryRecycleview, viewModelCountryDataList, (int)(R.layout.adapter_liuyingqiang_country), (int)(0));
    }
  }
  @NonNull
  public static ActivityLYQCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLYQCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLYQCountryBinding)DataBindingUtil.<ActivityLYQCountryBinding>inflate(inflater, R.layout.activity_lyq_country, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityLYQCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLYQCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind, so this path gets the same tag check as a
    // caller-supplied view.
    return bind(inflater.inflate(R.layout.activity_lyq_country, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityLYQCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLYQCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout fails here with a RuntimeException, before its children can be
    // cast to the wrong view types.
    if (!"layout/activity_lyq_country_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLYQCountryBinding(bindingComponent, view);
  }
}
