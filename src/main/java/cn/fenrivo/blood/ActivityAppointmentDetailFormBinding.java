/*
 * Shows the details of an appointment station by copying fields of the view model's
 * appointmentStationDetailModel into text views and a grid. Setting the view model, or a change
 * reported by the view model or the station detail, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads only the fields whose bits are
 * set, and writes only the matching views. The station detail is re-registered as observable slot
 * 0 on each such pass, so a replaced detail object is the one that gets watched. Steps and
 * announcements are rendered from HTML when present, and a null service time is shown as an empty
 * string.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAppointmentDetailFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to indexes in the array filled by mapBindings. Indexes 11 to 17 become the
     * public view fields, while indexes 0 to 10 are the bound views that executeBindings writes
     * to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.acitivity_appointment_scrollView, 11);
        sViewsWithIds.put(R.id.control_middle_tip, 12);
        sViewsWithIds.put(R.id.activity_detail_viewpager, 13);
        sViewsWithIds.put(R.id.activity_photo_Layout, 14);
        sViewsWithIds.put(R.id.id_bloodsquar_point_group, 15);
        sViewsWithIds.put(R.id.activity_detail_location, 16);
        sViewsWithIds.put(R.id.activity_detail_phone, 17);
    }
    // views
    public final android.widget.ScrollView acitivityAppointmentScrollView;
    public final android.widget.TextView activityDetailLocation;
    public final android.widget.TextView activityDetailPhone;
    public final android.support.v4.view.ViewPager activityDetailViewpager;
    public final android.widget.LinearLayout activityPhotoLayout;
    public final android.widget.FrameLayout controlMiddleTip;
    public final android.widget.LinearLayout idBloodsquarPointGroup;
    /**
     * Root and inner views that receive bound values; only the constructor assigns them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final cn.fenrivo.blood.control.GridViewForScrollView mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // variables
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mAppointmentviewModel;

    public ActivityAppointmentDetailFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches the station detail and slot 1
        // watches the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 18 is the size of the bindings array, which covers indexes 0 through 17 from the id map
        // and the bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.acitivityAppointmentScrollView = (android.widget.ScrollView) bindings[11];
        this.activityDetailLocation = (android.widget.TextView) bindings[16];
        this.activityDetailPhone = (android.widget.TextView) bindings[17];
        this.activityDetailViewpager = (android.support.v4.view.ViewPager) bindings[13];
        this.activityPhotoLayout = (android.widget.LinearLayout) bindings[14];
        this.controlMiddleTip = (android.widget.FrameLayout) bindings[12];
        this.idBloodsquarPointGroup = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.fenrivo.blood.control.GridViewForScrollView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any other bits. 0x100 is part of every mask
                // tested in executeBindings, so every view is written on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists exactly when any dirty bit is still set; this layout has no
            // included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16: id of the appointmentviewModel variable
        if (16 == variableId) {
            setAppointmentviewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            // Any id other than 16 leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppointmentviewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel appointmentviewModel) {
        // Registers the new view model under slot 1 so that its change notifications arrive in
        // onFieldChange. Bit 0x2 appears in every mask in executeBindings, so a new view model
        // refreshes all views.
        updateRegistration(1, appointmentviewModel);
        this.mAppointmentviewModel = appointmentviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getAppointmentviewModel() {
        return mAppointmentviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Any other slot is ignored
        // and reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeStationDetail((cn.fenrivo.blood.model.AppointmentStationDetailModel) object, fieldId);
            case 1 :
                return onChangeAppointmentviewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each observed property of the station detail sets one bit: 0x4 service time, 0x8 address,
     * 0x10 phone, 0x20 announcements, 0x40 steps, 0x80 facilities. fieldId 0 sets 0x1, which is in
     * every station mask. An unknown fieldId returns false and sets nothing.
     */
    private boolean onChangeStationDetail(cn.fenrivo.blood.model.AppointmentStationDetailModel stationDetail, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // serviceTimeOfweek
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // pointAddress
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // pointTele
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // announcements
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // steps
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // bloodStationPointFacilitieModels
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppointmentviewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel appointmentviewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) of the view model matters here, and it is treated
        // like setting a new view model. Changes to single properties return false.
        if (fieldId == 0) {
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
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // written then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stepsIsNull = false;
        java.lang.String steps = null;
        android.text.Spanned announcementsHtml = null;
        java.lang.String announcements = null;
        java.lang.String serviceTimeOfweek = null;
        cn.fenrivo.blood.model.AppointmentStationDetailModel stationDetail = null;
        java.lang.String pointTele = null;
        java.lang.String pointAddress = null;
        boolean announcementsIsNull = false;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel appointmentviewModel = mAppointmentviewModel;
        android.text.Spanned stepsHtml = null;
        boolean serviceTimeOfweekNotNull = false;
        java.lang.CharSequence announcementsText = null;
        java.lang.String serviceTimeOfweekText = null;
        java.lang.CharSequence stepsText = null;
        java.util.List<cn.fenrivo.blood.model.BloodStationPointFacilitieModel> bloodStationPointFacilitieModels = null;

        // 0x1ff covers every stored bit, so the station detail is looked up whenever anything at
        // all is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if (appointmentviewModel != null) {
                // read appointmentviewModel.appointmentStationDetailModel
                stationDetail = appointmentviewModel.appointmentStationDetailModel;
            }
            // Moves slot 0 to whatever station detail the view model holds now, which may be null.
            updateRegistration(0, stationDetail);

            // Example: when only the phone changed, the flags are 0x10. Since 0x10 & 0x143 is 0,
            // steps are not read. Only the 0x113 test matches, so only mboundView4 is rewritten.
            if ((dirtyFlags & 0x143L) != 0) {
                if (stationDetail != null) {
                    // read stationDetail.steps
                    steps = stationDetail.getSteps();
                }
                stepsIsNull = steps == null;
                if((dirtyFlags & 0x143L) != 0) {
                    // the local flags tell below whether the HTML has to be rendered
                    if(stepsIsNull) {
                            // 0x4000 and 0x2000 live only in the local copy and are never stored
                            // in mDirtyFlags. They decide below whether Html.fromHtml runs, so
                            // fromHtml is never given a null steps string.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            if ((dirtyFlags & 0x123L) != 0) {
                if (stationDetail != null) {
                    // read stationDetail.announcements
                    announcements = stationDetail.getAnnouncements();
                }
                announcementsIsNull = announcements == null;
                if((dirtyFlags & 0x123L) != 0) {
                    if(announcementsIsNull) {
                            // Same scheme as steps: 0x400 means the announcements are null, and
                            // 0x200 means they must be rendered as HTML.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x107L) != 0) {
                if (stationDetail != null) {
                    // read stationDetail.serviceTimeOfweek
                    serviceTimeOfweek = stationDetail.getServiceTimeOfweek();
                }
                serviceTimeOfweekNotNull = serviceTimeOfweek != null;
                if((dirtyFlags & 0x107L) != 0) {
                    if(serviceTimeOfweekNotNull) {
                            // 0x1000 means the service time is present and 0x800 means it is null.
                            // Only the boolean is used later, so these bits are never tested.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            // The phone, address and facilities are read without a null flag and are passed on as
            // they are, so they stay null when there is no station detail.
            if ((dirtyFlags & 0x113L) != 0 && stationDetail != null) {
                // read stationDetail.pointTele
                pointTele = stationDetail.getPointTele();
            }
            if ((dirtyFlags & 0x10bL) != 0 && stationDetail != null) {
                // read stationDetail.pointAddress
                pointAddress = stationDetail.getPointAddress();
            }
            if ((dirtyFlags & 0x183L) != 0 && stationDetail != null) {
                // read stationDetail.bloodStationPointFacilitieModels
                bloodStationPointFacilitieModels = stationDetail.getBloodStationPointFacilitieModels();
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
                announcementsHtml = android.text.Html.fromHtml(announcements);
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                stepsHtml = android.text.Html.fromHtml(steps);
        }

        if ((dirtyFlags & 0x107L) != 0) {
                // A null service time is shown as an empty string rather than passed to setText as
                // null.
                serviceTimeOfweekText = serviceTimeOfweekNotNull ? serviceTimeOfweek : "";
        }

        // a missing text is passed on as is, otherwise it is rendered from HTML
        if ((dirtyFlags & 0x123L) != 0) {
                announcementsText = announcementsIsNull ? announcements : announcementsHtml;
        }

        if ((dirtyFlags & 0x143L) != 0) {
                stepsText = stepsIsNull ? steps : stepsHtml;
        }

        if ((dirtyFlags & 0x183L) != 0) {
            // Hands the facility list, possibly null, and the item layout id to BindAdapter for
            // the grid view.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindGridViewItemLayout(this.mboundView10, bloodStationPointFacilitieModels, R.layout.adapter_blood_pointsdetail_imageshow);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            this.mboundView2.setText(serviceTimeOfweekText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.mboundView3.setText(pointAddress);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.mboundView4.setText(pointTele);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            this.mboundView6.setText(announcementsText);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            this.mboundView8.setText(stepsText);
        }
    }

    public static ActivityAppointmentDetailFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which can attach the result to root.
     */
    public static ActivityAppointmentDetailFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAppointmentDetailFormBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appointment_detail_form, root, attachToRoot, bindingComponent);
    }

    public static ActivityAppointmentDetailFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppointmentDetailFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_appointment_detail_form, null, false), bindingComponent);
    }

    public static ActivityAppointmentDetailFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppointmentDetailFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root must carry exactly this tag. A view with any other tag, or with no tag,
        // makes bind throw a RuntimeException.
        if (!"layout/activity_appointment_detail_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentDetailFormBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
