/*
 * Keeps permission-denial history and a locale string in the private SharedPreferences file named
 * by PREFS_FILE_NAME. Denials are stored under one key as a JSON map from permission name to the
 * epoch millis of its first recorded denial. recordPermissionDenied reads that map, merges in new
 * names and writes it back. getPermissionDeniedRecord reads the same JSON into a map. Both go
 * through GsonUtils with a HashMap<String, Long> type.
 */
package app.permission;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class PermissionRecordStore {
    public static final String KEY_LOCALE = "KEY_LOCALE";
    public static final String KEY_PERMISSION_DENIED = "permission_denied";
    public static String PREFS_FILE_NAME = "permission_tb";
    public static final String TAG = "SharePerfenceUtil";
    public static final String VALUE_FOLLOW_SYSTEM = "VALUE_FOLLOW_SYSTEM";

    /**
     * Stores the time of the first denial for each permission not yet recorded.
     */
    public static void recordPermissionDenied(List<String> list) {
        if (list != null && list.size() != 0) {
            // Mode 0 is Context.MODE_PRIVATE; the locale methods below open the same file, so both
            // kinds of data share it.
            SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(PREFS_FILE_NAME, 0);
            String string = sharedPreferences.getString(KEY_PERMISSION_DENIED, "");
            new StringBuilder().append("addermissionDeniedRecord: json = ").append(string);
            HashMap hashMap = (HashMap) GsonUtils.fromJson(string, TypeToken.getParameterized(HashMap.class, String.class, Long.class).getType());
            // Parsing yields null when nothing usable is stored, so the merge starts from an empty
            // map.
            if (hashMap == null) {
                hashMap = new HashMap();
            }
            for (String str : list) {
                // Only absent keys are stamped, so the first time survives: CAMERA recorded at t1
                // and again at t2 keeps t1.
                if (!hashMap.containsKey(str)) {
                    hashMap.put(str, Long.valueOf(System.currentTimeMillis()));
                }
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(KEY_PERMISSION_DENIED, GsonUtils.toJson(hashMap));
            // apply() writes to disk in the background; the whole map, old entries included,
            // replaces the previous JSON.
            edit.apply();
        }
    }

    public static HashMap<String, Long> getPermissionDeniedRecord() {
        String string = Utils.getApp().getSharedPreferences(PREFS_FILE_NAME, 0).getString(KEY_PERMISSION_DENIED, "");
        new StringBuilder().append("getPermissionDeniedRecord: json = ").append(string);
        HashMap<String, Long> hashMap = (HashMap) GsonUtils.fromJson(string, TypeToken.getParameterized(HashMap.class, String.class, Long.class).getType());
        // Callers always get a map, never null, so they can look up or iterate without checking.
        if (hashMap == null) {
            return new HashMap<>();
        }
        return hashMap;
    }

    public static String getLocale() {
        return Utils.getApp().getSharedPreferences(PREFS_FILE_NAME, 0).getString("KEY_LOCALE", "");
    }

    public static void clearLocale() {
        // After removal getLocale returns its default "".
        Utils.getApp().getSharedPreferences(PREFS_FILE_NAME, 0).edit().remove(KEY_LOCALE).apply();
    }

    // Reads the stored locale and discards the result.
    public static void touchLocale() {
        Utils.getApp().getSharedPreferences(PREFS_FILE_NAME, 0).getString("KEY_LOCALE", "");
    }
}
