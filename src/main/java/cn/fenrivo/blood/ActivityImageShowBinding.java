/*
 * Binds the full-screen image viewer layout: a root LinearLayout with an included header, an image
 * pager, a scroll view and a page-number text. The one variable, a HeaderBarViewModel, sets bit
 * 0x1 when it is set or reports a change. executeBindings forwards it to the included
 * IncludeHeaderBinding and then runs that binding's own pass. The pager, scroll view and page text
 * are exposed as public fields, and no expression here writes to them. Inflation helpers and bind
 * all reach the constructor after the root's layout tag is checked.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;

public class ActivityImageShowBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the included header and 2 to 4 the views in the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include named include_header under the root (index 0) goes to slot 1 and is built from
    // R.layout.include_header.
    sIncludes.setIncludes(0, 
      new String[] {"include_header"},
      new int[] {1},
      new int[] {R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_pager, 2);
    sViewsWithIds.put(R.id.imageshow_sv, 3);
    sViewsWithIds.put(R.id.page_number, 4);
  }
  // views
  @NonNull
  public final LinearLayout fullImageRoot;
  @NonNull
  public final ImageShowViewPager imagePager;
  @NonNull
  public final ScrollView imageshowSv;
  @Nullable
  private final IncludeHeaderBinding mboundView0;
  @NonNull
  public final TextView pageNumber;
  // variables
  @Nullable
  private HeaderBarViewModel mHeaderBarViewModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityImageShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed slot, registration 0, which holds the header model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.fullImageRoot = (LinearLayout) bindings[0];
    // Clearing the root's marker tag happens after mapBindings has used it; setRootTag then ties
    // this binding to the root.
    this.fullImageRoot.setTag(null);
    this.imagePager = (ImageShowViewPager) bindings[2];
    this.imageshowSv = (ScrollView) bindings[3];
    this.mboundView0 = (IncludeHeaderBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.pageNumber = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests 0x3, so this bit re-sends the header model even if it is still
        // null.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the header too means its own expressions are recomputed on the next pass.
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
    // Pending work in the header counts here because executeBindings runs it.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is accepted; any other returns false.
    if (47 == variableId) {
        setHeaderBarViewModel((HeaderBarViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
    // Slot 0 switches to observing the new model, so changes from a previously set model no longer
    // reach onFieldChange.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration; any other slot returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
    // Only fieldId 0 sets 0x1; other property ids return false.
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
    synchronized(this) {
        // Taking and clearing the flags under the lock keeps flags set during the pass for the
        // next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
    // For example, a setter leaves 0x1 and 0x1 & 0x3 = 1, while invalidateAll leaves 0x2 and 0x2 &
    // 0x3 = 2; either way the model is forwarded.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
    }
    // The header's pass runs after it has received the model.
    executeBindingsOn(mboundView0);
  }
  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.activity_imageshow through DataBindingUtil, attaching to root only if
    // attachToRoot is true.
    return (ActivityImageShowBinding)DataBindingUtil.<ActivityImageShowBinding>inflate(inflater, R.layout.activity_imageshow, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_imageshow, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's marker tag fails with a RuntimeException showing the tag found.
    if (!"layout/activity_imageshow_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityImageShowBinding(bindingComponent, view);
  }
}
