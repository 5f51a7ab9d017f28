/*
 * Holds direct references to the views of a two-row popup layout, where each row is a LinearLayout
 * with an icon and a text. There are no data variables or observable fields to bind. The
 * constructor fills a seven-slot array from the inflated tree using the id table and assigns each
 * field from it. The dirty-flag methods keep only the rebind bookkeeping, because executeBindings
 * writes nothing to the views.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

public class PopwindowActionMoreBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // these take 1 through 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_item1, 1);
    sViewsWithIds.put(R.id.id_item_icon1, 2);
    sViewsWithIds.put(R.id.id_item_text1, 3);
    sViewsWithIds.put(R.id.id_item2, 4);
    sViewsWithIds.put(R.id.id_item_icon2, 5);
    sViewsWithIds.put(R.id.id_item_text2, 6);
  }
  // views
  @NonNull
  public final LinearLayout idItem1;
  @NonNull
  public final LinearLayout idItem2;
  @NonNull
  public final ImageView idItemIcon1;
  @NonNull
  public final ImageView idItemIcon2;
  @NonNull
  public final TextView idItemText1;
  @NonNull
  public final TextView idItemText2;
  @NonNull
  private final LinearLayout mRoot;

  public PopwindowActionMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed slots, because nothing in this layout is observable.
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six id-mapped views listed in the static table.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.idItem1 = (LinearLayout) bindings[1];
    this.idItem2 = (LinearLayout) bindings[4];
    this.idItemIcon1 = (ImageView) bindings[2];
    this.idItemIcon2 = (ImageView) bindings[5];
    this.idItemText1 = (TextView) bindings[3];
    this.idItemText2 = (TextView) bindings[6];
    this.mRoot = (LinearLayout) bindings[0];
    // Clears the root's layout tag once the tree has been mapped.
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it just records that a pass is pending.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and returns true while ignoring the value, because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty since no fields were registered, so every change reports that no rebind
    // is needed.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the pending flags is the whole pass, because there are no expressions to evaluate.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static PopwindowActionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopwindowActionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (PopwindowActionMoreBinding)DataBindingUtil.<PopwindowActionMoreBinding>inflate(inflater, R.layout.popwindow_action_more, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopwindowActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopwindowActionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then hands the view to bind for the tag
    // check.
    return bind(inflater.inflate(R.layout.popwindow_action_more, null, false), bindingComponent);
  }
  @NonNull
  public static PopwindowActionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopwindowActionMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's root tag raises a RuntimeException instead of being
    // wrapped.
    if (!"layout/popwindow_action_more_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PopwindowActionMoreBinding(bindingComponent, view);
  }
}
