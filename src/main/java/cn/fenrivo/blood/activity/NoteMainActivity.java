/*
 * Runs a self-service blood donation form as five steps kept in obsCurrentStep: 0 readme popup, 1
 * questions page, 2 form page, 3 agreement popup, 4 print page. The header's right button calls
 * toNextStep, which checks the current step and moves on; the layout's click handlers jump between
 * steps directly. Network results from NoteViewModel and DictsViewModel come back as string keys
 * to successCallback and failCallback. Start-up runs getTodayCard, whose success or failure leads
 * to getNotesQuestions; that result either restores cached progress or calls getBloodNotifyLink.
 * onPause saves progress to the shared NoteCache unless printing has succeeded.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import cn.fenrivo.blood.ActivityNoteMainBinding;
import cn.fenrivo.blood.DialogPrintCardBinding;
import cn.fenrivo.blood.DialogTipsSingleBtnBinding;
import cn.fenrivo.blood.NoteAgreeBinding;
import cn.fenrivo.blood.NoteReadmeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.MyFragmentPagerAdapter;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.enumtype.NotePrintState;
import cn.fenrivo.blood.fragment.NoteFormFragment;
import cn.fenrivo.blood.fragment.NotePrintFragment;
import cn.fenrivo.blood.fragment.NoteQuestionsFragment;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.blood.model.DialogTipsSingleBtnModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.model.NoteModel;
import cn.fenrivo.blood.viewmodel.NoteViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.modulecache.NoteCache;
import cn.fenrivo.widget.control.DefaultDialog;
import cn.fenrivo.widget.picker.DropdownPW;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/* 自助填表活动页面 */
public class NoteMainActivity extends BaseActivity implements IactionListener<String> {

    /**
     * Generated binding for activity_note_main; its views idHasInternetLl, idNoInternetLl and
     * noteViewpager are used directly below.
     */
    private ActivityNoteMainBinding binding;
    /**
     * The four dictionary pickers stay null until dictionary data arrives and initNoteFormPW
     * builds them, which is why every picker click handler checks for null.
     */
    private OptionsPickerView selectNation, selectEducation, selectLive, selectJob;
    /**
     * Holds the same four pickers so showPW can close the others; being non-null also marks the
     * pickers as already built.
     */
    private List<OptionsPickerView> popWindowList;
    /**
     * Page order matters: index 0 is questions, 1 is form, 2 is print, and the toStep methods and
     * the page listener use these indexes.
     */
    private List<Fragment> fragmentList;
    private ViewPager viewPager;
    private NoteViewModel viewModel;
    private DictsViewModel<String> dictsViewModel;
    /**
     * Both popups are built lazily; readmePW exists only after the readme link result, so
     * toNextStep step 0 does nothing while it is null.
     */
    private DropdownPW readmePW, agreePW;
    private NoteReadmeBinding readmeBinding;
    private NoteAgreeBinding agreeBinding;

    /**
     * All three bindings inflate the same single-button tips layout; formErrorBinding gets a new
     * model before each show, while the other two get theirs once.
     */
    private DialogTipsSingleBtnBinding questionErrorBinding, questionButtomBinding, formErrorBinding;
    private DialogPrintCardBinding printCardBinding;
    private DefaultDialog questionErrorDialog, questionButtomDialog, formErrorDialog, printDialog;


    private NoteQuestionsFragment noteQuestionsFragment;
    private NoteFormFragment noteFormFragment;
    private NotePrintFragment notePrintFragment;
    /**
     * Public and shared both ways: initViewModel also stores it in viewModel.noteCache.
     */
    public NoteCache noteCache;
    /**
     * Set once the card prints; onPause then clears the cache instead of saving it.
     */
    private boolean isPrintSuccess = false;


