/*
 * Wraps the inflated city-chooser layout and exposes its views as final fields. The constructor
 * maps the view tree into a slot array once, and the layout nests an include_header binding. A
 * HeaderBarViewModel given through setVariable or setHeaderBarViewModel is watched in observable
 * slot 0. Setting that model, or a whole-object change on it, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, forwards the model
 * into the header binding, and then runs the header's own pending bindings; the static bind
 * methods create the binding only for a root tagged with this layout.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.IconCenterEditText;
import cn.fenrivo.blood.control.SideBar;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ActivityChooseCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new or changed header view model and bit 2 marks a full invalidation;
     * executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    public final ListView countryListview;
    @NonNull
    public final LoadMoreRecyclerView countryRecyclerview;
    @NonNull
    public final TextView dialog;
    @NonNull
    public final IconCenterEditText icetSearch;
    @NonNull
    public final LinearLayout idAppointmentSearch;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @NonNull
    public final SideBar sidrbar;

    static {
        // Eight slots: 0 is the root layout, 1 is the included header, and 2 to 7 are the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The layout in slot 0 contains one include_header, and that include's binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_appointment_search, 2);
        sViewsWithIds.put(R.id.icet_search, 3);
        sViewsWithIds.put(R.id.country_listview, 4);
        sViewsWithIds.put(R.id.country_recyclerview, 5);
        sViewsWithIds.put(R.id.dialog, 6);
        sViewsWithIds.put(R.id.sidrbar, 7);
    }

    public ActivityChooseCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; only slot 0 is used, for the header
        // view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The casts below depend on the slot indexes fixed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countryListview = (ListView) bindings[4];
        this.countryRecyclerview = (LoadMoreRecyclerView) bindings[5];
        this.dialog = (TextView) bindings[6];
        this.icetSearch = (IconCenterEditText) bindings[3];
        this.idAppointmentSearch = (LinearLayout) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        // Registers the header binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind() on this same view would fail the
        // tag check and throw.
        this.mboundView01.setTag(null);
        this.sidrbar = (SideBar) bindings[7];
        setRootTag(root);
        // Schedules a first pass, so the header receives a model even if none is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 2 lies in the mask 3 that executeBindings tests, so
            // any earlier bit 1 is covered.
            this.mDirtyFlags = 2;
        }
        // The included header is invalidated too, so its own views are refreshed on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here even when this binding's own
        // flags are zero.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false, telling the caller this layout has no such variable; a
            // value of the wrong type throws ClassCastException.
            case 47:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot 0 listener from the old model to the new one.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration; slot 0 is the header view model.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit; other property ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared inside the lock, so a change that arrives while
            // bindings run sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 fires on bit 1 (model set or changed) or bit 2 (full invalidation); for example,
        // flags 2 right after construction pass a null model to the header.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, whether or not the model changed, so the header's own dirty state is
        // always flushed.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseCityBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_choose_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_choose_city, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChooseCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; a null or different tag throws
        // RuntimeException naming the tag found.
        if ("layout/activity_choose_city_0".equals(view.getTag())) {
            return new ActivityChooseCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
