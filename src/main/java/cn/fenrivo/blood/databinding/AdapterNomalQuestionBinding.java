/*
 * Binds one question row to a NomalQuestion.QuestionModel and its index, showing the photo, the
 * name and the update date as month and day. Setters set bits in mDirtyFlags (0x1 item, 0x2 index,
 * 0x4 invalidateAll) and request a rebind, and executeBindings consumes the bits and updates only
 * the views they cover. Item fields are read directly and nothing is observed. An item edited in
 * place therefore shows up only after setItem is called again or the binding is invalidated.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.NomalQuestion;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class AdapterNomalQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so every bound view is reached through binding slots 0–4.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private NomalQuestion.QuestionModel mItem;
    private int mIndex;
    /**
     * Pending-change bits guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdapterNomalQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, so onFieldChange never receives an item change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers a full pass, because both masks tested in executeBindings, 0x5
            // and 0x6, include it.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        // 54 is the index variable's id and 67 the item's; other ids return false. The index must
        // be a non-null Integer, since the cast unboxes it.
        boolean variableSet = true;
        switch (variableId) {
            case 54:
                setIndex((Integer) variable);
                break;
            case 67:
                setItem((NomalQuestion.QuestionModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NomalQuestion.QuestionModel Item) {
        // The item is not registered for change notifications. Bit 0x1 refreshes the photo, name
        // and date.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public NomalQuestion.QuestionModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long itemUpdateTime = 0;
        String itemPhoto = null;
        String itemName = null;
        String stringItemUpdateTime = null;
        long itemUpdateTimeLongs3Time1000 = 0;

        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during binding trigger another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NomalQuestion.QuestionModel item = mItem;
        int index = mIndex;
        // 0x5 = item (0x1) | invalidate (0x4). With a null item, photo and name stay null and
        // updateTime stays 0, so the date is formatted from 0 ms. Example: an updateTime of 86,400
        // becomes 86,400,000 ms before formatting with the MM月dd日 pattern.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.photo
                itemPhoto = item.photo;
                // read item.updateTime
                itemUpdateTime = item.updateTime;
                // read item.name
                itemName = item.name;
            }


            // updateTime is in seconds; convert to milliseconds
            itemUpdateTimeLongs3Time1000 = (itemUpdateTime) * (1000);
            // read DateTimeUtils.getDateTime(item.updateTime * 1000, "MM月dd日")
            stringItemUpdateTime = DateTimeUtils.getDateTime(itemUpdateTimeLongs3Time1000, "MM月dd日");
        }
        // 0x6 = index (0x2) | invalidate (0x4). The index is stored on the inner mboundView1, not
        // the root, using the tag the constructor cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTag(index);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The photo URL is loaded with every other option null.
            ImageBindAdapter.bindImageViewAll(this.mboundView2, itemPhoto, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, itemName);
            TextViewBindingAdapter.setText(this.mboundView4, stringItemUpdateTime);
        }
    }

    public static AdapterNomalQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNomalQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterNomalQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_nomal_question, root, attachToRoot, bindingComponent);
    }

    public static AdapterNomalQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNomalQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.adapter_nomal_question, null, false), bindingComponent);
    }

    public static AdapterNomalQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNomalQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the adapter_nomal_question binding tag; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/adapter_nomal_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNomalQuestionBinding(bindingComponent, view);
    }
}
