/*
 * Backs the blood-donor screens: certifying a user as a donor, loading donation history and
 * footmarks, donation results, share links, station info, donation points and point comments. Each
 * public request method sends one asynchronous call through one of three DAOs, parses the JSON
 * reply with fastjson or Gson into observable fields that data binding displays, and reports the
 * outcome by passing one of the string keys below to iactionListener.successCallback or
 * failCallback. Several methods depend on state that others fill: the city lookups search
 * allOpenedCertificationCities, getRefreshDonationHistory adds to totals stored by
 * getDonationHistory, and currentCity and currentCertification must be assigned by the caller
 * before the methods that read them run.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodQueryDao;
import cn.fenrivo.blood.dao.CertificationDao;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.model.BloodPointCommentModel;
import cn.fenrivo.blood.model.BloodQueryDetailModel;
import cn.fenrivo.blood.model.BloodQueryPointModel;
import cn.fenrivo.blood.model.BloodStationInfoModel;
import cn.fenrivo.blood.model.CertificationCitiesResultModel;
import cn.fenrivo.blood.model.CertificationCityModel;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.DonorUserInfo;
import cn.fenrivo.blood.model.HeathShowModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.OpenedCertificationCityModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.DateUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screens and other callers tell outcomes apart by comparing the key they receive with these
 * constants, so a changed value must also change every listener that tests for it.
 */
public class BloodApproveViewModel extends BaseViewModel {
    public static final String CERTIFICATE_SUCCESS = "certificate_success";
    public static final String CERTIFICATE_FAIL = "certificate_fail";
    public static final String CERTIFICATE_FAIL_NO_RECORD = "certificate_fail_no_record";
    public static final String IS_DONOR = "is_donor";
    public static final String IS_NOT_DONOR = "is_not_donor";
    public static final String REFRESH_DONATION_HISTORY_SUCCESS = "refresh_donation_history_success";
    public static final String REFRESH_DONATION_HISTORY_FAIL = "refresh_donation_history_fail";
    public static final String GET_DONATION_HISTORY_SUCCESS = "get_blood_history_success";
    public static final String GET_FOOTMARK_SUCCESS = "get_footmark_success";
    public static final String GET_FOOTMARK_FAIL = "get_footmark_fail";
    public static final String GET_DONATION_RESULT_SUCCESS = "get_donation_result_success";
    public static final String GET_DONATION_RESULT_FAIL = "get_donation_result_fail";
    public static final String GET_DONATION_RESULT_FAIL_404 = "get_donation_result_fail_404";
    public static final String GET_SHARE_HEALTHY_LINK_SUCCESS = "get_share_healthy_link_success";
    public static final String GET_SHARE_HEALTHY_LINK_FAIL = "get_share_healthy_link_fail";
    public static final String GET_BLOOD_POINTS_SUCCESS = "get_blood_points_success";
    public static final String GET_BLOOD_POINTS_FAIL = "get_blood_points_fail";
    public static final String GET_CERTIFICATION_LIST_SUCCESS = "get_certification_list_success";
    public static final String GET_COMMENT_SUCCESS = "get_comment_success";
    public static final String GET_COMMENT_FAIL = "get_comment_fail";
    public static final String CREATE_COMMENT_SUCCESS = "create_comment_success";
    public static final String CREATE_COMMENT_FAIL = "create_comment_fail";
    public static final String GET_STATION_INFO_SUCCESS = "get_station_info_success";
    public static final String GET_STATION_INFO_FAIL = "get_station_info_fail";

    /**
     * Selected city name, written only by switchCity, which also recolours the city chips to match
     * it.
     */
    public ObservableField<String> city = new ObservableField<>();

    /**
     * Filled by getCertificationCities. Each entry is stamped with the donor name passed in and
     * with the city at the same index of the reply's city list.
     */
    public ObservableList<CertificationCityModel> certificationCities = new ObservableArrayList<>();
    /**
     * Holds the city names in the same order as certificationCities, so index i of both lists
     * describes the same certification.
     */
    public List<String> certificatedCities = new ArrayList<>();

