/*
 * Shows the user's personal profile and lets the user change the avatar, nickname, label, phone
 * number, email, address, avatar frame and WeChat binding. onCreate builds three view models that
 * all report to this activity, then starts loading the labels, the option lists and the donor
 * status. The avatar path runs from an action sheet, through a permission check, to an image
 * picker with cropping; the first picked file is read into bytes and passed to savePhoto.
 * onActivityResult also sends picked labels or blood types to updateUserInfo and reloads the user
 * after the nickname editor. WeChat binding runs a WeChat login, then passes the returned user
 * info to weixinBinding; a success callback marks the user as bound and saves the model.
 */
package cn.fenrivo.blood.module.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityMyDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AddressActivity;
import cn.fenrivo.blood.activity.SaveEditInfoActivity;
import cn.fenrivo.blood.activity.UpdateCellPhoneActivity;
import cn.fenrivo.blood.activity.UserLableSelectActivity;
import cn.fenrivo.blood.activity.WechatBindingListActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.DictsViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood_platform_widget.LoginAction;
import cn.fenrivo.blood_platform_widget.other.SimpleLoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.FileUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description 设置-我的资料-界面
 */
public class MydataActivity extends BaseActivity implements IactionListener<String> {

    private UserViewModel viewModel;
    private BloodApproveViewModel bloodViewModel;
    private ActivityMyDataBinding binding;
    private DictsViewModel dictsViewModel;
    /**
     * Kept as a field so the item listener and onBackPressed can dismiss it; it stays null until
     * the avatar row is first tapped.
     */
    private AlertView alertView;
    // 选择头像的请求码
    public static final int REQUEST_IMAGE_CODE = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_datas);
        // init is empty; initViewModel must run before initDate, which uses all three view models.
        init();
        initViewModel();
        initDate();
    }

    private void init() {
    }

    private void initViewModel() {
        viewModel = new UserViewModel(gContext);
        viewModel.setActionListener(this);
        bloodViewModel = new BloodApproveViewModel(gContext);
        bloodViewModel.setActionListener(this);
        dictsViewModel = new DictsViewModel<>(gContext);
        dictsViewModel.setActionListener(this);

        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setUserViewModel(viewModel);
        // Both listeners were already set above; calling again leaves the same listener in place.
        viewModel.setActionListener(this);
        dictsViewModel.setActionListener(this);
    }

    private void initDate() {
        // The label and option requests answer through successCallback, where their success
        // strings are ignored; the label list is checked again in userLabelOnclick.
        viewModel.getLable();
        dictsViewModel.getUserSelectOption();
        bloodViewModel.getIsDonor();

        UserModel userModel = viewModel.obsUserModel.get();
        // An empty or null avatarBox gives the "choose a frame" text, any other value the "change
        // frame" text.
        if (TextUtils.isEmpty(userModel.avatarBox)) {
            binding.pictureView.setValue("选择我的头像框");
        } else {
            binding.pictureView.setValue("更换我的头像框");
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_persondetail);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * @Description 修改用户头像
     */
    public void userPhotoOnclick(View v) {
        // The sheet has one item, the album, at position 0; a negative position dismisses the
        // sheet, and position 0 asks for camera and photo permissions with code 200, opening the
        // picker once they are held.
        alertView = new AlertView("上传头像", null, "取消", null, new String[]{"打开相册"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < 0) {
                    alertView.dismiss();
                } else {
                    getPermission(new OnResultActivity.PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            toTakePhoto();
                        }
                    }, 200, P_CameraAndPhoto);
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    private void toTakePhoto() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        // Glide loads each thumbnail in the selector grid, showing a placeholder
                        // until the file is decoded.
                        Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().into(imageView);
                    }
                })
                // 设置标题栏颜色
                .steepToolBarColor(getResources().getColor(R.color.red_ff4f51))
                // 标题栏背景色
                .titleBgColor(getResources().getColor(R.color.red_ff4f51))
                // 确定按钮字体色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 使用剪切
                .crop()
                // 最大选择图片数量
                .mutiSelectMaxSize(9)
                // 选择的图片存放的文件夹
                .filePath("/blood/ImageSelector/Pictures")
                // 显示相机按钮
                .showCamera()
                .requestCode(REQUEST_IMAGE_CODE)
                .build();
        ImageSelector.open(MydataActivity.this, imageConfig);   // 开启图片选择器
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted results open the picker whatever the request code; verifyPermissions judges only
        // grantResults.
        if (verifyPermissions(grantResults)) {
            toTakePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // data may be null here, so it is checked before reading the picked text; the image
            // branch below checks it as well.
            String resultText = data == null ? null : data.getStringExtra("flag_result_select_text");
            if (!StringUtils.isEmpty(resultText)) {
                JSONObject queryJsonObject = null;
                if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LABLE) {
                    queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userLabel", resultText).buide();
                } else if (requestCode == CodeWithStartActivityForResult.REQUEST_EDIT_INFO_BLOOD_TYPE) {
                    queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userBloodType", resultText).buide();
                }
                // This runs for any non-empty result text. A request code other than the label's or
                // the blood type's leaves the query null.
                viewModel.updateUserInfo(queryJsonObject);
            }
            // Request code 1 is the nickname editor opened by userAliasOnclick; reloading from the
            // login data shows the new nickname.
            if (requestCode == 1) {
                viewModel.setUserModelByLogin();
            }
            if (requestCode == REQUEST_IMAGE_CODE && data != null) {
                // The selector returns its paths under "select_result"; with single selection only
                // the first path is used.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (ObjectUtils.notEmpty(pathList)) {
                    String path = pathList.get(0);

                    if (!StringUtils.isEmpty(path)) {
                        // The whole file is read into memory and sent as bytes to savePhoto; an
                        // empty path shows a damaged-photo toast instead.
                        byte[] byteHeadPicture = FileUtils.getBuffer(path);
                        viewModel.savePhoto(byteHeadPicture);
                    } else {
                        ToastUtils.showToast(gContext, "照片可能被损坏,无法识别!", Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    /**
     * @Description 设置用户昵称
     */
    public void userAliasOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("STATE", SaveEditInfoActivity.updateUserAlias);
        // Request code 1 makes onActivityResult reload the user model when the editor returns
        // RESULT_OK.
        startActivityForResult(SaveEditInfoActivity.class, 1, bundle);
    }

    /**
     * 设置头像框
     */
    public void toPictureFrame(View view) {
        // Records the statistics event before opening the avatar frame screen.
        UMengStatistics.addEventCount(gContext, "me_sz_grzl_txk");
        PictureFrameActivity.startPictureFrameActivity();
    }

    /**
     * 变更手机
     */
    public synchronized void updatePhoneNumber(View view) {
        Bundle bundle = new Bundle();
        // Passes this activity's class under STATE; the phone screen is started without expecting
        // a result.
        bundle.putSerializable("STATE", MydataActivity.class);
        appContext.startActivity(this, UpdateCellPhoneActivity.class, bundle);
    }

    public UserViewModel getViewModel() {
        return viewModel;
    }

    /**
     * @Description 设置用户标签
     */
    public void userLabelOnclick(View view) {
        // The label screen opens only after tagList has loaded; until then the tap requests the
        // labels again and shows a wait toast.
        if (ObjectUtils.isEmpty(viewModel.tagList)) {
            viewModel.getLable();
            ToastUtils.showToast(gContext, "个性标签正在加载，请稍后！", Toast.LENGTH_SHORT);
        } else {
            startActivityForResult(UserLableSelectActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_LABLE, null);
        }
    }


    @Override
    public void successCallback(String s) {
        switch (s) {
            case "get_user_lable_success":
                break;
            case "binding_wechat_success":
                // Marks the model as bound and saves it, so the next tap on the WeChat row opens
                // the binding list instead of logging in again.
                viewModel.userModel.wechatBinding = true;
                viewModel.saveUserModel();
                ToastUtils.showToast(gContext, "绑定成功", Toast.LENGTH_SHORT);
                break;
            case "get_user_dict_option_success":
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        // A non-donor answer needs no action here; only a failed WeChat binding shows a toast.
        if ("is_not_donor".equals(result)) {
        } else if ("binding_wechat_fail".equals(result)) {
            ToastUtils.showToast(gContext, "绑定失败", Toast.LENGTH_SHORT);
        }
    }


    public void wechatBindingClick(View view) {
        if (viewModel.userModel.wechatBinding) {
            appContext.startActivity(gContext, WechatBindingListActivity.class, null);
        } else {
            // Without a network connection the login is not started and the not-connected notice
            // is shown.
            if (!appContext.isNetworkConnected()) {
                appContext.displayNotConnectedNetwork();
            } else {
                LoginAction loginAction = new LoginAction(this, PlatformEnum.TENCENT_WECHAT);
                loginAction.setLoginCallback(new SimpleLoginCallback<WechatUserInfoModel>() {
                    @Override
                    public void loginSuccess(PlatformEnum platformEnum, final WechatUserInfoModel wechatUserInfoModel) {
                        // The binding request is posted to the main thread with runOnUiThread,
                        // whichever thread the login callback runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.weixinBinding(wechatUserInfoModel);
                            }
                        });
                    }
                });
                loginAction.login();
            }
        }
    }

    public void userMailOnclick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("STATE", SaveEditInfoActivity.updateUserEmail);
        // Email and address screens are started without a result, so this page does not reload the
        // user when they close.
        appContext.startActivity(gContext, SaveEditInfoActivity.class, bundle);
    }

    public void userAddressOnclick(View v) {
        appContext.startActivity(gContext, AddressActivity.class, null);
    }

    public DictsViewModel getDictsViewModel() {
        return dictsViewModel;
    }

    /**
     * 返回键点击监听
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open avatar action sheet and leaves the page only when no sheet is
        // showing.
        if (alertView != null && alertView.isShowing()) {
            alertView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
