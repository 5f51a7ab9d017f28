/*
 * Lets the user fill in a new blood-donation square activity (place, date, headcount, photos,
 * extra text and agreement) and hands it to BloodSquareMyActivityViewModel to commit. onCreate
 * binds the view model, registers this activity as its action listener and calls initActivity.
 * initActivity builds the time and headcount pickers, wires the photo layout and asks the view
 * model for blood stations. The place picker is built only when that station list comes back
 * through SuccessCallback. Picker choices, map and gallery results and the readme result are
 * written into squareMakeActivityModel, and a touch hook hides the soft keyboard on taps outside a
 * focused text field.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySquareStartBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.TimerAmPmOptionsWindow;
import cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.baidumap.StationPlace;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.galleryfinal.GalleryConfig;
import cn.fenrivo.widget.galleryfinal.GalleryFinal;
import cn.fenrivo.widget.galleryfinal.loader.GlideImageLoader;
import cn.fenrivo.widget.galleryfinal.model.PhotoInfo;
import cn.fenrivo.widget.image.showselect.PublishedPhotosLayout;
import cn.fenrivo.widget.limitededittext.LimitedEditTextControl;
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

public class BloodSquareStartActivity extends BaseActivity implements IactionListener<Object> {

    private BloodSquareMyActivityViewModel bloodSquareMyActivityViewModel;

    private PublishedPhotosLayout square_start_select_photo;
    private LimitedEditTextControl square_start_other_text;
    private GalleryConfig config;

    private OptionsPickerView selectPosition;

    private TimerAmPmOptionsWindow selectTime;

    private OptionsPickerView selectCount;

    /**
     * Bounds of the headcount picker, both included, so 2..30 gives 29 entries.
     */
    private final int minPeopleCount = 2;
    private final int maxPeopleCount = 30;

    /**
     * Request code for the readme screen; a RESULT_OK reply from it marks the agreement as
     * accepted.
     */
    private final int REQUST_BLOOD_README = 3;

    /**
     * Upper bound on photos; onAddClick asks the gallery only for the slots still free.
     */
    private final int maxPhotoCount = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySquareStartBinding StartActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_square_start_activity);
        StartActivityBinding.setHeaderBarViewModel(headerBarViewModel);
        bloodSquareMyActivityViewModel = new BloodSquareMyActivityViewModel(gContext);
        StartActivityBinding.setBloodSquareMyActivityViewModel(bloodSquareMyActivityViewModel);
        // The listener is set before initActivity so that the station list requested there reaches
        // SuccessCallback.
        bloodSquareMyActivityViewModel.setActionListener(this);
        square_start_select_photo = StartActivityBinding.squareStartSelectPhoto;
        square_start_other_text = StartActivityBinding.squareStartOtherText;
        // photoUrls is created here only when the view model has none, so an existing list is
        // kept.
        if(bloodSquareMyActivityViewModel.photoUrls == null) bloodSquareMyActivityViewModel.photoUrls = new ArrayList<String>();
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.square_start_activity);
    }

    /**
     * Builds the two-level place picker from the view model's option lists, so it must run only
     * after the station data has filled them.
     */
    private void setStartActivityPosition() {
        selectPosition = new OptionsPickerView(mContext);
        selectPosition.setPicker(bloodSquareMyActivityViewModel.option_one, bloodSquareMyActivityViewModel.option_two, true);
        selectPosition.setTitle("选择地点");
        selectPosition.setCyclic(false);
        selectPosition.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String areaName = bloodSquareMyActivityViewModel.option_one.get(options1);
                // option_two holds one list per area, indexed first by the area position and then
                // by the point within that area.
                String pointName = bloodSquareMyActivityViewModel.option_two.get(options1).get(option2);
                bloodSquareMyActivityViewModel.squareMakeActivityModel.pointDonateName.set(areaName + "-" + pointName);
                // Every station whose area and point names both match sets the id, so with
                // duplicates the last match wins; with no match the id keeps its previous value.
                for(StationPlace model : bloodSquareMyActivityViewModel.placeList){
                    if(model.areaName.equals(areaName) && model.pointName.equals(pointName)){
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.setPointDonateBloodId(Integer.parseInt(model.pointId));
                    }
                }
            }
        });
    }

    /**
     * Builds a gallery config allowing up to five picks, square crop, rotation and camera,
     * filtered by the photos already chosen, then opens the gallery through the permission check.
     */
    public void initPhotoOnclick(View view) {
        config = new GalleryConfig.Builder(this)
                .mutiSelect()
                .mutiSelectMaxSize(maxPhotoCount)
                .enableCrop()
                .enableRotate()
                .showCamera()
                .imageloader(new GlideImageLoader())
                .cropSquare()
                .filter(bloodSquareMyActivityViewModel.mPhotoList)
                .build();
        checkPermission();
    }

    private void initPhoto() {
        //点击事件
        square_start_select_photo.OnClickPublishedPhotosLitener(new PublishedPhotosLayout.OnPublishedPhotosClickLitener() {
            @Override
            public void onDelClick(String name,int current_photo_num) {
                bloodSquareMyActivityViewModel.deletePhoto((name), current_photo_num);
            }

            @Override
            public void onAddClick() {
                // Only the free slots may be picked: with 3 photos already shown, maxPhotoCount -
                // 3 = 2.
                config = new GalleryConfig.Builder(BloodSquareStartActivity.this)
                        .mutiSelect()
                        .mutiSelectMaxSize(maxPhotoCount - bloodSquareMyActivityViewModel.current_photo_num)
                        .enableCrop()
                        .enableRotate()
                        .showCamera()
                        .imageloader(new GlideImageLoader())
                        .cropSquare()
                        .filter(bloodSquareMyActivityViewModel.mPhotoList)
                        .build();
                checkPermission();
            }

            @Override
            public void onBitmapListNull() {
                // When the layout reports no bitmaps left, the view model's photo list and count
                // are reset to match it.
                bloodSquareMyActivityViewModel.mPhotoList.clear();
                bloodSquareMyActivityViewModel.current_photo_num = 0;
            }

        });
    }

    /**
     * Opens the gallery at once when the camera and photo permission is already held; otherwise
     * the grant arrives in onRequestPermissionsResult, which opens it there. config must be built
     * before this is called.
     */
    private void checkPermission() {
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                GalleryFinal.open(config);
            }
        }, null, P_CameraAndPhoto);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (verifyPermissions(grantResults)) {
            GalleryFinal.open(config);
        }
    }

    /**
     * Opens the map screen with request code 10; onActivityResult reads the chosen point id and
     * name from its reply.
     */
    public void startBaiduMapOnClick(View view) {
        Intent intent = new Intent(mContext, BloodMapActivity.class);
        Bundle bun = new Bundle();
        bun.putInt("SUPPORT", 10);
        intent.putExtras(bun);
        startActivityForResult(intent, 10);
    }

    public void positionOnClickListener(View view) {
        // Null until the station list has arrived, so taps before that do nothing.
        if (selectPosition != null) selectPosition.show();
    }

    public void timeOnClickListener(View view) {
        // selectTime and selectCount are created in initActivity, which onCreate runs, so both
        // exist by the time a tap arrives.
        selectTime.show();
    }

    public void countOnClick(View view) {
        selectCount.show();
    }

    public void initActivity() {
        initPhoto();

        square_start_other_text.setEmotionEnable(true);

        selectTime = new TimerAmPmOptionsWindow(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The years offered run from the current year to the next one; the narrower one-month
        // limit is checked after a choice is made.
        selectTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        Date date = new Date();
        selectTime.setTime(date);

        selectTime.setCyclic(false);

        selectTime.setTitle("献血时间");
        selectTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String timestring;
                // Hour 0 from the picker stands for morning (label and 9:00); any other hour
                // stands for afternoon (15:00).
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
                // A choice is accepted only if it is after now and before now plus one month.
                // Example: now is 10 March 14:00; 10 March morning becomes 9:00, which is not
                // after now, so it is refused; 15 April lies past 10 April 14:00 and is refused
                // too; 20 March afternoon is stored.
                if (ca.after(systemTime)) {
                    systemTime.add(Calendar.MONTH, 1);
                    if (ca.before(systemTime)) {
                        String timeStr = ca.get(Calendar.YEAR) + "年" + (ca.get(Calendar.MONTH) + 1) + "月" + ca.get(Calendar.DATE) + "日" + timestring;
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.activityTimeStr.set(timeStr);
                        // The activity time is stored in whole seconds since the epoch.
                        bloodSquareMyActivityViewModel.squareMakeActivityModel.setActivityTime(ca.getTimeInMillis() / 1000);
                    } else {
                        ToastUtils.showToast(mContext, "无法选择超过一个月后的时间", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showToast(mContext, "请选择往后一个月之内的时间", Toast.LENGTH_SHORT);
                }
            }
        });

        selectCount = new OptionsPickerView(mContext);
        final List<String> peopleCount = new ArrayList<>();
        // Labels run from "2" to "30", so picker position i maps to the value i + 2.
        for (int i = minPeopleCount; i <= maxPeopleCount; i++) {
            peopleCount.add(i + "");
        }
        selectCount.setPicker(peopleCount);
        selectCount.setTitle("设置人数");
        // The picker starts at index 15, which is the label "17".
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

        // The result arrives later through SuccessCallback, which then builds the place picker.
        bloodSquareMyActivityViewModel.getBloodStation();
    }

    /**
     * Content is trimmed and stored only when the limited text field reports a valid length;
     * otherwise nothing is committed.
     */
    public synchronized void commitOnClick(View view) {
        if (square_start_other_text.isValid()) {
            bloodSquareMyActivityViewModel.squareMakeActivityModel.setActivityContent(square_start_other_text.getText().trim());
            bloodSquareMyActivityViewModel.commit();
        } else {
            ToastUtils.showToast(mContext, "你的活动补充内容超过了字数限制范围", Toast.LENGTH_SHORT);
        }
    }

    public void agreeOnCliclk(View view) {
        // The current agreement is read from the model, which starts false, so the first tap sets
        // agreement to true.
        boolean isCheck = bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.get();
        bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.set(!isCheck);
    }


    public void startNotesReadme(View view) {

        // The static flag is set before launch so the readme screen sees it when it starts.
        SSNotesReadmeActivity.IS_SUPPORT = true;
        Intent intent = new Intent(mContext, SSNotesReadmeActivity.class);
        startActivityForResult(intent, REQUST_BLOOD_README);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map reply: the point id arrives as a string and is parsed to int, so a non-numeric id
        // throws NumberFormatException.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            String stationPointId = data.getStringExtra("BSPointID");
            bloodSquareMyActivityViewModel.squareMakeActivityModel.setPointDonateBloodId(Integer.parseInt(stationPointId));
            String districtANDpointname = data.getStringExtra("districtANDpointname");
            bloodSquareMyActivityViewModel.squareMakeActivityModel.pointDonateName.set(districtANDpointname);
        }

        // Gallery reply (1002/1000): duplicates are removed first, then each photo is read from
        // its path, scaled, rotated by its stored degree and added to the layout. An IOException
        // skips only that photo, and the set is uploaded afterwards.
        if (requestCode == 1002 && resultCode == 1000) {
            bloodSquareMyActivityViewModel.photoInfoList = (ArrayList<PhotoInfo>) data.getSerializableExtra("gallery_result_list_data");
            if (bloodSquareMyActivityViewModel.photoInfoList != null && bloodSquareMyActivityViewModel.photoInfoList.size() > 0) {
                bloodSquareMyActivityViewModel.removeSamePhoto();
                for (int i = 0; i < bloodSquareMyActivityViewModel.photoInfoList.size(); i++) {
                    PhotoInfo photoModel = bloodSquareMyActivityViewModel.photoInfoList.get(i);
                    try {
                        square_start_select_photo.addBitmap(BitmapRotatingUtils.rotaingImageView(BitmapRotatingUtils.readPictureDegree(photoModel.getPhotoPath()), BitmapUtils.revitionImageSize(photoModel.getPhotoPath())), photoModel.getPhotoPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                bloodSquareMyActivityViewModel.uploadPhoto();
            }
        }
        if (requestCode == REQUST_BLOOD_README && resultCode == RESULT_OK) {
            bloodSquareMyActivityViewModel.squareMakeActivityModel.isAgree.set(true);
        }

    }

    @Override
    public void SuccessCallback(Object o) {
        // Only a list whose first element is a StationPlace triggers the place picker; other
        // callback payloads are ignored.
        if (o instanceof List) {
            List list = (List) o;
            if (list.get(0) instanceof StationPlace) {
                setStartActivityPosition();
            }
        }
    }

    @Override
    public void FailCallback(String result) {
    }

    //点击屏幕 软键盘的弹出与收起控制
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard may be hidden before normal dispatch; for other actions the
        // window gets the event first and onTouchEvent handles whatever it leaves.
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
        if (this.getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true when the focused view is an EditText and the touch falls outside its on-window
     * rectangle, whose bottom edge is pulled up by 200 px. Example: a field at (0,400) sized
     * 1080x500 counts y strictly between 400 and 700 as inside. A null view or a view that is not
     * an EditText returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight() - 200;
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