    /**
     * Complete server list of cities where certification is open. getOpenedCertificationCities
     * appends to it and never clears it, and isOpenedCity, isCertified and getStationId all search
     * it.
     */
    public ObservableList<OpenedCertificationCityModel> allOpenedCertificationCities = new ObservableArrayList<>();
    /**
     * City chips shown to the user: up to the first seven opened cities, then one extra entry with
     * the "more" label.
     */
    public ObservableList<ChooseCityModel> openedCertificationCities = new ObservableArrayList<>();
    /**
     * Supplies the station id for certificate and certificateBySerial. It is never assigned in
     * this class, so the caller must set it before either method runs, or the station id read
     * fails.
     */
    public OpenedCertificationCityModel currentCity;

    /**
     * Set by getDonationResultBySerial after its conclusion adjustments.
     */
    public ObservableField<BloodQueryDetailModel> donationResultDetail = new ObservableField<>();
    /**
     * Supplies the station id for getShareHealthyLink. It is never assigned here; while it is
     * null, no share request is sent.
     */
    public CertificationCityModel currentCertification;
    /**
     * Serial number typed by the user. certificateBySerial and certificateBySerial2 trim it, so it
     * must hold a non-null string when they run.
     */
    public ObservableField<String> donationSerial = new ObservableField<>();
    public ObservableBoolean isDonationSerialChecked = new ObservableBoolean(false);
    public ObservableField<DonorUserInfo> donorInfo = new ObservableField<>();
    public ObservableBoolean donorInfoVisible = new ObservableBoolean(false);
    public ObservableBoolean donorDonationsVisible = new ObservableBoolean(false);
    /**
     * Base history from getDonationHistory. getRefreshDonationHistory reads its totals, so it must
     * be loaded first.
     */
    public BloodHistoryModel bloodHistoryModel;
    /**
     * The four totals below are written by getDonationHistory, getRefreshDonationHistory and
     * getDonationFootmarks, and resetDonationHistoryData zeroes them.
     */
    public ObservableInt obsWholeAmount = new ObservableInt(0);
    public ObservableDouble obsPlasmapheresisAmount = new ObservableDouble(0);
    public ObservableInt obsWholeCount = new ObservableInt(0);
    public ObservableInt obsPlasmapheresisCount = new ObservableInt(0);
    /**
     * Starts at 1 and is replaced only when getDonationFootmarks finds a dated oldest donation.
     */
    public ObservableInt obsYearCount = new ObservableInt(1);
    /**
     * Only the donations returned by the last refresh. They are not merged into
     * bloodHistoryModel.donations.
     */
    public List<BloodHistoryModel.DonateModel> refreshDonationHistoryList;
    /**
     * Donation count kept as text for direct binding. getDonationFootmarks fills it, and
     * resetDonationHistoryData leaves it as it is.
     */
    public ObservableField<String> obsDonationCount = new ObservableField<>("0");
    /**
     * getDonationFootmarks appends to this list without clearing it first.
     */
    public ObservableList<BloodHistoryModel.DonateModel> obsFootmarkList = new ObservableArrayList<>();
    public ObservableField<BloodPointCommentModel> obsBloodPointComment = new ObservableField<>();
    public HeathShowModel shareHealthyModel;
    public ObservableField<BloodStationInfoModel> obsStationInfo = new ObservableField<>();
    /**
     * getBloodPoints clears this list when it starts and refills it from the reply.
     */
    public List<BloodQueryPointModel> bloodPoints = new ArrayList<>();


    private CertificationDao dao;
    private BloodQueryDao bloodQueryDao;
    private DonorsDao donorsDao;

    /**
     * Each instance owns its own DAO objects. Every callback handler gets the context passed in
     * here.
     */
    public BloodApproveViewModel(Context _context) {
        super(_context);
        this.dao = new CertificationDao();
        this.bloodQueryDao = new BloodQueryDao();
        this.donorsDao = new DonorsDao();
    }

    /**
     * Only a reply body that is exactly the text "true" counts as a donor. Any other body, and any
     * request failure, reports IS_NOT_DONOR through failCallback, so the listener cannot tell a
     * negative answer from a failed call.
     */
    public void getIsDonor() {
        this.dao.getIsDonor(new ApiHttpResponseHandler(this.gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (result.equals("true") && iactionListener != null) {
                    iactionListener.successCallback(IS_DONOR);
                } else if (iactionListener != null) {
                    iactionListener.failCallback(IS_NOT_DONOR);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if (iactionListener != null) {
                    iactionListener.failCallback(IS_NOT_DONOR);
                }
            }
        });
    }

