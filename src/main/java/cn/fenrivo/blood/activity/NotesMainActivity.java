/*
 * Drives a five-page donor pre-registration form: a ViewPager holds five data-bound pages (basic
 * info, donation notice, screening questions, personal details, print list). All pages share one
 * NotesViewModel, whose 1-based step_current picks both the shown page and the header title
 * through changePage. The header buttons move between steps after checks for each step, while
 * network results come back later through successCallback and failCallback as marker strings or a
 * question list. Those results build the step-three question views and the step-four pickers, load
 * the notice HTML, or jump to the print list. On the print list, tapping a code field opens a
 * numeric popup keyboard, lifts the list so the field stays visible, and submits the code when the
 * field reports its input complete.
 */
package cn.fenrivo.blood.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityNotesMainBinding;
import cn.fenrivo.blood.NotesStepFiveBinding;
import cn.fenrivo.blood.NotesStepFourBinding;
import cn.fenrivo.blood.NotesStepOneBinding;
import cn.fenrivo.blood.NotesStepThreeBinding;
import cn.fenrivo.blood.NotesStepTwoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.control.NotesQuestionBody;
import cn.fenrivo.blood.control.NotesQuestionSmall;
import cn.fenrivo.blood.model.NotesQuestionsModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.picker.KeyBoardPopupWindow;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class NotesMainActivity extends BaseActivity implements IactionListener {
    /**
     * Compared in initState with the "STATE" extra; when it matches, isFromAppointment is set,
     * which makes the back button on step one simply leave the screen.
     */
    public static final int FROM_APPOINTMENT = 100; // 预约页面进入预填表
    private FragmentServiceViewModel fragmentServiceViewModel;

    /**
     * Supplies nationList, jobList, educationList and liveList for the step-four pickers; its load
     * finishes with the "dictionary_data_success" marker.
     */
    private DictsViewModel<String> publicViewModel; // 本页面公用的ViewModel
    private NotesStepOneBinding stepOneBinding;
    private NotesStepTwoBinding stepTwoBinding;
    private NotesStepThreeBinding stepThreeBinding;
    private NotesStepFourBinding stepFourBinding;
    private NotesStepFiveBinding stepFiveBinding;
    private NotesViewModel viewModel;
    private ActivityNotesMainBinding notesMainBinding;
    private ViewPager viewPager;
    private List<View> viewList;
    private KeyBoardPopupWindow keyBoardPopupWindow;
    private Dialog dialog;
    private KeyBoardPopupWindow.IEnterNumListener enterNumListener;
    /**
     * Set in inputNumber before the keyboard is shown, so the keyboard and input listeners act on
     * the field most recently tapped.
     */
    private GridTextviewFour textviewFour; //输入数字的预填表项
    private GridTextviewFour.IInputListener inputListener;
    /**
     * Pixel amount added to the print list's bottom margin; inputNumber replaces it with the first
     * row's measured height before adding it, and hideKeyboard subtracts the same value. For
     * example, a 300 px row turns a 0 margin into 300 and back to 0.
     */
    public float NOTE_ITEM_HEIGHT = 512;
    /**
     * True while the extra bottom margin is applied; it stops inputNumber from adding it twice and
     * lets hideKeyboard remove it just once.
     */
    private boolean isBottomMargin = false;
    /**
     * Lets the ID card check run only on a focus loss that follows a focus gain.
     */
    private boolean idCardhasFocus = false; // 默认身份证没有焦点
    /**
     * Indexed by step_current - 1, so changePage expects steps 1 to 5; step 1 shows index 0.
     */
    public String[] title = {"基本信息", "献血告知", "献血征询", "个人信息","打印"};
    private AppManager appManager;
    /**
     * One entry per question group, appended by setSmallItem; rightButtonClick treats an empty
     * list as questions still loading.
     */
    private List<NotesQuestionBody> bodyList = null;
    /**
     * Holds the four pickers so checkPopWindow can close the others; it stays null until
     * dictionary data arrives, which is also when the pickers themselves are created.
     */
    private List<OptionsPickerView> popWindowList;
    private OptionsPickerView<String> selectNation;
    private OptionsPickerView<String> selectJob;
    private OptionsPickerView<String> selectEducation;
    private OptionsPickerView<String> selectLive;
    private WebView notesStep2Wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notesMainBinding = DataBindingUtil.setContentView(this,R.layout.activity_notes_main);
        initView();
        initViewModel();
        initEvent();
        // Requests started here report to this activity, so they follow view and listener setup.
        initDatas();
        // Runs last because it needs appManager from initDatas and the pager from initView.
        initState();
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so without a "step_num" extra the form starts
     * normally. A nonzero value, such as 5, closes older instances of this activity, reloads all
     * cards and opens that step, here the print page.
     */
    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (null != bun) {
            int step_num = bun.getInt("step_num");
            int state = bun.getInt("STATE");
            if (0 != step_num) {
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
        // The order of adds fixes the page index: page i shows step i + 1.
        viewList = new ArrayList<>();
        stepOneBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step1,null,true);
        viewList.add(stepOneBinding.getRoot());
        stepTwoBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step2,null,true);
        viewList.add(stepTwoBinding.getRoot());
        stepThreeBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step3,null,true);
        viewList.add(stepThreeBinding.getRoot());
        stepFourBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step4,null,true);
        viewList.add(stepFourBinding.getRoot());
        stepFiveBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step5,null,true);
        // The print list scrolls vertically; inputNumber later reads its first child's height and
        // scrolls it to the tapped row.
        stepFiveBinding.notesStep5Rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        viewList.add(stepFiveBinding.getRoot());
        initStep2WebView();
        viewPager = notesMainBinding.notesViewpager;
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(gContext,viewList);
        viewPager.setAdapter(pagerAdapter);
        // The listener for this keyboard is attached at the end of initEvent.
        keyBoardPopupWindow = new KeyBoardPopupWindow(gContext);
    }

    /**
     * Sets up the notice WebView as a single column with no zoom and a transparent background;
     * MyWebViewClient shows it once a page finishes and swaps in a local error page on failure.
     */
    private void initStep2WebView() {
        notesStep2Wv = stepTwoBinding.notesStep2Wv;
        WebSettings settings = notesStep2Wv.getSettings();
        settings.setJavaScriptEnabled(true);         //设置webview支持javascript脚本
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);                //支持内容重新布局
        settings.setSupportZoom(false); //不支持缩放
        settings.setBuiltInZoomControls(false); //关闭内置的缩放控件
        notesStep2Wv.setBackgroundResource(R.color.transparent); //设置背景颜色透明
        notesStep2Wv.setWebViewClient(new MyWebViewClient(notesStep2Wv));
    }

    /**
     * All three view models report to this activity as their action listener, so every request
     * result arrives in successCallback or failCallback. The authority model gets the access
     * token's modules, and its isDredgeOfAppointment flag is read in leftButtonClick.
     */
    private void initViewModel() {
        viewModel = new NotesViewModel(gContext);
        viewModel.setActionListener(this);
        publicViewModel = new DictsViewModel(gContext);
        publicViewModel.setActionListener(this);
        fragmentServiceViewModel = new FragmentServiceViewModel(gContext);
        fragmentServiceViewModel.setAuthority(appStates.accessTokenModel.modules);
        fragmentServiceViewModel.setActionListener(this);
        notesMainBinding.setHeaderBarViewModel(headerBarViewModel);
        notesMainBinding.setNotesViewModel(viewModel);
        notesMainBinding.setAuthorityViewModel(fragmentServiceViewModel);
        // Binding all five pages to the same view model lets fields filled on one page stay
        // available on the others.
        stepOneBinding.setViewModel(viewModel);
        stepTwoBinding.setViewModel(viewModel);
        stepThreeBinding.setViewModel(viewModel);
        stepFourBinding.setViewModel(viewModel);
        stepFiveBinding.setViewModel(viewModel);
    }

    private void initEvent() {
        // 失去焦点验证身份证号
        stepFourBinding.notesIdCardEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    idCardhasFocus = hasFocus;
                } else {
                    if (idCardhasFocus && !hasFocus) {
                        String noteIdCard = stepFourBinding.notesIdCardEt.getText().toString().trim();
                        if (RegexModel.checkText(gContext,noteIdCard,RegexModel.REG_IDCARD,res.getString(R.string.no_idcard)
                                ,res.getString(R.string.error_idcard))) {
                            viewModel.noteFormModel.get().setIdentityCard(noteIdCard);
                        }
                        idCardhasFocus = false;
                    }
                }
            }
        });
        // Sends popup keyboard digits and deletions into textviewFour.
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
                // Undoes the margin added in inputNumber by subtracting the same height, so
                // repeated open and close cycles leave the margin unchanged.
                if (isBottomMargin) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stepFiveBinding.notesStep5Rv.getLayoutParams();
                    params.bottomMargin = (int) (params.bottomMargin - NOTE_ITEM_HEIGHT);
                    stepFiveBinding.notesStep5Rv.setLayoutParams(params);
                    isBottomMargin = false;
                }
                if (null != keyBoardPopupWindow) {
                    keyBoardPopupWindow.dismiss();
                }
            }
        };
        // When the code field reports complete, its collected value goes to printNoteCard, which
        // answers with "print_card_success" or "print_card_fail".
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
        // Created before getNotesQuestions starts, so the question callback can append to it.
        bodyList = new ArrayList<>();
        viewModel.getBloodNotifyLink();
        viewModel.getNotesQuestions();
        publicViewModel.getDictionaryDatas();
    }

    /**
     * Maps the 1-based step to both the title index and the pager item: step 3 shows title[2] and
     * page 2. In this class, each change of step_current is followed by this call, so the pager
     * and title move together.
     */
    private void changePage() {
        headerBarViewModel.setBarTitle(title[viewModel.step_current.get()-1]);
        viewPager.setCurrentItem(viewModel.step_current.get()-1);
    }

    /**
     * On step one, back leaves the screen, unless the form was not opened from an appointment and
     * the appointment flag is set; then the appointment screen opens instead. Later steps go back
     * one.
     */
    public synchronized void leftButtonClick(View v) {
        int step_current = viewModel.step_current.get();
        if (step_current == 1) {
            if (viewModel.isFromAppointment.get()) {
                onBackPressed();
            } else if (fragmentServiceViewModel.isDredgeOfAppointment.get()) {
                appContext.startActivity(gContext,getString(R.string.blood_appointment),null);
            } else {
                onBackPressed();
            }
        } else {
            viewModel.step_current.set(step_current - 1);
            changePage();
        }
    }

    /**
     * Each step is checked before moving on. Step one does not advance here: hasCreateNote answers
     * with "can_create_card" (advance) or "can_not_create_card" (dialog). Step two waits for the
     * notice text, step three needs loaded questions that pass checkStep3, and step four
     * validates, then either asks about reactivation or creates the card.
     */
    public synchronized void rightButtonClick(View v) {
        int step_current = viewModel.step_current.get();
        switch (step_current) {
            case 1:
                if(!viewModel.checkStep1()) { return;}
                viewModel.setIdCardInfoForm1To4();
                viewModel.hasCreateNote();
                return;
            case 2:
                if (StringUtils.isEmpty(viewModel.noteReadme.get())) {
                    ToastUtils.showToast(gContext,"正在加载献血告知，请稍后",Toast.LENGTH_SHORT);
                    return ;
                }
                break;
            case 3:
                if (bodyList==null || bodyList.size()<=0) {
                    ToastUtils.showToast(gContext,"正在加载献血征询问题，请稍后",Toast.LENGTH_SHORT);
                    return;
                }
                if (!checkStep3()) {
                    ToastUtils.showToast(gContext,"您的条件不符合要求！",Toast.LENGTH_SHORT);
                    return;
                }
                break;
            case 4:
                if (!viewModel.checkStep4()) {return;}
                // hasActivate is a Boolean, so it is checked for null before unboxing.
                if (viewModel.hasActivate != null && viewModel.hasActivate) {
                    showActivateDialog();
                } else {
                    viewModel.createNoteCard();
                }
                break;
        }
        // For step four this advance happens before the dialog is answered or the create request
        // returns; those later paths set STEP_FIVE again.
        viewModel.step_current.set(step_current + 1);
        changePage();
    }

    /**
     * Both buttons end on the print step; only confirm creates the card first.
     */
    private void showActivateDialog() {
        dialog = appContext.displayDialog(gContext,"","您需要重新激活此登记卡吗","确定","取消",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.createNoteCard();
                viewModel.step_current.set(viewModel.STEP_FIVE);
                changePage();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.step_current.set(viewModel.STEP_FIVE);
                changePage();
            }
        });
    }

    public synchronized void noteNationClick(View v) {
        // The picker is null until dictionaries load, so earlier taps do nothing; checkPopWindow
        // closes any other open picker so only one is shown.
        if (null != selectNation) {
            checkPopWindow(selectNation);
            selectNation.show();
        }
    }

    public synchronized void noteJobClick(View v) {
        if (null != selectJob) {
            checkPopWindow(selectJob);
            selectJob.show();
        }
    }

    public synchronized void noteEducationClick(View v) {
        if (null != selectEducation) {
            checkPopWindow(selectEducation);
            selectEducation.show();
        }
    }

    public synchronized void noteLiveClick(View v) {
        if (null != selectLive) {
            checkPopWindow(selectLive);
            selectLive.show();
        }
    }

    public synchronized void noteOtherClick(View v) {
        // Toggles the extra section, then scrolls the step-four ScrollView to the bottom after 200
        // ms, so the scroll acts on the layout after the visibility change.
        boolean isVisible = viewModel.noteOtherVisible.get();
        viewModel.noteOtherVisible.set(!isVisible);
        stepFourBinding.step4Scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                stepFourBinding.step4Scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        },200);
    }

    public synchronized void addNoteCard(View v) {
        // Returns to step one to start a new form.
        viewModel.step_current.set(1);
        changePage();
    }


    public synchronized void inputNumber(View v) {
        // The view's tag must hold an Integer row index in the print list, and it is stored before
        // the click check.
        viewModel.print_current_index = (int) v.getTag();
        // The keyboard opens only when isClickAllowed returns true.
        if (DoubleClickUtils.isClickAllowed()) {
            if (v instanceof GridTextviewFour) {
                textviewFour = (GridTextviewFour) v;
                textviewFour.setInputInit(inputListener);
                keyBoardPopupWindow.showAtLocation(textviewFour, Gravity.BOTTOM,0,0); //距离底部高度
                // For rows after the first, the bottom margin grows by one row height and, after
                // 200 ms, the list scrolls to the row and then one more row height, so the field
                // sits above the keyboard. For a 300 px row, the margin goes from 0 to 300 and the
                // list scrolls 300 px past the row.
                if (viewModel.print_current_index > 0 && !isBottomMargin) {
                    isBottomMargin = true;
                    // 把预填表前面的item 顶上去
                    NOTE_ITEM_HEIGHT = stepFiveBinding.notesStep5Rv.getChildAt(0).getHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stepFiveBinding.notesStep5Rv.getLayoutParams();
                    params.bottomMargin = (int) (params.bottomMargin + NOTE_ITEM_HEIGHT);
                    stepFiveBinding.notesStep5Rv.setLayoutParams(params);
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
    }

    /**
     * Ignored while the keyboard is showing, so tapping a row during code entry does not leave the
     * page; otherwise it fetches that row's card detail by its tag index and redraws the current
     * step.
     */
    public synchronized void showNoteDetail(View v) {
        if (!keyBoardPopupWindow.isShowing()) {
            int index = (int) v.getTag();
            viewModel.getCardDetail(index);
            changePage();
        }
    }

    @Override
    public void setHeaderBar() {
        // The first title matches the starting step.
        headerBarViewModel.setBarTitle(title[0]);
    }

    /**
     * One NotesQuestionBody per group, filled by setSmallItem; groups are appended to those
     * already shown, and nothing is cleared here.
     */
    private void setStep3Questions(List<NotesQuestionsModel> questionsModelList) {
        for (int i=0; i<questionsModelList.size(); i++) {
            NotesQuestionsModel model = questionsModelList.get(i);
            NotesQuestionBody itemBody = new NotesQuestionBody(mContext,null,model.groupName);
            setSmallItem(model,itemBody);
        }
    }

    private void setSmallItem(NotesQuestionsModel model, NotesQuestionBody body) {
        for (int k=0; k<model.questions.size(); k++) {
            NotesQuestionsModel.NotesQuestion questionItem = model.questions.get(k);
            // The default answer is true when the question's extendsQuestionFlit contains the text
            // "2", and it is passed to the constructor for two arguments.
            boolean defultValue = questionItem.extendsQuestionFlit.contains("2"); // 默认值
            NotesQuestionSmall small;
            // The last question of a group gets false as the third argument; all others get true.
            if (k == model.questions.size()-1) {
                small = new NotesQuestionSmall(mContext, null, false, defultValue, defultValue, questionItem);
            } else {
                small = new NotesQuestionSmall(mContext, null, true, defultValue, defultValue, questionItem);
            }
            body.getLLBody().addView(small);
        }
        stepThreeBinding.notesQuestionBody.addView(body);
        bodyList.add(body);
    }

    /**
     * Passes only when no group's getViewInfo returns true, stopping at the first true. An empty
     * list would pass, but rightButtonClick rejects it first.
     */
    private boolean checkStep3() {
        boolean isPass = true;
        for (NotesQuestionBody bodyItem : bodyList) {
            if (bodyItem.getViewInfo()) {
                isPass = false;
                break;
            }
        }
        return isPass;
    }

    /**
     * Builds four non-cyclic pickers from the dictionary lists; the selected index options1 looks
     * up the string in the same list and writes it into noteFormModel. Each
     * "dictionary_data_success" replaces the pickers and their list.
     */
    private void initStep4PopupWindow() {
        popWindowList = new ArrayList<>();
        selectNation = new OptionsPickerView(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewModel.noteFormModel.get().setNationality(publicViewModel.nationList.get(options1)); // 记录民族信息
            }
        }).setTitleText("选择民族")
                .setCyclic(false, false, false));
        selectNation.setPicker((ArrayList) publicViewModel.nationList);

        selectJob = new OptionsPickerView(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewModel.noteFormModel.get().setProfessional(publicViewModel.jobList.get(options1)); // 记录职业信息
            }
        }).setTitleText("选择职业")
                .setCyclic(false, false, false));
        selectJob.setPicker((ArrayList) publicViewModel.jobList);

        selectEducation = new OptionsPickerView(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewModel.noteFormModel.get().setEducation(publicViewModel.educationList.get(options1)); // 记录文化程度信息
            }
        }).setTitleText("选择文化程度")
                .setCyclic(false, false, false));
        selectEducation.setPicker((ArrayList) publicViewModel.educationList);

        selectLive = new OptionsPickerView(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewModel.noteFormModel.get().setLivingCondition(publicViewModel.liveList.get(options1)); // 记录居住情况信息
            }
        }).setTitleText("选择居住情况")
                .setCyclic(false, false, false));
        selectLive.setPicker((ArrayList) publicViewModel.liveList);

        popWindowList.add(selectNation);
        popWindowList.add(selectJob);
        popWindowList.add(selectEducation);
        popWindowList.add(selectLive);
    }

    /**
     * Compares by reference and dismisses every other picker that is showing.
     */
    private void checkPopWindow(OptionsPickerView currentPopWindow) {
        for (int i=0; i<popWindowList.size(); i++) {
            OptionsPickerView popWindow = popWindowList.get(i);
            if (popWindow != currentPopWindow && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Reloads all cards and jumps to the print page.
     */
    private void showAllCard() {
        viewModel.getAllNotesCard();
        viewModel.step_current.set(viewModel.STEP_FIVE);
        changePage();
    }

    @Override
    public void successCallback(Object o) {
        // A List result is taken as the question groups; a String result is compared against each
        // marker in turn.
        if (o instanceof List) {
            setStep3Questions((List<NotesQuestionsModel>) o);
        } else if (o instanceof String){
            if ("dictionary_data_success".equals(o.toString())) {
                publicViewModel.setFormDatas("DictName");
                initStep4PopupWindow();
            }
            if ("get_blood_readme_success".equals(o.toString())) {
                // 请求到献血告知之后展示
                MyAsnycTask task = new MyAsnycTask(notesStep2Wv);
                task.execute(viewModel.noteReadme.get());
            }
            if ("can_create_card".equals(o.toString())) { /* 没有存在旧的卡 */
                viewModel.step_current.set(viewModel.step_current.get()+1);
                changePage();
            } else if ("can_not_create_card".equals(o.toString())) {
                // "View" loads the last card and opens the step before STEP_FIVE for review;
                // "print" shows all cards on the print page.
                dialog = appContext.displayDialog(gContext,"","存在可打印的预填表","查看","打印", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.getLastNoteCard();
                        viewModel.step_current.set(viewModel.STEP_FIVE - 1);
                        changePage();
                    }
                },v -> showAllCard());
            }
            if ("create_card_success".equals(o.toString())) {
                // 创建预填表成功
                showAllCard();
            }
            if ("print_card_success".equals(o.toString())) {
                // 打印成功
                appContext.startActivity(gContext,SSNotesPrintActivity.class,null);
            }
        }
    }

    @Override
    public void failCallback(String result) {
        // A wrong print code shows a toast; a refused creation, because usable cards already
        // exist, shows them. Other failure markers are ignored here.
        if ("print_card_fail".equals(result)) {
            ToastUtils.showToast(gContext,"打印码错误",Toast.LENGTH_SHORT);
        } else if ("create_card_fail_has_available_notes".equals(result)) {
            showAllCard();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then closes any dialog still showing.
        super.onBackPressed();
        if (null!= dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Keeps the WebView so it can be made visible once a page finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        private WebView mWebView;

        public MyWebViewClient(WebView mWebView) {
            this.mWebView = mWebView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uses the default handling for every URL.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 开启javascript
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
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
            // Replaces the failed page with the bundled error.html asset.
            view.loadUrl("file:///android_asset/error.html");
        }
    }

    private class MyAsnycTask extends AsyncTask<String, String, String> {
        private WebView mWebView;

        public MyAsnycTask(WebView mWebView) {
            this.mWebView = mWebView;
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the first argument unchanged.
            return params[0];
        }

        @Override
        protected void onPostExecute(String data) {
            //加载HTML
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
