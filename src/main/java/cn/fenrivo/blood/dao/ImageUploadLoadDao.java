/*
 * Uploads an image by POSTing the caller's JSON object as the body to IMAGELOADAPI, and the reply
 * goes to the given handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ImageUploadLoadDao extends BaseDao{
	//上传图片
	public void postImagebase(JSONObject jsonObject,AsyncHttpResponseHandler handle){
		HttpUtils.post(headerJsonObject, jsonObject, URLs.IMAGELOADAPI, handle);
	}
}
