/*
 * Binds the fragment_circle_main layout: a CoordinatorLayout root with a refresh layout, a
 * RecyclerView, a message TextView and a FloatingActionButton. The view model's mNewMessageCount
 * field is observed, and its value with a fixed suffix appended becomes the TextView's text.
 * Clicks on the TextView and on the button go through two listener objects, which call back into
 * _internalCallbackOnClick, and that method calls the view model. Setters, observer callbacks and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the mask and applies only the groups whose bits are set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

public class CircleMainBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The refresh layout and the RecyclerView are located only by their ids, in slots 3 and 4.
        // Nothing is bound to them here; callers reach them through the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_refresh_ly, 3);
        sViewsWithIds.put(R.id.id_recyclerview, 4);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.design.widget.FloatingActionButton mboundView2;
    @NonNull
    public final RecyclerView idRecyclerview;
    @NonNull
    public final SwipeRefreshLayout idRefreshLy;
    @NonNull
    public final TextView newMessageView;
    // variables
    @Nullable
    private CircleTopicModel mItem;
    @Nullable
    private CommunicationCircleViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // state
    private long mDirtyFlags = -1L;


    public CircleMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The observed slots used are 0 for the item, 1 for the view model's message count field
        // and 2 for the view model itself.
        super(bindingComponent, root, 3);
        // Five slots: 0 is the root, 1 the message TextView, 2 the button, and 3 and 4 come from
        // the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idRecyclerview = (RecyclerView) bindings[4];
        this.idRefreshLy = (SwipeRefreshLayout) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.newMessageView = (TextView) bindings[1];
        this.newMessageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This comes after the listeners are created, because the first pass, driven by bit 0x8,
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 drives the listener attachment and is also part of the 0xe text group.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 70 and 115 map to setItem and setViewModel, and any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (70 == variableId) {
            setItem((CircleTopicModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((CommunicationCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleTopicModel Item) {
        // Observes the item in slot 0, so a whole-object change notice from it sets bit 0x1
        // through onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is not in any of executeBindings' tests, so it changes no view. The button's
            // click handler reads mItem when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleTopicModel getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable CommunicationCircleViewModel viewModel) {
        // Observes the view model in slot 2. Bit 0x4 makes the next pass read mNewMessageCount
        // again and move the slot 1 registration to that field.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public CommunicationCircleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleTopicModel) object, fieldId);
            case 1 :
                return onChangeViewModelMNewMessageCount((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * In each handler below, only a whole-object notice (BR._all) sets that handler's bit and
     * returns true. Any other field id returns false and requests no rebind.
     */
    private boolean onChangeItem(CircleTopicModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMNewMessageCount(android.databinding.ObservableField<String> ViewModelMNewMessageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleTopicModel item = mItem;
        CommunicationCircleViewModel viewModel = mViewModel;
        java.lang.String viewModelMNewMessageCountContext = null;
        android.databinding.ObservableField<String> viewModelMNewMessageCount = null;
        java.lang.String viewModelMNewMessageCountGetJavaLangString条新消息 = null;
        java.lang.String viewModelMNewMessageCountGet = null;

        // 0xe = 0x2 | 0x4 | 0x8, so the text is recomputed when the count field notifies, when the
        // view model changes or on a full invalidation. For example, a mask of 0x2 gives 0x2 & 0xe
        // = 0x2.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mNewMessageCount
                    viewModelMNewMessageCount = viewModel.mNewMessageCount;
                }
                // This runs even when the field is null, so slot 1 follows whatever field the
                // current view model holds. A later notice from that field sets bit 0x2.
                updateRegistration(1, viewModelMNewMessageCount);


                if (viewModelMNewMessageCount != null) {
                    // read viewModel.mNewMessageCount.get()
                    viewModelMNewMessageCountGet = viewModelMNewMessageCount.get();
                }
                // This is plain string concatenation. A count of "3" gives "3" followed by the
                // suffix, and a null view model, field or value gives "null" followed by the
                // suffix.
                viewModelMNewMessageCountGetJavaLangString条新消息 = viewModelMNewMessageCountGet + "条新消息";


                // read (viewModel.mNewMessageCount.get()) + ("条新消息")
                viewModelMNewMessageCountContext = viewModelMNewMessageCountGetJavaLangString条新消息;
        }
        // Listeners are attached only when bit 0x8 is set. They stay attached afterwards and read
        // the current fields when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.newMessageView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same 0xe test as the computation above, so the text is written only in a
            // pass that recomputed it.
            TextViewBindingAdapter.setText(this.newMessageView, viewModelMNewMessageCountContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the message view and
        // 2 for the button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CommunicationCircleViewModel viewModel = mViewModel;



                // If no view model is set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showMessageClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // item
                CircleTopicModel item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CommunicationCircleViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toCirclePostClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    @NonNull
    public static CircleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CircleMainBinding>inflate(inflater, R.layout.fragment_circle_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CircleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_circle_main, null, false), bindingComponent);
    }
    @NonNull
    public static CircleMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CircleMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag. Any other tag, including null, throws a
        // RuntimeException naming it.
        if (!"layout/fragment_circle_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleMainBinding(bindingComponent, view);
    }
}
