/*
 * Binds the fragment_service layout to a FragmentServiceViewModel. The four image tiles and their
 * parent rows take click listeners that call the view model's navigation methods. Three
 * ObservableBoolean flags on the view model choose a light or gray icon for three of the tiles.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later clears those bits and applies just the listeners and drawables that the set bits touch.
 * Build an instance through inflate or bind, which check the root view's layout tag before the
 * constructor maps the views.
 */
package cn.fenrivo.blood;

import android.view.View;

public class FragmentServiceBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no nested bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the grid view's resource id to slot 8 of the bindings array, so mapBindings finds it by
     * id. Slots 0 to 7 are tagged views found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_service_gridview, 8);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * The clickable rows and their icons. Rows 1, 2, 4 and 6 get listeners, and images 3, 5 and 7
     * get the state-dependent drawables.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.ImageView mboundView7;
    // variables
    private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel mViewModel;
    /**
     * Cached listener objects, created on first bind and reused afterwards with a new view model
     * swapped in through setValue. Impl calls toBloodMapClick, Impl1 toBloodQuery, Impl2
     * toAppointment and Impl3 toNote.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;

    public final cn.fenrivo.blood.control.SudokuGridView fragmentServiceGridview;
    /**
     * Bits mark what must be rebound: 0x1 view model, 0x2 note flag, 0x4 appointment flag, 0x8
     * query flag, 0x10 everything. The constructor's invalidateAll replaces this starting value
     * with 0x10.
     */
    private   long mDirtyFlags = -1L;


    public FragmentServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observed local fields: 0 view model, 1 note flag, 2 appointment
        // flag, 3 query flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // 9 is the total view slot count, 0 to 8, so every cast below indexes inside the returned
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fragmentServiceGridview = (cn.fenrivo.blood.control.SudokuGridView) bindings[8];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each tag after lookup leaves the views' tags free once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply all listeners and drawables, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x11, 0x13, 0x15, 0x19),
                // so each block runs on the next bind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which holds from construction until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The single variable id this binding accepts. Any other id leaves the binding
            // untouched and returns false so callers know it was not consumed.
            case 91 :
                setViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel) {
        // Moves observation of local field 0 to the new view model before storing it, so later
        // change notifications come from the current object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in all four masks, so a new view model rebinds every listener and
            // every icon.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public cn.fenrivo.blood.viewmodel.FragmentServiceViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notification by the observed slot that raised it. The return value
        // tells the caller whether a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) object, fieldId);
        case 1 :
            return onChangeOneWayIsDred((android.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeOneWayIsDred1((android.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeOneWayIsDred2((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is acted on. Any other property id returns false and schedules
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayIsDred(android.databinding.ObservableBoolean OneWayIsDredgeOfNoteViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is matched only by mask 0x13, so a note-flag change redraws just
                        // mboundView5.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayIsDred1(android.databinding.ObservableBoolean OneWayIsDredgeOfAppointmentViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is matched only by mask 0x15, so an appointment-flag change
                        // redraws just mboundView3.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayIsDred2(android.databinding.ObservableBoolean OneWayIsDredgeOfQueryViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 is matched only by mask 0x19, so a query-flag change redraws
                        // just mboundView7.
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
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableOneViewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableTwo = null;
        android.view.View.OnClickListener androidViewViewOnCl = null;
        boolean viewModelIsDredOfQueryGet = false;
        android.databinding.ObservableBoolean viewModelIsDredOfAppointment = null;
        android.view.View.OnClickListener androidViewViewOnCl1 = null;
        android.graphics.drawable.Drawable viewModelIsDredOfQueryMboundView7AndroidDrawableDrawableOneViewModelIsDredOfQueryMboundView7AndroidDrawableDrawableTwo = null;
        android.view.View.OnClickListener androidViewViewOnCl2 = null;
        boolean viewModelIsDredOfAppointmentGet = false;
        android.view.View.OnClickListener androidViewViewOnCl3 = null;
        boolean viewModelIsDredOfNoteGet = false;
        android.graphics.drawable.Drawable viewModelIsDredOfNoteMboundView5AndroidDrawableDrawableOneViewModelIsDredOfNoteMboundView5AndroidDrawableDrawableTwo = null;
        android.databinding.ObservableBoolean viewModelIsDredOfQuery = null;
        android.databinding.ObservableBoolean viewModelIsDredOfNote = null;

        // 0x1f covers bits 0x1 to 0x10. If none is set, nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Needs the view model or a full invalidate. With a null view model the listener
            // locals stay null, and the views below get their listeners cleared.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                // read viewModel::toBloodMap(arg0)
                androidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(viewModel));
                // read viewModel::toBloodQuery(arg0)
                androidViewViewOnCl1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(viewModel));
                // read viewModel::toAppointment(arg0)
                androidViewViewOnCl2 = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(viewModel));
                // read viewModel::toNote(arg0)
                androidViewViewOnCl3 = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(viewModel));
            }
            // For example, if only the appointment flag changed (dirty 0x4), 0x4 & 0x15 = 0x4
            // enters here, while 0x4 & 0x19 and 0x4 & 0x13 are both 0, so the other two icons are
            // skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDredgeOfAppointment
                    viewModelIsDredOfAppointment = viewModel.isDredgeOfAppointment;
                }
                // Re-registers slot 2 on the flag the current view model holds, or on null when
                // there is none, so a replaced ObservableBoolean stops driving this view.
                updateRegistration(2, viewModelIsDredOfAppointment);

                // A missing view model or flag leaves the value false, which selects the gray
                // icon.
                if (viewModelIsDredOfAppointment != null) {
                    // read viewModel.isDredgeOfAppointment.get()
                    viewModelIsDredOfAppointmentGet = viewModelIsDredOfAppointment.get();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if(viewModelIsDredOfAppointmentGet) {
                            // These extra bits only record which branch was taken during this pass
                            // and are never written back to mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.isDredgeOfAppointment.get() ? @drawable/icon_service_top_light_appointment : @drawable/icon_service_top_gray_appointment
                viewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableOneViewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableTwo = ((viewModelIsDredOfAppointmentGet) ? (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_light_appointment)) : (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_gray_appointment)));
            }
            // Same sequence as the appointment block, for the query flag in slot 3 and image
            // mboundView7.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDredgeOfQuery
                    viewModelIsDredOfQuery = viewModel.isDredgeOfQuery;
                }
                updateRegistration(3, viewModelIsDredOfQuery);

                if (viewModelIsDredOfQuery != null) {
                    // read viewModel.isDredgeOfQuery.get()
                    viewModelIsDredOfQueryGet = viewModelIsDredOfQuery.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsDredOfQueryGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.isDredgeOfQuery.get() ? @drawable/icon_service_top_light_bloodquery : @drawable/icon_service_top_gray_bloodquery
                viewModelIsDredOfQueryMboundView7AndroidDrawableDrawableOneViewModelIsDredOfQueryMboundView7AndroidDrawableDrawableTwo = ((viewModelIsDredOfQueryGet) ? (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_light_bloodquery)) : (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_gray_bloodquery)));
            }
            // Same sequence for the note flag in slot 1 and image mboundView5. For example, when
            // isDredgeOfNote becomes true, slot 1 sets 0x2 and only this block and the mboundView5
            // update run, which show icon_service_top_light_note.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDredgeOfNote
                    viewModelIsDredOfNote = viewModel.isDredgeOfNote;
                }
                updateRegistration(1, viewModelIsDredOfNote);

                if (viewModelIsDredOfNote != null) {
                    // read viewModel.isDredgeOfNote.get()
                    viewModelIsDredOfNoteGet = viewModelIsDredOfNote.get();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIsDredOfNoteGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.isDredgeOfNote.get() ? @drawable/icon_service_top_light_note : @drawable/icon_service_top_gray_note
                viewModelIsDredOfNoteMboundView5AndroidDrawableDrawableOneViewModelIsDredOfNoteMboundView5AndroidDrawableDrawableTwo = ((viewModelIsDredOfNoteGet) ? (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_light_note)) : (getDrawableFromResource(getRoot(), R.drawable.icon_service_top_gray_note)));
            }
        }
        // Row 1 opens the blood map, row 2 the appointment, row 4 the note and row 6 the blood
        // query. The listener numbering does not follow the view numbering.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnCl);
            this.mboundView2.setOnClickListener(androidViewViewOnCl2);
            this.mboundView4.setOnClickListener(androidViewViewOnCl3);
            this.mboundView6.setOnClickListener(androidViewViewOnCl1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Applied under the same mask that computed the drawable, so the local is always
            // assigned before use here.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableOneViewModelIsDredOfAppointmentMboundView3AndroidDrawableDrawableTwo);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelIsDredOfNoteMboundView5AndroidDrawableDrawableOneViewModelIsDredOfNoteMboundView5AndroidDrawableDrawableTwo);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelIsDredOfQueryMboundView7AndroidDrawableDrawableOneViewModelIsDredOfQueryMboundView7AndroidDrawableDrawableTwo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one that
         * would dereference null when clicked.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the view model stored by the most recent setValue, because the listener object
            // is reused across binds.
            this.value.toBloodMapClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value;
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toBloodQuery(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value;
        public OnClickListenerImpl2 setValue(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toAppointment(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value;
        public OnClickListenerImpl3 setValue(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNote(arg0); 
        }
    }

    public static FragmentServiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default DataBindingComponent from DataBindingUtil is
        // used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentServiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the parent and attach settings apply, and the
        // library creates the binding for this layout.
        return android.databinding.DataBindingUtil.<FragmentServiceBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_service, root, attachToRoot, bindingComponent);
    }
    public static FragmentServiceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentServiceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which runs the tag
        // check on the new root.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_service, null, false), bindingComponent);
    }
    public static FragmentServiceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentServiceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag for this layout. A view from any other layout fails
        // here before the constructor's casts could fail.
        if (!"layout/fragment_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceBinding(bindingComponent, view);
    }
}
