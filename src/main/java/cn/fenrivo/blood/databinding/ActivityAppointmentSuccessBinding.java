/*
 * Keeps the views of the appointment success screen in step with four variables: an appointment
 * view model, an access-token view model, a header-bar view model and the activity. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. onFieldChange turns change
 * callbacks from registered observables into more dirty bits. executeBindings takes and clears the
 * whole mask under the lock, reads current values, works out text and visibility, and writes only
 * the views whose bits are set. The included header layout has its own binding, which gets the
 * header-bar view model and is run at the end of every pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentSuccessActivity;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Dirty bits: 0x1 authority flag, 0x2 appointment field, 0x4 point detail model, 0x8 access-token
 * view model, 0x10 prepack flag, 0x20 announcements-visible, 0x40 steps-visible, 0x80 header-bar
 * view model, 0x100 appointment value, 0x200 appointment view model, 0x400 activity, 0x800 field
 * id 83 of the appointment value, 0x1000 full invalidation. Bits from 0x2000 up are set only
 * inside executeBindings.
 */
public class ActivityAppointmentSuccessBinding extends ViewDataBinding {
    /**
     * Describes the single include: the header layout sits under root index 0, and its binding is
     * stored at index 12 of the mapped bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their array index; textView5 lands
     * at index 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Binding of the included header layout, taken from bindings[12]; it is contained in this
     * binding, so its invalidation and execution follow this one.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    /**
     * Found through its id only, so no binding pass ever writes to it.
     */
    @NonNull
    public final TextView textView5;
    @Nullable
    private AccessTokenViewModel mAccessTokenViewModel;
    @Nullable
    private AppointmentSuccessActivity mActivity;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Guarded by the lock on this; executeBindings treats any set bit as a source to read again.
     */
    private long mDirtyFlags;
    @Nullable
    private AppointmentViewModel mViewModel;

    static {
        // Fourteen slots: indices 0 to 11 are the bound views, 12 the header include, 13
        // textView5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{12}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 13);
    }

