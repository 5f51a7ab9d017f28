/*
 * Shows the volunteer application form, bound to the shared VolunteerViewModel held in
 * appContext's transport data, and loads dictionary lists through a separate DictsViewModel. When
 * that load reports "dictionary_data_success", successCallback copies job and education names,
 * service areas and service times into the shared view model once. It also tags the yes/no
 * blood-history radio buttons with dictionary ids, then builds the job, education and address
 * pickers. Public click handlers that take a View open those pickers, toggle area and time
 * choices, and submit the form. A "get_apply_result_success" callback moves on to the result
 * screen, and touch dispatch hides the soft keyboard when a tap lands outside the focused
 * EditText.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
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
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.AddressReadUtils;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class VolunteerApplyFormActivity extends BaseActivity implements IactionListener{

    private VolunteerViewModel viewModel;
    private ActivityVolunteerApplyFormBinding binding;

    private OptionsPickerView<String> selectJob;
    private OptionsPickerView<String> selectEducation;
    private OptionsPickerView<String> selectAdress;

    /**
     * Supplies the dictionary lists (jobList, educationList, bloodHistoryList, volunteerAreaList,
     * volunteerimeList); picker positions index these lists directly to find each PK_ID.
     */
    private DictsViewModel<BloodDictionaryModel> publicViewModel;

    /**
     * Assigned only inside initPopupWindow, before setPicker; the address picker callback reads it
     * only after the picker has been shown.
     */
    private AddressReadUtils addressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_apply_form);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initViewModel();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // VolunteerApplyResultActivity registers itself on the same view model in its own onStart,
        // so registering again on each start routes callbacks back here whenever this screen
        // returns to the front.
        viewModel.setActionListener(this);
    }

    private void initViewModel() {
        // The cast assumes the previous screen left a VolunteerViewModel in the transport data.
        viewModel = (VolunteerViewModel) appContext.getTransportData();
        binding.setViewModel(viewModel);

        publicViewModel = new DictsViewModel<>(gContext);
        publicViewModel.setActionListener(this);
        // Results arrive in successCallback as "dictionary_data_success"; until then the three
        // pickers are null, so the click handlers do nothing.
        publicViewModel.getDictionaryDatas();
    }

    private void initEvent() {
        binding.volFormRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                RadioButton yesRadioButton = (RadioButton) group.getChildAt(0);

                // fall back to the dictionary entries when no tag has been set yet
                Integer tag = (Integer) rb.getTag();
                // Fallback by position: an untagged first button takes bloodHistoryList entry 0,
                // and any other untagged button takes entry 1, so the fallback needs at least two
                // entries.
                if(rb == yesRadioButton) {
                    if(tag == null || tag == 0) {
                        tag = publicViewModel.bloodHistoryList.get(0).PK_ID;
                    }
                } else {
                    if(tag == null || tag == 0) {
                        tag = publicViewModel.bloodHistoryList.get(1).PK_ID;
                    }
                }

                viewModel.oApplyModel.setBloodHistory(tag);
            }
        });
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者申请");
    }

    /**
     * The picker exists only after dictionary data has loaded; before that the click is ignored.
     */
    public synchronized void formJobClick(View v) {
        if(selectJob!=null){
            selectJob.show();
        }
    }

    public synchronized void formEducationClick(View v) {
        if(selectEducation!=null){
            selectEducation.show();
        }
    }

    public synchronized void formLiveClick(View v) {
        if(selectAdress!=null){
            selectAdress.show();
        }
    }

    /**
     * The selection is toggled first, so isSelected() already gives the new state passed on with
     * the area PK_ID as a string; the view's tag must be an Integer index into oFormServiceAdress.
     */
    public synchronized void itemAdressSelect(View v) {
        v.setSelected(!v.isSelected());
        int index = (int) v.getTag();

        viewModel.oApplyModel.setVolAreasList("" + viewModel.oFormServiceAdress.get(index).PK_ID, v.isSelected());
    }

    public synchronized void itemTimeSelect(View v) {
        v.setSelected(!v.isSelected());
        int index = (int) v.getTag();

        viewModel.oApplyModel.setVolTimeList("" + viewModel.oFormServiceTime.get(index).PK_ID, v.isSelected());
    }

    /**
     * Nothing is sent when checkApplyForm fails.
     */
    public synchronized void applyCommit(View v) {
        if(viewModel.checkApplyForm()){
            viewModel.applyVolunteer();
        }
    }

    private void initPopupWindow(){
        // Builds no pickers while either name list is still null.
        if(viewModel.formJobList == null || viewModel.formEducationList ==null) return;

        selectJob = new OptionsPickerView<>(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists; they stay aligned because formJobList is the
                // DictName field of each jobList entry, in the same order.
                viewModel.oApplyModel.setVolJob(viewModel.formJobList.get(options1),
                        publicViewModel.jobList.get(options1).PK_ID);
            }
        }).setTitleText("选择职业").setCyclic(false, false, false));
        selectJob.setPicker((ArrayList<String>)viewModel.formJobList);

        selectEducation = new OptionsPickerView<>(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                viewModel.oApplyModel.setVolEducation(viewModel.formEducationList.get(options1),
                        publicViewModel.educationList.get(options1).PK_ID);
            }
        }).setTitleText("选择文化程度").setCyclic(false, false, false));
        selectEducation.setPicker((ArrayList<String>) viewModel.formEducationList);

        selectAdress = new OptionsPickerView<>(new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the names with commas; for options 2, 0, 1 the value is province[2] + ","
                // + city[2][0] + "," + district[2][0][1].
                viewModel.oApplyModel.setVolAdress(addressUtils.getProviceList().get(options1) + ","
                        + addressUtils.getCityList().get(options1).get(options2) + ","
                        + addressUtils.getDistrictList().get(options1).get(options2).get(options3));
            }
        }).setTitleText("选择地区").setCyclic(false, false, false));

        addressUtils = new AddressReadUtils();
        // Fills nested lists: cities are indexed by province, districts by province and then city,
        // matching the three picker wheels.
        addressUtils.readXML(this);
        List<String> proviceList = addressUtils.getProviceList();
        List<List<String>> cityList = addressUtils.getCityList();
        List<List<List<String>>> districtList = addressUtils.getDistrictList();
        selectAdress.setPicker(proviceList, cityList, districtList);
    }


    @Override
    public void successCallback(Object o) {
        if(o instanceof String){
            String data = ((String)o);
            if("dictionary_data_success".equals(data)){
                publicViewModel.setFormDatas(null);

                // The flag lives on the shared view model, so the copy runs once per view model;
                // without it, reopening the form would append the service areas and times again.
                if(!viewModel.hasDictionaryDatas) {
                    viewModel.formJobList = DataUtils.getFieldList(publicViewModel.jobList, "DictName");
                    viewModel.formEducationList = DataUtils.getFieldList(publicViewModel.educationList, "DictName");

                    viewModel.oFormServiceAdress.addAll(publicViewModel.volunteerAreaList);
                    viewModel.oFormServiceTime.addAll(publicViewModel.volunteerimeList);

                    LogUtils.e("bloodHistoryList.size()"+publicViewModel.bloodHistoryList.size());
                    for(int i = 0; i < publicViewModel.bloodHistoryList.size(); i++) {
                        BloodDictionaryModel dictionaryModel = publicViewModel.bloodHistoryList.get(i);
                        // A name containing "是" is checked before "否", so a name containing both
                        // tags the yes button.
                        if(dictionaryModel.DictName.trim().contains("是")) {
                            LogUtils.e("dictionaryModel.PK_ID"+dictionaryModel.PK_ID);
                            binding.volFormRbYes.setTag(dictionaryModel.PK_ID);
                        } else if(dictionaryModel.DictName.trim().contains("否")) {
                            binding.volFormRbNo.setTag(dictionaryModel.PK_ID);
                            LogUtils.e("dictionaryModel.PK_ID"+dictionaryModel.PK_ID);
                        }
                    }
                    viewModel.hasDictionaryDatas = true;
                }
                // Runs on every dictionary success, even when copying was skipped, and rebuilds
                // the pickers from the stored name lists.
                initPopupWindow();
            }
            if("get_apply_result_success".equals(data)){
                appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
            }
        }
    }

    @Override
    public void failCallback(String result) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() ==  MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v,ev)){
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The keyboard check runs only on ACTION_DOWN; other actions go to the window first
            // and then to onTouchEvent.
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev)||onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle, with the edges excluded; e.g. a field at (100,200) of size 300x50 touched at
     * (50,220) gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event){
        if(v != null&&(v instanceof EditText)){
            int[] leftTop = {0,0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top+v.getHeight();
            int right = left+v.getWidth();
            if(event.getX()>left && event.getX()<right && event.getY()>top && event.getY()<bottom){
                return false;
            }else{
                return true;
            }
        }
        return false;
    }

}
