/*
 * Gives typed access to the comment list and the fallback text, both located once through
 * mapBindings. The dirty-flag cycle is at its minimum: invalidateAll sets the single flag and
 * schedules a pass, and executeBindings only clears it. Whatever these views show is set by the
 * code that holds the binding.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding for comment_layout: one page of the photo-wall detail pager, a comment list and the
 * text shown when the post cannot be loaded. It binds no variables.
 */
public class CommentDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include, so no include table; the root takes slot 0 and the two views found
        // by id take slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_list, 1);
        sViewsWithIds.put(R.id.no_data, 2);
    }
    // views
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView noData;

    /**
     * Every bit is set, so the binding reads as pending until the constructor's invalidateAll
     * replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommentDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing here is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commentList = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's binding tag is cleared once mapped; the list and the text are found by id and
        // are not touched.
        this.mboundView0.setTag(null);
        this.noData = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single flag stands for a full rebind, and only invalidateAll sets it.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change notification can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so a pass only marks the binding clean and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommentDataBinding>inflate(inflater, R.layout.comment_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.comment_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommentDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root is refused, and the exception shows the tag it
        // found.
        if (!"layout/comment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
