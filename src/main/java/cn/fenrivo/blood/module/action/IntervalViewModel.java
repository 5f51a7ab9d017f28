/*
 * Drives the blood donation reminder screens: interval setup, the reminder overview, confirm and
 * postpone. All of them share one BloodDonationReminderCache record in AppDBInfo's cache DB, and
 * each edits the half for type "1" (whole blood) or "2" (component blood). Reminder times are
 * derived from the last donation date plus day totals returned by IntervalDao. Finished records
 * are written back to the cache, returned as JSON in the activity result, and used to set or
 * cancel AlarmUtils alarms one day ahead. Each screen must hand over its binding through its
 * setter before any method that touches that binding runs.
 */
package cn.fenrivo.blood.module.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityBloodDonationReminderBinding;
import cn.fenrivo.blood.ActivityIntervalBinding;
import cn.fenrivo.blood.ConfirmReminderBinding;
import cn.fenrivo.blood.PostponeReminderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.activity.QueryBloodActivity;
import cn.fenrivo.blood.activity.QueryBloodHistoryActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CertificationDao;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.common.CommonPopupWindowViewModel;
import cn.fenrivo.blood.module.common.NotDataActivity;
import cn.fenrivo.blood.view.CircleMovementMethod;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.circlefriends.SpannableClickable;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DateUitls;
import com.welvavik.lib.utils.DeviceUtils;
import com.welvavik.lib.view.progressbar.WaveProgressView;
import com.welvavik.lib.view.progressbar.WaveProgressViewHelp;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Functional modules :     ****模块：间隔期设置界面逻辑*****
 */
public class IntervalViewModel extends BaseViewModel {
    /**
     * Type and key pair under which the single reminder record lives in the cache DB. Every read
     * and write of reminder state here uses both together, so all screens see one shared record.
     */
    public static final String INTERVAL_VIEWMODEL_DB_TYPE = "INTERVAL_VIEWMODEL_DB_TYPE";
    public static final String INTERVAL_VIEWMODEL_DB_KEY = "INTERVAL_VIEWMODEL_DB_KEY";

    /**
     * Card states passed to initRemindView. NOT_SET shows the add prompt, HAS_BEEN_SET the day
     * count and server tip, and MATURITY the appointment link and postpone control. Any other
     * value matches no case in initView, and getToadyMessage and initWaveProgressView treat it
     * like HAS_BEEN_SET through their default branches.
     */
    public static final int NOT_SET        = 0;
    public static final int HAS_BEEN_SET   = 1;
    public static final int MATURITY       = 2;


//    IntervalActivity里的变量
    private ActivityIntervalBinding mIntervalBinding;
    /**
     * Label for the last donation type; setBloodDonationTag fills it with a prefix plus the
     * whole-blood or component-blood string for tags "1" and "2".
     */
    public ObservableField<String> mLastDonateTypeText   = new ObservableField<>("");
    /**
     * Type code of the last donation. It is sent as the type argument of the interval request in
     * setmShowDonateDate and stored as the last donation type on save.
     */
    private ObservableField<String> mLastDonateType     = new ObservableField<>("");
    /**
     * Last donation time and computed next reminder time, both epoch milliseconds; the save
     * listener copies them into the record half for the chosen reminder type.
     */
    public ObservableLong mLastDonateDate           = new ObservableLong();
    public ObservableLong mRemindDonateDate         = new ObservableLong();
    /**
     * Type code of the reminder being set. It picks which server total (wholeDaysTotal for "1",
     * singleDaysTotal for "2") feeds mRemindDonateDate, and which half of the record is written or
     * cleared. Empty until setRemindTag or initHomeStartIntervalActivity sets it.
     */
    private ObservableField<String> mRemindDonateType   = new ObservableField<>("");
    private TimePickerView mLastDatePickerView;


    //  确认提醒里的变量
    private ActivityBloodDonationReminderBinding mBloodDonationReminderBinding;
    /**
     * Overview screen fields; isBloodDonor fills the user name, photo URL and certification flag.
     */
    public ObservableField<String> mUserName = new ObservableField<>();
    public ObservableField<String> mUserUrl  = new ObservableField<>();
    public ObservableBoolean mIsCertification = new ObservableBoolean();
    public ObservableBoolean mIsFromHome = new ObservableBoolean();
    /**
     * Starts with an empty record, so addBloodDonationRemind can read flags from it before a
     * screen replaces it.
     */
    public ObservableField<BloodDonationReminderCache> mBloodDonationReminderData = new ObservableField<>(new BloodDonationReminderCache());
    /**
     * One helper per card, so the whole-blood and component-blood wave bars animate independently.
     */
    private WaveProgressViewHelp mConstituteHelp    = new WaveProgressViewHelp();
    private WaveProgressViewHelp mWholeHelp         = new WaveProgressViewHelp();

    //ConfirmReminderActivity里的变量
    private ConfirmReminderBinding mConfirmReminderBinding;

    //PostponeReminderActivity里的变量
    private PostponeReminderBinding mPostponeReminderBinding;
    /**
     * Record edited by the postpone screen: the picker writes the new date into it, and
     * postponeReminderOnClick reschedules, saves and returns it.
     */
    private BloodDonationReminderCache mPostponeReminderData;
    private OptionsPickerView mPostRemindView;
    /**
     * Picker options built once by clickRemindDateTime; index i holds the option for i + 1 days.
     */
    private ArrayList<PostponeReminderModel> mPostponeReminderModels = new ArrayList<>();
    public ObservableLong mPostponeReminderDate         = new ObservableLong();
    private IntervalDao mIntervalDao = new IntervalDao();
    private CertificationDao mCertificationDao = new CertificationDao();

    public IntervalViewModel(Context context) {
        super(context);

    }


    //*************************IntervalActivity**********************************//

    public void setmIntervalBinding(ActivityIntervalBinding mIntervalBinding) {
        this.mIntervalBinding = mIntervalBinding;
    }

    /**
     * 功能：设置最后一次的时间
     */
    public void setmShowDonateDate(Date startDate) {

        // Records the picked day as the last donation and shows it as yyyy-MM-dd. It then requests
        // interval totals for the last donation type and that date string. The result arrives
        // asynchronously, so mRemindDonateDate changes only when the response comes back.
        mLastDonateDate.set(startDate.getTime());
        final String strDate = DateUitls.getDateTime(mLastDonateDate.get(),"yyyy-MM-dd");
        if (mIntervalBinding != null) {
            mIntervalBinding.bloodDateShowText.setText(strDate);
        }

        /**
         * 功能：计算下次献血时间
         */
        mIntervalDao.getCountIntervalPeriod(mLastDonateType.get(), strDate, new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                try {
                    long mRemindTime;
                    JSONObject jsonObject = new JSONObject(responseString);
                    Calendar c = Calendar.getInstance();
                    // The reminder type, not the last donation type, chooses the total. If the
                    // response lacks the matching field, or the type is neither "1" nor "2",
                    // mRemindDonateDate keeps its previous value.
                    switch (mRemindDonateType.get()) {
                        case "1":
                            if (jsonObject.has("wholeDaysTotal")) {
                                int intervalDay = jsonObject.getInt("wholeDaysTotal");
                                // The cast makes the product long. For 180 days the result is 180
                                // * 86,400,000 = 15,552,000,000 ms, which would overflow int
                                // arithmetic.
                                mRemindTime = startDate.getTime() + (long) intervalDay * 24 * 3600 * 1000;
                                // A reminder that would already be due moves to now plus one day.
                                // Example: a last donation 200 days ago with a 180-day interval
                                // lands 20 days in the past, so the reminder becomes 86,400,000 ms
                                // from now.
                                if (mRemindTime <= c.getTimeInMillis()) {
                                    mRemindTime = c.getTimeInMillis() + 24 * 3600 * 1000;
                                }
                                final String strDate = DateUitls.getDateTime(mRemindTime, "yyyy-MM-dd");
                                mRemindDonateDate.set(mRemindTime);
                            }
                            break;
                        case "2":
                            if (jsonObject.has("singleDaysTotal")) {
                                // getLong makes this multiplication long from the start, so no
                                // cast is needed.
                                long intervalDay = jsonObject.getLong("singleDaysTotal");
                                mRemindTime = startDate.getTime() + intervalDay * 24 * 3600 * 1000;
                                if (mRemindTime <= c.getTimeInMillis()) {
                                    mRemindTime = c.getTimeInMillis() + 24 * 3600 * 1000;
                                }
                                final String strDate = DateUitls.getDateTime(mRemindTime, "yyyy-MM-dd");
                                mRemindDonateDate.set(mRemindTime);
                            }
                            break;

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // On request failure the reminder falls back to exactly one day from now, whatever
                // the type.
                long mRemindTime;
                Calendar c = Calendar.getInstance();
                mRemindTime = c.getTimeInMillis() + 24 * 3600 * 1000;
                final String strDate = DateUitls.getDateTime(mRemindTime, "yyyy-MM-dd");
                mRemindDonateDate.set(mRemindTime);
            }
        });

    }


