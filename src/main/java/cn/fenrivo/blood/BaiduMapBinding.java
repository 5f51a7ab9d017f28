/*
 * Binds the viewpager_baidumap layout to a BloodMapViewModel and a HeaderBarViewModel. It caches
 * the layout's views and listens to the model's observables. On each rebind it fills in the
 * selected station's title, distance, phone and address texts, the visibility of the info panel
 * and the button row, and the navigation button label. Setters and change callbacks only OR bits
 * into mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits and recomputes only the groups whose mask they hit. The included header
 * binding receives the header model, and its own pending work runs at the end of every pass.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import cn.fenrivo.widget.utils.StringUtils;

public class BaiduMapBinding extends ViewDataBinding {
    /**
     * Describes one included layout, include_header, placed inside the view at binding slot 0; its
     * binding object lands in slot 15 of the 17-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps views that have an id but no bound expression to their slot in the bindings array;
     * these views keep their tags, unlike the bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {15}, new int[] {R.layout.include_header});
        sViewsWithIds.put(R.id.view_pager_indicator, 16);
        sViewsWithIds.put(R.id.baidumap_view, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.baidumap_info_tele, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.baidumap_info_navi, 12);
        sViewsWithIds.put(R.id.baidumap_info_navi_iv, 13);
        sViewsWithIds.put(R.id.baidumap_location, 14);
    }
    // views
    public final android.widget.RelativeLayout baidumapBloodStationInfo;
    public final android.widget.TextView baidumapInfoAddress;
    public final android.widget.LinearLayout baidumapInfoBtnLl;
    public final android.widget.TextView baidumapInfoDistance;
    public final android.widget.LinearLayout baidumapInfoNavi;
    public final android.widget.ImageView baidumapInfoNaviIv;
    public final android.widget.TextView baidumapInfoNaviTv;
    public final android.widget.LinearLayout baidumapInfoTele;
    public final android.widget.TextView baidumapInfoTeleTv;
    public final android.widget.TextView baidumapInfoTitle;
    public final android.widget.LinearLayout baidumapLocation;
    public final android.widget.RelativeLayout baidumapRl;
    public final com.baidu.mapapi.map.MapView baidumapView;
    public final android.widget.ImageView imageView5;
    public final android.view.View line;
    public final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    public final android.support.v4.view.ViewPager viewPagerIndicator;
    // variables
    private cn.fenrivo.blood.viewmodel.BloodMapViewModel mBaiduViewModel;
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit set of pending work, and -1 starts with every bit raised. Bits 0x1 to 0x10 mark the
     * model and its four observables (local ids 0 to 4), and 0x20 means redo everything. Bits 0x40
     * to 0x2000 are only raised on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    public BaiduMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding can register, matching the local
        // ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the inflated tree once and fills 17 slots with the bound views, the
        // views listed in sViewsWithIds and the include's binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.baidumapBloodStationInfo = (android.widget.RelativeLayout) bindings[1];
        // Each bound view has its binding tag cleared once it is captured; views taken from
        // sViewsWithIds keep theirs.
        this.baidumapBloodStationInfo.setTag(null);
        this.baidumapInfoAddress = (android.widget.TextView) bindings[4];
        this.baidumapInfoAddress.setTag(null);
        this.baidumapInfoBtnLl = (android.widget.LinearLayout) bindings[5];
        this.baidumapInfoBtnLl.setTag(null);
        this.baidumapInfoDistance = (android.widget.TextView) bindings[3];
        this.baidumapInfoDistance.setTag(null);
        this.baidumapInfoNavi = (android.widget.LinearLayout) bindings[12];
        this.baidumapInfoNaviIv = (android.widget.ImageView) bindings[13];
        this.baidumapInfoNaviTv = (android.widget.TextView) bindings[7];
        this.baidumapInfoNaviTv.setTag(null);
        this.baidumapInfoTele = (android.widget.LinearLayout) bindings[10];
        this.baidumapInfoTeleTv = (android.widget.TextView) bindings[6];
        this.baidumapInfoTeleTv.setTag(null);
        this.baidumapInfoTitle = (android.widget.TextView) bindings[2];
        this.baidumapInfoTitle.setTag(null);
        this.baidumapLocation = (android.widget.LinearLayout) bindings[14];
        this.baidumapRl = (android.widget.RelativeLayout) bindings[0];
        this.baidumapRl.setTag(null);
        this.baidumapView = (com.baidu.mapapi.map.MapView) bindings[8];
        this.imageView5 = (android.widget.ImageView) bindings[11];
        this.line = (android.view.View) bindings[9];
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[15];
        this.viewPagerIndicator = (android.support.v4.view.ViewPager) bindings[16];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Raises the all bit and schedules the first pass, so the views are filled even before any
        // model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x20, which is
                // part of every mask tested in executeBindings, so the next pass redoes every
                // group anyway.
                mDirtyFlags = 0x20L;
        }
        // Forwards the invalidation so the header refreshes too; the header's own pass is run by
        // executeBindingsOn at the end of executeBindings.
        includeHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, pending work can only come from the included header.
        return includeHeader.hasPendingBindings();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted and any other id returns false; the header model is not
        // reachable here and needs its own setter.
        switch(variableId) {
            case 15 :
                setBaiduViewModel((cn.fenrivo.blood.viewmodel.BloodMapViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBaiduViewModel(cn.fenrivo.blood.viewmodel.BloodMapViewModel baiduViewModel) {
        // Registers the new model in local slot 0, which drops the listener on any earlier model,
        // so a BR._all change on it reaches onChangeBaiduViewModel.
        updateRegistration(0, baiduViewModel);
        this.mBaiduViewModel = baiduViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 15 changed, then schedules the pass that
        // rebuilds every group whose mask includes 0x1.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.BloodMapViewModel getBaiduViewModel() {
        return mBaiduViewModel;
    }
    // The header's model goes to the included header (0x4000 is free in mDirtyFlags).
    public void setHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel) {
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaiduViewModel((cn.fenrivo.blood.viewmodel.BloodMapViewModel) object, fieldId);
            case 1 :
                return onChangeBaiduViewModelSelectStationGet((cn.fenrivo.blood.module.common.map.StationPointModel) object, fieldId);
            case 2 :
                return onChangeBaiduViewModelIsShowInfo((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBaiduViewModelIsSupportSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBaiduViewModelSelectStation((android.databinding.ObservableField<cn.fenrivo.blood.module.common.map.StationPointModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all and raises the bit for its slot (slot n sets 1
     * << n, so slot 4 sets 0x10). A change reported with a specific property id returns false and
     * schedules nothing.
     */
    private boolean onChangeBaiduViewModel(cn.fenrivo.blood.viewmodel.BloodMapViewModel BaiduViewModel, int fieldId) {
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
    private boolean onChangeBaiduViewModelSelectStationGet(cn.fenrivo.blood.module.common.map.StationPointModel BaiduViewModelSelectStationGet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaiduViewModelIsShowInfo(android.databinding.ObservableBoolean BaiduViewModelIsShowInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaiduViewModelIsSupportSelect(android.databinding.ObservableBoolean BaiduViewModelIsSupportSelect, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaiduViewModelSelectStation(android.databinding.ObservableField<cn.fenrivo.blood.module.common.map.StationPointModel> BaiduViewModelSelectStation, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, then works on the copy outside it. A
        // setter that runs meanwhile raises bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baiduViewModelSelectStationGetPointName = null;
        cn.fenrivo.blood.module.common.map.StationPointModel baiduViewModelSelectStationGet = null;
        android.databinding.ObservableBoolean baiduViewModelIsShowInfo = null;
        boolean baiduViewModelIsShowInfo1 = false;
        cn.fenrivo.blood.viewmodel.BloodMapViewModel baiduViewModel = mBaiduViewModel;
        java.lang.String stringValueOfBaiduViewModelSelectStationGetDistanc = null;
        java.lang.String baiduViewModelSelectStationGetContact = null;
        java.lang.String baiduViewModelSelectStationGetArea = null;
        android.databinding.ObservableBoolean baiduViewModelIsSupportSelect = null;
        boolean baiduViewModelIsSupportSelect1 = false;
        java.lang.String baiduViewModelSelectStationGetAddress = null;
        int baidumapInfoBtnLlAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewGONE = 0;
        java.lang.String baiduViewModelSelectStationGetCity = null;
        int baidumapBloodStationInfoAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewINVISIBLE = 0;
        java.lang.String stringValueOfBaiduViewModelSelectStationGetService = null;
        android.databinding.ObservableField<cn.fenrivo.blood.module.common.map.StationPointModel> baiduViewModelSelectStation = null;
        java.lang.String baidumapInfoNaviTvAndroidStringSelectedstationBaiduViewModelIsSupportSelectViewGo = null;
        java.lang.String baidumapInfoTeleTvAndroidStringTvBaiduViewModelSelectStationGetContactTrueBaidumapInfoTeleTvAndroidStringNot1 = null;

        // Model-derived values are only computed when a bit from 0x1 to 0x20 is set; a pass raised
        // only by the header model skips straight to the header step.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is the model (0x1) plus isShowInfo (0x4) plus all (0x20).
            if ((dirtyFlags & 0x25L) != 0) {
                        if (baiduViewModel != null) {
                            // read baiduViewModel.isShowInfo
                            baiduViewModelIsShowInfo = baiduViewModel.isShowInfo;
                        }
                        // Re-registers slot 2 on every pass so the listener follows whichever
                        // ObservableBoolean the current model holds; with no model it is null and
                        // the flag stays false.
                        updateRegistration(2, baiduViewModelIsShowInfo);
                        if (baiduViewModelIsShowInfo != null) {
                            // read baiduViewModel.isShowInfo.get()
                            baiduViewModelIsShowInfo1 = baiduViewModelIsShowInfo.get();
                        }
                if((dirtyFlags & 0x25L) != 0) {
                    // These branch bits go only into the local copy and record which side of the
                    // condition was taken.
                    if(baiduViewModelIsShowInfo1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                        // Example: when isShowInfo is true, both the button row and the info panel
                        // are VISIBLE. When it is false, the button row becomes GONE and frees its
                        // space, while the panel becomes INVISIBLE and keeps its place in the
                        // layout.
                        baidumapInfoBtnLlAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewGONE = ((baiduViewModelIsShowInfo1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        baidumapBloodStationInfoAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewINVISIBLE = ((baiduViewModelIsShowInfo1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x29 is the model plus isSupportSelect (0x8) plus all.
            if ((dirtyFlags & 0x29L) != 0) {
                        if (baiduViewModel != null) {
                            // read baiduViewModel.isSupportSelect
                            baiduViewModelIsSupportSelect = baiduViewModel.isSupportSelect;
                        }
                        updateRegistration(3, baiduViewModelIsSupportSelect);
                        if (baiduViewModelIsSupportSelect != null) {
                            // read baiduViewModel.isSupportSelect.get()
                            baiduViewModelIsSupportSelect1 = baiduViewModelIsSupportSelect.get();
                        }
                if((dirtyFlags & 0x29L) != 0) {
                    if(baiduViewModelIsSupportSelect1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // True picks the first literal and false the second; the result becomes
                        // the text of baidumapInfoNaviTv.
                        baidumapInfoNaviTvAndroidStringSelectedstationBaiduViewModelIsSupportSelectViewGo = ((baiduViewModelIsSupportSelect1) ? ("选择") : ("到这去"));
            }
            // 0x33 is the model plus the station object (0x2) plus the selectStation field (0x10)
            // plus all.
            if ((dirtyFlags & 0x33L) != 0) {
                        if (baiduViewModel != null) {
                            // read baiduViewModel.selectStation
                            baiduViewModelSelectStation = baiduViewModel.selectStation;
                        }
                        // Slot 4 watches the ObservableField, so a newly chosen station starts a
                        // pass. Slot 1, registered just below, watches the station object itself,
                        // so edits inside the current station also refresh the texts.
                        updateRegistration(4, baiduViewModelSelectStation);
                        if (baiduViewModelSelectStation != null) {
                            // read baiduViewModel.selectStation.get()
                            baiduViewModelSelectStationGet = baiduViewModelSelectStation.get();
                        }
                        updateRegistration(1, baiduViewModelSelectStationGet);


                        // With no station, all seven strings keep their initial null.
                        if (baiduViewModelSelectStationGet != null) {
                            // read baiduViewModel.selectStation.get().getPointName()
                            baiduViewModelSelectStationGetPointName = baiduViewModelSelectStationGet.getPointName();
                            // read baiduViewModel.selectStation.get().getDistance()
                            stringValueOfBaiduViewModelSelectStationGetDistanc = baiduViewModelSelectStationGet.getDistance();
                            // read baiduViewModel.selectStation.get().getContact()
                            baiduViewModelSelectStationGetContact = baiduViewModelSelectStationGet.getContact();
                            // read baiduViewModel.selectStation.get().getArea()
                            baiduViewModelSelectStationGetArea = baiduViewModelSelectStationGet.getArea();
                            // read baiduViewModel.selectStation.get().getService()
                            stringValueOfBaiduViewModelSelectStationGetService = baiduViewModelSelectStationGet.getService();
                            // read baiduViewModel.selectStation.get().getAddress()
                            baiduViewModelSelectStationGetAddress = baiduViewModelSelectStationGet.getAddress();
                            // read baiduViewModel.selectStation.get().getCity()
                            baiduViewModelSelectStationGetCity = baiduViewModelSelectStationGet.getCity();
                        }
                // The distance text is a fixed prefix literal followed by the value from
                // getDistance.
                stringValueOfBaiduViewModelSelectStationGetDistanc = ("距我" + stringValueOfBaiduViewModelSelectStationGetDistanc);
                 // is empty baiduViewModel.selectStation.get().getContact()
                boolean baiduViewModelSelectStationGetContactEmpty = StringUtils.isEmpty(baiduViewModelSelectStationGetContact);
                if((dirtyFlags & 0x33L) != 0) {
                    if(baiduViewModelSelectStationGetContactEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                baidumapInfoTeleTvAndroidStringTvBaiduViewModelSelectStationGetContactTrueBaidumapInfoTeleTvAndroidStringNot1 = ((baiduViewModelSelectStationGetContactEmpty) ? ("暂无电话") : (baiduViewModelSelectStationGetContact));
                // The variable named for the service ends up holding the address line: city, area
                // and address joined with no separator, then a comma and the service. For example,
                // city A, area B, address C and service D give ABC,D.
                stringValueOfBaiduViewModelSelectStationGetService = ((baiduViewModelSelectStationGetCity + baiduViewModelSelectStationGetArea + baiduViewModelSelectStationGetAddress) + "," + stringValueOfBaiduViewModelSelectStationGetService);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {
            // All four texts are written together whenever a station-related bit is set, so the
            // title, distance, phone and address come from one station read.
            TextViewBindingAdapter.setText(this.baidumapInfoAddress, stringValueOfBaiduViewModelSelectStationGetService);
            TextViewBindingAdapter.setText(this.baidumapInfoDistance, stringValueOfBaiduViewModelSelectStationGetDistanc);
            TextViewBindingAdapter.setText(this.baidumapInfoTeleTv, baidumapInfoTeleTvAndroidStringTvBaiduViewModelSelectStationGetContactTrueBaidumapInfoTeleTvAndroidStringNot1);
            TextViewBindingAdapter.setText(this.baidumapInfoTitle, baiduViewModelSelectStationGetPointName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The panel and the button row are updated as a pair from the same isShowInfo value.
            this.baidumapBloodStationInfo.setVisibility(baidumapBloodStationInfoAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewINVISIBLE);
            this.baidumapInfoBtnLl.setVisibility(baidumapInfoBtnLlAndroidVisibilityBaiduViewModelIsShowInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.baidumapInfoNaviTv, baidumapInfoNaviTvAndroidStringSelectedstationBaiduViewModelIsSupportSelectViewGo);
        }
        // 0x20 comes from invalidateAll; together with the header setter's bit, either one pushes
        // the stored header model into the included binding.
        if ((dirtyFlags & 0x4020L) != 0) {
            this.includeHeader.setHeaderBarViewModel(mHeaderBarViewModel);
        }
        // Runs the included header's pending bindings on every pass, after its model may just have
        // been set, so header changes are applied in this same pass.
        executeBindingsOn(includeHeader);
    }
    public static BaiduMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaiduMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BaiduMapBinding>inflate(inflater, R.layout.viewpager_baidumap, root, attachToRoot, bindingComponent);
    }
    public static BaiduMapBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaiduMapBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly.
        return bind(inflater.inflate(R.layout.viewpager_baidumap, null, false), bindingComponent);
    }
    public static BaiduMapBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BaiduMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or one with no tag,
        // throws a RuntimeException naming the tag found.
        if (!"layout/viewpager_baidumap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaiduMapBinding(bindingComponent, view);
    }
}
