/*
 * Backs a blood-donation note form: it holds the form in observable fields, pre-fills it from the
 * logged-in user and dictionary lists, validates it, and sends create, detail, today-card and
 * print requests through NotesDao. Results reach the screen only as string keys passed to
 * iactionListener's successCallback or failCallback. obsNoteFormModel is the shared state: the
 * constructor fills identity fields, initForm or a cache overlay fills choice fields, and server
 * replies replace the whole model. A created or fetched note supplies the id that printNoteCard
 * needs, and a successful print clears it again. initForm and getTodayCard read noteCache, which
 * this class never assigns, so it has to be set before either runs.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NotesDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.NoteModel;
import cn.fenrivo.blood.model.NotesQuestionsModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.ApiExceptionCode;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.common.CommonPopupWindowViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.modulecache.NoteCache;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 小纸条表单的 viewmodel
 */
public class NoteViewModel extends BaseViewModel {

    /**
     * Starts with an empty NoteModel so initLogin can write into it at construction. Server
     * replies in createNoteCardV2, getCardDetail and getTodayCard swap in a new instance with
     * set(), which notifies observers of this field. Setter calls elsewhere change the held
     * instance in place.
     */
    public ObservableField<NoteModel> obsNoteFormModel = new ObservableField<>(new NoteModel());//最终上传的数据，保存当前填写的
    /**
     * The print code the user types in; printNoteCard sends no request while this is empty.
     */
    public ObservableField<String> obsNotePrintCode = new ObservableField<>();//打印码
    public ObservableBoolean obsIsShowPrintError = new ObservableBoolean(false);//显示打印码错误信息

    /**
     * Kept as a cache: getBloodNotifyLink only goes to the network while this is empty, and it
     * always holds an absolute URL once filled.
     */
    public String noteReadmeWebUrl;

    /**
     * JSON object mapping each question group name to its question count, for example
     * {"A":3,"B":0}; built from a HashMap, so key order is not kept.
     */
    public String currentQuestionStructure;//现在的问题结构

    /**
     * Set true when getTodayCard parses a note and set false again after a successful print.
     */
    public boolean hasAvailableNote = false;//是否拥有可用的小纸条

    /**
     * Loaded once in initLogin and then read by initForm and both create methods, so those depend
     * on a non-null user.
     */
    private UserModel userModel;//当前的用户信息
    private NotesDao notesDao = new NotesDao();

    public NoteCache noteCache;//小纸条缓存

    /**
     * Filled by getNotesQuestions, which only fetches while this list is empty, so the questions
     * are loaded once per view model.
     */
    public List<NotesQuestionsModel> notesQuestionsModelList = new ArrayList<>();//小纸条问题列表

    /**
     * initLogin runs here so the name, ID card and phone are already on the form before any
     * binding reads it.
     */
    public NoteViewModel(Context _context) {
        super(_context);
        initLogin();
    }


    //初始化登录的用户信息
    public void initLogin() {
        // The user is fetched only once; later calls reuse it but still overwrite name, ID card
        // and phone on the current form model.
        if (userModel == null) {
            userModel = appContext.getUserModel(gContext);
        }
        NoteModel newNoteModel = obsNoteFormModel.get();
        newNoteModel.setName(userModel.userName);
        newNoteModel.setIdentityCard(userModel.userIdentityCard);
        newNoteModel.setPhone(userModel.userPhone);
    }


    /**
     * 加载表单基础数据
     */
    public void initForm(DictsViewModel dictsViewModel) {
        //只有当未使用缓存或者使用缓存，但是缓存不满足时才会同步个人基础资料
        if (noteCache.hasCache && noteCache.isValidateCacheForm()) {
            // A usable cache already carries the user's choices, so the dictionary pre-fill is
            // skipped to keep them from being overwritten.
            return;
        }
        NoteModel newNoteModel = obsNoteFormModel.get();
        // Each user value is copied only if it appears in the matching dictionary list, so the
        // form holds only values those lists contain; a value not in its list leaves the field
        // unchanged.
        if (dictsViewModel.nationList.contains(userModel.userNation)) {
            newNoteModel.setNationality(userModel.userNation);
        }
        if (dictsViewModel.liveList.contains(userModel.userResidence)) {
            newNoteModel.setLivingCondition(userModel.userResidence);
        }
        if (dictsViewModel.educationList.contains(userModel.userEducation)) {
            newNoteModel.setEducation(userModel.userEducation);
        }
        if (dictsViewModel.jobList.contains(userModel.userWork)) {
            newNoteModel.setProfessional(userModel.userWork);
        }
    }

