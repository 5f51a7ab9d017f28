/*
 * Shows the logged-in user's registration details and lets the user change them. Sex, nation, job,
 * education, residence and blood type are chosen on EditInfoActivity, and name and ID number on
 * SaveEditInfoActivity. UserViewModel holds the bound user model and sends updates,
 * BloodApproveViewModel asks whether the user is a donor, and DictsViewModel supplies the option
 * lists; all three report back through successCallback and failCallback. The donor answer sets
 * isEditOfUserNameAndIdcard, which gates the name, ID and blood-type handlers. Picker results
 * return in onActivityResult, which wraps the picked text in a one-field JSON object for
 * updateUserInfo.
 */
package cn.fenrivo.blood.module.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.EditInfoActivity;
import cn.fenrivo.blood.activity.SaveEditInfoActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityMyCertificationInfoBinding;
import cn.fenrivo.blood.enumtype.EnumUserSex;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * @Description 我的 - 实名认证信息页面
 */
public class MyCertificationInfoActivity extends BaseActivity implements IactionListener<String> {

    private ActivityMyCertificationInfoBinding binding;
    private UserViewModel viewModel;
    private BloodApproveViewModel bloodViewModel;
    private DictsViewModel dictsViewModel;
    /**
     * The fixed choices for the sex picker, in display order; the chosen string is turned back
     * into a sex value by EnumUserSex.getSex in onActivityResult.
     */
    private String[] userSexArr = new String[]{"男", "女"};
    // 是否允许修改实名认证中的姓名和身份证  true 允许/ false 不允许   null 还没有初始化值
    private Boolean isEditOfUserNameAndIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViewModel, because initViewModel sets the
        // binding's variables; initDate then needs bloodViewModel, which initViewModel creates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_certification_info);
        initViewModel();
        initDate();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new UserViewModel(this);
        viewModel.setActionListener(this);
        // The user model is filled from the login data before it is bound, so the layout opens
        // with the stored values.
        viewModel.setUserModelByLogin();
        binding.setUserViewModel(viewModel);

        bloodViewModel = new BloodApproveViewModel(gContext);
        bloodViewModel.setActionListener(this);

