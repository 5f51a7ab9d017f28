/*
 * Fills an empty-state view from a plain EmptyViewModel: an image, the space above that image and
 * a line of text. setEmptyModel stores the model and schedules a rebind; executeBindings then sets
 * the drawable, rewrites the image's top margin and sets the text. The model is not observed, so
 * edits to its fields show only after setEmptyModel or invalidateAll is called again.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.EmptyViewModel;

/**
 * Generated data binding for view_empty. Variable emptyModel (EmptyViewModel): the image, its top
 * margin and the text. Dirty bits: 0x1 emptyModel, 0x2 full rebind.
 */
public class EmptyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout idEmptyViewRoot;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private EmptyViewModel mEmptyModel;
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public EmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Index 0 is the root LinearLayout, exposed publicly; 1 and 2 are the image and the text.
        this.idEmptyViewRoot = (LinearLayout) bindings[0];
        this.idEmptyViewRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for emptyModel; other ids report that nothing was set.
        if (BR.emptyModel == variableId) {
            setEmptyModel((EmptyViewModel) variable);
            return true;
        }
        return false;
    }

    public void setEmptyModel(@Nullable EmptyViewModel EmptyModel) {
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            // Bit 0x1 rebinds all three values, since every update shares the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Nullable
    public EmptyViewModel getEmptyModel() {
        return mEmptyModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setEmptyModel during the pass gets its own
            // rebind.
            mDirtyFlags = 0;
        }
        EmptyViewModel emptyModel = mEmptyModel;
        Drawable emptyModelImage = null;
        String emptyModelFirstText = null;
        int emptyModelImageMarginTop = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no model the image and text are null and the margin is 0, so a null model
                // also resets the margin.
                if (emptyModel != null) {
                    // read emptyModel.image
                    emptyModelImage = emptyModel.image;
                    // read emptyModel.firstText
                    emptyModelFirstText = emptyModel.firstText;
                    // read emptyModel.imageMarginTop
                    emptyModelImageMarginTop = emptyModel.imageMarginTop;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, emptyModelImage);
            // The cast needs the image's parent to supply margin-capable layout params; the value
            // is in pixels. Example: imageMarginTop 48 leaves 48 px of space above the image.
            ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) this.mboundView1.getLayoutParams();
            imageParams.topMargin = emptyModelImageMarginTop;
            // Setting the params back makes the view lay out again with the new margin; changing
            // the object alone does not request a layout.
            this.mboundView1.setLayoutParams(imageParams);
            TextViewBindingAdapter.setText(this.mboundView2, emptyModelFirstText);
        }
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmptyViewBinding>inflate(inflater, R.layout.view_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.view_empty, null, false), bindingComponent);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws before its children
        // are cast.
        if (!"layout/view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewBinding(bindingComponent, view);
    }
}