    /**************************************              校验部分                         *******************************************/
    /**
     * 检查表单错误
     */
    public String checkFormError() {
        // Checks run in order and the first failure's message is returned; null means every check
        // passed.
        NoteModel errorModel = obsNoteFormModel.get();
        if (errorModel == null) {
            return "填写信息为空";
        }
        if (!RegexModel.checkText(errorModel.getName(), RegexModel.REG_USER_NAME)) {
            return getString(R.string.error_username);
        }
        if (!RegexModel.checkText(errorModel.getIdentityCard(), RegexModel.REG_IDCARD)) {
            return getString(R.string.error_idcard);
        }
        // Runs after the ID card pattern check because the age is parsed from the ID number.
        if (!checkIdcardAge()) {
            return "年龄必须在18至55周岁之间，包含18及55周岁";
        }
        if (!RegexModel.checkText(errorModel.getPhone(), RegexModel.REG_TELE_PHONE)) {
            return getString(R.string.error_tell_num);
        }
        return null;
    }

    /**
     * 检查用户表单必填项是否都已填写
     */
    public boolean checkFormEmpty() {
        // Returns true only when all six fields are non-empty; professional is not among the
        // required fields, and a null model counts as empty.
        NoteModel emptyModel = obsNoteFormModel.get();
        if (emptyModel != null) {
            if (!StringUtils.isEmpty(emptyModel.getName())
                    && !StringUtils.isEmpty(emptyModel.getIdentityCard())
                    && !StringUtils.isEmpty(emptyModel.getPhone())
                    && !StringUtils.isEmpty(emptyModel.getNationality())
                    && !StringUtils.isEmpty(emptyModel.getEducation())
                    && !StringUtils.isEmpty(emptyModel.getLivingCondition())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验年龄(必须在18至55周岁之间)
     */
    private boolean checkIdcardAge() {
        // Both bounds are inclusive: ages 18 and 55 pass, while 17 or 56 fail.
        int userAge = IdCardInfoUtils.getAge(obsNoteFormModel.get().getIdentityCard().trim());
        if (userAge < 18 || userAge > 55) {
            return false;
        }
        return true;
    }

    /**************************************              网络请求                         *******************************************/

    /**
     * 获取说明页网址
     */
    public void getBloodNotifyLink() {
        // When the URL is already cached, no request is made and no callback fires, so the caller
        // reads noteReadmeWebUrl directly.
        if (StringUtils.isEmpty(noteReadmeWebUrl)) {
            notesDao.getBloodNotifyLink(new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    // The raw body is passed through StringUtils.replaceQuotation and trimmed
                    // before use.
                    noteReadmeWebUrl = StringUtils.replaceQuotation(responseString).trim();
                    // A value containing "http" anywhere is kept as is; otherwise it is treated as
                    // a path, so "/readme.html" becomes AppConfig.HOST_URL + "/readme.html".
                    noteReadmeWebUrl = noteReadmeWebUrl.contains("http") ? noteReadmeWebUrl : AppConfig.HOST_URL + noteReadmeWebUrl;
                    LogUtils.i("ReadmeUrl_" + noteReadmeWebUrl);
                    iactionListener.successCallback(GET_NOTE_README_URL_SUCCESS);
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {
                    iactionListener.failCallback(GET_NOTE_README_URL_FAIL);
                }
            });
        }
    }


    /**
     * 获取小纸条问题列表
     */
    public void getNotesQuestions() {
        if (!ObjectUtils.notEmpty(notesQuestionsModelList)) {
            // Asks for page 0 with a size of 100. There is no onFailureResult override, so a
            // failure gets the handler's default behaviour and no failCallback.
            notesDao.getQuestions(0, 100, new ApiHttpResponseHandler(gContext, true) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    ListPagesModel<NotesQuestionsModel> notesQuestionsModel = JSON.parseObject(responseString, new TypeReference<ListPagesModel<NotesQuestionsModel>>() {
                    });
                    // Only a parsed non-empty page is walked; a failed parse leaves both the list
                    // and the structure string unchanged.
                    if (ObjectUtils.notEmpty(notesQuestionsModel)) {
                        Map<String, Integer> noteQuestionStructureMap = new HashMap<String, Integer>();
                        for (NotesQuestionsModel questionsModel : notesQuestionsModel.resultList) {
                            // A group with a null or empty question list counts as 0. If two
                            // groups share a name, the later count replaces the earlier one in the
                            // map, while both groups are still added to the list.
                            noteQuestionStructureMap.put(questionsModel.groupName, ObjectUtils.isEmpty(questionsModel.questions) ? 0 : questionsModel.questions.size());
                            NoteViewModel.this.notesQuestionsModelList.add(questionsModel);
                        }
                        NoteViewModel.this.currentQuestionStructure = JSON.toJSONString(noteQuestionStructureMap);
                    }
                    // Success is reported only if the list ended up non-empty, so an empty page
                    // gives no callback at all.
                    if (ObjectUtils.notEmpty(notesQuestionsModelList)) {
                        iactionListener.successCallback(GET_NOTE_QUESTIONS_SUCCESS);
                    }
                }
            });
        }
    }

