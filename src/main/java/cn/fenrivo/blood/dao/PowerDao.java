/*
 * Sends sign-in and share rewards of power and points as GETs with the inherited header object,
 * putting the sign string or the share type's value into the URL template.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class PowerDao  extends BaseDao{

    /**
     * 签到接口
     * @param sign
     * @param handle
     */
    public void addPowerAndIntegralBySign(String sign,AsyncHttpResponseHandler handle){
        String url = String.format(URLs.USER_POWER_INTEGRAL_ADD,sign);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }


    public void addPowerAndIntegralByShare(ShareType type,AsyncHttpResponseHandler handle){
        // type must not be null, since its getValue() is read before any request is built.
        String url = String.format(URLs.USER_POWER_INTEGRAL_SHARE_ADD,type.getValue());
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

}
