/*
 * Connects a NoteMainActivity to the pw_note_readme layout: the button in slot 1 sends its clicks
 * to the activity's toNextStep, and the WebView is a public field that no binding writes to.
 * setActivity marks bit 0x1 and requests a rebind. executeBindings acts when that bit or the
 * full-rebind bit 0x2 is set and installs one reused OnClickListenerImpl that points at the
 * current activity. The layout has no observable fields, so nothing rebinds by itself once an
 * activity is set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.NoteMainActivity;

/**
 * Binding for pw_note_readme: the readme page in a web view and the button that goes on to the
 * questions (activity.toNextStep). Dirty bits: 0x1 activity, 0x2 full rebind.
 */
public class NoteReadmeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view needs an id entry; slots 0 and 1, the root and the button, are mapped
        // without one, so the array size below is 3.
        sViewsWithIds.put(R.id.id_note_readme_wv, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    public final WebView idNoteReadmeWv;
    @Nullable
    private NoteMainActivity mActivity;
    private OnClickListenerImpl mActivityToNextStepAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public NoteReadmeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.idNoteReadmeWv = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than OR-ing drops any earlier bits; 0x2 alone satisfies the 0x3 mask,
            // so the next pass still rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            // The value is cast to NoteMainActivity, so another type with this id throws; other
            // ids return false and change nothing.
            setActivity((NoteMainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable NoteMainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Example: after invalidateAll (0x2) and then setActivity, the flags are 0x3; one
            // executeBindings pass handles both and clears them to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public NoteMainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteMainActivity activity = mActivity;
        View.OnClickListener activityToNextStepAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local listener stays null, and the call below clears the
            // button's click listener.
            if (activity != null) {
                // read activity::toNextStep
                if (mActivityToNextStepAndroidViewViewOnClickListener == null) {
                    // Created once and reused across passes, so setting another activity only
                    // repoints it.
                    mActivityToNextStepAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityToNextStepAndroidViewViewOnClickListener = mActivityToNextStepAndroidViewViewOnClickListener.setValue(activity);
            }
            this.mboundView1.setOnClickListener(activityToNextStepAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NoteMainActivity value;

        public OnClickListenerImpl setValue(NoteMainActivity value) {
            this.value = value;
            // Null in gives null out, so a null activity leaves the button with no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls toNextStep on whichever activity the last setValue stored, passing the clicked
            // view.
            this.value.toNextStep(arg0);
        }
    }

    @NonNull
    public static NoteReadmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteReadmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteReadmeBinding>inflate(inflater, R.layout.pw_note_readme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteReadmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteReadmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pw_note_readme, null, false), bindingComponent);
    }

    @NonNull
    public static NoteReadmeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteReadmeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; the constructor clears that tag on the
        // root, so a second bind of the same view throws.
        if (!"layout/pw_note_readme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoteReadmeBinding(bindingComponent, view);
    }
}
