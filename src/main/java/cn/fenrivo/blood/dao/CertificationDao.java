/*
 * Calls the certification endpoints. GET requests fetch city lists, donor status, station info,
 * donation history, donation results and a share link. Two POST requests send registration bodies
 * that the caller builds. Every request carries the inherited headerJsonObject. Each method takes
 * either an ApiHttpResponseHandler or an AsyncHttpResponseHandler, and the type is fixed per
 * method.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class CertificationDao extends BaseDao {

	public void getCertificationCities(ApiHttpResponseHandler handler){
		HttpUtils.get(headerJsonObject, null, URLs.GET_CERTIFICATION_CITIES, handler);
	}

	public void getOpenedCertificationCities(ApiHttpResponseHandler handler){
		HttpUtils.get(headerJsonObject, null, URLs.GET_OPENED_CERTIFICATION_CITIES, handler);
	}

	public void getIsDonor(ApiHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.GET_IS_DONOR, handler);
	}


	/**
	 * 捐献登记
	 * @param queryJsonObject
	 * @param handle
	 */
	public void certificate(JSONObject queryJsonObject, AsyncHttpResponseHandler handle){
		// This method and certificateBySerial differ only in their target URL; each posts the
		// caller's body unchanged.
		HttpUtils.post(headerJsonObject, queryJsonObject, URLs.DONATION_REGISTER_LIBERTY_NEW, handle);
	}

	public void certificateBySerial(JSONObject queryJsonObject, AsyncHttpResponseHandler handle){
		HttpUtils.post(headerJsonObject, queryJsonObject, URLs.DONATION_REGISTER_SERIAL, handle);
	}

	public void getDonationHistory(int stationId, ApiHttpResponseHandler handler) {
		// stationId fills the template's single placeholder.
		String url = String.format(URLs.DONATION_HISTORY, stationId);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	public void getRefreshDonationHistory(int stationId, String lastDonationDateTime, ApiHttpResponseHandler handler) {
		// stationId fills the first placeholder and lastDonationDateTime the second; String.format
		// inserts the timestamp text as given.
		String url = String.format(URLs.BLOOD_HISTORY, stationId, lastDonationDateTime);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	public void getDonationResult(int stationId, String serial, ApiHttpResponseHandler handler) {
		String url = String.format(URLs.DONATION_RESULT, stationId, serial);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	public void getStation(String city, ApiHttpResponseHandler handler) {
		String url = String.format(URLs.GET_STATION_INFO, city);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	public void getShareHealthyLink(int stationId, String bloodseries, String donationDate, String conclusion, ApiHttpResponseHandler handler) {
		// The four values fill the template in the order stationId, bloodseries, donationDate,
		// conclusion, each inserted exactly as passed.
		String url = String.format(URLs.GET_SHARE_HEALTHY_LINK, stationId, bloodseries, donationDate, conclusion);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
}
