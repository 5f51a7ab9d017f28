/*
 * Connects the control_blood_amount layout to a BloodAmountViewModel. The static factories either
 * inflate the layout or check an existing view's layout tag. The constructor then pulls the views
 * out of the tree into fixed array slots. The only behaviour bound to data is one click listener
 * that forwards clicks on four untagged-id LinearLayouts to the view model's gotoNews. Setting the
 * view model, or a whole-object change notification from it, sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets 0x2; each then requests a rebind. executeBindings takes and clears those bits
 * under the object's lock before acting on them.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.fenrivo.blood.R;

/**
 * Each view field is final and assigned once in the constructor, so the view tree given to the
 * constructor is fixed for this binding's lifetime.
 */
public class ControlBloodAmountBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to the slot mapBindings fills for it. Slots 5 to 21 are views
     * with ids; slots 0 to 4 are the root and the four clickable layouts, which are found by tag
     * instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.control_linearlayout, 5);
        sViewsWithIds.put(R.id.control_middle_tip, 6);
        sViewsWithIds.put(R.id.activity_controlviewpager, 7);
        sViewsWithIds.put(R.id.blood_bottom_triangle_one, 8);
        sViewsWithIds.put(R.id.blood_bottom_triangle_two, 9);
        sViewsWithIds.put(R.id.blood_bottom_triangle_three, 10);
        sViewsWithIds.put(R.id.blood_bottom_triangle_four, 11);
        sViewsWithIds.put(R.id.bloodbutton_group, 12);
        sViewsWithIds.put(R.id.bloodbutton_type_A, 13);
        sViewsWithIds.put(R.id.bloodbutton_type_B, 14);
        sViewsWithIds.put(R.id.bloodbutton_type_AB, 15);
        sViewsWithIds.put(R.id.bloodbutton_type_O, 16);
        sViewsWithIds.put(R.id.control_middle, 17);
        sViewsWithIds.put(R.id.fragment_button_hotnews, 18);
        sViewsWithIds.put(R.id.fragment_button_bloodscience, 19);
        sViewsWithIds.put(R.id.fragment_button_centernews, 20);
        sViewsWithIds.put(R.id.fragment_button_database, 21);
    }
    // views
    public final android.support.v4.view.ViewPager activityControlviewpager;
    public final ImageView bloodBottomTriangleFour;
    public final ImageView bloodBottomTriangleOne;
    public final ImageView bloodBottomTriangleThree;
    public final ImageView bloodBottomTriangleTwo;
    public final RadioGroup bloodbuttonGroup;
    public final RadioButton bloodbuttonTypeA;
    public final RadioButton bloodbuttonTypeAB;
    public final RadioButton bloodbuttonTypeB;
    public final RadioButton bloodbuttonTypeO;
    public final LinearLayout controlLinearlayout;
    public final LinearLayout controlMiddle;
    public final FrameLayout controlMiddleTip;
    public final TextView fragmentButtonBloodscience;
    public final TextView fragmentButtonCenternews;
    public final TextView fragmentButtonDatabase;
    public final TextView fragmentButtonHotnews;
    /**
     * These five layouts have no ids; mapBindings locates them through their view tags, and 1 to 4
     * receive the click listener.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    // variables
    private cn.fenrivo.blood.viewmodel.BloodAmountViewModel mBloodAmountViewMode;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ControlBloodAmountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setBloodAmountViewModel
        // fills with the view model.
        super(bindingComponent, root, 1);
        // 22 is the array size, one slot per indexed view, 0 through 21; every index used below
        // must stay under it.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.activityControlviewpager = (android.support.v4.view.ViewPager) bindings[7];
        this.bloodBottomTriangleFour = (android.widget.ImageView) bindings[11];
        this.bloodBottomTriangleOne = (android.widget.ImageView) bindings[8];
        this.bloodBottomTriangleThree = (android.widget.ImageView) bindings[10];
        this.bloodBottomTriangleTwo = (android.widget.ImageView) bindings[9];
        this.bloodbuttonGroup = (android.widget.RadioGroup) bindings[12];
        this.bloodbuttonTypeA = (android.widget.RadioButton) bindings[13];
        this.bloodbuttonTypeAB = (android.widget.RadioButton) bindings[15];
        this.bloodbuttonTypeB = (android.widget.RadioButton) bindings[14];
        this.bloodbuttonTypeO = (android.widget.RadioButton) bindings[16];
        this.controlLinearlayout = (android.widget.LinearLayout) bindings[5];
        this.controlMiddle = (android.widget.LinearLayout) bindings[17];
        this.controlMiddleTip = (android.widget.FrameLayout) bindings[6];
        this.fragmentButtonBloodscience = (android.widget.TextView) bindings[19];
        this.fragmentButtonCenternews = (android.widget.TextView) bindings[20];
        this.fragmentButtonDatabase = (android.widget.TextView) bindings[21];
        this.fragmentButtonHotnews = (android.widget.TextView) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, because the root's tag is set again
        // by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Replaces the lookup tag with "1", and "2" to "4" below, so the View passed to onClick
        // can be told apart by getTag.
        this.mboundView1.setTag("1");
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag("2");
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag("3");
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag("4");
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the listeners get attached even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x2, which falls
                // inside the 0x3 mask executeBindings checks, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; this layout has no included bindings to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 19 is the variable id for the view model. Any other id leaves state untouched and
            // returns false so the caller knows it was refused; a wrong object type fails on the
            // cast.
            case 19 :
                setBloodAmountViewModel((cn.fenrivo.blood.viewmodel.BloodAmountViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBloodAmountViewModel(cn.fenrivo.blood.viewmodel.BloodAmountViewModel BloodAmountViewModel) {
        // Moves observation in slot 0 to the new object, so its later change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, BloodAmountViewModel);
        this.mBloodAmountViewMode = BloodAmountViewModel;
        synchronized(this) {
            // ORed in so an already pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.BloodAmountViewModel getBloodAmountViewModel() {
        return mBloodAmountViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so every other slot id returns false and
            // triggers no rebind.
            case 0 :
                return onChangeBloodAmountV((cn.fenrivo.blood.viewmodel.BloodAmountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBloodAmountV(cn.fenrivo.blood.viewmodel.BloodAmountViewModel BloodAmountViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change; a notification for a single named property
            // returns false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change arriving during this pass
        // sets fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.BloodAmountViewModel bloodAmountViewModel = mBloodAmountViewMode;
        android.view.View.OnClickListener bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener = null;

        // 0x3 covers both the view-model bit and the invalidateAll bit, so either cause rebuilds
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, and the four setOnClickListener
                // calls below then clear the click handlers.
                if (bloodAmountViewModel != null) {
                    // read bloodAmountViewModel::gotoNews
                    bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(bloodAmountViewModel));
                }
        }
        // The same 0x3 test as above guards the view writes, so a pass with no relevant bit leaves
        // the listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(bloodAmountViewModelGotoNewsAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue swaps it in place, and the one
         * instance is reused by every rebind.
         */
        private cn.fenrivo.blood.viewmodel.BloodAmountViewModel value;
        /**
         * Returns this, or null when given null, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.BloodAmountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view, one of the four tagged layouts, to gotoNews.
            this.value.gotoNews(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bloodAmountViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static ControlBloodAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent use the default component set in
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ControlBloodAmountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only if attachToRoot is true, and returns the binding
        // DataBindingUtil creates for this layout.
        return (ControlBloodAmountBinding)android.databinding.DataBindingUtil.<ControlBloodAmountBinding>inflate(inflater, cn.fenrivo.blood.R.layout.control_blood_amount, root, attachToRoot, bindingComponent);
    }
    public static ControlBloodAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ControlBloodAmountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.control_blood_amount, null, false), bindingComponent);
    }
    public static ControlBloodAmountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ControlBloodAmountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/control_blood_amount_0". A view from any
        // other layout, or one with no tag, fails the equals check and throws.
        if (!"layout/control_blood_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ControlBloodAmountBinding(bindingComponent, view);
    }
}
