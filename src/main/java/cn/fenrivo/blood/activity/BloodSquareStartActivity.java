/*
 * Collects the details of a new team activity (time slot, head count, blood station, photos, extra
 * text, agreement) into the view model's squareMakeActivityModel and submits them. onCreate binds
 * the layout and view model, registers this activity as the view model's action listener, then
 * initActivity builds the time and count pickers and requests the station list. When
 * successCallback receives that list, the location picker is built from the view model's option
 * lists. Photo picks, the map screen and the notes screen report back through onActivityResult,
 * and each writes its result into the same view model before commitOnClick sends it.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySquareStartBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.view.SSNotesReadmeActivity;
import cn.fenrivo.blood.control.TimerAmPmOptionsWindow;
import cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.baidumap.StationPlace;
import cn.fenrivo.widget.galleryfinal.GalleryConfig;
import cn.fenrivo.widget.galleryfinal.GalleryFinal;
import cn.fenrivo.widget.galleryfinal.loader.GlideImageLoader;
import cn.fenrivo.widget.galleryfinal.model.PhotoInfo;
import cn.fenrivo.widget.limitededittext.LimitedEditTextControl;
import cn.fenrivo.widget.image.showselect.PublishedPhotosLayout;
import cn.fenrivo.widget.utils.BitmapRotatingUtils;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我要组队(发起活动页\
 */

