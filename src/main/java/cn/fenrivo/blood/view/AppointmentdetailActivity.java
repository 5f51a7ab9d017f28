/*
 * Shows one appointment point's details and its photo carousel. initView reads the
 * AppointmentParamsModel from AppContext's transport data, adds the form layout to the page and
 * asks AppointmentViewModel to load the point. When the success listener fires, it builds one
 * image page and one indicator dot per image URL, sets the pager adapter and starts a Handler loop
 * that moves to the next page every 5 seconds. The screen's buttons open the appointment form with
 * the same params, open the map when the point has a comma-separated location, or phone the point
 * after a confirmation dialog.
 */
package cn.fenrivo.blood.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityAppointmentDetailBinding;
import cn.fenrivo.blood.ActivityAppointmentDetailFormBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodMapActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.BloodSquarHeadViewPagerAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.model.AppointmentParamsModel;
import cn.fenrivo.blood.model.AppointmentStationDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;
import cn.fenrivo.widget.utils.Utils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AppointmentdetailActivity extends BaseActivity {
    private LayoutInflater inflater;
    private ActivityAppointmentDetailBinding binding;
    private ActivityAppointmentDetailFormBinding detailFormBinding;
    private AppointmentViewModel appointmentViewModel;

    private LinearLayout appointment_content;
    //图层
    private ViewPager photoViewPager;
    //圆点
    private LinearLayout point_group;
    //轮播
    private List<View> imageList = new ArrayList<View>();
    /**
     * Index of the dot that is currently enabled. It starts at 0 to match initHeadViewpager, which
     * enables only the first dot.
     */
    private int lastPosition;

    //轮播的标志。
    private boolean isRunning = true;

    /**
     * Each message moves the pager one page forward and wraps to the start. For example, with 3
     * pages at item 2, next is 3, which is not less than 3, so item 0 is shown. The handler then
     * posts the next message 5000 ms later for as long as isRunning is true.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int next = photoViewPager.getCurrentItem() + 1;
            photoViewPager.setCurrentItem(next < photoViewPager.getAdapter().getCount() ? next : 0);
            if (isRunning) {
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * Runs after the view model has loaded the point's details. It reads the image URLs from the
     * view model's own model rather than from res.
     */
    AppointmentViewModel.AppointmentDetailListener appointmentDetailListener = new AppointmentViewModel.AppointmentDetailListener() {
        @Override
        public void onSuccessGetPhotoListListener(AppointmentStationDetailModel res) {
            // Pages and dots are added in URL order, so page i and dot i always refer to the same
            // image.
            for (int i = 0; i < appointmentViewModel.appointmentStationDetailModel.getPointImgUrlArray().size(); i++) {
                initHeadViewpager(i);
            }
            // With no images the pager gets no adapter, so the handler, which calls
            // getAdapter().getCount(), is never started in that case.
            if(imageList.size()!=0){
                photoViewPager.setAdapter(new BloodSquarHeadViewPagerAdapter(imageList));
            }
            // Auto-rotation starts only when there is a second page to move to.
            if (imageList.size() > 1) {
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_detail);
        appointmentViewModel = new AppointmentViewModel(gContext);
        appointmentViewModel.setAppointmentDetailListener(appointmentDetailListener);
        binding.setAppointmentViewModel(appointmentViewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        inflater = LayoutInflater.from(this);
        // initView needs the binding, the view model and the inflater that are set above, so it
        // has to run last.
        initView();
    }

    /**
     * 开始预约
     */
    public synchronized void startAppointment(View v) {
        // Passes the same params model on through the app-wide transport slot, which is how
        // initView itself received it.
        AppContext.getInstance().setTransportData(appointmentViewModel.appointmentParamsModel);
        ActivityEffectUtils.setActivityEffect(gContext, 0);
        appContext.startActivity(gContext, AppointmentFormActivity.class, null);

    }

    /**
     * 启动地图activity
     */

    public synchronized void startBaiduMap(View view) {
        // The location must be present and contain a comma, taken here as a coordinate pair.
        // Otherwise no map is opened and a long toast says that no latitude/longitude is
        // configured for the city.
        if (appointmentViewModel.appointmentStationDetailModel.getPointLocation() != null && appointmentViewModel.appointmentStationDetailModel.getPointLocation().contains(",")) {
            Bundle bundle = new Bundle();
            bundle.putInt("STATE", BloodMapActivity.SHOW_STATION_SUPPORT_ACTIVITY);
            bundle.putSerializable("support_model", appointmentViewModel.appointmentStationDetailModel);
            appContext.startActivity(gContext, BloodMapActivity.class, bundle);
        }else {
            ToastUtils.showToast(gContext,"该城市没有配置经纬度坐标！",Toast.LENGTH_LONG);
        }
    }

    /**
     * 拨打预约电话
     */

    public void callPhoneAppointmentDetail(View view) {
        // Only the confirm button gets a listener. The phone number is read from the model at
        // click time, not when the dialog opens.
        appContext.displayDialog(
                mContext,
                null,
                "确认拨打电话？",
                "确定",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call(appointmentViewModel.appointmentStationDetailModel.getPointTele());
                    }
                }, null);

    }

    private void call(String callNum) {
        // An empty or missing number does nothing.
        if (!StringUtils.isEmpty(callNum)) {
            Intent phoneIntent = new Intent("android.intent.action.CALL");
            phoneIntent.setData(Uri.parse("tel:" + callNum));
            // The ACTION_CALL intent is started only if CALL_PHONE is already granted. Otherwise
            // nothing happens, and no permission is requested here.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(phoneIntent);
            }


        }
    }

    public void initView() {
        detailFormBinding = DataBindingUtil.inflate(inflater, R.layout.activity_appointment_detail_form, null, false);
        detailFormBinding.setAppointmentviewModel(appointmentViewModel);


        appointment_content = binding.activityAppointmentContent;
        // The form layout is inflated without a parent, so it becomes visible only once it is
        // added to the content container here.
        appointment_content.addView(detailFormBinding.getRoot());
        appointmentViewModel.appointmentParamsModel = (AppointmentParamsModel) appContext.getTransportData();
        // The success listener uses photoViewPager and point_group, which are assigned just below,
        // so the listener must not run before initView has finished.
        appointmentViewModel.getBloodStationDetail(appointmentViewModel.appointmentParamsModel);

        photoViewPager = detailFormBinding.activityDetailViewpager;
        point_group = detailFormBinding.idBloodsquarPointGroup;
        photoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Turns the page index into a dot index using the number of images.
                position %= imageList.size();
                // Enables the new dot and disables the previous one. For example, going from page
                // 0 to page 2 enables dot 2, disables dot 0 and leaves lastPosition at 2.
                point_group.getChildAt(position).setEnabled(true);
                point_group.getChildAt(lastPosition).setEnabled(false);

                lastPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHeadViewpager(int i) {
        ImageView image = new ImageView(this);
        Glide.with(image.getContext()).load(appointmentViewModel.appointmentStationDetailModel.getPointImgUrlArray().get(i)).
                into(image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageList.add(image);
        //往LinearLayout里面添加点
        ImageView point = new ImageView(this);
        // The dot is 7 dp wide and high, converted to pixels for the layout params. The 20 right
        // margin is in raw pixels.
        int defultSize = (int) Utils.dip2Dimension(7f, mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(defultSize, defultSize);
        params.rightMargin = 20;
        point.setLayoutParams(params);
        point.setBackgroundResource(R.drawable.point_bg);
        // Only the first dot starts enabled, because the pager first shows page 0.
        if (i == 0) {
            point.setEnabled(true);
        } else {
            point.setEnabled(false);
        }
        point_group.addView(point);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约点详情");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the carousel from queuing more messages and drops any message already queued.
        isRunning = false;
        mHandler.removeCallbacksAndMessages(null);
    }
}
