/*
 * Binds the fragment_note_print screen to a NotePrintFragment and a NoteViewModel. The fragment
 * supplies the click handler for the print-code grid through a reused OnClickListenerImpl, while
 * the tip label's click goes through a numbered callback that reads the view model at click time.
 * The view model is observed under local id 1 and its obsIsShowPrintError flag under id 0. Their
 * changes and the setters set bits in mDirtyFlags, and executeBindings consumes those bits to
 * refresh listeners and the error text's visibility.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Implementing Listener lets mClickCallback report clicks back into _internalCallbackOnClick.
 */
public class NotePrintBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final cn.fenrivo.blood.control.GridTextviewFour idNotePrintCode;
    @NonNull
    public final android.widget.ScrollView idNotePrintSv;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.fragment.NotePrintFragment mFragment;
    @Nullable
    private cn.fenrivo.blood.viewmodel.NoteViewModel mViewModel;
    /**
     * Bits: 0x1 error flag changed, 0x2 view model set or fully changed, 0x4 fragment set, 0x8
     * full invalidate; 0x10 and 0x20 appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private cn.fenrivo.blood.NotePrintBinding.OnClickListenerImpl mFragmentClickListener;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public NotePrintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for obsIsShowPrintError and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idNotePrintCode = (cn.fenrivo.blood.control.GridTextviewFour) bindings[2];
        this.idNotePrintCode.setTag(null);
        // Slot 0 is the root ScrollView, so the root itself is one of the exposed views.
        this.idNotePrintSv = (android.widget.ScrollView) bindings[0];
        this.idNotePrintSv.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the masks 0xc, 0xb and 0x8, so the next pass rebinds both listeners
                // and the error visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 46 (fragment) and 115 (view model) are accepted; others return false and leave state
        // unchanged.
        if (46 == variableId) {
            setFragment((cn.fenrivo.blood.fragment.NotePrintFragment) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable cn.fenrivo.blood.fragment.NotePrintFragment Fragment) {
        // The fragment is not observed; bit 0x4 only refreshes the grid's click listener through
        // the 0xc group.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.fragment.NotePrintFragment getFragment() {
        return mFragment;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.NoteViewModel ViewModel) {
        // Watches the new view model under slot 1 so whole-object changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.NoteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observable callbacks by slot: 0 is the error flag, 1 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsIsShowPrintError((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsIsShowPrintError(android.databinding.ObservableBoolean ViewModelObsIsShowPrintError, int fieldId) {
        // Only BR._all is handled; it sets 0x1, which lies in the 0xb visibility group.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.NoteViewModel ViewModel, int fieldId) {
        // Other property ids of the view model are ignored; only a whole-object change re-reads
        // the error flag.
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
        // Snapshot and clear under the lock; bits set by callbacks during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelObsIsShowPrintError = null;
        cn.fenrivo.blood.fragment.NotePrintFragment fragment = mFragment;
        boolean viewModelObsIsShowPrintErrorGet = false;
        int viewModelObsIsShowPrintErrorBooleanVisibleINVISIBLE = 0;
        cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
        android.view.View.OnClickListener FragmentInputNumberandroidVi = null;

        // 0xc means the fragment was set or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            // With no fragment the listener stays null, so setOnClickListener below removes any
            // earlier grid listener.
            if (fragment != null) {
                // read Fragment::inputNumberClick
                if (mFragmentClickListener == null) {
                    mFragmentClickListener = new cn.fenrivo.blood.NotePrintBinding.OnClickListenerImpl();
                }
                FragmentInputNumberandroidVi = mFragmentClickListener.setValue(fragment);
            }
        }

        // 0xb means the view model was replaced, its error flag changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.obsIsShowPrintError
                    viewModelObsIsShowPrintError = viewModel.obsIsShowPrintError;
                }
                // Re-points slot 0 at the current view model's flag, or at null when there is no
                // view model, so flag changes come back through
                // onChangeViewModelObsIsShowPrintError.
                updateRegistration(0, viewModelObsIsShowPrintError);


                // A missing view model or flag leaves the value false, which gives INVISIBLE
                // below.
                if (viewModelObsIsShowPrintError != null) {
                    // read ViewModel.obsIsShowPrintError.get()
                    viewModelObsIsShowPrintErrorGet = viewModelObsIsShowPrintError.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelObsIsShowPrintErrorGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModel.obsIsShowPrintError.get() ? VISIBLE : INVISIBLE
                viewModelObsIsShowPrintErrorBooleanVisibleINVISIBLE = viewModelObsIsShowPrintErrorGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read Fragment::inputNumberClick
            this.idNotePrintCode.setOnClickListener(FragmentInputNumberandroidVi);
        }
        // Bit 0x8 is set only by invalidateAll, so the tip label's listener is attached on a full
        // invalidate; the callback finds the view model on each click, so a later setViewModel
        // needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ViewModel::showPrintCodeTips
            this.mboundView1.setOnClickListener(mClickCallback);
        }
        // INVISIBLE rather than GONE keeps the error text's space in the layout while the flag is
        // false.
        if ((dirtyFlags & 0xbL) != 0) {
            // read ViewModel.obsIsShowPrintError.get() ? VISIBLE : INVISIBLE
            this.mboundView3.setVisibility(viewModelObsIsShowPrintErrorBooleanVisibleINVISIBLE);
        }
    }
    /**
     * Holds one fragment and forwards each click with its view to inputNumberClick; setValue
     * returns null for a null fragment so that no listener is installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.fragment.NotePrintFragment value;
        public OnClickListenerImpl setValue(cn.fenrivo.blood.fragment.NotePrintFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.inputNumberClick(arg0);
        }
    }
    /**
     * Called by mClickCallback; sourceId is not checked, as this binding creates one callback, id
     * 1. It reads mViewModel at click time and does nothing while no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showPrintCodeTips(callbackArg_0);
        }
    }
    /**
     * Uses the default DataBindingComponent; the overloads let a caller add a parent, an attach
     * flag or its own component.
     */
    public static NotePrintBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotePrintBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NotePrintBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_note_print, root, attachToRoot, bindingComponent);
    }
    public static NotePrintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotePrintBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the root, so the returned binding's view is not
        // attached to any view group.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_note_print, null, false), bindingComponent);
    }
    public static NotePrintBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotePrintBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not tagged as the root of fragment_note_print, throwing RuntimeException
        // that reports the tag found.
        if (!"layout/fragment_note_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotePrintBinding(bindingComponent, view);
    }
}
