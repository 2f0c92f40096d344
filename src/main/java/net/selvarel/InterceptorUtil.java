/*
 * Supplies OkHttp interceptors that reshape outgoing requests. headerInterceptor adds a JSON
 * Content-Type header. encryptFormInterceptor replaces each request with a POST whose single
 * APIDATA form field holds the CipherUtil-encrypted JSON of user, app and device fields plus the
 * original query parameters. formToQueryInterceptor instead moves form fields and the same user
 * and app fields into the query string in the clear, adding noAes=1. User id, token and channel
 * are read from UserPrefs.INSTANCE on every request.
 */
package net.selvarel;

import android.os.Build;

import com.valrotia.base.util.UserPrefs;

import java.io.IOException;
import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {
    public static String TAG = "TMgInterceptorUtil";

    public static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> logMessage(message));
        // BASIC logs only the request and response lines, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    public static Interceptor headerInterceptor() {
        return chain -> addJsonHeader(chain);
    }


    public static void logMessage(String message) {
        new StringBuilder().append("LogInterceptor() called :").append(message);
    }

    public static Response addJsonHeader(Interceptor.Chain chain) throws IOException {
        Request.Builder addHeaders = chain.request().newBuilder().
                addHeader("Content-Type", "application/json");
        Request request = addHeaders.build();
        return chain.proceed(request);
    }

    public static Response encryptFormBody(Interceptor.Chain chain) throws IOException {
        UserPrefs mPrefs = UserPrefs.INSTANCE;
        String userid =mPrefs.getUserid2();
        String token = mPrefs.getToken2();
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String apiData = "";

        //转移原始查询参数
        Set<String> names = httpUrl.queryParameterNames();
        JSONObject jsonObject = new JSONObject();
        try {
            // The stored id and token may be the literal text "null", which is sent as "0"; equals
            // is called on them, so the getters must not return a real null.
            jsonObject.put("user_id", userid.equals("null")? "0" : userid);
            jsonObject.put("token", token.equals("null") ?"0":token);
            jsonObject.put("package_name", "cn.itheme.tech");
            jsonObject.put("version", "3.0.1");
            jsonObject.put("channel", mPrefs.getFlavorFrom2());
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("os_version",Build.VERSION.RELEASE);
            String country = Locale.getDefault().getCountry();
            jsonObject.put("lang", country.equals("zh") || country.equals("CN") ? "zh" : "en");
            // Query parameters are written after the fixed fields, so one with the same name, such
            // as token, overwrites the fixed value; for a repeated name only its first value is
            // kept.
            for(String key : names) {
                jsonObject.put(key, httpUrl.queryParameter(key));
            }

            // A JSONException leaves apiData empty, so the request still goes out carrying an
            // empty APIDATA field.
            apiData = new CipherUtil().encrypt(jsonObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request newRequest;
        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        formBodyBuilder.add("APIDATA", apiData);
        FormBody formBody = formBodyBuilder.build();
        // The new request keeps only the URL: the original method, headers and body are dropped,
        // and it is always sent as a POST.
        newRequest = new Request.Builder().url(request.url()).post(formBody).build();

        return chain.proceed(newRequest);
    }

    public static Response formToQuery(Interceptor.Chain chain) throws IOException {
        UserPrefs mPrefs = UserPrefs.INSTANCE;
        String userid = mPrefs.getUserid2();
        String token = mPrefs.getToken2();

        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        //转移原始查询参数
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Only FormBody bodies are unpacked; other body types add no query parameters but are
        // still sent as the body below.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody)request.body();
            for(int i = 0; i < formBody.size(); i++) {
                urlBuilder.addQueryParameter(formBody.name(i), formBody.value(i));
            }
        }

        urlBuilder.addQueryParameter("user_id", userid)
                .addQueryParameter("token", token)
                .addQueryParameter("package_name", "cn.itheme.tech")
                .addQueryParameter("version", "3.0.1")
                .addQueryParameter("channel", mPrefs.getFlavorFrom2())
                .addQueryParameter("noAes", "1");
        httpUrl = urlBuilder.build();
        // The original body, a FormBody included, is kept, so form fields are sent both in the
        // body and in the query string.
        request = request.newBuilder().method(request.method(), request.body()).url(httpUrl).build();

        return chain.proceed(request);
    }

    public final Request copyRequest(Request request) {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        request = request.newBuilder().method(request.method(), request.body()).url(urlBuilder.build()).build();
        return request;
    }

    public static Interceptor encryptFormInterceptor() {
        return chain -> encryptFormBody(chain);
    }

    public static Interceptor formToQueryInterceptor() {
        return chain -> formToQuery(chain);
    }
}
