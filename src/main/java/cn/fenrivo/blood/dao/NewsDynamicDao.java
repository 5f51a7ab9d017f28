/*
 * Requests news content: section lists, hot news, article pages, details, comments, search
 * results, dynamic news and blood-stock figures. Each method formats its arguments into a URLs
 * template and sends it with the inherited headerJsonObject. The hot-news and article lists use
 * getRemoteOrCache for page 0 only, and later pages go through get. Some methods log the final URL
 * first, and results come back only through the handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.EnumDynamicType;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class NewsDynamicDao extends BaseDao {

	/**
	 * 获取资讯栏目列表
	 *
	 * @param handle
	 */
	public void getNewsSectionList(AsyncHttpResponseHandler handle) {
		// The section list always takes the getRemoteOrCache path, with 0L and null as its extra
		// arguments.
		HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.NEWS_SECTION_LIST, 0L, null, handle);
	}

	/**
	 * 获取热点新闻的列表
	 * 
	 * @param handle
	 */
	public void getHotNewsList(int pageNum, int pageSize, AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.HOT_NEWS_LIST, pageNum, pageSize);
		// Pages count from 0 here, and with pageNum 1 or more the request goes straight through
		// get.
		if(pageNum == 0) {//第一页使用缓存
			HttpUtils.getRemoteOrCache(headerJsonObject, null, url, 0L, null, handle);
		}else{
			HttpUtils.get(headerJsonObject, null, url, handle);
		}
	}

	/**
	 * 获取新闻列表
	 * 
	 * @param handle
	 */
	public void getNewsList(int sectionId, AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.NEWSLIST, sectionId);
		LogUtils.i("getNewsList_"+url);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	/**
	 * 获取新闻详情
	 * 
	 * @param handle
	 */
	public void getNewsDetail(long articleId, AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.NEWSLISTDETAIL, articleId);
		LogUtils.i("getNewsDetail_"+url);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
	

	/**
	 * 当前血库存取数量
	 * 
	 * @param handle
	 */
	public void getBloodStockCurrent(AsyncHttpResponseHandler handle){
		LogUtils.i("getBloodStockCurrent_"+URLs.BLOOD_STOCK_CURRENT);
		HttpUtils.get(headerJsonObject, null, URLs.BLOOD_STOCK_CURRENT, handle);
	}
	
	/**获取一周的血库信息
	 * 
	 * @param handle
	 */
	public void getBloodStockOfWeek(AsyncHttpResponseHandler handle){
		LogUtils.i("getBloodStockOfWeek_"+URLs.BLOOD_STOCK_OF_WEEK);
		HttpUtils.get(headerJsonObject, null, URLs.BLOOD_STOCK_OF_WEEK, handle);
	}
	
	/**
	 * 获取文章列表
	 * @param handler
	 */
	public void getArticlePageList(String sectionId, int page ,int pageSize ,AsyncHttpResponseHandler handler){
		// sectionId is a String here, unlike the int in getNewsList, and is formatted before page
		// and pageSize.
		String url = String.format(URLs.GET_ARTICLE_PAGE_LIST, sectionId, page,pageSize);
		LogUtils.i("getArticlePageList_"+url);
		if(page == 0) {//第一页使用缓存
			HttpUtils.getRemoteOrCache(headerJsonObject, null, url,0L, null, handler);
		}else{
			HttpUtils.get(headerJsonObject, null, url, handler);
		}
	}
	/**
	 * 获取文章评论列表
	 * @param handler
	 */
	public void getNewsCommentsPageList(Long articleId, int page ,int pageSize ,AsyncHttpResponseHandler handler){
		String url = String.format(URLs.GET_NEWS_COMMENTS_PAGE_LIST, articleId, page,pageSize);
		LogUtils.i("getNewsCommentsPageList_"+headerJsonObject.toString()+"--"+url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 资讯搜索
	 */
	public void getNewsSearch(String msg, int page ,int pageSize ,AsyncHttpResponseHandler handler){
		// msg is formatted into the URL exactly as passed.
		String url = String.format(URLs.GET_ARTICLE_PAGE_SEARCH, msg, page,pageSize);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 动态资讯: the articles of a type newer ("newest") or older ("oldest") than time
	 */
	public void getDynamicNews(EnumDynamicType type, long time, String direction, AsyncHttpResponseHandler handler){
		// type.get() supplies the type code, so a null type throws NullPointerException here,
		// unlike in getSearchNews.
		String url = String.format(URLs.DYNAMIC_NEWS, type.get(), time, direction);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 动态搜索
	 */
	public void getSearchNews(EnumDynamicType type, String search, AsyncHttpResponseHandler handler){
		// A null type is sent as 0 instead of throwing.
		String url = String.format(URLs.DYNAMIC_NEWS_SEARCH, type == null ? 0 : type.get(), search);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
}
