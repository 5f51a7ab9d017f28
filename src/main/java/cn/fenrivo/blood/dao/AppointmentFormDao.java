/*
 * Builds the appointment requests: each method joins a URLs constant with its arguments into a
 * path or query string and hands it, with the shared headerJsonObject from BaseDao and an optional
 * JSON body, to HttpUtils get, post, put or delete, leaving the response to the caller's handler.
 * Request bodies are built field by field with JSONObject; a JSONException is only logged and the
 * request is still sent with the fields put so far.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentFormDao extends BaseDao{


	
	/**
	 * Posts the chosen area, time, time slot, location and paging fields as a JSON body to
	 * SUMBITAPPOINMENT, the same base that the record methods below extend with a form id.
	 */
	public void  postBloodStationData(Integer stationAreaId,String  appointTime,String selectappointTime,String 
			longitude,String latitude,Integer  pageNum,Integer  pageSize,AsyncHttpResponseHandler  handle )
	{   
		JSONObject bodyjsonObject = new JSONObject();
		try {
				
			bodyjsonObject.put("stationAreaId", stationAreaId);  //选中辖区的ID
			bodyjsonObject.put("appointmentTime", appointTime);  //选中时间
			bodyjsonObject.put("selectappointTime", selectappointTime);  //选择哪一个时间段
			bodyjsonObject.put("longitude", longitude); 
			bodyjsonObject.put("latitude", latitude);
			bodyjsonObject.put("pageNum", pageNum);
			bodyjsonObject.put("pageSize", pageSize);
					
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.post( headerJsonObject, bodyjsonObject, URLs.SUMBITAPPOINMENT, handle);

	}
	public void  getAppointmentStationDetail(String data ,String  pointid,	AsyncHttpResponseHandler handle)
	{
		
		// The constant ends with its first parameter left open: data "x" and pointid "5" append
		// "x&pointId=5".
		HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENTSTATIONDETAIL+data+"&pointId="+pointid, handle);
	}
	
	
	public void  getAreaList(AsyncHttpResponseHandler  handle)
	{
		/***预约辖区列表*/
		HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENTAREALIST, handle); 
	}
	public void  getBloodAreaPlaces(String accesstoken ,AsyncHttpResponseHandler  handle)  
	{
		HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENTAREAPOINT, handle);  
	}
	public void  getAppointmentTime(String accesstoken  ,String pointID,String appointTime,
			AsyncHttpResponseHandler handle )
	{
		// pointID fills the constant's trailing parameter, then appointTime is added: pointID "5"
		// and appointTime "t" append "5&appointTime=t".
		HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENTTIMEINTERVAL+pointID+"&appointTime="+appointTime,handle);
	}
    /** 提交预约  */
	public void  postSubmitAppointment(String  accesstoken,CreateAppointmentModel createAppointmentModel, AsyncHttpResponseHandler handle)  
	{
		JSONObject bodyjsonObject = new JSONObject(); 
		try {
			// All eight fields are copied from the model by getter; a getter that returns null
			// leaves that key out, since put with a null value removes the key.
			bodyjsonObject.put("pointId", createAppointmentModel.getPointId());
			bodyjsonObject.put("appointTime", createAppointmentModel.getAppointTime());
			bodyjsonObject.put("appointmentTimeIntervalId", createAppointmentModel.getAppointmentTimeIntervalId());
			bodyjsonObject.put("name", createAppointmentModel.getName());
			bodyjsonObject.put("sex",createAppointmentModel.getSex());
			bodyjsonObject.put("phoneNumber", createAppointmentModel.getPhoneNumber());
			bodyjsonObject.put("donationType", createAppointmentModel.getDonationType());
			bodyjsonObject.put("remark", createAppointmentModel.getRemark());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.post(headerJsonObject, bodyjsonObject, URLs.APPOINTMENTFORM ,handle);
		
		
	}
    /** 获取我的预约 */
	public void  getAppointmentMe(int pageNum , int pageSize,    AsyncHttpResponseHandler handle)  
	
	{
		
		// pageNum fills the constant's trailing parameter: pageNum 2, pageSize 10 appends
		// "2&pageSize=10^isToken" (the marker that sends the token).
		HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENTMYDATA+pageNum+"&pageSize="+pageSize+"^isToken", handle); 
	}
	     /** 取消预约*/
	public void  delCancale(String accesstoken ,int id,AsyncHttpResponseHandler handle)
	{
		// The id is appended directly: id 7 gives APPOINTMENTCANCLE followed by "7^isToken".
		HttpUtils.delete(headerJsonObject,null,URLs.APPOINTMENTCANCLE+id+"^isToken",handle);  
		
	}
	
	
	public void getAppointmentBloodData(AsyncHttpResponseHandler handle)
	{
		// Unlike every other request here, this one passes null rather than headerJsonObject as
		// its headers.
		HttpUtils.get(null,null, URLs.APPOINTMENTAPI, handle);
	}
	
	
	public void postApppintmentBloodData(int form_id ,String recordcontent,String accesstoken,  AsyncHttpResponseHandler handle){

		JSONObject bodyjsonObject = new JSONObject(); 
		try {
			bodyjsonObject.put("FormID", form_id);
					
			bodyjsonObject.put("RecordContent", recordcontent);
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// form_id appears twice, as FormID in the body and in the path, so form_id 3 posts to
		// SUMBITAPPOINMENT followed by "3/record".
		HttpUtils.post(headerJsonObject, bodyjsonObject,URLs.SUMBITAPPOINMENT+form_id+"/record",handle); 

	}
	
	
	public void putApppintmentBloodData(int form_id,int recordID ,String  recordcontent,String accesstoken, AsyncHttpResponseHandler handle  ){
		JSONObject bodyjsonObject = new JSONObject(); 
		
		try {
			bodyjsonObject.put("FormID", form_id);
			bodyjsonObject.put("RecordContent", recordcontent);
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		// The path adds the record id, so form_id 3 and recordID 9 give "3/record/9"; the body
		// again repeats FormID.
		HttpUtils.put(headerJsonObject, bodyjsonObject, URLs.SUMBITAPPOINMENT +form_id+"/record/"+recordID, handle);
	}
	
	
	
	public void putAppointmentStatus(int form_id, int recordID,int recordcontent, String accesstoken,
			AsyncHttpResponseHandler handle){
		JSONObject bodyjsonObject = new JSONObject(); 
		
		try {
			// The int named recordcontent is sent as RecordStatus, the only body field, to the
			// record path ending in "/status".
			bodyjsonObject.put("RecordStatus", recordcontent);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		HttpUtils.put(headerJsonObject, bodyjsonObject, URLs.SUMBITAPPOINMENT +form_id+"/record/"+recordID+"/status", handle);
	}
	
	
	public 	void getMyFormData(int form_id, String accesstoken, AsyncHttpResponseHandler handle){
		// Reading and deleting records use MYFORMAPPOINMENT while creating and updating use
		// SUMBITAPPOINMENT, both with the same "id/record" layout.
		HttpUtils.get(headerJsonObject,null, URLs.MYFORMAPPOINMENT+form_id+"/record", handle);
	}
	
	
	public void deleteAppointment(int formid,int recordid,String accesstoken,AsyncHttpResponseHandler handle){
		HttpUtils.delete(headerJsonObject,null,URLs.MYFORMAPPOINMENT+formid+"/record/"+recordid,handle);
	}
}
