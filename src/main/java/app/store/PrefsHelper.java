/*
 * Wraps the same "initpolicy" preferences file as PreferenceStore in one shared instance with
 * typed getters and setters. Every typed getter goes through getValue, which picks the
 * SharedPreferences getter from the runtime type of the default it receives. Every setter goes
 * through putValue, which picks the Editor method the same way and applies the change. Objects are
 * stored as Gson JSON strings through the string path.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.blankj.utilcode.util.Utils;

public class PrefsHelper {

    /**
     * The instance is created when the holder is first touched, and the constructor opens the
     * preferences through the running Application.
     */
    public static class SingletonHolder {
        public static PrefsHelper instance = new PrefsHelper();

        public static PrefsHelper getInstance() {
            return instance;
        }
    }

    public static PrefsHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public SharedPreferences prefs;

    public PrefsHelper() {
        prefs = Utils.getApp().getSharedPreferences("initpolicy", Context.MODE_PRIVATE);
    }

    /**
     * The default decides the branch: getValue(k, 0) calls getInt, while getValue(k, 0L) calls
     * getLong. A default of any other type, or null, matches no branch and returns null. If the
     * stored entry's type differs from the chosen getter's, SharedPreferences throws
     * ClassCastException.
     */
    public Object getValue(String key, Object value) {
        Object result = null;

        if (value instanceof String) {
            result = prefs.getString(key, (String) value);
        } else if (value instanceof Integer) {
            result = prefs.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            result = prefs.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            result = prefs.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            result = prefs.getLong(key, (Long) value);
        }

        return result;
    }

    /**
     * The value must be non-null. Anything not matched falls through to toString, so a Double 1.5
     * is stored as the string "1.5", and null throws NullPointerException.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }

        editor.apply();

    }

    // region boolean
    public boolean getBoolean(String key) {
        // Casting unboxes the Object result; it is never null here because a Boolean default
        // always selects the Boolean branch.
        return (boolean) getValue(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return (boolean) getValue(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        putValue(key, value);
    }
    // endregion

    // region object
    public <T> T getObject(String key, Class<T> cls) {
        // A missing key reads as "", for which Gson.fromJson returns null, so the caller gets null
        // rather than an exception.
        String json = getString(key);
        Gson gson = new Gson();
        T obj = gson.fromJson(json, cls);
        return obj;
    }

    public void putObject(String key, Object value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        putString(key, json);
    }
    // endregion

    // region integer

    public int getInt(String key) {
        return (int) getValue(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return (int) getValue(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putValue(key, value);
    }
    // endregion

    // region long
    public long getLong(String key) {
        // The 0L literal keeps the default a Long so getValue picks getLong; a plain 0 would
        // select getInt.
        return (long) getValue(key, 0L);
    }

    public void putLong(String key, long value) {
        putValue(key, value);
    }
    // endregion

    // region string
    public String getString(String key) {
        return (String) getValue(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return (String) getValue(key, defaultValue);
    }

    public void putString(String key, String value) {
        putValue(key, value);
    }
    // endregion
}
