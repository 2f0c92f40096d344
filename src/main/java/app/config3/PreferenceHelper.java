/*
 * Wraps one SharedPreferences file in static helpers that read and write strings, ints, floats,
 * longs and booleans by key. init or initWithName must run first, because it sets the static
 * preferences field that every other method uses. Before that, each call throws
 * NullPointerException. put chooses the typed editor call from the runtime class of the value and
 * saves with apply. putDefault, remove and clear save with commit. get chooses the typed getter
 * from the requested class and falls back to null, 0 or false when the key is absent.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * Name of the file that init opens. Changing it takes effect only at the next init call,
     * because the preferences object already opened is kept.
     */
    public static String defaultPrefsName;
    /**
     * Shared by all callers and null until initWithName assigns it.
     */
    public static SharedPreferences preferences;

    static {
        defaultPrefsName = "phone31";
    }

    public static void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        // commit writes synchronously on the calling thread, so the file is empty on disk when
        // clear returns. Its boolean result is ignored.
        edit.commit();
    }

    public static <T> void put(String key, T value) {
        // A null value writes nothing, so the previous value for the key stays. Use remove to
        // delete a key.
        if (value != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // getClass on a boxed argument yields the wrapper class, for example Integer.class for
            // put(k, 5). So the wrapper test in each branch is the one that matches here.
            Class c = value.getClass();
            if (c.isAssignableFrom(String.class)) {
                editor.putString(key, (String) value);
            } else if (c.isAssignableFrom(Integer.class) || c.isAssignableFrom(Integer.TYPE)) {
                editor.putInt(key, ((Integer) value).intValue());
            } else if (c.isAssignableFrom(Float.class) || c.isAssignableFrom(Float.TYPE)) {
                editor.putFloat(key, ((Float) value).floatValue());
            } else if (c.isAssignableFrom(Long.class) || c.isAssignableFrom(Long.TYPE)) {
                editor.putLong(key, ((Long) value).longValue());
            } else if (!(c.isAssignableFrom(Boolean.class) || c.isAssignableFrom(Boolean.TYPE))) {
                // Unsupported type: the message is built but never logged
                StringBuilder stringBuilder = new StringBuilder(String.valueOf("PreferenceConfig-->"));
                stringBuilder.append(key);
                stringBuilder.append("is not Basic attributes");
            } else {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            }
            // apply updates the in-memory values at once and writes to disk in the background. For
            // an unsupported type it still runs, with no change staged.
            editor.apply();
        }
    }

    public static <T> T get(String key, Class<T> cls) {
        // Because the test is cls.isAssignableFrom(String.class), a supertype such as Object.class
        // or CharSequence.class also takes this branch and gets the stored string.
        if (cls.isAssignableFrom(String.class)) {
            // Returns null when the key is absent. If the key holds another type,
            // SharedPreferences throws ClassCastException.
            return (T) preferences.getString(key, null);
        }
        if (cls.isAssignableFrom(Integer.class) || cls.isAssignableFrom(Integer.TYPE)) {
            // Absent keys read as 0, so a stored 0 and a missing key return the same value.
            return (T) Integer.valueOf(preferences.getInt(key, 0));
        }
        if (cls.isAssignableFrom(Float.class) || cls.isAssignableFrom(Float.TYPE)) {
            return (T) Float.valueOf(preferences.getFloat(key, 0.0f));
        }
        if (cls.isAssignableFrom(Long.class) || cls.isAssignableFrom(Long.TYPE)) {
            return (T) Long.valueOf(preferences.getLong(key, 0));
        }
        if (cls.isAssignableFrom(Boolean.class) || cls.isAssignableFrom(Boolean.TYPE)) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, false));
        }
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(key));
        stringBuilder.append("is not Basic attributes");
        // A caller that unboxes this null result throws NullPointerException.
        return null;
    }

    // Stores the default value of the given type under key
    public static <T> void putDefault(String key, Class<T> cls) {
        SharedPreferences.Editor editor = preferences.edit();
        if (cls.isAssignableFrom(String.class)) {
            // After putDefault, a String read returns "" rather than the null that get gives for a
            // missing key.
            editor.putString(key, "");
        } else if (cls.isAssignableFrom(Integer.class) || cls.isAssignableFrom(Integer.TYPE)) {
            editor.putInt(key, 0);
        } else if (cls.isAssignableFrom(Float.class) || cls.isAssignableFrom(Float.TYPE)) {
            editor.putFloat(key, 0.0f);
        } else if (cls.isAssignableFrom(Long.class) || cls.isAssignableFrom(Long.TYPE)) {
            editor.putLong(key, 0L);
        } else if (cls.isAssignableFrom(Boolean.class) || cls.isAssignableFrom(Boolean.TYPE)) {
            editor.putBoolean(key, false);
        } else {
            StringBuilder stringBuilder2 = new StringBuilder(String.valueOf("PreferenceConfig-->"));
            stringBuilder2.append(key);
            stringBuilder2.append("is not Basic attributes");
        }
        editor.commit();
    }

    public static void init(Context context) {
        initWithName(context, defaultPrefsName);
    }

    public static void initWithName(Context context, String prefsName) {
        // getApplicationContext keeps no Activity reachable through the static field.
        // MODE_MULTI_PROCESS asks Android to recheck the file on disk for changes when
        // getSharedPreferences is called.
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }
}
