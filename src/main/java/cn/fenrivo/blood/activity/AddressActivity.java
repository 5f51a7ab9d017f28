/*
 * Edits the user's address. A three-level region picker fills the district text, and the save
 * button sends that text plus an optional street detail as "userAddress" through UserViewModel.
 * The view model is borrowed from the running MydataActivity, so that screen must already be open
 * when this one is created. This activity registers itself as the view model's listener, and a
 * successful update shows a toast and then closes the screen.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityAddressBinding;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.AddressReadUtils;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements IactionListener<String> {

    private ActivityAddressBinding binding;
    private UserViewModel viewModel;
    /**
     * Built in initData, which also gives it the region lists. Selections arrive in the listener
     * passed to its builder.
     */
    private OptionsPickerView pwOptions;//选择地区的选择器
    /**
     * The three lists are parallel. Index i here selects options2Items.get(i), the cities of
     * province i, and options3Items.get(i).get(j), the districts of city j in province i.
     */
    private List<String> options1Items; //省列表
    private List<List<String>> options2Items;//市列表
    private List<List<List<String>>> options3Items;//区列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_address);
        initViewModel();
        initData();

    }


    private void initData(){
        // The listener joins the chosen names with commas. For example, indices (0,1,2) give
        // province 0, city 1 of that province and district 2 of that city as "P,C,D".
        pwOptions = new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addressProvoce = options1Items.get(options1)
                                        + "," + options2Items.get(options1).get(option2)
                                        + "," + options3Items.get(options1).get(option2).get(options3);
                // Only the district text changes here; the street detail observable is left as it
                // is.
                viewModel.obsAddressDistrict.set(addressProvoce);
            }

        }).setCyclic(false,false,false)
                .build();

        // The region data is read from XML by AddressReadUtils. setPicker must come after the
        // lists are assigned, because the listener indexes these same lists.
        AddressReadUtils addressUtils = new AddressReadUtils();
        addressUtils.readXML(this);
        options1Items = addressUtils.getProviceList();
        options2Items = addressUtils.getCityList();
        options3Items = addressUtils.getDistrictList();
        pwOptions.setPicker(options1Items,options2Items,options3Items);
    }

    /**
     * 初始化控件绑定
     */
    private void initViewModel(){
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Precondition: MydataActivity must be tracked by appManager, since its view model is used
        // without a null check.
        MydataActivity activity = appManager.getActivity(MydataActivity.class);
        viewModel = activity.getViewModel();
        // Registering here routes the view model's results to successCallback and failCallback.
        viewModel.setActionListener(this);
        binding.setUserViewModel(viewModel);
        viewModel.setUserAddress();
    }

    /**
     * Shows the region picker; the chosen value is delivered through the listener set up in
     * initData.
     */
    public void selectAdressClick(View view){
        pwOptions.show();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_edit)
                .setRightTextResourceId(R.string.operation_save);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity)gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // Repeated taps are dropped, so one save press sends a single update.
                if(!DoubleClickUtils.isClickAllowed())return;

                // With district "A,B,C" and detail "Room 5", the result is "A,B,C,Room 5". With an
                // empty detail, only "A,B,C" is sent.
                String address =
                        StringUtils.isEmpty(viewModel.obsAddressStreetDetail.get())
                        ? viewModel.obsAddressDistrict.get()
                        : viewModel.obsAddressDistrict.get() + "," + viewModel.obsAddressStreetDetail.get();
                JSONObject json = new DataUtils.JSONObjectBuider()
                        .putElement("userAddress", address)
                        .buide();
                viewModel.updateUserInfo(json);
            }
        });
    }
    @Override
    public void successCallback(String result) {
        // Only the update-success string is acted on; any other result, and every failure, leaves
        // the screen unchanged.
        if(result.equals("update_user_info_success")){
            ToastUtils.showToast(gContext,"修改成功", Toast.LENGTH_LONG);
            // The screen closes 500 ms after the toast is shown.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            onBackPressed();
                        }
                    },500);

        }
    }

    @Override
    public void failCallback(String result) {
    }

}
