/*
 * Volunteer application form. It reuses the shared VolunteerViewModel and requests dictionary data
 * through a separate DictsViewModel. When that data arrives in SuccessCallback, it fills the form
 * lists once and builds the job, education and address pickers. Radio, picker and toggle handlers
 * write each choice straight into viewModel.oApplyModel, and applyCommit validates that model
 * before sending the application. Both view models report to this activity's callbacks, and a
 * "get_apply_result_success" result opens the apply-result screen. Touches outside a focused
 * EditText hide the soft keyboard.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.fenrivo.blood.ActivityVolunteerApplyFormBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.viewmodel.DictsViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.widget.utils.AddressReadUtils;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;

public class VolunteerApplyFormActivity extends BaseActivity implements IactionListener {

    private VolunteerViewModel viewModel;
    private DictsViewModel<BloodDictionaryModel> publicViewModel;
    private ActivityVolunteerApplyFormBinding binding;
    private OptionsPickerView<String> selectJob;
    private OptionsPickerView<String> selectEducation;
    private AddressReadUtils addressUtils;
    private OptionsPickerView<String> selectAdress;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_apply_form);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
        initEvent();
    }

    @Override protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);

    }

    private void initViewModel() {

        // VolunteerActivity stores this model, so the form can only work when reached through that
        // screen.
        viewModel = (VolunteerViewModel)appContext.getTransportData();
        binding.setViewModel(viewModel);

        publicViewModel = new DictsViewModel<BloodDictionaryModel>(gContext);
        // Registered before the request so the "dictionary_data_success" answer reaches
        // SuccessCallback, which builds the pickers.
        publicViewModel.setActionListener(this);
        publicViewModel.getDictionaryDatas();
    }

    /**
     * The chosen button's tag holds the dictionary PK_ID set in SuccessCallback. When the tag is
     * missing or 0, the first child falls back to bloodHistoryList entry 0 and any other child to
     * entry 1, so bloodHistoryList needs at least two entries here.
     */
    private void initEvent() {
        binding.volFormRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton)findViewById(checkedId);
                Integer tag = (Integer)rb.getTag();
                RadioButton yesRadioButton = (RadioButton)group.getChildAt(0);
                if(rb == yesRadioButton){
                    if(tag == null || tag == 0)
                        tag = publicViewModel.bloodHistoryList.get(0).PK_ID;
                } else {
                    if(tag == null || tag == 0)
                        tag = publicViewModel.bloodHistoryList.get(1).PK_ID;
                }
                viewModel.oApplyModel.setBloodHistory(tag);
            }
        });
    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者申请");
    }

    /**
     * Pickers exist only after the dictionary data has arrived, so taps before that do nothing;
     * the education and address handlers below follow the same rule.
     */
    synchronized public void formJobClick(View view) {
        if(selectJob != null)
            selectJob.show();
    }

    synchronized public void formEducationClick(View view) {
        if(selectEducation != null)
            selectEducation.show();
    }

    synchronized public void formLiveClick(View view) {
        if(selectAdress != null)
            selectAdress.show();
    }

    /**
     * Toggles the item and reports the area's PK_ID as a string together with the new selected
     * flag. The tag is the item's index in oFormServiceAdress, so a second tap passes false for
     * the same id.
     */
    synchronized public void itemAdressSelect(View view) {
        view.setSelected(!view.isSelected());

        int index = (int)view.getTag();
        viewModel.oApplyModel.setVolAreasList(viewModel.oFormServiceAdress.get(index).PK_ID + "", view.isSelected());
    }

    /**
     * Same toggle scheme as the area items, indexed into oFormServiceTime.
     */
    synchronized public void itemTimeSelect(View view) {
        view.setSelected(!view.isSelected());
        int index = (int)view.getTag();
        viewModel.oApplyModel.setVolTimeList(viewModel.oFormServiceTime.get(index).PK_ID + "", view.isSelected());
    }

    /**
     * Nothing is sent unless checkApplyForm passes; the outcome comes back through
     * SuccessCallback.
     */
    synchronized public void applyCommit(View view) {
        if(viewModel.checkApplyForm())
            viewModel.applyVolunteer();
    }

    /**
     * 收集到的数据 初始化PopupWindow
     */
    private void initPopupWindow() {
        // Both lists are filled together in SuccessCallback; until then no picker is built.
        if(viewModel.formJobList == null || viewModel.formEducationList == null)
            return;

        selectJob = new OptionsPickerView<String>(gContext);
        // Labels come from formJobList while the listener reads the PK_ID from jobList at the same
        // index. Both lists therefore have to keep the same order, which holds as long as
        // DataUtils.getFieldList keeps the order of jobList.
        selectJob.setPicker(viewModel.formJobList);
        selectJob.setCyclic(false);
        selectJob.setTitle("选择职业");
        selectJob.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3) {
                viewModel.oApplyModel.setVolJob(viewModel.formJobList.get(options1), publicViewModel.jobList.get(options1).PK_ID);
            }
        });

        selectEducation = new OptionsPickerView<String>(gContext);
        selectEducation.setPicker(viewModel.formEducationList);
        selectEducation.setCyclic(false);
        selectEducation.setTitle("选择文化程度");
        selectEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3) {
                // Same index pairing as for jobs, here between formEducationList and
                // educationList.
                viewModel.oApplyModel.setVolEducation(viewModel.formEducationList.get(options1), publicViewModel.educationList.get(options1).PK_ID);
            }
        });

        selectAdress = new OptionsPickerView<String>(gContext);
        selectAdress.setTitle("选择地区");
        addressUtils = new AddressReadUtils();
        addressUtils.readXML(this);
        // Three-level picker: city lists are indexed by province, and district lists by province
        // and then city.
        selectAdress.setPicker(addressUtils.getProviceList(), addressUtils.getCityList(), addressUtils.getDistrictList(), true);
        selectAdress.setCyclic(false);
        selectAdress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3) {
                // Joins the three names with commas. For example, options 1, 2, 3 give province 1,
                // then city 2 of that province, then district 3 of that city, as
                // "province,city,district".
                viewModel.oApplyModel.setVolAdress(addressUtils.getProviceList().get(options1)
                        + "," + addressUtils.getCityList().get(options1).get(option2)
                        + "," + addressUtils.getDistrictList().get(options1).get(option2).get(options3));
            }
        });

    }

    @Override public void SuccessCallback(Object object) {
        if(object instanceof String){
            String tag = (String)object;
            if("dictionary_data_success".equals(tag)){
                publicViewModel.setFormDatas(null);
                //              公共数据只请求一次
                if(!viewModel.hasDictionaryDatas){
                    viewModel.formJobList = DataUtils.getFieldList(publicViewModel.jobList, "DictName");
                    viewModel.formEducationList = DataUtils.getFieldList(publicViewModel.educationList, "DictName");
                    viewModel.oFormServiceAdress.addAll(publicViewModel.volunteerAreaList);
                    viewModel.oFormServiceTime.addAll(publicViewModel.volunteerimeList);
                    LogUtils.e("bloodHistoryList.size()" + publicViewModel.bloodHistoryList.size());
                    BloodDictionaryModel dictionaryModel;
                    for (int i = 0; i < publicViewModel.bloodHistoryList.size(); i++) {
                        dictionaryModel = publicViewModel.bloodHistoryList.get(i);
                        // Matches entries by the Chinese yes and no characters in the dictionary
                        // name; an entry containing neither leaves the tags untouched.
                        if(dictionaryModel.DictName.trim().contains("是")){
                            LogUtils.e("dictionaryModel.PK_ID" + dictionaryModel.PK_ID);
                            binding.volFormRbYes.setTag(dictionaryModel.PK_ID);
                        } else if(dictionaryModel.DictName.trim().contains("否")){
                            binding.volFormRbNo.setTag(dictionaryModel.PK_ID);
                            LogUtils.e("dictionaryModel.PK_ID" + dictionaryModel.PK_ID);
                        }
                    }
                    viewModel.hasDictionaryDatas = true;
                }
                // Runs on every dictionary success, so the pickers are rebuilt as new instances
                // each time.
                initPopupWindow();
            }
            if("get_apply_result_success".equals(tag)){
                appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
            }
        }
    }

    @Override public void FailCallback(String msg) {

    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret;

        // On a press, hide the keyboard if the touch lands outside the focused EditText, then
        // dispatch normally so the tapped view still receives the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            // For every other action this follows the same path as Activity.dispatchTouchEvent,
            // minus the press-only onUserInteraction call.
            ret = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }

        return ret;
    }



    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. The bounds are strict: for an EditText at left 20 and top 100,
     * 200 wide and 50 high, right is 220 and bottom is 150, so a touch at x 220, y 120 counts as
     * outside and hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
