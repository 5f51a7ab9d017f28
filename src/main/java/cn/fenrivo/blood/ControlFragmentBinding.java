/*
 * Binds the views of the control_fragment_header layout to one FragmentHomeViewModel, filling
 * weather text and icons, a status label and background for each of four stock values a, b, ab and
 * o, a group label, a count and a city, and switching several sections between shown and gone. The
 * constructor maps the inflated views and marks everything dirty. Setters and observable callbacks
 * OR bits into mDirtyFlags under the instance lock, and executeBindings later takes and clears
 * those bits, re-reading only the groups whose bits are set. Each view-model observable holds a
 * fixed local id from 0 to 6, which onFieldChange uses to pick its bit.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.enumtype.EnumWeather;
import cn.fenrivo.blood.model.ObserWeatherModel;
import cn.fenrivo.blood.model.WeekBloodModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;

/**
 * Instances are built only through the static inflate and bind factories at the end, which check
 * the root tag before constructing.
 */
public class ControlFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that are not bound by expressions to their slots 25 to 31 of the array
     * filled by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 1 today stock, 2 lessBlood, 4 view model, 8 weather model as a whole, 16
     * DonerNum, 32 city, 64 isShowBloodStock, 128 weather text, 256 temperature, 512 current
     * date-time, 1024 date, 2048 full rebind. The constructor's invalidateAll replaces the initial
     * -1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Cleared together with mDirtyFlags and checked by hasPendingBindings; no callback sets a bit
     * in it.
     */
    private long mDirtyFlags1 = -1L;
    /**
     * The mboundView fields hold the expression-bound views found by their binding tags, at slots
     * 0 to 24.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final LinearLayout mboundView16;
    private final TextView mboundView17;
    private final LinearLayout mboundView18;
    private final TextView mboundView19;
    private final LinearLayout mboundView2;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final LinearLayout mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    public final Button activityDetailButton;
    public final RadioButton allBlood;
    public final RelativeLayout bloodtype;
    public final TextView bloodtypeText;
    public final RadioButton palateBlood;
    /**
     * The only binding variable, read once at the start of each executeBindings pass.
     */
    private FragmentHomeViewModel mHomeViewModel;
    public final ViewPager fragmentViewpager;
    public final LinearLayout headerSwtitchbloodLinearlayout;

    static {
        sIncludes = null;
        // Slots 25 to 31 sit after the 25 tagged views, so the array passed to mapBindings needs
        // 32 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_detail_button, 25);
        sViewsWithIds.put(R.id.allBlood, 26);
        sViewsWithIds.put(R.id.palateBlood, 27);
        sViewsWithIds.put(R.id.header_swtitchblood_linearlayout, 28);
        sViewsWithIds.put(R.id.bloodtype, 29);
        sViewsWithIds.put(R.id.bloodtype_text, 30);
        sViewsWithIds.put(R.id.fragment_viewpager, 31);
    }

    public ControlFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of local observable slots, matching ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32,
                sIncludes, sViewsWithIds);
        this.activityDetailButton = (Button) bindings[25];
        this.allBlood = (RadioButton) bindings[26];
        this.bloodtype = (RelativeLayout) bindings[29];
        this.bloodtypeText = (TextView) bindings[30];
        this.fragmentViewpager = (ViewPager) bindings[31];
        this.headerSwtitchbloodLinearlayout = (LinearLayout) bindings[28];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each bound view leaves the layout's tags
        // off the live views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.palateBlood = (RadioButton) bindings[27];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2048 is part of every group mask in executeBindings, so
            // it alone makes every group run.
            this.mDirtyFlags = 2048;
            this.mDirtyFlags1 = 0;
        }
        // Schedules executeBindings instead of running it inline, so several changes before the
        // next pass merge into one.
        requestRebind();
    }

    /**
     * True while either flag word still holds a bit not yet consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0 && this.mDirtyFlags1 == 0) {
                z = false;
            }
            return z;
        }
    }

    /**
     * Only variable id 2 is accepted, as the home view model; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setHomeViewModel((FragmentHomeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeViewModel(FragmentHomeViewModel HomeViewModel) {
        // Registers the view model itself in slot 2 so its whole-object changes reach
        // onChangeHomeViewModel. Bit 4 is in every group mask, so a new model refreshes all groups
        // and re-registers their child observables.
        updateRegistration(2, HomeViewModel);
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public FragmentHomeViewModel getHomeViewModel() {
        return this.mHomeViewModel;
    }

    /**
     * Routes a change by the slot the observable was registered under; a true result tells the
     * base class to request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObTodayBlood((ObservableField) object, fieldId);
            case 1:
                return onChangeLessBlood((ObservableField) object, fieldId);
            case 2:
                return onChangeHomeViewModel((FragmentHomeViewModel) object, fieldId);
            case 3:
                return onChangeObserWeather((ObserWeatherModel) object, fieldId);
            case 4:
                return onChangeDonerNum((ObservableField) object, fieldId);
            case 5:
                return onChangeCity((ObservableField) object, fieldId);
            case 6:
                return onChangeIsShow((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-object notification; changes to other fields of this observable are
     * ignored.
     */
    private boolean onChangeObTodayBlood(ObservableField<WeekBloodModel> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLessBlood(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other handlers: only a whole-object change marks bit 4, which reruns
     * every group.
     */
    private boolean onChangeHomeViewModel(FragmentHomeViewModel HomeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 8, which every weather mask contains, so all weather views refresh. Each
     * other listed id sets one bit for one view group: 93 the weather text and icon, 86 the
     * temperature, 27 the date, 26 the current date-time. Any other id returns false and causes no
     * rebind.
     */
    private boolean onChangeObserWeather(ObserWeatherModel ObserWeatherModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 26) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    private boolean onChangeDonerNum(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCity(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsShow(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    // Blood stock status: 1 = low, 2 = normal, 3 = sufficient, anything else = short
    private String bloodStatusText(int status) {
        // Zero, which executeBindings passes when no stock model exists, falls to the last branch
        // like any unlisted value.
        if (status == 1) {
            return "\u504f\u4f4e";
        } else if (status == 2) {
            return "\u6b63\u5e38";
        } else if (status == 3) {
            return "\u6ee1\u8db3";
        } else {
            return "\u7d27\u7f3a";
        }
    }

    /**
     * Uses the same status numbering as bloodStatusText, so a value's label and background always
     * come from the same branch number.
     */
    private Drawable bloodStatusIcon(int status) {
        if (status == 1) {
            return getDrawableFromResource(getRoot(), R.drawable.fragment_blood_less);
        } else if (status == 2) {
            return getDrawableFromResource(getRoot(), R.drawable.fragment_blood_normal);
        } else if (status == 3) {
            return getDrawableFromResource(getRoot(), R.drawable.fragment_blood_more);
        } else {
            return getDrawableFromResource(getRoot(), R.drawable.fragment_blood_more_less);
        }
    }

    /**
     * Runs in two phases: compute values for each dirty group from the view model, then push them
     * to views under the same masks. The masks in both phases must match, or a group that was
     * skipped would write its null or zero defaults over the views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            this.mDirtyFlags1 = 0;
        }
        FragmentHomeViewModel HomeViewModel = this.mHomeViewModel;
        String aTypeText = null;
        String bTypeText = null;
        String abTypeText = null;
        String oTypeText = null;
        Drawable aTypeIcon = null;
        Drawable bTypeIcon = null;
        Drawable abTypeIcon = null;
        Drawable oTypeIcon = null;
        String lessBloodText = null;
        String obserWeatherweather = null;
        Drawable weatherIcon = null;
        String obserWeathertemperature = null;
        String obserWeatherdate = null;
        String curDateTime = null;
        String donerNumText = null;
        String observableCity = null;
        int hiddenWhenShownVisibility = 0;
        int shownVisibility = 0;
        // 4095 covers all twelve bits from 1 to 2048, so the reads are skipped only when nothing
        // is dirty.
        if ((dirtyFlags & 4095) != 0) {
            // 2053 is 2048 + 4 + 1: full rebind, new view model, or a today-stock change.
            if ((dirtyFlags & 2053) != 0) {
                ObservableField<WeekBloodModel> obTodayBloodFromHomeViewModel = HomeViewModel != null ? HomeViewModel.obsTodayBloodStock : null;
                // Re-registering each pass moves the listener to whatever observable the current
                // model holds; a null model leaves slot 0 with none.
                updateRegistration(0, obTodayBloodFromHomeViewModel);
                WeekBloodModel obTodayBlood = obTodayBloodFromHomeViewModel != null ? obTodayBloodFromHomeViewModel.get() : null;
                int aType = 0;
                int bType = 0;
                int abType = 0;
                int oType = 0;
                // With no model or no value all four stay 0, so each gets the last-branch label
                // and icon.
                if (obTodayBlood != null) {
                    oType = obTodayBlood.o;
                    bType = obTodayBlood.b;
                    abType = obTodayBlood.ab;
                    aType = obTodayBlood.a;
                }
                aTypeText = bloodStatusText(aType);
                aTypeIcon = bloodStatusIcon(aType);
                bTypeText = bloodStatusText(bType);
                bTypeIcon = bloodStatusIcon(bType);
                abTypeText = bloodStatusText(abType);
                abTypeIcon = bloodStatusIcon(abType);
                oTypeText = bloodStatusText(oType);
                oTypeIcon = bloodStatusIcon(oType);
            }
            // 2054 is 2048 + 4 + 2. Only the exact lowercase values "a", "b" and "ab" pick their
            // labels; anything else, including null, takes the O label.
            if ((dirtyFlags & 2054) != 0) {
                ObservableField<String> lessBloodFromHomeViewModel = HomeViewModel != null ? HomeViewModel.lessBlood : null;
                updateRegistration(1, lessBloodFromHomeViewModel);
                String lessBlood = lessBloodFromHomeViewModel != null ? lessBloodFromHomeViewModel.get() : null;
                if ("a".equals(lessBlood)) {
                    lessBloodText = "A\u578b";
                } else if ("b".equals(lessBlood)) {
                    lessBloodText = "B\u578b";
                } else if ("ab".equals(lessBlood)) {
                    lessBloodText = "AB\u578b";
                } else {
                    lessBloodText = "O\u578b";
                }
            }
            // 3980 is 2048 + 1024 + 512 + 256 + 128 + 8 + 4, the union of the four weather
            // sub-masks below.
            if ((dirtyFlags & 3980) != 0) {
                ObserWeatherModel obserWeatherModel = HomeViewModel != null ? HomeViewModel.obserWeatherModel : null;
                updateRegistration(3, obserWeatherModel);
                // 2316 is 2048 + 256 + 8 + 4; a null model leaves the temperature null, which
                // clears both text views.
                if ((dirtyFlags & 2316) != 0 && obserWeatherModel != null) {
                    obserWeathertemperature = obserWeatherModel.getTemperature();
                }
                if ((dirtyFlags & 2188) != 0) {
                    if (obserWeatherModel != null) {
                        obserWeatherweather = obserWeatherModel.getWeather();
                    }
                    // The icon lookup runs only for a non-null weather string; otherwise both
                    // image backgrounds are cleared.
                    weatherIcon = obserWeatherweather == null ? null : EnumWeather.getWeather(obserWeatherweather);
                }
                // 3084 is 2048 + 1024 + 8 + 4 for the date; 2572 below is 2048 + 512 + 8 + 4 for
                // the current date-time.
                if ((dirtyFlags & 3084) != 0 && obserWeatherModel != null) {
                    obserWeatherdate = obserWeatherModel.getDate();
                }
                if ((dirtyFlags & 2572) != 0 && obserWeatherModel != null) {
                    curDateTime = obserWeatherModel.getCurDateTime();
                }
            }
            // 2068 is 2048 + 16 + 4. String.valueOf on a null Integer yields the text "null"
            // rather than an empty string.
            if ((dirtyFlags & 2068) != 0) {
                ObservableField<Integer> donerNumFromHomeViewModel = HomeViewModel != null ? HomeViewModel.DonerNum : null;
                updateRegistration(4, donerNumFromHomeViewModel);
                Integer DonerNum = donerNumFromHomeViewModel != null ? donerNumFromHomeViewModel.get() : null;
                donerNumText = String.valueOf(DonerNum);
            }
            // 2084 is 2048 + 32 + 4; a missing city leaves the text null.
            if ((dirtyFlags & 2084) != 0) {
                ObservableField<String> cityFromHomeViewModel = HomeViewModel != null ? HomeViewModel.observableCity : null;
                updateRegistration(5, cityFromHomeViewModel);
                if (cityFromHomeViewModel != null) {
                    observableCity = cityFromHomeViewModel.get();
                }
            }
            // 2116 is 2048 + 64 + 4. With isShow true, shown sections get 0 (View.VISIBLE) and the
            // other gets 8 (View.GONE); a missing observable counts as false, which reverses them.
            if ((dirtyFlags & 2116) != 0) {
                ObservableBoolean isShowFromHomeViewModel = HomeViewModel != null ? HomeViewModel.isShowBloodStock : null;
                updateRegistration(6, isShowFromHomeViewModel);
                boolean isShow = isShowFromHomeViewModel != null ? isShowFromHomeViewModel.get() : false;
                hiddenWhenShownVisibility = isShow ? 8 : 0;
                shownVisibility = isShow ? 0 : 8;
            }
        }
        // Weather text and icon share bit 128, so the two image views and two text views always
        // change together.
        if ((dirtyFlags & 2188) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView10, weatherIcon);
            this.mboundView3.setText(obserWeatherweather);
            ViewBindingAdapter.setBackground(this.mboundView4, weatherIcon);
            this.mboundView9.setText(obserWeatherweather);
        }
        if ((dirtyFlags & 2316) != 0) {
            this.mboundView11.setText(obserWeathertemperature);
            this.mboundView5.setText(obserWeathertemperature);
        }
        // The current date-time goes to three text views, while the date below goes to two.
        if ((dirtyFlags & 2572) != 0) {
            this.mboundView12.setText(curDateTime);
            this.mboundView17.setText(curDateTime);
            this.mboundView6.setText(curDateTime);
        }
        if ((dirtyFlags & 3084) != 0) {
            this.mboundView13.setText(obserWeatherdate);
            this.mboundView7.setText(obserWeatherdate);
        }
        if ((dirtyFlags & 2054) != 0) {
            this.mboundView14.setText(lessBloodText);
        }
        if ((dirtyFlags & 2068) != 0) {
            this.mboundView15.setText(donerNumText);
        }
        // mboundView2 always takes the opposite visibility of mboundView16, mboundView23 and
        // mboundView8.
        if ((dirtyFlags & 2116) != 0) {
            this.mboundView16.setVisibility(shownVisibility);
            this.mboundView2.setVisibility(hiddenWhenShownVisibility);
            this.mboundView23.setVisibility(shownVisibility);
            this.mboundView8.setVisibility(shownVisibility);
        }
        // Each of the four text views gets both its background and its text from the same status
        // value, in a, b, ab, o order.
        if ((dirtyFlags & 2053) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView19, aTypeIcon);
            this.mboundView19.setText(aTypeText);
            ViewBindingAdapter.setBackground(this.mboundView20, bTypeIcon);
            this.mboundView20.setText(bTypeText);
            ViewBindingAdapter.setBackground(this.mboundView21, abTypeIcon);
            this.mboundView21.setText(abTypeText);
            ViewBindingAdapter.setBackground(this.mboundView22, oTypeIcon);
            this.mboundView22.setText(oTypeText);
        }
        if ((dirtyFlags & 2084) != 0) {
            this.mboundView24.setText(observableCity);
        }
    }

    /**
     * Uses the default binding component; the four-argument overload below does the inflation
     * through DataBindingUtil.
     */
    public static ControlFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ControlFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ControlFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.control_fragment_header, root, attachToRoot, bindingComponent);
    }

    public static ControlFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then goes through bind, so the root tag
     * check still applies.
     */
    public static ControlFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.control_fragment_header, null, false), bindingComponent);
    }

    public static ControlFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ControlFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag set in the layout identifies which layout variant was inflated; any other
        // view gets a RuntimeException naming its tag.
        if ("layout/control_fragment_header_0".equals(view.getTag())) {
            return new ControlFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
