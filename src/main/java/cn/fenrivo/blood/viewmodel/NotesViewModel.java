/*
 * Drives a multi-step blood-donation card form and the card list behind it. initLogin prefills the
 * step-1 bindings from the current user, checkStep1 validates them, and setIdCardInfoForm1To4
 * copies them into noteFormModel. checkStep4 validates that form before createNoteCard posts it
 * through NotesDao. getAllNotesCard fills oNotesList, which getCardDetail and printNoteCard then
 * index into. getCardDetail also sets hasActivate, which createNoteCard reads. Each network result
 * reaches the view through iactionListener as one of the string constants below, and initLogin
 * must run before createNoteCard because that method reads userViewModel.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NotesDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.NotesModel;
import cn.fenrivo.blood.model.NotesQuestionsModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.ApiExceptionCode;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class NotesViewModel extends BaseViewModel {
    /**
     * Tokens handed to iactionListener's successCallback or failCallback so the view can tell
     * which request finished and how.
     */
    public static final String Can_Create_Card = "can_create_card";
    public static final String Can_Not_Create_Card = "can_not_create_card";
    public static final String Create_Card_Success = "create_card_success";
    public static final String Print_Card_Success = "print_card_success";
    public static final String Print_Card_Fail = "print_card_fail";
    public static final String Get_Blood_Readme_Success = "get_blood_readme_success";
    public static final String Create_Card_Fail_Has_Available_Notes = "create_card_fail_has_available_notes";

    /**
     * step_sum and STEP_FIVE are both 5; step_current starts at 1, and getCardDetail jumps it
     * straight to 4.
     */
    public final int step_sum = 5;
    public static final int STEP_FIVE = 5;
    public ObservableInt step_current = new ObservableInt(1);
    /**
     * Filled either from the bundled raw resource by setNoteReadme or from the server by
     * getBloodNotifyLink; whichever finishes last sets the value.
     */
    public ObservableField<String> noteReadme = new ObservableField<>("");
    public BindableString noteName = new BindableString();
    public BindableString noteIdCard = new BindableString();//使用双向绑定，时时输入检查
    public BindableString noteTellNum = new BindableString();//使用双向绑定，时时输入检查

    //所有表单包括其他信息(可选)
    public ObservableField<NotesModel> noteFormModel = new ObservableField<>(new NotesModel());
    public ObservableBoolean noteOtherVisible = new ObservableBoolean(false);
    public ObservableList<NotesModel> oNotesList = new ObservableArrayList<>();
    public int print_current_index;//用来标示改变自己纸条打印的位置
    /**
     * Three states: null after setIdCardInfoForm1To4, and true or false after getCardDetail. Only
     * true makes createNoteCard send status 1.
     */
    public Boolean hasActivate = null;
    public ObservableBoolean isFromAppointment = new ObservableBoolean(false);
    public UserViewModel userViewModel;//当前用户

    //多个问卷
    public List<NotesQuestionsModel> notesQuestionsModelList;
    /**
     * Page index for getNotesQuestions. It is incremented for each non-last page and never reset
     * here, so a second call continues from the last page reached and appends to
     * notesQuestionsModelList.
     */
    private int questions_page_num = 0;

    private Gson gson = new Gson();
    private NotesDao notesDao = new NotesDao();

    public NotesViewModel(Context _context) {
        super(_context);
        notesQuestionsModelList = new ArrayList<>();
    }

    /**
     * Builds a fresh UserViewModel and copies the user's name, ID card and phone into the two-way
     * bindings, so step 1 opens prefilled.
     */
    public void initLogin() {
        userViewModel = new UserViewModel(gContext);
        UserModel um = userViewModel.userModel;
        noteName.set(um.userName);
        noteIdCard.set(um.userIdentityCard);
        noteTellNum.set(um.userPhone);

    }

    /**
     * The && chain stops at the first failing check, so later fields are not checked once one
     * fails. The name is passed untrimmed while the ID card and phone are trimmed. The age check
     * runs only after the ID card has matched REG_IDCARD.
     */
    public boolean checkStep1() {
        return RegexModel.checkText(gContext, noteName.get(), RegexModel.REG_USER_NAME, res.getString(R.string.no_username), res.getString(R.string.error_username)) &&
                RegexModel.checkText(gContext, noteIdCard.get().trim(), RegexModel.REG_IDCARD, res.getString(R.string.no_idcard), res.getString(R.string.error_idcard)) &&
                checkIdcardAge() &&
                RegexModel.checkText(gContext, noteTellNum.get().trim(), RegexModel.REG_TELE_PHONE, res.getString(R.string.no_tell_num), res.getString(R.string.error_tell_num));
    }

    /**
     * Both bounds are inclusive: ages 18 and 55 pass, while 17 and 56 show the long toast and
     * return false.
     */
    private boolean checkIdcardAge() {
        boolean periodValidation = true;
        final int age = IdCardInfoUtils.getAge(noteIdCard.get().trim());
        if (age < 18 || age > 55) {
            ToastUtils.showToast(gContext, "年龄必须在18至55周岁之间，包含18及55周岁", Toast.LENGTH_LONG);
            periodValidation = false;
        }

        return periodValidation;
    }


    /**
     * Checks the fields of noteFormModel, not the step-1 bindings. The last four checks use the
     * two-argument form with a single prompt, for values picked from a selection rather than
     * typed.
     */
    public boolean checkStep4() {
        return RegexModel.checkText(gContext, noteFormModel.get().noteName.get(), RegexModel.REG_USER_NAME, res.getString(R.string.no_username), res.getString(R.string.error_username)) &&
                RegexModel.checkText(gContext, noteFormModel.get().noteIdCard.get(), RegexModel.REG_IDCARD, res.getString(R.string.no_idcard), res.getString(R.string.error_idcard)) &&
                RegexModel.checkText(gContext, noteFormModel.get().noteTellNum.get(), RegexModel.REG_TELE_PHONE, res.getString(R.string.no_tell_num), res.getString(R.string.error_tell_num)) &&
                RegexModel.checkText(gContext, noteFormModel.get().getNationality(), res.getString(R.string.tips_select_nation)) &&
                RegexModel.checkText(gContext, noteFormModel.get().getProfessional(), res.getString(R.string.tips_select_job)) &&
                RegexModel.checkText(gContext, noteFormModel.get().getEducation(), res.getString(R.string.tips_select_education)) &&
                RegexModel.checkText(gContext, noteFormModel.get().getLivingCondition(), res.getString(R.string.tips_select_adress_info));
    }

    /**
     * readLine drops line terminators and nothing is appended between lines, so the resource's
     * lines are joined without separators. An IOException while reading is printed and the text
     * read so far is still used; the reader is closed in finally either way.
     */
    public void setNoteReadme() {
        BufferedReader br = new BufferedReader(new InputStreamReader(res.openRawResource(R.raw.ss_notes_blood_readme)));
        StringBuilder sb = new StringBuilder();
        try {
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        noteReadme.set(sb.toString());
    }

    //从线上获取献血须知内容
    public void getBloodNotifyLink() {
        // Two chained requests. The first returns a link path, from which all double quotes are
        // stripped. If that path is empty, the chain ends with no callback. Otherwise the second
        // request fetches AppConfig.HOST_URL plus the path and stores the body in noteReadme.
        notesDao.getBloodNotifyLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                String link = s.replaceAll("\"", "").trim();
                if (!StringUtils.isEmpty(link))
                    notesDao.getBloodNotifyLinkContent(AppConfig.HOST_URL + link, new ApiHttpResponseHandler(gContext) {
                        @Override
                        public void onSuccessEvent(int i, Header[] headers, String s) {
                            // Spaces are removed only in the logged copy; noteReadme receives the
                            // body unchanged.
                            LogUtils.i("getBloodNotifyLink" + s.replaceAll(" ", ""));
                            noteReadme.set(s);

                            if (iactionListener != null)
                                iactionListener.successCallback(Get_Blood_Readme_Success);

                        }
                    });
            }
        });
    }

    public void getNotesQuestions() {
        // Requests 20 questions per page and calls itself again until a page reports last, and
        // only then hands the whole list to the listener. A null parse result ends the chain with
        // no callback.
        notesDao.getQuestions(questions_page_num, 20, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                ListPagesModel<NotesQuestionsModel> notesQuestionsModel = JSON.parseObject(s, new TypeReference<ListPagesModel<NotesQuestionsModel>>() {
                });

                if (notesQuestionsModel != null) {
                    notesQuestionsModelList.addAll(notesQuestionsModel.resultList);
                    if (notesQuestionsModel.last == false) {
                        questions_page_num++;
                        getNotesQuestions();
                    } else {
                        iactionListener.successCallback(notesQuestionsModelList);
                    }
                }
            }
        });
    }

    public void hasCreateNote() {
        // Sends the ID card held in noteFormModel, so setIdCardInfoForm1To4 or getCardDetail must
        // have filled the form first. Any body containing the substring "true" counts as allowed.
        notesDao.hasCreateNote(noteFormModel.get().noteIdCard.get(), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                if (iactionListener != null) {
                    iactionListener.successCallback(s.contains("true") ? Can_Create_Card : Can_Not_Create_Card);
                }
            }
        });

    }


    /**
     * Status 1 is sent only when getCardDetail set hasActivate to true. Only failure code NOTES_EXIST_CAN_PRINT
     * reaches the listener; other failures give no callback here.
     */
    public void createNoteCard() {
        noteFormModel.get().setUserId(userViewModel.userModel.userID);

        if (hasActivate != null && hasActivate)
            noteFormModel.get().setStatus(1);

        // The form is serialised with fastjson and re-read into an org.json JSONObject for the
        // DAO; if that yields null, no request is sent and no callback fires.
        JSONObject jsonObject = DataUtils.JSONObjectBuider.buildJsonObjectByJsonString(JSON.toJSONString(noteFormModel.get()));

        if (jsonObject != null)
            notesDao.createNoteCard(jsonObject, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int i, Header[] headers, String s) {
                    // Success is signalled only when the response body contains "success"; any
                    // other body produces no callback.
                    if (iactionListener != null && s.contains("success")) {
                        iactionListener.successCallback(Create_Card_Success);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel model) {
                    if (model.code == ApiExceptionCode.NOTES_EXIST_CAN_PRINT) {
                        iactionListener.failCallback(Create_Card_Fail_Has_Available_Notes);
                    }
                }
            });
    }

    public void getAllNotesCard() {
        notesDao.getNoteCardList(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                // Replaces the list contents entirely, so positions used later by getCardDetail
                // and print_current_index refer to this new order.
                List<NotesModel> notesModels = JSON.parseObject(s, new TypeReference<List<NotesModel>>() {
                });
                oNotesList.clear();
                oNotesList.addAll(notesModels);
            }

        });
    }

    public void getLastNoteCard() {
        notesDao.getLastNoteCard(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                // Loads the most recently saved card into the form and reveals the optional
                // section, so its earlier details can be reused.
                NotesModel notesModel = JSON.parseObject(s, NotesModel.class);
                if (notesModel != null) {
                    noteFormModel.set(notesModel);
                    noteOtherVisible.set(true);
                }
            }
        });
    }


    /**
     * @param code 打印码，属于输入参数
     */
    public void printNoteCard(String code) {
        // Prints the card at print_current_index. A bad code (INVALIDPRINTCODE) goes to the listener; any
        // other failure shows the server message as a toast.
        notesDao.printNoteCard(oNotesList.get(print_current_index).getId().intValue(), code, new
                ApiHttpResponseHandler(gContext) {
                    @Override
                    public void onSuccessEvent(int i, Header[] headers, String s) {
                        // As with card creation, a response is treated as success only if it
                        // contains "success".
                        if (s.contains("success") && iactionListener != null) {
                            iactionListener.successCallback(Print_Card_Success);
                        }
                    }

                    @Override
                    public void onFailureResult(HttpResultModel httpResultModel) {
                        if (httpResultModel.code == ApiExceptionCode.INVALIDPRINTCODE) {//如果code错误
                            if (iactionListener != null)
                                iactionListener.failCallback(Print_Card_Fail);
                        } else {
                            ToastUtils.showToast(gContext, httpResultModel.message, Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * Scans every card with the same ID card as the selected one. hasActivate becomes true only
     * when none of them has status 1 and at least one has status 3. For example, statuses {3, 3}
     * give true, {1, 3} give false and {2} gives false. The selected card is then loaded into the
     * form and the flow moves to step 4.
     */
    public void getCardDetail(int position) {
        NotesModel notesModel = oNotesList.get(position);
        boolean hasUsable = false;
        boolean hasOutofDate = false;
        for (int i = 0; i < oNotesList.size(); i++) {
            NotesModel nModel = oNotesList.get(i);
            // The selected card matches itself, so its own status counts toward both flags.
            if (notesModel.noteIdCard.get().equals(nModel.noteIdCard.get())) {
                if (nModel.getStatus() == 1)
                    hasUsable = true;
                else if (nModel.getStatus() == 3)
                    hasOutofDate = true;
            }
        }

        if (hasUsable == false && hasOutofDate == true)
            hasActivate = true;
        else {
            hasActivate = false;
        }
        noteFormModel.set(notesModel);
        noteOtherVisible.set(true);
        step_current.set(4);
    }


    /**
     * Starts a new card from the trimmed step-1 input, replacing any card loaded earlier.
     * hasActivate is cleared so createNoteCard does not send status 1 for it.
     */
    public void setIdCardInfoForm1To4() {
        NotesModel notesModel = new NotesModel(noteName.get().trim(), noteIdCard.get().trim(), noteTellNum.get().trim());
        hasActivate = null;

        noteFormModel.set(notesModel);
    }


}
