/*
 * Binds the map screen's layout to a MapActivityViewModel and a HeaderBarViewModel: it fills a
 * station info panel with a title, an address line and an action label, and shows or hides that
 * panel and its button row. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose masks match. Observables read during a pass are registered again under
 * fixed local ids 0 to 5, so onFieldChange can map a change back to its bit. Instances come from
 * the static inflate and bind helpers, which check the root view's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.module.common.map.MapActivityViewModel;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.baidu.mapapi.map.MapView;

public class MapActivityBinding extends ViewDataBinding {
    /**
     * Sizes the bindings array at 14 slots. The static block places the header include at slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps view ids to slots 7 to 13. These views carry no binding expressions, so mapBindings
     * finds them by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout baidumapBloodStationInfo;
    public final TextView baidumapInfoAddress;
    public final LinearLayout baidumapInfoBtnLl;
    public final LinearLayout baidumapInfoNavi;
    public final ImageView baidumapInfoNaviIv;
    public final TextView baidumapInfoNaviTv;
    public final LinearLayout baidumapInfoTele;
    public final TextView baidumapInfoTeleTv;
    public final TextView baidumapInfoTitle;
    public final LinearLayout baidumapLocation;
    public final MapView baidumapView;
    public final IncludeHeaderBinding includeHeader;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 64. Bits: 1
     * station object, 2 header include, 4 mMapShowData field, 8 header bar model, 16 isShowInfo,
     * 32 view model, 64 full refresh. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public final View line;
    private final LinearLayout mboundView0;
    private MapActivityViewModel mViewModel;

    static {
        // Declares that view 0, the root, contains the include_header layout, and that its binding
        // goes into slot 6.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{6}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baidumap_view, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.baidumap_info_tele, 9);
        sViewsWithIds.put(R.id.baidumap_info_tele_tv, 10);
        sViewsWithIds.put(R.id.baidumap_info_navi, 11);
        sViewsWithIds.put(R.id.baidumap_info_navi_iv, 12);
        sViewsWithIds.put(R.id.baidumap_location, 13);
    }

    public MapActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of local observable ids, which matches the cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.baidumapBloodStationInfo = (RelativeLayout) bindings[1];
        // Views at slots 0 to 5 were located through binding tags, so those tags are cleared once
        // each view is captured. Views found by id keep their tags.
        this.baidumapBloodStationInfo.setTag(null);
        this.baidumapInfoAddress = (TextView) bindings[3];
        this.baidumapInfoAddress.setTag(null);
        this.baidumapInfoBtnLl = (LinearLayout) bindings[4];
        this.baidumapInfoBtnLl.setTag(null);
        this.baidumapInfoNavi = (LinearLayout) bindings[11];
        this.baidumapInfoNaviIv = (ImageView) bindings[12];
        this.baidumapInfoNaviTv = (TextView) bindings[5];
        this.baidumapInfoNaviTv.setTag(null);
        this.baidumapInfoTele = (LinearLayout) bindings[9];
        this.baidumapInfoTeleTv = (TextView) bindings[10];
        this.baidumapInfoTitle = (TextView) bindings[2];
        this.baidumapInfoTitle.setTag(null);
        this.baidumapLocation = (LinearLayout) bindings[13];
        this.baidumapView = (MapView) bindings[7];
        this.includeHeader = (IncludeHeaderBinding) bindings[6];
        // Registers the include as a child binding so its changes and lifecycle are tied to this
        // binding.
        this.setContainedBinding(this.includeHeader);
        this.line = (View) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Guarantees that the first executeBindings pass writes every bound view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 64 lies inside every mask used in executeBindings
            // (117, 101, 112, 72), so every group rebinds. The include keeps its own flags, so it
            // is invalidated separately.
            this.mDirtyFlags = 64L;
        }
        this.includeHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
            return true;
            }
        }
        // Returns true while this binding has dirty bits; otherwise the answer comes from the
        // include.
        return this.includeHeader.hasPendingBindings();
    }

    /**
     * Returns false for any other id, so callers can tell that nothing was set. An object of the
     * wrong type for id 110 or 46 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 110:
                this.setViewModel((MapActivityViewModel) variable);
                break;

            case 46:
                this.setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        // Moves the change listener from the previous header model to the new one. Later
        // notifications from it arrive at onFieldChange as local id 3.
        this.updateRegistration(3, headerBarViewModel);

        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(MapActivityViewModel viewModel) {
        // Uses local id 5. Bit 32 falls inside masks 117, 101 and 112, so a new view model makes
        // the next pass re-read the station data and the visibility flag.
        this.updateRegistration(5, viewModel);

        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    public MapActivityViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the id given to updateRegistration. Each handler reacts only to fieldId 0, a
     * whole-object change; any other property id returns false and leaves the binding clean.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelMMapShowDataGet((StationPointModel) object, fieldId);
            case 1:
                return this.onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
            case 2:
                return this.onChangeViewModelMMapShowData((ObservableField<StationPointModel>) object, fieldId);
            case 3:
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 4:
                return this.onChangeViewModelIsShowInfo((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeViewModel((MapActivityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1, which is part of mask 101, so the next pass rebuilds the panel texts from the
     * current station object.
     */
    private boolean onChangeViewModelMMapShowDataGet(StationPointModel viewModelMMapShowDataGet, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIncludeHeader(IncludeHeaderBinding includeHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMMapShowData(ObservableField<StationPointModel> viewModelMMapShowData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsShowInfo(ObservableBoolean viewModelIsShowInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(MapActivityViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int isShowInfo0x100L = 256;
        boolean isSupportSelect = false;
        HeaderBarViewModel headerBarViewModel = null;
        String viewModelMMapShowDataGetCity = null;
        String viewModelMMapShowDataGetService = null;
        StationPointModel viewModelMMapShowDataGet = null;
        final int isShowInfo0x800L = 2048;
        String viewModelMMapShowDataGetAddress = null;
        final int isSupportSelect0x200L = 512;
        String isSupportSelectSelect = null;
        String viewModelMMapShowDataGetArea = null;
        final int isShowInfo0x1000L = 4096;
        ObservableField<StationPointModel> viewModelMMapShowData = null;
        int isShowInfoVisibility = 0;
        String viewModelMMapShowDataGetPointName = null;
        ObservableBoolean viewModelIsShowInfo = null;
        final int isSupportSelect0x400L = 1024;
        String stringBuilder = null;
        int isShowInfo0x80L = 128;
        boolean viewModelIsShowInfoGet = false;
        MapActivityViewModel viewModel = mViewModel;
        // 117 = 64|32|16|4|1, meaning any change that touches view model data.
        if ((dirtyFlags & 117L) != 0) {


            // 101 = 64|32|4|1. For example, setViewModel leaves 32, and 32 & 101 = 32, so this
            // block runs. A header-only change leaves 8, and 8 & 101 = 0, so it is skipped.
            if ((dirtyFlags & 101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mMapShowData
                    viewModelMMapShowData = viewModel.mMapShowData;
                }
                // Registers again even when the value is null, which detaches the listener from a
                // field that is no longer current.
                this.updateRegistration(2, viewModelMMapShowData);


                if (viewModelMMapShowData != null) {
                    // read viewModel.mMapShowData.get()
                    viewModelMMapShowDataGet = viewModelMMapShowData.get();
                }
                // Watches the station object itself under id 0, so its own notifications set bit
                // 1.
                this.updateRegistration(0, viewModelMMapShowDataGet);


                // When no station is present, every string stays null and isSupportSelect stays
                // false.
                if (viewModelMMapShowDataGet != null) {
                    // read viewModel.mMapShowData.get().supportSelect
                    isSupportSelect = viewModelMMapShowDataGet.isSupportSelect();
                    // read viewModel.mMapShowData.get().city
                    viewModelMMapShowDataGetCity = viewModelMMapShowDataGet.getCity();
                    // read viewModel.mMapShowData.get().service
                    viewModelMMapShowDataGetService = viewModelMMapShowDataGet.getService();
                    // read viewModel.mMapShowData.get().address
                    viewModelMMapShowDataGetAddress = viewModelMMapShowDataGet.getAddress();
                    // read viewModel.mMapShowData.get().area
                    viewModelMMapShowDataGetArea = viewModelMMapShowDataGet.getArea();
                    // read viewModel.mMapShowData.get().pointName
                    viewModelMMapShowDataGetPointName = viewModelMMapShowDataGet.getPointName();
                }
                if ((dirtyFlags & 101L) != 0) {
                    if (isSupportSelect) {
                        dirtyFlags |= isSupportSelect0x400L;
                    } else {
                        dirtyFlags |= isSupportSelect0x200L;
                    }
                }


                // Chooses the action label from supportSelect: true gives the first label and
                // false gives the second.
                if (isSupportSelect) {
                    isSupportSelectSelect = "选择";
                } else {
                    isSupportSelectSelect = "到这去";
                }
                // StringBuilder.append writes "null" for a null String. City "A", area "B",
                // address "C" and service "D" give "ABC,D", and with no station the result is
                // "nullnullnull,null".
                stringBuilder = new StringBuilder().append(viewModelMMapShowDataGetCity).append(viewModelMMapShowDataGetArea).append(viewModelMMapShowDataGetAddress).append(",").append(viewModelMMapShowDataGetService).toString();
            }

            // 112 = 64|32|16, meaning the visibility flag, its owner, or a full refresh.
            if ((dirtyFlags & 112L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowInfo
                    viewModelIsShowInfo = viewModel.isShowInfo;
                }
                // Uses local id 4, so toggling isShowInfo sets bit 16.
                this.updateRegistration(4, viewModelIsShowInfo);


                if (viewModelIsShowInfo != null) {
                    // read viewModel.isShowInfo.get()
                    viewModelIsShowInfoGet = viewModelIsShowInfo.get();
                }
                if ((dirtyFlags & 112L) != 0) {
                    if (viewModelIsShowInfoGet) {
                        dirtyFlags |= isShowInfo0x100L;
                        dirtyFlags |= isShowInfo0x1000L;
                    } else {
                        dirtyFlags |= isShowInfo0x80L;
                        dirtyFlags |= isShowInfo0x800L;
                    }
                }


                // When hidden, the info panel keeps its layout space (INVISIBLE) while the button
                // row collapses (GONE). A null isShowInfo hides both.
                isShowInfoVisibility = viewModelIsShowInfoGet ?
                        View.VISIBLE :
                        View.INVISIBLE;
                isShowInfo0x80L = viewModelIsShowInfoGet ?
                        View.VISIBLE :
                        View.GONE;
            }
        }
        // Writes the views after all values are computed, using the same masks that decided which
        // values were recomputed.
        if ((dirtyFlags & 112L) != 0) {

            this.baidumapBloodStationInfo.setVisibility(isShowInfoVisibility);
            this.baidumapInfoBtnLl.setVisibility(isShowInfo0x80L);
        }
        if ((dirtyFlags & 101L) != 0) {

            TextViewBindingAdapter.setText(this.baidumapInfoAddress, stringBuilder);
            TextViewBindingAdapter.setText(this.baidumapInfoNaviTv, isSupportSelectSelect);
            TextViewBindingAdapter.setText(this.baidumapInfoTitle, viewModelMMapShowDataGetPointName);
        }
        // 72 = 64|8, so the header model is passed to the include only on a full refresh or after
        // setHeaderBarViewModel.
        if ((dirtyFlags & 72L) != 0) {

            // read headerBarViewModel
            headerBarViewModel = this.mHeaderBarViewModel;
        }
        if ((dirtyFlags & 72L) != 0) {

            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Flushes the include's own pending bindings in this same pass, so the header updates
        // together with the map panel.
        ViewDataBinding.executeBindingsOn(this.includeHeader);
    }

    /**
     * Uses the default DataBindingComponent and lets DataBindingUtil inflate and bind the map
     * layout.
     */
    public static MapActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return MapActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MapActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MapActivityBinding) DataBindingUtil.inflate(inflater, R.layout.app_map_activity_layout, root, attachToRoot, bindingComponent);
    }

    public static MapActivityBinding inflate(LayoutInflater inflater) {
        return MapActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MapActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return MapActivityBinding.bind(inflater.inflate(R.layout.app_map_activity_layout, null, false), bindingComponent);
    }

    public static MapActivityBinding bind(View view) {
        return MapActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MapActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, by throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/app_map_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapActivityBinding(bindingComponent, view);
    }
}
