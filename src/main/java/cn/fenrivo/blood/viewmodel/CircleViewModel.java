/*
 * Supports creating a post in the circle feature: it uploads images one at a time as base64,
 * submits the post with a short guard against double submission, and loads the topic list once.
 * uploadSuccessImgMap (local path to remote url) and uploadFailImgList record upload outcomes, so
 * a caller can resend failures and skip images already uploaded. postCreateEssay keeps the last
 * submitted post and its time in user preferences. getAllTopicList caches topics in
 * obsAllTopicList, so later calls answer immediately. Every outcome reaches iactionListener as one
 * of the tag constants.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CircleDao;
import cn.fenrivo.blood.dao.ImageUploadLoadDao;
import cn.fenrivo.blood.model.CirclePhotoBase64Model;
import cn.fenrivo.blood.model.CirclePostModel;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleViewModel extends BaseViewModel{

    private CircleDao dao;
    private ImageUploadLoadDao imageUploadDao;

    public CircleViewModel(Context _context) {
        super(_context);
        dao = new CircleDao();
        imageUploadDao = new ImageUploadLoadDao();

        // These preferences hold the last submitted post and its submit time, which
        // postCreateEssay compares against.
        userSP = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);
    }

    //----------------------------UploadImages
    /**图片上传--根据localImagePath获取图片的网络路径url*/
    public Map<String, String> uploadSuccessImgMap = new HashMap<>();
    /**图片上传--上传失败图片path*/
    public List<String> uploadFailImgList = new ArrayList<>();
    /**上传图片前转成base64编码的图片集合*/
    public Map<String, CirclePhotoBase64Model> mImageBase64Map = new HashMap<>();
    /**检验图片上传完成， URl必须设置在Tag变量中*/
    public static final String UPLOAD_IMAGES_SUCCESS = "upload_images_success";
    public static final String UPLOAD_IMAGES_FAIL = "upload_images_fail";
    public void uploadImages(final String localImagePath, String photoBase64) {
        // A path that is already uploaded is reported as a success at once, without a request, so
        // resending a whole batch only uploads the images that are still missing.
        if(uploadSuccessImgMap.containsKey(localImagePath)){
            iactionListener.successCallback(UPLOAD_IMAGES_SUCCESS);
        }else{
            // The base64 data is wrapped as a data URI before it is put in the request.
            String imgstr = "data:image/jpg;base64," + photoBase64;
            JSONObject queryJsonObject = new DataUtils.JSONObjectBuider()
                    .putElement("imgStr", imgstr)
                    .putElement("type", 20)
                    .buide();
            // The local path travels as the handler's tag and is read back with getTag, so each
            // response is matched to its own image even when several uploads overlap.
            imageUploadDao.postImagebase(queryJsonObject,new ApiHttpResponseHandler(gContext,localImagePath){
                @Override
                public void onSuccessEvent(int statusCode,
                                           Header[] headers, String result) {
                    // The server returns the url as a quoted string: a body of "abc.jpg" with its
                    // quotes becomes abc.jpg.
                    String resultUrl = result.replaceAll("\"", "");
                    String localImagePath = (String) this.getTag();

                    // A successful retry takes the path off the failure list, so that list holds
                    // only images that still failed.
                    if (uploadFailImgList.contains(localImagePath)) {
                        uploadFailImgList.remove(localImagePath);
                    }

                    uploadSuccessImgMap.put(localImagePath, resultUrl);
                    iactionListener.successCallback(UPLOAD_IMAGES_SUCCESS);
                }
                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    uploadFailImgList.add((String) this.getTag());
                    ToastUtils.showToast(httpResultModel.message);
                    iactionListener.failCallback(UPLOAD_IMAGES_FAIL);
                }
            });
        }
    }

    //-------------------------------CreateEssay
    public static final String CREATE_POST_SUCCESS = "create_post_success";
    public static final String CREATE_POST_FAIL = "create_post_fail";

    private SPUtils userSP;
    /**帖子涉及内容上传 避免多次点击发帖 上传多条帖子*/
    public void postCreateEssay(final CirclePostModel circlePostModel){
        // A null model does nothing and sends no callback.
        if(circlePostModel != null){
            final String postModelJsonString = JSON.toJSONString(circlePostModel);
                String lastPostJsonString = userSP.getString(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL);
                // With no cached post, this one is stored with the current time and sent.
                if(StringUtils.isEmpty(lastPostJsonString)){
                    //没有缓存 添加到缓存中
                    userSP.put(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL, postModelJsonString);
                    userSP.put(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL_TIME_LONG, System.currentTimeMillis());
                }else{
                    long lastPostEssayTime = userSP.getLong(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL_TIME_LONG);
                    CirclePostModel lastPostModel = JSON.parseObject(lastPostJsonString, CirclePostModel.class);
                    // Only the content text is compared. An identical post 1200 ms after the last
                    // one returns silently with no callback; at 3500 ms, or with different text,
                    // it is sent and replaces the cached copy.
                    if(lastPostModel != null && circlePostModel.getContent().equals(lastPostModel.getContent()) &&
                            (System.currentTimeMillis() - lastPostEssayTime) < 3000 ){
                        //防止多次点击发帖 上传多条帖子
                        return;
                    }else{
                        userSP.put(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL, postModelJsonString);
                        userSP.put(gContext, SPUtils.CIRCLE_POST_ESSAY_MODEL_TIME_LONG, System.currentTimeMillis());
                    }
                }
            JSONObject queryJsonObject = null;
            try {
                // The same JSON string is used both as the cached copy and as the request body.
                queryJsonObject = new JSONObject(postModelJsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dao.postCreateEssay(queryJsonObject, new ApiHttpResponseHandler(gContext,true){
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // The BEHAVIOR_SIGNATURE response header is stored in the shared appStates
                    // before success is reported.
                    appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                    if(iactionListener != null){
                        iactionListener.successCallback(CREATE_POST_SUCCESS);
                    }

                }
                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if(iactionListener != null){
                        ToastUtils.showToast(httpResultModel.message);
                        iactionListener.failCallback(CREATE_POST_FAIL);
                    }
                }
            });
        }

    }

    /**话题每页数量*/
    public final int topicPageSize = 100;
    /**获取全部话题列表*/
    public ObservableList<CircleTopicModel> obsAllTopicList = new ObservableArrayList<>();
    public static final String GET_ALL_TOPIC_SUCCESS = "get_all_topic_success";
    public static final String GET_ALL_TOPIC_FAIL = "get_all_topic_fail";
    public int loadEssayIndex;
    public ObservableField<CircleTopicModel> obsSelectTopicUsedByCreateEssay = new ObservableField<>();
    public void getAllTopicList(){
        // A non-empty cached list is reported at once; the list is never refreshed while it holds
        // items.
        if(ObjectUtils.notEmpty(obsAllTopicList)){
            iactionListener.successCallback(GET_ALL_TOPIC_SUCCESS);
        }else{
            dao.getTopicListPage(0, topicPageSize, true, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                    ListPagesModel<CircleTopicModel> listPagesModel =  JSON.parseObject(result, new TypeReference<ListPagesModel<CircleTopicModel>>() {});
                    // On a usable response the topics are appended and success is signalled; an
                    // empty parse result reports failure.
                    if(ObjectUtils.notEmpty(listPagesModel)){
                        obsAllTopicList.addAll(listPagesModel.resultList);
                        iactionListener.successCallback(GET_ALL_TOPIC_SUCCESS);
                    }else{
                        iactionListener.failCallback(GET_ALL_TOPIC_FAIL);
                    }
                }
                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    iactionListener.failCallback(GET_ALL_TOPIC_FAIL);
                }
            });
        }
    }

}
