/*
 * Downloads the dictionary entries and sorts them into one public list per dictionary type, ready
 * for form pickers. getDictionaryDatas parses the response into dataList and reports
 * Get_Dictionary_Data_Success to the registered listener. setFormDatas must run after that report:
 * it walks dataList and appends either each entry or one of its fields to the list that matches
 * the entry's DictType.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DictsDao;
import cn.fenrivo.blood.model.BloodDictionaryModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class DictsViewModel<T> extends BaseViewModel {

    /** 字典获取成功表示 */
    public static final String Get_Dictionary_Data_Success = "dictionary_data_success";

    public DictsViewModel(Context _context) {
        super(_context);
    }

    private Gson gson = new Gson();

    /** 职业 */
    public ArrayList<T> jobList = new ArrayList<T>();
    /** 学历 */
    public ArrayList<T> educationList = new ArrayList<T>();
    /** 志愿者区域 */
    public ArrayList<T> volunteerAreaList = new ArrayList<T>();
    /** 志愿者时间 */
    public ArrayList<T> volunteerimeList = new ArrayList<T>();
    /** 献血历史 */
    public ArrayList<T> bloodHistoryList = new ArrayList<T>();
    /** 生活条件 */
    public ArrayList<T> liveList = new ArrayList<T>();
    /** 血型 */
    public ArrayList<T> bloodTypeList = new ArrayList<T>();
    /** 民族 */
    public ArrayList<T> nationList = new ArrayList<T>();

    /**
     * Stays null until the first successful response, so setFormDatas must only be called after
     * the success callback.
     */
    private List<BloodDictionaryModel> dataList; // 全局数据存放

    private DictsDao dao = new DictsDao();

    /***
     * 获取字典数据
     */
    public void getDictionaryDatas() {
        dao.getDictionary(new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The whole response body is parsed as a JSON array of BloodDictionaryModel and
                // replaces any earlier dataList. No failure handler is overridden here, so the
                // listener only ever hears of success from this call.
                dataList = gson.fromJson(result, new TypeToken<List<BloodDictionaryModel>>() {
                }.getType());
                if (iactionListener != null) {
                    iactionListener.successCallback(Get_Dictionary_Data_Success);
                }
            }
        });
    }

    /***
     * 赋值datalist数据
     *
     * @param fieldName 获取的属性值
     */
    @SuppressWarnings("rawtypes")
    public void setFormDatas(T fieldName) {
        // The lists are only appended to and never cleared, so calling this twice puts each entry
        // into its list twice.
        for (int i = 0; i < dataList.size(); i++) {
            BloodDictionaryModel dict = dataList.get(i);
            Class cls = BloodDictionaryModel.class;
            try {
                // With a String argument, the BloodDictionaryModel field of that name is read by
                // reflection from each entry, so the lists fill with that field's values. Any
                // other argument, including null, adds the entry itself. The cast to T is
                // unchecked.
                T d = (T) ((fieldName != null && fieldName instanceof String) ? cls.getDeclaredField(
                        (String) fieldName).get(dict) : dict);
                // DictType is trimmed before matching, so padded values still reach the right
                // list; types not listed below are dropped.
                switch (dict.DictType.trim()) {
                    case "job":
                        jobList.add(d);
                        break;
                    case "education":
                        educationList.add(d);
                        break;
                    case "volunteerarea":
                        volunteerAreaList.add(d);
                        break;
                    case "volunteertime":
                        volunteerimeList.add(d);
                        break;
                    case "bloodhistory":
                        bloodHistoryList.add(d);
                        break;
                    case "livingcondition":
                        liveList.add(d);
                        break;
                    case "bloodtype":
                        bloodTypeList.add(d);
                        break;
                    case "ethnicity":
                        nationList.add(d);
                        break;
                    default:
                        break;
                }
            } catch (IllegalAccessException e) {
                // If the named field is absent or not accessible, the read fails for this entry.
                // The error is printed and the loop goes on to the next entry.
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }
}
