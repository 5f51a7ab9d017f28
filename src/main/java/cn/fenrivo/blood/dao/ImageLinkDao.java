/*
 * Builds the request URLs for home-screen images and links and sends each one through HttpUtils,
 * passing the inherited headerJsonObject as the first argument. The asynchronous reply goes to the
 * caller's handler. Most methods fill the GET_IMAGE_LINK template with one ImageLinkType code, so
 * they differ only in that code, while getOpenImageADS takes the code as a plain string. No state
 * is kept between calls, and no response is parsed here.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.enumtype.ImageLinkType;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class ImageLinkDao extends BaseDao {

	
	/**
	 * 快速入口列表
	 */
	public void quickEntryList(AsyncHttpResponseHandler handler){
		// The jump list uses a fixed URL and no query object.
		HttpUtils.get(headerJsonObject, null, URLs.GET_JUMP_LIST, handler);
	}
	
	/**
	 * 获取首页背景
	 * @param handler
	 */
	public void getHomeBGImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.HomeBG.getImageLinkType());
		LogUtils.i("getImageLink_"+url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	
	
	/**
	 * 获取热点广告
	 * @param handler
	 */
	public void getAdsImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.AdsImageLink.getImageLinkType());
		LogUtils.i("getImageLink_"+url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	/**
	 * 首页开屏广告
	 */
	public void getHomeStartAdsImageLink(AsyncHttpResponseHandler handler){
		// Unlike most neighbouring getters, this one sends without logging the URL first.
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.HOMEPAGE_START_ADS.getImageLinkType());
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	/**
	 * 首页广告
	 * @param handler
	 */
	public void getHomeAdsImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.HomeAdsImageLink.getImageLinkType());
		LogUtils.i("getImageLink_"+url);
		// Uses getRemoteOrCache instead of get, with 0L and null as its extra arguments, the same
		// as getActivitysImageLink.
		HttpUtils.getRemoteOrCache(headerJsonObject, null, url,0L, null, handler);
	}
	
	/**
	 * 获取幻灯片
	 * @param handler
	 */
	public void getBannerImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.BANNER.getImageLinkType());
		LogUtils.i("getImageLink_"+url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	
	/**
	 * 获取活动图片
	 * @param handler
	 */
	public void getActivitysImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.ActivitysImageLink.getImageLinkType());
		HttpUtils.getRemoteOrCache(headerJsonObject, null, url,0L, null, handler);
	}
	/**
	 * 首页新功能
	 * @param handler
	 */
	public void getActivityPageLinks(int pageNum, int pageSize,String locationType,AsyncHttpResponseHandler handler){
		// The arguments are formatted in the order pageNum, pageSize, locationType, so the
		// placeholders in GET_ACTIVITY_PAGE_LINKS must follow that order.
		String url = String.format(URLs.GET_ACTIVITY_PAGE_LINKS, pageNum,pageSize,locationType);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	/**
	 * 红包banner接口
	 * @param handler
	 */
	public void getActivityBanner( AsyncHttpResponseHandler handler){
		// The banner URL is used as it is, with no format step.
		String url = URLs.GET_ACTIVITY_PAGE_BANNER_LINKS;
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	/**
	 * 获取热门专题
	 * @param handler
	 */
	public void getHotTopicImageLink(AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_IMAGE_LINK, ImageLinkType.HotTopicImageLink.getImageLinkType());
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 开屏广告
	 * @param handler
	 * @param type
	 */
	public void getOpenImageADS(AsyncHttpResponseHandler handler,String type){
		// type is inserted as given, so callers can ask for any code, not only an ImageLinkType
		// value.
		String url = String.format(URLs.GET_IMAGE_LINK, type);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

}
