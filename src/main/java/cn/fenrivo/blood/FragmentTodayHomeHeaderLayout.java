/*
 * Holds the views of the fragment_today_home_header_layout layout for callers to use directly and
 * accepts an ImageLinkViewModel, but applies no data to those views. The constructor captures
 * every view once from a 12-slot array. The model is only stored and read back. Its rebind pass
 * does nothing beyond taking and clearing the dirty flags.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentTodayHomeHeaderLayout extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views that have ids but no bound expression; these views keep their tags, while
     * the views in slots 0 to 3 have theirs cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp_layout, 4);
        sViewsWithIds.put(R.id.id_ad_vp, 5);
        sViewsWithIds.put(R.id.id_ad_vp_indicater, 6);
        sViewsWithIds.put(R.id.to_more_circle_topic, 7);
        sViewsWithIds.put(R.id.id_hot_topic_ll, 8);
        sViewsWithIds.put(R.id.home_photo_wall_more, 9);
        sViewsWithIds.put(R.id.id_hot_aly_sv, 10);
        sViewsWithIds.put(R.id.id_hot_aly_ll, 11);
    }
    // views
    public final android.widget.TextView homePhotoWallMore;
    public final android.widget.LinearLayout hotPhotoWallLayout;
    public final android.widget.LinearLayout hotTopicLayout;
    public final android.support.v4.view.ViewPager idAdVp;
    public final android.widget.LinearLayout idAdVpIndicater;
    public final android.widget.LinearLayout idHotAlyLl;
    public final android.widget.HorizontalScrollView idHotAlySv;
    public final android.widget.LinearLayout idHotTopicLl;
    /**
     * The root view (slot 0) and the view in slot 1 are held privately and are not exposed to
     * callers.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView toMoreCircleTopic;
    public final android.widget.RelativeLayout vpLayout;
    // variables
    private cn.fenrivo.blood.viewmodel.ImageLinkViewModel mViewModel;
    /**
     * -1 marks every bit as pending until the first pass; 0x1 belongs to the model slot and 0x2 is
     * the invalidate-all bit.
     */
    private long mDirtyFlags = -1;
    public FragmentTodayHomeHeaderLayout(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, local id 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.homePhotoWallMore = (android.widget.TextView) bindings[9];
        this.hotPhotoWallLayout = (android.widget.LinearLayout) bindings[3];
        this.hotPhotoWallLayout.setTag(null);
        this.hotTopicLayout = (android.widget.LinearLayout) bindings[2];
        this.hotTopicLayout.setTag(null);
        this.idAdVp = (android.support.v4.view.ViewPager) bindings[5];
        this.idAdVpIndicater = (android.widget.LinearLayout) bindings[6];
        this.idHotAlyLl = (android.widget.LinearLayout) bindings[11];
        this.idHotAlySv = (android.widget.HorizontalScrollView) bindings[10];
        this.idHotTopicLl = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toMoreCircleTopic = (android.widget.TextView) bindings[7];
        this.vpLayout = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 and schedules a pass; with no included layout
                // there is nothing to forward.
                mDirtyFlags = 0x2L;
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
        // With no included bindings, the binding's own flags alone decide the answer.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 107 is accepted; any other id returns false and changes nothing.
            case 107 :
                setViewModel((cn.fenrivo.blood.viewmodel.ImageLinkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.fenrivo.blood.viewmodel.ImageLinkViewModel viewModel) {
        // Stores the model without registering a listener, raising a dirty bit or requesting a
        // rebind; getViewModel returns this same reference.
        this.mViewModel = viewModel;
    }
    public cn.fenrivo.blood.viewmodel.ImageLinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.ImageLinkViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all by raising 0x1; returning true asks the base class for a rebind, and
     * any other property id returns false.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.ImageLinkViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Takes and clears the flags under the lock; no view is written, so a pass only leaves
            // hasPendingBindings returning false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static FragmentTodayHomeHeaderLayout inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTodayHomeHeaderLayout inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component; attachToRoot decides whether
        // the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentTodayHomeHeaderLayout>inflate(inflater, R.layout.fragment_today_home_header_layout, root, attachToRoot, bindingComponent);
    }
    public static FragmentTodayHomeHeaderLayout inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTodayHomeHeaderLayout inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.fragment_today_home_header_layout, null, false), bindingComponent);
    }
    public static FragmentTodayHomeHeaderLayout bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTodayHomeHeaderLayout bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag is rejected with a RuntimeException, so views
        // from another layout are never cast into these fields.
        if (!"layout/fragment_today_home_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTodayHomeHeaderLayout(bindingComponent, view);
    }
}
