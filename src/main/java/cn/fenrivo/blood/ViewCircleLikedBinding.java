/*
 * Shows how many users liked an item by binding a text view to the totalLikedCount observable of a
 * CircleZanLL view. setView stores the view, sets a dirty bit and requests a rebind;
 * executeBindings then registers the view's count as observable slot 0 and writes the count
 * followed by a fixed suffix into the text view. Later count changes come back through
 * onFieldChange and set their own bit, which leads to the same path. The like icon and image
 * container are only looked up by id and exposed for callers.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewCircleLikedBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The like icon and image container carry ids rather than binding tags, so they are found
        // by id and placed in slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.like_icon, 2);
        sViewsWithIds.put(R.id.id_view_circle_images, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout idViewCircleImages;
    @android.support.annotation.NonNull
    public final android.widget.ImageView likeIcon;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView likedText;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.view.CircleZanLL mView;
    private long mDirtyFlags = -1L;
    public ViewCircleLikedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field id 0, for the view's liked count.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 liked text, 2 icon, 3 image container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idViewCircleImages = (android.widget.LinearLayout) bindings[3];
        this.likeIcon = (android.widget.ImageView) bindings[2];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.likedText = (android.widget.TextView) bindings[1];
        this.likedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies inside the 0x7 mask of executeBindings,
                // so the next pass rewrites the text.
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
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this layout's view variable is accepted; any other id returns false.
        if (114 == variableId) {
            setView((cn.fenrivo.blood.view.CircleZanLL) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@android.support.annotation.Nullable cn.fenrivo.blood.view.CircleZanLL View) {
        this.mView = View;
        synchronized(this) {
            // 0x2 marks the view variable as replaced so its count is looked up again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.view.CircleZanLL getView() {
        return mView;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the liked count registered in executeBindings; no other slot is used.
                return onChangeViewTotalLikedCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTotalLikedCount(android.databinding.ObservableInt ViewTotalLikedCount, int fieldId) {
        // Only a whole-object notification (BR._all) marks the count dirty; other property ids
        // return false.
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
        // Reads and clears the mask in one locked step so a count change during the update is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewTotalLikedCount = null;
        android.databinding.ObservableInt viewTotalLikedCount = null;
        int viewTotalLikedCountGet = 0;
        // view
        cn.fenrivo.blood.view.CircleZanLL view = mView;

        // 0x7 joins all three bits, so a count change, a new view or a full invalidation each
        // rebuild the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (view != null) {
                // view.totalLikedCount
                viewTotalLikedCount = view.getTotalLikedCount();
            }
            // Points slot 0 at the current view's count, so its later changes arrive in
            // onChangeViewTotalLikedCount.
            updateRegistration(0, viewTotalLikedCount);
            // With no view or count the number stays 0, giving 0人赞过; a count of 5 gives 5人赞过.
            if (viewTotalLikedCount != null) {
                viewTotalLikedCountGet = viewTotalLikedCount.get();
            }
            // view.totalLikedCount.get() + "人赞过"
            stringValueOfViewTotalLikedCount = viewTotalLikedCountGet + "人赞过";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likedText, stringValueOfViewTotalLikedCount);
        }
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.fenrivo.blood.ViewCircleLikedBinding>inflate(inflater, cn.fenrivo.blood.R.layout.view_circle_like_ll, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result with bind, which checks the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.view_circle_like_ll, null, false), bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.ViewCircleLikedBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout processing gives this layout; any other view is
        // rejected with a RuntimeException.
        if (!"layout/view_circle_like_ll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.fenrivo.blood.ViewCircleLikedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): view.totalLikedCount
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
