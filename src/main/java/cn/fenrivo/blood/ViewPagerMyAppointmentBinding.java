/*
 * Binds the my-appointments pager page to an AppointmentViewModel and a FragmentServiceViewModel,
 * showing a login-gated panel with either the appointment list or an empty-state tips view.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, re-reads the view-model fields the bits cover, and
 * applies visibility and the RecyclerView item binding. The list and the login flag are registered
 * again on every rebind that touches them, so replacing either on the view model moves the
 * listener to the new object. Instances come from the static inflate and bind helpers.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ViewPagerMyAppointmentBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings locates every bound view by its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    // views
    public final LoadMoreRecyclerView appointmentMeRecyclerView;
    private final LinearLayout mboundView0;
    /**
     * Login panel: VISIBLE only while oIsLogin is true.
     */
    private final LinearLayout mboundView1;
    /**
     * Empty-state view: VISIBLE only when the list is null or has no items, the opposite of the
     * RecyclerView.
     */
    private final cn.fenrivo.blood.control.BaseTipsControl mboundView3;
    /**
     * No-login tips: VISIBLE when oIsLogin is false or missing, always the opposite of
     * mboundView1.
     */
    public final cn.fenrivo.blood.control.BaseTipsControl viewpagerAppointmentMeNologin;
    // variables
    private FragmentServiceViewModel mFragmentServiceViewModel;
    private AppointmentViewModel mAppointmentViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPagerMyAppointmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, local ids 0 to 3 as dispatched in
        // onFieldChange. The 5 passed to mapBindings is the number of bound views.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appointmentMeRecyclerView = (cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView) bindings[2];
        // Each located view's tag is cleared so the lookup tag does not stay on the view.
        this.appointmentMeRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (cn.fenrivo.blood.control.BaseTipsControl) bindings[3];
        this.mboundView3.setTag(null);
        this.viewpagerAppointmentMeNologin = (cn.fenrivo.blood.control.BaseTipsControl) bindings[4];
        this.viewpagerAppointmentMeNologin.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because every branch mask in executeBindings (0x17,
                // 0x15, 0x1c) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type for id 37 or 15 fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 37 :
                setFragmentServiceViewModel((FragmentServiceViewModel) variable);
                break;
            case 15 :
                setAppointmentViewModel((AppointmentViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentServiceViewModel(FragmentServiceViewModel FragmentServiceViewModel) {
        // Registering in slot 1 before storing moves the listener from the previous model to this
        // one.
        updateRegistration(1, FragmentServiceViewModel);
        this.mFragmentServiceViewModel = FragmentServiceViewModel;
        synchronized(this) {
            // Bit 0x2 is only in the item-binding mask 0x17, so a new FragmentServiceViewModel
            // rebinds the RecyclerView adapter but leaves every visibility unchanged.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public FragmentServiceViewModel getFragmentServiceViewModel() {
        return mFragmentServiceViewModel;
    }

    public void setAppointmentViewModel(AppointmentViewModel AppointmentViewModel) {
        updateRegistration(2, AppointmentViewModel);
        this.mAppointmentViewModel = AppointmentViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new AppointmentViewModel recomputes list
            // visibility, item binding and login visibility.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public AppointmentViewModel getAppointmentViewModel() {
        return mAppointmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 list, 1 fragment view model, 2
        // appointment view model, 3 login flag. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayOMyApp((ObservableList<AppointmentMyDetailModel>) object, fieldId);
            case 1 :
                return onChangeFragmentServ((FragmentServiceViewModel) object, fieldId);
            case 2 :
                return onChangeAppointmentV((AppointmentViewModel) object, fieldId);
            case 3 :
                return onChangeOneWayOIsLog((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayOMyApp(ObservableList<AppointmentMyDetailModel> OneWayOMyApp, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all is handled. Any property-specific field
            // id returns false and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        // A list change sets 0x1, which feeds both the visibility branch (0x15)
                        // and the item-binding branch (0x17).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFragmentServ(FragmentServiceViewModel FragmentServ, int fieldId) {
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
    private boolean onChangeAppointmentV(AppointmentViewModel AppointmentV, int fieldId) {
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
    private boolean onChangeOneWayOIsLog(ObservableBoolean OneWayOIsLog, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x8 reaches only the login branch (mask 0x1c).
                        mDirtyFlags |= 0x8L;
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
            // The bits are copied and cleared under the lock, so a change arriving while views
            // update sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<AppointmentMyDetailModel> oMyAppointList = null;
        int oMyAppointListSize = 0;
        int oIsLoginViewGoneViewVisible = 0;
        int oMyAppointListEmptyViewVisibleViewGone = 0;
        int oIsLoginViewVisibleViewGone = 0;
        int oMyAppointListNotEmptyViewVisibleViewGone = 0;
        boolean OneWayOIsLogGet = false;
        // The fields are read once into locals, so the whole pass works on one consistent pair of
        // view models.
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel fragmentServiceViewModel = mFragmentServiceViewModel;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel appointmentViewModel = mAppointmentViewModel;
        android.databinding.ObservableBoolean OneWayOIsLog = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x17L) != 0) {
                        if (appointmentViewModel != null) {
                            // read AppointmentViewModel.oMyAppointList
                            oMyAppointList = appointmentViewModel.oMyAppointList;
                        }
                        // Registered even when null, so a list removed or swapped on the view
                        // model releases the old listener and watches the new one.
                        updateRegistration(0, oMyAppointList);
                        // Example: a list of 3 items gives size 3, so the RecyclerView gets 0
                        // (VISIBLE) and the tips view 8 (GONE). An empty list gives the reverse.
                        if ((dirtyFlags & 0x15L) != 0) {
                                // A null list leaves the size at 0 and is treated as empty.
                                if (oMyAppointList != null) {
                                    // read AppointmentViewModel.oMyAppointList.size()
                                    oMyAppointListSize = oMyAppointList.size();
                                }
                                // read AppointmentViewModel.oMyAppointList.size() > 0
                                boolean oMyAppointListSizeInt0 = oMyAppointListSize > 0;
                                // read AppointmentViewModel.oMyAppointList.size() == 0
                                boolean oMyAppointListSizeEqualsInt0 = oMyAppointListSize == 0;
                                if((dirtyFlags & 0x15L) != 0) {
                                        if(oMyAppointListSizeInt0) {
                                                dirtyFlags |= 0x1000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x800L;
                                        }
                                }
                                if((dirtyFlags & 0x15L) != 0) {
                                        if(oMyAppointListSizeEqualsInt0) {
                                                dirtyFlags |= 0x100L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80L;
                                        }
                                }
                                // read AppointmentViewModel.oMyAppointList.size() > 0 ? View.VISIBLE : View.GONE
                                oMyAppointListNotEmptyViewVisibleViewGone = ((oMyAppointListSizeInt0)) ? (0) : (8);
                                // read AppointmentViewModel.oMyAppointList.size() == 0 ? View.VISIBLE : View.GONE
                                oMyAppointListEmptyViewVisibleViewGone = ((oMyAppointListSizeEqualsInt0)) ? (0) : (8);
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (appointmentViewModel != null) {
                            // read AppointmentViewModel.oIsLogin
                            OneWayOIsLog = appointmentViewModel.oIsLogin;
                        }
                        // Slot 3 makes later flips of the login flag arrive through
                        // onChangeOneWayOIsLog.
                        updateRegistration(3, OneWayOIsLog);
                        // A missing oIsLogin reads as false: the login panel gets 8 (GONE) and the
                        // no-login tips get 0 (VISIBLE). True gives the reverse.
                        if (OneWayOIsLog != null) {
                            // read AppointmentViewModel.oIsLogin.get()
                            OneWayOIsLogGet = OneWayOIsLog.get();
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                                if(OneWayOIsLogGet) {
                                        dirtyFlags |= 0x40L;
                                                dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                                dirtyFlags |= 0x200L;
                                }
                        }
                        // read AppointmentViewModel.oIsLogin.get() ? View.GONE : View.VISIBLE
                        oIsLoginViewGoneViewVisible = ((OneWayOIsLogGet)) ? (8) : (0);
                        // read AppointmentViewModel.oIsLogin.get() ? View.VISIBLE : View.GONE
                        oIsLoginViewVisibleViewGone = ((OneWayOIsLogGet)) ? (0) : (8);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The two views always get opposite values, since size > 0 and size == 0 exclude each
            // other.
            this.appointmentMeRecyclerView.setVisibility(oMyAppointListNotEmptyViewVisibleViewGone);
            this.mboundView3.setVisibility(oMyAppointListEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs when the list, either view model or a full refresh is dirty, so a replaced list
            // or a new FragmentServiceViewModel reaches the adapter with item layout
            // adapter_appointment_me.
            BindAdapter.bindRecycleItemLayout(this.appointmentMeRecyclerView, oMyAppointList, R.layout.adapter_appointment_me, 0, fragmentServiceViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The login panel and the no-login tips always receive opposite visibilities from the
            // same flag.
            this.mboundView1.setVisibility(oIsLoginViewVisibleViewGone);
            this.viewpagerAppointmentMeNologin.setVisibility(oIsLoginViewGoneViewVisible);
        }
    }

    public static ViewPagerMyAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerMyAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewPagerMyAppointmentBinding)DataBindingUtil.<ViewPagerMyAppointmentBinding>inflate(inflater, R.layout.viewpager_appointment_me, root, attachToRoot, bindingComponent);
    }
    public static ViewPagerMyAppointmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerMyAppointmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and wraps the result through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.viewpager_appointment_me, null, false), bindingComponent);
    }
    public static ViewPagerMyAppointmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewPagerMyAppointmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout's binding expects. Any other view, including one
        // with no tag, throws RuntimeException.
        if (!"layout/viewpager_appointment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPagerMyAppointmentBinding(bindingComponent, view);
    }
}
