/*
 * Sends photo wall and circle comment requests: a paged GET for comments, POSTs for new comments
 * and replies, and DELETEs by id. Most of the calls log their URL first.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class CommentsDao extends BaseDao {
	public void getCommentsPageListOfIphoto(long iPhotoId,int pageNum,int pageSize,AsyncHttpResponseHandler handler) {
		// The template is filled in the order iPhotoId, pageNum, pageSize; CircleDao's list
		// templates take pageSize before pageNum instead.
		String url=String.format(URLs.LYQ_COMMENTS_PAGE_LIST, iPhotoId,pageNum,pageSize);
		LogUtils.i("LYQ_API_"+url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
	
	public void postPhotoWallComment(JSONObject queryJsonObject,AsyncHttpResponseHandler handler) {
		String url=URLs.LYQ_POST_COMMENT;
		LogUtils.i("LYQ_API_"+url);
		HttpUtils.post(headerJsonObject, queryJsonObject, url, handler);
	}
	/**
	 * 回复评论、或子评论
	 */
	public void postPhotoWallCommentReply(JSONObject queryJsonObject,AsyncHttpResponseHandler handler) {
		String url=URLs.LYQ_POST_REPLY;
		LogUtils.i("LYQ_API_"+url);
		HttpUtils.post(headerJsonObject, queryJsonObject, url, handler);
	}
	/**
	 * 删除评论、或子评论
	 */
	public void deletePhotoWallDeleteComment(int id,AsyncHttpResponseHandler handler) {
		String url=String.format(URLs.LYQ_DELETE_COMMENT,id);
		// The int id fills the template, and the request goes out through HttpUtils.delete with a
		// null body.
		HttpUtils.delete(headerJsonObject, null, url, handler);
	}

	/**
	 * 帖子删除评论、或子评论
	 */
	public void deleteCircleDeleteComment(int id,AsyncHttpResponseHandler handler) {
		String url=String.format(URLs.CIRCLE_COMMENT_DELETE,id);
		HttpUtils.delete(headerJsonObject, null, url, handler);
	}

	/**
	 * 评论请求
	 */
	public void postComment(JSONObject queryJsonObject,String url,AsyncHttpResponseHandler handler){
		// Logging calls queryJsonObject.toString(), so a null body throws NullPointerException
		// before anything is posted; the target URL comes from the caller.
		LogUtils.i("postComment_"+queryJsonObject.toString()+"--"+url);
		HttpUtils.post(headerJsonObject, queryJsonObject, url, handler);
	}
}
