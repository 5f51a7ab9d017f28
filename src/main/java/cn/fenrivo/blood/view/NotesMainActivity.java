/*
 * Runs a five-page ViewPager wizard for filling in and printing a registration card: basic
 * details, a notice page rendered as HTML in a WebView, a questionnaire, personal details, and a
 * list of cards with a numeric keypad for print codes. The current step lives in
 * viewModel.step_current, counted from 1, and each navigation sets it and then calls changePage,
 * which turns it into the page index and header title. Work done through NotesViewModel and
 * DictsViewModel reports back through SuccessCallback and FailCallback with string tags or a
 * question list. Those callbacks build the questionnaire, the pickers and the notice page, and
 * also move between steps.
 */
package cn.fenrivo.blood.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityNotesMainBinding;
import cn.fenrivo.blood.NotesStepFiveBinding;
import cn.fenrivo.blood.NotesStepFourBinding;
import cn.fenrivo.blood.NotesStepOneBinding;
import cn.fenrivo.blood.NotesStepThreeBinding;
import cn.fenrivo.blood.NotesStepTwoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.ImageShowActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.control.NotesQuestionBody;
import cn.fenrivo.blood.control.NotesQuestionSmall;
import cn.fenrivo.blood.model.NotesQuestionsModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.picker.KeyBoardPopupWindow;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class NotesMainActivity extends BaseActivity implements IactionListener {
    /**
     * Value of the "STATE" extra that marks entry from the appointment screen; once it is set, the
     * left button on step 1 does a plain back instead of starting AppointmentActivity.
     */
    public static final int FROM_APPOINTMENT = 100;
    private ActivityNotesMainBinding notesMainBinding;
    private NotesViewModel viewModel;
    private DictsViewModel<String> publicViewModel;
    private ViewPager viewPager;
    private List<View> viewList;
    private KeyBoardPopupWindow keyBoardPopupWindow;
    private AppManager appManager;
    /**
     * Extra bottom margin given to the step-five list while the keypad is open. It starts at 512
     * and is replaced by the height of the list's first child when inputNumber adds the margin;
     * hideKeyboard subtracts the same value, so both must read this field unchanged in between.
     */
    public float NOTE_ITEM_HEIGHT = 512;
    /**
     * True while the extra margin is applied, so the margin is added at most once and removed only
     * after it was added.
     */
    private boolean isBottomMargin = false;
    private Dialog dialog;
    private NotesStepOneBinding stepOneBinding;
    private NotesStepTwoBinding stepTwoBinding;
    private NotesStepThreeBinding stepThreeBinding;
    private NotesStepFourBinding stepFourBinding;
    private NotesStepFiveBinding stepFiveBinding;
    private WebView notesStep2Wv;
    /**
     * Records that the ID card field gained focus, so validation runs only on a focus loss that
     * follows it.
     */
    private boolean idCardhasFocus = false;
    /**
     * Header titles indexed by step_current - 1; the five entries line up with the five pages
     * added in initView.
     */
    public String[] title = new String[]{"基本信息", "献血告知", "献血征询", "个人信息", "打印"};
    /**
     * One entry per question group built by setSmallItem; checkStep3 reads it, and an empty list
     * keeps step 3 from advancing.
     */
    private List<NotesQuestionBody> bodyList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notesMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_notes_main);

        // Order matters: initViewModel binds to the step bindings inflated in initView, initEvent
        // registers on the keypad created there, and initState uses appManager, which initDatas
        // assigns.
        initView();
        initViewModel();
        initEvent();
        initDatas();
        initState();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // Bundle.getInt returns 0 for a missing key, so without "step_num" the wizard stays at
            // the view model's starting step.
            int step_num = bun.getInt("step_num");
            int state = bun.getInt("STATE");
            // A non-zero step closes an older instance of this activity, reloads all cards and
            // jumps there; for example step_num 5 shows page index 4 with title[4].
            if (step_num != 0) {
                appManager.finishOldActivity(NotesMainActivity.class);
                viewModel.getAllNotesCard();
                viewModel.step_current.set(step_num);
                changePage();
            }
            if (state == FROM_APPOINTMENT) {
                viewModel.isFromAppointment.set(true);
            }
        }
    }

    private void initView() {
        // Pages are added in step order, because changePage uses step_current - 1 directly as the
        // ViewPager index.
        viewList = new ArrayList<>();
        stepOneBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step1, null, true);
        viewList.add(stepOneBinding.getRoot());
        stepTwoBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step2, null, true);
        viewList.add(stepTwoBinding.getRoot());
        stepThreeBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step3, null, true);
        viewList.add(stepThreeBinding.getRoot());
        stepFourBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step4, null, true);
        viewList.add(stepFourBinding.getRoot());
        stepFiveBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step5, null, true);
        // The step-five list of cards scrolls vertically; inputNumber and hideKeyboard adjust its
        // bottom margin.
        stepFiveBinding.notesStep5Rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewList.add(stepFiveBinding.getRoot());

        initStep2WebView();
        viewPager = notesMainBinding.notesViewpager;
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(gContext, viewList);
        viewPager.setAdapter(pagerAdapter);
        keyBoardPopupWindow = new KeyBoardPopupWindow(gContext);
    }

    private void initStep2WebView() {
        notesStep2Wv = stepTwoBinding.notesStep2Wv;
        WebSettings settings = notesStep2Wv.getSettings();
        // JavaScript is needed so the script injected by addImageClickListner can run in the
        // notice page.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        notesStep2Wv.setBackgroundResource(R.color.transparent);
        // The name "imagelistner" must match window.imagelistner in the injected script, which
        // calls openImage on this object.
        notesStep2Wv.addJavascriptInterface(new JavascriptInterface(gContext), "imagelistner");
        notesStep2Wv.setWebChromeClient(new MyWebChromeClient());
        notesStep2Wv.setWebViewClient(new MyWebViewClient(notesStep2Wv));
    }

    private void initViewModel() {
        // A single NotesViewModel backs the header and all five pages, so a value set on one page
        // is seen by the others; DictsViewModel supplies the picker lists.
        viewModel = new NotesViewModel(gContext);
        viewModel.setActionListener(this);
        publicViewModel = new DictsViewModel<>(gContext);
        publicViewModel.setActionListener(this);
        notesMainBinding.setHeaderBarViewModel(headerBarViewModel);
        notesMainBinding.setNotesViewModel(viewModel);
        stepOneBinding.setViewModel(viewModel);
        stepTwoBinding.setViewModel(viewModel);
        stepThreeBinding.setViewModel(viewModel);
        stepFourBinding.setViewModel(viewModel);
        stepFiveBinding.setViewModel(viewModel);
    }

    private void initEvent() {
        // Validates the ID card number when the field loses focus and stores it in noteFormModel
        // only if RegexModel.checkText accepts it.
        stepFourBinding.notesIdCardEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    idCardhasFocus = hasFocus;
                } else {
                    // idCardhasFocus is true only after an earlier gain of focus, so a loss
                    // without one is ignored; the flag is cleared after each check.
                    if (idCardhasFocus && !hasFocus) {
                        String noteIdCard = stepFourBinding.notesIdCardEt.getText().toString().trim();
                        if (RegexModel.checkText(gContext, noteIdCard, RegexModel.REGIDCARD, res.getString(R.string.no_idcard), res.getString(R.string.error_idcard))) {
                            viewModel.noteFormModel.get().setIdentityCard(noteIdCard);
                        }
                        idCardhasFocus = false;
                    }
                }
            }
        });

        // Keypad callbacks act on textviewFour, the digit box chosen last in inputNumber, so they
        // rely on inputNumber having run first.
        enterNumListener = new KeyBoardPopupWindow.IEnterNumListener() {
            @Override
            public void getNumber(int number) {
                if (null != keyBoardPopupWindow) {
                    textviewFour.setNum(number);
                }
            }

            @Override
            public void deleteNum() {
                textviewFour.deleteNum();
            }

            @Override
            public void hideKeyboard() {
                // Undoes the margin added in inputNumber; for example a margin of 0 becomes 300
                // for a 300-pixel card and returns to 0 here.
                if (isBottomMargin) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stepFiveBinding.notesStep5Rv.getLayoutParams();
                    params.bottomMargin = (int) (params.bottomMargin - NOTE_ITEM_HEIGHT);
                    stepFiveBinding.notesStep5Rv.setLayoutParams(params);
                    isBottomMargin = false;
                }
                if (keyBoardPopupWindow != null) {
                    keyBoardPopupWindow.dismiss();
                }
            }
        };

        // When the digit box reports its input complete, its contents go to printNoteCard; the
        // outcome returns as "print_card_success" or "print_card_fail".
        inputListener = new GridTextviewFour.IInputListener() {
            @Override
            public void inputComplete() {
                viewModel.printNoteCard(textviewFour.getViewInfo());
            }
        };
        keyBoardPopupWindow.setEnterNumListener(enterNumListener);
    }

    private void initDatas() {
        appManager = AppManager.getAppManager();
        viewModel.initLogin();
        // bodyList must exist before the questions arrive, because setSmallItem appends to it from
        // SuccessCallback.
        bodyList = new ArrayList<>();
        // These three requests run asynchronously; their results come back through SuccessCallback
        // as "get_blood_readme_success", the question list and "dictionary_data_success".
        viewModel.getBloodNotifyLink();
        viewModel.getNotesQuestions();
        publicViewModel.getDictionaryDatas();
    }

    /**
     * step_current must be 1 to 5: it indexes both title and the pager after subtracting one, e.g.
     * step 3 shows page 2.
     */
    private void changePage() {
        headerBarViewModel.setBarTitle(title[viewModel.step_current.get() - 1]);
        viewPager.setCurrentItem(viewModel.step_current.get() - 1);
    }

    /**
     * Going back needs no validation; only step 1 leaves the wizard, either by plain back or by
     * opening the appointment screen.
     */
    public synchronized void leftButtonClick(View v) {
        int step_current = viewModel.step_current.get();
        if (step_current == 1) {
            if (viewModel.isFromAppointment.get()) {
                super.onBackPressed();
            } else {
                appContext.startActivity(gContext, AppointmentActivity.class, null);
            }
        } else {
            viewModel.step_current.set(step_current - 1);
            changePage();
        }
    }

    /**
     * Each case either returns to stay on the page or breaks to advance one step. Step 1 never
     * advances here: hasCreateNote answers through SuccessCallback with "can_create_card" or
     * "can_not_create_card".
     */
    public synchronized void rightButtonClick(View v) {
        int step_current = viewModel.step_current.get();
        switch (step_current) {
            case 1:
                if (viewModel.checkStep1()) {
                    viewModel.setIdCardInfoForm1To4();
                    viewModel.hasCreateNote();
                }
                return;
            case 2:
                // Step 2 cannot be left until the notice text has loaded.
                if (StringUtils.isEmpty(viewModel.noteReadme.get())) {
                    ToastUtils.showToast(gContext, "正在加载献血告知，请稍后", Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case 3:
                // Step 3 needs the questions loaded and checkStep3 to pass.
                if (bodyList != null && bodyList.size() > 0) {
                    boolean checkSuccess = checkStep3();
                    if (!checkSuccess) {
                        ToastUtils.showToast(gContext, "您的条件不符合要求！", Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    ToastUtils.showToast(gContext, "正在加载献血征询问题，请稍后", Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case 4:
                if (viewModel.checkStep4()) {
                    // hasActivate is checked for null before unboxing; when it is true the user
                    // chooses in a dialog whether to call createNoteCard again.
                    if (viewModel.hasActivate != null && viewModel.hasActivate) {
                        showActivateDialog();
                    } else {
                        viewModel.createNoteCard();
                    }
                } else {
                    return;
                }
                break;
        }
        // Pre-increment, so step 2 becomes 3 and changePage shows page index 2.
        viewModel.step_current.set(++step_current);

        changePage();
    }

    private void showActivateDialog() {
        // Both buttons jump to step 5; only the confirm button creates the card again first.
        dialog = appContext.displayDialog(gContext, "", "您需要重新激活此登记卡吗", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.createNoteCard();
                viewModel.step_current.set(5);
                changePage();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.step_current.set(5);
                changePage();
            }
        });
    }


    public synchronized void noteNationClick(View v) {
        // Pickers stay null until dictionary data arrives and initStep4PopupWindow builds them, so
        // earlier taps do nothing; checkPopWindow closes any other open picker first.
        if (selectNation != null) {
            checkPopWindow(selectNation);
            selectNation.show();
        }
    }

    public synchronized void noteJobClick(View v) {
        if (selectJob != null) {
            checkPopWindow(selectJob);
            selectJob.show();
        }
    }

    public synchronized void noteEducationClick(View v) {
        if (selectEducation != null) {
            checkPopWindow(selectEducation);
            selectEducation.show();
        }
    }

    public synchronized void noteLiveClick(View v) {
        if (selectLive != null) {
            checkPopWindow(selectLive);
            selectLive.show();
        }
    }

    public synchronized void noteOtherClick(View v) {
        // Toggles the extra fields, then scrolls to the bottom after 200 ms so the layout has
        // updated before the newly shown section is brought into view.
        boolean isVisible = viewModel.noteOtherVisible.get();
        viewModel.noteOtherVisible.set(!isVisible);
        stepFourBinding.step4Scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepFourBinding.step4Scrollview.fullScroll(View.FOCUS_DOWN);
            }
        }, 200);
    }

    public synchronized void addNoteCard(View v) {
        // Starts a new card from the list page by returning to step 1.
        viewModel.step_current.set(1);
        changePage();
    }

    public synchronized void inputNumber(View v) {
        // The tag holds the card's list position; it is stored before the click check, so it
        // changes even when the keypad does not open.
        viewModel.print_current_index = (Integer) v.getTag();
        // The keyboard opens only when DoubleClickUtils.isClickAllowed() returns true and the
        // view is a GridTextviewFour.
        if (DoubleClickUtils.isClickAllowed() && v instanceof GridTextviewFour) {
            textviewFour = (GridTextviewFour) v;
            textviewFour.setInputInit(inputListener);
            keyBoardPopupWindow.showAtLocation(textviewFour, Gravity.BOTTOM, 0, 0);
            // Make room below the list so the selected card stays visible above the keyboard
            if (viewModel.print_current_index > 0 && !isBottomMargin) {
                isBottomMargin = true;
                // The first child of the list stands in for one card's height; the list must have
                // at least one child here.
                NOTE_ITEM_HEIGHT = stepFiveBinding.notesStep5Rv.getChildAt(0).getHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stepFiveBinding.notesStep5Rv.getLayoutParams();
                params.bottomMargin = (int) (params.bottomMargin + NOTE_ITEM_HEIGHT);
                stepFiveBinding.notesStep5Rv.setLayoutParams(params);
                // After 200 ms, once the new margin is laid out, scrolls to the chosen card and
                // then one card height further so it sits above the keypad.
                stepFiveBinding.notesStep5Rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stepFiveBinding.notesStep5Rv.scrollToPosition(viewModel.print_current_index);
                        stepFiveBinding.notesStep5Rv.scrollBy(0, (int) NOTE_ITEM_HEIGHT);
                    }
                }, 200);
            }
        }
    }

    public synchronized void showNoteDetail(View v) {
        // Taps on cards are ignored while the keypad is showing; otherwise changePage shows
        // whatever step_current holds after getCardDetail.
        if (!keyBoardPopupWindow.isShowing()) {
            int index = ((int) v.getTag());
            viewModel.getCardDetail(index);
            changePage();
        }
    }

    @Override
    public void setHeaderBar() {
        // The header starts on the first step's title.
        headerBarViewModel.setBarTitle(title[0]);
    }

    private void setStep3Questions(List<NotesQuestionsModel> questionsModelList) {
        // Builds the step-three questionnaire: one NotesQuestionBody per group, and groups with
        // questionGroupSort below 8 get a fixed question phrase appended to their name.
        for (int i = 0; i < questionsModelList.size(); i++) {
            NotesQuestionsModel model = questionsModelList.get(i);
            String groupName = model.groupName;
            if (model.questionGroupSort < 8) {
                groupName += "您是否";
            }
            NotesQuestionBody itemBody = new NotesQuestionBody(mContext, null, groupName);
            setSmallItem(model, itemBody);
        }
    }

    private void setSmallItem(NotesQuestionsModel model, NotesQuestionBody body) {
        // The last question of a group is created with the first flag false and every other
        // question with true.
        for (int k = 0; k < model.questions.size(); k++) {
            NotesQuestionSmall small;
            if (k == model.questions.size() - 1) {
                small = new NotesQuestionSmall(mContext, null, false, false, model.questions.get(k).question);
            } else {
                small = new NotesQuestionSmall(mContext, null, true, false, model.questions.get(k).question);
            }
            body.getLLBody().addView(small);
        }
        // Each group view is added to the page and to bodyList, so checkStep3 sees exactly the
        // groups shown.
        stepThreeBinding.notesQuestionBody.addView(body);
        bodyList.add(body);
    }

    private boolean checkStep3() {
        // Fails as soon as any group's getViewInfo returns true; an empty list passes, but
        // rightButtonClick blocks that case earlier.
        boolean isPass = true;
        for (NotesQuestionBody bodyItem : bodyList) {
            if (bodyItem.getViewInfo()) {
                isPass = false;
                break;
            }
        }
        return isPass;
    }

    /***************
     * init OptionsPickerView
     ********************/

    private OptionsPickerView<String> selectNation;
    private OptionsPickerView<String> selectJob;
    private OptionsPickerView<String> selectEducation;
    private OptionsPickerView<String> selectLive;
    private List<OptionsPickerView> popWindowList;
    private GridTextviewFour textviewFour;
    private GridTextviewFour.IInputListener inputListener;
    private KeyBoardPopupWindow.IEnterNumListener enterNumListener;

    /**
     * Runs once dictionary data has loaded; each picker shows one list from publicViewModel and
     * writes the item at options1 into noteFormModel. popWindowList gathers all four for
     * checkPopWindow.
     */
    private void initStep4PopupWindow() {
        popWindowList = new ArrayList<>();

        selectNation = new OptionsPickerView<>(gContext);
        selectNation.setPicker(publicViewModel.nationList);
        selectNation.setCyclic(false);
        selectNation.setTitle("选择民族");
        selectNation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                viewModel.noteFormModel.get().setNationality(publicViewModel.nationList.get(options1));
            }
        });

        selectJob = new OptionsPickerView<>(gContext);
        selectJob.setPicker(publicViewModel.jobList);
        selectJob.setCyclic(false);
        selectJob.setTitle("选择职业");
        selectJob.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                viewModel.noteFormModel.get().setProfessional(publicViewModel.jobList.get(options1));
            }
        });

        selectEducation = new OptionsPickerView<>(gContext);
        selectEducation.setPicker(publicViewModel.educationList);
        selectEducation.setCyclic(false);
        selectEducation.setTitle("选择文化程度");
        selectEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                viewModel.noteFormModel.get().setEducation(publicViewModel.educationList.get(options1));
            }
        });

        selectLive = new OptionsPickerView<>(gContext);
        selectLive.setPicker(publicViewModel.liveList);
        selectLive.setCyclic(false);
        selectLive.setTitle("选择居住情况");
        selectLive.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                viewModel.noteFormModel.get().setLivingCondition(publicViewModel.liveList.get(options1));
            }
        });

        popWindowList.add(selectNation);
        popWindowList.add(selectJob);
        popWindowList.add(selectEducation);
        popWindowList.add(selectLive);
    }

    private void checkPopWindow(OptionsPickerView currentPopWindow) {
        // Dismisses every other picker that is showing and leaves the current one untouched, so at
        // most one picker is open.
        for (int i = 0; i < popWindowList.size(); i++) {
            OptionsPickerView popWindow = popWindowList.get(i);
            if (popWindow != currentPopWindow) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        }
    }

    private void showAllCard() {
        // Reloads the card list and jumps to the print page; it is used after creating a card and
        // from the print choice of the dialog.
        viewModel.getAllNotesCard();
        viewModel.step_current.set(5);
        changePage();
    }

    @Override
    public void SuccessCallback(Object o) {
        // A List payload is the question groups; a String is a tag compared by equals, and each
        // tag check runs independently.
        if (o instanceof List) {
            setStep3Questions((List<NotesQuestionsModel>) o);
        } else if (o instanceof String) {
            if ("dictionary_data_success".equals(o.toString())) {
                publicViewModel.setFormDatas("DictName");
                initStep4PopupWindow();
            }
            if ("get_blood_readme_success".equals(o.toString())) {
                new MyAsnycTask(notesStep2Wv).execute(viewModel.noteReadme.get());
            }
            // "can_create_card" advances from step 1 by one; "can_not_create_card" offers either
            // viewing the last card on step 4 or going to the print list on step 5.
            if ("can_create_card".equals(o.toString())) {
                viewModel.step_current.set(viewModel.step_current.get() + 1);
                changePage();
            } else if ("can_not_create_card".equals(o.toString())) {
                dialog = appContext.displayDialog(gContext, "", "存在可打印的预填表", "查看", "打印", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getLastNoteCard();
                        viewModel.step_current.set(4);
                        changePage();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAllCard();
                    }
                });
            }
            if ("create_card_success".equals(o.toString())) {
                showAllCard();
            }
            // A correct print code opens SSNotesPrintActivity.
            if ("print_card_success".equals(o.toString())) {
                appContext.startActivity(gContext, SSNotesPrintActivity.class, null);
            }
        }
    }

    @Override
    public void FailCallback(String result) {
        // Only the print failure is handled; any other failure tag is ignored here.
        if ("print_card_fail".equals(result)) {
            ToastUtils.showToast(gContext, "打印码错误", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes any dialog opened by this activity that is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void addImageClickListner(WebView mWebView) {
        // Collects every img src into one comma-joined string and makes each image call openImage
        // with that string and its own index; for images a and b, tapping b passes "a,b," and 1.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");var imgurl='';" +
                " for(var i=0;i<objs.length;i++)  {" +
                "imgurl+=objs[i].src+',';" +
                "    objs[i].onclick=(function(i)      {" +
                "           return function(){window.imagelistner.openImage(imgurl,i);}" +
                "    }(i));" +
                "  }" +
                "})()");
    }

    /**
     * Object exposed to page JavaScript under the name "imagelistner"; only methods marked with
     * the annotation can be called from script.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img, int index) {
            // String.split drops trailing empty strings, so "a,b," yields [a, b] and the index
            // from the script lines up with this list.
            String[] imgs = img.split(",");
            ArrayList<String> imgsUrl = new ArrayList<>();
            for (String s : imgs) {
                imgsUrl.add(s);
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("infos", imgsUrl);
            intent.putExtra("index", index);
            intent.setClass(context, ImageShowActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a Context that is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Passes the notice HTML through unchanged; onPostExecute runs on the main thread, where the
     * WebView may be touched.
     */
    private class MyAsnycTask extends AsyncTask<String, String, String> {
        private WebView mWebView;

        public MyAsnycTask(WebView mWebView) {
            this.mWebView = mWebView;
        }

        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String s) {
            // A null base URL loads the HTML as inline data with UTF-8 encoding.
            mWebView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        }
    }

    /**
     * Sets JavaScript on again as each page starts and finishes; when a page finishes it injects
     * the image script and makes the WebView visible.
     */
    private class MyWebViewClient extends WebViewClient {
        private WebView mWebView;

        public MyWebViewClient(WebView mWebView) {
            this.mWebView = mWebView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            addImageClickListner(mWebView);
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error replaces the page with the bundled error.html asset.
            view.loadUrl("file:///android_asset/error.html");
        }
    }

    /**
     * Passes progress updates straight to the default handling.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
