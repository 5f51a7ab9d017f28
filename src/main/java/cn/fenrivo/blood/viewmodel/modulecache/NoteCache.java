/*
 * Caches the state of a note being edited in SPUtils under two keys. NOTE_EDIT_MODEL holds
 * cacheModel as Gson JSON, and NOTE_FORM_MODEL holds the view model's form as fastjson JSON. The
 * constructor loads cacheModel and drops it when its city differs from the current access token's
 * city, and saveCache writes both keys back. The isValidateCache methods accept a part only when
 * its cache timestamp falls on the same calendar day as now. isValidateCacheForm also loads the
 * stored form into cacheModel.formNoteModel.
 */
package cn.fenrivo.blood.viewmodel.modulecache;

import android.content.Context;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.NoteCacheModel;
import cn.fenrivo.blood.model.NoteModel;
import cn.fenrivo.blood.viewmodel.NoteViewModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

/**
 * 日记填写过程中的临时缓存
 */
public class NoteCache extends BaseCache {

    private SPUtils spUtils;
    public NoteCacheModel cacheModel;

    private Gson gson = new Gson();
    private NoteViewModel viewModel;
    /**
     * Set true only when the constructor kept a stored model whose city matched.
     */
    public boolean hasCache = false;

    /**
     * 构造函数
     *
     * @param context
     * @param viewModel
     */
    public NoteCache(Context context, NoteViewModel viewModel) {
        super(context);

        this.viewModel = viewModel;
        spUtils = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);

        // A stored edit model is kept only when its city matches the current access token's city.
        // Otherwise both stored strings are emptied, hasCache stays false and cacheModel starts
        // empty.
        String cacheModelString = spUtils.getString(gContext, SPUtils.NOTE_EDIT_MODEL);

        if (StringUtils.isEmpty(cacheModelString)) {
            hasCache = false;
            cacheModel = new NoteCacheModel();
        } else {
            // The Gson format here must match what saveCache writes with gson.toJson.
            cacheModel = gson.fromJson(cacheModelString, NoteCacheModel.class);

            if (StringUtils.isEmpty(cacheModel.cityName) || (!cacheModel.cityName.equals(appStates.accessTokenModel.city))) {
                clearCache();
                cacheModel = new NoteCacheModel();
            } else {
                hasCache = true;
            }
        }

        // Logs the raw string that was read, even when the stored model was just cleared.
        LogUtils.i("cacheModelString_" + cacheModelString);
    }

    public void saveCache() {
        String cacheString = gson.toJson(cacheModel);
        // The form is written with fastjson, and isValidateCacheForm reads it back with
        // JSON.parseObject, so the two calls must stay with the same library.
        String cacheFormString = JSON.toJSONString(viewModel.obsNoteFormModel.get());

        LogUtils.i("cache_put_" + cacheFormString);

        // An empty serialized string isn't written, so the earlier stored value stays in place.
        if (!StringUtils.isEmpty(cacheString)) {
            spUtils.put(gContext, SPUtils.NOTE_EDIT_MODEL, cacheString);
        }

        if (!StringUtils.isEmpty(cacheFormString)) {
            spUtils.put(gContext, SPUtils.NOTE_FORM_MODEL, cacheFormString);
        }
    }

    /**
     * A zero or negative readme timestamp counts as never cached.
     */
    public boolean isValidateCacheReadme() {
        //readme 数据有效期为一天
        return cacheModel.readmeLastCacheTime > 0 && isValidate(cacheModel.readmeLastCacheTime, 6, 1);
    }

    /**
     * Each guard returns false early: no timestamp, an empty response map, no stored structure, or
     * a structure that differs from the view model's current one. Only then is the day checked.
     */
    public boolean isValidateCacheQuestion() {
        //基础数据的有效期为一天
        if (cacheModel.questionLastCacheTime == 0) return false;
        if (ObjectUtils.isEmpty(cacheModel.questionResponseMap)) return false;
        if (StringUtils.isEmpty(cacheModel.questionStructure)) return false;
        if (!cacheModel.questionStructure.equals(viewModel.currentQuestionStructure)) return false;

        return isValidate(cacheModel.questionLastCacheTime, 6, 1);
    }

    /**
     * Reads the stored form again on every call and overwrites cacheModel.formNoteModel, even when
     * the result is false.
     */
    public boolean isValidateCacheForm() {
        boolean isAvailable = false;
        String cacheFormModelString = spUtils.getString(gContext, SPUtils.NOTE_FORM_MODEL);
        if (StringUtils.isNotEmpty(cacheFormModelString)) {
            cacheModel.formNoteModel = JSON.parseObject(cacheFormModelString, NoteModel.class);
            LogUtils.i("cache_get_" + cacheFormModelString);
            // formLastCacheTime comes from the NOTE_EDIT_MODEL data, so the form counts as valid
            // only when both stored entries agree.
            if (!StringUtils.isEmpty(cacheFormModelString) && cacheModel.formLastCacheTime != 0 && isValidate(cacheModel.formLastCacheTime, 6, 1) && cacheModel.formNoteModel != null) {
                isAvailable = true;
                LogUtils.i("cache_Validate_true");
            } else {
                LogUtils.i("cache_Validate_false");
            }
        }
        return isAvailable;
    }

    /**
     * Writes empty strings rather than removing the keys, and the constructor treats an empty
     * string as no cache. The in-memory cacheModel and hasCache are left as they are.
     */
    public void clearCache() {
        spUtils.put(gContext, SPUtils.NOTE_EDIT_MODEL, "");
        spUtils.put(gContext, SPUtils.NOTE_FORM_MODEL, "");
    }

    // 缓存时间与当前时间为同一天时有效
    private boolean isValidate(long cacheTime, int unit, int amount) {
        // The check compares day strings, not elapsed time. For example, a value cached at 23:50
        // and checked at 00:10 the next day gives two different strings, so it returns false after
        // only 20 minutes.
        String cacheDateString = DateTimeUtils.getDateTime(cacheTime, "yyyy-MM-dd");
        String systemDateString = DateTimeUtils.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd");

        LogUtils.i("timeisValidate_" + cacheDateString + "---" + systemDateString);

        return !(StringUtils.isEmpty(cacheDateString) || StringUtils.isEmpty(systemDateString)) && (cacheDateString.equals(systemDateString));
    }

}
