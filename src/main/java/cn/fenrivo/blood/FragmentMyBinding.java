/*
 * Holds typed references to a layout whose root linear layout contains a WaveView, a person-info
 * linear layout, a GridView and a ListView, all found by id through mapBindings. It binds no
 * variables and observes nothing. invalidateAll sets one dirty bit, and executeBindings clears it
 * without touching any view.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.fenrivo.widget.view.WaveView;

/**
 * Binds fragment_my, the older my tab (fragment/FragmentMy): the person's header over a wave, the grid
 * of the two data cells and the list of the tab's pages.
 */
public class FragmentMyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WaveView batWave;
    public final LinearLayout fragmentMyPersoninfocontainer;
    public final GridView fragmentMyDatacontainer;
    public final ListView fragmentMyLv;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids map to indexes 1 to 4 in the bindings array; index 0 is the root.
        sViewsWithIds.put(R.id.bat_wave, 1);
        sViewsWithIds.put(R.id.fragment_my_personinfocontainer, 2);
        sViewsWithIds.put(R.id.fragment_my_datacontainer, 3);
        sViewsWithIds.put(R.id.fragment_my_lv, 4);
    }

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, because nothing is observed.
        super(bindingComponent, root, 0);
        // Five entries hold the root plus the four views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.batWave = (WaveView) bindings[1];
        this.fragmentMyPersoninfocontainer = (LinearLayout) bindings[2];
        this.fragmentMyDatacontainer = (GridView) bindings[3];
        this.fragmentMyLv = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the view has been found, before setRootTag links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit, and hasPendingBindings reports true until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so there is nothing to mark and false is returned.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are cleared under the lock, which ends the pending state; no view is updated.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for fragment_my, and the cast gives it this type.
        return (FragmentMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and then requires the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    public static FragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is bound; any other view throws a
        // RuntimeException that shows its tag.
        if ("layout/fragment_my_0".equals(view.getTag())) {
            return new FragmentMyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
