/*
 * Lets the user pick a sex from the list that ArrayXMLDao loads, and save it. onCreate hands the
 * adapter the key of the stored UserModel.userSex. Tapping a row moves the adapter's selection and
 * stores that row in selectdata. The header save button sends a userSex entry through
 * UserViewModel.updateUserInfo. SuccessCallback, reached through IactionListener, writes the same
 * key into the view model's UserModel, stores it with UserDao and goes back after one second.
 * selectdata is the state shared by the save button and the callback, so both use the key from the
 * last tap.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySaveEditSingleSelectBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.SelectSexInfoAdapter;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.ArrayXMLDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.KeyValueModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveEditSingleInfoSelectActivity extends BaseActivity implements IactionListener{
    private LinearLayout save_editinfo;
    private SelectSexInfoAdapter selectInfoAdapter;
    private ImageView lastCheckedOption;
    private TextView lastCheckText;
    private ListView selectInfoListview;
    private String accesstoken;
    private EditText saveEditText;
    UserDao userDao;
    /**
     * Holds only the stored sex key, or an empty string when there is none, until a row is tapped.
     */
    private KeyValueModel selectdata;
    private int sexid;
    private ActivitySaveEditSingleSelectBinding binding;
    private  UserViewModel userViewModel;
    /**
     * Kept for the life of the activity. Each save puts userSex again, replacing the earlier
     * value.
     */
    JSONObject queryJsonObject = new JSONObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userDao = new UserDao(gContext);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_sex_listview);
        binding.setHeaderBarViewModel(headerBarViewModel);
        accesstoken=appContext.getUserAccessToken(this);
        userViewModel=new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        userViewModel.setActionListener(this);
        selectInfoListview = (ListView) findViewById(R.id.activity_saveinfo_list);
        List<KeyValueModel> selectInfoList = new ArrayList<KeyValueModel>();
        ArrayXMLDao xmlDao = new ArrayXMLDao();
        selectInfoList = xmlDao.getSexArray(this);
        UserModel userModel = appContext.getUserModel(this);
        String selectkey = "";
        // A null userSex leaves the key empty, so saving shows the choose-sex toast until a row is
        // tapped.
        if (userModel.userSex != null) {
            selectkey = String.valueOf(userModel.userSex);
        }
        selectdata = new KeyValueModel();
        selectdata.key = selectkey;
        selectInfoAdapter = new SelectSexInfoAdapter(this, selectInfoList, selectkey);
        selectInfoListview.setAdapter(selectInfoAdapter);
        selectInfoListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped KeyValueModel replaces selectdata, and its key is what gets parsed as
                // the sex value.
                selectInfoAdapter.changeSelected(position);
                selectdata = selectInfoAdapter.getItem(position);
            }
        });
    }
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("修改性别").setRightTextResourceId(R.string.operation_save);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity)gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                if (DoubleClickUtils.isClickAllowed()) {
                    if (selectdata.key.equals("")) {
                        ToastUtils.showToast(gContext, "请选择性别", Toast.LENGTH_SHORT);
                    } else {
                        try {
                            // The key is trimmed and parsed as an int; for example, " 1" becomes
                            // 1. A put failure is only printed, and updateUserInfo still runs.
                            queryJsonObject.put("userSex", Integer.parseInt(selectdata.key.trim()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        userViewModel.updateUserInfo(queryJsonObject);
                    }
                }

            }

        });
    }

    @Override
    public void SuccessCallback(Object o) {
        Toast.makeText(SaveEditSingleInfoSelectActivity.this, "修改成功",Toast.LENGTH_LONG).show();
        // Reads selectdata when the callback runs, so it parses the key of the row selected at
        // that moment.
        userViewModel.userModel.userSex=Integer.parseInt(selectdata.key.trim());
        userDao.saveUserModel(userViewModel.userModel);
        // Waits 1 * 1000 = 1000 ms, leaving the toast on screen, before going back.
        new Handler().postDelayed (new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1 * 1000);
    }
    @Override
    public void FailCallback(String result) {

    }
}
