/*
 * Binds the views of the activity_web layout to three variables: a HeaderBarViewModel that drives
 * the header bar, a WebViewActivity whose obsIsCommentEdit shows or hides a comment area, and an
 * InternetErrorModel that is passed on to the included no-internet layout. Setters and
 * observable-change handlers do little work themselves: each ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings later snapshots and clears those bits, re-reads only the inputs
 * whose bits are set, and writes the results to the views. Bit 19 (524288) means "everything" and
 * is part of every section mask, so invalidateAll forces a full refresh. Instances come from the
 * static bind and inflate factories, which check the root's layout tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.view.ProgressWebView;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.welvavik.lib.view.shinebutton.ShineButton;

public class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ShineButton favoriteIcon;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final LinearLayout headerBgLl;
    @NonNull
    public final RelativeLayout idHasInternetLl;
    @NonNull
    public final LinearLayout idNoInternetLl;
    @NonNull
    public final ImageView includeHeaderLefticon;
    @Nullable
    private WebViewActivity mActivity;
    /**
     * Pending-change bit set, guarded by synchronized(this). Bits 0–17 match the local field ids
     * used with updateRegistration and onFieldChange, bit 18 (262144) is a new activity, and bit
     * 19 (524288) is a full invalidation.
     */
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * These listener wrappers are created on first need and then kept, so later passes only swap
     * the wrapped target through setValue.
     */
    private ActivityWebBinding.OnClickListenerImpl2 mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener;
    private ActivityWebBinding.OnClickListenerImpl mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener;
    private ActivityWebBinding.OnClickListenerImpl1 mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener;
    @Nullable
    private InternetErrorModel mInternetErrorModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @Nullable
    private final ViewNoInternetBinding mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final View topStatusbar;
    @NonNull
    public final ProgressWebView webview;

    static {
        // 20 is the size of the slot array that mapBindings fills in the constructor.
        sIncludes = new IncludedLayouts(20);
        // The view in slot 13 holds an include of view_no_internet, and that include's binding is
        // placed in slot 15.
        sIncludes.setIncludes(13, new String[]{"view_no_internet"}, new int[]{15}, new int[]{R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags, so this table is how mapBindings finds them
        // and assigns them slots 16 to 19.
        sViewsWithIds.put(R.id.id_has_internet_ll, 16);
        sViewsWithIds.put(R.id.webview, 17);
        sViewsWithIds.put(R.id.favorite_layout, 18);
        sViewsWithIds.put(R.id.favorite_icon, 19);
    }

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of local observable ids, 0 through 17, that updateRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 18);
        // A single walk of the inflated tree fills all 20 slots: tagged views by their tag index,
        // the include at its declared slot, and id-only views through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // This value does not last; invalidateAll at the end of the constructor replaces it with
        // the full-refresh bit alone.
        this.mDirtyFlags = -1L;
        this.favoriteIcon = (ShineButton)bindings[19];
        this.favoriteLayout = (LinearLayout)bindings[18];
        this.headerBgLl = (LinearLayout)bindings[1];
        // Each tagged view has its binding tag cleared once it is mapped. The id-only views in
        // slots 16–19 carry no such tag and are left alone.
        this.headerBgLl.setTag((Object)null);
        this.idHasInternetLl = (RelativeLayout)bindings[16];
        this.idNoInternetLl = (LinearLayout)bindings[13];
        this.idNoInternetLl.setTag((Object)null);
        this.includeHeaderLefticon = (ImageView)bindings[4];
        this.includeHeaderLefticon.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag((Object)null);
        this.mboundView11 = (LinearLayout)bindings[11];
        this.mboundView11.setTag((Object)null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag((Object)null);
        this.mboundView13 = (ViewNoInternetBinding)bindings[15];
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.mboundView13);
        this.mboundView14 = (LinearLayout)bindings[14];
        this.mboundView14.setTag((Object)null);
        this.mboundView3 = (LinearLayout)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (LinearLayout)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (ImageView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView9 = (LinearLayout)bindings[9];
        this.mboundView9.setTag((Object)null);
        this.textView3 = (TextView)bindings[8];
        this.textView3.setTag((Object)null);
        this.topStatusbar = (View)bindings[2];
        this.topStatusbar.setTag((Object)null);
        this.webview = (ProgressWebView)bindings[17];
        // Stores this binding on the root view, so DataBindingUtil can look it up from the view
        // later.
        this.setRootTag(root);
        // Schedules the first full pass, so whatever variables are set before it runs are all
        // applied together.
        this.invalidateAll();
    }

    /**
     * Every onChange handler below has the same shape. Only fieldId 0, meaning the whole
     * observable changed, counts: the handler ORs its bit under the lock and returns true. Any
     * other fieldId returns false and marks nothing. Here bit 6 (64) reruns only the comment-area
     * visibility.
     */
    private boolean onChangeActivityObsIsCommentEdit(ObservableBoolean activityObsIsCommentEdit, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            // The lock is needed because change callbacks and executeBindings, which reads and
            // clears mDirtyFlags, share this field.
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
        }

        return changed;
    }

    /**
     * Bit 13 (8192) is part of every header-bar section mask, so a whole-model change refreshes
     * every header view at once.
     */
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
            }
        }

        return changed;
    }

    /**
     * Bit 16 reruns only the headerBgLl background color.
     */
    private boolean onChangeHeaderBarViewModelBackColor(ObservableInt headerBarViewModelBackColor, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 65536L;
            }
        }

        return changed;
    }

    /**
     * Bit 7 rewrites only the title text in textView3.
     */
    private boolean onChangeHeaderBarViewModelBarTitle(ObservableField<String> headerBarViewModelBarTitle, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }
        }

        return changed;
    }

    /**
     * Bit 5 reruns the visibility of the left area, mboundView3.
     */
    private boolean onChangeHeaderBarViewModelIsShowLeft(ObservableBoolean headerBarViewModelIsShowLeft, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
        }

        return changed;
    }

    /**
     * Bit 15 reruns the visibility of the whole headerBgLl.
     */
    private boolean onChangeHeaderBarViewModelIsVisibleHeader(ObservableBoolean headerBarViewModelIsVisibleHeader, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32768L;
            }
        }

        return changed;
    }

    /**
     * Bit 17 reruns the drawable and visibility of includeHeaderLefticon.
     */
    private boolean onChangeHeaderBarViewModelLeftImage(ObservableField<Drawable> headerBarViewModelLeftImage, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 131072L;
            }
        }

        return changed;
    }

    /**
     * Bit 12 reruns the text and visibility of mboundView5.
     */
    private boolean onChangeHeaderBarViewModelLeftText(ObservableField<String> headerBarViewModelLeftText, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }
        }

        return changed;
    }

    /**
     * Bit 10 reruns only the right-hand drawable of mboundView5.
     */
    private boolean onChangeHeaderBarViewModelLeftTextImage(ObservableField<Drawable> headerBarViewModelLeftTextImage, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }
        }

        return changed;
    }

    /**
     * Bit 4 reruns alpha and clickability for both right containers and re-wraps the header click
     * listener.
     */
    private boolean onChangeHeaderBarViewModelObsRightClickable(ObservableBoolean headerBarViewModelObsRightClickable, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
        }

        return changed;
    }

    /**
     * Bit 14 reruns which of the two right containers, mboundView9 or mboundView11, is visible.
     */
    private boolean onChangeHeaderBarViewModelObsRightPortaitDirection(ObservableBoolean headerBarViewModelObsRightPortaitDirection, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
            }
        }

        return changed;
    }

    /**
     * Bit 1 reruns the drawables of both right text views.
     */
    private boolean onChangeHeaderBarViewModelRightDrawable(ObservableField<Drawable> headerBarViewModelRightDrawable, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
        }

        return changed;
    }

    /**
     * Bit 11 reruns the text of both right text views.
     */
    private boolean onChangeHeaderBarViewModelRightText(ObservableField<String> headerBarViewModelRightText, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }
        }

        return changed;
    }

    /**
     * Bit 0 gives the mask 532481 (524288 + 8192 + 1), which reruns only the top status bar
     * background.
     */
    private boolean onChangeHeaderBarViewModelStatusBarColor(ObservableInt headerBarViewModelStatusBarColor, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
        }

        return changed;
    }

    /**
     * Bit 2 reruns only the height passed for topStatusbar.
     */
    private boolean onChangeHeaderBarViewModelStatusBarHeight(ObservableInt headerBarViewModelStatusBarHeight, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
        }

        return changed;
    }

    /**
     * Bit 3 reruns the text color of both right text views.
     */
    private boolean onChangeHeaderBarViewModelTextColor(ObservableInt headerBarViewModelTextColor, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
        }

        return changed;
    }

    /**
     * Bit 8 reruns the drawable and visibility of mboundView7.
     */
    private boolean onChangeHeaderBarViewModelTitleImage(ObservableField<Drawable> headerBarViewModelTitleImage, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }
        }

        return changed;
    }

    /**
     * Bit 9 reruns only the hand-off of the model to the included no-internet binding.
     */
    private boolean onChangeInternetErrorModel(InternetErrorModel internetErrorModel, int fieldId) {
        boolean changed = true;
        if(fieldId != 0) {
            changed = false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }
        }

        return changed;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_web carries this tag. Any other view is rejected
        // here, before the slot casts in the constructor could fail.
        if(!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityWebBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent. The tag check
        // in bind then guards the result.
        return bind(inflater.inflate(R.layout.activity_web, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Here DataBindingUtil picks the binding class for the layout id, and the cast assumes
        // activity_web maps to this class.
        return (ActivityWebBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    /**
     * Works in two phases. The first phase computes values for every section whose mask meets
     * dirtyFlags, reading the observables and re-registering their listeners. The second phase
     * writes those values to views under the same masks, so a view is touched only when one of its
     * inputs changed. Most masks are bit 19, plus bit 13, plus the field's own bit.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WebViewActivity activity = this.mActivity;
        InternetErrorModel internetErrorModel = this.mInternetErrorModel;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;

        // Locals start as null, false or 0. With no header model, views get null text and
        // drawables, zero colors, and the false branch of each visibility choice.
        ObservableBoolean obsIsCommentEdit = null;
        boolean isCommentEdit = false;
        int commentVisibility = 0;
        ObservableInt statusBarColor = null;
        int statusBarColorValue = 0;
        ObservableField<Drawable> rightDrawable = null;
        Drawable rightDrawableValue = null;
        ObservableInt statusBarHeight = null;
        int statusBarHeightValue = 0;
        HeaderBarViewModel.TitleClickListener titleClickListener = null;
        View.OnClickListener titleOnClick = null;
        ObservableInt textColor = null;
        int textColorValue = 0;
        boolean isDefaultTextColor = false;
        int rightTextColor = 0;
        int rightPortraitTextColor = 0;
        ObservableBoolean obsRightClickable = null;
        boolean rightClickable = false;
        float rightAlpha = 0.0F;
        HeaderBarViewModel.HeaderClickListener clickListener = null;
        View.OnClickListener rightOnClick = null;
        View.OnClickListener leftOnClick = null;
        ObservableBoolean isShowLeft = null;
        boolean showLeft = false;
        int leftVisibility = 0;
        ObservableField<String> barTitle = null;
        String barTitleValue = null;
        ObservableField<Drawable> titleImage = null;
        Drawable titleImageValue = null;
        int titleImageVisibility = 0;
        ObservableField<Drawable> leftTextImage = null;
        Drawable leftTextImageValue = null;
        ObservableField<String> rightText = null;
        String rightTextValue = null;
        ObservableField<String> leftText = null;
        String leftTextValue = null;
        int leftTextVisibility = 0;
        ObservableBoolean obsRightPortaitDirection = null;
        boolean rightPortaitDirection = false;
        int rightLayoutVisibility = 0;
        int rightPortraitLayoutVisibility = 0;
        ObservableBoolean isVisibleHeader = null;
        boolean visibleHeader = false;
        int headerVisibility = 0;
        ObservableInt backColor = null;
        int backColorValue = 0;
        ObservableField<Drawable> leftImage = null;
        Drawable leftImageValue = null;
        int leftImageVisibility = 0;

        // 786496 is 524288 + 262144 + 64: a full refresh, a new activity, or a change of its
        // obsIsCommentEdit.
        if((786496L & dirtyFlags) != 0L) {
            if(activity != null) {
                obsIsCommentEdit = activity.obsIsCommentEdit;
            }

            // Registering under id 6 points the listener at whatever obsIsCommentEdit the current
            // activity holds. Passing null drops the previous registration.
            this.updateRegistration(6, obsIsCommentEdit);
            if(obsIsCommentEdit != null) {
                isCommentEdit = obsIsCommentEdit.get();
            }

            if((786496L & dirtyFlags) != 0L) {
                if(isCommentEdit) {
                    // The bits set here, and in the later branches like it, lie above bit 19. They
                    // go only into the local copy, recording which branch was taken, and leave
                    // mDirtyFlags untouched.
                    dirtyFlags |= 2199023255552L;
                } else {
                    dirtyFlags |= 1099511627776L;
                }
            }

            if(isCommentEdit) {
                commentVisibility = View.VISIBLE;
            } else {
                commentVisibility = View.GONE;
            }
        }

        // 785855 covers bits 0–5, 7, 8, 10–17 and 19, which are all the header-bar inputs. A pass
        // started only by bit 6, 9 or 18 skips this whole block.
        if((785855L & dirtyFlags) != 0L) {
            if((532481L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    statusBarColor = headerBarViewModel.statusBarColor;
                }

                this.updateRegistration(0, statusBarColor);
                if(statusBarColor != null) {
                    statusBarColorValue = statusBarColor.get();
                }
            }

            if((532482L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    rightDrawable = headerBarViewModel.rightDrawable;
                }

                this.updateRegistration(1, rightDrawable);
                if(rightDrawable != null) {
                    rightDrawableValue = rightDrawable.get();
                }
            }

            if((532484L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    statusBarHeight = headerBarViewModel.statusBarHeight;
                }

                this.updateRegistration(2, statusBarHeight);
                if(statusBarHeight != null) {
                    statusBarHeightValue = statusBarHeight.get();
                }
            }

            // titleClickListener is a plain field, not an observable. It is re-read only when the
            // model is replaced or everything is invalidated.
            if((532480L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    titleClickListener = headerBarViewModel.titleClickListener;
                }

                if(titleClickListener != null) {
                    ActivityWebBinding.OnClickListenerImpl1 titleImpl;
                    if(this.mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener == null) {
                        titleImpl = new ActivityWebBinding.OnClickListenerImpl1();
                        this.mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = titleImpl;
                    } else {
                        titleImpl = this.mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener;
                    }

                    // setValue returns the cached wrapper, so the same listener object stays on
                    // mboundView6 across passes and only its target changes.
                    titleOnClick = titleImpl.setValue(titleClickListener);
                }
            }

            if((532488L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    textColor = headerBarViewModel.textColor;
                }

                this.updateRegistration(3, textColor);
                if(textColor != null) {
                    textColorValue = textColor.get();
                }

                // -1 means no custom colour was set, so the resource default is used
                if(textColorValue == -1) {
                    isDefaultTextColor = true;
                } else {
                    isDefaultTextColor = false;
                }

                if((532488L & dirtyFlags) != 0L) {
                    if(isDefaultTextColor) {
                        dirtyFlags = dirtyFlags | 34359738368L | 137438953472L;
                    } else {
                        dirtyFlags = dirtyFlags | 17179869184L | 68719476736L;
                    }
                }
            }

            // Clickability and the header click listener are computed in one section, so a change
            // of obsRightClickable also re-wraps the right listener.
            if((532496L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    obsRightClickable = headerBarViewModel.obsRightClickable;
                    clickListener = headerBarViewModel.clickListener;
                }

                this.updateRegistration(4, obsRightClickable);
                if(obsRightClickable != null) {
                    rightClickable = obsRightClickable.get();
                }

                if((532496L & dirtyFlags) != 0L) {
                    if(rightClickable) {
                        dirtyFlags |= 8589934592L;
                    } else {
                        dirtyFlags |= 4294967296L;
                    }
                }

                if(clickListener != null) {
                    ActivityWebBinding.OnClickListenerImpl rightImpl;
                    if(this.mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener == null) {
                        rightImpl = new ActivityWebBinding.OnClickListenerImpl();
                        this.mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener = rightImpl;
                    } else {
                        rightImpl = this.mHeaderBarViewModelClickListenerRightClickListenerAndroidViewViewOnClickListener;
                    }

                    rightOnClick = rightImpl.setValue(clickListener);
                }

                // Example: obsRightClickable becomes false, so bit 4 is set. The mask 532496 then
                // matches, rightAlpha becomes 0.6, and further down both right containers are made
                // non-clickable.
                if(rightClickable) {
                    rightAlpha = 1.0F;
                } else {
                    rightAlpha = 0.6F;
                }

                // The left listener is rebuilt only for a model change or a full refresh. A change
                // of obsRightClickable alone (bit 4) fails this 532480 test, and the left listener
                // is also written only under that mask.
                if((532480L & dirtyFlags) != 0L && clickListener != null) {
                    ActivityWebBinding.OnClickListenerImpl2 leftImpl;
                    if(this.mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener == null) {
                        leftImpl = new ActivityWebBinding.OnClickListenerImpl2();
                        this.mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = leftImpl;
                    } else {
                        leftImpl = this.mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener;
                    }

                    leftOnClick = leftImpl.setValue(clickListener);
                }
            }

            if((532512L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    isShowLeft = headerBarViewModel.isShowLeft;
                }

                this.updateRegistration(5, isShowLeft);
                if(isShowLeft != null) {
                    showLeft = isShowLeft.get();
                }

                boolean showLeftTrue;
                if(showLeft) {
                    showLeftTrue = true;
                } else {
                    showLeftTrue = false;
                }

                if((532512L & dirtyFlags) != 0L) {
                    if(showLeftTrue) {
                        dirtyFlags |= 549755813888L;
                    } else {
                        dirtyFlags |= 274877906944L;
                    }
                }

                if(showLeftTrue) {
                    leftVisibility = View.VISIBLE;
                } else {
                    // Unlike the other header parts, a hidden left area uses INVISIBLE, so it
                    // still takes up its space in the bar.
                    leftVisibility = View.INVISIBLE;
                }
            }

            if((532608L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    barTitle = headerBarViewModel.barTitle;
                }

                this.updateRegistration(7, barTitle);
                if(barTitle != null) {
                    barTitleValue = barTitle.get();
                }
            }

            if((532736L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    titleImage = headerBarViewModel.titleImage;
                }

                this.updateRegistration(8, titleImage);
                if(titleImage != null) {
                    titleImageValue = titleImage.get();
                }

                boolean hasTitleImage;
                // A null title image hides mboundView7 with GONE.
                if(titleImageValue != null) {
                    hasTitleImage = true;
                } else {
                    hasTitleImage = false;
                }

                if((532736L & dirtyFlags) != 0L) {
                    if(hasTitleImage) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }

                if(hasTitleImage) {
                    titleImageVisibility = View.VISIBLE;
                } else {
                    titleImageVisibility = View.GONE;
                }
            }

            if((533504L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    leftTextImage = headerBarViewModel.leftTextImage;
                }

                this.updateRegistration(10, leftTextImage);
                if(leftTextImage != null) {
                    leftTextImageValue = leftTextImage.get();
                }
            }

            if((534528L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    rightText = headerBarViewModel.rightText;
                }

                this.updateRegistration(11, rightText);
                if(rightText != null) {
                    rightTextValue = rightText.get();
                }
            }

            if((536576L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    leftText = headerBarViewModel.leftText;
                }

                this.updateRegistration(12, leftText);
                if(leftText != null) {
                    leftTextValue = leftText.get();
                }

                boolean leftTextMissing;
                // Only null hides the left text; an empty string still leaves mboundView5 VISIBLE.
                if(leftTextValue == null) {
                    leftTextMissing = true;
                } else {
                    leftTextMissing = false;
                }

                if((536576L & dirtyFlags) != 0L) {
                    if(leftTextMissing) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                if(leftTextMissing) {
                    leftTextVisibility = View.GONE;
                } else {
                    leftTextVisibility = View.VISIBLE;
                }
            }

            if((548864L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    obsRightPortaitDirection = headerBarViewModel.obsRightPortaitDirection;
                }

                this.updateRegistration(14, obsRightPortaitDirection);
                if(obsRightPortaitDirection != null) {
                    rightPortaitDirection = obsRightPortaitDirection.get();
                }

                if((548864L & dirtyFlags) != 0L) {
                    if(rightPortaitDirection) {
                        dirtyFlags = dirtyFlags | 8388608L | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 4194304L | 268435456L;
                    }
                }

                // Exactly one right container is visible at a time: true shows mboundView11 and
                // hides mboundView9, and false does the reverse.
                if(rightPortaitDirection) {
                    rightLayoutVisibility = View.GONE;
                } else {
                    rightLayoutVisibility = View.VISIBLE;
                }

                if(rightPortaitDirection) {
                    rightPortraitLayoutVisibility = View.VISIBLE;
                } else {
                    rightPortraitLayoutVisibility = View.GONE;
                }
            }

            if((565248L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    isVisibleHeader = headerBarViewModel.isVisibleHeader;
                }

                this.updateRegistration(15, isVisibleHeader);
                if(isVisibleHeader != null) {
                    visibleHeader = isVisibleHeader.get();
                }

                if((565248L & dirtyFlags) != 0L) {
                    if(visibleHeader) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                if(visibleHeader) {
                    headerVisibility = View.VISIBLE;
                } else {
                    headerVisibility = View.GONE;
                }
            }

            if((598016L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    backColor = headerBarViewModel.backColor;
                }

                this.updateRegistration(16, backColor);
                if(backColor != null) {
                    backColorValue = backColor.get();
                }
            }

            if((663552L & dirtyFlags) != 0L) {
                if(headerBarViewModel != null) {
                    leftImage = headerBarViewModel.leftImage;
                }

                this.updateRegistration(17, leftImage);
                if(leftImage != null) {
                    leftImageValue = leftImage.get();
                }

                boolean hasLeftImage;
                // A null left image hides includeHeaderLefticon with GONE, just as a null title
                // image does for mboundView7.
                if(leftImageValue != null) {
                    hasLeftImage = true;
                } else {
                    hasLeftImage = false;
                }

                if((663552L & dirtyFlags) != 0L) {
                    if(hasLeftImage) {
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824L;
                    }
                }

                if(hasLeftImage) {
                    leftImageVisibility = View.VISIBLE;
                } else {
                    leftImageVisibility = View.GONE;
                }
            }
        }

        // The color is resolved here because getColorFromResource needs a view. A value of -1
        // takes actionbar_text_color from that view's context; any other value, such as
        // 0xFF333333, is used as is for both right text views.
        if((532488L & dirtyFlags) != 0L) {
            if(isDefaultTextColor) {
                rightTextColor = this.getColorFromResource(this.mboundView10, R.color.actionbar_text_color);
            } else {
                rightTextColor = textColorValue;
            }

            if(isDefaultTextColor) {
                rightPortraitTextColor = this.getColorFromResource(this.mboundView12, R.color.actionbar_text_color);
            } else {
                rightPortraitTextColor = textColorValue;
            }
        }

        if((598016L & dirtyFlags) != 0L) {
            // convertColorToDrawable wraps the int in a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.headerBgLl, Converters.convertColorToDrawable(backColorValue));
        }

        if((565248L & dirtyFlags) != 0L) {
            this.headerBgLl.setVisibility(headerVisibility);
        }

        if((663552L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.includeHeaderLefticon, leftImageValue);
            this.includeHeaderLefticon.setVisibility(leftImageVisibility);
        }

        if((532496L & dirtyFlags) != 0L) {
            // setAlpha exists only from API 11. On older builds, clickability alone reflects the
            // state.
            if(getBuildSdkInt() >= 11) {
                this.mboundView10.setAlpha(rightAlpha);
                this.mboundView12.setAlpha(rightAlpha);
            }

            // setOnClick sets both the listener and the clickable flag. So a false
            // obsRightClickable disables clicks even while a listener is attached.
            ViewBindingAdapter.setOnClick(this.mboundView11, rightOnClick, rightClickable);
            ViewBindingAdapter.setOnClick(this.mboundView9, rightOnClick, rightClickable);
        }

        if((532482L & dirtyFlags) != 0L) {
            // The same drawable goes to both right text views: on the right side of mboundView10
            // and on top of mboundView12. Switching between the two containers therefore needs no
            // reload of content.
            TextViewBindingAdapter.setDrawableRight(this.mboundView10, rightDrawableValue);
            TextViewBindingAdapter.setDrawableTop(this.mboundView12, rightDrawableValue);
        }

        if((534528L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, rightTextValue);
            TextViewBindingAdapter.setText(this.mboundView12, rightTextValue);
        }

        if((532488L & dirtyFlags) != 0L) {
            this.mboundView10.setTextColor(rightTextColor);
            this.mboundView12.setTextColor(rightPortraitTextColor);
        }

        if((548864L & dirtyFlags) != 0L) {
            this.mboundView11.setVisibility(rightPortraitLayoutVisibility);
            this.mboundView9.setVisibility(rightLayoutVisibility);
        }

        // 524800 is 524288 + 512: the model is forwarded only on a full refresh or when the error
        // model itself changed.
        if((524800L & dirtyFlags) != 0L) {
            this.mboundView13.setInternetErrorModel(internetErrorModel);
        }

        if((786496L & dirtyFlags) != 0L) {
            // The comment area follows commentVisibility, which is GONE whenever the activity is
            // null.
            this.mboundView14.setVisibility(commentVisibility);
        }

        if((532480L & dirtyFlags) != 0L) {
            // A null listener here clears any earlier one, so removing the model's listeners also
            // stops the clicks.
            this.mboundView3.setOnClickListener(leftOnClick);
            this.mboundView6.setOnClickListener(titleOnClick);
        }

        if((532512L & dirtyFlags) != 0L) {
            this.mboundView3.setVisibility(leftVisibility);
        }

        if((533504L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.mboundView5, leftTextImageValue);
        }

        if((536576L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, leftTextValue);
            this.mboundView5.setVisibility(leftTextVisibility);
        }

        if((532736L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, titleImageValue);
            this.mboundView7.setVisibility(titleImageVisibility);
        }

        if((532608L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, barTitleValue);
        }

        if((532481L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.topStatusbar, Converters.convertColorToDrawable(statusBarColorValue));
        }

        if((532484L & dirtyFlags) != 0L) {
            // Only the height value is passed; the five remaining parameters are null.
            BindAdapter.bindLayoutHeight(this.topStatusbar, statusBarHeightValue, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
        }

        // Runs the included binding's pending pass now, after it has received the error model
        // above, so both layouts update in the same pass.
        this.executeBindingsOn(this.mboundView13);
    }

    @Nullable
    public WebViewActivity getActivity() {
        return this.mActivity;
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    @Nullable
    public InternetErrorModel getInternetErrorModel() {
        return this.mInternetErrorModel;
    }

    /**
     * Reports pending work if this binding or the included one has dirty bits. The lock covers
     * only the read of mDirtyFlags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.mboundView13.hasPendingBindings();
    }

    /**
     * Dispatches by the local id given to updateRegistration. Each case casts to the type
     * registered under that id in executeBindings or a setter, and ids outside 0–17 report no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeHeaderBarViewModelStatusBarColor((ObservableInt)object, fieldId);
                break;
            case 1:
                changed = this.onChangeHeaderBarViewModelRightDrawable((ObservableField)object, fieldId);
                break;
            case 2:
                changed = this.onChangeHeaderBarViewModelStatusBarHeight((ObservableInt)object, fieldId);
                break;
            case 3:
                changed = this.onChangeHeaderBarViewModelTextColor((ObservableInt)object, fieldId);
                break;
            case 4:
                changed = this.onChangeHeaderBarViewModelObsRightClickable((ObservableBoolean)object, fieldId);
                break;
            case 5:
                changed = this.onChangeHeaderBarViewModelIsShowLeft((ObservableBoolean)object, fieldId);
                break;
            case 6:
                changed = this.onChangeActivityObsIsCommentEdit((ObservableBoolean)object, fieldId);
                break;
            case 7:
                changed = this.onChangeHeaderBarViewModelBarTitle((ObservableField)object, fieldId);
                break;
            case 8:
                changed = this.onChangeHeaderBarViewModelTitleImage((ObservableField)object, fieldId);
                break;
            case 9:
                changed = this.onChangeInternetErrorModel((InternetErrorModel)object, fieldId);
                break;
            case 10:
                changed = this.onChangeHeaderBarViewModelLeftTextImage((ObservableField)object, fieldId);
                break;
            case 11:
                changed = this.onChangeHeaderBarViewModelRightText((ObservableField)object, fieldId);
                break;
            case 12:
                changed = this.onChangeHeaderBarViewModelLeftText((ObservableField)object, fieldId);
                break;
            case 13:
                changed = this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
                break;
            case 14:
                changed = this.onChangeHeaderBarViewModelObsRightPortaitDirection((ObservableBoolean)object, fieldId);
                break;
            case 15:
                changed = this.onChangeHeaderBarViewModelIsVisibleHeader((ObservableBoolean)object, fieldId);
                break;
            case 16:
                changed = this.onChangeHeaderBarViewModelBackColor((ObservableInt)object, fieldId);
                break;
            case 17:
                changed = this.onChangeHeaderBarViewModelLeftImage((ObservableField)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 19 alone is enough, since every section mask includes it. The included binding
            // keeps its own flags, so it is invalidated separately.
            this.mDirtyFlags = 524288L;
        }

        this.mboundView13.invalidateAll();
        this.requestRebind();
    }

    /**
     * The activity object itself is not registered as an observable. Only its obsIsCommentEdit is
     * registered, during the next pass, under id 6.
     */
    public void setActivity(@Nullable WebViewActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 262144L;
        }

        // 3 is the same id that setVariable accepts for the activity.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        // Registering under id 13 replaces any earlier model's registration, so only the current
        // model's whole-object changes mark bit 13.
        this.updateRegistration(13, headerBarViewModel);
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setInternetErrorModel(@Nullable InternetErrorModel internetErrorModel) {
        // Registering under id 9 means a whole-object change of the error model marks bit 9
        // through onChangeInternetErrorModel.
        this.updateRegistration(9, internetErrorModel);
        this.mInternetErrorModel = internetErrorModel;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Sets variables by id. Ids 3, 62 and 47 match the ids each setter announces; any other id
     * returns false, telling the caller this layout has no such variable. A value of the wrong
     * type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(3 == variableId) {
            this.setActivity((WebViewActivity)variable);
        } else if(62 == variableId) {
            this.setInternetErrorModel((InternetErrorModel)variable);
        } else if(47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Adapts View.OnClickListener to the header's rightClickListener. setValue returns null for a
     * null target, so no wrapper is installed without one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HeaderBarViewModel.HeaderClickListener value;

        public ActivityWebBinding.OnClickListenerImpl setValue(HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View view) {
            this.value.rightClickListener(view);
        }
    }

    /**
     * Forwards clicks on mboundView6 to TitleClickListener.onTitleClick, returning null from
     * setValue for a null target in the same way.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private HeaderBarViewModel.TitleClickListener value;

        public ActivityWebBinding.OnClickListenerImpl1 setValue(HeaderBarViewModel.TitleClickListener value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View view) {
            this.value.onTitleClick(view);
        }
    }

    /**
     * Wraps the same HeaderClickListener as OnClickListenerImpl but forwards to leftClickListener.
     * This separate instance lets the left area and the right containers each hold their own
     * wrapper.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private HeaderBarViewModel.HeaderClickListener value;

        public ActivityWebBinding.OnClickListenerImpl2 setValue(HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View view) {
            this.value.leftClickListener(view);
        }
    }
}
