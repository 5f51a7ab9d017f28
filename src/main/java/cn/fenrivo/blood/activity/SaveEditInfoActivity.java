/*
 * Edits one field of the user's profile (alias, email, ID card number or real name), chosen by the
 * integer STATE extra, whose values 1 to 4 match the constants below. onCreate binds the layout
 * and creates the UserViewModel, then prefills obsUserInfoEdit from obsUserModel for the chosen
 * field. Tapping the header's save text checks the edited value for that field, builds a JSON body
 * and hands it to updateUserInfo. The view model reports back through the listener registered in
 * onStart, and on success the activity returns RESULT_OK and closes.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySaveEditInfoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.nio.charset.Charset;

import org.json.JSONObject;

public class SaveEditInfoActivity extends BaseActivity implements IactionListener<String>{
    /**
     * Values for the STATE extra; each is one more than the index of its header title in titleArr.
     */
    public static final int updateUserAlias = 1;
    public static final int updateUserEmail = 2;
    public static final int updateUserIdcard = 3;
    public static final int updateUserName = 4;

    private ActivitySaveEditInfoBinding binding;
    /**
     * Stays 0 when the launching intent carries no STATE extra, in which case no title is set and
     * no field is prefilled.
     */
    private int state = 0;
    private UserViewModel viewModel;
    private RegexCheckViewModel checkViewModel;
    private String[] titleArr = {"修改用户昵称","修改邮箱","修改身份证号","修改姓名"};
    private String mBeforeText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_editinfo);
        // initViewModel has to run before initState, which writes into viewModel.obsUserInfoEdit.
        initViewModel();
        initState();

    }

    private void initState() {
        Bundle b = getIntent().getExtras();
        if(b != null){
            if(b.containsKey("STATE")) {
                state = b.getInt("STATE");
                // STATE must be 1 to 4 because titleArr is indexed by state - 1: 3 (ID card) picks
                // the third title, while 0 or 5 would throw ArrayIndexOutOfBoundsException.
                headerBarViewModel.setBarTitle(titleArr[state - 1]);
                switch (state){
                    case updateUserAlias:
                        viewModel.obsUserInfoEdit.set(viewModel.obsUserModel.get().userAlias);
                        break;
                    case updateUserEmail:
                        viewModel.obsUserInfoEdit.set(viewModel.obsUserModel.get().userEmail);
                        break;
                    case updateUserIdcard:
                        viewModel.obsUserInfoEdit.set(viewModel.obsUserModel.get().userIdentityCard);
                        break;
                    case updateUserName:
                        viewModel.obsUserInfoEdit.set(viewModel.obsUserModel.get().userName);
                        break;
                }

            }
        }
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new UserViewModel(this);
        binding.setUserViewModel(viewModel);
        checkViewModel = new RegexCheckViewModel(gContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start so that results from updateUserInfo reach successCallback and
        // failCallback here.
        viewModel.setActionListener(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setRightTextResourceId(R.string.operation_save);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {
                // The save tap does nothing unless DoubleClickUtils allows it. After that, each
                // case either returns early when its check by RegexCheckViewModel fails or leaves
                // a JSON body in queryJsonObject.
                if (DoubleClickUtils.isClickAllowed()) {
                    JSONObject queryJsonObject = null;
                    int sex = 0;
                    String str;
                    switch (state){
                        case updateUserAlias:
                            str = viewModel.obsUserInfoEdit.get();
                            // The limit counts the UTF-8 bytes of the untrimmed text, so
                            // surrounding spaces count too. A CJK character takes 3 bytes, so 6 of
                            // them make 18 and pass while 7 make 21 and are rejected; 18 ASCII
                            // letters also fit.
                            if (str.toString().getBytes(Charset.forName("UTF-8")).length > 18) {
                                ToastUtils.showToast("最多输入6个中文字符/18个英文字母");
                                return;
                            }
                            queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userAlias", viewModel.obsUserInfoEdit.get().trim()).buide();
                            break;
                        case updateUserEmail:
                            if(checkViewModel.checkUserEmailWithToast(viewModel.obsUserInfoEdit.get())) {
                                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userEmail", viewModel.obsUserInfoEdit.get().trim()).buide();
                            }else{
                                return;
                            }
                            break;
                        case updateUserIdcard:
                            if(checkViewModel.checkUserIdcardWithToast(viewModel.obsUserInfoEdit.get())) {
                                // Changing the ID card number also sends userSex, derived by
                                // IdCardInfoUtils from the trimmed number, so both fields update
                                // in one request.
                                sex = IdCardInfoUtils.getSex(viewModel.obsUserInfoEdit.get().trim());
                                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userIdentityCard", viewModel.obsUserInfoEdit.get().trim()).putElement("userSex", sex).buide();
                            }else{
                                return;
                            }
                            break;
                        case updateUserName:
                            if(checkViewModel.checkUserNameWithToast(viewModel.obsUserInfoEdit.get())) {
                                queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userName", viewModel.obsUserInfoEdit.get()).buide();
                            }else{
                                return;
                            }
                            break;
                    }

                    viewModel.updateUserInfo(queryJsonObject);
                }
            }
        });
    }

    @Override
    public void successCallback(String result) {
        // Only the action string update_user_info_success triggers the toast and the delayed
        // close. After 500 ms the result is set to RESULT_OK with an empty Intent and the screen
        // goes back.
        if(result.equals("update_user_info_success")){
            ToastUtils.showToast(gContext,"修改成功", Toast.LENGTH_LONG);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    onBackPressed();
                }
            },500);

        }
    }

    @Override
    public void failCallback(String result) {
        if(result.equals("update_user_info_fail")){

        }
    }


}
