/*
 * Holds the viewpager_ticket_webview layout's root LinearLayout and the WebView found by its
 * resource id. The binding has no variables and observes nothing. invalidateAll sets one dirty
 * bit, and executeBindings clears it without touching any view, so the flags only drive
 * hasPendingBindings. The static inflate methods either go through DataBindingUtil or inflate with
 * no parent and pass through bind, which checks the root view's tag before constructing.
 */
package cn.fenrivo.blood.databinding;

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

import cn.fenrivo.blood.R;

/**
 * Binding for viewpager_ticket_webview: one page of the ticket list, shown in a web view. It has no
 * variables.
 */
public class TicketViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the web view's resource id to index 1, so mapBindings finds it by id.
        sViewsWithIds.put(R.id.id_ticket_webview, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WebView idTicketWebview;
    private long mDirtyFlags = -1L;

    public TicketViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at index 0 and the web view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The web view keeps its tag; only the root's is cleared above.
        this.idTicketWebview = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it makes hasPendingBindings return true until the
            // next pass.
            mDirtyFlags = 0x1L;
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
        // Every variable id is rejected, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared directly without being read, since there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TicketViewBinding>inflate(inflater, R.layout.viewpager_ticket_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TicketViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_ticket_webview, null, false), bindingComponent);
    }

    @NonNull
    public static TicketViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag with a RuntimeException
        // that shows the tag found.
        if (!"layout/viewpager_ticket_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketViewBinding(bindingComponent, view);
    }
}