    /**
     * 功能：设置最后一次献血时间---单击事件处理
     * 参数1：单击的View
     */
    public void clickLastDateTime(final View v) {
        // The picker attaches to whichever activity the app manager reports as current, so this
        // must run while the interval screen is in front.
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        //Calendar.getInstance()获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this start bound is 1 February 1950. The end bound is
        // now, so future days cannot be picked.
        startDate.set(1950,1,1);
        Calendar endDate = Calendar.getInstance();
        // The picker is kept in a field so the custom header's buttons can reach it. A selected
        // date goes straight to setmShowDonateDate, which starts the interval request.
        mLastDatePickerView = new TimePickerView.Builder(baseActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setmShowDonateDate(date);
            }
        })
                .setDate(selectedDate)
                .setDividerColor(ActivityCompat.getColor(gContext,R.color.grey_d4d4d4))
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.activity_interval_date_picker_view_header_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final View tvSubmit = v.findViewById(R.id.tv_finish);
                        View ivCancel = v.findViewById(R.id.iv_cancel);

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLastDatePickerView.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the wheel value to onTimeSelect before the
                                // dialog closes. Cancel only dismisses, so the last date stays
                                // unchanged.
                                mLastDatePickerView.returnData();
                                mLastDatePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        mLastDatePickerView.show(v);
    }

    /**
     * 功能：设置选中的是全血还是成分血
     * 参数1：单击的View
     */
    public void onBloodDonationCheckedClick(View view) {
        // The view's tag carries the type code. After the switch, the currently shown last date is
        // sent again so the interval is recomputed for the new type.
        String strBloodDonationType = (String) view.getTag();
        setBloodDonationTag(strBloodDonationType);
        setmShowDonateDate(new Date(mLastDonateDate.get()));
    }

    public void setBloodDonationTag(String strBloodDonationType) {
        // Empty tags are ignored. A tag other than "1" or "2" is stored in mLastDonateType but
        // leaves the check boxes and label untouched. The two check boxes are set as a pair, so
        // only the tapped one shows checked when a binding exists.
        if (TextUtils.isEmpty(strBloodDonationType)) return;
        mLastDonateType.set(strBloodDonationType);
        switch (strBloodDonationType) {
            case "1":
                if (mIntervalBinding != null) {
                    mIntervalBinding.wholeOfBloodCheck.setChecked(true);
                    mIntervalBinding.ingredientsOfBloodCheck.setChecked(false);
                }
                mLastDonateTypeText.set("献" + res.getString(R.string.whole_of_blood));
                break;
            case "2":
                if (mIntervalBinding != null) {
                    mIntervalBinding.wholeOfBloodCheck.setChecked(false);
                    mIntervalBinding.ingredientsOfBloodCheck.setChecked(true);
                }
                mLastDonateTypeText.set("献" + res.getString(R.string.ingredients_of_blood));
                break;
        }
    }

    /**
     * 功能：  设置提醒哪种献血
     * 参数1： 获取选中的变量
     */
    public void onRemindCheckedClick(View view) {
        //获取选中的是全血还是成分血字段,String
        String strRemindDonateType = (String) view.getTag();
        // The tapped view's tag is the reminder type code.
        setRemindTag(strRemindDonateType);

    }
    /**
     * Only stores the type. Both cases do nothing further, so the value takes effect at the next
     * interval result, save or cancel.
     */
    public void setRemindTag(String strRemindDonateType) {
        //      参数":"设置的全血/成分血
        mRemindDonateType.set(strRemindDonateType);
        switch (strRemindDonateType) {
            case "1":

                break;
            case "2":

                break;
        }
    }

    public void initHomeStartIntervalActivity() {
        // Defaults for opening the interval screen from home: last donation today, type "2" for
        // both the last donation and the reminder, and a provisional reminder one day ahead.
        // setmShowDonateDate then replaces the reminder time once the server answers.
        Calendar c = Calendar.getInstance();
        long mRemindTime = c.getTimeInMillis() + 24 * 3600 * 1000;
        mLastDonateDate.set(c.getTimeInMillis());
        if (mIntervalBinding != null) {
            mIntervalBinding.bloodDateShowText.setText(DateUitls.getDateTime(mLastDonateDate.get(),"yyyy-MM-dd"));
        }
        mRemindDonateDate.set(mRemindTime);
        mLastDonateType.set("2");
        mRemindDonateType.set("2");

        setmShowDonateDate(c.getTime());
    }

    /**
     * 功能：设置单击事件
     */
    public void initSwitchBtn(boolean isAutomaticReminder, final boolean isCertificationUser) {
        // Needs mIntervalBinding to be set first. Non-certified users get the reminder switch
        // layout hidden, and a switch that resets to unchecked with a toast on every tap.
        // Certified users get the working toggle below.
        final CheckedTextView switchBtn              = mIntervalBinding.switchBtn;

        mIntervalBinding.intervalBtn.setOnClickListener(intervalBtnListener);
        if (!isCertificationUser) {
            mIntervalBinding.reminderSwitchLayout.setVisibility(View.GONE);

            switchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置默认样式
                    switchBtn.setChecked(false);
                    ToastUtils.showToast("您是非认证用户，无法使用自动提醒");
                }
            });
        } else {
            UMengStatistics.addEventCount(gContext, "action_xxtx_sqzdtx");
            mIntervalBinding.reminderSwitchLayout.setVisibility(View.VISIBLE);
            //设置默认样式
            switchBtn.setChecked(isAutomaticReminder);
            switchBtn.setEnabled(true);
            // With automatic reminder on, the type and date controls are covered and dimmed, since
            // the server supplies those values.
            setIntervalViewIsClick(!isAutomaticReminder);

            //开关事件监听
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMengStatistics.addEventCount(gContext, "action_xxtx_sqzdtx");
                    CheckedTextView textView = (CheckedTextView) v;
                    // isChecked is the state before this tap, and the switch flips to the
                    // opposite. Passing the old state to setIntervalViewIsClick unlocks the
                    // controls when turning off and locks them when turning on.
                    boolean isChecked = textView.isChecked(); 
                    switchBtn.setChecked(!isChecked);
                    setIntervalViewIsClick(isChecked);
                    // Turning off clears only the automatic flag for the current reminder type in
                    // the cached record, then saves it. Nothing is written if no record is cached
                    // yet.
                    if (isChecked == true) {

                        BloodDonationReminderCache setAutomaticData = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, BloodDonationReminderCache.class);
                        if (setAutomaticData != null) {
                            switch (mRemindDonateType.get()) {
                                case "1":
                                    setAutomaticData.setAutomaticrWholeRemind(false);
                                    break;
                                case "2":
                                    setAutomaticData.setAutomaticrSingleRemind(false);
                                    break;
                            }
                            AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY,setAutomaticData);

                        }
                    } else {
                        // Turning on blocks the save button until the server answers, and every
                        // outcome below re-enables it. An empty type and date ask the server for
                        // the user's own last donation.
                        mIntervalBinding.intervalBtn.setClickable(false);
                        mIntervalDao.getCountIntervalPeriod("", "", new ApiHttpResponseHandler() {
                            @Override
                            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    // donorType is read with getInt, so a missing field throws and
                                    // lands in the JSONException branch, which reverts the switch.
                                    int mDonorType = jsonObject.getInt("donorType");
                                    setBloodDonationTag(mDonorType + "");

                                    // Without donorTime, or with a value that fails yyyy-MM-dd
                                    // parsing, the switch turns back off and the controls unlock,
                                    // leaving the earlier dates in place.
                                    if (jsonObject.has("donorTime")) {
                                        String donorTime = jsonObject.getString("donorTime");
                                        mIntervalBinding.bloodDateShowText.setText(donorTime);

                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        java.util.Date dateBegin = null;
                                        try {
                                            dateBegin = formatter.parse(donorTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        if (null == dateBegin) {
                                            switchBtn.setChecked(false);
                                            setIntervalViewIsClick(true);
                                            LogUtils.e("间隔期计算，后台数据出错");
                                            mIntervalBinding.intervalBtn.setClickable(true);
                                            return;
                                        }


                                        // Unlike setmShowDonateDate, a missing or non-positive
                                        // total here leaves mRemindDonateDate unchanged instead of
                                        // falling back to tomorrow. A positive total that is
                                        // already past still moves to now plus one day.
                                        mLastDonateDate.set(dateBegin.getTime());
                                        long mRemindTime;
                                        switch (mRemindDonateType.get()) {
                                            case "1":

                                                long wholeDaysTotal = 0;
                                                if (jsonObject.has("wholeDaysTotal")) {
                                                    wholeDaysTotal = jsonObject.getLong("wholeDaysTotal");
                                                }
                                                if (wholeDaysTotal > 0) {
                                                    mRemindTime = dateBegin.getTime() + wholeDaysTotal
                                                            * 24 * 3600 * 1000;
                                                    long currentTime = System.currentTimeMillis();
                                                    if (mRemindTime <= currentTime) {
                                                        mRemindTime = currentTime + 24 * 3600
                                                                * 1000;
                                                    }

                                                    final String strDate = DateUitls
                                                            .getDateTime(mRemindTime, "yyyy-MM-dd");
                                                    mRemindDonateDate.set(mRemindTime);
                                                }
                                                break;
                                            case "2":
                                                long singleDaysTotal = 0;
                                                if (jsonObject.has("singleDaysTotal")) {
                                                    singleDaysTotal = jsonObject.getLong("singleDaysTotal");
                                                }
                                                if (singleDaysTotal > 0) {
                                                    mRemindTime = dateBegin.getTime() + singleDaysTotal
                                                            * 24 * 3600 * 1000;
                                                    long currentTime = System.currentTimeMillis();
                                                    if (mRemindTime <= currentTime) {
                                                        mRemindTime = currentTime + 24 * 3600
                                                                * 1000;
                                                    }

                                                    final String strDate = DateUitls
                                                            .getDateTime(mRemindTime, "yyyy-MM-dd");
                                                    mRemindDonateDate.set(mRemindTime);

                                                }
                                                break;
                                        }
                                        mIntervalBinding.intervalBtn.setClickable(true);


                                    } else {
                                        switchBtn.setChecked(false);
                                        setIntervalViewIsClick(true);
                                        LogUtils.e("间隔期计算，后台数据出错");
                                        mIntervalBinding.intervalBtn.setClickable(true);
                                    }

                                } catch (JSONException e) {
                                    switchBtn.setChecked(false);
                                    setIntervalViewIsClick(true);
                                    LogUtils.e("间隔期计算，后台数据出错");
                                    mIntervalBinding.intervalBtn.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailureResult(HttpResultModel httpResultModel) {
                                // A network failure reverts the same way as bad data: switch off,
                                // controls unlocked, save button usable.
                                switchBtn.setChecked(false);
                                setIntervalViewIsClick(true);
                                LogUtils.e("间隔期计算，后台数据出错");
                                mIntervalBinding.intervalBtn.setClickable(true);
                            }
                        });
                    }

                }
            };
            // 设置默认值
            if (isAutomaticReminder) {
                switchBtn.setChecked(false);
                onClickListener.onClick(switchBtn);
            }
            switchBtn.setOnClickListener(onClickListener);
        }
    }

    /**
     * 功能：设置全血和成分血和设置提醒按钮是否可点击
     * 参数1：是否打开
     */
    public void setIntervalViewIsClick(boolean isClickable) {
        // Does nothing unless the interval binding is set. The overlay gets a listener that does
        // nothing, so taps landing on it while it is visible are consumed.
        if (mIntervalBinding != null) {
            mIntervalBinding.clickOnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // isClickable true hides the overlay and draws the icons at alpha 225. false shows it and
            // dims them to 111 (alpha range 0–255). Null slots from getCompoundDrawables (left,
            // top, right, bottom) are skipped.
            if (isClickable) {
                mIntervalBinding.clickOnLayout.setVisibility(View.GONE);

                Drawable[] wholeOfBloodCheckDrawables = mIntervalBinding.wholeOfBloodCheck.getCompoundDrawables();
                for (Drawable drawable : wholeOfBloodCheckDrawables) {
                    if (drawable != null) {
                        drawable.setAlpha(225);
                    }
                }

                Drawable[] ingredientsOfBloodCheckDrawables = mIntervalBinding.ingredientsOfBloodCheck.getCompoundDrawables();
                for (Drawable drawable : ingredientsOfBloodCheckDrawables) {
                    if (drawable != null) {
                        drawable.setAlpha(225);
                    }
                }
            } else {
                mIntervalBinding.clickOnLayout.setVisibility(View.VISIBLE);

                Drawable[] wholeOfBloodCheckDrawables = mIntervalBinding.wholeOfBloodCheck.getCompoundDrawables();
                for (Drawable drawable : wholeOfBloodCheckDrawables) {
                    if (drawable != null) {
                        drawable.setAlpha(111);
                    }
                }

                Drawable[] ingredientsOfBloodCheckDrawables = mIntervalBinding.ingredientsOfBloodCheck.getCompoundDrawables();
                for (Drawable drawable : ingredientsOfBloodCheckDrawables) {
                    if (drawable != null) {
                        drawable.setAlpha(111);
                    }
                }
            }
        }
    }

    // The interval screen's button (ActivityIntervalBinding) calls this.
    public void settingReminderBtn(View v) {
        // Lets the layout's click binding reuse the same save logic that initSwitchBtn and
        // setBtnClick attach directly.
        intervalBtnListener.onClick(v);
    }

    /**
     * Saves the reminder. setInfoData is a fresh record holding what this screen chose; it drives
     * the alarm and the activity result. cache is the stored record that keeps both types' data.
     * If nothing is cached, the fresh record itself becomes the stored one.
     */
    private View.OnClickListener intervalBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BloodDonationReminderCache setInfoData = new BloodDonationReminderCache();
            setInfoData.setData(mRemindDonateType.get(), mRemindDonateDate.get(), System.currentTimeMillis());
            setInfoData.setLastBloodDonationType(mLastDonateType.get());

            UMengStatistics.addEventCount(gContext, "action_xxtx_sztx");

            BloodDonationReminderCache cache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, BloodDonationReminderCache.class);


            if (cache == null) {
                cache = setInfoData;
            } else {
                cache.setData(mRemindDonateType.get(), mRemindDonateDate.get(), System.currentTimeMillis());
                cache.setLastBloodDonationType(mLastDonateType.get());
                // The certification flag is copied into setInfoData only when a cached record
                // exists. The automatic flag is updated only for certified users.
                boolean isCertifiedUser = cache.isCertificationUser();
                setInfoData.setCertificationUser(isCertifiedUser);
                switch (mRemindDonateType.get()) {
                    case "1":
                        if (isCertifiedUser) {
                            boolean automaticreminder;
                            // The live switch state wins when the interval binding and its switch
                            // are present; otherwise the cached flag is kept.
                            if(mIntervalBinding != null && mIntervalBinding.switchBtn != null ) {
                                automaticreminder = mIntervalBinding.switchBtn.isChecked();
                            } else {
                                automaticreminder = cache.isAutomaticrWholeRemind();
                            }
                            cache.setAutomaticrWholeRemind(automaticreminder);
                            setInfoData.setAutomaticrWholeRemind(automaticreminder);
                        }
                        // Both records get the last donation time, the new reminder date and the
                        // tip icon for this type. Case "2" below mirrors this on the single
                        // fields.
                        cache.setLastBloodWholeDonationTime(mLastDonateDate.get());
                        cache.setBloodWholeDonationDate(mRemindDonateDate.get());
                        //显示icon
                        cache.setShowWholeTipIcon(true);
                        setInfoData.setLastBloodWholeDonationTime(mLastDonateDate.get());
                        setInfoData.setBloodWholeDonationDate(mRemindDonateDate.get());
                        setInfoData.setShowWholeTipIcon(true);
                        // The fresh record's type is set explicitly because setIntervalReminder
                        // switches on it to choose the alarm.
                        setInfoData.setBloodDonationType("1");
                        break;

                    case "2":
                        if (isCertifiedUser) {
                            boolean automaticreminder;
                            if(mIntervalBinding != null && mIntervalBinding.switchBtn != null ) {
                                automaticreminder = mIntervalBinding.switchBtn.isChecked();
                            } else {
                                automaticreminder = cache.isAutomaticrSingleRemind();
                            }
                            cache.setAutomaticrSingleRemind(automaticreminder);
                            setInfoData.setAutomaticrSingleRemind(automaticreminder);
                        }
                        cache.setLastBloodSingleDonationTime(mLastDonateDate.get());
                        cache.setBloodSingleDonationDate(mRemindDonateDate.get());
                        //显示icon
                        cache.setShowSingleTipIcon(true);
                        setInfoData.setLastBloodSingleDonationTime(mLastDonateDate.get());
                        setInfoData.setBloodSingleDonationDate(mRemindDonateDate.get());
                        setInfoData.setShowSingleTipIcon(true);
                        setInfoData.setBloodDonationType("2");
                        break;
                }
            }
            // The alarm is scheduled from the fresh record before the result is delivered and
            // before the cache is saved.
            setIntervalReminder(setInfoData,true);

            BaseActivity activity = AppManager.getAppManager().currentActivity();
            LogUtils.e("startWhole   ====>intervalBtnListener  bloodWholeDonationDate"+setInfoData);
            if (activity != null) {
                Intent i = new Intent();
                Bundle data = new Bundle();
                // The result carries the fresh record as JSON under
                // START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA. setResult runs before onBackPressed
                // so the result is in place when the activity closes.
                String value = new Gson().toJson(setInfoData);
                data.putString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA", value);
                i.putExtras(data);
                activity.setResult(Activity.RESULT_OK, i);
                activity.onBackPressed();
            }

            // Persists the merged record that the other screens read.
            AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, cache);
            activity.finish();
        }
    };
    //*************************BloodDonationReminder**********************************//

    /**
     * 功能：获得献血间隔期时间，跳转到设置页面
     */
    public void isBloodDonor(final IsBloodDonorListener listener) {
        // Decides what the reminder overview opens with. It first asks whether the user is a
        // donor; for donors it then merges the server's last donation and interval totals into the
        // cached record. Apart from the early return below and a failed donor request, every path
        // opens BloodDonationReminderActivity and then calls listener. listener gets true only
        // when donor data with a parsable donorTime was merged.
        mCertificationDao.getIsDonor(new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                //根据状态，来设置用户是否认证过 。
                Boolean isDonor = new Boolean(responseString);
                UserViewModel userViewModel = new UserViewModel(gContext);
                mUserUrl.set(userViewModel.userModel.userPhoto);
                mIsCertification.set(isDonor);
                if(isDonor) {
                    // 判断 给缓存中存放的
                    //是否是认证用户标识是否需要重置 如果是重置后就为false
                    final BloodDonationReminderCache reminderCache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE,INTERVAL_VIEWMODEL_DB_KEY,BloodDonationReminderCache.class);

                    if (reminderCache != null) {
                        // A record already marked certified, with both automatic reminders off, is
                        // shown as is with type "3", without a server call and without calling
                        // listener. A record not yet certified is marked certified, gets both
                        // automatic reminders on, and is saved before the request.
                        boolean Certification = reminderCache.isCertificationUser();
                        if (Certification) {
                            if (!(reminderCache.isAutomaticrSingleRemind())  && !(reminderCache.isAutomaticrWholeRemind())) {
                                reminderCache.setBloodDonationType("3");
                                BloodDonationReminderActivity.startBloodDonationReminderActivity(reminderCache);
                                return;
                            }
                        } else {
                            reminderCache.setAutomaticrWholeRemind(true);
                            reminderCache.setAutomaticrSingleRemind(true);
                            reminderCache.setCertificationUser(true);
                            AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, reminderCache);
                        }
                    }
                    mUserName.set(userViewModel.userModel.userName);

                    // An empty type and date ask the server for the user's own last donation and
                    // interval totals.
                    mIntervalDao.getCountIntervalPeriod("", "", new ApiHttpResponseHandler() {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                            try {
                                BloodDonationReminderCache requestBloodDonationReminderCache;
                                boolean cacheData = false;

                                JSONObject jsonObject = new JSONObject(responseString);
                                // cacheData records whether an existing record is being updated,
                                // which changes how both totals are applied below.
                                if (reminderCache == null) {
                                    requestBloodDonationReminderCache = new BloodDonationReminderCache();
                                } else {
                                    cacheData = true;
                                    requestBloodDonationReminderCache = reminderCache;
                                }
                                String strDonorType = jsonObject.getString("donorType");
                                if (jsonObject.has("donorTime")) {
                                    String strDonorTime = jsonObject.getString("donorTime");
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    java.util.Date dateBegin = null;
                                    try {
                                        dateBegin = formatter.parse(strDonorTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    if (null == dateBegin) {
                                        BloodDonationReminderActivity.startBloodDonationReminderActivity(requestBloodDonationReminderCache);
                                        listener.isBloodDonor(false);
                                        return;
                                    }

                                    // For a new record, each positive total fills that type's
                                    // dates. For a cached record, a type is refreshed only when
                                    // its automatic reminder is on and the server's donation is
                                    // newer than the stored one. Example: stored single time T,
                                    // server time T plus one day, flag on, so the single dates are
                                    // recomputed from the server date.
                                    long singleDaysTotal = 0;
                                    if (jsonObject.has("singleDaysTotal")) {
                                        singleDaysTotal = jsonObject.getLong("singleDaysTotal");
                                    }
                                    if (singleDaysTotal > 0) {
                                        long lastDonationTime;
                                        if (!cacheData) {
                                            calculationDateOfBloodDonation("2",dateBegin,singleDaysTotal,requestBloodDonationReminderCache);
                                        } else {
                                            lastDonationTime = requestBloodDonationReminderCache.getLastBloodSingleDonationTime();
                                            long donationTime = dateBegin.getTime();
                                            if (requestBloodDonationReminderCache.isAutomaticrSingleRemind()){
                                                if (donationTime > lastDonationTime) {
                                                    calculationDateOfBloodDonation("2",dateBegin,singleDaysTotal,requestBloodDonationReminderCache);
                                                }
                                            }
                                        }
                                    }

                                    long wholeDaysTotal = 0;
                                    if (jsonObject.has("wholeDaysTotal")) {
                                        wholeDaysTotal = jsonObject.getLong("wholeDaysTotal");
                                    }
                                    if (wholeDaysTotal > 0) {
                                        long lastDonationTime;
                                        if (!cacheData) {
                                            calculationDateOfBloodDonation("1",dateBegin,wholeDaysTotal,requestBloodDonationReminderCache);
                                        }else {
                                            lastDonationTime = requestBloodDonationReminderCache.getLastBloodWholeDonationTime();
                                            long donationTime = dateBegin.getTime();
                                            if (requestBloodDonationReminderCache.isAutomaticrWholeRemind()){
                                                if (donationTime > lastDonationTime) {
                                                    calculationDateOfBloodDonation("1",dateBegin,wholeDaysTotal,requestBloodDonationReminderCache);
                                                }
                                            }

                                        }
                                    }
                                    // A new record gets type "3" only when both totals are
                                    // positive; otherwise it keeps the type set by the last
                                    // calculation that ran, which for whole blood runs after
                                    // component blood. A cached record is always set to "3". New
                                    // records also become certified with both automatic reminders
                                    // on.
                                    if (!cacheData) {
                                        if (wholeDaysTotal > 0 && singleDaysTotal > 0) {
                                            requestBloodDonationReminderCache.setBloodDonationType("3");
                                        }
                                        requestBloodDonationReminderCache.setCertificationUser(true);
                                        requestBloodDonationReminderCache.setAutomaticrSingleRemind(true);
                                        requestBloodDonationReminderCache.setAutomaticrWholeRemind(true);
                                    } else {
                                        requestBloodDonationReminderCache.setBloodDonationType("3");
                                    }
                                    requestBloodDonationReminderCache.setLastBloodDonationType(strDonorType);
                                    AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, requestBloodDonationReminderCache);
                                    BloodDonationReminderActivity.startBloodDonationReminderActivity(requestBloodDonationReminderCache);
                                    listener.isBloodDonor(true);
                                    return;
                                } else {
                                    // Without donorTime the record is shown but not saved, and
                                    // listener gets false.
                                    BloodDonationReminderActivity.startBloodDonationReminderActivity(requestBloodDonationReminderCache);
                                    listener.isBloodDonor(false);
                                    return;
                                }
                            } catch (JSONException e) {
                                // A malformed response falls back to the alias as the name and
                                // shows the stored record, or a new one, with type "3" after
                                // saving it.
                                mUserName.set(userViewModel.userModel.userAlias);
                                BloodDonationReminderCache cache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE,INTERVAL_VIEWMODEL_DB_KEY,BloodDonationReminderCache.class);
                                if(cache == null) {
                                    cache = new BloodDonationReminderCache();
                                }
                                cache.setBloodDonationType("3");
                                AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, cache);
                                BloodDonationReminderActivity.startBloodDonationReminderActivity(cache);
                                listener.isBloodDonor(false);
                            }
                        }

                        @Override
                        public void onFailureResult(HttpResultModel httpResultModel) {
                            mUserName.set(userViewModel.userModel.userAlias);
                            BloodDonationReminderCache cache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE,INTERVAL_VIEWMODEL_DB_KEY,BloodDonationReminderCache.class);
                            if(cache == null) {
                                cache = new BloodDonationReminderCache();
                            }
                            cache.setBloodDonationType("3");
                            AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, cache);
                            BloodDonationReminderActivity.startBloodDonationReminderActivity(cache);
                            listener.isBloodDonor(false);
                        }
                    });

                } else {
                    // Non-donors see the alias and the stored or new record with type "3"; no
                    // interval data is fetched.
                    mUserName.set(userViewModel.userModel.userAlias);
                    BloodDonationReminderCache cache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE,INTERVAL_VIEWMODEL_DB_KEY,BloodDonationReminderCache.class);
                    if(cache == null) {
                        cache = new BloodDonationReminderCache();
                    }
                    cache.setBloodDonationType("3");
                    AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, cache);
                    BloodDonationReminderActivity.startBloodDonationReminderActivity(cache);
                    listener.isBloodDonor(false);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // A failed donor check only shows a toast, using a fixed network-error text when
                // the server gave no message. listener gets false and no screen opens.
                String mes = httpResultModel.message;
                if (TextUtils.isEmpty(mes)) {
                    mes = "网络错误";
                }
                ToastUtils.showToast(mes);
                listener.isBloodDonor(false);
            }
        });
    }
    /** calculationDateOfBloodDonation method
     * 功能：设置提醒的时间
     */
    private BloodDonationReminderCache calculationDateOfBloodDonation(String type, Date dateBegin, long totalDay, BloodDonationReminderCache cache) {
        // Writes one type's dates into cache and returns the same object. The setup and last
        // donation times become dateBegin, and the reminder becomes dateBegin plus totalDay days.
        // It is not moved to tomorrow when that time is already past. Example: totalDay 90 gives
        // dateBegin + 7,776,000,000 ms. The record's type is always set; any type other than "1"
        // or "2" changes nothing else.
        long calendarTime = dateBegin.getTime();
        long mRemindTime  = calendarTime + totalDay * 24 * 3600 * 1000;

        cache.setBloodDonationType(type);
        switch (type) {
            case "1":
                cache.setSetWholeUpTime(calendarTime);
                cache.setBloodWholeDonationDate(mRemindTime);
                cache.setAutomaticrWholeRemind(true);
                cache.setLastBloodWholeDonationTime(calendarTime);
                break;

            case "2":
                cache.setSetSingleUpTime(calendarTime);
                cache.setBloodSingleDonationDate(mRemindTime);
                cache.setAutomaticrSingleRemind(true);
                cache.setLastBloodSingleDonationTime(calendarTime);
                break;
        }
        return cache;
    }

    /**
     * Overload taking the overview screen's binding. initRemindView needs it set, and
     * onDestroyBloodDonationReminderActivity clears it.
     */
    public void setmIntervalBinding(ActivityBloodDonationReminderBinding mIntervalBinding) {
        this.mBloodDonationReminderBinding = mIntervalBinding;
    }

    /**
     * Type "1" draws the whole-blood card and "2" the component card; other types draw nothing.
     * initView runs before getToadyMessage, so a server tip arriving later replaces the static
     * text initView put in the description.
     */
    public void initRemindView(String type, int status, int time, int progress) {
        switch (type) {
            case "1":
                TextView wholeRemindText        = mBloodDonationReminderBinding.wholeRemindText;
                TextView wholeDescriptionText   = mBloodDonationReminderBinding.wholeDescriptionText;
                ImageView wholeImage            = mBloodDonationReminderBinding.wholeImage;
                ImageView wholeBackground       = mBloodDonationReminderBinding.wholeBackground;
                TextView wholedateText          = mBloodDonationReminderBinding.wholeDateText;
                TextView wholePostponeReminder  = mBloodDonationReminderBinding.wholePostponeReminder;
                WaveProgressView wholeWaveProgress = mBloodDonationReminderBinding.wholeWaveProgress;
                RelativeLayout wholeWaveProgressImagelayout = mBloodDonationReminderBinding.wholeWaveProgressImagelayout;
                initView(wholedateText, wholeRemindText, wholeDescriptionText, wholeImage,wholeBackground, status, time, wholePostponeReminder,wholeWaveProgressImagelayout);
                getToadyMessage(wholeDescriptionText,type,time,status);
                initWaveProgressView(type, status, progress, wholeWaveProgress);
                break;

            case "2":
                TextView constituteRemindText        = mBloodDonationReminderBinding.constituteRemindText;
                TextView constituteDescriptionText   = mBloodDonationReminderBinding.constituteDescriptionText;
                ImageView constituteImage            = mBloodDonationReminderBinding.constituteImage;
                ImageView constituteBackground       = mBloodDonationReminderBinding.constituteBackground;
                TextView constitutedateText          = mBloodDonationReminderBinding.constituteDateText;
                TextView constitutePostponeReminder  = mBloodDonationReminderBinding.constitutePostponeReminder;
                WaveProgressView constituteWaveProgress = mBloodDonationReminderBinding.constituteWaveProgress;
                RelativeLayout constituteWaveProgressImagelayout = mBloodDonationReminderBinding.constituteWaveProgressImagelayout;
                initView(constitutedateText, constituteRemindText, constituteDescriptionText, constituteImage,constituteBackground, status, time, constitutePostponeReminder,constituteWaveProgressImagelayout);
                getToadyMessage(constituteDescriptionText,type,time,status);
                initWaveProgressView(type, status, progress, constituteWaveProgress);
                break;
        }
    }

    /**
     * NOT_SET leaves the wave untouched. Any other status colours it and starts the type's own
     * helper at progress.
     */
    private void initWaveProgressView(String type, int status, int progress, WaveProgressView waveProgress) {
        switch (status) {
            case NOT_SET:
                break;

            default:

                waveProgress.setWaveColor("#ff9f24");
                switch (type) {
                    case "1":
                        mWholeHelp.setmWaveProgressbar(waveProgress);
                        mWholeHelp.start(progress, 20);
                        break;

                    case "2":
                        mConstituteHelp.setmWaveProgressbar(waveProgress);
                        mConstituteHelp.start(progress, 20);
                        break;
                }
                break;
        }
    }

    /**
     * The date text and postpone control are hidden and cleared first, so a card redrawn with a
     * new status does not keep them from an earlier one. Each status then sets the heading,
     * background, whether the image or the wave layout shows, and the styled description and its
     * tap action.
     */
    private void initView( TextView Datetext, TextView remindText, TextView descriptionText, ImageView image, ImageView background, int status, int time, TextView PostponeReminder,View waveProgress) {

        String strRemindText = "";
        int backgroundId = 0;

        Datetext.setVisibility(View.INVISIBLE);
        Datetext.setText("");
        PostponeReminder.setVisibility(View.INVISIBLE);
        switch (status) {
            case NOT_SET:

                strRemindText = "您还没有添加提醒";
                backgroundId = R.drawable.action_bg_a;
                image.setVisibility(View.VISIBLE);
                waveProgress.setVisibility(View.GONE);
                // The blue span covers characters 5 to 10, and the size span covers the whole
                // text. The span's own click handler is empty; the description's click listener
                // starts the add flow with remindText, and addBloodDonationRemind reads that
                // view's tag as the type code.
                SpannableString set = new SpannableString("赶快给自己设置一个提醒吧");
                set.setSpan(new SpannableClickable(set.toString(), new SpannableClickable.MatchTextClickListener() {
                    @Override
                    public void onTextClick(@NonNull String text, @NonNull View widget) {

                    }
                }).setTextColorId(R.color.blue_3aa8fc),5,11,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                set.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.common_title_size13)),0,set.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                descriptionText.setText(set);
                descriptionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addBloodDonationRemind(remindText);
                    }
                });

                break;

            case HAS_BEEN_SET:
                strRemindText = "后就要到啦";
                Datetext.setVisibility(View.VISIBLE);
                // time is shown as a day count ahead of the heading text.
                Datetext.setText(time + "天");
                backgroundId = R.drawable.action_bg_b;
                image.setVisibility(View.INVISIBLE);

                waveProgress.setVisibility(View.VISIBLE);

                SpannableString hazImportant = new SpannableString("这段时间要注意饮食健康哦，快去健康自测看一下吧");
                hazImportant.setSpan(new SpannableClickable(hazImportant.toString(), new SpannableClickable.MatchTextClickListener() {
                    @Override
                    public void onTextClick(@NonNull String text, @NonNull View widget) {

                    }
                }).setTextColorId(R.color.blue_3aa8fc),15,19,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                hazImportant.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.common_title_size13)),0,hazImportant.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                descriptionText.setText(hazImportant);
                descriptionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the registered FragmentServiceViewModel when one exists,
                        // otherwise creates one, to open the health self-test.
                        FragmentServiceViewModel fragmentServiceViewModel = (FragmentServiceViewModel) ViewModelManager.getViewModelManager().getViewModel(FragmentServiceViewModel.class.getName());
                        if (fragmentServiceViewModel == null) {
                            fragmentServiceViewModel = new FragmentServiceViewModel(gContext);
                        }
                        UMengStatistics.addEventCount(gContext, "action_xxtx_jkzc");
                        fragmentServiceViewModel.getHealthSearch();
                    }
                });
                break;

            case MATURITY:

                strRemindText = "提醒的时间到了";
                backgroundId = R.drawable.action_bg_b;

                image.setVisibility(View.INVISIBLE);
                waveProgress.setVisibility(View.VISIBLE);

                SpannableString spot = new SpannableString("可以预约献血了");
                spot.setSpan(new SpannableClickable(spot.toString(), new SpannableClickable.MatchTextClickListener() {
                    @Override
                    public void onTextClick(@NonNull String text, @NonNull View widget) {
                    }
                }).setTextColorId(R.color.blue_3aa8fc),2,6,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spot.setSpan(new AbsoluteSizeSpan((int) gContext.getResources().getDimension(R.dimen.common_title_size13)),0,spot.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                descriptionText.setText(spot);
                descriptionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengStatistics.addEventCount(gContext, "action_xxtx_yyxx");
                        gotoAppointmentMainActivity(remindText);
                    }
                });
                // Only the due state shows the postpone control.
                PostponeReminder.setVisibility(View.VISIBLE);
                break;
        }

        // The movement method is set for every status so the description's spans react to touch.
        CircleMovementMethod movementmethod = new CircleMovementMethod(gContext.getResources().getColor(R.color.circle_praise_item_selector), 0);
        descriptionText.setMovementMethod(movementmethod);
        remindText.setText(strRemindText);
        background.setImageResource(backgroundId);
    }

    /**
     * 功能：获取接口链接，跳转到h5页面
     */
    private void getToadyMessage(final TextView descriptionText,  String type, int time, int status) {
        // Only statuses other than NOT_SET and MATURITY fetch a server tip for the type and day
        // count. An empty body, a null parse result or a failure leaves initView's text in place.
        switch (status) {
            case NOT_SET:
                break;
            case MATURITY:
                break;

            default:
                mIntervalDao.getIntervalRemind(type, time, new ApiHttpResponseHandler() {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                        if (!TextUtils.isEmpty(responseString)) {

                            final ReminderTipsModel reminderTipsModel = new Gson().fromJson(responseString, ReminderTipsModel.class);
                            if(reminderTipsModel != null) {
                                descriptionText.setText(reminderTipsModel.getSuggest());
                                descriptionText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tip opens in the web view only when its link
                                        // contains "http"; for other links the tap does nothing.
                                        if (reminderTipsModel.getLink().contains("http")) {
                                            UMengStatistics.addEventCount(gContext, "action_xxtx_nrtj");
                                            WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                                            BaseActivity activity = AppManager.getAppManager().currentActivity();
                                            configModel.url = reminderTipsModel.getLink();
                                            configModel.title = "关爱提示";
                                            WebViewActivity.starWebViewActivity(activity, configModel);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailureResult(HttpResultModel httpResultModel) {

                    }
                });
        }
    }

    /**
     * Sets the stored record's type to the tapped card's tag and saves it. It then opens the
     * confirm screen when that type already has a positive reminder date with its tip icon shown;
     * otherwise it opens the interval screen to set one. A record must already be cached.
     */
    public void modifyReminder(View v) {
        BloodDonationReminderCache data = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , BloodDonationReminderCache.class);
        data.setBloodDonationType(v.getTag().toString());
        AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , data);
        switch (v.getTag().toString()){
            case "1":
                if((data.getBloodWholeDonationDate() > 0) && data.isShowWholeTipIcon()) {
                    ConfirmReminderActivity.startConfirmReminder(data);
                } else {
                    IntervalActivity.startIntervalActivityForResult(data);
                }
                break;
            case "2":
                if ( (data.getBloodSingleDonationDate() > 0) && data.isShowSingleTipIcon()){
                    ConfirmReminderActivity.startConfirmReminder(data);
                } else {
                    IntervalActivity.startIntervalActivityForResult(data);
                }
                break;
        }
        UMengStatistics.addEventCount(gContext, "action_xxtx_sztx_icon");
    }

    /**
     * 功能：添加献血提醒
     */
    public void addBloodDonationRemind(View v) {

        // A fresh record for the interval screen. Only the tapped type's automatic flag and the
        // certification flag carry over from the overview data; the dates start empty.
        BloodDonationReminderCache newReminder = new BloodDonationReminderCache();

        BloodDonationReminderCache mData = mBloodDonationReminderData.get();
        String strBloodDonationType = v.getTag().toString();

        if (mData != null) {
            switch (strBloodDonationType) {
                case "1":

                    newReminder.setAutomaticrWholeRemind(mData.isAutomaticrWholeRemind());
                    break;
                case "2":

                    newReminder.setAutomaticrSingleRemind(mData.isAutomaticrSingleRemind());
                    break;
            }
            newReminder.setCertificationUser(mData.isCertificationUser());
        }

        newReminder.setBloodDonationType(strBloodDonationType);

        IntervalActivity.startIntervalActivityForResult(newReminder);
    }

    /**
     * 功能：高亮文字跳转到预约活动
     */
    public void gotoAppointmentMainActivity(View v) {
        // Opens appointments and closes the interval and reminder screens, so back does not return
        // to them.
        appContext.startActivity(gContext, AppointmentMainActivity.class, null);
        finishAllActivity();
    }

    private void finishAllActivity() {
        // Each screen is finished only if the app manager still tracks it.
        IntervalActivity intervalActivity = AppManager.getAppManager().getActivity(IntervalActivity.class);
        if (intervalActivity != null) {
            intervalActivity.finish();
        }
        BloodDonationReminderActivity reminderActivity = AppManager.getAppManager().getActivity(BloodDonationReminderActivity.class);
        if (reminderActivity != null) {
            reminderActivity.finish();
        }
    }

    /**
     * 功能：查看献血记录
     * 参数1：点击的View
     */
    public void onClickBloodDonationHistory(View v) {
        // 判断是否登录
        if(!appContext.isLogin(gContext)) {
            // Not logged in goes to login. Logged in without the donation module among the access
            // token's modules goes to a no-data screen. Otherwise the donor check opens the
            // history screen for "is_donor" and the query screen for "is_not_donor"; any other
            // result leaves the user where they are.
            appContext.startActivity(gContext, RegLoginActivity.class,null);
        } else {
            UMengStatistics.addEventCount(gContext, "click_action_query_blood");
            //判断权限
            if (!ObjectUtils.contains(appStates.accessTokenModel.modules, AuthorityType.DONATION.getKey())) {
                appContext.startActivity(gContext, NotDataActivity.class,null);
                finishAllActivity();
            } else {
                BloodApproveViewModel bloodApproveViewModel = new BloodApproveViewModel(gContext);
                bloodApproveViewModel.setActionListener(new IactionListener<String>() {
                    @Override
                    public void successCallback(String resultModel) {
                        if("is_donor".equals(resultModel)) {
                            appContext.startActivity(gContext, QueryBloodHistoryActivity.class, null);
                            finishAllActivity();
                        }
                    }

                    @Override
                    public void failCallback(String resultModel) {
                        if(resultModel.equals("is_not_donor")) {
                            appContext.startActivity(gContext, QueryBloodActivity.class, null);
                            finishAllActivity();
                        }

                    }
                });

                bloodApproveViewModel.getIsDonor();
            }
        }

    }

    /**
     * 功能：显示PopupWindow，显示文字
     * 参数1：点击的View
     */
    public void showTipPop(View v) {
        Object paramsObj = v.getTag();
        // A missing or empty tag shows nothing. Tags "1" and "2" choose the whole-blood or
        // component-blood explanation. Any other tag still shows the popup, without setting a
        // title or content here.
        if (paramsObj == null) return;
        String value = paramsObj.toString();
        if (TextUtils.isEmpty(value)) return;
        CommonPopupWindowViewModel popupWindowViewModel = new CommonPopupWindowViewModel(gContext);
        switch (value) {
            case "1":
                popupWindowViewModel.mTileString.set("什么是全血?");
                popupWindowViewModel.mContentString.set("全血，医学术语。将人体内血液采集到采血袋内所形成的混合物称为全血，即包括血细胞和血浆的所有成分。");

                break;
            case "2":
                popupWindowViewModel.mTileString.set("什么是成分血?");
                popupWindowViewModel.mContentString.set("成分血，顾名思义，就是血液中的某一成分。目前最常见的成分献血是捐献血小板。");
                break;
        }

        // Bottom and top padding come from the 10dp dimension, left and right from the 7dp one,
        // each converted through DeviceUtils.dip2Dimension.
        int paddingBottom = DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext);
        int paddingLeft = DeviceUtils.dip2Dimension(R.dimen.vertical_7dp, gContext);
        int paddingRight = DeviceUtils.dip2Dimension(R.dimen.vertical_7dp, gContext);
        int paddingTop = DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext);

        popupWindowViewModel.mPaddingBottom.set(paddingBottom);
        popupWindowViewModel.mPaddingLeft.set(paddingLeft);
        popupWindowViewModel.mPaddingRight.set(paddingRight);
        popupWindowViewModel.mPaddingTop.set(paddingTop);
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        CommonPopupWindow window = new CommonPopupWindow(baseActivity, popupWindowViewModel);

        window.showPopupWindow();
    }

    /**
     * 功能：跳转到推定提醒页面
     * 参数1：导航箭头
     */
    public void gotPostponeReminderActivity(View v) {
        // Stores the tapped type in the cached record so the postpone screen knows which date to
        // change. Both tags open the same screen; other tags only save. A record must already be
        // cached.
        BloodDonationReminderCache data = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , BloodDonationReminderCache.class);
        data.setBloodDonationType(v.getTag().toString());
        AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , data);
        switch (v.getTag().toString()) {
            case "1":
                PostponeReminderActivity.startPostponeReminderActivity(data);
                break;
            case "2":
                PostponeReminderActivity.startPostponeReminderActivity(data);
                break;
        }
    }
    public void onDestroyBloodDonationReminderActivity() {
        // Drops the overview binding when that screen is destroyed; initRemindView must not run
        // again until a new binding is set.
        this.mBloodDonationReminderBinding = null;

    }

    public void setmConfirmReminderBinding(ConfirmReminderBinding binding) {
        mConfirmReminderBinding = binding;
    }

    public void setBtnClick(boolean isExist) {
        // true makes the confirm screen's button save through intervalBtnListener; false makes it
        // reopen the interval screen with the stored record.
        if (isExist) {
            mConfirmReminderBinding.intervalBtn.setOnClickListener(intervalBtnListener);
            mConfirmReminderBinding.intervalBtn.setText("设置提醒时间");
        } else {
            mConfirmReminderBinding.intervalBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BloodDonationReminderCache data = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , BloodDonationReminderCache.class);
                    IntervalActivity.startIntervalActivityForResult(data);
                }
            });
            mConfirmReminderBinding.intervalBtn.setText("重新修改提醒");
        }
    }

    public void cancelReminder() {
        UMengStatistics.addEventCount(gContext, "action_xxtx_qxtx");
        final BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        // Only the "是" button has a listener. Choosing it clears the current type's reminder date,
        // setup time, tip icon and automatic flag, and shows the add layout again. The type comes
        // from mRemindDonateType, so setRemindTag must have run on this view model.
        AppContext.getInstance().displayDialog(baseActivity, "是否取消该提醒", "", "是", "否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BloodDonationReminderCache cache = AppDBInfo.getCacheDB().getData(INTERVAL_VIEWMODEL_DB_TYPE, INTERVAL_VIEWMODEL_DB_KEY, BloodDonationReminderCache.class);
                if (cache != null) {
                    cache.setBloodDonationType(mRemindDonateType.get());
                    switch (mRemindDonateType.get()) {
                        case "1":
                            cache.setBloodWholeDonationDate(0);
                            cache.setSetWholeUpTime(0);
                            cache.setShowWholeTipIcon(false);
                            cache.setAutomaticrWholeRemind(false);
                            cache.setShowWholeAddRemindLayout(true);
                            break;
                        case "2":
                            cache.setBloodSingleDonationDate(0);
                            cache.setSetSingleUpTime(0);
                            cache.setShowSingleTipIcon(false);
                            cache.setAutomaticrSingleRemind(false);
                            cache.setShowSingleAddRemindLayout(true);
                            break;
                    }
                    // The result is returned before the alarm is cancelled and the record saved,
                    // in the same order as the save listener.
                    BaseActivity activity = AppManager.getAppManager().currentActivity();
                    if (activity != null) {
                        Intent i = new Intent();
                        Bundle data = new Bundle();
                        String value = new Gson().toJson(cache);
                        data.putString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA", value);
                        i.putExtras(data);
                        activity.setResult(Activity.RESULT_OK, i);
                        activity.onBackPressed();
                    }
                    // isSet false cancels the alarm for the type set on the record just above.
                    setIntervalReminder(cache, false);
                    AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , cache);
                    activity.finish();
                }
            }
        },null);
    }

    /**
     * Callback for isBloodDonor; see that method for when it runs and with which value.
     */
    public interface IsBloodDonorListener {
        void isBloodDonor(boolean isDonor);
    }

    public void setmPostponeReminderData(BloodDonationReminderCache data) {
        // Must be set before the picker is used. The picker and postponeReminderOnClick skip their
        // record work while it is null.
        this.mPostponeReminderData = data;
    }

    public void setmPostponeReminderBinding(PostponeReminderBinding binding){
        this.mPostponeReminderBinding = binding;
    }

    public void clickRemindDateTime(final View v) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        //Calendar.getInstance()获取当前时间
        Calendar selectedDate = Calendar.getInstance();
        if(mPostponeReminderModels.isEmpty()) {

        // Options are built only when the list is empty, so later calls reuse timestamps taken on
        // the first call. i runs from 1 to 10, and the int product peaks at 10 * 86,400,000 =
        // 864,000,000, under the int limit of 2,147,483,647.
        for(int i = 1;i < 11 ; i ++) {
            PostponeReminderModel model = new PostponeReminderModel();
            model.setShowDate(i + "天");
            model.setTime(selectedDate.getTime().getTime() + (i *  24 * 60 * 60 * 1000));
            mPostponeReminderModels.add(model);
        }
        }

        mPostRemindView = new OptionsPickerView.Builder(baseActivity,new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mPostponeReminderModels. The save button is enabled and wired
                // only after a choice is made.
                PostponeReminderModel model = mPostponeReminderModels.get(options1);
                mPostponeReminderBinding.intervalBtn.setClickable(true);
                mPostponeReminderBinding.intervalBtn.setTextColor(ContextCompat.getColor(gContext,R.color.white));
                mPostponeReminderBinding.intervalBtn.setAlpha(1.0f);
                mPostponeReminderBinding.intervalBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postponeReminderOnClick();
                    }
                });
                // The chosen time is kept for the screen and written into the record's date for
                // the record's own type. A type other than "1" or "2" leaves the record's dates
                // untouched.
                mPostponeReminderDate.set(model.getTime());
                if (mPostponeReminderData != null) {
                    String type = mPostponeReminderData.getBloodDonationType();
                    switch (type) {
                        case "1":
                            mPostponeReminderData.setBloodWholeDonationDate(mPostponeReminderDate.get());
                            break;
                        case "2":
                            mPostponeReminderData.setBloodSingleDonationDate(mPostponeReminderDate.get());
                            break;
                    }
                }
            }}).setLayoutRes(R.layout.postpone_reminder_picker_view_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView)v.findViewById(R.id.text_title)).setText("推迟提醒");
                final View tvSubmit = v.findViewById(R.id.tv_finish);
                View ivCancel      = v.findViewById(R.id.iv_cancel);

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPostRemindView.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the selection to onOptionsSelect before the picker
                        // closes.
                        mPostRemindView.returnData();
                        mPostRemindView.dismiss();
                    }
                });
            }
        })
                .isCenterLabel(false).setContentTextSize(20)
                .setDividerColor(ActivityCompat.getColor(gContext,R.color.grey_d4d4d4)).build();



        mPostRemindView.setPicker(mPostponeReminderModels);

        mPostRemindView.show();
    }

    public void postponeReminderOnClick() {
        // Cancels and then sets the alarm for the record's type, so only the postponed time stays
        // scheduled. It then restores the tip icon, saves, and returns the record as the result.
        if(mPostponeReminderData != null) {
            setIntervalReminder(mPostponeReminderData, false);
            setIntervalReminder(mPostponeReminderData, true);
            String type = mPostponeReminderData.getBloodDonationType();
            switch (type) {
                case "1":
                    mPostponeReminderData.setShowWholeTipIcon(true);
                    break;
                case "2":
                    mPostponeReminderData.setShowSingleTipIcon(true);
                    break;
            }
            AppDBInfo.getCacheDB().setData(INTERVAL_VIEWMODEL_DB_TYPE , INTERVAL_VIEWMODEL_DB_KEY , mPostponeReminderData);
            BaseActivity activity =  AppManager.getAppManager().currentActivity();
            if(activity != null) {
                Intent i = new Intent();
                Bundle data = new Bundle();
                String value = new Gson().toJson(mPostponeReminderData);
                data.putString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA",value);
                i.putExtras(data);
                activity.setResult(Activity.RESULT_OK,i);
                activity.onBackPressed();
            }
        }
    }

    /** setIntervalReminder method
     * 功能：设置提醒
     * 参数1：设置的model
     * 参数2：是否设置
     */
    private void setIntervalReminder(BloodDonationReminderCache model, boolean isSet) {
        // Alarm id 2 serves type "1" and id 3 serves type "2"; other types such as "3" schedule
        // and cancel nothing. The alarm fires one day before the stored reminder date. Example: a
        // reminder at T fires at T - 86,400,000 ms.
        String type = model.getBloodDonationType();
        AlarmUtils utils = new AlarmUtils();
        switch (type) {
            case "1":
                if(isSet) {
                    utils.setIntervalReminder(2,model.getBloodWholeDonationDate() - (24 * 60 * 60 * 1000));
                } else {
                    utils.cancelIntervalReminder(2);
                }
                break;
            case "2":
                if(isSet) {
                    utils.setIntervalReminder(3,model.getBloodSingleDonationDate() - (24 * 60 * 60 * 1000));
                } else {
                    utils.cancelIntervalReminder(3);
                }
                break;
        }
    }
}
