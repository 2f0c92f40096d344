/*
 * When AppConfig.encrypt is set, rewrites each response after the rest of the chain returns. It
 * reads the body, AES-decrypts the top-level "data" string with the key from KeyProvider, and puts
 * the plaintext back under "data" as a JSON object, array or plain string. It then rebuilds the
 * response with the same media type. Responses without a body or content type pass through
 * untouched, and if parsing or decryption throws, the original body text is sent on unchanged.
 */
package net.quaratix;

import annotations.meta.Decrypt;

import app.common.AesCipher;
import app.common.KeyProvider;
import app.config.AppConfig;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResponseDecryptInterceptor implements Interceptor {

    @Decrypt
    @Override
    public Response intercept(@Decrypt Chain chain) throws IOException {
        Request request = chain.request();
        request.headers();
        Response response = chain.proceed(request);

        // 在此处对原始 response 进行解密，然后再用新生成的 response 返回后面的调用
        if (AppConfig.encrypt) {
            /*业务规则：如果是加密需要解密*/
            ResponseBody body = response.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    // body.string() consumes the original body, so from here on a new ResponseBody
                    // must always be built and returned, even when decryption fails.
                    String string = body.string();
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String data = jsonObject.optString("data");
                        if (ObjectUtils.isNotEmpty(data)) {
                            String decodeString = AesCipher.decryptAes(data, KeyProvider.getKey());
                            // nextValue reads only the first value to choose the shape, and the
                            // full text is parsed again below; for example, decrypted text
                            // starting with '[' becomes a JSONArray under "data", while text such
                            // as 42 falls to the plain-string branch.
                            Object json = new JSONTokener(decodeString).nextValue();
                            // 下面逻辑处理都是为了解析到非常内层的数据
                            if (json instanceof JSONObject) {
                                JSONObject dataJson = new JSONObject(decodeString);
                                jsonObject.put("data", dataJson);
                            } else if (json instanceof JSONArray) {

                                JSONArray dataArray = new JSONArray(decodeString);
                                jsonObject.put("data", dataArray);
                            } else {
                                jsonObject.put("data", decodeString);
                            }
                        }
                        // Also reached when "data" is absent or empty, in which case the parsed
                        // body is re-serialized with its content unchanged.
                        string = jsonObject.toString();
                    } catch (Exception e) {
                        LogUtils.e("解密失败，直接返回原始数据。 " + e.getLocalizedMessage());
                    }

                    ResponseBody newBody = ResponseBody.create(string, mediaType);
                    Response newResponse = response.newBuilder().body(newBody).build();
                    return newResponse;
                }
            }
        }
        return response;
    }
}
