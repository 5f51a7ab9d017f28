/*
 * Fetches the blood-donation and volunteer ranking lists through HttpUtils.getRemoteOrCache, with
 * a 3600000L age and the LOAD_CACHE_FOR_LONG mode, so the reply can come from the cache.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class RankDao extends  BaseDao {

    // 献血排行榜
    public void getRankBloodData(AsyncHttpResponseHandler handle) {
        // The ranking URL is used as it stands, with no format step, unlike the volunteer list
        // below.
        HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.RankAPIUri, 3600000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handle);
    }

    // 志愿者排行榜
    public void getRankVolunteerData(AsyncHttpResponseHandler handle) {
        // The template's page placeholders are filled: the first page of 10.
        HttpUtils.getRemoteOrCache(headerJsonObject, null, String.format(URLs.RankVOLUNTEERAPIUri, 0, 10), 3600000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handle);
    }
}
