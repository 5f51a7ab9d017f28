/*
 * Binds one row of a report-type list: it shows a ReportTypeModel's reason text, shows or hides an
 * image by the item's observable selected flag, and stores the row position as the root view's
 * tag. setItem and setIndex mark dirty bits 0x2 and 0x4, invalidateAll sets 0x8, and a change to
 * the observed selected field sets 0x1 through onFieldChange. executeBindings reads and clears
 * these bits, moves the listener to the current item's selected field, and updates only the views
 * whose bits are set.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.ReportTypeModel;

public class AdapterReportTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final ImageView mboundView2;

    @Nullable
    private ReportTypeModel mItem;

    @Nullable
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterReportTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Reserves one observable slot; slot 0 holds the current item's selected field.
        super(bindingComponent, root, 1);
        // No ids are mapped, so the three tagged views fill slots 0-2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes the 0xa, 0xb and 0xc masks, so the reason text, the image visibility and
            // the root tag all refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((ReportTypeModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2; executeBindings then rereads reason and selected and moves the observable
     * registration to the new item.
     */
    public void setItem(@Nullable ReportTypeModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public ReportTypeModel getItem() {
        return mItem;
    }

    /**
     * Sets bit 0x4, which only rewrites the root view's tag.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected field registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports fieldId 0 on set(), so toggling selected sets bit 0x1 and returns
     * true. The rebind that follows updates only the image visibility, because 0x1 falls only
     * inside the 0xb mask.
     */
    private boolean onChangeItemSelected(ObservableField<java.lang.Boolean> ItemSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy and the clear share one lock, so a setter call made during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReason = null;
        int adapterReportTypeImageIntVISIBLEElseIntGONE = 0;
        boolean ItemSelectedBoolean = false;
        android.databinding.ObservableField<java.lang.Boolean> ItemSelected = null;
        int indexInt = 0;
        ReportTypeModel item = mItem;
        java.lang.Boolean ItemSelectedGet = null;
        int index = mIndex;

        if ((dirtyFlags & 0xbL) != 0) {


            // The reason text depends only on the item, so a pass started by a selected toggle
            // alone (0x1) skips this read.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.reason
                        itemReason = item.reason;
                    }
            }


            if (item != null) {
                // read item.selected
                ItemSelected = item.selected;
            }


            // Points observable slot 0 at the current selected field, replacing any earlier
            // registration; a null field, as from a null item, leaves nothing observed.
            updateRegistration(0, ItemSelected);


            if (ItemSelected != null) {
                // read item.selected.get()
                ItemSelectedGet = ItemSelected.get();
            }


            // A null value unboxes to false, so a missing item or an unset field hides the image.
            ItemSelectedBoolean = DynamicUtil.safeUnbox(ItemSelectedGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(ItemSelectedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // GONE rather than INVISIBLE, so an unselected row gives up the image's space.
            adapterReportTypeImageIntVISIBLEElseIntGONE = ((ItemSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            indexInt = (index);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Puts the position on the root layout as an Integer tag, where getTag() can read it
            // back from the view.
            this.mboundView0.setTag(indexInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemReason);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Applied for the selected, item and full-refresh bits; the image's source is never
            // set here.
            this.mboundView2.setVisibility(adapterReportTypeImageIntVISIBLEElseIntGONE);
        }
    }
    @NonNull
    public static AdapterReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterReportTypeBinding)android.databinding.DataBindingUtil.<AdapterReportTypeBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_report_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_report_type, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterReportTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterReportTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's marker string; any other tag throws a
        // RuntimeException that names the tag.
        if (!"layout/adapter_report_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterReportTypeBinding(bindingComponent, view);
    }
}
