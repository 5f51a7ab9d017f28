/*
 * Binds one quick-entry tile. An item model supplies an icon URL and a name, and a click on the
 * tile is passed with that item to a view model. Both the item and the view model are registered
 * as observables, so their whole-object notifications set dirty bits. executeBindings takes and
 * clears those bits and rewrites only the affected views. The static inflate and bind methods
 * create instances and require the root view to carry this layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.module.home.home.QuickEntryModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class QuickEntryListAdapterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView icon;
    @Nullable
    private QuickEntryModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private ImageLinkViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    /**
     * Bits: 0x1 item, 0x2 view model, 0x8 full rebind. The field starts at -1, and the
     * constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public QuickEntryListAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the item, 1 for the view model.
        super(bindingComponent, root, 2);
        // Three view slots: 0 the root, 1 the icon, 2 the name. No view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 alone, which passes every check in executeBindings and so forces a full
            // pass.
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
        // Routes a variable id to its setter and returns false for any other id. For id 56 the
        // Integer is unboxed, so a null there throws.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((QuickEntryModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else if (115 == variableId) {
            setViewModel((ImageLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable QuickEntryModel Item) {
        // Registering the item in slot 0 means a whole-object change inside it refreshes the icon
        // and name, not only replacing the item here.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public QuickEntryModel getItem() {
        return mItem;
    }

    /**
     * Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
        // Slot 1 tracks the view model, and any earlier registration in that slot is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // No view update in executeBindings checks bit 0x2. The click handler reads mViewModel
            // directly, so a new view model takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public ImageLinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each slot's notification to its handler; returning true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItem((QuickEntryModel) object, fieldId);
            case 1:
                return onChangeViewModel((ImageLinkViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(QuickEntryModel Item, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ImageLinkViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits set by a concurrent setter
        // afterwards lead to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final QuickEntryModel item = mItem;
        java.lang.String iconModelLogoUrl = null;
        java.lang.String nameModelName = null;
        final ImageLinkViewModel viewModel = mViewModel;

        // 0x9 means the item (0x1) or a full rebind (0x8), so a view model change alone leaves the
        // icon and name as they are. A null item sets both to null.
        if ((dirtyFlags & 0x9L) != 0) {


                if (item != null) {
                    // read item.logoUrl
                    iconModelLogoUrl = item.getLogoUrl();
                    // read item.name
                    nameModelName = item.getName();
                }


        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only the logo URL is bound; every other argument of bindImageViewAll is passed as
            // null.
            ImageBindAdapter.bindImageViewAll(this.icon, iconModelLogoUrl, (Drawable) null,
                    (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.name, nameModelName);
        }
        // The listener is fixed after construction, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields at click time. With no view model the click is dropped, and a null item
        // is passed to quickEntryListJump as is.
        final QuickEntryModel item = mItem;
        final ImageLinkViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;


        if (viewModelJavaLangObjectNull) {

            viewModel.quickEntryListJump(item);
        }
    }

    @NonNull
    public static QuickEntryListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickEntryListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the tile layout and returns this binding for it.
        return DataBindingUtil.<QuickEntryListAdapterBinding>inflate(inflater, R.layout.home_quick_entry_adapter_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuickEntryListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickEntryListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.home_quick_entry_adapter_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static QuickEntryListAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuickEntryListAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, because slot mapping
        // depends on that layout.
        if (!"layout/home_quick_entry_adapter_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuickEntryListAdapterBinding(bindingComponent, view);
    }
}
