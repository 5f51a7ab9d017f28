/*
 * Binds the donation-interval screen: a root relative layout, an included header, two checkable
 * donation-type items, a date text view, an action button and several id-only views. The static
 * tables assign the 18 binding slots, and the constructor casts them into fields and creates four
 * click callbacks, numbered 1 to 4. These callbacks lead back into _internalCallbackOnClick.
 * Setters and change notifications set bits in mDirtyFlags. On a full refresh, executeBindings
 * attaches the click listeners and tags once. Whenever the header model is dirty, it forwards that
 * model to the header binding before running the header's own pending bindings. Each click reads
 * the current view model and, if one is set, hands it the clicked view.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.module.action.IntervalViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityIntervalBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: slot 0 is the root, slots 1 to 4 are the tagged views that receive bindings,
        // slot 5 is the included header and slots 6 to 17 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {5},
            new int[] {R.layout.include_header});
        // Views found only by resource id, mapped to slots 6 to 17. Nothing in executeBindings
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_layout, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.blood_donation_type_layout, 9);
        sViewsWithIds.put(R.id.blood_donation_type_text, 10);
        sViewsWithIds.put(R.id.blood_date_layout, 11);
        sViewsWithIds.put(R.id.blood_date_text, 12);
        sViewsWithIds.put(R.id.arrow_right_icon, 13);
        sViewsWithIds.put(R.id.reminder_switch_layout, 14);
        sViewsWithIds.put(R.id.switch_btn, 15);
        sViewsWithIds.put(R.id.tip_text, 16);
        sViewsWithIds.put(R.id.click_on_layout, 17);
    }
    // views
    @NonNull
    public final ImageView arrowRightIcon;
    @NonNull
    public final RelativeLayout bloodDateLayout;
    @NonNull
    public final TextView bloodDateShowText;
    @NonNull
    public final TextView bloodDateText;
    @NonNull
    public final RelativeLayout bloodDonationTypeLayout;
    @NonNull
    public final TextView bloodDonationTypeText;
    @NonNull
    public final RelativeLayout clickOnLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout iconImageLayout;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    public final CheckedTextView ingredientsOfBloodCheck;
    @NonNull
    public final Button intervalBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout reminderSwitchLayout;
    @NonNull
    public final CheckedTextView switchBtn;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final CheckedTextView wholeOfBloodCheck;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private IntervalViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityIntervalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observed-object slots: 0 for the header binding, 1 for the header model
        // and 2 for the screen view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.arrowRightIcon = (ImageView) bindings[13];
        this.bloodDateLayout = (RelativeLayout) bindings[11];
        this.bloodDateShowText = (TextView) bindings[3];
        // Each of these setTag(null) calls clears the layout marker tag on a bound view. For the
        // two check views, executeBindings later replaces it with "2" or "1".
        this.bloodDateShowText.setTag(null);
        this.bloodDateText = (TextView) bindings[12];
        this.bloodDonationTypeLayout = (RelativeLayout) bindings[9];
        this.bloodDonationTypeText = (TextView) bindings[10];
        this.clickOnLayout = (RelativeLayout) bindings[17];
        this.contentLayout = (LinearLayout) bindings[8];
        this.iconImage = (ImageView) bindings[7];
        this.iconImageLayout = (RelativeLayout) bindings[6];
        this.includeHeader = (IncludeHeaderBinding) bindings[5];
        // Makes the header binding a child, so its pending bindings are run from this binding's
        // pass.
        setContainedBinding(this.includeHeader);
        this.ingredientsOfBloodCheck = (CheckedTextView) bindings[1];
        this.ingredientsOfBloodCheck.setTag(null);
        this.intervalBtn = (Button) bindings[4];
        this.intervalBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderSwitchLayout = (RelativeLayout) bindings[14];
        this.switchBtn = (CheckedTextView) bindings[15];
        this.tipText = (TextView) bindings[16];
        this.wholeOfBloodCheck = (CheckedTextView) bindings[2];
        this.wholeOfBloodCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x8, which replaces the all-ones starting value. This makes
     * the next pass attach listeners and tags and push the header model (0x8 is part of mask 0xa).
     * The header binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit set or the header binding still has queued
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 47 selects the header model and id 115 the interval view model. Unknown ids
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((IntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the header model in slot 1, marks bit 0x2, notifies property 47 and schedules a
     * rebind.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Observes the view model in slot 2 and marks bit 0x4. No step in executeBindings tests 0x4,
     * because the click handlers read mViewModel directly at click time, so a new view model takes
     * effect without a rebind.
     */
    public void setViewModel(@Nullable IntervalViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public IntervalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Chooses the handler by registration slot. A true result means a dirty bit was set and a
     * rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((IntervalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 change. Only the whole-object notification (fieldId 0) sets bit 0x1. The same fieldId
     * 0 rule applies to the next two handlers.
     */
    private boolean onChangeIncludeHeader(IncludeHeaderBinding includeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(IntervalViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, then works from the local copy, so concurrent
     * changes schedule a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        IntervalViewModel viewModel = mViewModel;
        // Runs only on a full refresh, so listeners and tags are set once rather than on every
        // header change. The two check views share one view-model handler and differ only by these
        // tags ("2" for ingredients, "1" for whole blood).
        if ((dirtyFlags & 0x8L) != 0) {
            this.bloodDateShowText.setOnClickListener(mCallback40);
            this.ingredientsOfBloodCheck.setOnClickListener(mCallback38);
            this.ingredientsOfBloodCheck.setTag("2");
            this.intervalBtn.setOnClickListener(mCallback41);
            this.wholeOfBloodCheck.setOnClickListener(mCallback39);
            this.wholeOfBloodCheck.setTag("1");
        }
        // 0xa is 0x2 | 0x8. For example, after setHeaderBarViewModel the flags include 0x2, 0x2 &
        // 0xa is not 0, and the header receives the model. A change to the view model alone (0x4)
        // skips this step.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings in the same pass, after it has received its model.
        executeBindingsOn(includeHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 1 and 2, from the two check views, call the same method with the clicked view.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                IntervalViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBloodDonationCheckedClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                IntervalViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBloodDonationCheckedClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the date text view.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                IntervalViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickLastDateTime(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the interval button.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                IntervalViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.settingReminderBtn(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends at the layout activity_interval. Overloads without a component
     * use the default one.
     */
    @NonNull
    public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntervalBinding>inflate(inflater, R.layout.activity_interval, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntervalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_interval, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntervalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntervalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose root tag names this layout's first variant. Any other tag
        // throws before the constructor casts the slots.
        if (!"layout/activity_interval_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntervalBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
