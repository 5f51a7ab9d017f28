/*
 * Turns blood-point data into BloodPointMapEven events for the map screen. initData and
 * initListData parse JSON handed to them, and getBloodStation parses the answer to a radius search
 * made through BloodplacesDao. Each of them wraps its points as StationPointModel objects, appends
 * them to the shared mBloodPointDetailModels list and emits one event through the base class. That
 * list builds up every point loaded so far, and later radius results are checked against it.
 * onStationPointClick asks an AppointmentViewModel for station detail and, when it reports
 * success, emits the event that opens the detail screen.
 */
package cn.fenrivo.blood.module.bloodpoint.map;

import android.content.Context;
import android.text.TextUtils;

import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodplacesDao;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointModel;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.DataUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BloodPointMapViewModel extends BaseViewModel<BloodPointMapEven> {
    /**
     * Grows with each successful load. getBloodStation takes its size as the first listPosition
     * for new points and its contents to drop points already held.
     */
    private ArrayList<StationPointModel> mBloodPointDetailModels=new ArrayList<>();

    public ArrayList<StationPointModel> getmBloodPointDetailModels() {
        return mBloodPointDetailModels;
    }

    private BloodplacesDao mBloodDao=new BloodplacesDao();
    public BloodPointMapViewModel(Context context) {
        super(context);
    }

    /**
     * Parses a single BloodPointDetailModel from json. Empty or null json, or a null parse result,
     * emits nothing. DataUtils.getTargetModel builds the StationPointModel, which keeps the parsed
     * detail inside a BloodStationPointModel. This method sets no listPosition.
     */
    public void initData(final String json){
        if(!TextUtils.isEmpty(json)){
         sendEvenNewThread(new ObservableOnSubscribe<BloodPointMapEven>() {
             @Override
             public void subscribe(ObservableEmitter<BloodPointMapEven> e) throws Exception {
                 Gson gson=new Gson();
                 BloodPointDetailModel bloodPointDetailModel = gson.fromJson(json, BloodPointDetailModel.class);
                 if (bloodPointDetailModel != null) {
                     BloodPointMapEven bloodPointMapEven = new BloodPointMapEven();
                     bloodPointMapEven.setEvenType(BloodPointMapEven.INIT_DATA_EVEN);
                     StationPointModel targetModel = DataUtils.getTargetModel(StationPointModel.class, bloodPointDetailModel);
                     BloodStationPointModel bloodStationPointModel = new BloodStationPointModel();
                     bloodStationPointModel.setBloodPointDetailModel(bloodPointDetailModel);
                     targetModel.setBloodStationPointModel(bloodStationPointModel);
                     // Added to the shared list before the event goes out, so later radius results
                     // are compared against this point too.
                     mBloodPointDetailModels.add(targetModel);
                     bloodPointMapEven.addData(targetModel);
                     e.onNext(bloodPointMapEven);
                 }

             }
         });
        }
    }
    /**
     * Works like initData but for a JSON array, and an empty array emits nothing. Positions are
     * the array indexes and are not offset by points already held, so a three-element array gets
     * 0, 1 and 2 whatever the list already holds.
     */
    public void initListData(final String json){
        if(!TextUtils.isEmpty(json)){
            sendEvenNewThread(new ObservableOnSubscribe<BloodPointMapEven>() {
                @Override
                public void subscribe(ObservableEmitter<BloodPointMapEven> e) throws Exception {
                    Gson gson=new Gson();
                    ArrayList<BloodPointDetailModel> bloodPointDetailModels= gson.fromJson(json,new TypeToken<ArrayList<BloodPointDetailModel>>(){}.getType());
                    if(bloodPointDetailModels!=null&&!bloodPointDetailModels.isEmpty()){
                     BloodPointMapEven bloodPointMapEven=new BloodPointMapEven();
                        bloodPointMapEven.setEvenType(BloodPointMapEven.INIT_DATA_EVEN);
                     for (int i=0;i<bloodPointDetailModels.size();i++){
                         StationPointModel targetModel = DataUtils.getTargetModel(StationPointModel.class, bloodPointDetailModels.get(i));
                         targetModel.setListPosition(i);
                         BloodStationPointModel bloodStationPointModel = new BloodStationPointModel();
                         bloodStationPointModel.setBloodPointDetailModel(bloodPointDetailModels.get(i));
                         targetModel.setBloodStationPointModel(bloodStationPointModel);
                         mBloodPointDetailModels.add(targetModel);
                         bloodPointMapEven.addData(targetModel);
                     }

                        // One event carries every point of the array, rather than one event per
                        // point.
                        e.onNext(bloodPointMapEven);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when stationPointModel or its BloodStationPointModel is null. It reuses the
     * AppointmentViewModel registered with ViewModelManager and creates one with this view model's
     * context only if none is registered.
     */
    public void onStationPointClick(final StationPointModel stationPointModel){
        // Proceeds only when isClickAllowed returns true.
        if(DoubleClickUtils.isClickAllowed()){
            if (stationPointModel!=null){
                final BloodStationPointModel bloodStationPointModel= stationPointModel.getBloodStationPointModel();
                if(bloodStationPointModel!=null){
                    AppointmentViewModel mAppointmentViewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
                    if(mAppointmentViewModel==null){
                        mAppointmentViewModel=new AppointmentViewModel(gContext);
                    }
                    String appointmentCity=stationPointModel.getCity();
                    // Keeps the text before the first 市, so 北京市 becomes 北京. That shortened name is
                    // sent with the detail request and also put on the event.
                    if(appointmentCity.contains("市")){
                        String[] split = appointmentCity.split("市");
                        appointmentCity=split[0];
                    }
                    // A final copy is needed because the anonymous listener below reads it.
                    final String finalAppointmentCity = appointmentCity;
                    mAppointmentViewModel.getBloodStationDetail(bloodStationPointModel.getId(), appointmentCity);
                    // Only the result string get_blood_station_detail_success leads anywhere. Any
                    // other success string, and any failCallback, sends no event.
                    mAppointmentViewModel.setActionListener(new IactionListener<String>() {
                               @Override
                               public void successCallback(String result) {
                                   if("get_blood_station_detail_success".equals(result)){
                                       // Sent through sendEven, not sendEvenNewThread. The
                                       // TO_BLOOD_STATION_DETAIL_ACTIVITY event carries the
                                       // shortened city and the station id, with permissions set
                                       // to true.
                                       sendEven(new ObservableOnSubscribe<BloodPointMapEven>() {
                                           @Override
                                           public void subscribe(ObservableEmitter<BloodPointMapEven> e) throws Exception {
                                               BloodPointMapEven bloodPointMapEven=new BloodPointMapEven();
                                               bloodPointMapEven.setEvenType(BloodPointMapEven.TO_BLOOD_STATION_DETAIL_ACTIVITY);
                                               bloodPointMapEven.setPermissions(true);
                                               bloodPointMapEven.setCity(finalAppointmentCity);
                                               bloodPointMapEven.setmBloodPointId(bloodStationPointModel.getId());
                                               e.onNext(bloodPointMapEven);
                                           }
                                       });
                                   }
                               }

                               @Override
                               public void failCallback(String result) {
                               }
                                   });
                }
            }
        }

    }

    /**
     * Asks BloodplacesDao for stations within radius of position. On success, fastjson parses the
     * body into StationPointModel objects inside the work passed to sendEvenNewThread, and exactly
     * one event is emitted per answer.
     */
    public void getBloodStation(final LatLng position, int radius){
        mBloodDao.getBloodPlaceForRadius(position, radius, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, final String result) {
                sendEvenNewThread(new ObservableOnSubscribe<BloodPointMapEven>() {
                    @Override
                    public void subscribe(ObservableEmitter<BloodPointMapEven> e) throws Exception {
                        List<StationPointModel> stationPointModelList = JSON.parseArray(result, StationPointModel.class);
                        BloodPointMapEven bloodPointMapEven=new BloodPointMapEven();
                        // Points already held (same city and name) are dropped, so a second search
                        // over the same area adds no second card; answers are taken one at a time.
                        synchronized (mBloodPointDetailModels) {
                        if(stationPointModelList!=null&&stationPointModelList.size()>0){
                            // removeAll compares by StationPointModel.equals and changes the
                            // parsed list in place, so only points not yet held remain in it.
                            stationPointModelList.removeAll(mBloodPointDetailModels);
                            bloodPointMapEven.setEvenType(BloodPointMapEven.INIT_RADIUS_DATA_EVEN);
                            int size=mBloodPointDetailModels.size();
                            for(int i=0;i<stationPointModelList.size();i++){
                                StationPointModel stationPointModel=stationPointModelList.get(i);
                                // New points continue the numbering after those already held. With
                                // 3 held and 2 new, they get positions 3 and 4, which match their
                                // indexes in the shared list.
                                stationPointModel.setListPosition(size+i);
                                mBloodPointDetailModels.add(stationPointModel);

                            }
                            bloodPointMapEven.addDataAll(stationPointModelList);
                            // The tag holds the LatLng this search was centred on.
                            bloodPointMapEven.setTag(position);


                        }else {
                            // Reached when the answer parses to null or to an empty list. If
                            // removeAll leaves nothing, the event is still INIT_RADIUS_DATA_EVEN,
                            // with empty data and the tag set.
                            bloodPointMapEven.setEvenType(BloodPointMapEven.INIT_DATA_ERROR_EVEN);
                        }
                        e.onNext(bloodPointMapEven);
                        }
                    }
                });
            }
        });
    }





}
