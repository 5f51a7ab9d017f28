/*
 * Binds a layout made of a LinearLayout and two TextViews to an InternetErrorModel: the model's
 * first and second text go into the TextViews, and its click listener goes onto the LinearLayout.
 * Setting the model, or a change notification from the model it observes, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, then pushes the values into the views. Instances come from the inflate overloads or from
 * bind, and bind first checks the root view's layout tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.model.InternetErrorModel;

public class ViewNoInternetBinding extends android.databinding.ViewDataBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private InternetErrorModel mInternetErrorModel;

    public ViewNoInternetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one updateRegistration uses for
        // the model.
        super(bindingComponent, root, 1);
        // mapBindings fills 3 entries in layout order; each tag is cleared after the cast so the
        // binding tags do not stay on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests a first pass so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit with no variable behind it; executeBindings tests 0x3, so this forces
            // a full pass with whatever mInternetErrorModel holds, null included.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
        if (62 == variableId) {
            setInternetErrorModel((InternetErrorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInternetErrorModel(@Nullable InternetErrorModel InternetErrorModel) {
        // Slot 0 moves listening from the previous model to the new one, so changes on it arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, InternetErrorModel);
        this.mInternetErrorModel = InternetErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 62 as setVariable, then schedules executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public InternetErrorModel getInternetErrorModel() {
        return mInternetErrorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInternetErrorModel((InternetErrorModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(InternetErrorModel InternetErrorModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing inside the lock means a setter running meanwhile sets fresh bits for
        // the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InternetErrorModel internetErrorModel = mInternetErrorModel;
        java.lang.String internetErrorModelFirstText = null;
        java.lang.String internetErrorModelSecondText = null;
        android.view.View.OnClickListener internetErrorModelClickListener = null;

        // A null model leaves all three values null, so both texts are set to null and the root's
        // click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (internetErrorModel != null) {
                    // read internetErrorModel.firstText
                    internetErrorModelFirstText = internetErrorModel.getFirstText();
                    // read internetErrorModel.secondText
                    internetErrorModelSecondText = internetErrorModel.getSecondText();
                    // read internetErrorModel.clickListener
                    internetErrorModelClickListener = internetErrorModel.getClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(internetErrorModelClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, internetErrorModelFirstText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, internetErrorModelSecondText);
        }
    }

    @NonNull
    public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_no_internet, attaching to root only when attachToRoot is true.
        return (ViewNoInternetBinding) DataBindingUtil.inflate(inflater, R.layout.view_no_internet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.view_no_internet, null, false), bindingComponent);
    }

    @NonNull
    public static ViewNoInternetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoInternetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this layout tag, including one with no tag, makes bind throw a
        // RuntimeException naming the tag found.
        if (!"layout/view_no_internet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoInternetBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): internetErrorModel
        flag 1 (0x2L): null
    flag mapping end*/
}