        dictsViewModel = new DictsViewModel<>(this);
        dictsViewModel.setActionListener(this);
        // Options are fetched only while userDictModel is still null; until they arrive, the
        // nation, job, education and residence handlers show an error toast and the blood-type
        // handler does nothing.
        if (dictsViewModel.userDictModel == null) {
            dictsViewModel.getUserSelectOption();
        }
    }

    private void initDate() {
        // Starts the donor check; isEditOfUserNameAndIdcard stays null until one of the callbacks
        // below answers.
        bloodViewModel.getIsDonor();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("登记信息");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are registered again each time the page becomes visible; bloodViewModel is
        // registered only once, in initViewModel.
        viewModel.setActionListener(this);
        dictsViewModel.setActionListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and the user is
        // not updated.
        if (resultCode == RESULT_OK) {
            String resultText = data.getStringExtra("flag_result_select_text");
            JSONObject queryJsonObject = null;
            // These request codes match the ones the click handlers pass. Sex goes through
            // EnumUserSex.getSex; the other fields are sent as the picked text.
            if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_SEX) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userSex", EnumUserSex.getSex(resultText)).buide();
            } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_NATION) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userNation", resultText).buide();
            } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_JOB) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userWork", resultText).buide();
            } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_EDUCATION) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userEducation", resultText).buide();
            } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LIVE) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userResidence", resultText).buide();
            } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_BLOOD_TYPE) {
                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userBloodType", resultText).buide();
            } else if (requestCode == 3) {
                viewModel.setUserModelByLogin();
            } else if (requestCode == 4) {
                viewModel.setUserModelByLogin();
            }
            viewModel.updateUserInfo(queryJsonObject);
        }
    }

    /**
     * @Description 设置用户姓名
     */
    public synchronized void userNameOnclick(View v) {
        // Until getIsDonor answers through successCallback ("is_donor") or failCallback
        // ("is_not_donor"), a tap asks again and shows a wait toast. Once either answer has
        // arrived, the editor opens only when editing is allowed (not for a donor).
        if (isEditOfUserNameAndIdcard == null) {
            bloodViewModel.getIsDonor();
            ToastUtils.showToast(gContext, "正在获取数据，请稍后！", Toast.LENGTH_LONG);
        } else if (isEditOfUserNameAndIdcard) {
            Bundle bundle = new Bundle();
            // STATE tells SaveEditInfoActivity which field to edit; the result comes back with
            // request code 4.
            bundle.putInt("STATE", SaveEditInfoActivity.updateUserName);
            startActivityForResult(SaveEditInfoActivity.class, 4, bundle);
        }
    }

    /**
     * @Description 设置用户身份证号
     */
    public void userIDcardOnclick(View v) {
        // Same gating as the name: null asks again, true opens the editor, and false (a donor)
        // makes the tap do nothing.
        if (isEditOfUserNameAndIdcard == null) {
            bloodViewModel.getIsDonor();
            ToastUtils.showToast(gContext, "正在获取数据，请稍后！", Toast.LENGTH_LONG);
        } else if (isEditOfUserNameAndIdcard) {
            Bundle bundle = new Bundle();
            bundle.putInt("STATE", SaveEditInfoActivity.updateUserIdcard);
            // Returns under request code 3, which onActivityResult handles by reloading the login
            // data.
            startActivityForResult(SaveEditInfoActivity.class, 3, bundle);
        }
    }

    /**
     * @Description 设置血型
     */
    public synchronized void userBloodTypeOnclick(View v) {
        // Blood type also waits for the donor answer, but once any answer is known it opens for
        // donors and non-donors alike, provided the option lists have loaded.
        if (isEditOfUserNameAndIdcard == null) {
            bloodViewModel.getIsDonor();
            ToastUtils.showToast(gContext, "正在获取数据，请稍后！", Toast.LENGTH_LONG);
        } else if (dictsViewModel.userDictModel != null) {
            Bundle bun = new Bundle();
            bun.putString("flag_title_text", "血型");
            // The current value is passed as the default so the picker can preselect it.
            bun.putString("flag_select_default_text", viewModel.obsUserModel.get().userBloodType);
            // putStringArrayList needs an ArrayList, so the list from the dictionary model is cast
            // to one.
            bun.putStringArrayList("flag_select_list", (ArrayList<String>) dictsViewModel.userDictModel.getBloodTypeList());
            startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_BLOOD_TYPE, bun);
        }
    }

    /**
     * @Description 设置用户性别
     */
    public void userSexOnclick(View view) {
        // Sex needs neither the donor answer nor the dictionary, since its choices come from
        // userSexArr; the default is the current sex as display text.
        Bundle bun = new Bundle();
        bun.putString("flag_title_text", "性别");
        bun.putString("flag_select_default_text", viewModel.obsUserModel.get().getSexString());
        ArrayList<String> sexList = new ArrayList<>();
        Collections.addAll(sexList, userSexArr);
        bun.putStringArrayList("flag_select_list", sexList);
        startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_SEX, bun);
    }

    /**
     * @Description 设置用户民族
     */
    public void userNationEditClick(View view) {
        // These four pickers need the option lists; unlike the name and ID handlers, they show an
        // error toast and do not request the data again.
        if (dictsViewModel.userDictModel == null) {
            ToastUtils.showToast(gContext, "选项数据获取异常！", Toast.LENGTH_LONG);
        } else {
            Bundle bun = new Bundle();
            bun.putString("flag_title_text", "民族");
            bun.putString("flag_select_default_text", viewModel.obsUserModel.get().userNation);
            bun.putStringArrayList("flag_select_list", (ArrayList<String>) dictsViewModel.userDictModel.getNationList());
            startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_NATION, bun);
        }
    }

    /**
     * @Description 设置用户职业
     */
    public void userWorkEditClick(View view) {
        if (dictsViewModel.userDictModel == null) {
            ToastUtils.showToast(gContext, "选项数据获取异常！", Toast.LENGTH_LONG);
        } else {
            Bundle bun = new Bundle();
            bun.putString("flag_title_text", "职业");
            bun.putString("flag_select_default_text", viewModel.obsUserModel.get().userWork);
            bun.putStringArrayList("flag_select_list", (ArrayList<String>) dictsViewModel.userDictModel.getJobList());
            startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_JOB, bun);
        }
    }

    /**
     * @Description 设置用户文化程度
     */
    public void userEducationEditClick(View view) {
        if (dictsViewModel.userDictModel == null) {
            ToastUtils.showToast(gContext, "选项数据获取异常！", Toast.LENGTH_LONG);
        } else {
            Bundle bun = new Bundle();
            bun.putString("flag_title_text", "文化程度");
            bun.putString("flag_select_default_text", viewModel.obsUserModel.get().userEducation);
            bun.putStringArrayList("flag_select_list", (ArrayList<String>) dictsViewModel.userDictModel.getEducationList());
            startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_EDUCATION, bun);
        }
    }

    /**
     * @Description 设置用户居住情况
     */
    public void userResidenceEditClick(View view) {
        if (dictsViewModel.userDictModel == null) {
            ToastUtils.showToast(gContext, "选项数据获取异常！", Toast.LENGTH_LONG);
        } else {
            Bundle bun = new Bundle();
            bun.putString("flag_title_text", "居住情况");
            bun.putString("flag_select_default_text", viewModel.obsUserModel.get().userResidence);
            bun.putStringArrayList("flag_select_list", (ArrayList<String>) dictsViewModel.userDictModel.getLivingConditionList());
            startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LIVE, bun);
        }
    }

    public UserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void successCallback(String s) {
        // Only "is_donor" changes state; other success strings pass through without effect.
        switch (s) {
            case "is_donor":
                isEditOfUserNameAndIdcard = false; // 献血者 ---------不允许 修改实名认证中的姓名和身份证
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        // Only "is_not_donor" allows editing; any other failure leaves the flag as it was, so if
        // it is still null the next tap asks again.
        if ("is_not_donor".equals(result)) {
            isEditOfUserNameAndIdcard = true; // 非献血者 ---------允许 修改实名认证中的姓名和身份证
        }
    }

}
