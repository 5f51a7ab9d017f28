/*
 * Fetches the list of blood donation places and shows how many there are in the header title. When
 * offline, it shows the not-connected notice instead, and the title stays as setHeaderBar left it.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityMapPlacesBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodplacesDao;
import cn.fenrivo.widget.baidumap.StationPlace;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;

public class BloodListActivity extends BaseActivity {

    private ActivityMapPlacesBinding binding;
    private TextView barTitle;
    /**
     * A single Gson instance is reused for parsing the response.
     */
    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_places);
        binding.setHeaderBarViewModel(headerBarViewModel);

        if (appContext.isNetworkConnected()) {
            BloodplacesDao bloodDao = new BloodplacesDao();
            bloodDao.getBloodPlaces(new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // StationPlace objects instead of untyped maps.
                    List<StationPlace> bloodplace = gson.fromJson(result, new TypeToken<List<StationPlace>>() {
                    }.getType());

                    // For example, a response with 12 places gives the title "共有12个献血点", and an
                    // empty array gives 0.
                    Integer  placesCount = bloodplace.size();
                    headerBarViewModel.setBarTitle("共有"+placesCount.toString()+"个献血点");
                }
            });
        } else {
            appContext.displayNotConnectedNetwork();
        }

    }

    /**
     * Left empty, so no title shows until the places response arrives.
     */
    @Override
    public void setHeaderBar() {

    }

}
