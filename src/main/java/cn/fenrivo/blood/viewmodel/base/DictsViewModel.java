/*
 * Loads dictionary entries and user option data through DictsDao, keeps the parsed results in
 * fields, and reports outcomes to the listener as string codes. setFormDatas relies on a completed
 * getDictionaryDatas and sorts each entry into one of eight lists by its DictType. Each list gets
 * either the whole entry or the value of one named field. The lists are only appended to, so
 * repeated calls add every entry again.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DictsDao;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserDictModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * T is the element type of the option lists: either BloodDictionaryModel or the type of the field
 * named in setFormDatas.
 */
public class DictsViewModel<T> extends BaseViewModel {

    //获取字典库成功回调
    public static final String Get_Dictionary_Data_Success = "dictionary_data_success";
    /**
     * Set only by a successful getDictionaryDatas, and read by setFormDatas.
     */
    private List<BloodDictionaryModel> dataList;


    //用户个人信息选择项
    public UserDictModel userDictModel;
    public static final String GET_USER_DICT_OPTION_SUCCESS = "get_user_dict_option_success";
    public static final String GET_USER_DICT_OPTION_FAIL = "get_user_dict_option_fail";


    private Gson gson = new Gson();

    //职业
    public List<T> jobList = new ArrayList<>();
    //教育程度
    public List<T> educationList = new ArrayList<>();
    //志愿服务区域
    public List<T> volunteerAreaList = new ArrayList<>();
    //志愿服务时间
    public List<T> volunteerimeList = new ArrayList<>();
    //献血历史
    public List<T> bloodHistoryList = new ArrayList<>();
    //居住状态
    public List<T> liveList = new ArrayList<>();
    //血型
    public List<T> bloodTypeList = new ArrayList<>();
    //民族
    public List<T> nationList = new ArrayList<>();

    private DictsDao dao = new DictsDao();


    public DictsViewModel(Context _context) {
        super(_context);
    }


    /**
     * 获取字典库
     *
     */
    public void getDictionaryDatas(){
        dao.getDictionary(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Replaces any earlier list. The success code is sent without checking what the
                // parse produced.
                dataList = gson.fromJson(result, new TypeToken<List<BloodDictionaryModel>>() {
                }.getType());
                if (iactionListener != null)
                    iactionListener.successCallback(DictsViewModel.Get_Dictionary_Data_Success);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // Only the base handler runs, so the listener gets no fail code for the dictionary
                // request.
                super.onFailureResult(httpResultModel);
            }
        });
    }

    /**
     * 获取用户选择项
     */
    public void getUserSelectOption(){
        dao.getUserSelectOption(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // An empty body, or one that parses to null, falls through to the fail code below.
                if (!StringUtils.isEmpty(result)) {
                    userDictModel = gson.fromJson(result, UserDictModel.class);
                    if (userDictModel != null && iactionListener != null) {
                        iactionListener.successCallback(GET_USER_DICT_OPTION_SUCCESS);
                        return;
                    }
                }
                if (iactionListener != null)
                    iactionListener.failCallback(GET_USER_DICT_OPTION_FAIL);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                if (iactionListener != null)
                    iactionListener.failCallback(GET_USER_DICT_OPTION_FAIL);
            }
        });
    }

    /**
     * Requires dataList from a finished getDictionaryDatas. A String argument names a declared
     * field of BloodDictionaryModel whose value is stored, so passing DictType adds each entry's
     * type string. Null or any other argument stores the whole model.
     */
    public void setFormDatas(T fieldName) {
        for (int i = 0; i < dataList.size(); i++) {
            T option = null;
            BloodDictionaryModel model = dataList.get(i);
            try {
                if (fieldName != null && fieldName instanceof String) {
                    // The casts to T are unchecked. An unknown field name throws
                    // NoSuchFieldException, and a field reflection may not read throws
                    // IllegalAccessException. Either way the exception is caught below and that
                    // entry is skipped before reaching any list.
                    option = (T) BloodDictionaryModel.class.getDeclaredField((String) fieldName).get(model);
                } else {
                    option = (T) model;
                }

                // Surrounding whitespace is trimmed before matching, and entries whose type
                // matches no case are dropped.
                switch (model.DictType.trim()) {
                    case "job":
                        jobList.add(option);
                        break;
                    case "education":
                        educationList.add(option);
                        break;
                    case "volunteerarea":
                        volunteerAreaList.add(option);
                        break;
                    case "volunteertime":
                        volunteerimeList.add(option);
                        break;
                    case "bloodhistory":
                        bloodHistoryList.add(option);
                        break;
                    case "livingcondition":
                        liveList.add(option);
                        break;
                    case "bloodtype":
                        bloodTypeList.add(option);
                        break;
                    case "ethnicity":
                        nationList.add(option);
                        break;
                }


            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }


        }
    }
}