    /**
     * Replaces both certification lists with the reply. certificationCities.get(i) is paired with
     * city.get(i) by index, so the reply's city list must be at least as long as its certification
     * list. For two certifications and cities A and B, the first gets A and the second gets B.
     */
    public void getCertificationCities(final String userName) {
        this.dao.getCertificationCities(new ApiHttpResponseHandler(this.gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                CertificationCitiesResultModel rawResult = JSON.parseObject(result, CertificationCitiesResultModel.class);
                List<CertificationCityModel> certificationList = rawResult.getCertificationCities();
                List<String> cityList = rawResult.getCity();

                // Each certification is stamped before it is published, so observers of
                // certificationCities never see an entry without its donor and city.
                for(int i = 0; i < certificationList.size(); i++) {
                    CertificationCityModel certificationCity = certificationList.get(i);
                    certificationCity.setDonor(userName);
                    certificationCity.setCity(cityList.get(i));
                }

                // Clearing before adding makes each call a replacement rather than an append, for
                // both the observable list and its parallel name list.
                certificationCities.clear();
                certificationCities.addAll(certificationList);
                certificatedCities.clear();
                certificatedCities.addAll(cityList);

                // An empty reply leaves both lists empty and sends no callback at all.
                if (ObjectUtils.notEmpty(certificationCities) && BloodApproveViewModel.this.iactionListener != null) {
                    BloodApproveViewModel.this.iactionListener.successCallback(GET_CERTIFICATION_LIST_SUCCESS);
                }
            }

            // On failure the lists keep their previous contents and the listener hears nothing.
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }

    /**
     * The reply is appended to allOpenedCertificationCities and chips are built from its first
     * entries. Neither list is cleared here, so calling this again adds another set of entries and
     * another "more" chip.
     */
    public void getOpenedCertificationCities() {
        this.dao.getOpenedCertificationCities(new ApiHttpResponseHandler(this.gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                allOpenedCertificationCities.addAll(JSON.parseArray(result, OpenedCertificationCityModel.class));
                String firstUncertifiedCity = null;

                // At most seven cities are offered directly, followed by a "more" entry
                for(int i = 0; i < (allOpenedCertificationCities.size() > 7? 7 : allOpenedCertificationCities.size()); i++) {
                    // Each chip copies the city name, station id and donor flag from the
                    // opened-city entry at the same index.
                    ChooseCityModel cityModel = new ChooseCityModel();
                    cityModel.city = allOpenedCertificationCities.get(i).city;
                    cityModel.stationId = allOpenedCertificationCities.get(i).stationId;
                    cityModel.setCertified(allOpenedCertificationCities.get(i).isDonor);
                    // Picks the first chip, in server order, that is not yet certified. For chips
                    // A (certified), B and C (both uncertified), B is chosen.
                    if(!cityModel.getCertified() && firstUncertifiedCity == null) {
                        firstUncertifiedCity = cityModel.city;
                    }
                    openedCertificationCities.add(cityModel);
                }
                // The "more" chip is appended even when the reply is empty. Only its city text is
                // set, so its station id and certified flag keep the model's defaults.
                ChooseCityModel moreCityModel = new ChooseCityModel();
                moreCityModel.city = "更多...";
                openedCertificationCities.add(moreCityModel);

                // When every shown city is already certified, city keeps its previous value and
                // the chip colours are not touched.
                if (firstUncertifiedCity != null) {
                    switchCity(firstUncertifiedCity);
                }
            }
        });
    }

    /**
     * Every chip is recoloured on each call. The chip whose name equals the new city turns green
     * and all others go back to normal, so at most the matching chips are highlighted. A name that
     * matches no chip leaves every chip normal.
     */
    public void switchCity(String newCity) {
        city.set(newCity);
        for (ChooseCityModel cityModel : openedCertificationCities) {
            if (cityModel.city.equals(city.get())) {
                cityModel.setColor(ChooseCityModel.COLOR_GREEN);
            } else {
                cityModel.setColor(ChooseCityModel.COLOR_NORMAL);
            }
        }
    }

