/*
 * Collects blood-donation station points, loaded by radius around map positions, and filters them
 * by text. getBloodStation merges each response into placeList. It gives every new station a
 * sequential list position, keeps the previous contents in placeLastList and records the queried
 * position in tagList. Only the newly added stations are passed to iactionListener. search
 * rebuilds the observable searchResultList from placeList, and TextSearchWatcher reruns search on
 * every text change. StationPlacesCompare orders StationPlace items by area name, then by point
 * name.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.Editable;
import android.text.TextWatcher;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodplacesDao;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.baidumap.StationPlace;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class BloodMapViewModel extends BaseViewModel {
    public Gson gson = new Gson();
    /**
     * Accumulates across queries; each station's listPosition equals its index here.
     */
    public List<StationPointModel> placeList = new ArrayList<>();
    /**
     * Holds placeList as it was before the most recent merge.
     */
    public List<StationPointModel> placeLastList = new ArrayList<>();
    public ObservableBoolean isSupportSelect = new ObservableBoolean(false);
    public boolean isSupportShowList = false;
    public boolean isShowSearch = true;
    private LatLng myPosition;
    private BloodplacesDao bloodDao = new BloodplacesDao();
    public ObservableList<StationPointModel> searchResultList = new ObservableArrayList<>();

    public List<Object> tagList = new ArrayList<>();//记录已经下载过数据的点标志
    public ObservableBoolean isShowInfo = new ObservableBoolean(false);
    public ObservableField<StationPointModel> selectStation = new ObservableField<>();

    public BloodMapViewModel(Context _context) {
        super(_context);
    }

    public void setMyPosition(LatLng myPosition) {
        this.myPosition = myPosition;
    }

    public void getBloodStation(final LatLng position, int radius) {
        bloodDao.getBloodPlaceForRadius(position, radius, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                List<StationPointModel> stationPointModelList = JSON.parseArray(result, StationPointModel.class);
                if (null != stationPointModelList && stationPointModelList.size() > 0) {
                    // Drops stations already in placeList, as judged by StationPointModel.equals,
                    // so a station returned by overlapping queries is added only once. If every
                    // returned station was a duplicate, the callback below still fires, with an
                    // empty list.
                    stationPointModelList.removeAll(placeList);
                    // Numbering continues from the current size. For example, with 5 stored
                    // stations, two new ones get positions 5 and 6, which match their indexes.
                    int p = placeList.size();

                    // The snapshot is taken before appending, so placeLastList lacks this
                    // response's stations.
                    placeLastList.clear();
                    placeLastList.addAll(placeList);
                    for (StationPointModel model : stationPointModelList) {
                        model.setListPosition(p);
                        p++;
                        placeList.add(model);
                    }

                    // The position is recorded only when the response held at least one station.
                    tagList.add(position);

                    if (iactionListener != null)
                        iactionListener.successCallback(stationPointModelList);
                }
            }
        });
    }

    /**
     * A null or empty key copies all of placeList into the results. searchResultList is cleared
     * first, so a search with no match leaves it empty.
     */
    public void search(String searchkey, SearchStationType searchStationType) {
        searchResultList.clear();
        if (null == searchkey || searchkey.equals("")) {
            searchResultList.addAll(placeList);
        } else {
            // Pattern.quote makes the key literal, so characters such as "." or "(" match only
            // themselves. The match is a case-sensitive substring test.
            Pattern p = Pattern.compile(Pattern.quote(searchkey));
            List<StationPointModel> _searchResult = new ArrayList<>();
            Matcher matcher;
            for (int i = 0; i < placeList.size(); i++) {
                StationPointModel station = placeList.get(i);
                if (searchStationType == SearchStationType.STATION_NAME) {
                    matcher = p.matcher(station.getPointName());
                } else if (searchStationType == SearchStationType.STATION_ADDRESS) {
                    matcher = p.matcher(station.getAddress());
                } else {
                    // For STATION_NAME_ADDRESS, name and address are joined with no separator, so
                    // a key that spans the end of the name and the start of the address also
                    // matches.
                    matcher = p.matcher(station.getPointName() + station.getAddress());
                }
                if (matcher.find()) {
                    _searchResult.add(station);
                }
            }
            if (_searchResult.size() > 0) {
                searchResultList.addAll(_searchResult);
            }
        }
    }


    public enum SearchStationType {
        STATION_NAME, STATION_ADDRESS, STATION_NAME_ADDRESS;
    }

    public TextWatcher getTextWatcher(SearchStationType searchStationType) {
        return new TextSearchWatcher(searchStationType);
    }

    class TextSearchWatcher implements TextWatcher {

        private SearchStationType searchStationType;

        public TextSearchWatcher(SearchStationType searchStationType) {
            this.searchStationType = searchStationType;
        }

        @Override

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Trimming means text made only of whitespace shows the full list, and the stored key
            // has no leading or trailing spaces.
            String str = s.toString().trim();
            if (str.equals("")) {
                search(null, searchStationType);
            } else {
                search(str, searchStationType);
            }
        }

        @Override

        public void afterTextChanged(Editable s) {

        }

    }


    /**
     * Sorts by areaName first; points within the same area are then ordered by pointName. For
     * example, ("A","Z") comes before ("B","A").
     */
    public static class StationPlacesCompare implements Comparator<StationPlace> {
        @Override
        public int compare(StationPlace s1, StationPlace s2) {
            int num = s1.areaName.compareTo(s2.areaName);
            if (num == 0) {
                num = s1.pointName.compareTo(s2.pointName);
            }
            return num;
        }
    }

}
