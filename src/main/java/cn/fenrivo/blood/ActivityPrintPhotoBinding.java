/*
 * Wraps the print-photo page's root so the page can reach its code-cell holder and keyboard holder
 * and pass a header model down to the included header. The setter sets a dirty bit and requests a
 * rebind. executeBindings clears the bits and forwards the model to the header only when bit 0x1
 * or the full-rebind bit 0x2 is set, then runs the header's own bindings.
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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binding for activity_print_photo: the included header and the two holders the page fills, the
 * print code's cells and the number keyboard.
 */
public class ActivityPrintPhotoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 the root LinearLayout, 1 the included header, 2 and 3 the two holders found by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"include_header"},
      new int[] {1},
      new int[] {R.layout.include_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_codes, 2);
    sViewsWithIds.put(R.id.ll_keyboard, 3);
  }
  // views
  @NonNull
  public final LinearLayout llCodes;
  @NonNull
  public final LinearLayout llKeyboard;
  @Nullable
  private final IncludeHeaderBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  // variables
  @Nullable
  private HeaderBarViewModel mHeaderBarViewModel;
  // dirty flags: 0x1 headerBarViewModel, 0x2 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPrintPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One local observable slot, index 0, for the header model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.llCodes = (LinearLayout) bindings[2];
    this.llKeyboard = (LinearLayout) bindings[3];
    // The included header's binding is stored as mboundView0 while the root view is mboundView01,
    // so the names do not follow slot order.
    this.mboundView0 = (IncludeHeaderBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since 0x2 alone already meets the 0x3 mask in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty flags, so it is invalidated too.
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
    // Pending work in the included header also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 47 is the variable id this binding accepts for the header model. The setter's
    // notifyPropertyChanged uses the same literal, so the two must stay equal.
    if (47 == variableId) {
        setHeaderBarViewModel((HeaderBarViewModel) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
    // Moves slot 0's listener onto the new model so its whole-object notifications reach
    // onChangeHeaderBarViewModel.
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
    switch (localFieldId) {
        case 0 :
            return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
    // Only fieldId 0, a whole-object change, sets the header bit; per-property notifications
    // return false and schedule nothing.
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
        dirtyFlags = mDirtyFlags;
        // Reading and clearing under the same lock keeps a concurrent setter's bit for the next
        // pass.
        mDirtyFlags = 0;
    }
    cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

    // 0x3 is the header bit plus the full-rebind bit. For example, after invalidateAll the flags
    // are 0x2, so the header model is pushed even if it is still null.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
    }
    // Runs the header's pending bindings after its variable was set above.
    executeBindingsOn(mboundView0);
  }
  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPrintPhotoBinding)DataBindingUtil.<ActivityPrintPhotoBinding>inflate(inflater, R.layout.activity_print_photo, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_print_photo, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPrintPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPrintPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view not inflated from activity_print_photo before any child mapping takes place.
    if (!"layout/activity_print_photo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPrintPhotoBinding(bindingComponent, view);
  }
}
