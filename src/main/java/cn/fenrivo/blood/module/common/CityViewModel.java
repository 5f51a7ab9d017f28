/*
 * Holds the data for a city grid: a list seeded with a default entry and filled once from the
 * server, plus bindable grid settings. A tapped grid cell carries its city as the view tag.
 * selectCityClick moves the selection flag to that city and reports it through the registered
 * callback.
 */
package cn.fenrivo.blood.module.common;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CityListDao;
import cn.fenrivo.blood.model.CityWithStationModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Title: 城市ViewModel
 */
public class CityViewModel extends BaseViewModel {

    private final static String CITY_VIEW_MODEL = "CITY_VIEW_MODEL";
    public final static String SELECT_CITY_CLICK = "SELECT_CITY_CLICK"; // 城市按钮点击
    /**
     * Index 0 holds the default city added in the constructor, and server results are appended
     * after it.
     */
    public List<CityWithStationModel> mCityWithStationModelList = new ArrayList<>(); // 所有的城市列表
    public ObservableField<CityWithStationModel> mDefaultCity = new ObservableField<>();
    public ObservableField<String> mGridTag = new ObservableField<>();
    public ObservableInt numColumns = new ObservableInt(4);
    private CityListDao mCityListDao = new CityListDao();
    private CityViewModelCallback mCallback;

    public CityViewModel(Context context) {
        super(context);
        mGridTag.set(CITY_VIEW_MODEL);
        CityWithStationModel cityWithStationModel = new CityWithStationModel(getString(R.string.default_city_text), -1L);
        mDefaultCity.set(cityWithStationModel);
        mCityWithStationModelList.add(0, mDefaultCity.get());

    }

    public void getPhotoWallCityData() {
        // A size of one or fewer counts as not yet loaded, and the default city is always that
        // entry.
        if (mCityWithStationModelList.size() <= 1) {
            mCityListDao.getPhotoWallCitys(new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String response) {
                    // Parsed cities go after the default entry. An empty result leaves the size at
                    // one, so a later call requests the list again.
                    List<CityWithStationModel> cityWithStationModels = JSON.parseArray(response, CityWithStationModel.class);
                    mCityWithStationModelList.addAll(cityWithStationModels);
                }

                // Failures are ignored and leave only the default city, so the next call retries.
                @Override
                public void onFailureResult(HttpResultModel resultModel) {

                }
            });
        }
    }

    public void setmCallback(CityViewModelCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * The view's tag must hold a CityWithStationModel. Without a callback the tap changes nothing.
     * With one, every city's flag is cleared before the tapped city's flag is set, so only the
     * tapped city stays selected, and then SELECT_CITY_CLICK is reported with it.
     */
    public void selectCityClick(View view) {
        CityWithStationModel cityWithStationModel = (CityWithStationModel) view.getTag();
        if (mCallback != null) {
            for (CityWithStationModel model : mCityWithStationModelList) {
                model.obsIsSelect.set(false); // 将列表中所有设置成false
            }
            cityWithStationModel.obsIsSelect.set(true);
            mCallback.onCallBack(SELECT_CITY_CLICK, cityWithStationModel);
        }
    }

    /**
     * Receives an event tag and its payload; selectCityClick sends SELECT_CITY_CLICK with the
     * chosen city.
     */
    public interface CityViewModelCallback {
        void onCallBack(String tag, Object object);
    }
}
