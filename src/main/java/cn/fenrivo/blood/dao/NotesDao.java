package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Requests for the blood-return card. Each one sends the inherited headerJsonObject and reports
 * back through the caller's handler.
 */
public class NotesDao extends BaseDao {


    /**
     * 获取还血卡公告链接
     * @param handle
     */
    public void getBloodNotifyLink(AsyncHttpResponseHandler handle){
        HttpUtils.get(headerJsonObject, null, URLs.GET_BLOOD_NOTES_NOTIFY_LINK,handle);
    }

    /**
     * 获取列表
     * @param url
     * @param handle
     */
    public void getBloodNotifyLinkContent(String url,AsyncHttpResponseHandler handle){
        LogUtils.i("getBloodNotifyLinkContent" + url);
        // url goes to HttpUtils unchanged and is not formatted, unlike the template-based calls in
        // this class.
        HttpUtils.get(headerJsonObject, null, url,handle);
    }

    /**
     * 获取问题列表
     * @param pageNum
     * @param pageSize
     * @param handle
     */
    public void getQuestions(int pageNum,int pageSize,AsyncHttpResponseHandler handle){
        // The template takes two integers in this order: page number, then page size.
        String url = String.format(URLs.BLOOD_NOTES_QUESTIONS,pageNum,pageSize);
        HttpUtils.get(headerJsonObject, null,url ,handle);
    }


    /**
     * 获取还血卡列表
     * @param handle
     */
    public void getNoteCardList(AsyncHttpResponseHandler handle){
        HttpUtils.get(headerJsonObject, null,URLs.BLOOD_NOTES_GET_NOTES_LIST ,handle);
    }

    public void createNoteCard(JSONObject queryJsonObject,AsyncHttpResponseHandler handle){

        // queryJsonObject must not be null, because toString() on it throws before the post is
        // made.
        LogUtils.i("createNoteCard---"+URLs.BLOOD_NOTES_CREATE_CARD + "---" +queryJsonObject.toString());
        HttpUtils.post(headerJsonObject,queryJsonObject, URLs.BLOOD_NOTES_CREATE_CARD,handle);

    }

    /**
     * 是否创建过卡
     * @param uniqueId
     * @param handle
     */
    public void hasCreateNote(String uniqueId,AsyncHttpResponseHandler handle){

       // uniqueId is appended with no separator or encoding, before the template's ^isToken mark,
       // which must stay last. A null id is appended as the text "null".
       String url = URLs.BLOOD_NOTES_HAS_CREATE_CARD.replace("^isToken", "") + uniqueId + "^isToken";
       HttpUtils.get(headerJsonObject,null, url,handle);
    }

    /**
     * 提取最后的还血卡
     */
    public void getLastNoteCard(AsyncHttpResponseHandler handle){
        HttpUtils.get(headerJsonObject,null, URLs.BLOOD_NOTES_GET_NOTES_LAST,handle);
    }


    /**
     * 传入code
     * @param cardId 卡号
     * @param printCode 打印code
     * @param handle
     */
    public void printNoteCard(long cardId,String printCode,AsyncHttpResponseHandler handle){
        // printCode must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException on null, empty, non-digit or out-of-range text before any request
        // is sent. Leading zeros are dropped, so "0042" is sent as 42.
        String url = String.format(URLs.BLOOD_NOTES_POST_PRINT_CODE,cardId,Integer.parseInt(printCode));
        HttpUtils.get(headerJsonObject,null, url,handle);
    }

    /**
     * 获取卡详情
     * @param cardId
     * @param handle
     */
    public void getCardDetail(long cardId,AsyncHttpResponseHandler handle){
        String url = String.format(URLs.BLOOD_NOTES_CARD_DETAIL,cardId);
        HttpUtils.get(headerJsonObject,null, url,handle);
    }

    /**
     * 获取今天是否有卡生成，如果有返回卡信息，没有返回null
     * @param handle
     */
    public void getTodayCard(AsyncHttpResponseHandler handle){
        HttpUtils.get(headerJsonObject,null, URLs.BLOOD_NOTES_CARD_TODAY,handle);
    }


    public void createNoteCardV2(JSONObject queryJsonObject,AsyncHttpResponseHandler handle){
        // A null body throws here, at the log line, so nothing is posted.
        LogUtils.i("createNoteCardV2---" +queryJsonObject.toString());
        HttpUtils.post(headerJsonObject, queryJsonObject,URLs.BLOOD_NOTES_CREATE_CARD_V2,handle);
    }

}
