/*
 * Supplies the blood station settings model and forwards news-category clicks to a listener.
 * getBloodSetting starts a server request whose handler caches the reply in preferences. It then
 * parses whatever is already cached, falling back to a built-in JSON sample when nothing is
 * stored.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.view.View;

import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodSettingDao;
import cn.fenrivo.blood.model.BloodStationSettingModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.google.gson.Gson;

import org.apache.http.Header;

public class BloodAmountViewModel extends BaseViewModel {
    private BloodAmountListener newsViewListener;
    private BloodStationSettingModel bloodStationModel;
    private Context mContext;
    /**
     * Parsed into BloodStationSettingModel when the cache key holds nothing; the inventory field
     * is itself a JSON string nested inside this JSON.
     */
    private final String defaultresult = "{\n" +
            "  \"PK_ID\": 1,\n" +
            "  \"StationID\": 1,\n" +
            "  \"DonatedPeopleSum\": 4428,\n" +
            "  \"BloodInventory\": \"[{'Type':'A','AmountStatus':'1','Data':[{'Type':'全血','AmountStatus':'2'},{'Type':'成分血','AmountStatus':'1'}]},{'Type':'B','AmountStatus':'0','Data':[{'Type':'全血','AmountStatus':'1'},{'Type':'成分血','AmountStatus':'0'}]},{'Type':'AB','AmountStatus':'0','Data':[{'Type':'全血','AmountStatus':'0'},{'Type':'成分血','AmountStatus':'1'}]},{'Type':'O','AmountStatus':'2','Data':[{'Type':'全血','AmountStatus':'2'},{'Type':'成分血','AmountStatus':'2'}]}]\",\n" +
            "  \"UpdateTime\": 1452677096\n" +
            "}";

    public void setBloodAmountListener(BloodAmountListener listener) {
        this.newsViewListener = listener;
    }
    // Blood supply model
    public BloodAmountViewModel(Context _context) {
        super(_context);
        this.mContext = _context;
    }
    public BloodStationSettingModel getBloodSetting() {
        BloodSettingDao bloodSettingdao = new BloodSettingDao();
         final SPUtils spUtils = new SPUtils();
        // The parse below runs right after the request is issued, so it reads the value stored by
        // an earlier reply, or the default, unless this handler has already run.
        bloodSettingdao.getBloodSettingData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                spUtils.put(mContext, "NewsViewBloodSetting", result);

            }
        });
//        获取
        bloodStationModel = new Gson().fromJson(spUtils.get(mContext, "NewsViewBloodSetting", defaultresult).toString(),
                BloodStationSettingModel.class);
        return bloodStationModel;
    }
    public void gotoNews(View v) {
        if (newsViewListener != null) {
            // The clicked view's tag must hold a numeric string; it becomes the typeId passed to
            // the listener, and parseInt throws on a missing or non-numeric tag.
            newsViewListener.NewsViewIntent("typeId", Integer.parseInt((String) v.getTag()));
        }
    }

    // 自定义监听器接口
    public interface BloodAmountListener {
        void NewsViewIntent(String string, int typeID);
    }

}