    /**
     * 创建小纸条 v1版本
     */
    public void createNoteCard() {
        // Stamps the user id on the form before it is serialised.
        obsNoteFormModel.get().setUserId(userModel.userID.intValue());
        // The form is serialised with fastjson and rebuilt as an org.json object for the DAO; if
        // that yields null, nothing is sent and no callback fires.
        JSONObject jsonObject = DataUtils.JSONObjectBuider.buildJsonObjectByJsonString(JSON.toJSONString(obsNoteFormModel.get()));
        if (jsonObject != null) {
            notesDao.createNoteCard(jsonObject, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    // Success is judged by the raw body containing "success"; any other body gives
                    // no callback.
                    if (responseString.contains("success")) {
                        iactionListener.successCallback(POST_NOTE_CREATE_CARD_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {
                    // Only NOTES_EXIST_CAN_PRINT is reported here, as an already available note.
                    // Other failure codes produce no callback.
                    if (resultModel.code == ApiExceptionCode.NOTES_EXIST_CAN_PRINT) {
                        iactionListener.failCallback(HAS_AVAILABLE_NOTE);
                    }
                }
            });
        }
    }

    /**
     * 创建小纸条 v2版本
     */
    public void createNoteCardV2() {
        NoteModel newModel = obsNoteFormModel.get();
        newModel.setUserId(userModel.userID.intValue());
        // Sex, age and birth date are all derived from the ID number, so they always agree with
        // it; the birth date uses "-" as its separator.
        newModel.setSex(IdCardInfoUtils.getSex(newModel.getIdentityCard()));
        newModel.setAge(IdCardInfoUtils.getAge(newModel.getIdentityCard()));
        newModel.setDateOfBirth(IdCardInfoUtils.getBirthday(newModel.getIdentityCard(), "-"));

        JSONObject jsonObject = DataUtils.JSONObjectBuider.buildJsonObjectByJsonString(JSON.toJSONString(obsNoteFormModel.get()));
        if (jsonObject != null) {
            notesDao.createNoteCardV2(jsonObject, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    LogUtils.i("createNoteCardV2_" + responseString);
                    // The server's copy replaces the form, and it carries the note id that
                    // printNoteCard and getCardDetail read.
                    NoteModel newModel = JSON.parseObject(responseString, NoteModel.class);
                    if (newModel != null) {
                        obsNoteFormModel.set(newModel);
                        iactionListener.successCallback(POST_NOTE_CREATE_CARD_SUCCESS);
                    } else {
                        iactionListener.failCallback(POST_NOTE_CREATE_CARD_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {
                    if (resultModel.code == ApiExceptionCode.NOTES_EXIST_CAN_PRINT) {
                        iactionListener.failCallback(HAS_AVAILABLE_NOTE);
                    } else {
                        // Codes other than NOTES_EXIST_CAN_PRINT get the default handling and then a
                        // generic create failure.
                        super.onFailureResult(resultModel);
                        // Runs after the default handling in super, so the listener is told only
                        // once that has finished.
                        iactionListener.failCallback(POST_NOTE_CREATE_CARD_FAIL);
                    }
                }
            });
        }
    }


    /**
     * 打印小纸条
     */
    public void printNoteCard() {
        //必须填写打印码和小纸条id
        if (obsNoteFormModel.get() != null) {
            LogUtils.i("printNoteCard_" + obsNoteFormModel.get().toString());
            // A null id is treated as 0, which the next check reads as "no note", so no request is
            // sent.
            long noteCardId = obsNoteFormModel.get().getId() == null ? 0L : obsNoteFormModel.get().getId();
            // Missing either the id or the print code makes the call do nothing, with no callback.
            if (noteCardId != 0 && !StringUtils.isEmpty(obsNotePrintCode.get())) {
                notesDao.printNoteCard(noteCardId, obsNotePrintCode.get(), new ApiHttpResponseHandler(gContext) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                        if (responseString.contains("success")) {
                            // The printed note counts as used: the flag and the id are cleared, so
                            // a repeated print or detail call sends no request for it.
                            hasAvailableNote = false;
                            obsNoteFormModel.get().setId(null);
                            iactionListener.successCallback(GET_NOTE_PRINT_CARD_SUCCESS);
                        }
                    }

                    @Override
                    public void onFailureResult(HttpResultModel resultModel) {
                        iactionListener.failCallback(GET_NOTE_PRINT_CARD_FAIL);
                    }
                });
            }
        }
    }

