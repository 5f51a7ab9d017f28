/*
 * Binds one string into the text view of the view_jifen_add_anim layout and exposes that layout's
 * image views and containers as public fields. The static id map gives each id'd view a slot in
 * the array that mapBindings fills, and the constructor casts those slots into fields before
 * calling invalidateAll. setValue raises a dirty bit and requests a rebind. executeBindings later
 * copies the string into the text view when that bit or the full-invalidation bit is set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JifenAnimViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 (the root and the bound text view) have no entry here. These seven id'd
        // views take slots 2 to 8 of the nine-slot array, and the constructor's casts must use the
        // same indexes.
        sViewsWithIds.put(R.id.id_jifen_left_one, 2);
        sViewsWithIds.put(R.id.id_jifen_left_two, 3);
        sViewsWithIds.put(R.id.id_jifen_left_three, 4);
        sViewsWithIds.put(R.id.id_jifen_content, 5);
        sViewsWithIds.put(R.id.id_jifen_right_one, 6);
        sViewsWithIds.put(R.id.id_jifen_right_two, 7);
        sViewsWithIds.put(R.id.id_jifen_right_three, 8);
    }
    // views
    @NonNull
    public final LinearLayout idJifenContent;
    @NonNull
    public final ImageView idJifenLeftOne;
    @NonNull
    public final ImageView idJifenLeftThree;
    @NonNull
    public final ImageView idJifenLeftTwo;
    @NonNull
    public final ImageView idJifenRightOne;
    @NonNull
    public final ImageView idJifenRightThree;
    @NonNull
    public final ImageView idJifenRightTwo;
    @NonNull
    public final RelativeLayout idJifenRoot;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private String mValue;

    // dirty flag
    private long mDirtyFlags = -1L;

    public JifenAnimViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding registers; it
        // registers none, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Nine slots: the root, the bound text view and the seven id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.idJifenContent = (android.widget.LinearLayout) bindings[5];
        this.idJifenLeftOne = (android.widget.ImageView) bindings[2];
        this.idJifenLeftThree = (android.widget.ImageView) bindings[4];
        this.idJifenLeftTwo = (android.widget.ImageView) bindings[3];
        this.idJifenRightOne = (android.widget.ImageView) bindings[6];
        this.idJifenRightThree = (android.widget.ImageView) bindings[8];
        this.idJifenRightTwo = (android.widget.ImageView) bindings[7];
        this.idJifenRoot = (android.widget.RelativeLayout) bindings[0];
        this.idJifenRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes the current value, which is
        // still null here, into the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 falls inside the 0x3 mask in executeBindings, so
                // the text view is rewritten on the next pass whatever else was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setValue.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 is the same id setValue passes to notifyPropertyChanged. Any other id is ignored and
        // reported with false, and a non-String value for 113 throws ClassCastException.
        if (113 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(@Nullable String Value) {
        // The field is written before the dirty bit is raised, so the pass that requestRebind
        // triggers reads the new string.
        this.mValue = Value;
        synchronized(this) {
            // Example: after its first pass the binding has flags 0; setValue("5") makes them 0x1,
            // 0x1 & 0x3 is non-zero, and executeBindings writes "5".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Nullable
    public String getValue() {
        return mValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass raises a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        // 0x3 combines the value bit 0x1 with the full-invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static JifenAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JifenAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_jifen_add_anim under the optional parent and builds this
        // binding for the new root.
        return android.databinding.DataBindingUtil.<JifenAnimViewBinding>inflate(inflater, cn.fenrivo.blood.R.layout.view_jifen_add_anim, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static JifenAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JifenAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then goes through bind and its tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.view_jifen_add_anim, null, false), bindingComponent);
    }
    @NonNull
    public static JifenAnimViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JifenAnimViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from another layout, or one with a
        // null tag, throws instead of reaching the constructor's casts.
        if (!"layout/view_jifen_add_anim_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JifenAnimViewBinding(bindingComponent, view);
    }
}
