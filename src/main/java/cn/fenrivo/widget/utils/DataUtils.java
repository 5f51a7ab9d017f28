/*
 * Uses reflection to read fields by name, collect a class's static values of one type, and copy
 * fields between model objects, plus a small chaining builder around JSONObject. Field lookup
 * walks the class and its superclasses, stops before Object, and makes each field it returns
 * accessible. Copying matches each target field to a source field of the same name first, then to
 * the names in the target field's mapping annotations. Missing or inaccessible fields are skipped
 * or read as null rather than thrown.
 */
package cn.fenrivo.widget.utils;

import cn.fenrivo.blood.annotations.FieldMappingAnnotation;
import cn.fenrivo.widget.annotations.BaseAnnotation;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据工具：按字段名读取/复制模型字段，组装 JSONObject。
 */
public class DataUtils {

    /** 链式组装 org.json.JSONObject */
    public static class JSONObjectBuider {
        private final JSONObject json;

        public JSONObjectBuider() {
            json = new JSONObject();
        }

        private JSONObjectBuider(JSONObject json) {
            this.json = json;
        }

        /**
         * A failing put, such as a NaN or infinite Number, is logged and the builder still returns
         * itself, so a chain of calls carries on.
         */
        public JSONObjectBuider putElement(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                LogUtils.e(DataUtils.class.getName(), e);
            }
            return this;
        }

        public JSONObject buide() {
            return json;
        }

        /** 由 JSON 文本得到 JSONObject，文本无效时为空对象 */
        public static JSONObject buildJsonObjectByJsonString(String jsonString) {
            try {
                // Invalid or null text both end in the catch, so callers always get an object.
                return new JSONObject(jsonString);
            } catch (JSONException | NullPointerException e) {
                return new JSONObject();
            }
        }
    }

    /** 在类及其父类里找字段 */
    private static Field findField(Class<?> cls, String name) {
        // Subclass fields are checked first, so a field that shadows one of the same name in a
        // superclass wins.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** The source field that a target field names as its source key (FieldMappingAnnotation, BaseAnnotation). */
    private static Field mappedField(Class<?> source, Field target) {
        List<String> keys = new ArrayList<>();
        FieldMappingAnnotation mapping = target.getAnnotation(FieldMappingAnnotation.class);
        if (mapping != null) keys.addAll(Arrays.asList(mapping.value()));
        BaseAnnotation base = target.getAnnotation(BaseAnnotation.class);
        if (base != null) keys.add(base.value());
        for (String key : keys) {
            // Keys are tried in order, FieldMappingAnnotation values before the BaseAnnotation
            // value, and the first field found wins. Empty keys are skipped.
            Field f = key.isEmpty() ? null : findField(source, key);
            if (f != null) return f;
        }
        return null;
    }

    private static Object readField(Object obj, String name) {
        if (obj == null) return null;
        // A null object, a missing field and an inaccessible field all read as null, just like a
        // field whose value is null.
        Field f = findField(obj.getClass(), name);
        try {
            return f == null ? null : f.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static List<Field> instanceFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static and synthetic fields are left out, so only declared instance fields are
                // copied.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** 列表中每个元素名为 fieldName 的字段值 */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getFieldList(List<?> list, String fieldName) {
        List<T> result = new ArrayList<>();
        if (list == null) return result;
        for (Object item : list) {
            // Each element is read through its own runtime class, so a list may mix types. The
            // cast to T is unchecked.
            result.add((T) readField(item, fieldName));
        }
        return result;
    }

    /** 类 holder 中所有 type 类型的静态常量值，按声明顺序 */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getFieldAsList(Class<?> holder, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Field f : holder.getDeclaredFields()) {
            // The field type must equal type exactly, so int.class and Integer.class do not match
            // each other. Instance fields are skipped.
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != type) continue;
            try {
                f.setAccessible(true);
                result.add((T) f.get(null));
            } catch (IllegalAccessException ignored) {
            }
        }
        return result;
    }

    /** 新建 targetClass 实例，并复制 source 中同名（或目标字段注解所指的源字段）、类型相容的字段 */
    public static <T> T getTargetModel(Class<T> targetClass, Object source) {
        if (source == null) return null;
        try {
            // Needs an accessible no-argument constructor. Otherwise the error is logged and null
            // is returned.
            T target = targetClass.newInstance();
            copyFields(target, source, false);
            return target;
        } catch (InstantiationException | IllegalAccessException e) {
            LogUtils.e(DataUtils.class.getName(), e);
            return null;
        }
    }

    /** 把 source 中非空的同名字段写入 target */
    public static void updateModel(Object target, Object source) {
        if (target == null || source == null) return;
        copyFields(target, source, true);
    }

    /**
     * Shared by both public copy methods. skipNull is the only difference between updating an
     * object and filling a new one.
     */
    private static void copyFields(Object target, Object source, boolean skipNull) {
        for (Field tf : instanceFields(target.getClass())) {
            // Final target fields are never written.
            if (Modifier.isFinal(tf.getModifiers())) continue;
            Field sf = findField(source.getClass(), tf.getName());
            // The annotation-named source field is used only when there is no source field with
            // the same name.
            if (sf == null) sf = mappedField(source.getClass(), tf);
            if (sf == null || Modifier.isStatic(sf.getModifiers())) continue;
            // Assignability is checked on the declared types. An int field copies into int but not
            // Integer, and an Object-typed source field cannot fill a String field even if it
            // holds a String.
            if (!tf.getType().isAssignableFrom(sf.getType())) continue;
            try {
                Object value = sf.get(source);
                // getTargetModel passes false here, so null source values overwrite the new
                // instance's initial values.
                if (skipNull && value == null) continue;
                tf.set(target, value);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * 取对象的字段组成 JSONObject。每项为 "字段名" 或 "字段名=JSON键名"。
     */
    public static JSONObject getJSONObjectOfFieldName(Object obj, String... fieldNames) {
        JSONObjectBuider buider = new JSONObjectBuider();
        for (String item : fieldNames) {
            // For example, "userName=name" reads field userName into key "name", while "age" uses
            // the same name for both. Only the first '=' splits the entry.
            int eq = item.indexOf('=');
            String field = eq < 0 ? item : item.substring(0, eq);
            String key = eq < 0 ? item : item.substring(eq + 1);
            // A null value, including one from a missing field, leaves no key, because
            // JSONObject.put with a null value removes the entry.
            buider.putElement(key, readField(obj, field));
        }
        return buider.buide();
    }
}
