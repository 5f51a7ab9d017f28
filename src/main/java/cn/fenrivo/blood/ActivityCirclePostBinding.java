/*
 * Binds the circle-post screen layout to a CirclePostActivity and a HeaderBarViewModel. The
 * constructor maps the inflated views, and the setters and observable-field callbacks record what
 * changed as bits in mDirtyFlags. executeBindings later consumes those bits: it reads the
 * activity's observable fields, re-registers listeners on them, and pushes text, a max length, a
 * text watcher and the switch state into the views before running the included header binding. The
 * switch also writes back, storing its checked state into activity.obsLocationEnabled. Instances
 * come from the static inflate and bind methods, which require the root view to carry this
 * layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.fenrivo.blood.activity.CirclePostActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.CircleViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.welvavik.lib.view.ed.RichEditor;

public class ActivityCirclePostBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RichEditor contenEd;
    @NonNull
    public final ImageView imageView4;
    /**
     * Binding of the included header; the constructor registers it with setContainedBinding, and
     * invalidateAll, hasPendingBindings and executeBindings each forward to it.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final Switch switch1;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private CirclePostActivity mActivity;
    @Nullable
    private HeaderBarViewModel mHeaderViewModel;
    @Nullable
    private CircleViewModel mViewModel;
    /**
     * One listener adapter reused across rebinds, so a rebind only retargets it instead of
     * allocating; it is created lazily on the first rebind that has an activity.
     */
    private AfterTextChangedImpl mActivityAfterTextChanged;
    /**
     * Installed on switch1 during a full rebind. When the user toggles the switch, it copies the
     * checked state back into the activity's observable; if that value changes, bit 0x20 is marked
     * dirty and the switch is rebound.
     */
    private InverseBindingListener switch1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.obsLocationEnabled.get()
            //         is activity.obsLocationEnabled.set((java.lang.Boolean) callbackArg_0)
            boolean isChecked = switch1.isChecked();
            CirclePostActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;

            // With no activity, or no observable on it, the toggle is simply not stored anywhere.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.Boolean> activityObsLocationEnabled = activity.obsLocationEnabled;

                // activity.obsLocationEnabled != null
                boolean activityObsLocationEnabledJavaLangObjectNull = false;

                activityObsLocationEnabledJavaLangObjectNull = ((activityObsLocationEnabled) != (null));
                if (activityObsLocationEnabledJavaLangObjectNull) {
                    activityObsLocationEnabled.set(((java.lang.Boolean) (isChecked)));
                }
            }
        }
    };
    /**
     * Bit set of pending changes: 0x1 image count, 0x2 word count, 0x4 header view model, 0x8
     * location, 0x10 topic, 0x20 location switch, 0x40 view model, 0x80 activity, 0x100 full
     * rebind. It starts as all ones, but the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{7}, new int[]{R.layout.include_header});
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
    }

    /**
     * The 7 passed to super is the number of observable local field ids, 0 through 6, that
     * onFieldChange dispatches on.
     */
    public ActivityCirclePostBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // mapBindings fills the 10 slots by walking the view tree: tagged views by their tag
        // index, the include via sIncludes and the id views via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contenEd = ((RichEditor) bindings[1]);
        // The tag only served to locate the view during mapping, so it is cleared afterwards.
        this.contenEd.setTag(null);
        this.imageView4 = ((ImageView) bindings[9]);
        this.mboundView01 = (IncludeHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = ((LinearLayout) bindings[0]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.switch1 = ((Switch) bindings[6]);
        this.switch1.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[8]);
        setRootTag(root);
        // Schedules the first full bind, so the views show current state once variables are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because a full rebind covers every other bit and
            // only 0x100 needs to remain.
            mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included header counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 48 are the same ids that setActivity and setHeaderViewModel pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((CirclePostActivity) variable);
        } else if (48 == variableId) {
            setHeaderViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            setViewModel((CircleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x80, which every activity-derived mask in executeBindings contains, so swapping the
     * activity re-reads all its observables and the text watcher. The activity itself is not
     * observed; only its fields are, through updateRegistration in executeBindings.
     */
    public void setActivity(@Nullable CirclePostActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CirclePostActivity getActivity() {
        return mActivity;
    }

    public void setHeaderViewModel(@Nullable HeaderBarViewModel HeaderViewModel) {
        // Observes the header view model under local id 2, so its own change notifications set 0x4
        // through onChangeHeaderViewModel.
        updateRegistration(2, HeaderViewModel);
        this.mHeaderViewModel = HeaderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    /**
     * Only stores the reference; no dirty bit or rebind request follows, and executeBindings reads
     * nothing from it.
     */
    public void setViewModel(@Nullable CircleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public CircleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityObsImageCountLeft((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeActivityObsWordCountLeft((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeHeaderViewModel((HeaderBarViewModel) object, fieldId);
            case 3:
                return onChangeActivityObsLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeActivityObsSelectedTopic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeActivityObsLocationEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModel((CircleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityObsImageCountLeft(android.databinding.ObservableField<java.lang.Integer> activityObsImageCountLeft, int fieldId) {
        // ObservableField.set notifies with BR._all, so only whole-value changes count; returning
        // true asks the base class to schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsWordCountLeft(android.databinding.ObservableField<java.lang.Integer> activityObsWordCountLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderViewModel(HeaderBarViewModel HeaderViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsLocation(android.databinding.ObservableField<java.lang.String> activityObsLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsSelectedTopic(android.databinding.ObservableField<java.lang.String> activityObsSelectedTopic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsLocationEnabled(android.databinding.ObservableField<java.lang.Boolean> activityObsLocationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CircleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityObsSelectedTopicGet = null;
        java.lang.Integer activityObsWordCountLeftGet = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterTextChanged = null;
        // Read once, so the whole pass works against one activity even if setActivity runs
        // meanwhile.
        CirclePostActivity activity = mActivity;
        android.databinding.ObservableField<java.lang.Integer> activityObsImageCountLeft = null;
        android.databinding.ObservableField<java.lang.Integer> activityObsWordCountLeft = null;
        boolean activityObsLocationEnabledUnboxed = false;
        HeaderBarViewModel headerViewModel = mHeaderViewModel;
        java.lang.String activityObsLocationGet = null;
        java.lang.Boolean activityObsLocationEnabledGet = null;
        android.databinding.ObservableField<java.lang.String> activityObsLocation = null;
        android.databinding.ObservableField<java.lang.String> activityObsSelectedTopic = null;
        // "还可添加{image count}张照片，剩余{word count}字"
        java.lang.String countLeftText = null;
        android.databinding.ObservableField<java.lang.Boolean> activityObsLocationEnabled = null;
        java.lang.Integer activityObsImageCountLeftGet = null;

        // 0x1bb is the union of every activity-derived mask below, so a pass dirty only in 0x4 or
        // 0x40 skips all these reads.
        if ((dirtyFlags & 0x1bbL) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {
                if (activity != null) {
                    // read activity.obsLocation
                    activityObsLocation = activity.obsLocation;
                }
                // Called even when the field is null, so the listener follows whichever observable
                // the current activity holds; changes on it then arrive as local id 3.
                updateRegistration(3, activityObsLocation);

                if (activityObsLocation != null) {
                    // read activity.obsLocation.get()
                    activityObsLocationGet = activityObsLocation.get();
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (activity != null) {
                    // read (activity)::afterTextChanged
                    if (mActivityAfterTextChanged == null) {
                        mActivityAfterTextChanged = new AfterTextChangedImpl();
                    }
                    // The shared adapter is retargeted to the current activity. With no activity,
                    // the local stays null and setTextWatcher below clears the watcher.
                    activityAfterTextChanged = mActivityAfterTextChanged.setValue(activity);
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (activity != null) {
                    // read activity.obsSelectedTopic
                    activityObsSelectedTopic = activity.obsSelectedTopic;
                }
                updateRegistration(4, activityObsSelectedTopic);

                if (activityObsSelectedTopic != null) {
                    // read activity.obsSelectedTopic.get()
                    activityObsSelectedTopicGet = activityObsSelectedTopic.get();
                }
            }
            // Either count changing rebuilds the whole sentence, so both fields are re-registered
            // and read together.
            if ((dirtyFlags & 0x183L) != 0) {

                if (activity != null) {
                    // read activity.obsImageCountLeft
                    activityObsImageCountLeft = activity.obsImageCountLeft;
                    // read activity.obsWordCountLeft
                    activityObsWordCountLeft = activity.obsWordCountLeft;
                }
                updateRegistration(0, activityObsImageCountLeft);
                updateRegistration(1, activityObsWordCountLeft);

                if (activityObsImageCountLeft != null) {
                    // read activity.obsImageCountLeft.get()
                    activityObsImageCountLeftGet = activityObsImageCountLeft.get();
                }

                if (activityObsWordCountLeft != null) {
                    // read activity.obsWordCountLeft.get()
                    activityObsWordCountLeftGet = activityObsWordCountLeft.get();
                }

                // With 9 images and 800 words left, this gives 还可添加9张照片，剩余800字; a null count is
                // concatenated as the text null.
                countLeftText = ("还可添加") + (activityObsImageCountLeftGet)
                        + ("张照片，剩余") + (activityObsWordCountLeftGet) + ("字");
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (activity != null) {
                    // read activity.obsLocationEnabled
                    activityObsLocationEnabled = activity.obsLocationEnabled;
                }
                updateRegistration(5, activityObsLocationEnabled);

                if (activityObsLocationEnabled != null) {
                    // read activity.obsLocationEnabled.get()
                    activityObsLocationEnabledGet = activityObsLocationEnabled.get();
                }

                // null is treated as unchecked
                activityObsLocationEnabledUnboxed = DynamicUtil.safeUnbox(activityObsLocationEnabledGet);
            }
        }
        // Done only on a full rebind: the 800-character limit and the switch listener depend on no
        // variable, so they are set once per invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.contenEd, 800);

            // With a null OnCheckedChangeListener, only the inverse listener reacts to user
            // toggles.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch1, (CompoundButton.OnCheckedChangeListener) null, switch1androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Only afterTextChanged is hooked; with a null activity every callback passed here is
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contenEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, activityAfterTextChanged, (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // A header change (0x4) or a full rebind pushes the view model into the include, which
            // then binds itself in executeBindingsOn below.
            this.mboundView01.setHeaderBarViewModel(headerViewModel);
        }
        // Example: setting the image count fires onChangeActivityObsImageCountLeft, so dirty
        // becomes 0x1. Since 0x1 & 0x183 is nonzero, mboundView2 gets new text, while the 0x190,
        // 0x188 and 0x1a0 checks skip the other views.
        if ((dirtyFlags & 0x183L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countLeftText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, activityObsSelectedTopicGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, activityObsLocationGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The value written here can come from the switch's own inverse callback, which stored
            // it into obsLocationEnabled moments earlier.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, activityObsLocationEnabledUnboxed);
        }
        // Runs the include's pending bindings after this layout's own views are updated.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActivityCirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; the cast relies on this
        // layout id producing this class.
        return (ActivityCirclePostBinding) DataBindingUtil.<ActivityCirclePostBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_circle_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCirclePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_circle_post, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCirclePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCirclePostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_circle_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCirclePostBinding(bindingComponent, view);
    }

    /**
     * Forwards afterTextChanged to whichever activity it currently targets; executeBindings keeps
     * one instance and retargets it on each relevant rebind.
     */
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private CirclePostActivity value;

        public AfterTextChangedImpl setValue(CirclePostActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight on as no
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // executeBindings only calls setValue with a non-null activity before installing this
            // watcher, so value is set whenever it can fire.
            this.value.afterTextChanged(arg0);
        }
    }
}
