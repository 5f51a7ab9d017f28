/*
 * Thin wrappers that forward custom events to the Umeng MobclickAgent, either as a plain count,
 * with an attribute map, or with attributes and a numeric value.
 */
package cn.fenrivo.blood.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 自定义事件
 */

public class UMengStatistics {

    //统计事件发生次数
    public static void addEventCount(Context mContext, String eventId){
        MobclickAgent.onEvent(mContext,eventId);
    }

    //统计事件发生次数和属性[map]
    public static void addEventInfo(Context mContext, String eventId, Map map){
        MobclickAgent.onEvent(mContext,eventId,map);
    }

    //统计事件发生次数和属性【map】及对应次数【i】
    public static void addEventInfoCount(Context mContext,String id, Map<String,String> map, int du){
        // du is passed through unchanged as the event's numeric value, alongside the attributes.
        MobclickAgent.onEventValue(mContext, id, map, du);
    }
}
