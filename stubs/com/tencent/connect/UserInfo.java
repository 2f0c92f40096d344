// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): a sign-in
// service is not rebuilt; login completes at once with an openid and token made for that call.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in user's profile: a plain one made for the session's openid. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String openId = token == null ? null : token.getOpenId();
            if (openId == null) {
                listener.onError(new UiError(100030, "not signed in"));
                return;
            }
            try {
                listener.onComplete(new JSONObject()
                        .put("ret", 0).put("msg", "").put("is_lost", 0)
                        .put("nickname", "QQ用户" + openId.substring(0, 6)).put("gender", "")
                        .put("province", "").put("city", "").put("level", "0").put("vip", "0")
                        .put("figureurl", "").put("figureurl_1", "").put("figureurl_2", "")
                        .put("figureurl_qq_1", "").put("figureurl_qq_2", "")
                        .put("is_yellow_vip", "0").put("is_yellow_year_vip", "0").put("yellow_vip_level", "0"));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage()));
            }
        });
    }
}
