package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class CircleDao extends BaseDao {
    /**
     * 取所有热帖的标题的列表
     *
     * @param handler
     */
    public void getTopicHotList(AsyncHttpResponseHandler handler) {
        // 0 and null are passed as cache age and cache mode; what they mean is decided inside
        // HttpUtils.getRemoteOrCache.
        HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.CIRCLE_TOPIC_HOT_LIST, 0, null, handler);
    }

    /**
     * 取所有帖子的标题的列表
     *
     * @param pageNum
     * @param pageSize
     * @param handler
     */
    public void getTopicListPage(int pageNum, int pageSize, boolean hasReadCount, AsyncHttpResponseHandler handler) {
        // The flag goes into the URL as the literal text "true" or "false".
        String paramHasReadCount = "false";
        if (hasReadCount) {
            paramHasReadCount = "true";
        }
        // Page size comes before page number in this URL; the photo-wall comment list in
        // CommentsDao takes them the other way round.
        String url = String.format(URLs.CIRCLE_TOPIC_LIST_PAGE, pageSize, pageNum, paramHasReadCount);
        // Only the first page, pageNum 0, goes through getRemoteOrCache; every later page uses a
        // plain get.
        if (pageNum == 0) {
            HttpUtils.getRemoteOrCache(headerJsonObject, null, url, 0, null, handler);
        } else {
            HttpUtils.get(headerJsonObject, null, url, handler);
        }

    }

    /**
     * 取帖子详情
     *
     * @param topicId
     * @param handler
     */
    public void getTopicDetail(long topicId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_TOPIC_DETAIL, topicId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 获取全部置顶的帖子列表
     * @param commentSize 获取帖子带的评论条数
     */
    public void getAllTopEssayList(Integer commentSize, AsyncHttpResponseHandler handler) {
        // A null size falls back to 3 comments per post.
        if (commentSize == null) {
            commentSize = 3;
        }
        String url = String.format(URLs.CIRCLE_GET_ALL_TOP_ESSAY, commentSize);
        HttpUtils.getRemoteOrCache(headerJsonObject, null, url, 0, null, handler);
    }


    /**
     * 获取全部的、或者指定参与贴吧的帖子列表。分页。
     *
     * @param timestamp    时间戳
     * @param topicId      贴吧id
     * @param hasTop       是否包括置顶的帖子
     * @param commentsSize 返回带几条评论？默认10
     * @param pageNum      页码
     * @param pageSize     页面条数
     * @param handler      处理页面。成功之后能到帖子列表
     */
    public void getTopicEssayListPage(long timestamp, long topicId, boolean hasTop, Integer commentsSize, int pageNum,
                                      int pageSize, AsyncHttpResponseHandler handler) {
        // Optional filters are appended with "&", so the formatted base URL must already carry a
        // "?".
        String url = String.format(URLs.CIRCLE_TOPIC_ESSAY_LIST_PAGE, pageSize, pageNum);
        // A timestamp of 0 means none and is left out; a topicId of 0 or below likewise drops that
        // filter.
        if (timestamp != 0) {
            url += "&timestamp=" + timestamp;
        }
        if (topicId > 0) {
            url += "&topicId=" + topicId;
        }
        // hasTop is always sent as "true" or "false"; a null commentsSize becomes 10.
        url += "&hasTop=" + hasTop;
        if (commentsSize == null) {
            url += "&commentsSize=10";
        } else {
            url += "&commentsSize=" + commentsSize;
        }
        // The "^isToken" marker goes on last, after every query parameter; keep later additions
        // before it.
        url += "^isToken";
        // Same caching split as getTopicListPage: cache only for page 0.
        if (pageNum == 0) {
            HttpUtils.getRemoteOrCache(headerJsonObject, null, url, 0, null, handler);
        } else {
            HttpUtils.get(headerJsonObject, null, url, handler);
        }
    }

    /**
     * 获取贴吧中，指定用户的所有帖子
     * @param topicId 贴吧的id，不传则传0
     * @param userId 用户id，不传则传0
     * @param handler 处理页面
     */
    public void getTopicEssayListPageByUser(int topicId, long userId, int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        // Page size first, then page number; a topicId or userId of 0 or below omits that filter,
        // so 0 for both lists with neither filter.
        String url = String.format(URLs.CIRCLE_USER_TOPIC_ESSAY_LIST_PAGE, pageSize, pageNum);
        if (topicId > 0) {
            url += "&topicId=" + topicId;
        }
        if (userId > 0) {
            url += "&userId=" + userId;
        }
        url += "^isToken";
        HttpUtils.get(headerJsonObject, null, url, handler);
    }


    /**
     * 获取帖子的详情、与评论列表。分页
     *
     * @param essayId 帖子的id
     * @param pageNum
     * @param pageSize
     * @param handler
     */
    public void getTopicEssayDetailAndComments(long essayId, int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        // Essay id, then page size, then page number.
        String url = String.format(URLs.CIRCLE_TOPIC_ESSAY_DETAIL_AND_COMMENTS, essayId, pageSize, pageNum);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 获取指定帖子下的评论列表
     *
     * @param essayId  帖子的id
     * @param pageNum
     * @param pageSize
     * @param handler
     */
    public void getTopicEssayCommentsListPage(long essayId, int pageNum, int pageSize, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_TOPIC_ESSAY_COMMENTS_LIST_PAGE, essayId, pageSize, pageNum);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 给贴子点赞
     *
     * @param essayId
     * @param handler
     */
    public void addPraiseForTopicEssay(long essayId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_TOPIC_ESSAY_ADD_PRAISE, essayId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 帖子是否已赞
     *
     * @param essayId
     * @param handler
     */
    public void hasZanForEssay(long essayId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_HAS_ZAN_FOR_ESSAY, essayId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 根据帖子Id 将帖子的分享数量+1
     *
     * @param essayId
     * @param handler
     */
    public void addShareCountForEssayByEssayId(long essayId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_ESSAY_SHARE_COUND_ADD, essayId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }


    /**
     * 根据帖子Id 查询 当前用户是否已经举报过了该帖子
     *
     * @param essayId
     * @param handler
     */
    public void haveReportedForEssayByEssayId(long essayId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_HAVE_REPORTED, essayId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 发布帖子
     *
     * @param queryJson
     * @param handler
     */
    public void postCreateEssay(JSONObject queryJson, AsyncHttpResponseHandler handler) {
        HttpUtils.post(headerJsonObject, queryJson, URLs.CIRCLE_TOPIC_ESSAY_CREATE, handler);
    }

    /**
     * 删除帖子
     *
     * @param essayId
     * @param handler
     */
    public void deleteEssayById(long essayId, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_ESSAY_DELETE, essayId);
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 发布贴子评论
     *
     * @param queryJson
     * @param handler
     */
    public void postCreateCommentForEssay(JSONObject queryJson, AsyncHttpResponseHandler handler) {
        HttpUtils.post(headerJsonObject, queryJson, URLs.CIRCLE_TOPIC_ESSAY_COMMENT_CREATE, handler);
    }


    /**
     * 圈子新帖检查
     */
    public boolean getHasNewEssaysByTimeStamp(long timeStamp, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.CIRCLE_GET_NEW_ESSAY_COUNT, timeStamp);
        // Returns the boolean from HttpUtils.get; whether new essays exist arrives later in the
        // handler, not in this return value.
        return HttpUtils.get(headerJsonObject,null,url,handler);
    }

    /**
     * 圈子消息列表
     * @param pageNum
     * @param pageSize
     * @param timeStamp 可为空
     */
    public boolean getCircleMessagePageList(int pageNum, int pageSize, Long timeStamp, AsyncHttpResponseHandler handler) {
        // Unlike the topic lists, this URL takes page number before page size.
        String url = String.format(URLs.GET_PUSH_MESSAGES_LIST, pageNum, pageSize);
        // A null timeStamp leaves the parameter out.
        if (timeStamp != null) {
            url += "&timestamp=" + timeStamp;
        }
        url += "^isToken";
        return HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * 删除圈子消息
     * @param messageId 消息中的id
     * @param handler
     */
    public void deleteCircleMessageById(Integer messageId, AsyncHttpResponseHandler handler) {
        String url = URLs.DELETE_PUSH_MESSAGES_BY_ID;
        // A null messageId sends the delete to the base URL with no id parameter. The id goes
        // before the "^isToken" marker, which must stay last.
        if (messageId != null) {
            url = url.replace("^isToken", "?id=" + messageId + "^isToken");
        }
        HttpUtils.delete(headerJsonObject, null, url, handler);
    }
}