public class BloodSquareStartActivity extends BaseActivity implements IactionListener<Object> {
    /**
     * Holds all form state; the pickers, the photo callbacks and onActivityResult write into its
     * squareMakeActivityModel and photo lists.
     */
    private BloodSquareMyActivityViewModel bloodSquareMyActivityViewModel;
    private PublishedPhotosLayout square_start_select_photo;
    private LimitedEditTextControl square_start_other_text;
    /**
     * With 2 and 30 both included, the count picker gets 29 entries, "2" at index 0 through "30"
     * at index 28.
     */
    private final int minPeopleCount = 2;//最小人数
    private final int maxPeopleCount = 30;//最大人数
    private OptionsPickerView selectCount;
    private OptionsPickerView selectPosition;
    private TimerAmPmOptionsWindow selectTime;
    /**
     * Request code for the notes screen; a RESULT_OK reply under this code sets isAgree to true in
     * onActivityResult.
     */
    private final int REQUST_BLOOD_README = 3;
    /**
     * Built just before checkPermission by initPhotoOnclick or onAddClick, and read again in
     * onRequestPermissionsResult, so it must be assigned before either path opens the gallery.
     */
    private GalleryConfig config;
    private final int maxPhotoCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySquareStartBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_square_start_activity);
        binder.setHeaderBarViewModel(headerBarViewModel);
        bloodSquareMyActivityViewModel = new BloodSquareMyActivityViewModel(gContext);
        binder.setBloodSquareMyActivityViewModel(bloodSquareMyActivityViewModel);
        bloodSquareMyActivityViewModel.setActionListener(this);
        square_start_select_photo = binder.squareStartSelectPhoto;
        square_start_other_text = binder.squareStartOtherText;
        // Ensures the view model has a photo URL list before initActivity and the photo callbacks
        // run.
        if (bloodSquareMyActivityViewModel.photoUrls == null) {
            bloodSquareMyActivityViewModel.photoUrls = new ArrayList<>();
        }
        initActivity();

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.square_start_activity);
    }

    /**
     * 初始化
     */
    //region viewModel tag函数
    public void initActivity() {
        initPhoto();
        square_start_other_text.setEmotionEnable(true);

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The picker range runs from 1 January 00:00 of the current year to 31 December 23:59 of
        // the next year; the one-month rule below narrows the accepted choice further.
        Calendar first = Calendar.getInstance(), last = Calendar.getInstance();
        first.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0);
        last.set(calendar.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31, 23, 59);
        selectTime = new TimerAmPmOptionsWindow(new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String timestring;
                // Only the hour tells the two halves apart: hour 0 is read as a morning slot and
                // stored as 09:00, any other hour as an afternoon slot stored as 15:00.
                if (date.getHours() == 0) {
                    timestring = "上午";
                } else {
                    timestring = "下午";
                }
                if (date.getHours() == 0) {
                    date.setHours(9);
                } else {
                    date.setHours(15);
                }
                //当前系统时间
                Calendar systemTime = Calendar.getInstance();
                systemTime.setTimeInMillis(System.currentTimeMillis());
                //时间选择后的时间
                Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                // The slot must lie after now and before now plus one month. Example: at 10 March
                // 14:00, 10 March morning (09:00) is in the past and 15 April is past 10 April
                // 14:00, so both only show a toast, while 20 March afternoon is accepted.
                if (ca.after(systemTime)) {
                    systemTime.add(Calendar.MONTH, 1);
                    if (ca.before(systemTime)) {
                        String timeStr = ca.get(Calendar.YEAR) + "年" + (ca.get(Calendar.MONTH) + 1) + "月" + ca.get(Calendar.DATE) + "日" + timestring;
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.activityTimeStr.set(timeStr);
                        // The model stores the chosen time in whole seconds since the epoch,
                        // alongside the display text built above.
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.setActivityTime(ca.getTimeInMillis() / 1000);
                    } else {
                        ToastUtils.showToast(mContext, "无法选择超过一个月后的时间", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请选择往后一个月之内的时间", Toast.LENGTH_SHORT);
                }
            }
        }).setDate(calendar).setRangDate(first, last).setType(new boolean[]{true, true, true, true, false, false}));

        selectCount = new OptionsPickerView(mContext);
        final List<String> peopleCount = new ArrayList<>();
        for (int i = minPeopleCount; i <= maxPeopleCount; i++) {
            peopleCount.add(i + "");
        }
        selectCount.setPicker(peopleCount);
        selectCount.setTitle("设置人数");
        // Index 15 of the list starting at "2" preselects "17" people.
        selectCount.setSelectOptions(15);
        selectCount.setCyclic(true);
        selectCount.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String num = peopleCount.get(options1);
                bloodSquareMyActivityViewModel.squareMakeActivityModel.activityNumberStr.set(num);
            }
        });

        // Requests the blood stations; the location picker is built only after they arrive in
        // successCallback.
        bloodSquareMyActivityViewModel.getBloodStation();
    }


    private void setStartActivityPosition() {
        selectPosition = new OptionsPickerView(mContext);
        // Linked picker: option_two is indexed by the chosen area first, then by the point within
        // it.
        selectPosition.setPicker(bloodSquareMyActivityViewModel.option_one, bloodSquareMyActivityViewModel.option_two, true);
        selectPosition.setTitle("选择地点");
        selectPosition.setCyclic(false);
        selectPosition.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String areaName = bloodSquareMyActivityViewModel.option_one.get(options1);
                String pointName = bloodSquareMyActivityViewModel.option_two.get(options1).get(option2);
                bloodSquareMyActivityViewModel.squareMakeActivityModel.pointDonateName.set(areaName + "-" + pointName);
                // Finds the station whose area and point names match the chosen pair and stores
                // its parsed pointId; if several match the last one wins, and if none match the
                // previous id is left unchanged.
                for(StationPlace model : bloodSquareMyActivityViewModel.placeList){
                    if(model.areaName.equals(areaName) && model.pointName.equals(pointName)){
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.setPointDonateBloodId(Integer.parseInt(model.pointId));
                    }
                }
            }
        });
    }

    /**
     * 启动百度地图
     */
    public void startBaiduMapOnClick(View view) {
        Intent intent = new Intent(mContext, BloodMapActivity.class);
        Bundle bun = new Bundle();
        bun.putInt("STATE", BloodMapActivity.SELECT_STATION_SUPPORT_ACTIVITY);
        intent.putExtras(bun);
        // Request code 10 is the one onActivityResult checks to read the chosen station back.
        startActivityForResult(intent, 10);
    }


    /**
     * 活动发起位置
     */
    public void positionOnClickListener(View view) {
        // selectPosition stays null until the station list arrives, so taps before that do
        // nothing.
        if (selectPosition != null) {
            selectPosition.show();
        }
    }


    /**
     * 启动时间选择
     */
    public void timeOnClickListener(View view) {
        selectTime.show();
    }

    /**
     * 确认提交
     */
    public synchronized void commitOnClick(View view) {
        // Nothing is submitted while the extra text fails its limit check; otherwise the trimmed
        // text is stored and the view model commits the whole model.
        if(square_start_other_text.isValid()) {
            bloodSquareMyActivityViewModel.squareMakeActivityModel.setActivityContent(square_start_other_text.getText().trim());
            bloodSquareMyActivityViewModel.commit();
        }else{
            ToastUtils.showToast(mContext,"你的活动补充内容超过了字数限制范围",Toast.LENGTH_SHORT);
        }

    }

    public void countOnClick(View view) {
        selectCount.show();
    }

    /**
     * 协议
     */
    public void agreeOnCliclk(View view) {
        // The current agreement is read from the model, which starts false and is also set by the
        // readme screen; the first tap therefore stores true and marks the agreement as accepted.
        boolean isCheck = bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.get();
        bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.set(!isCheck);

    }


    /**
     * 献血戏specialNotes文件
     */
    public void startNotesReadme(View view) {
        // The static flag is set before the notes screen starts so that screen can read it during
        // its start-up.
        SSNotesReadmeActivity.IS_SUPPORT = true;
        startActivityForResult(new Intent(mContext, SSNotesReadmeActivity.class), REQUST_BLOOD_README);
    }
    //endregion

    /**
     * 调用相册
     */
    public void initPhotoOnclick(View view) {
        //封面选择
        config = new GalleryConfig.Builder(this)
                .mutiSelect()  //多选模式，每次选择完毕后回调
                .mutiSelectMaxSize(maxPhotoCount)//可多选数量，在多选模式下才有效
                .enableCrop() //裁剪功能,确定是否开启裁剪->默认不裁剪，设置此选项后cropSquare()至少选择传一个
                .enableRotate()
                .showCamera()//是否开启相机，在开启多选模式时(mutiSelect一起使用)，默认开启相机；在关闭多选模式下，决定单选模式要不要拍照
                .imageloader(new GlideImageLoader())//图片加载器
                .cropSquare() //裁剪尺寸，开启enableCrop后,自定义裁剪尺寸,cropSquare()裁剪为正方形
                .filter(bloodSquareMyActivityViewModel.mPhotoList)//用于去掉已经选择过的照片
                .build();
        // The gallery allows up to maxPhotoCount picks and filters out photos already in
        // mPhotoList.
        checkPermission();
    }


    /**
     * 初始化布局控件
     */
    private void initPhoto() {
        square_start_select_photo.OnClickPublishedPhotosLitener(new PublishedPhotosLayout.OnPublishedPhotosClickLitener() {
            @Override
            public void onDelClick(String uri, int position) {
                bloodSquareMyActivityViewModel.deletePhoto(uri, position);
            }

            @Override
            public void onAddClick() {
                config = new GalleryConfig.Builder(BloodSquareStartActivity.this)
                        .mutiSelect()  //多选模式，每次选择完毕后回调
                        .mutiSelectMaxSize(maxPhotoCount - bloodSquareMyActivityViewModel.current_photo_num)//可多选数量(减去已选中过的图片张数)，在多选模式下才有效
                        .enableCrop() //裁剪功能,确定是否开启裁剪->默认不裁剪，设置此选项后cropSquare()至少选择传一个
                        .enableRotate()
                        .showCamera()//是否开启相机，在开启多选模式时(mutiSelect一起使用)，默认开启相机；在关闭多选模式下，决定单选模式要不要拍照
                        .imageloader(new GlideImageLoader())//图片加载器
                        .cropSquare() //裁剪尺寸，开启enableCrop后,自定义裁剪尺寸,cropSquare()裁剪为正方形
                        .filter(bloodSquareMyActivityViewModel.mPhotoList)//用于去掉已经选择过的照片
                        .build();

                checkPermission();
            }

            @Override
            public void onBitmapListNull() {
                // When the layout reports no bitmaps left, the chosen-photo list and counter are
                // reset so the next pick may again take all 5.
                bloodSquareMyActivityViewModel.mPhotoList.clear();
                bloodSquareMyActivityViewModel.current_photo_num = 0;
            }
        });
    }

    /**
     * 权限申请
     */
    private void checkPermission() {
        // With permission already granted the gallery opens at once; otherwise the grant arrives
        // through onRequestPermissionsResult, which opens the same config.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                //当有权限的
                GalleryFinal.open(config);
            }
        }, null, P_CameraAndPhoto);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the gallery only when every requested permission was granted, using the config
        // stored before the request.
        if (verifyPermissions(grantResults)) {
            GalleryFinal.open(config);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // The map screen returns the station id as a string, parsed here into the model's int
            // id, plus a display name.
            String stationPointId = data.getStringExtra("BSPointID");
            bloodSquareMyActivityViewModel.squareMakeActivityModel.setPointDonateBloodId(Integer.parseInt(stationPointId));
            String districtANDpointname = data.getStringExtra("districtANDpointname");
            bloodSquareMyActivityViewModel.squareMakeActivityModel.pointDonateName.set(districtANDpointname);
        }

        // 相册选择结果
        if (requestCode == GalleryFinal.REQUEST_CODE && resultCode == GalleryFinal.RESULT_CODE) {
            // The gallery returns a serialized list of PhotoInfo; duplicates of photos already
            // added are removed before any bitmap is shown.
            bloodSquareMyActivityViewModel.photoInfoList = (ArrayList<PhotoInfo>) data.getSerializableExtra("gallery_result_list_data");
            if (bloodSquareMyActivityViewModel.photoInfoList != null && bloodSquareMyActivityViewModel.photoInfoList.size() > 0) {
                bloodSquareMyActivityViewModel.removeSamePhoto();//移除已经添加过的图片
                for (int i = 0; i < bloodSquareMyActivityViewModel.photoInfoList.size(); i++) {
                    PhotoInfo photo = bloodSquareMyActivityViewModel.photoInfoList.get(i);
                    try {
                        // Each photo is scaled by revitionImageSize and rotated by the degree
                        // readPictureDegree gives for its path; an IOException skips only that
                        // photo and the loop continues.
                        square_start_select_photo.addBitmap(BitmapRotatingUtils.rotaingImageView(BitmapRotatingUtils.readPictureDegree(photo.getPhotoPath()),
                                BitmapUtils.revitionImageSize(photo.getPhotoPath())), photo.getPhotoPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Upload starts once after all picked photos are added to the layout.
                bloodSquareMyActivityViewModel.uploadPhoto();
            }
        }


        //活动注意事项阅读完毕
        if (requestCode == REQUST_BLOOD_README && resultCode == RESULT_OK) {
            bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.set(true);
        }
    }

    @Override
    public void successCallback(Object o) {
        // Only a list whose first element is a StationPlace triggers building the location picker;
        // other success results are ignored here.
        if (o instanceof List && ((List) o).get(0) instanceof StationPlace) {
            setStartActivityPosition();
        }
    }

    @Override
    public void failCallback(String messgae) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, a focused EditText loses the soft keyboard if the touch falls outside
        // it; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // The bottom edge is moved 200 px up, so for a field at top 300 with height 500 a
            // touch at y 650 lies outside the 300–600 zone and hides the keyboard.
            int bottom = top + v.getHeight() - 200;
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