    public ActivityAppointmentSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 reserves the observable registration slots 0 through 9, the local field ids that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 10);
        // All bits set means everything is stale, but invalidateAll at the end of the constructor
        // replaces this with 0x1000.
        mDirtyFlags = -1L;
        // Walks the inflated tree once and places each tagged view, the include binding and each
        // id-only view at the index given by sIncludes and sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        mboundView0 = ((IncludeHeaderBinding) (bindings[12]));
        // Registering the header binding as contained lets this binding forward lifecycle and
        // invalidation to it.
        setContainedBinding(mboundView0);
        mboundView01 = ((LinearLayout) (bindings[0]));
        // mapBindings finds views by the tags the layout gave them; clearing each tag after lookup
        // leaves the view's tag free for other uses.
        mboundView01.setTag(null);
        mboundView1 = ((LinearLayout) (bindings[1]));
        mboundView1.setTag(null);
        mboundView10 = ((LinearLayout) (bindings[10]));
        mboundView10.setTag(null);
        mboundView11 = ((Button) (bindings[11]));
        mboundView11.setTag(null);
        mboundView2 = ((TextView) (bindings[2]));
        mboundView2.setTag(null);
        mboundView3 = ((TextView) (bindings[3]));
        mboundView3.setTag(null);
        mboundView4 = ((TextView) (bindings[4]));
        mboundView4.setTag(null);
        mboundView5 = ((LinearLayout) (bindings[5]));
        mboundView5.setTag(null);
        mboundView6 = ((LinearLayout) (bindings[6]));
        mboundView6.setTag(null);
        mboundView7 = ((TextView) (bindings[7]));
        mboundView7.setTag(null);
        mboundView8 = ((LinearLayout) (bindings[8]));
        mboundView8.setTag(null);
        mboundView9 = ((TextView) (bindings[9]));
        mboundView9.setTag(null);
        textView5 = ((TextView) (bindings[13]));
        // Stores this binding on the root so DataBindingUtil can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks only the 0x1000 bit, because every branch mask in executeBindings includes it, so one
     * bit forces every view to be rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        // The header has its own dirty state, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the included header binding still has changes to apply.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to the typed setter: 3 to the activity, 2 to the access-token view
     * model, 47 to the header-bar view model, 115 to the appointment view model. Any other id
     * returns false and changes nothing. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity(((AppointmentSuccessActivity) (variable)));
        } else if (2 == variableId) {
            setAccessTokenViewModel(((AccessTokenViewModel) (variable)));
        } else if (47 == variableId) {
            setHeaderBarViewModel(((HeaderBarViewModel) (variable)));
        } else if (115 == variableId) {
            setViewModel(((AppointmentViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored; the activity is not registered as an observable, but
     * executeBindings may register its obsHasPrepackFacility.
     */
    public void setActivity(@Nullable AppointmentSuccessActivity Activity) {
        mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        // Sets bit 0x400, so the next pass recomputes both button-area visibilities.
        super.requestRebind();
    }

    @Nullable
    public AppointmentSuccessActivity getActivity() {
        return mActivity;
    }

    public void setAccessTokenViewModel(@Nullable AccessTokenViewModel AccessTokenViewModel) {
        // Slot 3 watches the view model itself; setting a new object or null replaces the listener
        // on the previous one.
        updateRegistration(3, AccessTokenViewModel);
        mAccessTokenViewModel = AccessTokenViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AccessTokenViewModel getAccessTokenViewModel() {
        return mAccessTokenViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 7; when it fires, bit 0x80 makes the pass hand the view model to the header binding
        // again.
        updateRegistration(7, HeaderBarViewModel);
        mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Slot 9; a whole-object change on the appointment view model sets 0x200, which is in
        // every appointment-related mask.
        updateRegistration(9, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when a registered observable changes; localFieldId is the slot
     * given to updateRegistration. A true result means a dirty bit was set and a rebind is needed;
     * false, including for unknown slots, means the change is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = onChangeAccessTokenViewModelObsHasCurrentAuthority(((ObservableBoolean) (object)), fieldId);
                break;
            case 1:
                result = onChangeViewModelCreateAppointmentModel(((ObservableField<CreateAppointmentModel>) (object)), fieldId);
                break;
            case 2:
                result = onChangeViewModelBloodPointDetailModel(((BloodPointDetailModel) (object)), fieldId);
                break;
            case 3:
                result = onChangeAccessTokenViewModel(((AccessTokenViewModel) (object)), fieldId);
                break;
            case 4:
                result = onChangeActivityObsHasPrepackFacility(((ObservableBoolean) (object)), fieldId);
                break;
            case 5:
                result = onChangeViewModelAnnouncementsVisible(((ObservableBoolean) (object)), fieldId);
                break;
            case 6:
                result = onChangeViewModelStepsVisible(((ObservableBoolean) (object)), fieldId);
                break;
            case 7:
                result = onChangeHeaderBarViewModel(((HeaderBarViewModel) (object)), fieldId);
                break;
            case 8:
                result = onChangeViewModelCreateAppointmentModelGet(((CreateAppointmentModel) (object)), fieldId);
                break;
            case 9:
                result = onChangeViewModel(((AppointmentViewModel) (object)), fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * fieldId 0 is a change of the whole observable, the only kind the ObservableBoolean slots
     * report here.
     */
    private boolean onChangeAccessTokenViewModelObsHasCurrentAuthority(ObservableBoolean AccessTokenViewModelObsHasCurrentAuthority, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreateAppointmentModel(ObservableField<CreateAppointmentModel> ViewModelCreateAppointmentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBloodPointDetailModel(BloodPointDetailModel ViewModelBloodPointDetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccessTokenViewModel(AccessTokenViewModel AccessTokenViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsHasPrepackFacility(ObservableBoolean ActivityObsHasPrepackFacility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAnnouncementsVisible(ObservableBoolean ViewModelAnnouncementsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStepsVisible(ObservableBoolean ViewModelStepsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides a whole-object change, field id 83 sets 0x800. That bit is in the phone-number mask
     * 0x1b02 but not in the appointment-time mask 0x1302, so it refreshes only mboundView4.
     */
    private boolean onChangeViewModelCreateAppointmentModelGet(CreateAppointmentModel ViewModelCreateAppointmentModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass; it reads fields once into locals so that a setter
     * called mid-pass cannot mix old and new values.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together means a change that arrives during the pass marks
        // a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean accessTokenViewModelObsHasCurrentAuthority = null;
        int activityHasPrepackFacilityViewGONEViewVISIBLE = 0;
        AppointmentSuccessActivity activity = mActivity;
        ObservableBoolean accessTokenViewModelObsHasCurrentAuthority1 = null;
        boolean viewModelAnnouncementsVisible = false;
        ObservableField<CreateAppointmentModel> viewModelCreateAppointmentModel1 = null;
        int activityHasPrepackFacilityButtonViewGONE = 0;
        android.text.Spanned viewModelBloodPointDetailModelSteps = null;
        BloodPointDetailModel viewModelBloodPointDetailModel = null;
        Object viewModelBloodPointDetailModelAnnouncementsAnnouncementsEmpty = null;
        int viewModelStepsVisibleViewVISIBLEViewGONE = 0;
        AccessTokenViewModel accessTokenViewModel = mAccessTokenViewModel;
        ObservableBoolean activityObsHasPrepackFacility = null;
        ObservableBoolean viewModelAnnouncementsVisible1 = null;
        int viewModelAnnouncementsVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelStepsVisible = false;
        Object viewModelBloodPointDetailModelStepsStepsEmpty = null;
        android.text.Spanned viewModelBloodPointDetailModelAnnouncements = null;
        String viewModelCreateAppointmentModelPhoneNumber = null;
        boolean activityObsHasPrepackFacility1 = false;
        boolean viewModelBloodPointDetailModelStepsStepsNull = false;
        java.lang.String viewModelBloodPointDetailModelAnnouncements1 = null;
        String viewModelCreateAppointmentModelViewOfAppointmentTime = null;
        String viewModelBloodPointDetailModelPointName = null;
        ObservableBoolean viewModelStepsVisible1 = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        java.lang.String viewModelBloodPointDetailModelSteps1 = null;
        boolean viewModelBloodPointDetailModelAnnouncementsAnnouncementsNull = false;
        CreateAppointmentModel viewModelCreateAppointmentModelGet = null;
        AppointmentViewModel viewModel = mViewModel;
        // 0x1419 is the full invalidation, activity, prepack flag, access-token view model or
        // authority flag. Any of them means the authority observable is fetched again and
        // re-registered.
        if ((dirtyFlags & 0x1419L) != 0) {
            if (accessTokenViewModel != null) {
                accessTokenViewModelObsHasCurrentAuthority1 = accessTokenViewModel.obsHasCurrentAuthority;
            }
            // Moves slot 0 to the current observable, or drops the listener when the view model or
            // its field is null.
            updateRegistration(0, accessTokenViewModelObsHasCurrentAuthority1);
            if (accessTokenViewModelObsHasCurrentAuthority1 != null) {
                accessTokenViewModelObsHasCurrentAuthority = accessTokenViewModelObsHasCurrentAuthority1;
            }
        }
        boolean accessTokenViewModelObsHasCurrentAuthorityGet = false;
        if ((dirtyFlags & 0x1419L) != 0) {
            if (accessTokenViewModelObsHasCurrentAuthority != null) {
                accessTokenViewModelObsHasCurrentAuthorityGet = accessTokenViewModelObsHasCurrentAuthority.get();
            }
            // The result is stored as a branch bit: 0x400000 for true, 0x200000 for false; only
            // the true bit is tested later.
            if ((dirtyFlags & 0x1419L) != 0) {
                if (accessTokenViewModelObsHasCurrentAuthorityGet) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // 0x1b66 joins every appointment view model source, so the inner blocks run only when at
        // least one of them changed.
        if ((dirtyFlags & 0x1b66L) != 0) {
            if ((dirtyFlags & 0x1b02L) != 0) {
                if (viewModel != null) {
                    viewModelCreateAppointmentModel1 = viewModel.createAppointmentModel;
                }
                // Slot 1 watches the ObservableField itself, so putting a new appointment into it
                // sets 0x2.
                updateRegistration(1, viewModelCreateAppointmentModel1);
                if (viewModelCreateAppointmentModel1 != null) {
                    viewModelCreateAppointmentModelGet = viewModelCreateAppointmentModel1.get();
                }
                // Slot 8 watches the appointment value held in the field, so its own property
                // changes reach onChangeViewModelCreateAppointmentModelGet.
                updateRegistration(8, viewModelCreateAppointmentModelGet);
                // The appointment time uses the narrower mask 0x1302, which leaves out the
                // field-83 bit.
                if ((dirtyFlags & 0x1302L) != 0) {
                    if (viewModelCreateAppointmentModelGet != null) {
                        viewModelCreateAppointmentModelViewOfAppointmentTime = viewModelCreateAppointmentModelGet.getViewOfAppointmentTime();
                    }
                }
                // The phone number is read whenever the outer 0x1b02 block runs, including a
                // field-83 change alone.
                if (viewModelCreateAppointmentModelGet != null) {
                    viewModelCreateAppointmentModelPhoneNumber = viewModelCreateAppointmentModelGet.getPhoneNumber();
                }
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                if (viewModel != null) {
                    viewModelBloodPointDetailModel = viewModel.bloodPointDetailModel;
                }
                // Slot 2 watches the point detail model, so a whole-object change on it sets 0x4.
                updateRegistration(2, viewModelBloodPointDetailModel);
                if (viewModelBloodPointDetailModel != null) {
                    viewModelBloodPointDetailModelAnnouncements1 = viewModelBloodPointDetailModel.getAnnouncements();
                    viewModelBloodPointDetailModelSteps1 = viewModelBloodPointDetailModel.getSteps();
                    viewModelBloodPointDetailModelPointName = viewModelBloodPointDetailModel.getPointName();
                }
                // Null announcements or steps are recorded here so the later branches can show
                // empty text instead of calling Html.fromHtml.
                viewModelBloodPointDetailModelAnnouncementsAnnouncementsNull = viewModelBloodPointDetailModelAnnouncements1 == null;
                viewModelBloodPointDetailModelStepsStepsNull = viewModelBloodPointDetailModelSteps1 == null;
                // 0x1000000 marks null announcements and 0x800000 non-null; only the non-null bit
                // leads to HTML parsing.
                if ((dirtyFlags & 0x1204L) != 0) {
                    if (viewModelBloodPointDetailModelAnnouncementsAnnouncementsNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1204L) != 0) {
                    // 0x100000 marks null steps and 0x80000 non-null ones, the same way as the
                    // announcements.
                    if (viewModelBloodPointDetailModelStepsStepsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1220L) != 0) {
                if (viewModel != null) {
                    viewModelAnnouncementsVisible1 = viewModel.announcementsVisible;
                }
                // Slot 5; a null view model or null field leaves the flag false, which hides
                // mboundView6.
                updateRegistration(5, viewModelAnnouncementsVisible1);
                if (viewModelAnnouncementsVisible1 != null) {
                    viewModelAnnouncementsVisible = viewModelAnnouncementsVisible1.get();
                }
                if ((dirtyFlags & 0x1220L) != 0) {
                    if (viewModelAnnouncementsVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Example: announcementsVisible true sets 0x40000, giving View.VISIBLE; false or
                // missing gives View.GONE.
                viewModelAnnouncementsVisibleViewVISIBLEViewGONE = ((dirtyFlags & 0x40000L) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1240L) != 0) {
                if (viewModel != null) {
                    viewModelStepsVisible1 = viewModel.stepsVisible;
                }
                // Slot 6 works the same way and drives the visibility of mboundView9.
                updateRegistration(6, viewModelStepsVisible1);
                if (viewModelStepsVisible1 != null) {
                    viewModelStepsVisible = viewModelStepsVisible1.get();
                }
                if ((dirtyFlags & 0x1240L) != 0) {
                    if (viewModelStepsVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                viewModelStepsVisibleViewVISIBLEViewGONE = ((dirtyFlags & 0x4000000L) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The prepack flag is read and registered only when the authority flag is true; otherwise
        // slot 4 is not touched in this pass and the combined result below is false anyway.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (activity != null) {
                activityObsHasPrepackFacility = activity.obsHasPrepackFacility;
            }
            updateRegistration(4, activityObsHasPrepackFacility);
            if (activityObsHasPrepackFacility != null) {
                activityObsHasPrepackFacility1 = activityObsHasPrepackFacility.get();
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Runs only when the steps are non-null, so fromHtml never gets a null string from
            // this path.
            viewModelBloodPointDetailModelSteps = android.text.Html.fromHtml(viewModelBloodPointDetailModelSteps1);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            viewModelBloodPointDetailModelAnnouncements = android.text.Html.fromHtml(viewModelBloodPointDetailModelAnnouncements1);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            // Substitutes an empty string for null steps or announcements so the text views are
            // cleared rather than given null.
            viewModelBloodPointDetailModelStepsStepsEmpty = viewModelBloodPointDetailModelStepsStepsNull ? "" : viewModelBloodPointDetailModelSteps;
            viewModelBloodPointDetailModelAnnouncementsAnnouncementsEmpty = viewModelBloodPointDetailModelAnnouncementsAnnouncementsNull ? "" : viewModelBloodPointDetailModelAnnouncements;
        }
        // Combines both flags as a logical AND: the result is true only when the authority flag
        // and the prepack flag are both true.
        if ((dirtyFlags & 0x1419L) != 0) {
            boolean activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority = false;
            if (accessTokenViewModelObsHasCurrentAuthorityGet) {
                activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority = activityObsHasPrepackFacility1;
            } else {
                activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority = false;
            }
            // 0x4000 and 0x10000 record the true branch, 0x2000 and 0x8000 the false branch; no
            // later test reads these bits.
            if ((dirtyFlags & 0x1419L) != 0) {
                if (activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: authority true and prepack true make mboundView10 VISIBLE and the button
            // GONE. Authority false makes mboundView10 GONE and the button VISIBLE whatever the
            // prepack flag holds.
            activityHasPrepackFacilityButtonViewGONE = activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority ? android.view.View.VISIBLE : android.view.View.GONE;
            activityHasPrepackFacilityViewGONEViewVISIBLE = activityObsHasPrepackFacilityAccessTokenViewModelObsHasCurrentAuthority ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x1080 means the header-bar view model changed or everything was invalidated.
        if ((dirtyFlags & 0x1080L) != 0) {
            mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x1419L) != 0) {
            mboundView10.setVisibility(activityHasPrepackFacilityButtonViewGONE);
            mboundView11.setVisibility(activityHasPrepackFacilityViewGONEViewVISIBLE);
        }
        // Point name, announcements and steps are written together because all three come from the
        // same point detail model read.
        if ((dirtyFlags & 0x1204L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBloodPointDetailModelPointName);
            TextViewBindingAdapter.setText(this.mboundView7, (CharSequence) viewModelBloodPointDetailModelAnnouncementsAnnouncementsEmpty);
            TextViewBindingAdapter.setText(this.mboundView9, (CharSequence) viewModelBloodPointDetailModelStepsStepsEmpty);
        }
        if ((dirtyFlags & 0x1302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCreateAppointmentModelViewOfAppointmentTime);
        }
        if ((dirtyFlags & 0x1b02L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCreateAppointmentModelPhoneNumber);
        }
        // Visibility is set apart from the text, so hiding the announcement block leaves its
        // content in place.
        if ((dirtyFlags & 0x1220L) != 0) {
            mboundView6.setVisibility(viewModelAnnouncementsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            mboundView9.setVisibility(viewModelStepsVisibleViewVISIBLEViewGONE);
        }
        // Runs the header binding in the same pass, after it has received the current header-bar
        // view model.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot decides
        // whether the view is added to root.
        return ((ActivityAppointmentSuccessBinding) (DataBindingUtil.<ActivityAppointmentSuccessBinding>inflate(inflater, R.layout.activity_appointment_success, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_appointment_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppointmentSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag shows the view is the root of this layout; any other view, or one with no tag,
        // throws a RuntimeException that names the tag found.
        if (!"layout/activity_appointment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentSuccessBinding(bindingComponent, view);
    }

}
