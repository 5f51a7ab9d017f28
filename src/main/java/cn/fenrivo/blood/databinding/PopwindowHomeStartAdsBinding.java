/*
 * Binds the popwindow_home_start_ads layout without variables, exposing its content layout,
 * ViewPager, MagicIndicator and close ImageView, all located by resource id. The dirty flag exists
 * only to satisfy the binding lifecycle: invalidateAll sets bit 0x1, and executeBindings clears it
 * without touching any view. setVariable rejects every id, and onFieldChange never reports a
 * change. The static inflate methods go through DataBindingUtil, or through bind, which checks the
 * root view's tag before constructing.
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

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;

/**
 * The start-up ads popup: a pager of ads with its dots and a close button. Nothing is bound;
 * HomeAdsStartPW finds the views by id.
 */
public class PopwindowHomeStartAdsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids map to indices 1 to 4, and index 0 is left for the root. The slot count
        // passed to mapBindings must be the highest index plus one.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.id_vp, 2);
        sViewsWithIds.put(R.id.id_indicator, 3);
        sViewsWithIds.put(R.id.id_close_btn, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView idCloseBtn;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator idIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager idVp;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopwindowHomeStartAdsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Indices here must match the ones put into sViewsWithIds; a mismatch would cast the wrong
        // view and throw ClassCastException.
        this.idCloseBtn = (android.widget.ImageView) bindings[4];
        this.idIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3];
        this.idVp = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the four id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected, so callers always get false here.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared and no view is touched; the pass only makes hasPendingBindings
            // return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static PopwindowHomeStartAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowHomeStartAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopwindowHomeStartAdsBinding>inflate(inflater, R.layout.popwindow_home_start_ads, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopwindowHomeStartAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowHomeStartAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popwindow_home_start_ads, null, false), bindingComponent);
    }

    @NonNull
    public static PopwindowHomeStartAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopwindowHomeStartAdsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag with a RuntimeException
        // that shows the tag found.
        if (!"layout/popwindow_home_start_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopwindowHomeStartAdsBinding(bindingComponent, view);
    }
}
