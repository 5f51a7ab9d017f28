/*
 * Binds the dynamic-list activity layout to three variables. A news view model feeds a load-more
 * recycler list and its item-click listener; a button-colour holder supplies four observable ints
 * that set the text colour of four tab TextViews; a header view model is handed to an included
 * header binding. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later reads and clears those bits under the object lock and updates
 * just the views whose masks match. Bit 1 is the view model, 2 its list, 4 the colour list,
 * 8/16/32/64 the colours at indices 3/0/2/1, 128 the colour holder, 256 the header model and 512 a
 * full refresh.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.common.IconCenterEditText;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.view.DynamicListActivity;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.NewsModuleViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ActivityDynamicListBinding extends ViewDataBinding {
    /**
     * Eight bound views in all, with the header layout included into the root (index 0) as bound
     * view 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by id rather than by a binding expression; the search box lands at index 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private NewsModuleViewModel mNewsModuleViewModel;
    private DynamicListActivity.BtnArray mBtnArray;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final LoadMoreRecyclerView dynamicListDetailRecyclerList;
    public final TextView fragmentButtonBloodscience;
    public final TextView fragmentButtonCenternews;
    public final TextView fragmentButtonDatabase;
    public final TextView fragmentButtonHotnews;
    public final IconCenterEditText icetSearch;
    private final IncludeHeaderBinding mboundView01;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 512 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{6}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icet_search, 7);
    }

    public ActivityDynamicListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Indices in boundViews: 0 root, 1 to 4 the tab buttons, 5 the list, 6 the header include,
        // 7 the search box.
        Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dynamicListDetailRecyclerList = (LoadMoreRecyclerView) boundViews[5];
        this.dynamicListDetailRecyclerList.setTag(null);
        this.fragmentButtonBloodscience = (TextView) boundViews[2];
        // Each tab gets a fixed tag one higher than the colour index it reads in executeBindings,
        // so Bloodscience "2" uses colour 1 and Hotnews "1" uses colour 0.
        this.fragmentButtonBloodscience.setTag("2");
        this.fragmentButtonCenternews = (TextView) boundViews[3];
        this.fragmentButtonCenternews.setTag("3");
        this.fragmentButtonDatabase = (TextView) boundViews[4];
        this.fragmentButtonDatabase.setTag("4");
        this.fragmentButtonHotnews = (TextView) boundViews[1];
        this.fragmentButtonHotnews.setTag("1");
        this.icetSearch = (IconCenterEditText) boundViews[7];
        this.mboundView01 = (IncludeHeaderBinding) boundViews[6];
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view, since none of the setters has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 512 is part of every mask in executeBindings, so on its
            // own it stands for all the other bits.
            this.mDirtyFlags = 512;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the included header still has dirty
        // bits.
        return this.mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the three handled return false so the caller can tell the variable is not
        // part of this layout.
        switch (variableId) {
            case 23:
                setBtnArray((DynamicListActivity.BtnArray) variable);
                return true;
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            case 57:
                setNewsModuleViewModel((NewsModuleViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNewsModuleViewModel(NewsModuleViewModel NewsModuleViewModel) {
        // Only this variable is registered as an observable (slot 0), so property changes on it
        // call back into onFieldChange; BtnArray and HeaderBarViewModel are rebound only when
        // their setter is called again.
        updateRegistration(0, NewsModuleViewModel);
        this.mNewsModuleViewModel = NewsModuleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public NewsModuleViewModel getNewsModuleViewModel() {
        return this.mNewsModuleViewModel;
    }

    public void setBtnArray(DynamicListActivity.BtnArray BtnArray) {
        this.mBtnArray = BtnArray;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        super.requestRebind();
    }

    public DynamicListActivity.BtnArray getBtnArray() {
        return this.mBtnArray;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each handler sets the bit
        // for its slot and returns true so a rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeNewsModuleVi((NewsModuleViewModel) object, fieldId);
            case 1:
                return onChangeOneWayDynami((ObservableList) object, fieldId);
            case 2:
                return onChangeOneWayBtnArr((ObservableList) object, fieldId);
            case 3:
                return onChangeOneWayBtnArr1((ObservableInt) object, fieldId);
            case 4:
                return onChangeOneWayBtnArr2((ObservableInt) object, fieldId);
            case 5:
                return onChangeOneWayBtnArr3((ObservableInt) object, fieldId);
            case 6:
                return onChangeOneWayBtnArr4((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNewsModuleVi(NewsModuleViewModel NewsModuleViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOneWayDynami(ObservableList<NewsDynamicModel> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOneWayBtnArr(ObservableList<ObservableInt> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOneWayBtnArr1(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeOneWayBtnArr2(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeOneWayBtnArr3(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeOneWayBtnArr4(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerItemClickListener.OnItemClickListener newsListOnClick = null;
        ObservableList<NewsDynamicModel> observableList = null;
        NewsModuleViewModel newsModuleViewModel = this.mNewsModuleViewModel;
        DynamicListActivity.BtnArray btnArray = this.mBtnArray;
        ObservableList<ObservableInt> observableList2 = null;
        ObservableInt observableInt = null;
        ObservableInt observableInt2 = null;
        ObservableInt observableInt3 = null;
        ObservableInt observableInt4 = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // 515 covers the view model (1), its list (2) and a full refresh (512).
        if ((515 & dirtyFlags) != 0) {
            if (newsModuleViewModel != null) {
                observableList = newsModuleViewModel.dynamiclist;
            }
            // Re-points slot 1 at the list currently held, so the slot follows a replaced list;
            // null is passed when there is no view model.
            updateRegistration(1, observableList);
            // The click listener is read only when the view model itself changed, not when just
            // its list changed.
            if ((513 & dirtyFlags) != 0) {
                if (newsModuleViewModel != null) {
                    newsListOnClick = newsModuleViewModel.NewslistonClick;
                }
            }
        }
        // 764 is every colour-related bit: the holder (128), its list (4), the four entries (8 to
        // 64) and 512.
        if ((764 & dirtyFlags) != 0) {
            if (btnArray != null) {
                observableList2 = btnArray.BtnArrayColors;
            }
            updateRegistration(2, observableList2);
            // Each entry is re-read and re-registered when the holder, its list, a full refresh or
            // that entry's own bit is set; for example 652 = 512+128+8+4 is index 3's set.
            if ((652 & dirtyFlags) != 0) {
                if (observableList2 != null) {
                    // A non-null colour list must hold at least four entries, since indices 0 to 3
                    // are all read.
                    observableInt = observableList2.get(3);
                }
                updateRegistration(3, observableInt);
            }
            if ((660 & dirtyFlags) != 0) {
                if (observableList2 != null) {
                    observableInt2 = observableList2.get(0);
                }
                updateRegistration(4, observableInt2);
            }
            if ((676 & dirtyFlags) != 0) {
                if (observableList2 != null) {
                    observableInt3 = observableList2.get(2);
                }
                updateRegistration(5, observableInt3);
            }
            if ((708 & dirtyFlags) != 0) {
                if (observableList2 != null) {
                    observableInt4 = observableList2.get(1);
                }
                updateRegistration(6, observableInt4);
            }
        }
        if ((513 & dirtyFlags) != 0) {
            // Gets a null listener when there is no view model.
            BindAdapter.setOnItemClick(this.dynamicListDetailRecyclerList, newsListOnClick);
        }
        if ((515 & dirtyFlags) != 0) {
            // Rebinds the list items with the adapter_dynamic item layout whenever the model or
            // its list changed.
            BindAdapter.bindRecycleItemLayout(this.dynamicListDetailRecyclerList, observableList, R.layout.adapter_dynamic, 0);
        }
        if ((708 & dirtyFlags) != 0) {
            // Example: a change to only the colour at index 1 sets bit 64; 764 and 708 both match,
            // so only Bloodscience's colour is reapplied and the other tabs are skipped.
            this.fragmentButtonBloodscience.setTextColor(BindAdapter.convertBindable(observableInt4));
        }
        if ((676 & dirtyFlags) != 0) {
            this.fragmentButtonCenternews.setTextColor(BindAdapter.convertBindable(observableInt3));
        }
        if ((652 & dirtyFlags) != 0) {
            this.fragmentButtonDatabase.setTextColor(BindAdapter.convertBindable(observableInt));
        }
        if ((dirtyFlags & 660) != 0) {
            this.fragmentButtonHotnews.setTextColor(BindAdapter.convertBindable(observableInt2));
        }
        // 768 is the header model bit (256) plus 512.
        if ((dirtyFlags & 768) != 0) {
            this.mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        // Called on every pass so the header binding's own pending bindings are flushed together
        // with this binding.
        this.mboundView01.executePendingBindings();
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityDynamicListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_dynamic_list, null, false), bindingComponent);
    }

    public static ActivityDynamicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag; any other view raises an exception instead of being
        // cast into the wrong fields.
        if ("layout/activity_dynamic_list_0".equals(view.getTag())) {
            return new ActivityDynamicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