    /**
     * currentCity is read before userViewModel is checked, so it must be set even on a call with a
     * null view model. The name, identity card, phone and verification code are trimmed, so all
     * four must be non-null. On success, the fourth home tab is told to reload all blood records,
     * then CERTIFICATE_SUCCESS is sent.
     */
    public void certificate(UserViewModel userViewModel) {
        int stationId = currentCity.stationId;
        if (userViewModel != null) {
            JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                    .putElement("userName", userViewModel.obsUserModel.get().userName.trim())
                    .putElement("userIdentity", userViewModel.obsUserModel.get().userIdentityCard.trim())
                    .putElement("userPhone", userViewModel.obsUserPhone.get().trim())
                    .putElement("phoneCode", userViewModel.obsVerifyCode.get().trim())
                    .putElement("stationId", stationId)
                    .buide();
            this.dao.certificate(jsonObject, new ApiHttpResponseHandler(this.gContext, true) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // The reload message is sent only while HomeActivity is registered with
                    // AppManager. Otherwise it is skipped, and the success callback still fires.
                    HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
                    if (null != activity) {
                        activity.transferFragmentMessage(res.getString(R.string.tab_four), "MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE", "");
                    }
                    if (iactionListener != null) {
                        iactionListener.successCallback(CERTIFICATE_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // The handler's default failure handling runs before CERTIFICATE_FAIL is sent
                    // to the listener.
                    super.onFailureResult(httpResultModel);
                    if (iactionListener != null) {
                        iactionListener.failCallback(CERTIFICATE_FAIL);
                    }
                }
            });
        }
    }

    /**
     * Same fields as certificate, minus the station id, sent through requestBloodDonor on the
     * blood query DAO. It does not read currentCity.
     */
    public void certificate2(UserViewModel userViewModel) {
        if (userViewModel != null) {
            JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                    .putElement("userName", userViewModel.obsUserModel.get().userName.trim())
                    .putElement("userIdentity", userViewModel.obsUserModel.get().userIdentityCard.trim())
                    .putElement("userPhone", userViewModel.obsUserPhone.get().trim())
                    .putElement("phoneCode", userViewModel.obsVerifyCode.get().trim())
                    .buide();
            this.bloodQueryDao.requestBloodDonor(jsonObject, new ApiHttpResponseHandler(this.gContext, true) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
                    if (null != activity) {
                        activity.transferFragmentMessage(res.getString(R.string.tab_four), "MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE", "");
                    }
                    if (iactionListener != null) {
                        iactionListener.successCallback(CERTIFICATE_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // A 404 with a listener present becomes CERTIFICATE_FAIL_NO_RECORD, and the
                    // default failure handling is skipped. Any other failure, or a 404 with no
                    // listener, runs only the default handling, and no failCallback is sent.
                    if (iactionListener != null && httpResultModel.code == 404) {
                        iactionListener.failCallback(CERTIFICATE_FAIL_NO_RECORD);
                    } else {
                        super.onFailureResult(httpResultModel);
                    }
                }
            });
        }
    }

