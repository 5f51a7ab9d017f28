/*
 * Fetches the blood dictionary with a GET to the same URL that DictsDao.getDictionary requests.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class BloodFormDao extends BaseDao {

	public void getBloodData(UserModel userModel, AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.BLOOD_DICTIONARY, handle);
	}

}
