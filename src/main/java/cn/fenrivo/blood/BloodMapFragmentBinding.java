/*
 * Connects the blood station map layout to a StationPointModel, a BloodPointMapViewModel and two
 * strings. It writes area, distance, service and point name into the panel's text views and sends
 * taps on the station info panel to the view model. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The two observable inputs sit in observer slots 0 and
 * 1, so their property changes come back through onFieldChange, and instances come from the static
 * inflate and bind methods, which check the layout root tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapViewModel;
import cn.fenrivo.blood.module.common.map.StationPointModel;

import com.welvavik.lib.view.RoundImageView;

/**
 * Implements the generated click listener interface so the panel's OnClickListener can call back
 * into _internalCallbackOnClick with its source id.
 */
public class BloodMapFragmentBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding expression, so it is found by its id and placed at index 5
        // of the bindings array, after the five tagged views at indices 0 to 4.
        sViewsWithIds.put(R.id.adapter_dynamic_image, 5);
    }
    @NonNull
    public final RoundImageView adapterDynamicImage;
    @NonNull
    public final TextView baidumapArea;
    @NonNull
    public final RelativeLayout baidumapBloodStationInfo;
    @NonNull
    public final TextView baidumapInfoAddress;
    @NonNull
    public final TextView baidumapInfoDistance;
    @NonNull
    public final TextView baidumapInfoTitle;
    @Nullable
    private StationPointModel mData;
    @Nullable
    private String mPointName;
    @Nullable
    private BloodPointMapViewModel mViewModel;
    @Nullable
    private String mAddress;
    @Nullable
    private String mService;
    /**
     * Created once in the constructor with source id 1, and attached to the panel only during a
     * full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback9;

    /**
     * Bits of pending work: 0x1 data replaced, 0x2 view model replaced, 0x4 service, 0x8 point
     * name, 0x20 data property 36 changed, 0x40 everything. Starting at -1 keeps
     * hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public BloodMapFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observer slots 0 and 1, which updateRegistration uses for the data model
        // and the view model.
        super(bindingComponent, root, 2);
        // Collects 6 views in the index order that the field assignments below rely on.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adapterDynamicImage = (RoundImageView) bindings[5];
        this.baidumapArea = (TextView) bindings[1];
        // Clears the binding tag the layout put on each tagged view once the view has been
        // captured.
        this.baidumapArea.setTag(null);
        this.baidumapBloodStationInfo = (RelativeLayout) bindings[0];
        this.baidumapBloodStationInfo.setTag(null);
        this.baidumapInfoAddress = (TextView) bindings[3];
        this.baidumapInfoAddress.setTag(null);
        this.baidumapInfoDistance = (TextView) bindings[2];
        this.baidumapInfoDistance.setTag(null);
        this.baidumapInfoTitle = (TextView) bindings[4];
        this.baidumapInfoTitle.setTag(null);
        // Marks the root so this binding can later be found from the view.
        setRootTag(root);
        // Must be assigned before invalidateAll, because the rebind it schedules attaches this
        // listener to the panel.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is bit 0x40, which every mask tested in executeBindings includes, so the next
                // pass rewrites all bound views and sets the click listener. It replaces any
                // pending bits rather than adding to them.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id is matched to its setter, and the cast throws ClassCastException if the
        // value has the wrong type.
        if (97 == variableId) {
            setService((String) variable);
        }
        else if (89 == variableId) {
            setPointName((String) variable);
        }
        else if (10 == variableId) {
            setAddress((String) variable);
        }
        else if (32 == variableId) {
            setData((StationPointModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodPointMapViewModel) variable);
        }
        else {
            // An unknown id is reported as not handled instead of failing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable String Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 97 changed, then schedules
        // executeBindings, which copies service into the address text view.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public String getService() {
        return mService;
    }
    public void setPointName(@Nullable String PointName) {
        this.mPointName = PointName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Nullable
    public String getPointName() {
        return mPointName;
    }
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
    }
    @Nullable
    public String getAddress() {
        return mAddress;
    }
    public void setData(@Nullable StationPointModel Data) {
        // Moves the slot-0 observer from the old model to the new one, so later property changes
        // of the new model reach onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public StationPointModel getData() {
        return mData;
    }
    public void setViewModel(@Nullable BloodPointMapViewModel ViewModel) {
        // Slot 1 watches the view model, and the click handler reads mViewModel at the moment of
        // the tap, so a tap goes to whichever view model is current.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodPointMapViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the station model and 1 is the
        // view model. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((StationPointModel) object, fieldId);
            case 1 :
                return onChangeViewModel((BloodPointMapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(StationPointModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property change of the model needs no view update and triggers no rebind.
        return false;
    }
    private boolean onChangeViewModel(BloodPointMapViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter that runs while the views
            // are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every view in this pass sees the same values.
        java.lang.String service = mService;
        java.lang.String pointName = mPointName;
        java.lang.String dataDistance = null;
        cn.fenrivo.blood.module.common.map.StationPointModel data = mData;
        java.lang.String dataArea = null;
        cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapViewModel viewModel = mViewModel;
        // 0x61 covers a new model, property 36 and a full rebind. For example, after only a
        // property 36 change the flags are 0x20, so distance is re-read and set, while the 0x41
        // test fails and the area text is left alone.
        if ((dirtyFlags & 0x61L) != 0) {
            // A null model leaves both strings null, which empties the two text views.
            if (data != null) {
                // read data.distance
                dataDistance = data.getDistance();
            }

            if ((dirtyFlags & 0x41L) != 0) {
                // read data.area
                if (data != null) {
                    dataArea = data.getArea();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.baidumapArea, dataArea);
        }
        // Only a full rebind sets 0x40, for example the first pass after construction, so this is
        // where the panel gets its click listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.baidumapBloodStationInfo.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.baidumapInfoAddress, service);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.baidumapInfoDistance, dataDistance);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.baidumapInfoTitle, pointName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapViewModel viewModel = mViewModel;
        cn.fenrivo.blood.module.common.map.StationPointModel data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any view model is set does nothing, and the data model is passed on even
        // when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStationPointClick(data);
        }
    }
    @NonNull
    public static BloodMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, inflation goes through DataBindingUtil, which can attach the view to that
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BloodMapFragmentBinding)DataBindingUtil.<BloodMapFragmentBinding>inflate(inflater, R.layout.blood_map_fragment_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BloodMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and bound through
        // bind.
        return bind(inflater.inflate(R.layout.blood_map_fragment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BloodMapFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodMapFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's generated tag is accepted, and any other view
        // throws RuntimeException. A root already bound here also fails, because the constructor
        // cleared the tag of view index 0, the layout root.
        if (!"layout/blood_map_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodMapFragmentBinding(bindingComponent, view);
    }
}
