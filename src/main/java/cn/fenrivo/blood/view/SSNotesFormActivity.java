/*
 * Collects a blood donor's consent details across three pages of a ViewPager and passes them on as
 * JSON. Each resume checks the network, loads the logged-in user if any, and requests dictionary
 * data. The success callback parses that data into dataList and calls initActivity, which builds
 * the user header and the three pages once, then sets up the first page. Each page's confirm
 * button validates that page's items and, if all pass, sets up the next page and advances formId.
 * The last button packs every field into an SSNotesFormModel and starts SSNotesReadmeActivity.
 * formId is shared by the confirm buttons, the header's left button and the back key, each of
 * which steps one page back or finishes at page 0.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivitySSViewpagerFormBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.control.MyInfoCircle;
import cn.fenrivo.blood.control.SSNotesForm;
import cn.fenrivo.blood.control.ViewPagerOnlyClick;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodFormDao;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.model.SSNotesFormModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.form.BaseFormImageItem;
import cn.fenrivo.widget.form.FormImageAddress;
import cn.fenrivo.widget.form.FormImageEditText;
import cn.fenrivo.widget.form.FormImageSpinner;
import cn.fenrivo.blood.model.base.RegexModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Holds every field view as a member, so going back and forth between pages, or a second fetch,
 * reuses the same views and their typed values instead of rebuilding them.
 */
public class SSNotesFormActivity extends BaseActivity {

    private ActivitySSViewpagerFormBinding binding;
    private Context mContext;
    private Resources res;

    private LinearLayout form_myinfo;
    private MyInfoCircle myinfo;    // 用户信息
    private ViewPagerOnlyClick viewPager;      // viewPager
    private ViewPagerAdapter viewPagerAdapter; // 滑动适配器

    /**
     * The three pages of the pager, in order; they are created together in initActivity and stay
     * null until the first successful fetch.
     */
    private SSNotesForm form1 = null;
    private SSNotesForm form2 = null;
    private SSNotesForm form3 = null;

    /**
     * Index of the page shown, 0 to 2; raised only after a page validates and lowered by the back
     * key or the header's left button.
     */
    private int formId = 0;        // 当前显示的form

    private FormImageEditText userName = null; // 用户名
    private FormImageEditText idCard = null;   // 身份证号
    private FormImageEditText cellNumber = null; // 手机号

    private FormImageSpinner nation = null;    // 民族
    private FormImageSpinner job = null;   // 职业
    private FormImageSpinner education = null; // 文化程度
    private FormImageSpinner adressInfo = null; // 居住情况

    /**
     * Scratch list reused by each confirm button: cleared and refilled with that page's items
     * before validating.
     */
    private ArrayList<BaseFormImageItem> formItemsList;

    /**
     * Holds only the last dictionary entry looked at while filling the spinners; nothing else
     * reads it.
     */
    private BloodDictionaryModel formModel; // 用于提供下拉框的数据
    /**
     * Parsed from the server's JSON in the success callback; setForm2 reads it and can only be
     * reached after that callback has set it.
     */
    private List<BloodDictionaryModel> dataList;

    // 用于下拉框的子项
    ArrayList<String> nationItem;
    ArrayList<String> jobItem;
    ArrayList<String> educationItem;
    ArrayList<String> adressItem;

    FormImageAddress adress = null;             // 地址
    FormImageEditText email = null;             // 邮箱
    FormImageEditText workAdress = null;        // 工作单位
    FormImageEditText telePhone = null;         // 电话

    /**
     * Shared parser for response bodies; the third page serializes its model with a separate Gson
     * instance.
     */
    private Gson gson = new Gson();
    private BloodFormDao formDao; // 获取献血知情同意书基础信息

    /**
     * Request code given to the response handler so onSuccessEvent knows how to parse the result.
     */
    private final int QUERY_FORMITEMDATA = 1; // 查询知情同意书各项信息
    private final int QUERY_FORMITEMDATA_SUCCESS = -1;

