package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.DataUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class SSNotesDao extends BaseDao {

    public SSNotesDao() {
        super();
    }


    /**
     * Name of the preferences file shared by every save and read below. Renaming it leaves
     * existing card data unread.
     */
    public final String XMLFILENAME = "print";

    /**
     * @param @param userModel
     * @param @param queryJsonObject
     * @return void
     * @throws
     * @Title: createBloodCard
     * @Description: 验证血卡是否存在
     */
    public void createBloodCard(UserModel userModel, JSONObject queryJsonObject, AsyncHttpResponseHandler handle) {
        HttpUtils.post(headerJsonObject, queryJsonObject, URLs.BLOOD_NOTES_CREATE_CARD, handle);
    }


    /**
     * @param @param userModel
     * @param @param handle
     * @return void
     * @throws
     * @Title: getHealthQuestion
     * @Description: 页面健康问题列表获取
     */
    public void getHealthQuestion(UserModel userModel, AsyncHttpResponseHandler handle) {
        // The whole list at once: the template's paging query is left off.
        String url = URLs.BLOOD_NOTES_QUESTIONS.substring(0, URLs.BLOOD_NOTES_QUESTIONS.indexOf('?'));
        HttpUtils.get(headerJsonObject, null, url, handle);
    }


    /**
     * @param @param userModel
     * @param @param inputCode
     * @param @param handle
     * @return void
     * @throws
     * @Title: sendPrintCode
     * @Description: 提交打印码
     */
    public void sendPrintCode(UserModel userModel, String inputCode, String cardId, AsyncHttpResponseHandler handle) {
        // cardId and inputCode must be decimal integers; anything else throws before a request is
        // sent.
        String url = String.format(URLs.BLOOD_NOTES_POST_PRINT_CODE, Long.parseLong(cardId.trim()), Integer.parseInt(inputCode));
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

    /**
     * @param mContext
     * @param bloodCardId
     * @return void
     * @Description: 保存还血卡信息
     */
    public void saveBloodCard(Context mContext, String bloodCardId, String addCardDate, boolean CardIsUseful) {

        SPUtils saveUtil = new SPUtils(mContext, XMLFILENAME);
        // A null id writes nothing, so the earlier id, date and flag stay as they were.
        if (bloodCardId != null) {
            saveUtil.put(mContext, "cardId", bloodCardId);
            saveUtil.put(mContext, "addCardDate", addCardDate);

            // The flag is stored as the string "true" or "false", not as a boolean, because
            // getBloodCardIsUseful compares it with "true".
            if (CardIsUseful) {
                saveUtil.put(mContext, "CardIsUseful", "true");
            } else {
                saveUtil.put(mContext, "CardIsUseful", "false");
            }
        }

    }

    /**
     * @Description: 判断还血卡是否是在有效期范围内
     */
    public boolean getBloodCardIsUseful(Context mContext) {

        boolean flag = false;
        SPUtils saveUtil = new SPUtils(mContext, XMLFILENAME);
        // Defaults to "" when never saved, which is treated as not useful.
        String CardIsUseful = (String) saveUtil.get(mContext, "CardIsUseful", "");
        String addBloodCardDate = getBloodCardDate(mContext); //获取本地保存的生成血卡日期

        //首先验证本地血卡是否有效
        if ("true".equals(CardIsUseful.trim()) && !DateTimeUtils.isValidityDate(addBloodCardDate, 6, 15)) {

            // Reached only when the stored flag is "true" and DateTimeUtils.isValidityDate(date,
            // 6, 15) returns false.
            flag = true;

        } else {

            String cardId = getBloodCardId(mContext);
            // Every other outcome rewrites the flag as "false" under the same id and date. Once
            // false, it stays false until saveBloodCard is called with true. If no id was saved,
            // getBloodCardId returns "", and that empty id is written back.
            saveBloodCard(mContext, cardId, addBloodCardDate, false);
            flag = false;

        }

        return flag;
    }

    /**
     * Returns "" rather than null when no id has been saved.
     */
    public String getBloodCardId(Context mContext) {

        SPUtils saveUtil = new SPUtils(mContext, XMLFILENAME);
        String CardId = (String) saveUtil.get(mContext, "cardId", "");
        if (CardId.equals("")) {
            return "";
        } else {
            return CardId;
        }
    }


    /**
     * Returns the saved creation date, or "" when none is stored.
     */
    public String getBloodCardDate(Context mContext) {

        SPUtils saveUtil = new SPUtils(mContext, XMLFILENAME);
        String cardDate = (String) saveUtil.get(mContext, "addCardDate", "");
        if (cardDate.equals("")) {
            return "";
        } else {
            return cardDate;
        }
    }

    /**
     * @param @param userModel
     * @param @param handle
     * @return void
     * @throws
     * @Title: getNoteCardInfo
     * @Description: 根据id调取血卡所有数据
     */
    public void getNoteCardInfo(UserModel userModel, AsyncHttpResponseHandler handle) {
        // The cards of the user with this id, in the card form (SSBloodNoteCard).
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider().putElement("userId", userModel.userID).buide();
        HttpUtils.get(headerJsonObject, queryJsonObject, URLs.BLOOD_NOTES_GET_NOTES_LIST, handle);
    }

}
