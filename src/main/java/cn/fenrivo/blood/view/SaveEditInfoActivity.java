/*
 * Edits one text field of the user's profile, chosen by the Dataitem extra, with Datavalue as the
 * starting text. The header's right button asks UserViewModel to send the matching update.
 * UserViewModel answers through the IactionListener callbacks on this activity. On success, the
 * new text is copied into the view model's UserModel, saved with UserDao, and the page goes back
 * after one second.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySaveEditInfoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.utils.LogUtils;

public class SaveEditInfoActivity extends BaseActivity implements IactionListener {
    private  String valuebase;
    private ActivitySaveEditInfoBinding binding;
    private  UserViewModel userViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=this.getIntent().getExtras();
        valuebase=bundle.getString("Datavalue");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_editinfo);
        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel=new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        userViewModel.userinfo.set(valuebase);
        userViewModel.setActionListener(this);
        // The title is the edit prefix plus the Dataitem label. The header is configured here in
        // onCreate, while setHeaderBar below is empty.
        headerBarViewModel.setBarTitle("修改"+bundle.getString("Dataitem")).setRightTextResourceId(R.string.operation_save);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity)gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // The label decides which update runs: nickname, email or ID number. Any other
                // label sends nothing, and nothing runs unless DoubleClickUtils.isClickAllowed()
                // returns true.
                String value = getIntent().getExtras().getString("Dataitem");
                if (DoubleClickUtils.isClickAllowed()) {
                    if (value.equals("昵称")) {
                        userViewModel.updateAlias();
                        LogUtils.i("");
                    }
                    if (value.equals("邮箱")) {
                        userViewModel.updateEmail();
                    }
                    if (value.equals("身份证号")) {
                        userViewModel.updateIDcard();
                    }
                }
            }

        });
    }

    @Override
    public void setHeaderBar() {

    }

    @Override
    public void SuccessCallback(Object o) {
        // Branches on the same Dataitem label as the save button, so the edited text lands in the
        // field that was sent.
        String value = getIntent().getExtras().getString("Dataitem");
        Toast.makeText(SaveEditInfoActivity.this, "修改成功",Toast.LENGTH_LONG).show();
        if (value.equals("昵称")) {
            userViewModel.userModel.userAlias=userViewModel.userinfo.get();
        }
        if (value.equals("邮箱")) {
            userViewModel.userModel.userEmail=userViewModel.userinfo.get();
        }
        if (value.equals("身份证号")) {
            String idCard = userViewModel.userinfo.get();
            userViewModel.userModel.userIdentityCard=idCard;
            // the gender digit of the ID number is odd for male
            if(idCard.length()==15){
                userViewModel.userModel.userSex=idCard.charAt(14)%2==0?0:1;
            }else {
                userViewModel.userModel.userSex=idCard.charAt(16)%2==0?0:1;
            }
        }
        UserDao userDao = new UserDao();
        // Saved after the field copy above, so the stored model holds the new value.
        userDao.saveUserModel(this, userViewModel.userModel);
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
