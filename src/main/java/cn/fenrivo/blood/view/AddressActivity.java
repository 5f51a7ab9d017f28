/*
 * Screen for editing an address. It reads province, city and district lists through
 * AddressReadUtils into a linked three-level OptionsPickerView. It writes the chosen names, joined
 * by commas, into the region field. It saves through UserViewModel when the header's right button
 * is pressed, and the left button acts as Back. SuccessCallback toasts and then closes the screen
 * after one second.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.databinding.ActivityAddressBinding;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.utils.AddressReadUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements IactionListener {

    private ActivityAddressBinding binding;


    private EditText activity_address_provice;
    private EditText activity_address_edit;


    private String address;
    private String addressProvoce;
    private String str;
    private UserModel userModel;

    UserDao userDao = new UserDao();


    private UserViewModel userViewModel;

    JSONObject queryJsonObject = new JSONObject();

    // 地址选择器
    private OptionsPickerView pwOptions;

    /**
     * The three levels are parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c. Both the picker and the select
     * callback index them this way.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);

        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        userViewModel.setActionListener(this);
        // The user model is read once from the view model, which this activity also receives
        // callbacks from.
        userModel = userViewModel.userModel;

        activity_address_provice = binding.activityAddressProvice;
        activity_address_edit = binding.activityAddressEdit;


        // 配置地址选择器
        pwOptions = new OptionsPickerView(this);
        // 读取省市区数据
        AddressReadUtils addressUtils = new AddressReadUtils();
        // readXML is called before the three getters read the lists.
        addressUtils.readXML(this);
        options1Items = addressUtils.getProviceList();
        options2Items = addressUtils.getCityList();
        options3Items = addressUtils.getDistrictList();


        // true links the wheels, so the city and district wheels follow the chosen province.
        pwOptions.setPicker(options1Items, options2Items,
                options3Items, true);
        // The picker starts on the first entry of each level.
        pwOptions.setSelectOptions(0, 0, 0);
        //设置不可循环滚动
        pwOptions.setCyclic(false);
        pwOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // For example, choosing (1, 0, 2) joins options1Items[1], options2Items[1][0] and
            // options3Items[1][0][2] as "province,city,district" in the region field.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // 返回的分别是三个级别的选中位置
                addressProvoce = options1Items.get(options1)
                        + ","
                        + options2Items.get(options1)
                        .get(options2)
                        + ","
                        + options3Items.get(options1).get(
                        options2).get(options3);
                // 设置地址的值
                activity_address_provice.setText(addressProvoce);
            }
        });
    }

    /**
     * This method is public and takes a View, the signature an XML onClick attribute needs; it
     * opens the picker.
     */
    public void addresspopurWindow(View view) {
        // 显示地址
        pwOptions.show();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_edit)
                .setRightTextResourceId(R.string.operation_save);

        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            // The address is saved only when DoubleClickUtils allows the click, and the view
            // model's result comes back to this activity's callbacks.
            @Override
            public void rightClickListener(View v) {
                // 更新用户地址
                if (DoubleClickUtils.isClickAllowed())
                    userViewModel.updateAddress();
            }
        });
    }

    @Override
    public void SuccessCallback(Object o) {
        // The toast shows first, then a 1000 ms delay passes before Back, so the message is
        // visible before the screen closes.
        Toast.makeText(gContext, "\u4fee\u6539\u6210\u529f", Toast.LENGTH_LONG).show();
        // This Handler is created on the UI thread, so the delayed runnable runs there too.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                onBackPressed();
            }
        }, 1000);

    }

    @Override
    public void FailCallback(String result) {

    }
}
