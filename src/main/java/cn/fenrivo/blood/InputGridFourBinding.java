/*
 * Drives the border and digit colours of the control_grid_textview_four layout from the
 * GridTextviewFour control it is given. setView stores the control and sets a dirty bit.
 * executeBindings reads the control's obsInputState observable, registers for its changes and maps
 * the current ResultState to colours: INPUT_ERROR gives red text on all four TextViews and a red
 * border on the LinearLayout, INPUT_EDIT gives blue text and a blue border, and any other state,
 * null included, gives blue text and a gray border. Later changes to obsInputState come back
 * through onFieldChange, set their own bit and cause another pass.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.control.GridTextviewFour;

public class InputGridFourBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout gridTextviewFourLl;

    @NonNull
    public final TextView gridTextviewFourNum1;

    @NonNull
    public final TextView gridTextviewFourNum2;

    @NonNull
    public final TextView gridTextviewFourNum3;

    @NonNull
    public final TextView gridTextviewFourNum4;

    @Nullable
    private GridTextviewFour mView;

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x4,
     * which still passes the 0x7 checks in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InputGridFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, the one updateRegistration(0, ...) uses
        // for obsInputState.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gridTextviewFourLl = (LinearLayout) bindings[0];
        this.gridTextviewFourLl.setTag(null);
        this.gridTextviewFourNum1 = (TextView) bindings[1];
        this.gridTextviewFourNum1.setTag(null);
        this.gridTextviewFourNum2 = (TextView) bindings[2];
        this.gridTextviewFourNum2.setTag(null);
        this.gridTextviewFourNum3 = (TextView) bindings[3];
        this.gridTextviewFourNum3.setTag(null);
        this.gridTextviewFourNum4 = (TextView) bindings[4];
        this.gridTextviewFourNum4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops other pending bits, but 0x4 alone passes every 0x7 test, so the
            // whole layout is recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 114 is accepted; any other id returns false, and a value that is not a
        // GridTextviewFour fails at the cast.
        if (114 == variableId) {
            setView((GridTextviewFour) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable GridTextviewFour view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The observable is not read here; executeBindings picks up view.obsInputState and moves
        // the registration to the new control.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Nullable
    public GridTextviewFour getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so it is routed to the obsInputState handler
        // and every other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeObsInputState((ObservableField<GridTextviewFour.ResultState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObsInputState(ObservableField<GridTextviewFour.ResultState> obsInputState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other fieldId is ignored.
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
        long dirtyFlags = 0;
        // Snapshot and clear happen together so a change arriving mid-pass sets its bit again and
        // triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable backgroundDrawable = null;
        GridTextviewFour view = mView;
        Drawable errorOrGrayDrawable = null;
        boolean inputStateErrorBoolean = false;
        int gridTextviewFourNum1Color = 0;
        int gridTextviewFourNum4Color = 0;
        int gridTextviewFourNum3Color = 0;
        boolean inputStateInputEditBoolean = false;
        ObservableField<GridTextviewFour.ResultState> obsInputState = null;
        GridTextviewFour.ResultState obsInputStateGet = null;
        int gridTextviewFourNum2Color = 0;

        // 0x7 covers the three external causes: obsInputState changed (0x1), the control was
        // replaced (0x2) or invalidateAll ran (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (view != null) {
                    obsInputState = view.obsInputState;
                }
                // Registering on every pass moves the listener to the current control's
                // observable; when the view or its field is null, the listener on the previous
                // observable is dropped.
                updateRegistration(0, obsInputState);


                if (obsInputState != null) {
                    obsInputStateGet = obsInputState.get();
                }
                // Comparing with == lets a null state through, making both flags false, so it is
                // handled like any state other than INPUT_ERROR and INPUT_EDIT.
                inputStateErrorBoolean = (obsInputStateGet) == (GridTextviewFour.ResultState.INPUT_ERROR);
                inputStateInputEditBoolean = (obsInputStateGet) == (GridTextviewFour.ResultState.INPUT_EDIT);

            if((dirtyFlags & 0x8L) != 0) {
                if(inputStateErrorBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(inputStateErrorBoolean) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // 0x8 marks a state other than INPUT_EDIT, which needs the red or gray border
            if((dirtyFlags & 0x7L) != 0) {
                if(inputStateInputEditBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Each TextView resolves its colour through its own context: red for INPUT_ERROR, blue
            // otherwise, so INPUT_EDIT and a null state both give blue text.
            if(inputStateErrorBoolean) {
                    gridTextviewFourNum1Color = getColorFromResource(gridTextviewFourNum1, R.color.tips_red_color);
            }
            else {
                    gridTextviewFourNum1Color = getColorFromResource(gridTextviewFourNum1, R.color.tips_blue_color);
            }
            if(inputStateErrorBoolean) {
                    gridTextviewFourNum4Color = getColorFromResource(gridTextviewFourNum4, R.color.tips_red_color);
            }
            else {
                    gridTextviewFourNum4Color = getColorFromResource(gridTextviewFourNum4, R.color.tips_blue_color);
            }
            if(inputStateErrorBoolean) {
                    gridTextviewFourNum3Color = getColorFromResource(gridTextviewFourNum3, R.color.tips_red_color);
            }
            else {
                    gridTextviewFourNum3Color = getColorFromResource(gridTextviewFourNum3, R.color.tips_blue_color);
            }
            if(inputStateErrorBoolean) {
                    gridTextviewFourNum2Color = getColorFromResource(gridTextviewFourNum2, R.color.tips_red_color);
            }
            else {
                    gridTextviewFourNum2Color = getColorFromResource(gridTextviewFourNum2, R.color.tips_blue_color);
            }
        }

        // Runs only when bit 0x8 was set above; for example INPUT_ERROR sets 0x8 and loads the red
        // border, while a null state sets 0x8 and loads the gray one.
        if ((dirtyFlags & 0x8L) != 0) {

                if(inputStateErrorBoolean) {
                        errorOrGrayDrawable = getDrawableFromResource(gridTextviewFourLl, R.drawable.frame_all_radius_red_border);
                }
                else {
                        errorOrGrayDrawable = getDrawableFromResource(gridTextviewFourLl, R.drawable.frame_all_radius_gray_border);
                }
        }
        // INPUT_EDIT gets the blue border and leaves errorOrGrayDrawable unused as null; any other
        // state takes the red or gray drawable chosen just above.
        if ((dirtyFlags & 0x7L) != 0) {

                if(inputStateInputEditBoolean) {
                        backgroundDrawable = getDrawableFromResource(gridTextviewFourLl, R.drawable.frame_all_radius_blue_border);
                }
                else {
                        backgroundDrawable = errorOrGrayDrawable;
                }
        }
        // All five views are updated in the same pass, so the border and the four text colours
        // never show different states.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.gridTextviewFourLl, backgroundDrawable);
            this.gridTextviewFourNum1.setTextColor(gridTextviewFourNum1Color);
            this.gridTextviewFourNum2.setTextColor(gridTextviewFourNum2Color);
            this.gridTextviewFourNum3.setTextColor(gridTextviewFourNum3Color);
            this.gridTextviewFourNum4.setTextColor(gridTextviewFourNum4Color);
        }
    }
    @NonNull
    public static InputGridFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputGridFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id, while the two-argument inflate below
        // inflates without a parent and goes through bind, which checks the root tag.
        return (InputGridFourBinding)DataBindingUtil.<InputGridFourBinding>inflate(inflater, R.layout.control_grid_textview_four, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InputGridFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputGridFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.control_grid_textview_four, null, false), bindingComponent);
    }
    @NonNull
    public static InputGridFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InputGridFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view throws instead of being cast
        // to the five expected views.
        if (!"layout/control_grid_textview_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputGridFourBinding(bindingComponent, view);
    }
}
