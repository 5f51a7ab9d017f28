/*
 * Holds one location fix in public fields, filled by MyBDLocationListener from a Baidu BDLocation,
 * plus helpers that combine the coordinates.
 */
package cn.fenrivo.widget.baidumap;

import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class LocationModel {
	/**
	 * Stays false unless the listener finds a non-empty address string; it does not reflect
	 * locType.
	 */
	public boolean isSuccess = false;
	public String time; // 获取定位时间
	public int locType; // 获取定位类型,定位错误返回码，具体信息可参照类参考中BDLocation类中的常量说明
	public String addrStr; // 获取BDLocation对象的地址信息，关于地址信息参考 地址与地理位置服务介绍
	public String country; // 获取国家
	public String province; // 获取省份
	public String city; // 获取城市
	public String cityFull; // 获取城市全称
	public String district; // 获取区县
	public String street; // 获取街道信息
	public String streetNumber; // 获取街道码
	public String cityCode; // 获取城市编码
	public Double longitude; // 获取经度信息
	public Double latitude; // 获取纬度信息
	public float radius; // 获取定位精准度
	public String describe; // 操作是否成功的的描述
	public String locationDescribe; // 获得地址语义化结果。
	public List<Poi> poiList; // 获得当前返回的POI列表
	public int operators; // 获取运营商信息
	public float speed; // 获取速度，仅gps定位结果时有速度信息，单位公里/小时，默认值0.0f
	public double altitude; // 获取海拔高度信息，单位米，默认值0.0
	public float direction; // 获取方向，仅gps定位结果时方向信息，单位度，默认值0.0f

	/**
	 * Latitude comes first. For example, latitude 39.9 and longitude 116.4 give "39.9,116.4". Both
	 * Doubles are unboxed, so both must be set before this is called.
	 */
	public String getLatlngString() {
		return latitude.doubleValue() + "," + longitude.doubleValue();
	}

	/**
	 * Unboxes both coordinates like getLatlngString, so a fix without coordinates cannot be
	 * converted.
	 */
	public LatLng getLatlng() {
		return new LatLng(latitude, longitude);
	}

	@Override
	public String toString() {
		return "LocationModel [isSuccess=" + isSuccess + ", ic_time=" + time + ", locType=" + locType + ", addrStr=" + addrStr + ", country=" + country + ", province=" + province + ", city=" + city + ", district=" + district + ", street=" + street
				+ ", streetNumber=" + streetNumber + ", cityCode=" + cityCode + ", longitude=" + longitude + ", latitude=" + latitude + ", radius=" + radius + ", describe=" + describe + ", locationDescribe=" + locationDescribe + ", poiList=" + poiList
				+ ", operators=" + operators + ", speed=" + speed + ", altitude=" + altitude + ", direction=" + direction + "]";
	}

}