    /**
     * Stays null when the user is not logged in; the forms then start empty and no user id is
     * written to the model.
     */
    private UserModel userModel = null;      // 获取当前用户信息
    /**
     * Built only when the third page validates, then serialized and handed to the next screen.
     */
    private SSNotesFormModel notesFormModel = null; // 保存表单的所有信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound through data binding so the header bar view model drives the title
        // bar.
        binding = DataBindingUtil.setContentView(this, R.layout.ss_activity_viewpager_notes_form);
        binding.setHeaderBarViewModel(headerBarViewModel);

        mContext = this;
        res = getResources();

        form_myinfo = (LinearLayout) findViewById(R.id.notes_form_myinfo);
        viewPager = (ViewPagerOnlyClick) findViewById(R.id.activity_viewpageronclick);

        // Created here before any confirm button can run, since each button clears and refills it.
        formItemsList = new ArrayList<>();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                // Same stepping as the back key: from page 2 it shows page 1, and at page 0 the
                // activity is finished.
                if(formId > 0){
                    formId -- ;
                    viewPager.setCurrentItem(formId);
                }else {
                    AppManager.getAppManager().finishActivity();
                }

            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // run() is called directly rather than on a new Thread, so the network check and the
        // request start on the UI thread; being in onResume, data is requested again each time the
        // screen comes back.
        new NotesThread().run();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back never leaves from a later page: with formId 1 it moves to page 0 and consumes
            // the key by returning true.
            case KeyEvent.KEYCODE_BACK:  // 返回键
                if(formId > 0){
                    formId -- ;
                    viewPager.setCurrentItem(formId);
                }else{
                    AppManager.getAppManager().finishActivity();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取arraylist,初始化form
     */
    public void initActivity() {


        // Runs after every successful fetch; the null check on myinfo makes the header, pager and
        // first page be built only once, while the header is refreshed each time with the latest
        // userModel.
        if (myinfo == null) {                                           // 用户信息框,只创建一次
            myinfo = new MyInfoCircle(mContext, null);              // 创建用户信息框
            form_myinfo.addView(myinfo);                            // 显示用户信息框

            ArrayList<View> pages = new ArrayList<View>();          // 创建三个form--形式
            form1 = new SSNotesForm(mContext, null);
            form2 = new SSNotesForm(mContext, null);
            form3 = new SSNotesForm(mContext, null);

            pages.add(form1);                                       // viewPager加载3个View
            pages.add(form2);
            pages.add(form3);

            viewPagerAdapter = new ViewPagerAdapter(this, pages);   // viewPager内容适配器
            viewPager.setAdapter(viewPagerAdapter);                 // 设置viewPager的Adapter

            // Only the first page is set up now; the second and third are filled when the previous
            // page's confirm button passes.
            setForm1(form1.getImage(), form1.getLLBody(), form1.getButton());
        }

        myinfo.initMyInfo(userModel);

    }


    /**
     * 第一步的业务逻辑
     *
     * @param image    图标
     * @param llBody   主体
     * @param button   确定按钮
     */
    private void setForm1(ImageView image, LinearLayout llBody, Button button) {
        // First page: name, ID card and mobile number, all required and checked against their
        // regex formats.
        image.setImageDrawable(res.getDrawable(R.drawable.ss_notes_form_one));      // 图标

        // Fields are created once; on later calls the existing views stay in the body and only
        // their values and listener are set again.
        if (userName == null && idCard == null && cellNumber == null) {

            userName = new FormImageEditText(mContext, null);           // 添加姓名
            userName.setImage(R.drawable.ss_username_icon);
            userName.setRequired(true);
            userName.setFormat(RegexModel.REGUSERNAME);
            userName.setPlaceholder("姓名", res.getString(R.string.tips_username), null);
            llBody.addView(userName);

            idCard = new FormImageEditText(mContext, null);             // 添加身份证号
            idCard.setImage(R.drawable.ss_idcard_icon);
            idCard.setRequired(true);
            idCard.setPlaceholder("身份证号码", null, null);
            idCard.setFormat(RegexModel.REGIDCARD);
            llBody.addView(idCard);

            cellNumber = new FormImageEditText(mContext, null);         // 添加手机号
            cellNumber.setImage(R.drawable.ss_cellphone_icon);
            cellNumber.setRequired(true);
            cellNumber.setPlaceholder("电话号码", null, InputType.TYPE_CLASS_PHONE);
            cellNumber.setFormat(RegexModel.REGTELEPHONE);
            llBody.addView(cellNumber);

            // Prefills name, ID and phone from the logged-in user; when not logged in they start
            // empty.
            if(userModel != null) {
                userName.setText(userModel.userName);
                idCard.setText(userModel.userIdentityCard);
                cellNumber.setText(userModel.userPhone);
            }
        }

        // Writes each field's current value back into it, keeping what the user typed when the
        // page is set up again.
        if (userName.getViewInfo() != null)
            userName.setText(userName.getViewInfo());
        if (idCard.getViewInfo() != null)
            idCard.setText(idCard.getViewInfo());
        if (cellNumber.getViewInfo() != null)
            cellNumber.setText(cellNumber.getViewInfo());


        // Setting the listener on every call replaces the previous one rather than adding another.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formItemsList.clear();
                formItemsList.add(userName);
                formItemsList.add(idCard);
                formItemsList.add(cellNumber);

                boolean ispass = true;
                // Every item is checked even after one fails, so each item's check still runs and
                // the result is false if any item fails.
                for (int i = 0; i < formItemsList.size(); i++) {
                    BaseFormImageItem formItem = formItemsList.get(i);
                    if(!formItem.checkFormItem())
                        ispass = false;
                }

                if(ispass){
                    setForm2(form2.getImage(), form2.getLLBody(), form2.getButton());
                    // Pre-increment moves formId from 0 to 1 before the pager is told which page
                    // to show.
                    viewPager.setCurrentItem(++formId);
                }
            }
        });
    }

    /**
     * 第二步的业务逻辑
     * @param image     图标
     * @param llBody    主体
     * @param button    确定按钮
     */
    private void setForm2(ImageView image, LinearLayout llBody, Button button){
        // Second page: four required spinners built once, with their choices taken from dataList
        // grouped by DictType.
        image.setImageDrawable(res.getDrawable(R.drawable.ss_notes_form_two));      // 图标

        if(nation == null && job == null && education == null && adressInfo == null) {

            nation = new FormImageSpinner(mContext, null);       // 民族
            nation.setImage(R.drawable.ss_nation_icon);
            nation.setRequired(true);
            nation.setPlaceholder("民族");
            nationItem = new ArrayList<>();
            llBody.addView(nation);

            job = new FormImageSpinner(mContext, null);     // 职业
            job.setImage(R.drawable.ss_job_icon);
            job.setRequired(true);
            job.setPlaceholder("职业");
            jobItem = new ArrayList<>();
            llBody.addView(job);

            education = new FormImageSpinner(mContext, null);       // 文化程度
            education.setImage(R.drawable.ss_education_icon);
            education.setRequired(true);
            education.setPlaceholder("文化程度");
            educationItem = new ArrayList<>();
            llBody.addView(education);

            adressInfo = new FormImageSpinner(mContext, null);      // 居住情况
            adressInfo.setImage(R.drawable.ss_adress_icon);
            adressInfo.setRequired(true);
            adressInfo.setPlaceholder("居住情况");
            adressItem = new ArrayList<>();
            llBody.addView(adressInfo);

            // Entries are sorted by DictType into the four lists in server order, and entries of
            // any other type are skipped; for example, entries of types ethnicity, job, ethnicity
            // give nation two choices and job one.
            for (int i = 0; i < dataList.size(); i++) {
                formModel = dataList.get(i);
                if(formModel.DictType.equals("ethnicity"))          // 添加民族数据(下拉框)
                    nationItem.add(formModel.DictName);
                else if(formModel.DictType.equals("job"))           // 添加职业数据(下拉框)
                    jobItem.add(formModel.DictName);
                else if(formModel.DictType.equals("education"))     // 添加文化程度数据(下拉框)
                    educationItem.add(formModel.DictName);
                else if (formModel.DictType.equals("livingcondition"))// 添加居住情况数据(下拉框)
                    adressItem.add(formModel.DictName);
            }

            // Spinners get their choices only after the loop, so each list is complete when handed
            // over with its prompt text.
            nation.initSpinner(nationItem, res.getString(R.string.tips_select_nation));
            job.initSpinner(jobItem, res.getString(R.string.tips_select_job));
            education.initSpinner(educationItem, res.getString(R.string.tips_select_education));
            adressInfo.initSpinner(adressItem, res.getString(R.string.tips_select_adress_info));
        }

        // Restores chosen values the same way the first page does.
        if(nation.getViewInfo() != null)
            nation.setText(nation.getViewInfo());
        if(job.getViewInfo() != null)
            job.setText(job.getViewInfo());
        if(education.getViewInfo() != null)
            education.setText(education.getViewInfo());
        if(adressInfo.getViewInfo() != null)
            adressInfo.setText(adressInfo.getViewInfo());


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formItemsList.clear();
                formItemsList.add(nation);
                formItemsList.add(job);
                formItemsList.add(education);
                formItemsList.add(adressInfo);

                boolean ispass = true;
                for (int i = 0; i < formItemsList.size(); i++) {
                    BaseFormImageItem formItem = formItemsList.get(i);
                    if(!formItem.checkFormItem())
                        ispass = false;
                }

                // On pass the third page is set up and formId goes from 1 to 2.
                if(ispass){
                    setForm3(form3.getImage(), form3.getLLBody(), form3.getButton());
                    viewPager.setCurrentItem(++formId);
                }
            }
        });
    }

    /**
     * 第三步的业务逻辑
     * @param image     图标
     * @param llBody    主体
     * @param button    确定按钮
     */
    private void setForm3(ImageView image, LinearLayout llBody, Button button){
        // Third page: address is required, while email, work unit and landline are optional.
        image.setImageDrawable(res.getDrawable(R.drawable.ss_notes_form_three));      // 图标
        if(adress == null && email == null && workAdress == null && telePhone == null){
            adress = new FormImageAddress(mContext, null);      // 地址
            adress.setImage(R.drawable.ss_city_icon);
            adress.setRequired(true);
            adress.setPlaceholder("地址");
            llBody.addView(adress);

            email = new FormImageEditText(mContext, null);      // 邮箱
            email.setImage(R.drawable.ss_email_icon);
            email.setRequired(false);
            email.setPlaceholder("邮箱", null, null);
            llBody.addView(email);

            workAdress = new FormImageEditText(mContext, null); // 工作单位
            workAdress.setImage(R.drawable.ss_workadress_icon);
            workAdress.setRequired(false);
            workAdress.setPlaceholder("工作单位", null, null);
            llBody.addView(workAdress);

            telePhone = new FormImageEditText(mContext, null);  // 固定电话
            telePhone.setImage(R.drawable.ss_telephone_icon);
            telePhone.setRequired(false);
            telePhone.setPlaceholder("固定电话", null, InputType.TYPE_CLASS_PHONE);
            llBody.addView(telePhone);

            // Only address and email come from the user record.
            if(userModel != null) {
                adress.setText(userModel.userAddress);
                email.setText(userModel.userEmail);
            }
        }

        // Restores the typed values of the three optional text fields.
        if(email.getViewInfo() != null)
            email.setText(email.getViewInfo());
        if(workAdress.getViewInfo() != null)
            workAdress.setText(workAdress.getViewInfo());
        if(telePhone.getViewInfo() != null)
            telePhone.setText(telePhone.getViewInfo());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formItemsList.clear();
                formItemsList.add(adress);
                formItemsList.add(email);
                formItemsList.add(workAdress);
                formItemsList.add(telePhone);

                boolean ispass = true;
                for (int i = 0; i < formItemsList.size(); i++) {
                    BaseFormImageItem formItem = formItemsList.get(i);
                    if(!formItem.checkFormItem()){
                        ispass = false;
                    }
                }

                // The first and second page views are non-null here, since each page is only
                // reachable through the previous page's confirm button.
                if(ispass){
                    notesFormModel = new SSNotesFormModel();
                    notesFormModel.donorName = userName.getViewInfo();
                    // Fields with no source on this screen are sent as empty strings.
                    notesFormModel.wechatOpenId = "";
                    if(userModel != null)
                        notesFormModel.userId = userModel.userID;
                    // Donation type is fixed for this form.
                    notesFormModel.donationType = "机采";
                    notesFormModel.donorIdentity = idCard.getViewInfo();
                    notesFormModel.donorPhone = cellNumber.getViewInfo();
                    notesFormModel.donorEthnicity = nation.getViewInfo();
                    notesFormModel.donorJob = job.getViewInfo();
                    notesFormModel.donorEducation = education.getViewInfo();
                    notesFormModel.donorResidence = adressInfo.getViewInfo();
                    notesFormModel.donorWrokUnit = workAdress.getViewInfo();
                    notesFormModel.donorAddress = adress.getViewInfo();
                    notesFormModel.donorZipCode = "";              // 邮编,为空
                    notesFormModel.donorTel = telePhone.getViewInfo();
                    notesFormModel.donorEmail = email.getViewInfo();
                    notesFormModel.donorExInfo = "";               // 其他信息,为空

                    Bundle bun = new Bundle();
                    // The model goes to the next screen as a JSON string under the key
                    // notesFormModel, so the receiver must parse it with the same model class.
                    String notesForm = new Gson().toJson(notesFormModel);
                    bun.putString("notesFormModel", notesForm);

                    appContext.startActivity(mContext, SSNotesReadmeActivity.class, bun);
                }
            }
        });
    }

    // ================= 网络 ==================

    /**
     * 内部类, 用于获取用户信息和表单下拉框数据
     */
    class NotesThread implements Runnable {

        /**
         * Loads the user and requests dictionary data; with no network nothing is requested and a
         * notice is shown instead.
         */
        @Override
        public void run() {
            if (appContext.isNetworkConnected()) {
                // userModel is read only when logged in; otherwise it keeps its earlier value,
                // null on the first run, and is passed to the request as is.
                if (appContext.isLogin(SSNotesFormActivity.this.mContext)) {
                    userModel = AppContext.getInstance().getUserModel(SSNotesFormActivity.this.mContext);
                }

                formDao = new BloodFormDao();
                // The request completes through MyAsyncHttpResponseHandler, which builds the forms
                // on success.
                formDao.getBloodData(userModel, new MyAsyncHttpResponseHandler(QUERY_FORMITEMDATA));
            } else {
                appContext.displayNotConnectedNetwork();
            }
        }
    }

    /**
     * 内部类，Http访问，init函数
     */
    private class MyAsyncHttpResponseHandler extends ApiHttpResponseHandler {
        /**
         * Chooses how onSuccessEvent treats the response body.
         */
        private int request_code = 0;

        public MyAsyncHttpResponseHandler(int requestCode) {
            super(SSNotesFormActivity.this.mContext, true);
            this.request_code = requestCode;
        }

        @Override
        public void onSuccessEvent(int arg0, Header[] arg1, String result) {
            // Only QUERY_FORMITEMDATA is handled; any other code leaves the response unused.
            switch (request_code){
                case QUERY_FORMITEMDATA:{
                    // The body must be a JSON array of dictionary entries; the TypeToken tells
                    // Gson to build a List of BloodDictionaryModel.
                    dataList = gson.fromJson(result, new TypeToken<List<BloodDictionaryModel>>(){}.getType());
                    // Building the UI here means the pages appear only after the data arrives.
                    initActivity();
                    break;
                }
            }
        }
    }
}
