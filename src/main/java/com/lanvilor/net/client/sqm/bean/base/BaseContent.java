/*
 * Builds the common parameters sent with every API request and merges a caller's payload into
 * them. getInstance takes a fresh snapshot on each call: the token, id and login flag come from
 * the current user info, and the channel, device id, version and package name come from AppConfig.
 * getJSONObject turns that snapshot into a JSONObject and then copies the payload's fields on top
 * of it. BaseReq calls getJSONObject to build the content of each request body.
 */
package com.lanvilor.net.client.sqm.bean.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.lanvilor.net.client.sqm.bean.response.SQMUserInfo;
import com.lanvilor.net.client.sqm.bean.user.SQMUserInfoManagerHelper;

import java.util.Iterator;

import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseContent {
    private String  token;
    private int     userId;
    private String  channel;
    private String  deviceId;
    private int     deviceType;
    private long    versionCode;
    private String  version;
    private String  packageName;
    private int     withoutToken;
    private boolean isLogin;

    /**
     * Reassigned on every getInstance call, so it holds the latest snapshot rather than serving as
     * a reused cache.
     */
    private static BaseContent instance;

    public static BaseContent getInstance() {
        SQMUserInfo userInfo = SQMUserInfoManagerHelper.getInstance().getUserInfo();
        instance = new BaseContent();
        instance.token = userInfo.getToken();
        instance.userId = userInfo.getId();
        instance.channel = AppConfig.getInstance().getChannel();
        instance.deviceId = AppConfig.getInstance().getDeviceId(Utils.getApp());
        instance.deviceType = 2;
        instance.versionCode = AppConfig.getInstance().getVersionCode();
        instance.version = AppConfig.getInstance().getVersion();
        instance.packageName = AppConfig.getInstance().getPackageName();
        // Set to 0 when AppConfig.encrypt is on and 1 when it is off. BaseReq.getCommonRequestBody
        // uses the same flag to choose the encrypted envelope.
        instance.withoutToken = AppConfig.encrypt ? 0 : 1;
        instance.isLogin = userInfo.isLogin();
        return instance;
    }

    public static JSONObject getJSONObject(Object object) throws JSONException {
        BaseContent instance = getInstance();
        JSONObject  jsonObject = new JSONObject();
        // The token key is added only when the token is non-empty, so a request without a token
        // carries no token key at all.
        if (!TextUtils.isEmpty(instance.getToken())) {
            jsonObject.put("token", instance.getToken());
        }
        jsonObject.put("userId", instance.getUserId());
        jsonObject.put("channel", instance.getChannel());
        jsonObject.put("deviceId", instance.getDeviceId());
        jsonObject.put("deviceType", instance.getDeviceType());
        jsonObject.put("packageName", instance.getPackageName());
        jsonObject.put("code", instance.getVersionCode());
        jsonObject.put("version", instance.getVersion());
        jsonObject.put("withoutToken", instance.getWithoutToken());
        jsonObject.put("userType", 1);
        // The payload is serialized through Gson and its keys are copied one by one, so a payload
        // key overwrites a common key of the same name. For example, a payload field named
        // "version" replaces the app version. A null payload yields only the common fields.
        if (object != null) {
            String   json           = GsonUtils.toJson(object);
            JSONObject contentObject = new JSONObject(json);
            Iterator<String> iterator = contentObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                jsonObject.put(key, contentObject.get(key));
            }
        }
        return jsonObject;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public int getWithoutToken() {
        return withoutToken;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
