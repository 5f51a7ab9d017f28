/*
 * Shows a map screen for either one station point or a list of them. The static startMapActivity
 * methods encode the points as JSON with Gson and put them in a Bundle with a point-type code,
 * then start this activity from the current one. onCreate inflates the layout, creates the view
 * model and binds it, and initBundleData decodes the points according to the type code and hands
 * them to the view model. Location display goes through BaiduMapUtils, which is opened when the
 * location permission request succeeds.
 */
package cn.fenrivo.blood.module.common.map;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.fenrivo.blood.MapActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MapActivity extends BaseActivity {
    private MapActivityBinding mMapActivityBinding;
    private BaiduMapUtils mBaiduUtils;
    public final static String POINT_TYPE_KEY = "POINT_TYPE_KEY";
    public final static String POINT_DATA_KEY = "POINT_DATA_KEY";
    public final static int ONE_POINT_TYPE = 100;//单点
    public final static int LIST_POINT_TYPE = 101;//多点
    public final static int NO_POINT_TYPE = 102;//无点不处理
    /**
     * -1 means no type was read; it stays -1 unless both bundle keys are present.
     */
    private int mPointType = -1;
    private MapActivityViewModel mMapActivityViewModel;
    public static void startMapActivity(StationPointModel stationPointModel) {
        // The new screen is started from the activity that AppManager reports as current.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putInt(POINT_TYPE_KEY, ONE_POINT_TYPE);
        Gson gson = new Gson();
        // A single point goes as a JSON object; initBundleData decodes it with
        // StationPointModel.class when the type is ONE_POINT_TYPE, so the type code and the JSON
        // shape must match.
        String json = gson.toJson(stationPointModel);
        bundle.putString(POINT_DATA_KEY,json);
        AppContext.getInstance().startActivity(currentActivity,
                MapActivity.class,bundle);
    }
    public static void startMapActivity(ArrayList<StationPointModel> stationPointModels) {
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putInt(POINT_TYPE_KEY, LIST_POINT_TYPE);
        Gson gson = new Gson();
        // A list goes as a JSON array; the receiving side uses a TypeToken because ArrayList.class
        // alone does not give Gson the element type.
        String json = gson.toJson(stationPointModels);
        bundle.putString(POINT_DATA_KEY,json);
        AppContext.getInstance().startActivity(currentActivity,
                MapActivity.class,bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMapActivityBinding = DataBindingUtil.setContentView(this, R.layout.app_map_activity_layout);
        mMapActivityViewModel = new MapActivityViewModel(gContext);
        mMapActivityBinding.setHeaderBarViewModel(headerBarViewModel);
        mMapActivityBinding.setViewModel(mMapActivityViewModel);
        // Runs after the view model is created, because it writes the type and the decoded points
        // into it.
        initBundleData();
        mBaiduUtils = new BaiduMapUtils(gContext);
        mBaiduUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                if(location.isSuccess){
                    location.getLatlng();
                }
            }
        });
    }
    private void initBundleData(){
        // Both keys are required; if either is missing the type stays -1 and the view model gets
        // no data.
        if(bundleData!=null&&bundleData.containsKey(POINT_TYPE_KEY)&&bundleData.containsKey(POINT_DATA_KEY)){
            mPointType = bundleData.getInt(POINT_TYPE_KEY,-1);
            mMapActivityViewModel.setmPointType(mPointType);
            String jsonData = bundleData.getString(POINT_DATA_KEY);
            Gson gson = new Gson();
            // NO_POINT_TYPE and any unknown code reach default: the type has already been passed
            // to the view model, but no point data is decoded.
            switch (mPointType){
                case  ONE_POINT_TYPE:
                    StationPointModel mStationPointModel = gson.fromJson(jsonData, StationPointModel.class);
                    mMapActivityViewModel.setmStationPointModel(mStationPointModel);
                    break;
                case LIST_POINT_TYPE:
                    ArrayList<StationPointModel> mStationPointModels = gson.fromJson(jsonData, new TypeToken<ArrayList<StationPointModel>>() {}.getType());
                    mMapActivityViewModel.setmStationPointModels(mStationPointModels);
                    break;
                default:
                    break;
            }
        }
    }
    private void firstRequestLocation() {
        // 200 is the request code that onRequestPermissionsResult checks for this location
        // request.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                //获取到定位权限后打开小蓝点
                mBaiduUtils.openLocation();
            }
        }, 200, P_LocationGroup);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request-code branches open location; only a failed verification shows the toast
        // instead.
        if (verifyPermissions(grantResults)) {
            if (200 == requestCode) {
                //获取到定位权限，开启定位小蓝点
                mBaiduUtils.openLocation();
            } else {
                //重新开启定位
                mBaiduUtils.openLocation();
            }
        } else {
            ToastUtils.showToast("获取不到定位权限");
        }
    }
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("地图导航");
    }
}
