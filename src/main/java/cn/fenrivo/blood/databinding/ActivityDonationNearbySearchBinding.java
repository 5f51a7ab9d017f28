/*
 * Connects the nearby-search layout's views to an AppointmentSearchActivity and an
 * AppointmentViewModel through the Android data binding runtime. Setters record which input
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * pushes only the affected values into the views. The view model's searchResultList feeds the
 * RecyclerView and decides whether the no-result panel shows, while the activity supplies the
 * after-text-changed callback of the search EditText. Instances come from the static inflate and
 * bind factories, which check the root view's layout tag before constructing.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentSearchActivity;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;

public class ActivityDonationNearbySearchBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the views that have ids but no binding expressions to their slots in the bindings
     * array; slots 0 to 3 hold the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_statusbar, 4);
        sViewsWithIds.put(R.id.baidumap_search_back, 5);
        sViewsWithIds.put(R.id.baidumap_clear_btn, 6);
    }

    /**
     * Bit 0x1 marks the view model as changed, 0x2 the activity and 0x4 a full refresh. Starting
     * at -1 sets every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView baidumapClearBtn;

    @NonNull
    public final ImageView baidumapSearchBack;

    @NonNull
    public final LinearLayout baidumapSearchNoResult;

    @NonNull
    public final RecyclerView baidumapSearchRecyclerview;

    @NonNull
    public final EditText baidumapSearchSv;

    @NonNull
    private final LinearLayout mRootLayout;

    @NonNull
    public final View topStatusbar;

    public ActivityDonationNearbySearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable slot, which setViewModel uses as local field id 0.
        super(bindingComponent, root, 1);
        // Seven slots: the root, the three bound views and the three id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baidumapClearBtn = (ImageView) bindings[6];
        this.baidumapSearchBack = (ImageView) bindings[5];
        this.baidumapSearchNoResult = (LinearLayout) bindings[2];
        // Bound views have their tag cleared after mapping; the id-only views at slots 4 to 6 are
        // left as they are.
        this.baidumapSearchNoResult.setTag(null);
        this.baidumapSearchRecyclerview = (RecyclerView) bindings[3];
        this.baidumapSearchRecyclerview.setTag(null);
        this.baidumapSearchSv = (EditText) bindings[1];
        this.baidumapSearchSv.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.topStatusbar = (View) bindings[4];
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone falls inside both the 0x5 and 0x6
            // masks in executeBindings, so every view is rebound anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches generic variable ids: 3 goes to setActivity and 115 to setViewModel. Any other id
     * returns false, telling the caller that the variable does not belong to this layout. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((AppointmentSearchActivity) variable);
        }
        else if (115 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable AppointmentSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only the text watcher depends on the activity, so this bit is tested only by the 0x6
            // checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AppointmentSearchActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Registers this binding as an observer of the new view model in slot 0, in place of
        // whatever that slot held, so that its change notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the view model dirty. A notice for any single field id
        // returns false, so no rebind follows from it.
        if (fieldId == cn.fenrivo.blood.BR._all) {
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<cn.fenrivo.blood.model.BloodPointDetailModel> viewModelSearchResultList = null;
        int viewModelSearchResultListSize = 0;
        cn.fenrivo.blood.activity.AppointmentSearchActivity activity = mActivity;
        boolean viewModelSearchResultListSizeEqualZero = false;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterSearchTextChanged = null;
        int noResultVisibility = 0;

        // Runs when the view model changed or on a full refresh. For example, a null view model or
        // null list leaves the size at 0, so the no-result panel becomes VISIBLE and the
        // RecyclerView gets a null list; a list with two entries gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchResultList
                    viewModelSearchResultList = viewModel.searchResultList;
                }


                if (viewModelSearchResultList != null) {
                    // read viewModel.searchResultList.size()
                    viewModelSearchResultListSize = viewModelSearchResultList.size();
                }
            viewModelSearchResultListSizeEqualZero = viewModelSearchResultListSize == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelSearchResultListSizeEqualZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // the "no result" view is shown only for an empty list
        if(viewModelSearchResultListSizeEqualZero) {
                noResultVisibility = android.view.View.VISIBLE;
        }
        else {
                noResultVisibility = android.view.View.GONE;
            }
        }

        // Runs when the activity changed or on a full refresh. With a null activity the listener
        // stays null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // reuse the cached listener, rebound to the current activity
                    activityAfterSearchTextChanged = ((mActivityAfterSearchTextChanged == null) ? (mActivityAfterSearchTextChanged = new AfterTextChangedImpl()) : mActivityAfterSearchTextChanged).setValue(activity);
                }

        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.baidumapSearchNoResult.setVisibility(noResultVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Each search result is shown with the nearby-search item layout; the remaining
                // arguments are passed as 0 and nulls.
                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.baidumapSearchRecyclerview, viewModelSearchResultList, R.layout.adapter_donation_nearby_search_item, 0, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set only on a full refresh (bit 0x4), never on later view
            // model or activity changes.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.setRecyclerViewLayoutManager(this.baidumapSearchRecyclerview, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Only the after-text-changed callback is supplied; the before, on-change and
                // inverse listener arguments are null.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.baidumapSearchSv, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, activityAfterSearchTextChanged, (android.databinding.InverseBindingListener) null);
        }
    }
    @Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;
    @Nullable
    private cn.fenrivo.blood.activity.AppointmentSearchActivity mActivity;
    /**
     * Cached across passes, so every rebind that has an activity reuses one watcher object.
     */
    private AfterTextChangedImpl mActivityAfterSearchTextChanged;
    @NonNull
    public static ActivityDonationNearbySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationNearbySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which attaches the result
        // to root when attachToRoot is true.
        return (ActivityDonationNearbySearchBinding)android.databinding.DataBindingUtil.<ActivityDonationNearbySearchBinding>inflate(inflater, R.layout.activity_donation_nearby_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDonationNearbySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationNearbySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_donation_nearby_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDonationNearbySearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationNearbySearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout; a view from any other layout fails
        // here, with its tag in the message.
        if (!"layout/activity_donation_nearby_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDonationNearbySearchBinding(bindingComponent, view);
    }
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.activity.AppointmentSearchActivity value;
        /**
         * Returns null for a null activity, so executeBindings then installs no listener rather
         * than one with nothing to forward to.
         */
        public AfterTextChangedImpl setValue(cn.fenrivo.blood.activity.AppointmentSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards each edit of the search box to the activity. value is non-null whenever
            // this instance was installed as the watcher.
            this.value.afterSearchTextChanged(arg0);
        }
    }
}
