/*
 * Posts a new square activity: fastjson turns the model into JSON text, which is parsed again into
 * an org.json JSONObject and sent as the body with the inherited header object.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.SquareMakeActivityModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SquareDao extends BaseDao {


    /**
     * 发起活动
     * @param queryModel
     * @param handle
     */
    public void makeActivity(UserModel userModel,SquareMakeActivityModel queryModel,AsyncHttpResponseHandler handle){
        JSONObject queryJsonObject = null;
        try {
            // If parsing fails, the exception is only printed and queryJsonObject stays null, yet
            // the post below still goes out with that null body.
            queryJsonObject = new JSONObject(JSON.toJSONString(queryModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.post(headerJsonObject,queryJsonObject, URLs.SQUARE_START_ACTIVITYS,handle);

    }

}
