/*
 * Drives a screen's visibility from two bound models: a user model whose isLogin() result decides
 * what shows, and a view model whose mData list feeds a RecyclerView. Setters and change callbacks
 * only record dirty bits in mDirtyFlags and request a rebind. executeBindings later reads those
 * bits, computes visibilities and pushes them to the views. The list itself is observed through
 * updateRegistration under local id 0, so a notice from the list re-runs the binding just as
 * replacing a model does. A logged-in user sees the list only when it has items, while
 * myjonactivityLinear shows only when the user is not logged in.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class BloodSquareMyActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BaseTipsControl activitiyBloodSquareMyEmpty;
    @NonNull
    public final RecyclerView idStickynavlayoutInnerscrollview;
    @NonNull
    public final BaseTipsControl myjonactivityLinear;
    @NonNull
    public final LinearLayout myjonactivityToday;

    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private BloodSquareMyActivityViewModel mViewModel;


    /**
     * Bits in use are 0x1 for a list change, 0x2 for the user model, 0x4 for the view model and
     * 0x8 for a full refresh. The higher bits 0x10 to 0x200 are set only on the local copy in
     * executeBindings, to record which branch of a condition was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the empty-state view needs an id lookup; the other three views fill slots 0 to 2,
        // giving 4 slots in all.
        sViewsWithIds.put(R.id.activitiy_blood_square_my_empty, 3);
    }

    public BloodSquareMyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local ids: 0 for the list, 1 for the user model and 2 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Unlike the three views below, this view's tag is left as it is.
        this.activitiyBloodSquareMyEmpty = (BaseTipsControl) bindings[3];
        this.idStickynavlayoutInnerscrollview = (RecyclerView) bindings[2];
        this.idStickynavlayoutInnerscrollview.setTag(null);
        this.myjonactivityLinear = (BaseTipsControl) bindings[1];
        this.myjonactivityLinear.setTag(null);
        this.myjonactivityToday = (LinearLayout) bindings[0];
        this.myjonactivityToday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 112 selects the user model and 115 the view model. The casts throw ClassCastException
        // for a value of the wrong type, and any other id returns false.
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodSquareMyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Moves observation under id 1 to this user model, so its later notices arrive in
        // onChangeUserViewModel.
        updateRegistration(1, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setViewModel(@Nullable BloodSquareMyActivityViewModel BloodSquareMyActivityViewModel) {
        // Registers the view model under id 2 before storing it, so its BR._all notices reach
        // onChangeViewModel.
        updateRegistration(2, BloodSquareMyActivityViewModel);
        this.mViewModel = BloodSquareMyActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodSquareMyActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration; a true result tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMData((ObservableList<BloodSquareActivityModel>) object, fieldId);
            case 1 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((BloodSquareMyActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMData(ObservableList<BloodSquareActivityModel> ViewModelMData, int fieldId) {
        // Only a whole-object notice marks the list dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodSquareMyActivityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while this pass runs survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<BloodSquareActivityModel> viewModelMData = null;
        int viewModelMDataSize = 0;
        boolean userViewModelIsLogin = false;
        boolean userViewModelIsLoginGetValue = false;
        boolean viewModelMDataSizeInt0 = false;
        int idStickynavlayoutInnerscrollviewAndroidVisibilityViewModelMData = 0;
        int userViewModelIsLoginViewModelMDataEmptyAndroidVisibilityViewModelMData = 0;
        UserViewModel userViewModel = mUserViewModel;
        BloodSquareMyActivityViewModel viewModel = mViewModel;
        int myjonactivityLinearAndroidVisibility = 0;


        // Mask 0xf covers all four input bits, so login state is read on any change. A null user
        // model leaves isLogin false, which is treated as logged out.
        if ((dirtyFlags & 0xfL) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.isLogin()
                    userViewModelIsLoginGetValue = userViewModel.isLogin();
                }


                // 0xa is 0x2 or 0x8, so only a user-model change or a full refresh records the
                // branch bit 0x200 (logged in) or 0x100 (logged out).
                if ((dirtyFlags & 0xaL) != 0) {
                    if(userViewModelIsLoginGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !userViewModel.isLogin()
                    userViewModelIsLogin = !userViewModelIsLoginGetValue;
                // A logged-in user, whose negation is false, sets 0x40, which gates the list-size
                // block below; a logged-out user sets 0x80 and skips that block.
                if ((dirtyFlags & 0xfL) != 0) {
                    if(userViewModelIsLogin) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        // read userViewModel.isLogin() ? View.GONE : View.VISIBLE
                        myjonactivityLinearAndroidVisibility = ((userViewModelIsLoginGetValue) ? (View.GONE) : (View.VISIBLE));
                }
        }

        // 0xd is 0x1, 0x4 or 0x8. When the list or view model changed, mData is re-read and
        // re-registered under id 0, so the observed list follows the current view model.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mData
                    viewModelMData = viewModel.mData;
                }
                updateRegistration(0, viewModelMData);
        }

        // the list size only matters while the user is logged in
        if ((dirtyFlags & 0x40L) != 0) {

                // mData is read again here because this block can run without the one above, for
                // example when only the user model changed while the user is logged in.
                if (viewModel != null) {
                    // read viewModel.mData
                    viewModelMData = viewModel.mData;
                }
                updateRegistration(0, viewModelMData);

                if (viewModelMData != null) {
                    // read viewModel.mData.size()
                    viewModelMDataSize = viewModelMData.size();
                }


                    // read viewModel.mData.size() == 0
                    viewModelMDataSizeInt0 = (viewModelMDataSize) == (0);


                // Example: three items give size 3, set 0x10 and yield VISIBLE; an empty list sets
                // 0x20 and yields GONE.
                if ((dirtyFlags & 0x40L) != 0) {
                    if(viewModelMDataSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.mData.size() == 0 ? View.GONE : View.VISIBLE
                    idStickynavlayoutInnerscrollviewAndroidVisibilityViewModelMData = ((viewModelMDataSizeInt0) ? (View.GONE) : (View.VISIBLE));
        }

        // A logged-out user gets GONE whatever the list holds. When the user is logged in, 0x40
        // was set, so the size block always ran and its result is used; the default 0 is never
        // read here. Example: logged in with 3 items gives VISIBLE, and logged in with none gives
        // GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !userViewModel.isLogin() ? View.GONE : (viewModel.mData.size() == 0 ? View.GONE : View.VISIBLE)
                userViewModelIsLoginViewModelMDataEmptyAndroidVisibilityViewModelMData = ((userViewModelIsLogin) ? (View.GONE) : (idStickynavlayoutInnerscrollviewAndroidVisibilityViewModelMData));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            this.idStickynavlayoutInnerscrollview.setVisibility(userViewModelIsLoginViewModelMDataEmptyAndroidVisibilityViewModelMData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the list to BindAdapter together with the item layout and the empty-state view
            // id. This runs only when the list or view model changed, not on a login change alone.
            BindAdapter.bindRecycleItemLayout(this.idStickynavlayoutInnerscrollview, viewModelMData, R.layout.adapter_bloodsquare_newactivity, R.id.activitiy_blood_square_my_empty, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: isLogin() true hides this view with GONE, while false or a null user model
            // shows it.
            this.myjonactivityLinear.setVisibility(myjonactivityLinearAndroidVisibility);
        }
    }
    @NonNull
    public static BloodSquareMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BloodSquareMyActivityBinding>inflate(inflater, R.layout.activity_blood_square_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BloodSquareMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.activity_blood_square_my, null, false), bindingComponent);
    }
    @NonNull
    public static BloodSquareMyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareMyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's tag string, including untagged views.
        if (!"layout/activity_blood_square_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodSquareMyActivityBinding(bindingComponent, view);
    }
}
