/*
 * Adapts Baidu's location callback: each BDLocation is copied into a new LocationModel, logged,
 * and passed to the abstract onReceiveLocation(LocationModel) that subclasses implement. The raw
 * BDLocation from the latest callback is kept for getBDLocation. Which optional fields get filled
 * depends on the location type reported.
 */
package cn.fenrivo.widget.baidumap;

import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 百度定位监听（抽象类）
 * 
 */
public abstract class MyBDLocationListener implements BDLocationListener {
	/**
	 * Overwritten on every callback, so getBDLocation returns only the most recent fix, or null
	 * before the first.
	 */
	private BDLocation location;
	private LocationModel model;

	@Override
	public void onReceiveLocation(BDLocation location) {
		this.location = location;
		// A fresh model per callback, so fields not set for this location type keep their defaults
		// and do not carry over from an earlier fix.
		model = new LocationModel();
		// Success depends only on the address string. A fix without an address counts as failed
		// even when coordinates are present.
		if (StringUtils.isEmpty(location.getAddrStr())) {
			model.isSuccess = false;
		} else {
			model.isSuccess = true;
		}
		model.time = location.getTime();
		model.locType = location.getLocType();
		model.addrStr = location.getAddrStr();
		model.country = location.getCountry();
		model.province = location.getProvince();
		if (!StringUtils.isEmpty(location.getCity())) {
			// replaceAll removes every "市", so "北京市" becomes "北京"; cityFull keeps the unchanged
			// name.
			model.city = location.getCity().replaceAll("市", "");
		}
		model.cityFull = location.getCity();
		model.district = location.getDistrict();
		model.street = location.getStreet();
		model.streetNumber = location.getStreetNumber();
		model.cityCode = location.getCityCode();
		model.longitude = location.getLongitude();
		model.latitude = location.getLatitude();
		model.radius = location.getRadius();
		model.locationDescribe = location.getLocationDescribe();

		// Operators are copied only for network fixes, and speed, altitude and direction only for
		// GPS fixes. Other location types leave them at 0. Types not listed here leave describe
		// null.
		if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			model.operators = location.getOperators();
			model.describe = "运营商网络定位成功";
		} else if (location.getLocType() == BDLocation.TypeGpsLocation) {
			// 速度 单位：km/h
			model.speed = location.getSpeed();
			model.altitude = location.getAltitude();
			model.direction = location.getDirection();
			model.describe = "GPS定位成功";
		} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
			model.describe = "离线定位成功";
		} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
			model.describe = "定位不成功，请检查网络是否通畅";
		} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
			model.describe = "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
		}
		// poi信息
		model.poiList = location.getPoiList();

		LogUtils.i("BaiduMapLocation:" + model.toString());

		// Hands the model to the subclass last, after all fields are set and logged.
		onReceiveLocation(model);
	}

	/**
	 * Returns the raw object for fields the model does not copy.
	 */
	public BDLocation getBDLocation() {
		return location;
	}

	public abstract void onReceiveLocation(LocationModel location);

}
