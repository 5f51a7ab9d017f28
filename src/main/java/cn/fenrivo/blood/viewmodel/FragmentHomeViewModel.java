package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.enumtype.BloodType;
import cn.fenrivo.blood.enumtype.EnumBloodType;
import cn.fenrivo.blood.model.BloodTypeModel;
import cn.fenrivo.blood.model.EmoticonModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.WeekBloodModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

/**
 * HomeFragment ViewModel,提供数据
 *
 */
public class FragmentHomeViewModel extends BaseViewModel {

    /**
     * Event keys passed to the action listener so the view can tell which request finished.
     */
    public static final  String  GET_BLOOD_STOCK_WEEK_SUCCESS = "get_blood_stock_week_success";
    public static final  String  GET_BLOOD_STOCK_WEEK_FAIL    = "get_blood_stock_week__fail";

    private  NewsDynamicDao  newsDynamicDao;

    public ObservableField<String> selectBloodType = new ObservableField<>("A");
    public ObservableBoolean obsIsSelectBloodAll = new ObservableBoolean(true);
    public ObservableField<String> obsDataFormCity = new ObservableField<>();

    public ObservableBoolean isShowBloodStock = new ObservableBoolean(false);

    /**
     * 血库紧缺表情
     */
    public ObservableField<WeekBloodModel> obsTodayBloodStock = new ObservableField<>(new WeekBloodModel());
    public ObservableField<String>   lessBloodType = new ObservableField<>("");

    /**
     * 周六天表情model
     */
    public ObservableField<EmoticonModel> obsModel = new ObservableField<>(new EmoticonModel());

    /**
     * x轴表格信息
     */
    public ArrayList<String> xRawDataList = new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5"));

    /**
     * 全血数据
     */
    public List<Double> wholeBlooddataList = new ArrayList<>();
    /**
     * 血小板数据
     */
    public List<Double> plateletpheresisdataList = new ArrayList<>();

    public  BloodTypeModel  bloodStockOfWeek;


    public FragmentHomeViewModel(Context _context) {
        super(_context);
        init();
    }

    private void init() {
        newsDynamicDao  = new NewsDynamicDao();
    }

    public void getbloodStock() {

        newsDynamicDao.getBloodStockCurrent(new ApiHttpResponseHandler(gContext, true) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                WeekBloodModel  weekBloodModel = JSON.parseObject(result, WeekBloodModel.class);

                // The station name is shown only when today's stock parses. On a null parse the
                // weekly chart stays hidden.
                if(weekBloodModel!=null) {
                    obsDataFormCity.set(appStates.accessTokenModel.stationName);
                    obsTodayBloodStock.set(weekBloodModel);
                    // getWeekBlood is asynchronous, so setLessBloodType below runs on today's data
                    // before the weekly reply arrives.
                    getWeekBlood();
                    setLessBloodType();
                }else {

                    isShowBloodStock.set(false);
                }

            }
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                isShowBloodStock.set(false);
            }
        });

    }

    public void setLessBloodType(){

        // Copies the four stock counts so the sort does not reorder anything on the model.
        int[] intList = {obsTodayBloodStock.get().a,obsTodayBloodStock.get().b,obsTodayBloodStock.get().ab,obsTodayBloodStock.get().o};
        Arrays.sort(intList);

        LogUtils.i(Arrays.toString(intList));

        // The smallest count is matched back in the order A, B, AB, O, so a tie goes to the
        // earlier type. For example, a=3, b=1, ab=1, o=5 sorts to [1,1,3,5], and b matches first,
        // giving "B型".
        if(intList[0] == obsTodayBloodStock.get().a)
            lessBloodType.set("A型");
        else  if(intList[0] == obsTodayBloodStock.get().b)
            lessBloodType.set("B型");
        else  if(intList[0] == obsTodayBloodStock.get().ab)
            lessBloodType.set("AB型");
        else
            lessBloodType.set("O型");
    }


    public void getWeekBlood() {

        newsDynamicDao.getBloodStockOfWeek(new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                BloodTypeModel bloodTypeModel = JSON.parseObject(result,BloodTypeModel.class);
                // Both weekly lists must be present and non-empty before the chart is shown.
                // Otherwise the whole stock section is hidden.
                if(bloodTypeModel!=null &&  bloodTypeModel.WHOLEREDBLOODCELL != null && bloodTypeModel.WHOLEREDBLOODCELL.size()>0  && bloodTypeModel.PLATELETPHERESIS!=null && bloodTypeModel.PLATELETPHERESIS.size()>0 ){

                    bloodStockOfWeek = bloodTypeModel;
                    // Draws type A first, matching the initial value of selectBloodType.
                    setGraphic(BloodType.A);
                    isShowBloodStock.set(true);
                }else {

                    isShowBloodStock.set(false);
                }

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                isShowBloodStock.set(false);
            }
        });
    }

    /**
     * Needs bloodStockOfWeek, which is set only after a weekly reply passes the checks in
     * getWeekBlood.
     */
    public void setGraphic(BloodType bloodType) {

        // Each day entry is read by the field named after the blood type in lower case.
        List<Integer> wholeBloodStateList = DataUtils.getFieldList(bloodStockOfWeek.WHOLEREDBLOODCELL,bloodType.getLowerString());
        List<Integer> plateStateList = DataUtils.getFieldList(bloodStockOfWeek.PLATELETPHERESIS,bloodType.getLowerString());


        // Six values per series are required: six emoticon slots and six x-axis labels. On an
        // early return the previous chart data stays and no success event is sent.
        if( wholeBloodStateList ==null || wholeBloodStateList .size()<6 || plateStateList == null || plateStateList.size() <6){
            return;
        }


        EmoticonModel emoticonModel = new EmoticonModel();
        emoticonModel.formOneData = wholeBloodStateList.get(0);
        emoticonModel.formTwoData = wholeBloodStateList.get(1);
        emoticonModel.formThreeData = wholeBloodStateList.get(2);
        emoticonModel.formFourData = wholeBloodStateList.get(3);
        emoticonModel.formFiveData = wholeBloodStateList.get(4);
        emoticonModel.formSixData = wholeBloodStateList.get(5);
        emoticonModel.plateletFormOneData = plateStateList.get(0);
        emoticonModel.plateletFormTwoData = plateStateList.get(1);
        emoticonModel.plateletFormThreeData = plateStateList.get(2);
        emoticonModel.plateletFormFourData = plateStateList.get(3);
        emoticonModel.plateletFormFiveData = plateStateList.get(4);
        emoticonModel.plateletFormSixData = plateStateList.get(5);
        obsModel.set(emoticonModel);

        // The lists are reused across blood types, so they are emptied before refilling. Every
        // entry is added, so a list can hold more than six values.
        wholeBlooddataList.clear();
        plateletpheresisdataList.clear();

        for (int i = 0; i < wholeBloodStateList.size(); i++) {
            wholeBlooddataList.add(EnumBloodType.getBloodType(wholeBloodStateList.get(i)));
        }
        for (int i = 0; i < plateStateList.size(); i++) {
            plateletpheresisdataList.add(EnumBloodType.getBloodType(plateStateList.get(i)));
        }

        // Fires only after both series are rebuilt, so the listener reads complete lists.
        if(iactionListener!= null)
            iactionListener.successCallback(GET_BLOOD_STOCK_WEEK_SUCCESS);

    }


}
