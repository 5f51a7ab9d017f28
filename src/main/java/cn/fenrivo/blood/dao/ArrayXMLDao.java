/*
 * Turns two parallel string-array resources into a list of key/value models. getSexArray names the
 * sex key and display-text arrays, and getKeyValueArray pairs the two arrays by position.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.KeyValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取 XML 资源中的选项数组
 */
public class ArrayXMLDao {

    /**
     * 性别选项：键为性别编号，值为显示文字
     */
    public List<KeyValueModel> getSexArray(Context context) {
        return getKeyValueArray(context, R.array.sex_keys, R.array.sex_values);
    }

    private List<KeyValueModel> getKeyValueArray(Context context, int keysId, int valuesId) {
        String[] keys = context.getResources().getStringArray(keysId);
        String[] values = context.getResources().getStringArray(valuesId);
        List<KeyValueModel> list = new ArrayList<>();
        // Pairs entries by index and stops at the shorter array, so extra entries in either
        // resource are dropped; two empty arrays give an empty list.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            KeyValueModel model = new KeyValueModel();
            model.key = keys[i];
            model.value = values[i];
            list.add(model);
        }
        return list;
    }
}
