/*
 * Binds one notification row layout to a MessageNotificationModel item, a date header and a
 * NotificationManagementViewModel, pushing their values into the row's text views, icon and
 * visibility. Setters, and change notices from the observed item and view model, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. A click on the inner row container forwards the
 * current item to the view model's itemClick. Instances come from the static inflate and bind
 * methods, which require the root view to carry this layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.module.home.my.notification.NotificationManagementViewModel;
import cn.fenrivo.widget.utils.StringUtils;

/**
 * Implements the callback listener interface so the one click listener built in the constructor
 * reports back through _internalCallbackOnClick with source id 1.
 */
public class AdapterMessageNotificationBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final TextView dateText;
  // variables
  @Nullable
  private MessageNotificationModel mItem;
  /**
   * Only stored and returned; setIndex sets no dirty bit, so it never triggers a rebind and no
   * view reads it.
   */
  @Nullable
  private int mIndex;
  @Nullable
  private boolean mIsShowDate;
  @Nullable
  private String mShowDate;
  @Nullable
  private NotificationManagementViewModel mViewModel;
  @NonNull
  public final TextView messageContent;
  @NonNull
  public final TextView messageCreateTime;
  @NonNull
  public final TextView messageTitle;
  @NonNull
  public final TextView tabTipsText;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterMessageNotificationBinding(@NonNull DataBindingComponent bindingComponent,
       @NonNull View root) {
    // Passes 2 as the count of observed objects, matching registration slots 0 (item) and 1 (view
    // model) used by updateRegistration.
    super(bindingComponent, root, 2);
    // Collects the 8 views of the layout by index; each cast below must match the view type at
    // that index in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.dateText = (TextView) bindings[1];
    this.dateText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.messageContent = (TextView) bindings[6];
    this.messageContent.setTag(null);
    this.messageCreateTime = (TextView) bindings[5];
    this.messageCreateTime.setTag(null);
    this.messageTitle = (TextView) bindings[4];
    this.messageTitle.setTag(null);
    this.tabTipsText = (TextView) bindings[7];
    this.tabTipsText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Replaces the all-ones starting value with the single 0x20 bit, which every mask in
    // executeBindings includes, so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone already selects every view update, so any
        // earlier bits add nothing.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any bit is set, including bits that setters set before executeBindings has
      // run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps numeric variable ids to typed setters and returns false for any other id, leaving state
    // untouched. A null value for the index or isShowDate id throws NullPointerException when the
    // wrapper is unboxed, and a value of the wrong type fails the cast.
    boolean variableSet = true;
    if (70 == variableId) {
      setItem((MessageNotificationModel) variable);
    }
    else if (56 == variableId) {
      setIndex((Integer) variable);
    }
    else if (67 == variableId) {
      setIsShowDate((Boolean) variable);
    }
    else if (101 == variableId) {
      setShowDate((String) variable);
    }
    else if (115 == variableId) {
      setViewModel((NotificationManagementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable MessageNotificationModel item) {
    // Moves slot 0 observation to the new item, so change notices from a replaced item no longer
    // reach onFieldChange.
    updateRegistration(0, item);
    this.mItem = item;
    synchronized(this) {
      // Bit 0x1 selects the item-driven views: title, content, create time, read counter and icon.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Nullable
  public MessageNotificationModel getItem() {
    return mItem;
  }

  public void setIndex(int index) {
    this.mIndex = index;
  }
  public int getIndex() {
    return mIndex;
  }

  public void setIsShowDate(boolean isShowDate) {
    this.mIsShowDate = isShowDate;
    synchronized(this) {
      // Bit 0x8 refreshes only the date header's visibility, not its text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  public boolean getIsShowDate() {
    return mIsShowDate;
  }

  public void setShowDate(@Nullable String showDate) {
    this.mShowDate = showDate;
    synchronized(this) {
      // Bit 0x10 refreshes only the date header text: 0x10 & 0x30 is nonzero, while 0x10 & 0x28 is
      // zero.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }
  @Nullable
  public String getShowDate() {
    return mShowDate;
  }

  public void setViewModel(@Nullable NotificationManagementViewModel viewModel) {
    updateRegistration(1, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so a new view model changes no view; the click
      // handler reads the field at the moment of the click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }
  @Nullable
  public NotificationManagementViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot; an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((MessageNotificationModel) object, fieldId);
      case 1 :
        return onChangeViewModel((NotificationManagementViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(MessageNotificationModel item, int fieldId) {
    // Only a whole-object change notice (field id 0) marks the item views dirty; a notice for a
    // single property returns false here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(NotificationManagementViewModel viewModel, int fieldId) {
    // As with the item, only field id 0 counts, setting bit 0x2, which no view update depends on.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter running during this pass sets fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemReadCountStr = null;
    boolean itemReadBoolean = false;
    java.lang.String itemTitle = null;
    long itemCreateTimeLong = 0;
    int itemNotificationDrawableIdInt = 0;
    java.lang.String itemContent = null;
    // Fields are read once into locals so the whole pass works from one consistent snapshot.
    java.lang.String showDate = mShowDate;
    int androidxDatabindingViewDataBindingSafeUnboxIsShowDateInt0 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemReadInt0 = 0;
    java.lang.String stringUtilsFriendlyTimeByLongItemCreateTimeLong = null;
    boolean isShowDateBoolean = mIsShowDate;
    cn.fenrivo.blood.model.MessageNotificationModel item = mItem;

    if ((dirtyFlags & 0x21L) != 0) {



            // With a null item the defaults stay: null texts, a zero create time and drawable id,
            // and read false, which leaves the read counter visible.
            if (item != null) {
                // read item.read
                itemReadBoolean = item.isRead();
                // read item.readCountStr
                itemReadCountStr = item.getReadCountStr();
                // read item.title
                itemTitle = item.getTitle();
                // read item.createTime
                itemCreateTimeLong = item.getCreateTime();
                // read item.notificationDrawableId
                itemNotificationDrawableIdInt = item.getNotificationDrawableId();
                // read item.content
                itemContent = item.getContent();
            }


        // The counter visibility computed below is the inverse of the read flag: read true gives
        // GONE, read false gives VISIBLE.
        if((dirtyFlags & 0x21L) != 0) {
            if(itemReadBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read item.read ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUnboxItemReadInt0 = ((itemReadBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read StringUtils.friendlyTimeByLong(item.createTime)
        stringUtilsFriendlyTimeByLongItemCreateTimeLong = StringUtils.friendlyTimeByLong(itemCreateTimeLong);
    }
    // Date header visibility follows isShowDate directly: true gives VISIBLE, false gives GONE,
    // which removes the header from layout instead of leaving a blank gap.
    if ((dirtyFlags & 0x28L) != 0) {



        if((dirtyFlags & 0x28L) != 0) {
            if(isShowDateBoolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


        // read isShowDate ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIsShowDateInt0 = ((isShowDateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Runs when the show-date text changed or on a full invalidation.
    if ((dirtyFlags & 0x30L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, showDate);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.dateText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowDateInt0);
    }
    // The click listener is attached only on a full invalidation, because mCallback1 never changes
    // after construction.
    if ((dirtyFlags & 0x20L) != 0) {
        this.mboundView2.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // Loads the icon from the drawable id with a null path; a null item passes drawable id 0.
        cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewByPath(this.mboundView3, (String) null, itemNotificationDrawableIdInt);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, itemContent);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.messageCreateTime, stringUtilsFriendlyTimeByLongItemCreateTimeLong);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, itemTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tabTipsText, itemReadCountStr);
        this.tabTipsText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemReadInt0);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    cn.fenrivo.blood.model.MessageNotificationModel item = mItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    cn.fenrivo.blood.module.home.my.notification.NotificationManagementViewModel viewModel = mViewModel;



    // Reads mItem and mViewModel at click time, so the latest values set before the click are
    // used; without a view model the click is dropped, while a null item is still passed to
    // itemClick.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.itemClick(item);
    }
  }
  // Inflating
  @NonNull
  public static AdapterMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated row is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns its binding; a non-null parent supplies
    // layout params even when the row is not attached.
    return (AdapterMessageNotificationBinding)DataBindingUtil.<AdapterMessageNotificationBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_message_notification, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AdapterMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // applied, then checks the tag through bind.
    return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_message_notification, null, false), bindingComponent);
  }
  @NonNull
  public static AdapterMessageNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterMessageNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view not inflated from this layout, for example one whose tag is null or belongs
    // to another layout, with a RuntimeException that names the tag found.
    if (!"layout/adapter_message_notification_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterMessageNotificationBinding(bindingComponent, view);
  }
}
