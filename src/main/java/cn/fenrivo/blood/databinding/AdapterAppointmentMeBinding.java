/*
 * Binds one row view to an appointment item, a row index and a service view model. It fills an
 * image, two labels, a date, a start–end time range, a status icon background, the row's
 * clickability, and a drawable and text colour that depend on both the item's status and the view
 * model's isDredgeOfNote flag. Setters and observable change listeners OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, re-evaluates only
 * the expressions whose masks match, and writes the results to the views. Bits 0x1 to 0x400 come
 * from inputs. Higher bits are set only inside a pass, to choose which conditional branches to
 * compute.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;

public class AdapterAppointmentMeBinding extends android.databinding.ViewDataBinding {
        
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The map layout gets an id-based slot at index 12 because no binding expression locates
        // it; it is the only view not found through a binding tag.
        sViewsWithIds.put(R.id.adapter_appointment_me_map, 12);
    }
    public final android.widget.ImageView acitivityImage;
    public final android.widget.LinearLayout adapterAppointment;
    public final android.widget.TextView adapterAppointmentMeDate;
    public final android.widget.LinearLayout adapterAppointmentMeMap;
    public final android.widget.TextView adapterAppointmentMeTime;
    public final android.widget.LinearLayout adapterAppointmentMeTop;
    /**
     * The mboundView fields hold views that have no id in the layout: 1 shows the status
     * background, 4 and 5 show the point name and name, 9 has its clickability toggled, and 10 and
     * 11 show the drawable and text colour driven by isDredgeOfNote.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.RelativeLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    /**
     * mItem (slot 0) and mFragmentServiceView (slot 2) are observed, so their change notifications
     * arrive through onFieldChange; mIndex is a plain int and changes only through setIndex.
     */
    private cn.fenrivo.blood.model.AppointmentMyDetailModel mItem;
    private int mIndex;
    private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel mFragmentServiceView;

    public AdapterAppointmentMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable listener slots: 0 for the item, 1 for the view model's
        // ObservableBoolean and 2 for the view model itself.
        super(bindingComponent, root, 3);
        // Collects the 13 views of the layout into an array by their binding index, using
        // sViewsWithIds for the map view at index 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.acitivityImage = (android.widget.ImageView) bindings[3];
        // Clears the tag that was used to locate each bound view; the map view keeps its tag
        // because it was found by id.
        this.acitivityImage.setTag(null);
        this.adapterAppointment = (android.widget.LinearLayout) bindings[0];
        this.adapterAppointment.setTag(null);
        this.adapterAppointmentMeDate = (android.widget.TextView) bindings[6];
        this.adapterAppointmentMeDate.setTag(null);
        this.adapterAppointmentMeMap = (android.widget.LinearLayout) bindings[12];
        this.adapterAppointmentMeTime = (android.widget.TextView) bindings[7];
        this.adapterAppointmentMeTime.setTag(null);
        this.adapterAppointmentMeTop = (android.widget.LinearLayout) bindings[2];
        this.adapterAppointmentMeTop.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x400 is included in every output mask in
                // executeBindings, so this single bit forces all expressions to be recomputed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit set by a setter or listener has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (cn.fenrivo.blood.BR.item == variableId) {
                setItem((cn.fenrivo.blood.model.AppointmentMyDetailModel) variable);
            }
            else if (cn.fenrivo.blood.BR.index == variableId) {
                setIndex((Integer) variable);
            }
            else if (cn.fenrivo.blood.BR.viewModel == variableId) {
                // the list hands its view model on as viewModel (RecyclerItemAdapter)
                setFragmentServiceViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registering in slot 0 attaches a listener to the new item, replacing any previous one. Bit
     * 0x1 is part of every item mask, so every item-derived view refreshes, including the
     * isDredgeOfNote outputs that depend on status.
     */
    public void setItem(cn.fenrivo.blood.model.AppointmentMyDetailModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.model.AppointmentMyDetailModel getItem() {
        return mItem;
    }
    /**
     * Bit 0x8 appears only in mask 0x408, so a new index rewrites just the top layout's tag.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    /**
     * Bit 0x4 appears only in mask 0x417, so swapping the view model refreshes only the drawable
     * and text colour of mboundView10 and mboundView11.
     */
    public void setFragmentServiceViewModel(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel FragmentServiceView) {
        updateRegistration(2, FragmentServiceView);
        this.mFragmentServiceView = FragmentServiceView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.FragmentServiceViewModel getFragmentServiceViewModel() {
        return mFragmentServiceView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.AppointmentMyDetailModel) object, fieldId);
            case 1 :
                return onChangeOneWayIsDred((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentServ((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and maps to 0x1, which refreshes everything that
     * depends on the item. Each other id maps to one bit, and that bit only hits its own mask:
     * 13→0x80 date, 33→0x200 and 81→0x100 time range, 54→0x40 name, 69→0x20 point name, 84→0x10
     * status-driven outputs.
     */
    private boolean onChangeItem(cn.fenrivo.blood.model.AppointmentMyDetailModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field 0, the boolean's own value, matters; bit 0x2 feeds only mask 0x417.
     */
    private boolean onChangeOneWayIsDred(android.databinding.ObservableBoolean OneWayIsDred, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model is handled; notifications about
     * individual fields return false.
     */
    private boolean onChangeFragmentServ(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel FragmentServiceView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each bit of dirtyFlags marks a binding expression that must be re-evaluated.
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them erased afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStartTimeEndTime = null;
        int itemStatusColor = 0;
        boolean itemStatusEqual1 = false;
        boolean itemStatusEqual0 = false;
        boolean fragmentServiceVieIsDredgeOfNoteGetInverse = false;
        // Reads the current inputs once, so every expression in this pass sees the same item,
        // index and view model.
        cn.fenrivo.blood.model.AppointmentMyDetailModel item = mItem;
        android.graphics.drawable.Drawable itemStatusBackground = null;
        android.graphics.drawable.Drawable dredgeOfNoteDrawable = null;
        int dredgeOfNoteTextColor = 0;
        android.graphics.drawable.Drawable itemStatusEqual2Drawable = null;
        java.lang.String itemFirstPhotoUrl = null;
        int index = mIndex;
        java.lang.String itemName = null;
        java.lang.String itemAppointTime = null;
        java.lang.String itemEndTime = null;
        int status = 0;
        java.lang.String itemStartTime = null;
        android.databinding.ObservableBoolean fragmentServiceVieIsDredgeOfNote = null;
        java.lang.String itemPointName = null;
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel fragmentServiceView = mFragmentServiceView;
        android.graphics.drawable.Drawable itemStatusEqual0Drawable = null;
        boolean fragmentServiceVieIsDredgeOfNoteGet = false;
        android.graphics.drawable.Drawable itemStatusEqual1Drawable = null;
        boolean itemClickable = false;

        // 0x7f1 is 0x400 together with every item bit (0x1, 0x10 through 0x200); the item getters
        // run only when one of them is set.
        if ((dirtyFlags & 0x7f1L) != 0) {
            if ((dirtyFlags & 0x401L) != 0) {
                if (item != null) {
                    itemFirstPhotoUrl = item.getFirstPhotoUrl();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (item != null) {
                    itemAppointTime = item.getAppointTime();
                }
            }
            if ((dirtyFlags & 0x701L) != 0) {
                if (item != null) {
                    itemEndTime = item.getEndTime();
                    itemStartTime = item.getStartTime();
                }
                // If the item or either time is null, string concatenation yields the text "null"
                // in that place, for example "null-null" when the item is null.
                java.lang.String itemStartTimeDash = itemStartTime + "-";
                itemStartTimeEndTime = itemStartTimeDash + itemEndTime;
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (item != null) {
                    // A null item leaves status at 0, so it is treated like status 0: the row is
                    // clickable and has no background.
                    status = item.getStatus();
                }
                itemStatusEqual0 = (status) == (0);
                if((dirtyFlags & 0x20000L) != 0) {
                    if(itemStatusEqual0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x411L) != 0) {
                    // For a non-zero status, sets 0x2000 so that the second status block works out
                    // whether the status is 1 or 2 and chooses the background icon.
                    if(itemStatusEqual0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(itemStatusEqual0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The row container mboundView9 is clickable only when status equals 0.
                itemClickable = (itemStatusEqual0) ? (true) : (false);
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (item != null) {
                    itemPointName = item.getPointName();
                }
            }
        }
        if ((dirtyFlags & 0x417L) != 0) {
                if (fragmentServiceView != null) {
                    fragmentServiceVieIsDredgeOfNote = fragmentServiceView.isDredgeOfNote;
                }
                // Re-registers slot 1 on every pass, so the listener follows whichever
                // ObservableBoolean the current view model holds, and a flip of that value sets
                // bit 0x2.
                updateRegistration(1, fragmentServiceVieIsDredgeOfNote);
                if (fragmentServiceVieIsDredgeOfNote != null) {
                    fragmentServiceVieIsDredgeOfNoteGet = fragmentServiceVieIsDredgeOfNote.get();
                }
                if((dirtyFlags & 0x417L) != 0) {
                    // A true value sets 0x10000, which asks for the status-based drawable.
                    if(fragmentServiceVieIsDredgeOfNoteGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                fragmentServiceVieIsDredgeOfNoteGetInverse = !fragmentServiceVieIsDredgeOfNoteGet;
                if((dirtyFlags & 0x417L) != 0) {
                    // A true value (flag false) sets 0x40000; otherwise 0x20000, which asks for
                    // the status-based colour. When the flag is true, both 0x10000 and 0x20000 are
                    // set.
                    if(fragmentServiceVieIsDredgeOfNoteGetInverse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // Runs when the status branches need more work. Status is read again because a pass caused
        // only by 0x2 or 0x4 skipped the first item block and would otherwise see the default 0.
        if ((dirtyFlags & 0x32000L) != 0) {
                if (item != null) {
                    status = item.getStatus();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    itemStatusEqual1 = (status) == (1);
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(itemStatusEqual1) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x30000L) != 0) {
                    itemStatusEqual0 = (status) == (0);
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(itemStatusEqual0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x411L) != 0) {
                        if(itemStatusEqual0) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(itemStatusEqual0) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x20000L) != 0) {
                        // Status 0 gives theme_color and any other status gives text_color; this
                        // is computed only when the flag is true, because otherwise the colour is
                        // fixed.
                        itemStatusColor = ((itemStatusEqual0) ? (android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.theme_color)) : (android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.text_color)));
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {
                        itemStatusEqual0Drawable = ((itemStatusEqual0) ? (getDrawableFromResource(getRoot(), R.drawable.appointment_true)) : (getDrawableFromResource(getRoot(), R.drawable.appointment_false)));
                    }
                }
        }
        if ((dirtyFlags & 0x417L) != 0) {
                // Example: with the flag true and status 0, mboundView10 shows appointment_true in
                // theme_color. With the flag true and status 1, it shows appointment_false in
                // text_color. With the flag false, it always shows appointment_false in
                // text_color.
                dredgeOfNoteDrawable = ((fragmentServiceVieIsDredgeOfNoteGet) ? (itemStatusEqual0Drawable) : (getDrawableFromResource(getRoot(), R.drawable.appointment_false)));
                dredgeOfNoteTextColor = ((fragmentServiceVieIsDredgeOfNoteGetInverse) ? (android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.text_color)) : (itemStatusColor));
        }
        // 0x800000 is set only when status is neither 0 nor 1, so the check against 2 runs only
        // for the remaining statuses.
        if ((dirtyFlags & 0x800000L) != 0) {
                boolean itemStatusEqual2 = status == 2;
                if((dirtyFlags & 0x800000L) != 0) {
                    if(itemStatusEqual2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Status 2 gives icon_overtime; any other status reaching this point, such as 3,
                // gives icon_sign.
                itemStatusEqual2Drawable = ((itemStatusEqual2) ? (getDrawableFromResource(getRoot(), R.drawable.icon_overtime)) : (getDrawableFromResource(getRoot(), R.drawable.icon_sign)));
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // Status 1 gives icon_cancel; otherwise the result of the status-2 check is used.
                itemStatusEqual1Drawable = ((itemStatusEqual1) ? (getDrawableFromResource(getRoot(), R.drawable.icon_cancel)) : (itemStatusEqual2Drawable));
        }
        if ((dirtyFlags & 0x411L) != 0) {
                // Status 0 clears the background. For example, status 1 gives icon_cancel, 2 gives
                // icon_overtime and 5 gives icon_sign.
                itemStatusBackground = ((itemStatusEqual0) ? (null) : (itemStatusEqual1Drawable));
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Passes the item's first photo URL to BindAdapter together with the subscribe_icon
            // drawable as a default image.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindImageViewwithdef(this.acitivityImage, itemFirstPhotoUrl, getDrawableFromResource(getRoot(), R.drawable.subscribe_icon));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.adapterAppointmentMeDate.setText(itemAppointTime);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            this.adapterAppointmentMeTime.setText(itemStartTimeEndTime);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Stores the row index as the top layout's tag, replacing the null set in the
            // constructor.
            this.adapterAppointmentMeTop.setTag(index);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The background and clickability share mask 0x411 because both depend only on status.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemStatusBackground);
            this.mboundView9.setClickable(itemClickable);
        }
        if ((dirtyFlags & 0x417L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, dredgeOfNoteDrawable);
            this.mboundView11.setTextColor(dredgeOfNoteTextColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.mboundView4.setText(itemPointName);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.mboundView5.setText(itemName);
        }
    }
    /**
     * Dirty bits shared by the setters, the change listeners and executeBindings; every access is
     * guarded by this object's lock. The constructor's call to invalidateAll replaces the all-ones
     * start value with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * When attachToRoot is true, the inflated view is added to root; either way the result is
     * checked and bound against the adapter_appointment_me layout.
     */
    public static AdapterAppointmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterAppointmentMeBinding>inflate(inflater, R.layout.adapter_appointment_me, root, attachToRoot, bindingComponent);
    }
    public static AdapterAppointmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return bind(inflater.inflate(R.layout.adapter_appointment_me, null, false), bindingComponent);
    }
    public static AdapterAppointmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's binding tag, so a view from another
        // layout cannot be bound here; a null tag fails the same way.
        if (!"layout/adapter_appointment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentMeBinding(bindingComponent, view);
    }
}
