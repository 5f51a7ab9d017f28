/*
 * Binds the about screen layout, whose only bound input is a header bar view model that is passed
 * to an included header binding. The version text and the three rows are exposed as fields for
 * callers to fill. A dirty-flag word guarded by this uses bit 1 for the header model and bit 2 for
 * a full rebind; executeBindings takes and clears it and forwards the model when either bit is
 * set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OperationLineLayout activityAboutDescription;
    @NonNull
    public final OperationLineLayout activityAboutUpdate;
    @NonNull
    public final TextView activityAboutVersion;
    @NonNull
    public final OperationLineLayout activityAboutWelcome;
    private final LinearLayout contentLayout;
    @Nullable
    private final IncludeHeaderBinding includeContentHeader;
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags;              // = -1L
    private final LinearLayout rootLayout;

    static 
    {
        // Seven slots: 0 is the root, 1 the content layout, 2 the included header, and 3 to 6 the
        // views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {
            "include_header"
        }, new int[] {
            2
        }, new int[] {
            R.layout.include_header
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_about_version, 3);
        sViewsWithIds.put(R.id.activity_about_welcome, 4);
        sViewsWithIds.put(R.id.activity_about_description, 5);
        sViewsWithIds.put(R.id.activity_about_update, 6);
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root)
    {
        // One observable slot, id 0, for the header bar view model.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        Object bindings[] = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The id-located views keep their tags; only the root and content layout tags are cleared.
        activityAboutDescription = (OperationLineLayout)bindings[5];
        activityAboutUpdate = (OperationLineLayout)bindings[6];
        activityAboutVersion = (TextView)bindings[3];
        activityAboutWelcome = (OperationLineLayout)bindings[4];
        includeContentHeader = (IncludeHeaderBinding)bindings[2];
        setContainedBinding(includeContentHeader);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout)bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        // The first pass is scheduled at once, so the header binding is set up even with no model
        // yet.
        invalidateAll();
    }

    public static ActivityAboutBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Any tag other than this layout's, including null, throws with the actual tag in the
        // message.
        if("layout/activity_about_0".equals(view.getTag()))
            return new ActivityAboutBinding(bindingComponent, view);
        else
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflated without a parent, so the view is not attached and no parent layout params
        // apply.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;

        switch(localFieldId)
        {
        default:
            // Any slot other than 0 leaves changed false.
            break;

        case 0:
            changed = onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            break;

        }
        return changed;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId)
    {
        // Only fieldId 0, a change to the whole model, sets bit 1; notifications for single
        // properties return false.
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags;
        HeaderBarViewModel headerBarViewModel;
        synchronized(this)
        {
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        headerBarViewModel = mHeaderBarViewModel;
        // Mask 3 covers bit 1 and the full-rebind bit 2. For example, after setHeaderBarViewModel
        // the flags are 1, 3 & 1 is non-zero, and the model is forwarded.
        if((dirtyFlags & 3L) != 0L)
            includeContentHeader.setHeaderBarViewModel(headerBarViewModel);
        // Runs on every pass, so the included header applies its own pending changes even when
        // neither bit is set.
        executeBindingsOn(includeContentHeader);
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        // Work pending only in the included header also counts, since this binding's pass runs it.
        if(includeContentHeader.hasPendingBindings())
            return true;
        else
            return false;
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit 2.
            mDirtyFlags = 2L;
        }
        includeContentHeader.invalidateAll();
        requestRebind();
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel)
    {
        // Moves the slot 0 listener to the new model before storing it, so its later notifications
        // set bit 1.
        updateRegistration(0, headerBarViewModel);
        mHeaderBarViewModel = headerBarViewModel;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(47);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type for id 47 fails the cast with
        // ClassCastException.
        if(47 == variableId)
            setHeaderBarViewModel((HeaderBarViewModel)variable);
        else
            variableSet = false;
        return variableSet;
    }

    public HeaderBarViewModel getHeaderBarViewModel()
    {
        return mHeaderBarViewModel;
    }
}
