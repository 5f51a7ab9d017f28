/*
 * Posts a list of strings to the friends API and stores friend and contact lists locally as JSON,
 * so they can be read back without a request. saveMyFriends and getMyFriends form a pair: both use
 * the same two ShareXMLKEYs entries through a default SPUtils, so what one writes the other reads.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.ContactsModel;
import cn.fenrivo.blood.model.MyFriendsModel;
import cn.fenrivo.blood.model.ShareXMLKEYs;
import cn.fenrivo.blood.model.base.URLs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFriendsDao extends BaseDao{
	 /**
	  * Both fields are overwritten by each getMyFriends call, and nothing else here reads them.
	  */
	 private List<MyFriendsModel> friendModels;
     private  List<ContactsModel> contactList;
	//我的好友
	public void getFriends(List<String> phonelsit,AsyncHttpResponseHandler handle){
		JSONObject queryJsonObject=new JSONObject();
		JSONArray queryJsonArray = new JSONArray(); 	
		 try {
			for (String key : phonelsit) {
				// Each string is appended as is, giving a body like {"list":["a","b"]}. A null
				// list throws NullPointerException, which the JSONException catch does not handle.
				queryJsonArray.put(key);  
			} 
			queryJsonObject.put("list", queryJsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.post(headerJsonObject, queryJsonObject, URLs.MYFRIENDAPI, handle);
	}
	public void saveMyFriends(Context context,List<MyFriendsModel> friendModels,
			List<ContactsModel> contactList){
		Gson gson=new Gson();
		String friendJson = gson.toJson(friendModels);
		String contact = gson.toJson(contactList);
		SPUtils shareUtils=new SPUtils();
		shareUtils.put(context, ShareXMLKEYs.MYFRIEND, friendJson);
		shareUtils.put(context, ShareXMLKEYs.CONTACTFRIEND, contact);
	}
	
	public List[] getMyFriends(Context context){
		SPUtils shareUtils=new SPUtils();
		String friendJson = (String) shareUtils.get(context, ShareXMLKEYs.MYFRIEND, "");
		String contact = (String) shareUtils.get(context, ShareXMLKEYs.CONTACTFRIEND, "");
		Gson gson=new Gson();
		 // The TypeToken carries the element type past erasure, so Gson builds MyFriendsModel
		 // objects instead of generic maps.
		 java.lang.reflect.Type type = new TypeToken<List<MyFriendsModel>>(){}.getType();  
		  friendModels = gson.fromJson(friendJson, type);  
		  java.lang.reflect.Type type1 = new TypeToken<List<ContactsModel>>(){}.getType();  
		  contactList = gson.fromJson(contact, type1); 
		// Index 0 holds the friends and index 1 the contacts, matching the order saveMyFriends
		// writes them.
		return new List[]{friendModels,contactList};
	}
}
