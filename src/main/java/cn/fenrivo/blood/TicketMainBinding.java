/*
 * Binds the ticket main screen, whose root LinearLayout holds an included header layout and a
 * WebView. The constructor maps the views into three slots, marks everything dirty and schedules a
 * rebind. Setters and change callbacks OR bits into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, then pushes the header view model into the included
 * header binding and runs that child's bindings. The static inflate and bind factories all end in
 * bind, which checks the root tag before constructing.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class TicketMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The three slots are 0 for the root, 1 for the included header binding and 2 for the
        // WebView; setIncludes says the view in slot 0 includes include_header, whose binding goes
        // in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        viewsWithIds = new SparseIntArray();
        // The WebView takes no expressions, so it is found by id and put in slot 2.
        viewsWithIds.put(R.id.id_ticket_webview, 2);
    }

    /**
     * Bit 0x1 means the header view model changed, 0x2 the view model, and 0x4 a full
     * invalidation; -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final WebView idTicketWebview;

    @NonNull
    private final LinearLayout mRootLayout;

    @Nullable
    private final IncludeHeaderBinding mIncludeHeaderBinding;

    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    @Nullable
    private TicketViewModel mViewModel;

    public TicketMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable local field ids, 0 for the header view model and 1 for the
        // view model, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.idTicketWebview = (WebView) bindings[2];
        this.mIncludeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        // Links the header binding as a child so this binding can drive its bindings.
        setContainedBinding(this.mIncludeHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root with this binding, replacing the tag that was just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because it falls inside the 0x5
                // mask that executeBindings uses for the header.
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated too, so hasPendingBindings and executeBindingsOn also
        // cover it.
        mIncludeHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // bits are clear.
        if (mIncludeHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the same id that setHeaderBarViewModel passes to notifyPropertyChanged. An id not
        // handled here returns false, which tells the caller the variable is not part of this
        // layout.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Observes the new model in local slot 0, so its changes come back through onFieldChange
        // case 0. Any model registered earlier is dropped from that slot.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable TicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public TicketViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot that was given to updateRegistration.
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((TicketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; changes to single properties
        // return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TicketViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // 0x5 is the header bit 0x1 or the full-invalidation bit 0x4. After setHeaderBarViewModel,
        // 0x1 & 0x5 = 0x1, so the model is pushed. With only 0x2 set, 0x2 & 0x5 = 0, so nothing is
        // pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            mIncludeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header binding's pending work now instead of waiting for its own scheduled
        // frame.
        executeBindingsOn(mIncludeHeaderBinding);
    }
    @NonNull
    public static TicketMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout, so the cast matches
        // activity_ticket_main.
        return (TicketMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticket_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TicketMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_ticket_main, null, false), bindingComponent);
    }
    @NonNull
    public static TicketMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TicketMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that data-binding layout processing gives
        // activity_ticket_main. Any other view fails with the tag it actually has.
        if (!"layout/activity_ticket_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketMainBinding(bindingComponent, view);
    }
}
