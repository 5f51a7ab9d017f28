/*
 * Holds typed references to the views of home_fragment_hot_header_layout: a banner with its
 * indicator, a quick-entry list, a hot-photo list, a second indicator and two plain views. The
 * static id table maps each view id to a slot in the array that mapBindings fills from the root,
 * and the constructor casts each slot to its field. No binding variables exist, so the dirty flag
 * only records whether a rebind is pending. Code that fills the banner, the lists and the
 * indicators must work on the public fields directly.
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
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generated data binding for home_fragment_hot_header_layout: the head of the today page (ad
 * banner, quick entries, hot photos, news tabs). No variables.
 */
public class HomeFragmentHotHeaderLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 through 10 follow the field order below; slot 0 is the root LinearLayout, which
        // has no entry here.
        sViewsWithIds.put(R.id.head_top_layout, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.banner_indicator, 3);
        sViewsWithIds.put(R.id.quick_entry_layout, 4);
        sViewsWithIds.put(R.id.quick_entry_list, 5);
        sViewsWithIds.put(R.id.hot_photo_wall_layout, 6);
        sViewsWithIds.put(R.id.hot_photo_list, 7);
        sViewsWithIds.put(R.id.id_indicator, 8);
        sViewsWithIds.put(R.id.left_masked, 9);
        sViewsWithIds.put(R.id.right_masked, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout headTopLayout;
    @NonNull
    public final Banner homeBanner;
    @NonNull
    public final MagicIndicator bannerIndicator;
    @NonNull
    public final LinearLayout quickEntryLayout;
    @NonNull
    public final RecyclerView quickEntryList;
    @NonNull
    public final LinearLayout hotPhotoWallLayout;
    @NonNull
    public final RecyclerView hotPhotoList;
    @NonNull
    public final MagicIndicator idIndicator;
    @NonNull
    public final View leftMasked;
    @NonNull
    public final View rightMasked;
    private long mDirtyFlags = -1;

    public HomeFragmentHotHeaderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 must equal the root plus the ten ids in the static block, 1 + 10; adding an
        // id to the table means raising this number too.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means a later bind on the same view fails its tag check.
        this.mboundView0.setTag(null);
        this.headTopLayout = (LinearLayout) bindings[1];
        this.homeBanner = (Banner) bindings[2];
        this.bannerIndicator = (MagicIndicator) bindings[3];
        this.quickEntryLayout = (LinearLayout) bindings[4];
        this.quickEntryList = (RecyclerView) bindings[5];
        this.hotPhotoWallLayout = (LinearLayout) bindings[6];
        this.hotPhotoList = (RecyclerView) bindings[7];
        this.idIndicator = (MagicIndicator) bindings[8];
        this.leftMasked = (View) bindings[9];
        this.rightMasked = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, 0x1 is the only bit; it is set here and cleared by
            // executeBindings, and that is all hasPendingBindings sees.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeFragmentHotHeaderLayoutBinding>inflate(inflater, R.layout.home_fragment_hot_header_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the new root
        // must carry this layout's tag or bind throws.
        return bind(inflater.inflate(R.layout.home_fragment_hot_header_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentHotHeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or different is rejected with a RuntimeException quoting the
        // tag it found.
        if (!"layout/home_fragment_hot_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentHotHeaderLayoutBinding(bindingComponent, view);
    }
}
