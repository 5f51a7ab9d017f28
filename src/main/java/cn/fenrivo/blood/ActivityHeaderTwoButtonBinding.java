/*
 * Binds the two-button header layout to typed view references and holds no data variables. The
 * static id table gives each of twelve views a slot in the array that mapBindings fills from the
 * inflated tree. Slot 0 is the root LinearLayout, and the constructor casts each slot to its
 * field. Every static inflate and bind overload ends in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root's layout tag. The dirty-flag field
 * is set by invalidateAll and cleared by executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.widget.control.MyViewPager;

public class ActivityHeaderTwoButtonBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings gets no include table for this layout.
    sIncludes = null;
    // Each entry pairs a view id with the array slot its view lands in. Slots 1 to 12 plus the
    // root at 0 give the 13-slot array used in the constructor, so adding a view means changing
    // both the table and that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_statusbar, 1);
    sViewsWithIds.put(R.id.include_header_viewpager_twobutton, 2);
    sViewsWithIds.put(R.id.header_go_back, 3);
    sViewsWithIds.put(R.id.left_image, 4);
    sViewsWithIds.put(R.id.header_back_title, 5);
    sViewsWithIds.put(R.id.head_viewpager_rg, 6);
    sViewsWithIds.put(R.id.head_left_rb, 7);
    sViewsWithIds.put(R.id.head_right_rb, 8);
    sViewsWithIds.put(R.id.single_title, 9);
    sViewsWithIds.put(R.id.header_right_ll, 10);
    sViewsWithIds.put(R.id.activity_viewpager, 11);
    sViewsWithIds.put(R.id.layer2, 12);
  }
  // views
  @NonNull
  public final MyViewPager activityViewpager;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RadioButton headLeftRb;
  @NonNull
  public final RadioButton headRightRb;
  @NonNull
  public final RadioGroup headViewpagerRg;
  @NonNull
  public final TextView headerBackTitle;
  @NonNull
  public final LinearLayout headerGoBack;
  @NonNull
  public final LinearLayout headerRightLl;
  @NonNull
  public final RelativeLayout includeHeaderViewpagerTwobutton;
  @NonNull
  public final LinearLayout layer2;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final TextView singleTitle;
  @NonNull
  public final View topStatusbar;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityHeaderTwoButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 13 is the slot count: 0 for the root and 1 to 12 from sViewsWithIds; a smaller count would
    // leave the highest indices out of range.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.activityViewpager = (MyViewPager) bindings[11];
    this.headLeftRb = (RadioButton) bindings[7];
    this.headRightRb = (RadioButton) bindings[8];
    this.headViewpagerRg = (RadioGroup) bindings[6];
    this.headerBackTitle = (TextView) bindings[5];
    this.headerGoBack = (LinearLayout) bindings[3];
    this.headerRightLl = (LinearLayout) bindings[10];
    this.includeHeaderViewpagerTwobutton = (RelativeLayout) bindings[2];
    this.layer2 = (LinearLayout) bindings[12];
    this.leftImage = (ImageView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout marker tag that bind checked, after mapBindings has used it; setRootTag
    // then ties this binding to the root view.
    this.mboundView0.setTag(null);
    this.singleTitle = (TextView) bindings[9];
    this.topStatusbar = (View) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings clears it;
        // requestRebind schedules that pass.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a flag set during the pass survives
        // for the next one instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout, attaching to root only when attachToRoot is true, and
    // builds this binding for it.
    return (ActivityHeaderTwoButtonBinding)DataBindingUtil.<ActivityHeaderTwoButtonBinding>inflate(inflater, R.layout.include_header_viewpager_twobutton_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no container layout params are applied, and then goes through
    // bind for the tag check.
    return bind(inflater.inflate(R.layout.include_header_viewpager_twobutton_head, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHeaderTwoButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root's tag must equal this layout's marker string; any other view, including an untagged
    // one, fails with a RuntimeException showing the tag found.
    if (!"layout/include_header_viewpager_twobutton_head_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHeaderTwoButtonBinding(bindingComponent, view);
  }
}
