package app.wechat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import apache.rio.third.R;
import app.config.ServerHost;
import app.wechat.model.WxAccessToken;
import app.wechat.model.WxAuthResp;
import app.wechat.model.WxUserInfo;
import callback.WxCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import task.TaskManager;

/**
 * Receives what WeChat answers to a login, share or pay request (through the wxapi entry
 * activities) and reports it to the callback the dialog set. A login code is turned into a token
 * and then the user's profile with WeChat's web API; the callback is told on that worker thread.
 */
public class WxLoginManager {

    /** WeChat's web API; the app.server.url setting (ServerHost) points the login at another host. */
    private static final String BASE_URL = "https://api.weixin.qq.com/";

    private static final WxLoginManager INSTANCE = new WxLoginManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private WxCallback listener;

    public static WxLoginManager getInstance() {
        return INSTANCE;
    }

    public void setListener(WxCallback listener) {
        this.listener = listener;
    }

    public void handleAuthResponse(Activity activity, BaseResp baseResp) {
        final WxCallback callback = listener;
        if (callback == null || baseResp == null) {
            return;
        }
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    final WxAuthResp authResp = toAuthResp((SendAuth.Resp) baseResp);
                    final Context context = activity.getApplicationContext();
                    TaskManager.getInstance().getExecutor().execute(() -> requestUserInfo(context, authResp, callback));
                } else {
                    callback.onError(new Exception(failure("微信登录", baseResp)));
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    callback.onWxSuccess("微信支付成功");
                } else {
                    callback.onError(new Exception(failure("微信支付", baseResp)));
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    callback.onWxSuccess("微信分享成功");
                } else {
                    callback.onError(new Exception(failure("微信分享", baseResp)));
                }
                break;
        }
    }

    private static String failure(String action, BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            return action + "取消";
        }
        return action + "失败，错误码：" + baseResp.errCode + (TextUtils.isEmpty(baseResp.errStr) ? "" : "," + baseResp.errStr);
    }

    private static WxAuthResp toAuthResp(SendAuth.Resp resp) {
        WxAuthResp authResp = new WxAuthResp();
        authResp.setCode(resp.code);
        authResp.setState(resp.state);
        authResp.setLang(resp.lang);
        authResp.setCountry(resp.country);
        authResp.setUrl(resp.url);
        authResp.setErrCode(resp.errCode);
        authResp.setType(resp.getType());
        return authResp;
    }

    private void requestUserInfo(Context context, WxAuthResp authResp, WxCallback callback) {
        try {
            HttpUrl tokenUrl = HttpUrl.get(ServerHost.baseUrl(BASE_URL)).newBuilder("sns/oauth2/access_token")
                    .addQueryParameter("appid", context.getString(R.string.WxAppId))
                    .addQueryParameter("secret", context.getString(R.string.WxAppSecret))
                    .addQueryParameter("code", authResp.getCode())
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            WxAccessToken token = get(tokenUrl, WxAccessToken.class);
            if (token == null || TextUtils.isEmpty(token.getAccessToken()) || TextUtils.isEmpty(token.getOpenid())) {
                callback.onError(new Exception("微信登录失败，获取授权失败"));
                return;
            }
            HttpUrl userUrl = HttpUrl.get(ServerHost.baseUrl(BASE_URL)).newBuilder("sns/userinfo")
                    .addQueryParameter("access_token", token.getAccessToken())
                    .addQueryParameter("openid", token.getOpenid())
                    .build();
            WxUserInfo userInfo = get(userUrl, WxUserInfo.class);
            if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenid())) {
                callback.onError(new Exception("微信登录失败，获取用户信息失败"));
                return;
            }
            callback.onLoginSuccess(userInfo);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private <T> T get(HttpUrl url, Class<T> type) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new Exception("微信登录失败，HTTP " + response.code());
            }
            return gson.fromJson(response.body().string(), type);
        }
    }
}
