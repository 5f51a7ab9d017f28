/*
 * Connects the views of the activity_setting_safekeystate layout to fields, and passes one
 * HeaderBarViewModel on to an included header binding. The two static tables tell mapBindings
 * which slot each view fills. The constructor casts those slots into fields and marks everything
 * stale. Setting the model, or a whole-object change the model reports, raises a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock, pushes the
 * model into the header and runs the header's own pass.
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

import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySettingSavekeyStateBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8, one per kept view or include; the count must match the 9 given to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root view (slot 0) contains one include_header layout, whose binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        // Maps view ids to slots 2 to 8 so mapBindings keeps those views; e.g. R.id.ll_codes goes
        // to slot 5, which the constructor reads as llCodes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_print, 2);
        sViewsWithIds.put(R.id.print_photo_head, 3);
        sViewsWithIds.put(R.id.txtWarning, 4);
        sViewsWithIds.put(R.id.ll_codes, 5);
        sViewsWithIds.put(R.id.safekey_error_tv, 6);
        sViewsWithIds.put(R.id.safekey_error_img, 7);
        sViewsWithIds.put(R.id.ll_keyboard, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llCodes;
    @NonNull
    public final android.widget.LinearLayout llKeyboard;
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.widget.LinearLayout printPhotoHead;
    @NonNull
    public final android.widget.RelativeLayout rlyPrint;
    @NonNull
    public final android.widget.ImageView safekeyErrorImg;
    @NonNull
    public final android.widget.TextView safekeyErrorTv;
    @NonNull
    public final android.widget.TextView txtWarning;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    public ActivitySettingSavekeyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observation slot, used by updateRegistration(0, ...) for the view
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llCodes = (android.widget.LinearLayout) bindings[5];
        this.llKeyboard = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        // Links the header binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag stores this binding on
        // the root.
        this.mboundView01.setTag(null);
        this.printPhotoHead = (android.widget.LinearLayout) bindings[3];
        this.rlyPrint = (android.widget.RelativeLayout) bindings[2];
        this.safekeyErrorImg = (android.widget.ImageView) bindings[7];
        this.safekeyErrorTv = (android.widget.TextView) bindings[6];
        this.txtWarning = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starts with a full rebind so the header receives the model, still null here, on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means everything is stale, and it
                // replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the header counts too, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 47 is the same id this binding passes to notifyPropertyChanged. Any other id returns
            // false, which tells the caller the variable does not belong to this layout.
            case 47 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
        public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
            // Moves observation slot 0 to the new model, so the old model's changes stop reaching
            // onFieldChange.
            updateRegistration(0, HeaderBarViewModel);
            this.mHeaderBarViewModel = HeaderBarViewModel;
            synchronized(this) {
                // The OR keeps any bit already pending; e.g. 0x2 left by invalidateAll becomes
                // 0x3.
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
        // Only slot 0 is ever registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. A single-property
        // notification returns false and causes no rebind here.
        if (fieldId == BR._all) {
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
        // Reading and clearing under one lock means a bit set while this pass runs is kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Mask 0x3 covers both bits; e.g. flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the
        // header is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings even when nothing in this binding was dirty.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivitySettingSavekeyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSavekeyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingSavekeyStateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_safekeystate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingSavekeyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSavekeyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_setting_safekeystate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingSavekeyStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSavekeyStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies the inflated layout; a view from another layout, or one with no tag,
        // throws here instead of being cast.
        if (!"layout/activity_setting_safekeystate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingSavekeyStateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
