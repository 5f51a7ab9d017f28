/*
 * Shows and edits the signed-in user's profile through a bound UserViewModel. initDate reads the
 * personality-tag list cached as JSON under "Label" and tells the view model whether that cache
 * existed. onStart reloads the user model and registers this activity as its listener each time
 * the page becomes visible. Each click handler then takes one of two routes. Some open an action
 * sheet whose choice is written straight into the view model. The others start an edit screen with
 * a Bundle holding "Dataitem" (the field's label) and "Datavalue" (its current value).
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.ActivityMyDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.enumtype.EnumUserSex;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MydataActivity extends BaseActivity implements IactionListener<Object> {
    private UserViewModel userViewModel;
    private SPUtils sp;
    private ActivityMyDataBinding binding;
    private UserDao mUserDao;
    /**
     * The sheet position indexes this array directly, so the order shown is the order stored;
     * position 3 gives "AB型".
     */
    private String[] bloodStr = {"A型", "B型", "O型", "AB型", "其他"};
    /**
     * Position 0 is "男" (male) and 1 is "女" (female); EnumUserSex.getSex maps the chosen string.
     */
    private String[] UserSex = {"男", "女"};
    /**
     * True only when a non-empty "Label" string was found in SPUtils.
     */
    private boolean isCache = false;
    private List<String> blood;
    private List<String> tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyDataBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_datas);
        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        initDate();
    }

    private void initDate() {
        sp = new SPUtils();
        mUserDao = new UserDao();
        blood = new ArrayList<>();
        blood.add("A型");
        blood.add("B型");
        blood.add("O型");
        blood.add("AB型");
        blood.add("其他");

        String label = (String) sp.get(mContext, "Label", "");
        if (!TextUtils.isEmpty(label)) {
            // Parses a JSON string array such as ["a","b"] into a List<String> and replaces
            // tagList with it.
            userViewModel.tagList = new Gson().fromJson(label, new TypeToken<List<String>>() {

            }.getType());
            isCache = true;
        }

        // Told whether tagList already came from the cache.
        userViewModel.getLable(isCache);
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitleResourceId(R.string.operation_persondetail);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so coming back from an edit screen shows the
        // updated values.
        userViewModel.refrushUserModel();
        userViewModel.setActionListener(this);
    }


    public void userPhotoOnclick(View v) {
        new AlertView("上传头像", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is "拍照" (take a photo) and 1 is "从相册中选择" (pick from the album),
                // matching the array order above.
                if (position == 0) {
                    userViewModel.takePhoto();

                } else if (position == 1) {
                    userViewModel.pickPhoto();
                }
            }


        }).show();
    }

    public void userNameOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("Dataitem", "昵称");
        bundle.putString("Datavalue", userViewModel.userModel.userAlias);
        appContext.startActivity(gContext, SaveEditInfoActivity.class, bundle);
    }

    public void userSexOnclick(View view) {
        new AlertView("性别", null, "取消", null, UserSex, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                 // The -1 guard keeps a non-item click from indexing UserSex.
                 if (position != -1) {
                    userViewModel.updateSex(EnumUserSex.getSex(UserSex[position]));
                }
            }
        }).show();

    }

    public void userLabelOnclick(View view) {
        // The sheet is built from tagList as it is at click time, so tagList must already be
        // filled by the cache or by getLable.
        new AlertView("个性标签", null, "取消", null, userViewModel.tagList.toArray(new String[userViewModel.tagList.size()]), this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                 if (position != -1) {
                    // The position indexes the same list that built the sheet, so the chosen tag
                    // matches the row tapped.
                    userViewModel.setUserLableData(userViewModel.tagList.get(position));

                }
            }
        }).show();


    }

    public void userBloodTypeOnclick(View view) {
        new AlertView("血液类型", null, "取消", null, bloodStr, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                 if (position != -1) {
                    userViewModel.setUserbloodData(bloodStr[position]);
                }
            }
        }).show();
    }


    public void userPhoneOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("Dataitem", "电话号码");
        bundle.putString("Datavalue", userViewModel.userModel.userPhone);
        // The phone number goes to a separate first-step screen, but with the same
        // Dataitem/Datavalue keys as the other edit pages.
        appContext.startActivity(gContext, UpdatephoneFirstActivity.class, bundle);
    }

    public void userMailOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("Dataitem", "邮箱");
        bundle.putString("Datavalue", userViewModel.userModel.userEmail);
        appContext.startActivity(gContext, SaveEditInfoActivity.class, bundle);
    }


    public void userIDcardOnclick(View v) {
        Intent intent = new Intent(MydataActivity.this, SaveEditInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Dataitem", "身份证号");
        bundle.putString("Datavalue", userViewModel.userModel.userIdentityCard);
        // Same key pair as the nickname and e-mail handlers; the receiving screen tells fields
        // apart by the "Dataitem" label.
        appContext.startActivity(gContext, SaveEditInfoActivity.class, bundle);
    }

    public void userAddressOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("Dataitem", "联系地址");
        bundle.putString("Datavalue", userViewModel.userModel.userAddress);
        appContext.startActivity(gContext, AddressActivity.class, bundle);

    }

    @Override
    public void SuccessCallback(Object o) {
        // Only String results trigger a reload; any other result type is ignored.
        if (o instanceof String) {
            userViewModel.refrushUserModel();
        }
    }

    @Override
    public void FailCallback(String result) {

    }
}
