/*
 * Provides fixed network settings: the same 30000 timeout for connect, read and write, a JSON
 * media type, and headers rebuilt for each request.
 */
package cn.fenrivo.blood.app;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.oknet.NetworkConfig;
import com.welvavik.lib.utils.DeviceUtils;

import java.util.HashMap;

/**
 * 更新网络设置
 */

public class AppNetworkSetting implements NetworkConfig.NetworkSetting {


    /**
     * These statics are resolved once when the class loads, so AppContext must already be
     * initialised by then.
     */
    private static AppContext appContext = AppContext.getInstance();
    private static AppStates appStates = AppStates.getInstance();
    private static String userAgent = DeviceUtils.getUserAgent(appContext);


    /**
     * 获得连接超时时间
     * @return
     */
    @Override
    public int getConnectTimeout() {

        return 30000;
    }

    /**
     * 获取读超时时间
     * @return
     */
    @Override
    public int getReadTimeout() {

        return 30000;
    }

    /**
     * 获取写超时时间
     * @return
     */
    @Override
    public int getWriteTimeout() {

        return 30000;
    }

    /**
     * 取得请求头
     * @return
     */
    @Override
    public HashMap<String, String> getBindHeader() {

        // A new map is built on each call, so a phone number set after login is picked up on the
        // next request. The subject header is added only when that number is non-empty.
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Content-Type","application/json");
        if(!StringUtils.isEmpty(appStates.userPhone)){
            headers.put("subject", appStates.userPhone);
        }
        headers.put("User-Agent", HttpUtils.getCustomizeUserAgent(AppContext.getInstance()));

        return headers;
    }

    /**
     * 获取媒体类型
     * @return
     */
    @Override
    public String getMediaType() {
        return "application/json";
    }
}
