/*
 * Holds a collection point as strings and works out its coordinates from pointLocation, which
 * stores longitude then latitude separated by a comma. For example, "116.4,39.9" gives latitude
 * 39.9 and longitude 116.4. Each getter splits again, and a value without a comma or with
 * non-numeric parts makes them throw.
 */
package cn.fenrivo.widget.baidumap;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 血站点（献血点）
 * 
 */
public class StationPlace implements Serializable {
	public String pointId = "";
	public String stationId = "";
	public String areaId = "";
	public String areaName = "";
	public String pointName = "";
	public String pointAddress = "";
	public String poinDescription = "";
	public String pointTele = "";
	public String pointLocation = "";
	public String pointCreateTime = "";

	public double getLatitude() {
		String[] location = pointLocation.split(",");
		return Double.parseDouble(location[1]);
	}

	public double getLongitude() {
		String[] location = pointLocation.split(",");
		return Double.parseDouble(location[0]);
	}

	public LatLng getLatLng() {
		String[] location = pointLocation.split(",");
		return new LatLng(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
	}

}
