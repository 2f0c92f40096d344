/*
 * Builds OkHttp interceptors that attach the current user's id and token, plus app and device
 * details, to each request. The plain variant appends them as query parameters. The encrypting
 * variant does the same only for URLs ending in /api/suggestion, and otherwise replaces the
 * request with a POST whose single form field APIDATA holds the encrypted JSON of those values and
 * the original query parameters. Both read the user info anew on each request, and the logging
 * interceptor routes its output to a method that discards it.
 */
package app.network3;

import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.lanvilor.net.client.vip.bean.response.ComplexVipUserInfo;
import com.lanvilor.net.client.vip.bean.user.ComplexVipUserInfoManagerHelper;

import java.io.IOException;
import java.util.Set;

import app.config.AppConfig;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import net.selvarel.CipherUtil;

public class SecureInterceptors {

    public static String label = "会员综合平台";

    public static Interceptor createInterceptor(boolean enabled, String key) {
        return enabled ? encryptingInterceptor(key) : plainInterceptor();
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // Lines go to logMessage, which drops them, so the chosen level (BODY when AppConfig.debug
        // is set, BASIC otherwise) only decides how much text is built.
        return new HttpLoggingInterceptor(message ->
                logMessage(message)).setLevel(AppConfig.debug ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
    }

    public static void logMessage(String message) {
        // 日志输出已关闭
    }

    public static Interceptor encryptingInterceptor(String key) {
        return chain -> interceptEncrypted(key, chain);
    }

    public static Interceptor plainInterceptor() {
        return chain -> {
            return interceptPlain(chain);
        };
    }

    public static Response interceptPlain(Interceptor.Chain chain) throws IOException {
        // User info is read on every request rather than kept here, and the numeric id is passed
        // through String.valueOf.
        ComplexVipUserInfo vipUserInfo = ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
        String userId = String.valueOf(vipUserInfo.getUser_id());
        String token = vipUserInfo.getToken();

        Request origionRequest = chain.request();
        Request request = origionRequest;

        request = addQueryParams(userId, token, request);
        return chain.proceed(request);
    }

    public static Response interceptEncrypted(String key, Interceptor.Chain chain) throws IOException {
        ComplexVipUserInfo vipUserInfo = ComplexVipUserInfoManagerHelper.getInstance().getUserInfo();
        String userId = String.valueOf(vipUserInfo.getUser_id());
        String token = vipUserInfo.getToken();

        Request origionRequest = chain.request();
        Request request;

        // /api/suggestion 不加密，参数直接附加到 URL
        if (origionRequest.url().toString().endsWith("/api/suggestion")) {
            request = addQueryParams(userId, token, origionRequest);
        } else {
            request = encryptRequest(key, userId, token, origionRequest);
        }
        return chain.proceed(request);
    }

    @NonNull
    public static Request addQueryParams(String paramUserId, String paramToken, Request request) {
        HttpUrl url = request.url();
        Set<String> pNames = url.queryParameterNames();
        // The query is cleared and rebuilt by name; queryParameter returns only the first value,
        // so a name repeated in the original query keeps just that first value.
        HttpUrl.Builder urlBuilder = url.newBuilder().query(null);
        for (String name : pNames) {
            String value = url.queryParameter(name);
            urlBuilder.addQueryParameter(name, value);
        }

        // Fixed fields are appended after the existing ones, so an original user_id or token
        // parameter stays alongside the new one.
        urlBuilder.addQueryParameter("user_id", paramUserId)
                .addQueryParameter("token", paramToken)
                .addQueryParameter("package_name", AppConfig.getInstance().getPackageName())
                .addQueryParameter("version", AppConfig.getInstance().getVersion() + "")
                .addQueryParameter("channel", AppConfig.getInstance().getChannel())
                .addQueryParameter("brand", Build.BRAND)
                .addQueryParameter("model", Build.MODEL)
                .addQueryParameter("os_version", Build.VERSION.RELEASE)
                .addQueryParameter("noAes", "1");

        if (AppConfig.debug) {
            new StringBuilder().append("请求地址:").append(url.toString());
            new StringBuilder().append("请求参数：").append(GsonUtils.toJson(request.body()));
        }
        // Method and body are carried over unchanged; only the URL differs.
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(urlBuilder.build())
                .build();
    }

    @NonNull
    public static Request encryptRequest(String key, String paramUserId, String paramToken, Request origionRequest) {
        Request request;
        HttpUrl url = origionRequest.url();
        Set<String> pNames = url.queryParameterNames();
        if (AppConfig.debug) {
            new StringBuilder().append("请求地址:").append(origionRequest.url().toString());
        }
        JSONObject jsonObject;
        String encryData = null;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", paramUserId);
            jsonObject.put("token", paramToken);
            jsonObject.put("package_name", AppConfig.getInstance().getPackageName());
            jsonObject.put("version", AppConfig.getInstance().getVersion() + "");
            jsonObject.put("channel", AppConfig.getInstance().getChannel());
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("os_version", Build.VERSION.RELEASE);

            for (String name : pNames) {
                String value = url.queryParameter(name);
                // Query parameters go in after the fixed fields, and JSONObject.put replaces an
                // existing key, so a query parameter named like a fixed field overrides it.
                jsonObject.put(name, value);
            }
            if (AppConfig.debug) {
                new StringBuilder().append("----加密前的数据----").append(jsonObject.toString());
            }
            CipherUtil aes = new CipherUtil(key);
            // The JSON text is encoded with the platform default charset before CipherUtil, built
            // from key, encrypts it.
            encryData = aes.encrypt(jsonObject.toString().getBytes());
            if (AppConfig.debug) {
                new StringBuilder().append("----加密后的数据----").append(encryData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("APIDATA", encryData);
        // A new builder is used, so the original method, headers and body are dropped; the URL,
        // query string included, is kept and the request becomes a POST with APIDATA.
        request = new Request.Builder()
                .url(origionRequest.url()).post(bodyBuilder.build())
                .build();
        return request;
    }

}
