/*
 * Binds one photo-wall item layout to a PhotoWallModel, a PhotoWallViewModel and a
 * CommentViewModel. Each setter stores its variable, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and writes only the affected values
 * into the views. Change notifications from the registered item arrive through onFieldChange and
 * set finer bits per property, so editing one count refreshes only its text view. Four clickable
 * layouts share one callback entry point that forwards to whichever view model is set, and the
 * static inflate and bind methods build or wrap the view tree.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

import com.welvavik.lib.utils.DateUitls;

/**
 * The Listener interface lets the four click listeners built in the constructor report back here
 * with a small integer id, which _internalCallbackOnClick switches on.
 */
public class PhotoWallBigBinding extends ViewDataBinding implements OnClickListener.Listener{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These six views have ids and get fixed slots 16 to 21 in the bindings array; views without
    // ids are placed by their tags, which fill slots 0 to 15.
    sViewsWithIds.put(R.id.spacing_layout, 16);
    sViewsWithIds.put(R.id.browse_icon, 17);
    sViewsWithIds.put(R.id.share_text_icon, 18);
    sViewsWithIds.put(R.id.commment_icon, 19);
    sViewsWithIds.put(R.id.add_like_image, 20);
    sViewsWithIds.put(R.id.id_liked_ll, 21);
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.welvavik.lib.view.shinebutton.ShineButton addLikeImage;
  @NonNull
  public final android.widget.RelativeLayout addLikeLayout;
  @NonNull
  public final android.widget.TextView addLikeText;
  @NonNull
  public final android.widget.ImageView browseIcon;
  @NonNull
  public final android.widget.TextView browseText;
  @NonNull
  public final android.widget.ImageView commmentIcon;
  @NonNull
  public final android.widget.TextView commmentText;
  @NonNull
  public final cn.fenrivo.blood.view.CircleZanLL idLikedLl;
  @NonNull
  public final android.widget.ImageView imageView3;
  @NonNull
  public final android.widget.LinearLayout likeLayou;
  @NonNull
  public final android.widget.ImageView lyqHead;
  private final android.widget.LinearLayout mboundView11;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.LinearLayout mboundView6;
  private final android.widget.TextView mboundView7;
  private final android.widget.LinearLayout mboundView9;
  @NonNull
  public final android.widget.TextView shareText;
  @NonNull
  public final android.widget.ImageView shareTextIcon;
  @NonNull
  public final android.widget.LinearLayout spacingLayout;
  // variables
  @Nullable
  private cn.fenrivo.blood.module.photowall.PhotoWallModel mItem;
  @Nullable
  private cn.fenrivo.blood.module.photowall.PhotoWallViewModel mViewModel;
  @Nullable
  private cn.fenrivo.blood.module.common.CommentViewModel mCommontViewModel;
  @Nullable
  private int mIndex;
  @Nullable
  private java.lang.String mViewTag;
  // listeners
  private final android.view.View.OnClickListener mCallback65;
  private final android.view.View.OnClickListener mCallback64;
  private final android.view.View.OnClickListener mCallback66;
  private final android.view.View.OnClickListener mCallback63;
  /**
   * Bit layout: 0x1 item, 0x2 viewModel, 0x4 commontViewModel, 0x8 index, 0x10 viewTag, 0x20 to
   * 0x400 single item properties (ids 120, 119, 118, 99, 28, 74), 0x800 full refresh; starting at
   * -1 marks everything pending before invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 3 passed to super is the number of observable slots, matching the registration indexes 0,
   * 1 and 2 used by setItem, setViewModel and setCommontViewModel.
   */
  public PhotoWallBigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 3);
    // mapBindings walks the root once and returns all 22 views, indexed by tag or by
    // sViewsWithIds, so each field below is just a cast of one array slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.addLikeImage = (com.welvavik.lib.view.shinebutton.ShineButton) bindings[20];
    this.addLikeLayout = (android.widget.RelativeLayout) bindings[13];
    // Tags on bound views are cleared after lookup so the root tag set by setRootTag is the only
    // layout marker left.
    this.addLikeLayout.setTag(null);
    this.addLikeText = (android.widget.TextView) bindings[14];
    this.addLikeText.setTag(null);
    this.browseIcon = (android.widget.ImageView) bindings[17];
    this.browseText = (android.widget.TextView) bindings[5];
    this.browseText.setTag(null);
    this.commmentIcon = (android.widget.ImageView) bindings[19];
    this.commmentText = (android.widget.TextView) bindings[12];
    this.commmentText.setTag(null);
    this.idLikedLl = (cn.fenrivo.blood.view.CircleZanLL) bindings[21];
    this.imageView3 = (android.widget.ImageView) bindings[8];
    this.imageView3.setTag(null);
    this.likeLayou = (android.widget.LinearLayout) bindings[15];
    this.likeLayou.setTag(null);
    this.lyqHead = (android.widget.ImageView) bindings[1];
    this.lyqHead.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (android.widget.LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.shareText = (android.widget.TextView) bindings[10];
    this.shareText.setTag(null);
    this.shareTextIcon = (android.widget.ImageView) bindings[18];
    this.spacingLayout = (android.widget.LinearLayout) bindings[16];
    setRootTag(root);
    // listeners
    mCallback65 = new OnClickListener(this, 3);
    // Each listener carries the id that _internalCallbackOnClick switches on: 1 photo area, 2
    // share, 3 comment, 4 like; they are created once and attached in executeBindings.
    mCallback64 = new OnClickListener(this, 2);
    mCallback66 = new OnClickListener(this, 4);
    mCallback63 = new OnClickListener(this, 1);
    // Sets only the 0x800 bit, which every mask in executeBindings includes, so the first pass
    // fills every view and attaches the click listeners.
    invalidateAll();
  }

  /**
   * Replaces rather than ORs the flags, since 0x800 alone already selects every binding branch.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  /**
   * Any nonzero bit, including ones no view depends on such as 0x2 or 0x10, counts as pending.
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
   * Variable ids are fixed integers shared with the layout; an unknown id leaves everything
   * untouched and returns false so the caller can tell the variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (70 == variableId) {
        setItem((cn.fenrivo.blood.module.photowall.PhotoWallModel) variable);
    }
    else if (56 == variableId) {
        // The Integer is unboxed to int here, so a null value for id 56 throws
        // NullPointerException.
        setIndex((Integer) variable);
    }
    else if (117 == variableId) {
        setViewTag((java.lang.String) variable);
    }
    else if (115 == variableId) {
        setViewModel((cn.fenrivo.blood.module.photowall.PhotoWallViewModel) variable);
    }
    else if (29 == variableId) {
        setCommontViewModel((cn.fenrivo.blood.module.common.CommentViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

  /**
   * Registers the new item in slot 0 so its property changes reach onFieldChange; setting 0x1
   * selects every item-dependent branch of executeBindings.
   */
  public void setItem(@Nullable cn.fenrivo.blood.module.photowall.PhotoWallModel Item) {
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Nullable
  public cn.fenrivo.blood.module.photowall.PhotoWallModel getItem() {
    return mItem;
  }
  /**
   * Only the 0x808 mask reads index, so a new value just rewrites the root view's tag.
   */
  public void setIndex(int Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  public int getIndex() {
    return mIndex;
  }
  public void setViewTag(@Nullable java.lang.String ViewTag) {
    this.mViewTag = ViewTag;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  @Nullable
  public java.lang.String getViewTag() {
    return mViewTag;
  }
  /**
   * No view reads the view model, so 0x2 triggers no view update; it is registered so change
   * callbacks still arrive, and clicks read mViewModel at the moment they happen.
   */
  public void setViewModel(@Nullable cn.fenrivo.blood.module.photowall.PhotoWallViewModel ViewModel) {
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }
  @Nullable
  public cn.fenrivo.blood.module.photowall.PhotoWallViewModel getViewModel() {
    return mViewModel;
  }
  public void setCommontViewModel(@Nullable cn.fenrivo.blood.module.common.CommentViewModel CommontViewModel) {
    updateRegistration(2, CommontViewModel);
    this.mCommontViewModel = CommontViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public cn.fenrivo.blood.module.common.CommentViewModel getCommontViewModel() {
    return mCommontViewModel;
  }

  /**
   * localFieldId is the registration slot, so 0 is the item, 1 the photo-wall view model, 2 the
   * comment view model; returning true means a rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((cn.fenrivo.blood.module.photowall.PhotoWallModel) object, fieldId);
      case 1 :
        return onChangeViewModel((cn.fenrivo.blood.module.photowall.PhotoWallViewModel) object, fieldId);
      case 2 :
        return onChangeCommontViewModel((cn.fenrivo.blood.module.common.CommentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(cn.fenrivo.blood.module.photowall.PhotoWallModel Item, int fieldId) {
    // Field id 0 means the whole object changed and sets the same bit as setItem; each other id
    // sets one narrower bit, e.g. 28 sets 0x200, which only the comment count mask 0xa01 reads.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 119) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 118) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 99) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only a whole-object change matters; any specific property id is ignored because no view binds
   * view model properties.
   */
  private boolean onChangeViewModel(cn.fenrivo.blood.module.photowall.PhotoWallViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommontViewModel(cn.fenrivo.blood.module.common.CommentViewModel CommontViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs on the rebind request; each block tests its mask against the snapshot, and with a null
   * item all values stay at their defaults: empty nickname and counts, createTime 0, hidden photo
   * text, watch count "0".
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and zeroed under the lock so a setter that runs during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals once so every branch in this pass sees the same item and index
    // even if a setter runs meanwhile.
    final cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
    int photoTextEmptyViewVISIBLEViewGONE = 0;
    java.lang.String itemCityString = null;
    java.lang.String nickNameIsEmptyNickNameNickName = null;
    java.lang.String adapterBindingadapterDateUitlsFriendlyTimeByLongItemCreateTimeString = null;
    int index = mIndex;
    java.lang.String shareCountStringShareCount = null;
    boolean shareCountIsZero = false;
    java.lang.String viewTag = mViewTag;
    boolean commentCountIsZero = false;
    java.lang.String watchCountStringWatchCount = null;
    long itemCreateTime = 0L;
    boolean watchCountGreaterThan999 = false;
    java.lang.String itemPhotoText = null;
    java.lang.String commentCountStringCommentCount = null;
    java.lang.String likeTimeStringLikeTimes = null;
    java.lang.String itemWxUserPhoto = null;
    java.lang.String itemWxUserNickName = null;
    java.lang.String itemPhotoPath = null;
    boolean nickNameIsEmpty = false;
    boolean photoTextEmpty = false;
    boolean likeTimesIsZero = false;
    long watchCountInt = 0;
    cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
    long itemShareCount = 0;
    long itemLikeTimes = 0;
    long itemCommentCount = 0;
    cn.fenrivo.blood.module.common.CommentViewModel commontViewModel = mCommontViewModel;

    // 0xfe1 is the union of the item bit, the six property bits and the full-refresh bit; when
    // none is set no item value is read at all.
    if ((dirtyFlags & 0xfe1L) != 0) {


        // Mask 0x841 is item, property 119 or full refresh; the branch yields the nickname for
        // mboundView2.
        if ((dirtyFlags & 0x841L) != 0) {
            if (item != null) {
                // read item.wxUserNickName
                itemWxUserNickName = item.getWxUserNickName();
            }


            // read TextUtils.isEmpty(item.wxUserNickName)
            nickNameIsEmpty = TextUtils.isEmpty(itemWxUserNickName);
            if((dirtyFlags & 0x841L) != 0) {
                if(nickNameIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // A null nickname is turned into "", so the text view is always given a non-null
            // string from this branch.
            if (nickNameIsEmpty) {
                nickNameIsEmptyNickNameNickName = "";
            } else {
                nickNameIsEmptyNickNameNickName = itemWxUserNickName;
            }
        }
        // Mask 0x801 has no single-property bit, so time, city, photo path and photo text refresh
        // only on a whole-item change or full refresh.
        if ((dirtyFlags & 0x801L) != 0) {
            if (item != null) {
                // read item.createTime
                itemCreateTime = item.getCreateTime();
                // read item.city
                itemCityString = item.getCity();
                // read item.photoPath
                itemPhotoPath = item.getPhotoPath();
                // read item.photoText
                itemPhotoText = item.getPhotoText();
            }

                // With a null item the time passed is 0L, so the text shown is whatever
                // DateUitls.friendlyTimeByLong returns for 0.
                adapterBindingadapterDateUitlsFriendlyTimeByLongItemCreateTimeString = DateUitls.friendlyTimeByLong(itemCreateTime);

                photoTextEmpty = TextUtils.isEmpty(itemPhotoText);
            if((dirtyFlags & 0x801L) != 0) {
                if(photoTextEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // The photo text view is hidden when the text is null or "", e.g. "" gives GONE and
            // "hi" gives VISIBLE.
            if (photoTextEmpty) {
                photoTextEmptyViewVISIBLEViewGONE = android.view.View.GONE;
            } else {
                photoTextEmptyViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }

        // Comment count 0 shows "" rather than "0"; 12 shows "12". Property 28 (bit 0x200)
        // refreshes only this text.
        if ((dirtyFlags & 0xa01L) != 0) {
            if (item != null) {
                // read item.commentCount
                itemCommentCount = item.getCommentCount();
            }


            // read item.commentCount == 0
            commentCountIsZero = (itemCommentCount == 0);
            if((dirtyFlags & 0xa01L) != 0) {
                if(commentCountIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            if (commentCountIsZero) {
                commentCountStringCommentCount = "";
            } else {
                commentCountStringCommentCount = String.valueOf(itemCommentCount);
            }
        }

        // Same rule for likes under property 74 (bit 0x400): 0 gives "", 5 gives "5".
        if ((dirtyFlags & 0xc01L) != 0) {
            if (item != null) {
                // read item.likeTimes
                itemLikeTimes = item.getLikeTimes();
            }


            // read item.likeTimes == 0
            likeTimesIsZero = (itemLikeTimes == 0);
            if((dirtyFlags & 0xc01L) != 0) {
                if(likeTimesIsZero) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            if (likeTimesIsZero) {
                likeTimeStringLikeTimes = "";
            } else {
                likeTimeStringLikeTimes = String.valueOf(itemLikeTimes);
            }
        }
        // Watch counts above 999 are capped in the text, e.g. 1500 gives "999+", 999 gives "999";
        // 0 gives "0", since this count has no empty-string case.
        if ((dirtyFlags & 0x881L) != 0) {
            if (item != null) {
                // read item.watchCount
                watchCountInt = item.getWatchCount();
            }


            // read item.watchCount > 999
            watchCountGreaterThan999 = (watchCountInt > 999);
            if((dirtyFlags & 0x881L) != 0) {
                if(watchCountGreaterThan999) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            if (watchCountGreaterThan999) {
                watchCountStringWatchCount = "999+";
            } else {
                watchCountStringWatchCount = String.valueOf(watchCountInt);
            }
        }
        // Only the avatar URL is read here; the image itself is loaded further down under the same
        // 0x821 mask.
        if ((dirtyFlags & 0x821L) != 0) {
            if (item != null) {
                // read item.wxUserPhoto
                itemWxUserPhoto = item.getWxUserPhoto();
            }

        }
        // Share count follows the comment rule under property 99 (bit 0x100): 0 gives "", 3 gives
        // "3".
        if ((dirtyFlags & 0x901L) != 0) {
            if (item != null) {
                // read item.shareCount
                itemShareCount = item.getShareCount();
            }

            // read item.shareCount == 0
            shareCountIsZero = (itemShareCount == 0);
            if((dirtyFlags & 0x901L) != 0) {
                if(shareCountIsZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            if (shareCountIsZero) {
                shareCountStringShareCount = "";
            } else {
                shareCountStringShareCount = String.valueOf(itemShareCount);
            }
        }
    }
    // The root's tag holds the boxed index, which code holding the root view can read back; 0x808
    // refreshes it on setIndex or a full refresh.
    if ((dirtyFlags & 0x808L) != 0) {
        this.mboundView0.setTag(Integer.valueOf(index));
    }
    // Listeners are final, so they are attached only on a full refresh; later passes keep the same
    // ones.
    if ((dirtyFlags & 0x800L) != 0) {
        this.addLikeLayout.setOnClickListener(mCallback66);
        this.mboundView11.setOnClickListener(mCallback65);
        this.mboundView6.setOnClickListener(mCallback63);
        this.mboundView9.setOnClickListener(mCallback64);
    }
    // Text updates are grouped by the same masks used to compute their values, so each view is
    // written only when one of its inputs changed.
    if ((dirtyFlags & 0x841L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, nickNameIsEmptyNickNameNickName);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        TextViewBindingAdapter.setText(this.addLikeText, likeTimeStringLikeTimes);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        TextViewBindingAdapter.setText(this.commmentText, commentCountStringCommentCount);
    }
    if ((dirtyFlags & 0x901L) != 0) {
        TextViewBindingAdapter.setText(this.shareText, shareCountStringShareCount);
    }
    if ((dirtyFlags & 0x821L) != 0) {
        // The avatar is loaded with circular cropping and every other option passed as null.
        ImageBindAdapter.bindImageViewAll(this.lyqHead, itemWxUserPhoto, (android.graphics.drawable.Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
    }
    if ((dirtyFlags & 0x801L) != 0) {
        // The main photo is loaded with no transformation; the time, city and photo text views
        // share the 0x801 mask and refresh together.
        ImageBindAdapter.bindImageViewAll(this.imageView3, itemPhotoPath, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        TextViewBindingAdapter.setText(this.mboundView3, adapterBindingadapterDateUitlsFriendlyTimeByLongItemCreateTimeString);
        TextViewBindingAdapter.setText(this.mboundView4, itemCityString);
        TextViewBindingAdapter.setText(this.mboundView7, itemPhotoText);
        // Visibility is set after the text so an empty text hides the view in the same pass.
        this.mboundView7.setVisibility(photoTextEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x881L) != 0) {
        TextViewBindingAdapter.setText(this.browseText, watchCountStringWatchCount);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies the fields it needs into locals, so the null check and the call below use
    // the same reference even if a setter runs in between.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        java.lang.String viewTag = mViewTag;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.lyqItemClick(callbackArg_0, item, viewTag);
        }
        break;
      }
      case 2: {
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.shareClick(callbackArg_0, item);
        }
        break;
      }
      // The comment click goes to the separate CommentViewModel and passes the item and view tag
      // but not the clicked view.
      case 3: {
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        cn.fenrivo.blood.module.common.CommentViewModel commontViewModel = mCommontViewModel;
        java.lang.String viewTag = mViewTag;
        // commontViewModel != null
        boolean commontViewModelJavaLangObjectNull = (commontViewModel) != (null);
        if (commontViewModelJavaLangObjectNull) {
            commontViewModel.commentClick(item, viewTag);
        }
        break;
      }
      // The like click sends the clicked view and the item, like the share click.
      case 4: {
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.addLikeClick(callbackArg_0, item);
        }
        break;
      }
    }
  }
    /**
     * Uses the default binding component; the layout is inflated with the given parent for layout
     * params and attached only if attachToRoot is true.
     */
    public static PhotoWallBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PhotoWallBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PhotoWallBigBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_photo_wall_big_layout, root, attachToRoot, bindingComponent);
    }
    public static PhotoWallBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PhotoWallBigBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then wraps the result through bind, so the layout tag check
        // also applies here.
        return bind(inflater.inflate(R.layout.adapter_photo_wall_big_layout, null, false), bindingComponent);
    }
    public static PhotoWallBigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhotoWallBigBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag placed on the root of this layout is checked so a view from another layout is
        // rejected with an exception rather than miscast into the binding.
        if (!"layout/adapter_photo_wall_big_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor looks up all child views and calls invalidateAll, so the new binding
        // already has a full refresh pending.
        return new PhotoWallBigBinding(bindingComponent, view);
    }
}
