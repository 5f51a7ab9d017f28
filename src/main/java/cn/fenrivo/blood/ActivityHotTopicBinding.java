/*
 * Binds the hot-topic screen, which has an included header driven by a HeaderBarViewModel and a
 * RecyclerView filled from an observable list in an ImageLinkViewModel. Setting either view model
 * registers it as observed object 0 or 2 and sets a dirty bit. Changes on those objects, or on the
 * list registered as object 1, arrive through onFieldChange and set bits as well. executeBindings
 * reads and clears the bits and pushes only the affected values: the header model to the included
 * binding, a one-time RecyclerView setup, and the list with its item layout to BindAdapter. The
 * included binding is invalidated, queried and executed along with this one.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityHotTopicBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the included header binding
    // and 3 the no-data image.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include named include_header under the root (index 0) goes to slot 2 and is built from
    // R.layout.include_header as its own IncludeHeaderBinding.
    sIncludes.setIncludes(0, 
      new String[] {"include_header"},
      new int[] {2},
      new int[] {R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_tips_list_no_data, 3);
  }
  // views
  @NonNull
  public final ImageView idTipsListNoData;
  @Nullable
  private final IncludeHeaderBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  private final RecyclerView mboundView1;
  // variables
  @Nullable
  private HeaderBarViewModel mHeaderBarViewModel;
  @Nullable
  private ImageLinkViewModel mViewModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHotTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of observed slots, matching the registration ids 0, 1 and 2 passed to
    // updateRegistration.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.idTipsListNoData = (ImageView) bindings[3];
    this.mboundView0 = (IncludeHeaderBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    // Clearing the tags on the root and the RecyclerView removes the markers mapBindings used to
    // locate them.
    this.mboundView01.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is included in both the 0x9 and 0xe tests in executeBindings, so a full invalidation
        // re-sends the header model, rereads the list and repeats the RecyclerView setup.
        mDirtyFlags = 0x8L;
    }
    // The header is invalidated too so its own expressions are recomputed on the next pass.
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
    // Pending work in the included header counts as pending here, because executeBindings runs it.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these two returns false, so the caller can tell the variable does not
    // belong to this layout.
    if (47 == variableId) {
        setHeaderBarViewModel((HeaderBarViewModel) variable);
    }
    else if (115 == variableId) {
        setViewModel((ImageLinkViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
    // Slot 0 now observes the new header model, replacing the previous registration; its changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, HeaderBarViewModel);
    this.mHeaderBarViewModel = HeaderBarViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Nullable
  public HeaderBarViewModel getHeaderBarViewModel() {
    return mHeaderBarViewModel;
  }
  public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
    // The view model is observed in slot 2; the list inside it is registered separately in slot 1
    // during executeBindings, because the view model may hold a different list.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }
  @Nullable
  public ImageLinkViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
    // causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        case 1 :
            return onChangeViewModelObsHottopicList((ObservableList<ImageLinkModel>) object, fieldId);
        case 2 :
            return onChangeViewModel((ImageLinkViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
    // Only fieldId 0 marks the header model dirty; any other property id returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeViewModelObsHottopicList(ObservableList<ImageLinkModel> ViewModelObsHottopicList, int fieldId) {
    // A list change reported with fieldId 0 sets 0x2, which the 0xe test in executeBindings picks
    // up.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeViewModel(ImageLinkViewModel ViewModel, int fieldId) {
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableList<ImageLinkModel> viewModelObsHottopicList = null;
    // Local copies keep the whole pass on one pair of models even if a setter runs while it is in
    // progress.
    cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
    cn.fenrivo.blood.viewmodel.ImageLinkViewModel viewModel = mViewModel;

    // 0xe covers list change 0x2, view model replaced 0x4 and full invalidation 0x8. For example,
    // after only setViewModel the flags are 0x4: 0x4 & 0xe = 0x4, so the list is reread, and 0x4 &
    // 0x9 = 0, so the header is left alone.
    if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
                // read viewModel.obsHottopicList
                viewModelObsHottopicList = viewModel.obsHottopicList;
            }
            // Registering even a null list replaces whatever was in slot 1, so a list from an
            // earlier view model stops setting 0x2.
            updateRegistration(1, viewModelObsHottopicList);
    }
    // 0x9 is the header bit 0x1 or full invalidation 0x8.
    if ((dirtyFlags & 0x9L) != 0) {

        this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // No setter sets 0x8, so this setup runs only after invalidateAll, including the call in
        // the constructor.
        BindAdapter.addRecyclerViewLine(this.mboundView1, true);
        BindAdapter.setRecyclerViewLayoutManager(this.mboundView1, (RecyclerView.LayoutManager)(null));
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Passes the list, the item layout, the no-data view id and null for the remaining string,
        // activity, fragment and view model arguments.
        BindAdapter.bindRecycleItemLayout(this.mboundView1, viewModelObsHottopicList, (int)(R.layout.item_hot_top), (int)(R.id.id_tips_list_no_data), (java.lang.String)(null), (BaseActivity)(null), (BaseFragment)(null), (BaseViewModel)(null));
    }
    // Runs the header's pending bindings after its model has been handed over above, so it shows
    // the current value.
    executeBindingsOn(mboundView0);
  }
  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.activity_hot_topic through DataBindingUtil, attaching to root only if
    // attachToRoot is true.
    return (ActivityHotTopicBinding)DataBindingUtil.<ActivityHotTopicBinding>inflate(inflater, R.layout.activity_hot_topic, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_hot_topic, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root's tag must be this layout's marker, otherwise a RuntimeException reports the tag
    // found.
    if (!"layout/activity_hot_topic_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHotTopicBinding(bindingComponent, view);
  }
}
