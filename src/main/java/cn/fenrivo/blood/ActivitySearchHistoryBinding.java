/*
 * Binds one search history row: the query string fills the text view, and a click on the row
 * passes that string to the search view model. A full rebind (bit 0x4) attaches the click listener
 * and sets the text, while setData sets bit 0x2, which only resets the text. The click callback
 * reads mData and mViewModel when the click happens, so it uses the latest values rather than
 * those of the last pass.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.module.home.home.SearchViewModel;

/**
 * Binds one search history row (search_history_adapter_item_layout): the query text in a clickable
 * row that searches it again, and a "clear history" button that is hidden unless the row is used
 * as the list's footer.
 */
public class ActivitySearchHistoryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only remove_history is looked up by id; the other bound views are
        // found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remove_history, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView removeHistory;
    // variables
    @Nullable
    private java.lang.String mData;
    @Nullable
    private SearchViewModel mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 the root, 1 the clickable row, 2 the query text, 3 the clear-history view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.historyLayout = (android.widget.LinearLayout) bindings[1];
        this.historyLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // removeHistory keeps its tag and gets no listener or text in this binding.
        this.removeHistory = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit that attaches the click listener.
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
        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable java.lang.String Data) {
        // The string is not observable, so a changed query must be passed through this setter
        // again to update the text.
        this.mData = Data;
        synchronized(this) {
            // 0x2 falls inside the text mask 0x6 but not the listener mask 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getData() {
        return mData;
    }
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Registers slot 0 and stores the model, but sets no dirty bit and requests no rebind; the
        // model is read only when a click arrives.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
    }
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Only whole-object changes set bit 0x1; other property ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under one lock so bits set during this pass survive for the next.
            mDirtyFlags = 0;
        }
        java.lang.String data = mData;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.historyLayout.setOnClickListener(mCallback1);
        }
        // 0x6 means data or full rebind. For example, setData alone gives 0x2, and 0x2 & 0x6 is
        // non-zero, so the text is reset while the listener stays as it was set.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        java.lang.String data = mData;
        // viewModel
        SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked, since this binding creates only one callback. With no view
        // model set yet, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // data may be null if setData was never called; it is passed on unchanged.
            viewModel.historyItemClick(data);
        }
    }

    @NonNull
    public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchHistoryBinding>inflate(inflater, R.layout.search_history_adapter_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_history_adapter_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from search_history_adapter_item_layout carries this tag; any other
        // view throws.
        if (!"layout/search_history_adapter_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
