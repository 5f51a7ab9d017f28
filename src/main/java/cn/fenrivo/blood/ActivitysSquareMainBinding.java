/*
 * Binds the activity_activitys_square_main layout: a root LinearLayout holding an included
 * include_header layout and an ImageView that is exposed as a public field. It observes a
 * HeaderBarViewModel in slot 0 and has a second slot for an ImageLinkViewModel. Only the header
 * model is forwarded, and it goes to the include. Changes set bits in mDirtyFlags under the
 * binding's monitor and request a rebind. executeBindings later reads and clears the flags,
 * updates the include and runs its pass.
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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitysSquareMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ImageView's id to binding index 2, so mapBindings places it in bindings[2].
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView idTipsListNoData;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private ImageLinkViewModel mViewModel;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 marks a header model change, bit 2 an ImageLinkViewModel change and bit 4 a full
     * invalidate. The constructor's call to invalidateAll narrows the initial all-ones value to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivitysSquareMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Returns three slots laid out by sIncludes and sViewsWithIds: the root at index 0, the
        // include's binding at index 1 and the ImageView at index 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idTipsListNoData = (ImageView) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that the root carried for mapping.
        this.mboundView01.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 4 leaves only the full-invalidate bit. Since 4 & 5 is not zero,
            // the next executeBindings passes the header model to the include even if none was
            // ever set.
            this.mDirtyFlags = 4L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only ids 47 and 115 are accepted. Anything else returns false, and a value of the wrong type
     * throws on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((ImageLinkViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves slot 0's listener to the new model. Passing null leaves slot 0 observing nothing.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        // Only schedules a pass. The header view changes when executeBindings runs, not here.
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
        // Only stores the reference. It neither registers slot 1, sets a dirty bit nor requests a
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ImageLinkViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells the base class
     * that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1:
                return this.onChangeViewModel((ImageLinkViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ImageLinkViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 2. Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step keeps bits set during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Example: after setHeaderBarViewModel the flags are 1, and 1 & 5 = 1, so the model is
        // passed down. With flags 2 alone, 2 & 5 = 0 and nothing is passed.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // Executes the include's pending bindings immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitysSquareMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysSquareMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitysSquareMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_activitys_square_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitysSquareMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysSquareMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_activitys_square_main, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitysSquareMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysSquareMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag throws before the constructor runs.
        if (!"layout/activity_activitys_square_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitysSquareMainBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tips_list_no_data, 2);
    }
}
