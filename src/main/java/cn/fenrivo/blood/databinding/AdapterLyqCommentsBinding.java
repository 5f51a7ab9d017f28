/*
 * Binds one comment row: a comment model set through setItem or setVariable is read in
 * executeBindings, which writes the author's name, the comment text, the time and an author photo
 * URL into the row's child views. A single long of dirty bits, guarded by synchronized(this),
 * records what changed; setters set a bit and request a rebind, and executeBindings takes and
 * clears the bits before touching views. Instances come from the inflate or bind factories, which
 * require the root view to carry this layout's tag. The item is not observed, so later edits to
 * its fields show only after setItem or invalidateAll runs again.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.model.AggregatorCommentModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterLyqCommentsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout adapterLyqCommentsLl;
    public final android.widget.TextView adapterLyqCommentsUsername;
    public final CircleImageView adapterLyqCommentsUserphoto;
    public final android.widget.TextView adapterLyqCommentsUsertext;
    public final android.widget.TextView adapterLyqCommentsUsertime;
    // variables
    private AggregatorCommentModel mItem;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
     * first executeBindings fills every view even before an item is set.
     */
    private long mDirtyFlags = -1;

    /**
     * The 0 passed to super means no observable objects are tracked, which is why onFieldChange
     * has nothing to react to and returns false.
     */
    public AdapterLyqCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 5 views into an array by binding index: 0 the root
        // LinearLayout, 1 the photo, 2 the name, 3 the time, 4 the text; the casts below rely on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adapterLyqCommentsLl = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view has been found, so no binding tag is left on the
        // views.
        this.adapterLyqCommentsLl.setTag(null);
        this.adapterLyqCommentsUsername = (android.widget.TextView) bindings[2];
        this.adapterLyqCommentsUsername.setTag(null);
        this.adapterLyqCommentsUserphoto = (CircleImageView) bindings[1];
        this.adapterLyqCommentsUserphoto.setTag(null);
        this.adapterLyqCommentsUsertext = (android.widget.TextView) bindings[4];
        this.adapterLyqCommentsUsertext.setTag(null);
        this.adapterLyqCommentsUsertime = (android.widget.TextView) bindings[3];
        this.adapterLyqCommentsUsertime.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending item bit is dropped, which is harmless
                // because executeBindings rebinds everything for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.item (70) is accepted. Any other id returns false so the caller can tell the
            // variable does not belong to this layout.
            case 70 :
                setItem((AggregatorCommentModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(AggregatorCommentModel item) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; requestRebind schedules executeBindings instead
            // of running it now.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public AggregatorCommentModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem arriving during the view updates
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AggregatorCommentModel item = mItem;
        AggregatorCommentModel.Userinfo author = null;
        String usertime = null;
        String usertext = null;
        int authorId = 0;
        String userphotoUrl = null;
        String username = null;

        // 0x3 covers the item bit and the invalidate-all bit; either one recomputes all four
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    author = item.author;
                    usertime = item.getTime();
                    usertext = item.getText();
                }
                // A null item leaves author null, so authorId stays 0 and name, text and time stay
                // null, which setText shows as empty.
                if (author != null) {
                    authorId = author.BId;
                    username = author.name;
                }
                // photo URL of the comment's author
                userphotoUrl = String.format(URLs.GET_USER_PHOTO, Integer.valueOf(authorId));
            }

        if ((dirtyFlags & 0x3L) != 0) {
            this.adapterLyqCommentsUsername.setText(username);
            // The default_head drawable is passed as the fallback image for the photo view.
            BindAdapter.bindImageViewwithdef(this.adapterLyqCommentsUserphoto, userphotoUrl, getDrawableFromResource(this.adapterLyqCommentsUserphoto, R.drawable.default_head));
            this.adapterLyqCommentsUsertext.setText(usertext);
            this.adapterLyqCommentsUsertime.setText(usertime);
        }
    }

    public static AdapterLyqCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterLyqCommentsBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_lyq_comments, root, attachToRoot, bindingComponent);
    }

    public static AdapterLyqCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqCommentsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_lyq_comments, null, false), bindingComponent);
    }

    public static AdapterLyqCommentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLyqCommentsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from; a view inflated from any other layout is
        // rejected with a RuntimeException.
        if (!"layout/adapter_lyq_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLyqCommentsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
