/*
 * Wraps the content from BaseContent into an OkHttp JSON request body in one of two envelopes. The
 * encrypted envelope holds packageName plus the content as an AES-encrypted string. The plain
 * envelope holds cipher and noAes markers around the content object. getCommonRequestBody picks
 * the envelope from AppConfig.encrypt, while getCommonRequestBodyNoEncrypt always uses the plain
 * one.
 */
package com.lanvilor.net.client.sqm.bean.base;

import com.blankj.utilcode.util.LogUtils;

import app.config.AppConfig;
import app.common.AesCipher;
import app.common.KeyProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReq {
    /**
     * These fields mirror the keys of the plain envelope, but the static builders write those keys
     * straight into JSON instead of filling these fields.
     */
    public BaseContent content;
    public int         noAes;
    public int         cipher;

    public static RequestBody getCommonRequestBody(Object object) {
        if (AppConfig.encrypt) {
            return getEncryptRequestBody(object);
        } else {
            return getRequestBody(object);
        }
    }

    public static RequestBody getCommonRequestBodyNoEncrypt(Object object) {
        return getRequestBody(object);
    }

    private static RequestBody getEncryptRequestBody(Object object) {
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("packageName", AppConfig.getInstance().getPackageName());
            String jsonStr = BaseContent.getJSONObject(object).toString();
            String key     = KeyProvider.getKey();
            String encrypt = AesCipher.encryptAes(jsonStr, key);
            requestJSON.put("content", encrypt);
        } catch (JSONException e) {
            LogUtils.e("API 请求参数序列化失败，请检查！！！");
        }
        return RequestBody.create(requestJSON.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }

    private static RequestBody getRequestBody(Object object) {
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("cipher", 200);
            requestJSON.put("noAes", 1);
            JSONObject jsonObject = BaseContent.getJSONObject(object);
            requestJSON.put("content", jsonObject);
        } catch (JSONException e) {
            LogUtils.e("API 请求参数序列化失败，请检查！！！");
        }
        return RequestBody.create(requestJSON.toString(), MediaType.parse("application/json;charset=UTF-8"));
    }
}
