/*
 * Stores and reads values in one SharedPreferences file, named per instance. put chooses the typed
 * setter from the value's runtime class and writes other objects as Gson JSON strings; get chooses
 * the typed getter from the default's class and returns the default when the key is missing or
 * holds another type. The typed getters wrap get with fixed defaults. Writes go through apply, so
 * a read right after put sees the value in memory while the disk write may still be pending.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

/**
 * SharedPreferences helper: one file per instance; put/get choose the typed accessor by the
 * value's class. Other objects are stored as JSON strings.
 */
public class SPUtils {
    /**
     * File name used by the no-argument constructor.
     */
    public static final String FILE_NAME = "share_data";
    public static final String CACHE_ACCESSTOKEN_INFO = "CACHE_ACCESSTOKEN_INFO";
    public static final String CACHE_USER_INFO = "CACHE_USER_INFO";

    // keys
    public static final String CIRCLE_MESSAGE_MODEL_LIST = "CIRCLE_MESSAGE_MODEL_LIST";
    public static final String CIRCLE_NEW_MESSAGE_COUNT_INT = "CIRCLE_NEW_MESSAGE_COUNT_INT";
    public static final String CIRCLE_POST_ESSAY_MODEL = "CIRCLE_POST_ESSAY_MODEL";
    public static final String CIRCLE_POST_ESSAY_MODEL_TIME_LONG = "CIRCLE_POST_ESSAY_MODEL_TIME_LONG";
    public static final String NOTE_EDIT_MODEL = "NOTE_EDIT_MODEL";
    public static final String NOTE_FORM_MODEL = "NOTE_FORM_MODEL";
    public static final String WEIXIN_LOGIN_MODEL = "WEIXIN_LOGIN_MODEL";

    /**
     * Names both the preferences file opened by sp and the XML file measured by getSharedSize.
     */
    private String fileName;

    public SPUtils() {
        this.fileName = FILE_NAME;
    }

    public SPUtils(Context context, String fileName) {
        this.fileName = fileName;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Null removes the key, so a later get returns its default.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other class is saved as JSON text; reading it back yields that string, which the
            // caller must parse.
            editor.putString(key, new Gson().toJson(object));
        }
        editor.apply();
    }

    /**
     * The default value's type selects the accessor; the default is returned when the key is absent.
     */
    public Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // Checked first, so a missing key returns the default even when the default is null.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // With a null default or one of another class, the raw stored value is returned, such
            // as the JSON string written by put.
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }

    public String getString(Context context, String key) {
        return (String) get(context, key, "");
    }

    public long getLong(Context context, String key) {
        // get returns either the stored long or 0L, so the cast to Long holds unless a long key
        // holds another type, which the catch turns into 0L.
        return (Long) get(context, key, 0L);
    }

    public int getInt(Context context, String key) {
        return (Integer) get(context, key, 0);
    }

    public boolean getBoolean(Context context, String key) {
        return (Boolean) get(context, key, false);
    }

    public boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Size in bytes of this instance's preferences file (0 when it does not exist yet).
     */
    public long getSharedSize(Context context) {
        // Android keeps preferences at shared_prefs/<name>.xml under the data directory; with the
        // default name that is shared_prefs/share_data.xml.
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs/" + fileName + ".xml");
        return file.exists() ? file.length() : 0;
    }
}