    public ObservableBoolean obsIsReadmeButtonEnable = new ObservableBoolean(false);//自助填表协议同意按钮的可点击情况,默认不可点击
    public ObservableField<NotePrintState> obsPrintCardState = new ObservableField<>(NotePrintState.PRINT_ING);//打印身份卡的状态 PRINT_ING，PRINT_ING_ERROR，PRINT_SUCCESS，默认处于PRINT_ING
    /**
     * Values map to steps as 0 readme, 1 questions, 2 form, 3 agreement, 4 print; onPause and the
     * jump handlers compare against them with >=.
     */
    public ObservableInt obsCurrentStep = new ObservableInt(0);//正在操作的步骤 0,1,2,3,4

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads the ViewPager from it, and before
        // the view model setters below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_main);
        // The view models are built before initView because every fragment gets viewModel at
        // construction.
        initViewModel();
        initView();
        initInternetErrorView();
        // initEvents needs viewPager, which initView has just assigned.
        initEvents();
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Without a network only the error pane is shown, and initData waits until the retry
        // button finds a connection.
        if (!appContext.isNetworkConnected()) {//首先判断是否网络畅通
            visibleMianView(false);
        } else {
            initData();
        }
    }

    /**
     * Description：初始化无网络提示视图
     */
    private void initInternetErrorView() {
        InternetErrorModel model = new InternetErrorModel();
        // On retry, data is loaded and the main pane shown only if the device is now online;
        // otherwise the app's not-connected notice is shown and the error pane stays.
        model.setClickListener(view -> {
            if (appContext.isNetworkConnected()) {
                initData();
                visibleMianView(true);
            } else {
                appContext.displayNotConnectedNetwork();
            }
        });
        binding.setInternetErrorModel(model);
    }

    /**
     * Shows exactly one of the two panes: the main content or the no-network pane.
     */
    private void visibleMianView(boolean isVisible) {
        binding.idHasInternetLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * description:初始化viewModel
     */
    private void initViewModel() {
        // Each object is created only if still null, so calling this again reuses them.
        if (viewModel == null) {
            viewModel = new NoteViewModel(gContext);
        }
        if (dictsViewModel == null) {
            dictsViewModel = new DictsViewModel<>(gContext);
            // Dictionary results come back to this activity's successCallback, next to the note
            // results.
            dictsViewModel.setActionListener(this);
        }
        if (noteCache == null) {
            // NoteCache is given the view model and the view model is given the cache, so both
            // refer to each other.
            noteCache = new NoteCache(gContext, viewModel);
            viewModel.noteCache = noteCache;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view model's listener is set again each time the activity becomes visible.
        viewModel.setActionListener(this);
    }

    private void initData() {
        // Both requests go out together, and nothing here fixes which callback arrives first.
        viewModel.getTodayCard();//取身份卡信息
        dictsViewModel.getDictionaryDatas();

    }

    private void initView() {
        fragmentList = new ArrayList<>();
        noteQuestionsFragment = new NoteQuestionsFragment();
        noteQuestionsFragment.setViewModel(viewModel);
        fragmentList.add(noteQuestionsFragment);
        noteFormFragment = new NoteFormFragment();
        noteFormFragment.setViewModel(viewModel);
        fragmentList.add(noteFormFragment);
        notePrintFragment = new NotePrintFragment();
        notePrintFragment.setViewModel(viewModel);
        fragmentList.add(notePrintFragment);
        // The ViewPager's page index is separate from obsCurrentStep: pages 0, 1 and 2 map to
        // steps 1, 2 and 4.
        viewPager = binding.noteViewpager;
        /*自定义的ViewPager适配器*/
        FragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every fragment alive, so answers and form input stay
        // when the page changes.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("自助填表")
                .setRightText("下一步")
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        NoteMainActivity.this.onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        // The button only works while the main pane is shown, so it does nothing
                        // on the no-network pane.
                        if (binding.idHasInternetLl.getVisibility() == View.VISIBLE) {
                            if (viewPager != null) {
                                // Statistics are counted by pager page, not by step, so pages 0
                                // and 1 each log their own event before advancing.
                                int currentItem = viewPager.getCurrentItem();
                                if (currentItem == 0) {
                                    UMengStatistics.addEventCount(gContext, "action_zztb_xyb1");
                                } else if (currentItem == 1) {
                                    UMengStatistics.addEventCount(gContext, "action_zztb_xyb2");
                                }
                            }
                            toNextStep(v);
                        }
                    }
                });
    }

    private void initEvents() {
        viewPager.addOnPageChangeListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Clearing the right text on the print page (index 2) removes the next button
                // there.
                headerBarViewModel.rightText.set(position != 2 ? "下一步" : null);//第三页无“下一步”
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * description:显示须知弹框
     */
    public void toStepReadme(View view) {
        obsCurrentStep.set(0);
        // In the code shown this runs only after initReadmePW has built readmePW in the
        // readme-link callback.
        readmePW.showAsDropDownChangeBg(top_statusbar, 80, 0, 0);
    }

    public void toStepQuestions(View view) {
        obsCurrentStep.set(1);
        viewPager.setCurrentItem(0);
        // The next button is clickable only while checkQuestions reports the answers as passing.
        headerBarViewModel.obsRightClickable.set(noteQuestionsFragment.checkQuestions());
    }

    public void toStepForm(View view) {
        obsCurrentStep.set(2);
        viewPager.setCurrentItem(1);
    }

    public void toStepAgree(View view) {
        obsCurrentStep.set(3);
        // The agreement popup is built on first use and reused afterwards.
        initAgreePW();
        agreePW.showAsDropDownChangeBg(top_statusbar, 80, 0, 0);
    }

    public void toStepPrint(View view) {
        obsCurrentStep.set(4);
        viewPager.setCurrentItem(2);
    }


    /**
     * Advances from the current step. Steps 1 and 2 can be blocked by a dialog, and step 3 waits
     * for the card-creation callback instead of moving at once.
     */
    public void toNextStep(View view) {
        LogUtils.i("currentStep_" + obsCurrentStep.get());
        switch (obsCurrentStep.get()) {
            case 0:
                if (readmePW != null) {
                    readmePW.dismiss();
                    // Records when the readme was accepted; the value is saved with the cache in
                    // onPause.
                    noteCache.cacheModel.readmeLastCacheTime = System.currentTimeMillis();
                    toStepQuestions(view);
                }
                break;
            case 1:
                // The questions list must have been scrolled to the bottom; otherwise the "not
                // finished" dialog shows and the step stays at 1.
                if (!noteQuestionsFragment.isAtButtom) {
                    questionButtomDialog.show();
                    break;
                }
                toStepForm(view);
                break;
            case 2:
                // The form dialog is built here on first use because only step 2 needs it.
                initFormErrorDialog();
                // Completeness is checked first and field errors only after. Example: every field
                // filled but checkFormError returns a message gives "信息错误" with that message; any
                // empty field gives "信息不全".
                if (viewModel.checkFormEmpty()) {
                    String errorString = viewModel.checkFormError();
                    if (StringUtils.isEmpty(errorString)) {
                        toStepAgree(view);
                    } else {
                        formErrorBinding.setModel(new DialogTipsSingleBtnModel(v -> formErrorDialog.dismiss(), "信息错误", errorString));
                        formErrorDialog.show();
                    }
                } else {//检查表单是否全填:未全部填写弹框
                    formErrorBinding.setModel(new DialogTipsSingleBtnModel(v -> formErrorDialog.dismiss(), "信息不全", "填写所有登记信息可继续"));
                    formErrorDialog.show();
                }
                break;
            case 3: //创建身份卡
                // Nothing changes the step here; post_note_create_card_success or _fail in the
                // callbacks decides what happens next.
                viewModel.createNoteCardV2();
                break;
            default:
                //do nothing
                break;
        }
    }

    /* 自助填表许可协议对话框--取消按钮被点击 */
    public synchronized void agreeCancleClick(View view) {
        // Returns to the form step; the pager is still on the form page behind the popup, so only
        // the step value needs resetting.
        obsCurrentStep.set(2);
        agreePW.dismiss();
    }

    /**
     * description:点击切换到征询页
     */
    public synchronized void toQuestionClick(View view) {
        // Jumping back to questions works only from the form step or later. Example: at step 1 or
        // 0 the tap does nothing.
        if (obsCurrentStep.get() >= 2) {
            toStepQuestions(view);
        }
    }

    public synchronized void toFormClick(View view) {
        // The form can be reopened only from the print step (4); at step 3 the agreement popup is
        // open and the tap is ignored.
        if (obsCurrentStep.get() >= 4) {
            toStepForm(view);
        }
    }

    public synchronized void noteNationClick(View v) {
        if (selectNation != null) {
            showPW(selectNation);
        }
    }

    public synchronized void noteEducationClick(View v) {
        if (selectEducation != null) {
            showPW(selectEducation);
        }
    }

    public synchronized void noteLiveClick(View v) {
        if (selectLive != null) {
            showPW(selectLive);
        }
    }

    public synchronized void noteJobClick(View v) {
        if (selectJob != null) {
            showPW(selectJob);
        }
    }

    /* 自助填表 关闭自助身份证打印框 */
    public synchronized void closePrintDialogClick(View view) {
        // Closing stops the loading animation and resets the state to PRINT_ING so the next
        // opening starts from the printing state. The cast requires the loading view's drawable to
        // be an AnimationDrawable.
        if (printDialog != null) {
            printDialog.dismiss();
            AnimationDrawable animationDrawable = (AnimationDrawable) printCardBinding.idNotePrintLoading.getDrawable();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            obsPrintCardState.set(NotePrintState.PRINT_ING);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A successful print wipes the saved progress so the next visit starts fresh.
        if (isPrintSuccess) {
            noteCache.clearCache();
        } else {
            // The timestamps saved depend on how far the user got. Example: pausing at step 2
            // stores the question time, question structure and form time; pausing at step 0 stores
            // only the city.
            if(obsCurrentStep.get()>=1){
                noteCache.cacheModel.questionLastCacheTime = System.currentTimeMillis();
                noteCache.cacheModel.questionStructure = viewModel.currentQuestionStructure;
                if(obsCurrentStep.get()>=2) { noteCache.cacheModel.formLastCacheTime = System.currentTimeMillis(); }
            }
            // The city is saved whatever the step, from the current access token.
            noteCache.cacheModel.cityName = appStates.accessTokenModel.city;
            noteCache.saveCache();
        }

    }

    @Override
    public void successCallback(String s) {
        // Dispatches on result keys sent by both view models; unknown keys are ignored.
        switch (s) {
            case "dictionary_data_success":
                // Form data must be set before initNoteFormPW, because the pickers read the
                // dictionary lists when they are built.
                dictsViewModel.setFormDatas("DictName");
                initNoteFormPW();
                viewModel.initForm(dictsViewModel);
                break;
            case "get_note_readme_url_success":
                initReadmePW();
                toStepReadme(null);
                break;
            case "get_note_questions_success":
                initQuestionErrorDialog();
                initQuestionButtomDialog();
                // Each answer re-checks the next button's clickability, and a failing answer shows
                // the "unsuitable for donation" dialog.
                noteQuestionsFragment.setQuestionClickListener((view, isPass) -> {
                    headerBarViewModel.obsRightClickable.set(noteQuestionsFragment.checkQuestions());
                    if (!isPass) {
                        questionErrorDialog.show();
                    }
                });
                // With a usable card the questions start fresh and the cache is not consulted.
                if (viewModel.hasAvailableNote) {//有可用身份证
                    noteQuestionsFragment.initView(false);
                } else {
                    // Cache decision. Example: valid cached answers that all pass and a list
                    // already at the bottom jump straight to the form; passing answers not yet at
                    // the bottom stay on questions with the "not finished" dialog; a failing
                    // answer stays on questions with the error dialog.
                    if (noteCache.hasCache) { //有可用缓存
                        boolean hasValidateCacheQuestion = noteCache.isValidateCacheQuestion();
                        boolean hasValidateCacheReadme = noteCache.isValidateCacheReadme();
                        noteQuestionsFragment.initView(hasValidateCacheQuestion);
                        if (hasValidateCacheQuestion) {//有缓存，且征询缓存有效
                            final boolean isQuestionThrowght = noteQuestionsFragment.checkQuestions();
                            headerBarViewModel.obsRightClickable.set(isQuestionThrowght);
                            if (isQuestionThrowght) {//没有冲突的问题，在面板底部，直接跳到第三步
                                if (noteQuestionsFragment.isScrollInButtom()) {//cache是否滑到底部
                                    toStepForm(null);
                                } else {//未到底部
                                    questionButtomDialog.show();
                                    toStepQuestions(null);
                                }
                            } else {//有冲突，在第二步，并且显示弹框
                                questionErrorDialog.show();
                                toStepQuestions(null);
                            }
                        } else { //有缓存，但征询缓存无效
                            // If the cached answers are stale but the readme acceptance is still
                            // valid, the readme is skipped and the user goes to step 1.
                            if (hasValidateCacheReadme) {//须知缓存有效，直接进第二步
                                toStepQuestions(null);
                            } else {//须知缓存无效，加载问题并进入第一步
                                noteQuestionsFragment.initView(false);
                                // With no usable cache the flow starts at the readme; its popup
                                // opens from the get_note_readme_url_success branch.
                                viewModel.getBloodNotifyLink();
                            }
                        }
                    } else {//无缓存
                        noteQuestionsFragment.initView(false);
                        viewModel.getBloodNotifyLink();
                    }
                }
                break;
            case "post_note_create_card_success":
                // Card created: close the agreement popup and move to the print page and step 4.
                agreePW.dismiss();
                toStepPrint(null);
                break;
            case "get_note_card_detail_success":
                //自助填时获取身份卡信息成功
                toStepForm(null);
                viewModel.getNotesQuestions();
                break;
            case "get_note_print_card_success":
                UMengStatistics.addEventCount(gContext, "action_zztb_success");
                // Set before starting the next activity, since leaving this screen runs onPause,
                // which checks the flag.
                isPrintSuccess = true;
                appContext.startActivity(gContext, NotePrintSuccessActivity.class, null);
                // Print input is cleared once the success screen is launched.
                notePrintFragment.clearInput();
                break;
            default:
                //do nothing
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            case "get_note_card_detail_fail"://自助填时获取身份卡信息失败
                // When the card lookup fails, a still-valid cached form is restored, and the
                // questions are loaded either way so the flow continues.
                if (noteCache.hasCache) {
                    if (noteCache.isValidateCacheForm()) {
                        viewModel.updateNoteFormModel(noteCache.cacheModel.formNoteModel);
                    }
                }
                viewModel.getNotesQuestions();
                break;
            case "post_note_print_card_fail"://自助填时打印身份卡失败
                notePrintFragment.setPrintError();
                break;
            case "post_note_create_card_fail":
                // Card creation failed: go back to the form step and close the agreement popup so
                // the user can edit.
                obsCurrentStep.set(2);
                agreePW.dismiss();
                break;
            default:
                //do nothing
                 break;
        }
    }

    private void initQuestionErrorDialog() {
        if (questionErrorDialog == null) {
            // The dialog and its model are made once; later calls only reuse it through show.
            questionErrorBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_tips_single_btn, null, true);
            questionErrorDialog = new DefaultDialog(gContext, questionErrorBinding.getRoot(), 0, 0, R.style.AppThemeDialog, true);
            questionErrorBinding.setModel(new DialogTipsSingleBtnModel(v -> questionErrorDialog.dismiss(), "不适宜献血", "当前征询结果不适合献血"));
        }
    }

    private void initQuestionButtomDialog() {
        if (questionButtomDialog == null) {
            questionButtomBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_tips_single_btn, null, true);
            questionButtomDialog = new DefaultDialog(gContext, questionButtomBinding.getRoot(), 0, 0, R.style.AppThemeDialog, true);
            questionButtomBinding.setModel(new DialogTipsSingleBtnModel(v -> questionButtomDialog.dismiss(), "征询尚未完成", "完成所有征询项后可继续"));
        }
    }


    private void initPrintDialog() {
        if (printDialog == null) {
            printCardBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_note_print_card, null, true);
            printDialog = new DefaultDialog(gContext, printCardBinding.getRoot(), 0, 0, R.style.AppThemeDialog, false);
            printCardBinding.setActivity(this);
        }
    }


    private void initFormErrorDialog() {
        if (formErrorDialog == null) {
            formErrorBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_tips_single_btn, null, true);
            // No model is set here, because toNextStep sets one with the right title and message
            // before each show.
            formErrorDialog = new DefaultDialog(gContext, formErrorBinding.getRoot(), 0, 0, R.style.AppThemeDialog, false);
        }
    }

    /* 初始化献血须知弹框 */
    private void initReadmePW() {
        if (readmePW == null) {
            readmeBinding = DataBindingUtil.inflate(inflater, R.layout.pw_note_readme, null, true);
            readmeBinding.setActivity(this);
            WebView webview = readmeBinding.idNoteReadmeWv;
            initWebView(webview);
            // viewModel.noteReadmeWebUrl must already hold the link when this runs; in the code
            // shown, that is the readme-link success branch.
            webview.loadUrl(viewModel.noteReadmeWebUrl);
            readmePW = new DropdownPW(this,
                    readmeBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    R.style.timepopwindow_anim_style);
        }
    }

    private void initAgreePW() {
        if (agreePW == null) {
            agreeBinding = DataBindingUtil.inflate(inflater, R.layout.pw_note_agreee, null, true);
            agreeBinding.setActivity(this);
            agreeBinding.setViewModel(viewModel);
            agreePW = new DropdownPW(this,
                    agreeBinding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    R.style.timepopwindow_anim_style);
        }
    }

    private void initWebView(WebView webview) {
        WebSettings settings = webview.getSettings();
        // JavaScript is on and zoom is off; the page is laid out in a single column.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        /*
         * 页面加载完成后启用同意按钮
         */
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The readme accept button stays disabled until a page load finishes; once true,
                // nothing in this code sets it back to false.
                obsIsReadmeButtonEnable.set(true);
            }
        });
    }

    /* 填表页面下拉框初始化 */
    private void initNoteFormPW() {
        // Builds the pickers only once. Each listener writes the chosen dictionary entry into the
        // current NoteModel and sets that model back on the observable.
        if (popWindowList == null) {
            popWindowList = new ArrayList<>();
            selectNation = new OptionsPickerView<>(
                    new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            NoteModel noteModel = viewModel.obsNoteFormModel.get();
                            // options1 is the chosen row, used as an index into the same list
                            // passed to setPicker. Example: row 3 picks nationList.get(3).
                            noteModel.setNationality(dictsViewModel.nationList.get(options1));
                            viewModel.obsNoteFormModel.set(noteModel);
                        }
                    }).setTitleText("选择民族")
                            .setCyclic(false, false, false));

            // The raw cast requires each dictionary list to be an ArrayList instance; any other
            // List type throws ClassCastException here.
            selectNation.setPicker((ArrayList) dictsViewModel.nationList);
            selectEducation = new OptionsPickerView<>(
                    new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            NoteModel noteModel = viewModel.obsNoteFormModel.get();
                            noteModel.setEducation(dictsViewModel.educationList.get(options1));
                            viewModel.obsNoteFormModel.set(noteModel);
                        }
                    }).setTitleText("选择文化程度")
                            .setCyclic(false, false, false));

            selectEducation.setPicker((ArrayList) dictsViewModel.educationList);

            selectLive = new OptionsPickerView<>(
                    new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            NoteModel noteModel = viewModel.obsNoteFormModel.get();
                            noteModel.setLivingCondition(dictsViewModel.liveList.get(options1));
                            viewModel.obsNoteFormModel.set(noteModel);
                        }
                    }).setTitleText("选择居住情况")
                            .setCyclic(false, false, false));

            selectLive.setPicker((ArrayList) dictsViewModel.liveList);

            selectJob = new OptionsPickerView<>(
                    new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            NoteModel noteModel = viewModel.obsNoteFormModel.get();
                            noteModel.setProfessional(dictsViewModel.jobList.get(options1));
                            viewModel.obsNoteFormModel.set(noteModel);
                        }
                    }).setTitleText("选择职业")
                            .setCyclic(false, false, false));

            selectJob.setPicker((ArrayList) dictsViewModel.jobList);

            popWindowList.add(selectNation);
            popWindowList.add(selectEducation);
            popWindowList.add(selectLive);
            popWindowList.add(selectJob);
        }
    }

    /**
     * Keeps at most one picker open by closing every other showing picker before showing this one.
     * It reads popWindowList, so it must run after initNoteFormPW; the click handlers ensure this
     * by null-checking their picker first.
     */
    public synchronized void showPW(OptionsPickerView currentPopWindow) {
        if (currentPopWindow != null) {
            for (int i = 0; i < popWindowList.size(); i++) {
                OptionsPickerView popWindow = popWindowList.get(i);
                if (popWindow != currentPopWindow) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                }
            }
            currentPopWindow.show();
        }
    }

    public NoteViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard: if focus is in an EditText and the touch falls
        // outside it, the keyboard is hidden, and the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imml = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imml != null) {
                    imml.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order
        // Activity's own dispatch uses for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates. Example:
     * a field at left 100, top 300, 500 wide and 80 high gives a true result for a touch at (50,
     * 350) and false for one at (120, 350). The comparisons are strict, so a touch exactly on an
     * edge counts as outside. A null or non-EditText focus gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
