/*
 * Keeps the app's persisted flags, counters, login fields and timestamps in one private
 * SharedPreferences file named by PREFS_NAME. It does this through static getter and setter pairs
 * that each open the file from the passed Context and touch one key, except clearLoginInfo and
 * saveLoginInfo, which write four. Every write goes through an Editor and apply(), so the next
 * read sees the new value at once while the disk write happens in the background. The class holds
 * no state beyond its key constants. PrefsHelper opens the same file name, so a key written here
 * can be read there and the other way round.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import cn.vellavex.util.Logger;

public class PreferenceStore {
    /**
     * File name used by every accessor below; it matches the literal in PrefsHelper, so renaming
     * it here alone would split the two views of stored data.
     */
    public static final String PREFS_NAME = "initpolicy";
    public static final int NO_VALUE = -1;
    public static final String TAG = "StoreConfig";

    /**
     * Each key string is the name stored on disk, exactly as written; changing one leaves earlier
     * values under the old name, and existing installs would then read the default instead.
     */
    public static final String KEY_AD_TYPE = "ad_type";
    public static final String KEY_APP_START_TIMES = "app_strat_times";
    public static final String KEY_APP_LAUNCH_TIME = "app_luanch_time";

    public static final String KEY_AD_INIT_CSJ = "ad_init_csj";

    public static final String KEY_LAST_CSJ_ADV_PERMISSION_TIME = "last_csj_adv_permission_time";

    public static final String KEY_LAST_GDT_ADV_PERMISSION_TIME = "last_gdt_adv_permission_time";
    public static final String KEY_VERSION_NAME = "version_name";

    public static final String KEY_SHOW_POLICY_AGREE = "show_policy_agree";
    public static final String KEY_USER_LOGIN_ID = "user_login_id";
    public static final String KEY_USER_LOGIN_STATUS = "user_login_status";
    public static final String KEY_USER_LOGIN_TOKEN = "user_login_token";
    public static final String KEY_USER_IS_VIP = "user_is_vip";
    public static final String KEY_USER_LOGIN_TYPE = "user_login_type";
    public static final String KEY_USER_LOGIN_INFO = "user_login_info";
    public static final String KEY_VIP_OPEN_ADV_STATUS = "vip_open_adv_status";
    public static final String KEY_VIP_OTHER_ADV_STATUS = "vip_other_adv_status";
    public static final String KEY_SHARE_INFO = "share_info";
    public static final String KEY_FIRST_USE_TIME = "first_use_time";
    public static final String KEY_CALCULATOR_MODE = "IS_CALCULATOR_MODE";
    public static final String KEY_POLICY_AGREED = "IS_POLICY_AGREED";
    public static final String KEY_BACK_TO_FRONT = "IS_BACK_TO_FRONT";
    public static final String KEY_POLICY_NOTIFY = "policy_notify";

    /**
     * Unlike most keys these are not final, so assigning a new string at run time changes which
     * entry every later call reads and writes.
     */
    public static String KEY_APP_START_FIRST = "IS_APP_START_FIRST";

    public static String KEY_PWD_ENABLE = "IS_PWD_ENABLE";
    public static final String KEY_PWD_SETTED = "IS_PWD_SETTED";
    public static final String KEY_PWD_SETTED_KEY = "PWD_SETTED_KEY";
    public static final String KEY_PWD_SETTED_NOTIFIED = "PWD_SETTED_NOTIFIED";

    public static String KEY_APP_PWD = "APP_PWD_KEY";
    public static String KEY_RESULT_STATUS = "result_status";

    public static String KEY_APP_PWD_NOTIFY = "APP_PWD_NOTIFY";
    public static final String KEY_FUNC_USED_TIMES_INTERSTITIAL = "func_used_times_interstitial";
    public static final String KEY_FUNC_ADV_BMI_DAY = "func_adv_bmi_day";
    public static final String KEY_FUNC_ADV_FANGDAI_DAY = "func_adv_fangdai_day";
    public static final String KEY_FUNC_USED_TIMES_INCENTIVE_BMI = "func_used_times_incentive_bmi";
    public static final String KEY_FUNC_USED_TIMES_INCENTIVE_FD = "func_used_times_incentive_fd";
    public static final String KEY_PERSONAL_HEIGHT = "personal_height";
    public static final String KEY_IS_FIRST_DISTANCE_MEASURE = "is_first_distance_measure";
    public static final String KEY_IS_FIRST_PROTRACTOR = "is_first_protractor";
    public static final String KEY_PUZZLE_SAVED_NUM = "puzzleSavedNum";
    public static final String KEY_APP_STORE_STATUS = "app_store_status";

    /**
     * Writes placeholder values instead of removing the entries: id and token become "0", which is
     * also the default the getters return for a missing key, so a cleared session and one never
     * saved read alike. Both flags are set to false.
     */
    public static void clearLoginInfo(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putString(KEY_USER_LOGIN_ID, "0");
        editor.putString(KEY_USER_LOGIN_TOKEN, "0");
        editor.putBoolean(KEY_USER_IS_VIP, false);
        editor.putBoolean(KEY_USER_LOGIN_STATUS, false);
        editor.apply();
    }

    /**
     * Besides the id and token, this also writes false to the VIP and login-status flags. A caller
     * that needs the session to read as logged in or VIP must call setLoginStatus or setVip
     * afterwards, and a later call here resets both again.
     */
    public static void saveLoginInfo(Context context, String id, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putString(KEY_USER_LOGIN_ID, id);
        editor.putString(KEY_USER_LOGIN_TOKEN, token);
        editor.putBoolean(KEY_USER_IS_VIP, false);
        editor.putBoolean(KEY_USER_LOGIN_STATUS, false);
        editor.apply();
    }


    /**
     * Returns false when the key has never been written.
     */
    public static boolean getLoginStatus2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isLogined = mSharedPreferences.getBoolean(KEY_USER_LOGIN_STATUS, false);
        new StringBuilder("getLoginStatus(), isLogined = ").append(isLogined);
        return isLogined;
    }

    public static void setLoginStatus(Context context, boolean isLogined) {
        new StringBuilder("saveLoginStatus(), isLogined = ").append(isLogined);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_USER_LOGIN_STATUS, isLogined);
        editor.apply();
    }

    /**
     * Falls back to "0" for a missing key, the same value clearLoginInfo stores, so "no user" has
     * a single representation.
     */
    public static String getUserId2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        String id = mSharedPreferences.getString(KEY_USER_LOGIN_ID, "0");
        new StringBuilder("getUserId(), token = ").append(id);
        return id;
    }

    public static void setUserId(Context context, String id) {
        new StringBuilder("saveUserId(), userId = ").append(id);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putString(KEY_USER_LOGIN_ID, id);
        editor.apply();
    }

    /**
     * Defaults to "0" like the user id, matching clearLoginInfo.
     */
    public static String getUserToken2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        String token = mSharedPreferences.getString(KEY_USER_LOGIN_TOKEN, "0");
        new StringBuilder("getUserToken(), token = ").append(token);
        return token;
    }

    public static void setUserToken(Context context, String token) {
        new StringBuilder("saveUserToken(), token = ").append(token);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putString(KEY_USER_LOGIN_TOKEN, token);
        editor.apply();
    }

    /**
     * Only setVip can make this true; saveLoginInfo and clearLoginInfo both store false.
     */
    public static boolean isVip(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isVip = preferences.getBoolean(KEY_USER_IS_VIP, false);
        new StringBuilder("getVipStatus(), isvip = ").append(isVip);
        return isVip;
    }

    public static void setVip(Context context, boolean isVipStatus) {
        new StringBuilder("saveVipStatus(), isVipStatus = ").append(isVipStatus);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_USER_IS_VIP, isVipStatus);
        editor.apply();
    }

    /**
     * Reads 0 until increaseAppStartTimes first runs.
     */
    public static int getAppStartTimes2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        int times = preferences.getInt(KEY_APP_START_TIMES, 0);
        new StringBuilder("getAppStartTimes(), times = ").append(times);
        return times;
    }

    /**
     * Read-modify-write: a stored 4 becomes 5, and a missing key reads as 0 and is stored as 1.
     * Because apply updates the in-memory map before it returns, two calls in a row on one thread
     * add 2. The count is not capped, so Integer.MAX_VALUE plus one wraps to Integer.MIN_VALUE.
     */
    public static void increaseAppStartTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int startTimes = preferences.getInt(KEY_APP_START_TIMES, 0);
        new StringBuilder("setAppStartTimes(), times = ").append(startTimes);
        editor.putInt(KEY_APP_START_TIMES, startTimes + 1);
        editor.apply();
    }

    public static void setResultStatus2(Context context, boolean resultStatus) {
        Logger.log(TAG, "setResultStatus(), status = " + resultStatus);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_RESULT_STATUS, resultStatus);
        editor.apply();
    }

    /**
     * The value comes from KEY_RESULT_STATUS, whatever the local name says, and is false when
     * never set.
     */
    public static boolean getResultStatus2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isPwdEnable = mSharedPreferences.getBoolean(KEY_RESULT_STATUS, false);
        Logger.log(TAG, "getResultStatus(), status = " + isPwdEnable);
        return isPwdEnable;
    }

    /**
     * Pairs with isPwdEnabled, which reads the same non-final key.
     */
    public static void setPwdStatus2(Context context, boolean isPwdEnable) {
        Logger.log(TAG, "setPwdStatus(), status = " + isPwdEnable);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_PWD_ENABLE, isPwdEnable);
        editor.apply();
    }


    /**
     * False until setPwdStatus2(true) has been stored.
     */
    public static boolean isPwdEnabled(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isPwdEnable = mSharedPreferences.getBoolean(KEY_PWD_ENABLE, false);
        Logger.log(TAG, "getPwdStatus(), status = " + isPwdEnable);
        return isPwdEnable;
    }


    /**
     * Only the method name is logged, never the stored string.
     */
    public static void setPwdKey2(Context context, String key) {
        Logger.log(TAG, "setPwdKey()");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putString(KEY_APP_PWD, key);
        editor.apply();
    }

    public static String getPwdKey2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        String key = mSharedPreferences.getString(KEY_APP_PWD, "");
        Logger.log(TAG, "getPwdKey()");
        return key;
    }


    public static void setPwdNotifyStatus2(Context context, boolean notify) {
        Logger.log(TAG, "setPwdNotifyStatus(), status = " + notify);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_APP_PWD_NOTIFY, notify);
        editor.apply();
    }


    /**
     * Defaults to true, so this reads as on until setPwdNotifyStatus2(false) is stored.
     */
    public static boolean isPwdNotifyEnabled(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean notify = mSharedPreferences.getBoolean(KEY_APP_PWD_NOTIFY, true);
        Logger.log(TAG, "getPwdNotifyStatus(), status = " + notify);
        return notify;
    }


    public static void setAppStartFirst2(Context context, boolean isFirstStart) {
        Logger.log(TAG, "setAppStartFirst(), status = " + isFirstStart);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_APP_START_FIRST, isFirstStart);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install reads true until setAppStartFirst2(false) is stored.
     */
    public static boolean isAppStartFirst2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isFirstStart = mSharedPreferences.getBoolean(KEY_APP_START_FIRST, true);
        Logger.log(TAG, "isAppStartFirst(), status = " + isFirstStart);
        return isFirstStart;
    }

    /**
     * False until setVipOpenAdvStatus2(true) is stored.
     */
    public static boolean isVipOpenAdvStatus(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean status = mSharedPreferences.getBoolean(KEY_VIP_OPEN_ADV_STATUS, false);
        Logger.log(TAG, "getVipOpenAdvStatus(), status = " + status);
        return status;
    }

    public static void setVipOpenAdvStatus2(Context context, boolean status) {
        Logger.log(TAG, "setVipOpenAdvStatus(), status = " + status);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_VIP_OPEN_ADV_STATUS, status);
        editor.apply();
    }

    /**
     * False until setVipOtherAdvStatus2(true) is stored.
     */
    public static boolean isVipOtherAdvStatus(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean status = mSharedPreferences.getBoolean(KEY_VIP_OTHER_ADV_STATUS, false);
        Logger.log(TAG, "getVipOtherAdvStatus(), status = " + status);
        return status;
    }

    /**
     * The edit, put and apply are chained in one expression and the log comes after the write;
     * this order has no effect on the stored value.
     */
    public static void setVipOtherAdvStatus2(Context context, boolean status) {
        context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit().putBoolean(KEY_VIP_OTHER_ADV_STATUS, status).apply();
        Logger.log(TAG, "setVipOtherAdvStatus(), status = " + status);
    }

    /**
     * A result of 0 means neither setFirstUseTime nor setFirstUseTimeNow has run yet.
     */
    public static long getFirstUseTime(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        long time = mSharedPreferences.getLong(KEY_FIRST_USE_TIME, 0);
        new StringBuilder("getAppStartTimes(), timestamp = ").append(time);
        return time;
    }

    /**
     * Overwrites unconditionally, so to keep the earliest time a caller must check that
     * getFirstUseTime returns 0 before calling.
     */
    public static void setFirstUseTime(Context context, long time) {
        new StringBuilder("updateFirstUseTime(), timestamp = ").append(time);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_FIRST_USE_TIME, time);
        editor.apply();
    }

    /**
     * Stamps wall-clock milliseconds since the Unix epoch. Like setFirstUseTime, it replaces any
     * earlier value.
     */
    public static void setFirstUseTimeNow(Context context) {
        long time = System.currentTimeMillis();
        new StringBuilder("setAppStartTimes(), timestamp = ").append(time);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_FIRST_USE_TIME, time);
        editor.apply();
    }

    /**
     * False until setBackToApp2(true) is stored.
     */
    public static boolean isBackToApp(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isPolicyAgreed = mSharedPreferences.getBoolean(KEY_BACK_TO_FRONT, false);
        new StringBuilder("xxxxx getBackToApp(), isPolicyAgreed = ").append(isPolicyAgreed);
        return isPolicyAgreed;
    }

    public static void setBackToApp2(Context context, boolean isBackToApp) {
        new StringBuilder("xxxxx setBackToApp(), isAgreed = ").append(isBackToApp);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_BACK_TO_FRONT, isBackToApp);
        editor.apply();
    }

    /**
     * Defaults to true until setPolicyNotify2(false) is stored.
     */
    public static boolean isPolicyNotify2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isPolicyAgreed = mSharedPreferences.getBoolean(KEY_POLICY_NOTIFY, true);
        new StringBuilder("isPolicyNotify(), status = ").append(isPolicyAgreed);
        return isPolicyAgreed;
    }
    public static void setPolicyNotify2(Context context, boolean status) {
        new StringBuilder("setPolicyNotify(), status = ").append(status);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_POLICY_NOTIFY, status);
        editor.apply();
    }

    /**
     * False until setPolicyAgreed(true) is stored.
     */
    public static boolean isPolicyAgreed(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isPolicyAgreed = mSharedPreferences.getBoolean(KEY_POLICY_AGREED, false);
        return isPolicyAgreed;
    }

    /**
     * The flag is not one-way: storing false later makes isPolicyAgreed read false again.
     */
    public static void setPolicyAgreed(Context context, boolean isAgreed) {
        new StringBuilder("setPolicyAgreed(), isAgreed = ").append(isAgreed);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_POLICY_AGREED, isAgreed);
        editor.apply();
    }

    /**
     * Reads 0 when nothing has been saved yet.
     */
    public static int getPuzzleSaveNum2(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        int puzzleSavedNum = mSharedPreferences.getInt(KEY_PUZZLE_SAVED_NUM, 0);
        Logger.log(TAG, "getPuzzleSaveNum(), size = " + puzzleSavedNum);
        return puzzleSavedNum;
    }

    /**
     * Reads the current count through getPuzzleSaveNum2, which also logs, then writes it back one
     * higher: 2 becomes 3, and a missing key goes from 0 to 1.
     */
    public static void increasePuzzleSaveNum(Context context) {
        int cur = getPuzzleSaveNum2(context);
        Logger.log(TAG, "setPuzzleSaveNum(), cur size = " + cur);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE).edit();
        // The pre-increment raises cur before the put, so the new count is stored; a
        // post-increment would write the old value back.
        editor.putInt(KEY_PUZZLE_SAVED_NUM, ++cur);
        editor.apply();
    }
}