    /**
     * 获取小纸条详情
     */
    public void getCardDetail() {
        // Stays 0 when there is no form model or no id, and then no request is made.
        long cardId = 0;
        if (obsNoteFormModel.get() != null) {
            cardId = obsNoteFormModel.get().getId() == null ? 0L : obsNoteFormModel.get().getId();
        }
        if (cardId != 0) {
            notesDao.getCardDetail(cardId, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    NoteModel newModel = JSON.parseObject(responseString, NoteModel.class);
                    if (newModel != null) {
                        // The fetched note replaces the form and notifies bound views.
                        obsNoteFormModel.set(newModel);
                        iactionListener.successCallback(GET_NOTE_CARD_DETAIL_SUCCESS);
                    } else {
                        iactionListener.failCallback(GET_NOTE_CARD_DETAIL_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {
                    iactionListener.failCallback(GET_NOTE_CARD_DETAIL_FAIL);
                }
            });
        }
    }

    /**
     * 获取今日的小纸条
     */
    public void getTodayCard() {
        // Unlike the other loaders, this one always sends a request, with no cache or id guard.
        notesDao.getTodayCard(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                NoteModel newModel = JSON.parseObject(responseString, NoteModel.class);
                if (newModel != null) {
                    // The form is replaced before the cache overlay, because updateNoteFormModel
                    // writes into whatever model the field holds at that moment.
                    hasAvailableNote = true;
                    obsNoteFormModel.set(newModel);
                    //检查缓存是否合适
                    if (noteCache.hasCache && noteCache.isValidateCacheForm()) {
                        updateNoteFormModel(noteCache.cacheModel.formNoteModel);
                    }

                    iactionListener.successCallback(GET_NOTE_CARD_DETAIL_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_NOTE_CARD_DETAIL_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel resultModel) {
                iactionListener.failCallback(GET_NOTE_CARD_DETAIL_FAIL);
            }
        });
    }


    /**
     * 用缓存表单中的非空字段覆盖小纸条表单
     */
    public void updateNoteFormModel(NoteModel cacheFormModel) {
        // Only the seven listed fields are copied, and only when non-empty; the id and all other
        // fields keep the server values. For example, a cache with an empty name and a set
        // education keeps the fetched name but replaces its education.
        NoteModel newNoteModel = obsNoteFormModel.get();
        //忽略其中的id字段
        if (!StringUtils.isEmpty(cacheFormModel.getName())) {
            newNoteModel.setName(cacheFormModel.getName());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getIdentityCard())) {
            newNoteModel.setIdentityCard(cacheFormModel.getIdentityCard());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getPhone())) {
            newNoteModel.setPhone(cacheFormModel.getPhone());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getProfessional())) {
            newNoteModel.setProfessional(cacheFormModel.getProfessional());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getNationality())) {
            newNoteModel.setNationality(cacheFormModel.getNationality());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getEducation())) {
            newNoteModel.setEducation(cacheFormModel.getEducation());
        }
        if (!StringUtils.isEmpty(cacheFormModel.getLivingCondition())) {
            newNoteModel.setLivingCondition(cacheFormModel.getLivingCondition());
        }
    }


    //打印码提示弹窗
    public void showPrintCodeTips(View view) {
        // Builds a fixed-text tip popup for finding the print code.
        CommonPopupWindowViewModel windowViewModel = new CommonPopupWindowViewModel(gContext);
        windowViewModel.mTileString.set("打印码在哪？");
        windowViewModel.mContentString.set("打印码在献血点现场“自助打表机”的屏幕上~\n\n如未找到自助打表机，记得咨询一下献血点的工作人员哦~");

        // The padding is 10dp at top and bottom and 15dp at left and right, converted from
        // dimension resources via DeviceUtils.
        windowViewModel.mPaddingBottom.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));
        windowViewModel.mPaddingLeft.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
        windowViewModel.mPaddingRight.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
        windowViewModel.mPaddingTop.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));

        // The popup is anchored to the foreground activity from AppManager rather than to
        // gContext.
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        new CommonPopupWindow(activity, windowViewModel).showPopupWindow();
    }

    /**************************************************************** 小纸条回调监听消息  ************************************************************/
    public static final String GET_CAN_CREATE_NOTE_SUCCESS = "get_can_create_note_success";
    /**
     * These keys are the only values sent to iactionListener; a listener tells outcomes apart by
     * comparing against them.
     */
    public static final String GET_CAN_CREATE_NOTE_FAIL = "get_can_create_note_fail";

    public static final String GET_NOTE_README_URL_SUCCESS = "get_note_readme_url_success";
    public static final String GET_NOTE_README_URL_FAIL = "get_note_readme_url_fail";

    public static final String GET_NOTE_QUESTIONS_SUCCESS = "get_note_questions_success";
    public static final String GET_NOTE_QUESTIONS_FAIL = "get_note_questions_fail";

    public static final String POST_NOTE_CREATE_CARD_SUCCESS = "post_note_create_card_success";
    public static final String POST_NOTE_CREATE_CARD_FAIL = "post_note_create_card_fail";

    /**
     * The detail pair is shared by getCardDetail and getTodayCard, so the key alone does not show
     * which request produced it.
     */
    public static final String GET_NOTE_CARD_DETAIL_SUCCESS = "get_note_card_detail_success";
    public static final String GET_NOTE_CARD_DETAIL_FAIL = "get_note_card_detail_fail";

    public static final String GET_NOTE_PRINT_CARD_SUCCESS = "get_note_print_card_success";
    public static final String GET_NOTE_PRINT_CARD_FAIL = "post_note_print_card_fail";

    /**
     * Sent through failCallback by both create methods when the server answers
     * NOTES_EXIST_CAN_PRINT.
     */
    public static final String HAS_AVAILABLE_NOTE = "has_available_note";

}
