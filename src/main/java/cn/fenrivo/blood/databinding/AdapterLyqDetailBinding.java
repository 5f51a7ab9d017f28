/*
 * Binds a screen holding a load-more list of comments: a view model set through
 * setLyqDetailViewModel supplies aggregatorModel.oLastComments, and executeBindings hands that
 * list to BindAdapter.bindRecycleItemLayout with adapter_lyq_comments as the row layout, the
 * layout the comment row binding checks for. Two observable slots are tracked, slot 0 for the view
 * model and slot 1 for the comment list, and their change callbacks set dirty bits that lead to a
 * rebind. The list slot is re-registered on every rebind, so replacing the aggregator model or its
 * list moves the listener to the new list.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.AggregatorCommentModel;
import cn.fenrivo.blood.viewmodel.LyqDetailViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class AdapterLyqDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final LoadMoreRecyclerView adapterLyqDetailCommentlist;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private LyqDetailViewModel mLyqDetailViewModel;

    public AdapterLyqDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots updateRegistration can use here, numbered 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Two views take binding indices: 0 the root LinearLayout, 1 the comment list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.adapterLyqDetailCommentlist = (LoadMoreRecyclerView) bindings[1];
        this.adapterLyqDetailCommentlist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside executeBindings' 0x7 mask, so it
                // alone is enough to rebind the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 52 is the one variable id this layout accepts, mapped to the view model; any other
            // id returns false.
            case 52 :
                setLyqDetailViewModel((LyqDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLyqDetailViewModel(LyqDetailViewModel LyqDetailViewModel) {
        // Registers the view model in slot 0 before storing it, so its change notices reach
        // onChangeLyqDetailViewModel; passing a different object replaces the previous
        // registration.
        updateRegistration(0, LyqDetailViewModel);
        this.mLyqDetailViewModel = LyqDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public LyqDetailViewModel getLyqDetailViewModel() {
        return mLyqDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLyqDetailViewModel((LyqDetailViewModel) object, fieldId);
            case 1 :
                return onChangeOLastComments((ObservableArrayList<AggregatorCommentModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; notices for any other field id return false and cause no
     * rebind.
     */
    private boolean onChangeLyqDetailViewModel(LyqDetailViewModel LyqDetailViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles notices from the registered comment list; bit 0x2 makes the next executeBindings
     * pass the list to the adapter again. For example a notice with field id 0 sets 0x2 and
     * returns true, which lets a rebind follow.
     */
    private boolean onChangeOLastComments(ObservableArrayList<AggregatorCommentModel> OLastComments, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<AggregatorCommentModel> oLastComments = null;
        cn.fenrivo.blood.viewmodel.LyqDetailViewModel itemMLyqDetailViewModel = mLyqDetailViewModel;
        cn.fenrivo.blood.model.AggregatorModel itemMLyqDetailViewModelAggregatorModel = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Each link of the chain is null-checked; a missing view model or aggregator model
            // leaves the list null.
            if(itemMLyqDetailViewModel != null) {
                itemMLyqDetailViewModelAggregatorModel = itemMLyqDetailViewModel.aggregatorModel;
            }
            if(itemMLyqDetailViewModelAggregatorModel != null) {
                oLastComments = itemMLyqDetailViewModelAggregatorModel.oLastComments;
            }
            // Re-points slot 1 at the current list, or clears it when the list is null, so a
            // replaced list stops notifying and the new one starts.
            updateRegistration(1, oLastComments);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, and a null list is passed through as is.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.adapterLyqDetailCommentlist, oLastComments, R.layout.adapter_lyq_comments, 0);
        }
    }

    public static AdapterLyqDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterLyqDetailBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_lyq_detail, root, attachToRoot, bindingComponent);
    }

    public static AdapterLyqDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_lyq_detail, null, false), bindingComponent);
    }

    public static AdapterLyqDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from; a view from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/adapter_lyq_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLyqDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyqDetailViewModel
        flag 1 (0x2L): lyqDetailViewModel.aggregatorModel.oLastComments
        flag 2 (0x4L): null
    flag mapping end*/
}
