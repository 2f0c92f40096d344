// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): a sign-in
// service is not rebuilt; login completes at once with an openid and token made for that call.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final String EXPIRES_IN = "7776000";
    private final String appId;
    private String openId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId);
    }

    /** The stand-in answers its listeners itself, so no activity result carries one. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }

    /** Signs in at once as a user with an openid and token new to this call. */
    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String token = UUID.randomUUID().toString().replace("-", "");
        post(listener, () -> new JSONObject().put("ret", 0).put("openid", openId)
                .put("access_token", token).put("expires_in", EXPIRES_IN));
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        post(listener, () -> new JSONObject().put("ret", 0));
    }

    private interface Response {
        JSONObject make() throws JSONException;
    }

    private static void post(IUiListener listener, Response response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                listener.onComplete(response.make());
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage()));
            }
        });
    }
}
