package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * A city that has a blood station, as a choice in the city filter.
 */
public class CityWithStationModel extends BaseModel {
    public String city;
    public Long stationId;
    public final transient ObservableBoolean obsIsSelect = new ObservableBoolean(false);

    public CityWithStationModel() {
    }

    public CityWithStationModel(String city, Long stationId) {
        this.city = city;
        this.stationId = stationId;
    }

    public String getCity() {
        return city;
    }
}
