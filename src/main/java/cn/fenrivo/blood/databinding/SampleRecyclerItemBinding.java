/*
 * Fills a list row from a Student and the row's index, writing text into two TextViews found by
 * tag. The two setters store their value, set bit 0x1 or 0x2, and request a rebind. No object is
 * observed, so onFieldChange never reacts. executeBindings picks each TextView's text from the
 * parity of the index. Even rows show stuName first and a fixed string second; odd rows show a
 * fixed string first and stuID second. Bits 0x8 to 0x40 are set only inside a single pass, to
 * record the parity results and decide which Student fields get read.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SampleRecyclerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is looked up by resource id; all three are found through their
        // tags.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private cn.fenrivo.blood.viewmodel.RecyclerTestViewModel.Student mItem;
    /**
     * Defaults to 0 until setIndex is called, so a row bound before that is treated as even.
     */
    private int mIndex;

    public SampleRecyclerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit here, because 0x1 and 0x2 belong to item and index.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 46 is the variable id for item and 42 the one for index; any other id returns false.
            case 46 :
                setItem((cn.fenrivo.blood.viewmodel.RecyclerTestViewModel.Student) variable);
                break;
            case 42 :
                // The value is unboxed from Integer, so passing null for index throws
                // NullPointerException.
                setIndex((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(cn.fenrivo.blood.viewmodel.RecyclerTestViewModel.Student Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the pending-work bit changes here; the Student's fields are copied into the
            // views when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.RecyclerTestViewModel.Student getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.RecyclerTestViewModel.Student item = mItem;
        boolean IndexInt2Int0 = false;
        boolean IndexInt2Int0Nldiashdnklsajbflkasjbflkasjblkfbsalkfjbfklsabklfhsakjlgfdk = false;
        java.lang.String ItemStuName = null;
        boolean IndexInt2Int02 = false;
        java.lang.String ItemStuID = null;
        int index = mIndex;

        // 0x7 means item, index or invalidateAll changed; in every such case both texts are
        // recomputed from the current pair of values.
        if ((dirtyFlags & 0x7L) != 0) {
            // Java's % keeps the sign of the dividend, so a negative odd index gives -1, and the
            // != test still marks it odd. For example, index 3 gives 3 % 2 = 1, so the == test is
            // false and the != test is true.
            IndexInt2Int0 = ((index) % (2)) == (0);
            IndexInt2Int0Nldiashdnklsajbflkasjbflkasjblkfbsalkfjbfklsabklfhsakjlgfdk = ((index) % (2)) == (0);
            IndexInt2Int02 = ((index) % (2)) != (0);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (IndexInt2Int0Nldiashdnklsajbflkasjbflkasjblkfbsalkfjbfklsabklfhsakjlgfdk) {
                            // 0x10 records the even case, which means stuName is needed; 0x8
                            // records the odd case.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (IndexInt2Int02) {
                            // 0x40 records the odd case, which means stuID is needed. For index 3
                            // the pass ends with 0x8 and 0x40 set.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // 0x50 is 0x10 or 0x40, so Student fields are read only when some branch will show one.
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null item, or on an even row, ItemStuID stays null.
                if ((dirtyFlags & 0x40L) != 0 && item != null) {
                    // read Item.stuID
                    ItemStuID = item.stuID;
                }


                // For index 3, 0x10 is clear, so stuName is not read.
                if ((dirtyFlags & 0x10L) != 0 && item != null) {
                    // read Item.stuName
                    ItemStuName = item.stuName;
                }
        }
        java.lang.String IndexInt2Int0Detail = null;
        java.lang.String IndexInt2Int02Detail = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // Even rows take the name; odd rows take the fixed string without touching item.
                if (IndexInt2Int0) {
                    IndexInt2Int0Detail = ItemStuName;
                }
                else {
                    IndexInt2Int0Detail = "nldiashdnklsajbflkasjbflkasjblkfbsalkfjbfklsabklfhsakjlgfdk";
                }

                // For index 3 this takes stuID, so the second view shows the student id and the
                // first shows the fixed string.
                if (IndexInt2Int02) {
                    IndexInt2Int02Detail = ItemStuID;
                }
                else {
                    IndexInt2Int02Detail = "nbdkjlasljas";
                }
        }
        // Both views are written together under the same 0x7 condition that produced their values.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null text, which comes from a null item or a null field, is passed straight to
            // setText.
            this.mboundView1.setText(IndexInt2Int0Detail);
            this.mboundView2.setText(IndexInt2Int02Detail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): (index) % (2) == (0) is false
        flag 4 (0x10L): (index) % (2) == (0) is true
        flag 5 (0x20L): (index) % (2) != (0) is false
        flag 6 (0x40L): (index) % (2) != (0) is true
    flag mapping end*/
    public static SampleRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SampleRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates sample_recycler_item under root, attaching only if asked, and returns the
        // matching binding.
        return (SampleRecyclerItemBinding)android.databinding.DataBindingUtil.<SampleRecyclerItemBinding>inflate(inflater, cn.fenrivo.blood.R.layout.sample_recycler_item, root, attachToRoot, bindingComponent);
    }
    public static SampleRecyclerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SampleRecyclerItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies bind's tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.sample_recycler_item, null, false), bindingComponent);
    }
    public static SampleRecyclerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SampleRecyclerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the root tag "layout/sample_recycler_item_0"; any other view, or one with no
        // tag, throws RuntimeException.
        if (!"layout/sample_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SampleRecyclerItemBinding(bindingComponent, view);
    }
}