    /**
     * Certifies by name, identity card and donation serial, with the station taken from
     * currentCity. Success is handled as in certificate.
     */
    public void certificateBySerial(UserViewModel userViewModel) {
        int stationId = currentCity.stationId;
        if (userViewModel != null) {
            JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                    .putElement("userName", userViewModel.obsUserModel.get().userName.trim())
                    .putElement("userIdentity", userViewModel.obsUserModel.get().userIdentityCard.trim())
                    .putElement("serialId", donationSerial.get().trim())
                    .putElement("stationId", stationId)
                    .buide();
            this.dao.certificateBySerial(jsonObject, new ApiHttpResponseHandler(this.gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
                    if (null != activity) {
                        activity.transferFragmentMessage(res.getString(R.string.tab_four), "MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE", "");
                    }
                    if (iactionListener != null) {
                        iactionListener.successCallback(CERTIFICATE_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // A failure only shows this toast. The listener gets no failCallback, so a
                    // screen waiting for an outcome is never told.
                    ToastUtils.showToast(gContext, "认证失败，请核实输入信息", Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * Takes the station from the logged-in token instead of currentCity. A station id of 0 sends
     * nothing and calls no callback.
     */
    public void certificateBySerial2(UserViewModel userViewModel) {
        if (userViewModel != null) {
            if (appStates
                    .accessTokenModel.stationId != 0) {
                int stationId = appStates
                        .accessTokenModel.stationId;

                JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                        .putElement("userName", userViewModel.obsUserModel.get().userName.trim())
                        .putElement("userIdentity", userViewModel.obsUserModel.get().userIdentityCard.trim())
                        .putElement("serialId", donationSerial.get().trim())
                        .putElement("stationId", stationId)
                        .buide();
                this.dao.certificateBySerial(jsonObject, new ApiHttpResponseHandler(this.gContext, true) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
                        if (null != activity) {
                            activity.transferFragmentMessage(res.getString(R.string.tab_four), "MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE", "");
                        }
                        if (iactionListener != null) {
                            iactionListener.successCallback(CERTIFICATE_SUCCESS);
                        }
                    }

                    @Override
                    public void onFailureResult(HttpResultModel httpResultModel) {
                        // The toast is shown for every failure. A 404 additionally reports
                        // CERTIFICATE_FAIL_NO_RECORD, and other codes reach the listener not at
                        // all.
                        ToastUtils.showToast(gContext, "认证失败，请核实输入信息", Toast.LENGTH_LONG);
                        if (iactionListener != null && httpResultModel.code == 404) {
                            iactionListener.failCallback(CERTIFICATE_FAIL_NO_RECORD);
                        }
                    }
                });
            }
        }
    }

    /**
     * Zeroes only the four amount and count totals. obsDonationCount, obsYearCount, the lists and
     * bloodHistoryModel keep their values.
     */
    public void resetDonationHistoryData() {
        obsWholeAmount.set(0);
        obsPlasmapheresisAmount.set(0);
        obsWholeCount.set(0);
        obsPlasmapheresisCount.set(0);
    }

    /**
     * The request is sent only when ObjectUtils.validateInt accepts the station id. The reply
     * replaces bloodHistoryModel even when it is empty, but the totals and the success callback
     * are updated only when it has donations.
     */
    public void getDonationHistory(final int stationId) {
        if (ObjectUtils.validateInt(stationId)) {
            this.dao.getDonationHistory(stationId, new ApiHttpResponseHandler(this.gContext) {

                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    bloodHistoryModel = new Gson().fromJson(result, BloodHistoryModel.class);
                    if (bloodHistoryModel != null && ObjectUtils.notEmpty(bloodHistoryModel.donations)) {
                        // Flags the final donation of the list so the list can render its last row
                        // differently.
                        bloodHistoryModel.donations.get(bloodHistoryModel.donations.size() - 1).isLast = true;
                        obsWholeAmount.set(bloodHistoryModel.wholeBloodAmount);
                        obsPlasmapheresisAmount.set(bloodHistoryModel.plasmapheresisAmount);
                        obsWholeCount.set(bloodHistoryModel.wholeBloodCount);
                        obsPlasmapheresisCount.set(bloodHistoryModel.plasmapheresisCount);
                        iactionListener.successCallback(GET_DONATION_HISTORY_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    iactionListener.failCallback(GET_DONATION_HISTORY_SUCCESS);
                }
            });
        }
    }

    /**
     * Loads the donations newer than the given date string and shows totals as base plus refresh.
     * For example, a base whole-blood amount of 400 plus a refresh amount of 200 shows 600.
     * bloodHistoryModel is not modified, so repeated refreshes recompute from the base instead of
     * adding up.
     */
    public void getRefreshDonationHistory(final int stationId, String lastDonationDateTime) {
        if (ObjectUtils.validateInt(stationId)) {
            this.dao.getRefreshDonationHistory(stationId, lastDonationDateTime, new ApiHttpResponseHandler(this.gContext, true) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    BloodHistoryModel refreshBloodHistoryModel = new Gson().fromJson(result, BloodHistoryModel.class);
                    // A reply without donations is reported as REFRESH_DONATION_HISTORY_FAIL, and
                    // the totals and refreshDonationHistoryList stay as they were.
                    if (ObjectUtils.notEmpty(refreshBloodHistoryModel.donations)) {
                        refreshDonationHistoryList = refreshBloodHistoryModel.donations;
                        obsWholeAmount.set(bloodHistoryModel.wholeBloodAmount + refreshBloodHistoryModel.wholeBloodAmount);
                        obsPlasmapheresisAmount.set(bloodHistoryModel.plasmapheresisAmount + refreshBloodHistoryModel.plasmapheresisAmount);
                        obsWholeCount.set(bloodHistoryModel.wholeBloodCount + refreshBloodHistoryModel.wholeBloodCount);
                        obsPlasmapheresisCount.set(bloodHistoryModel.plasmapheresisCount + refreshBloodHistoryModel.plasmapheresisCount);
                        iactionListener.successCallback(REFRESH_DONATION_HISTORY_SUCCESS);
                    } else {
                        iactionListener.failCallback(REFRESH_DONATION_HISTORY_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    iactionListener.failCallback(REFRESH_DONATION_HISTORY_FAIL);
                }
            });
        }
    }

    /**
     * Loads the full donation record. It numbers the donations, sets the amount and count fields,
     * derives the years of donating and appends the donations to obsFootmarkList. The whole-blood
     * and plasmapheresis counts are not touched here.
     */
    public void getDonationFootmarks() {
        this.donorsDao.getBloodAllRecord(new ApiHttpResponseHandler(this.gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                BloodHistoryModel bloodQueryModel = new Gson().fromJson(result, BloodHistoryModel.class);
                if (bloodQueryModel != null) {
                    for (int i = 0; i < bloodQueryModel.donations.size(); i++) {
                        BloodHistoryModel.DonateModel donateModel = bloodQueryModel.donations.get(i);
                        // Every donation is expected to carry at least one collection, and its
                        // first one is shown as the latest.
                        donateModel.lastCollection = donateModel.collections.get(0);
                        // Numbers the donations in reverse list order. With three donations,
                        // indices 0, 1 and 2 get 3, 2 and 1, so the last item gets 1.
                        donateModel.index = bloodQueryModel.donations.size() - i;
                        if (i == bloodQueryModel.donations.size() - 1) {
                            donateModel.isLast = true;
                        }
                    }

                    // The totals are set before the emptiness check, so an empty reply still
                    // overwrites them with its own values before GET_FOOTMARK_FAIL is sent.
                    obsWholeAmount.set(bloodQueryModel.wholeBloodAmount);
                    obsPlasmapheresisAmount.set(bloodQueryModel.plasmapheresisAmount);
                    obsDonationCount.set("" + bloodQueryModel.donationCount);

                    if (ObjectUtils.notEmpty(bloodQueryModel.donations)) {
                        // The oldest donation decides how many years the user has been donating
                        String dateStr = bloodQueryModel.donations.get(bloodQueryModel.donations.size() - 1).donationDate;
                        if (!StringUtils.isEmpty(dateStr)) {
                            // The date must start with a four-digit year. If the current year is Y
                            // and the date starts with Y minus 3, obsYearCount becomes 3. A
                            // donation in the current year gives 0, and Math.abs turns a later
                            // year into a positive count.
                            int year = Integer.parseInt(dateStr.substring(0, 4));
                            obsYearCount.set(Math.abs(DateUtils.getYear(new Date()) - year));
                        }
                    }

                    if (ObjectUtils.isEmpty(bloodQueryModel.donations)) {
                        if (BloodApproveViewModel.this.iactionListener != null) {
                            BloodApproveViewModel.this.iactionListener.failCallback(GET_FOOTMARK_FAIL);
                        }
                    } else {
                        // The list is appended, not replaced, so a second successful call adds the
                        // same donations again.
                        obsFootmarkList.addAll(bloodQueryModel.donations);
                        if (BloodApproveViewModel.this.iactionListener != null) {
                            BloodApproveViewModel.this.iactionListener.successCallback(GET_FOOTMARK_SUCCESS);
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if (BloodApproveViewModel.this.iactionListener != null) {
                    BloodApproveViewModel.this.iactionListener.failCallback(GET_FOOTMARK_FAIL);
                }
            }
        });
    }

    /**
     * Loads the donor profile into donorInfo without notifying the listener on success. Failure
     * uses only the handler's default handling.
     */
    public void getDonorInfo() {
        bloodQueryDao.getBloodUserInfo(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                DonorUserInfo donorUserInfo = JSON.parseObject(result, DonorUserInfo.class);
                if (donorUserInfo != null) {
                    // A null or empty Rh group is stored as an empty string, so bindings that use
                    // the field get text instead of null.
                    if (StringUtils.isEmpty(donorUserInfo.rhBloodGroup)) {
                        donorUserInfo.rhBloodGroup = "";
                    }
                    BloodApproveViewModel.this.donorInfo.set(donorUserInfo);
                }
            }
        });
    }

    /**
     * Looks up a donation result by serial at the station of the logged-in token. A station id of
     * 0 sends nothing and calls no callback.
     */
    public void getDonationResultBySerial(String serial) {
        if (appStates
                .accessTokenModel.stationId != 0) {
            int stationId = appStates
                    .accessTokenModel.stationId;
            this.dao.getDonationResult(stationId, serial, new ApiHttpResponseHandler(this.gContext, true) {

                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    BloodQueryDetailModel donationResult = JSON.parseObject(result, BloodQueryDetailModel.class);

                    // Runs before the next check: a conclusion other than 1 becomes 5 when the
                    // token's city name contains the city text checked here, so a conclusion of 3
                    // there becomes 5. A conclusion of 1 is never rewritten, so the next check
                    // still sees it.
                    if (donationResult.conclusion != 1 && appStates.accessTokenModel.city.contains("深圳")) {
                        donationResult.conclusion = 5;
                    }
                    // For a conclusion of 1, openInformation is blanked before the result is
                    // published.
                    if (donationResult.conclusion == 1) {
                        donationResult.openInformation = "";
                    }
                    donationResultDetail.set(donationResult);
                    if (iactionListener != null) {
                        iactionListener.successCallback(GET_DONATION_RESULT_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // With no listener, failures are dropped without even the default handling. A
                    // 404 sends GET_DONATION_RESULT_FAIL_404 without the default handling, and any
                    // other code runs the default handling and then sends
                    // GET_DONATION_RESULT_FAIL.
                    if (iactionListener != null) {
                        if(httpResultModel.code == 404) {
                            iactionListener.failCallback(GET_DONATION_RESULT_FAIL_404);
                        } else {
                            super.onFailureResult(httpResultModel);
                            iactionListener.failCallback(GET_DONATION_RESULT_FAIL);
                        }
                    }
                }
            });
        }
    }

    /**
     * Every guard must pass: a donation model, a current certification with a non-zero station id,
     * and a non-empty serial, date and conclusion. If any one fails, no request is sent and no
     * callback fires.
     */
    public void getShareHealthyLink(BloodHistoryModel.DonateModel model) {
        if (model != null && currentCertification != null && currentCertification.getStationId() != 0 && !StringUtils.isEmpty(model.donationSerial) && !StringUtils.isEmpty(model.donationDate) && !StringUtils.isEmpty(model.conclusion)) {
            dao.getShareHealthyLink(
                    currentCertification.getStationId(),
                    model.donationSerial,
                    model.donationDate,
                    model.conclusion,
                    new ApiHttpResponseHandler(this.gContext, true) {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                            // The parsed model is kept in shareHealthyModel for the caller to
                            // read. A reply without a usable url is reported as
                            // GET_SHARE_HEALTHY_LINK_FAIL.
                            shareHealthyModel = JSON.parseObject(result, HeathShowModel.class);
                            if (shareHealthyModel != null && !StringUtils.isEmpty(shareHealthyModel.url)) {
                                iactionListener.successCallback(GET_SHARE_HEALTHY_LINK_SUCCESS);
                            } else {
                                iactionListener.failCallback(GET_SHARE_HEALTHY_LINK_FAIL);
                            }
                        }

                        @Override
                        public void onFailureResult(HttpResultModel httpResultModel) {
                            super.onFailureResult(httpResultModel);
                            iactionListener.failCallback(GET_SHARE_HEALTHY_LINK_FAIL);
                        }
                    });
        }
    }

    /**
     * The city parameter hides the observable city field, so the argument is what gets sent, not
     * the current selection.
     */
    public void getStationInfo(String city) {
        dao.getStation(city, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                BloodStationInfoModel infoModel = JSON.parseObject(result, BloodStationInfoModel.class);
                // A reply that parses to null sends GET_STATION_INFO_FAIL and leaves the previous
                // station info in place.
                if (infoModel != null) {
                    obsStationInfo.set(infoModel);
                    iactionListener.successCallback(GET_STATION_INFO_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_STATION_INFO_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_STATION_INFO_FAIL);
            }
        });
    }

    /**
     * Clearing before the request means the list stays empty while loading and after a failed or
     * empty reply.
     */
    public void getBloodPoints() {
        bloodPoints.clear();
        bloodQueryDao.getPointOfCurrentCity(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<BloodQueryPointModel> bloodQueryPointModels = JSON.parseArray(result, BloodQueryPointModel.class);
                // A null or empty list in the reply counts as GET_BLOOD_POINTS_FAIL.
                if (ObjectUtils.notEmpty(bloodQueryPointModels)) {
                    bloodPoints.addAll(bloodQueryPointModels);
                    iactionListener.successCallback(GET_BLOOD_POINTS_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_BLOOD_POINTS_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_BLOOD_POINTS_FAIL);
            }
        });
    }

    /**
     * Stores the parsed comment in obsBloodPointComment. createBloodPointComment later sends
     * whatever that field holds, so this load usually comes first.
     */
    public void getBloodPointComment(String donationSerial) {
        bloodQueryDao.getUserComments(donationSerial, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                obsBloodPointComment.set(JSON.parseObject(result, BloodPointCommentModel.class));
                if (iactionListener != null) {
                    iactionListener.successCallback(GET_COMMENT_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if (iactionListener != null) {
                    iactionListener.failCallback(GET_COMMENT_FAIL);
                }
            }
        });
    }

    /**
     * Sends the current obsBloodPointComment. If the field holds null, fastjson writes the text
     * null, which org.json rejects, so the method ends with CREATE_COMMENT_FAIL.
     */
    public void createBloodPointComment() {
        JSONObject jsonObject = null;
        try {
            // The comment is serialized with fastjson and then re-parsed into an org.json object
            // for the dao. On a JSONException, CREATE_COMMENT_FAIL is reported and nothing is sent.
            jsonObject = new JSONObject(JSON.toJSONString(obsBloodPointComment.get()));
        } catch (JSONException e) {
            e.printStackTrace();
            if (iactionListener != null) {
                iactionListener.failCallback(CREATE_COMMENT_FAIL);
            }
            return;
        }

        // The log shows the exact payload handed to the DAO after the fastjson and org.json round
        // trip.
        LogUtils.d("comment: " + jsonObject);
        bloodQueryDao.createUserComments(jsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.d("comment result: " + result);
                if (iactionListener != null) {
                    iactionListener.successCallback(CREATE_COMMENT_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // Default failure handling runs before CREATE_COMMENT_FAIL is sent.
                super.onFailureResult(httpResultModel);
                if (iactionListener != null) {
                    iactionListener.failCallback(CREATE_COMMENT_FAIL);
                }
            }
        });
    }

    /**
     * A case-sensitive linear search over the full opened-city list. Before
     * getOpenedCertificationCities has filled that list, it returns false for every name.
     */
    public boolean isOpenedCity(String city) {
        for(OpenedCertificationCityModel cityModel : allOpenedCertificationCities) {
            if(cityModel.city.equals(city)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the donor flag of the first entry with this name. A city that is not opened also
     * returns false, so callers must check isOpenedCity to tell the two apart.
     */
    public boolean isCertified(String city) {
        for(OpenedCertificationCityModel cityModel : allOpenedCertificationCities) {
            if(cityModel.city.equals(city)) {
                return cityModel.isDonor;
            }
        }
        return false;
    }

    /**
     * Returns the station id of the first entry with a matching name, or -1 when none matches.
     * Callers must check for -1 before using the value as a station.
     */
    public int getStationId(String city) {
        for(OpenedCertificationCityModel cityModel : allOpenedCertificationCities) {
            if(cityModel.city.equals(city)) {
                return cityModel.stationId;
            }
        }
        return -1;
    }

    /**
     * Rewrites a yyyy-MM-dd date into the year, month and day pattern below. A null or empty input
     * returns an empty string, and an input whose start cannot be parsed is returned unchanged
     * because the exception is swallowed. Text after the date part, such as a time, is ignored by
     * the parse and dropped from the result.
     */
    public String formatDate(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            dateStr = "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat newSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            try {
                dateStr = newSdf.format(sdf.parse(dateStr));
            } catch (Exception e) {
            }
        }
        return dateStr;
    }
}
