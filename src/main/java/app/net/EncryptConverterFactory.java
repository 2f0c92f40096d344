/*
 * Retrofit converter factory that turns request objects into JSON bodies with one shared Gson and
 * parses response bodies back into the requested type. The encrypt flag given at construction is
 * copied into every response converter. There it chooses between decrypting the body with
 * CipherUtil and parsing it with fastjson, or parsing the plain text with Gson.
 */
package app.net;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.selvarel.CipherUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EncryptConverterFactory extends Converter.Factory{

    public static final String TAG = "OnlineGsonConverter";
    public boolean encrypt;
    public Gson gson;

    public static EncryptConverterFactory create(boolean encrypt) {
        return new EncryptConverterFactory(encrypt);
    }

    public EncryptConverterFactory(boolean encrypt) {
        this.encrypt = encrypt;
        gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new EncryptRequestConverter<>(type, encrypt, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new DecryptResponseConverter<>(type, encrypt);
    }
    /**
     * Inner, non-static class, so each instance keeps a reference to the factory that created it.
     */
    public class DecryptResponseConverter<T> implements Converter<ResponseBody, T> {
        public boolean encrypt;
        public Type type;
        public DecryptResponseConverter(Type type, boolean encrypt) {
            this.encrypt = encrypt;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                if(encrypt){
                    String stringData = value.string();
                    CipherUtil e = new CipherUtil();
                    byte[] byteData = e.decrypt(stringData);
                    // The decrypted bytes become text through the platform default charset before
                    // fastjson maps them to type.
                    stringData = new String(byteData);
                    return JSON.parseObject(stringData, type);
                }else{
                    String stringData = value.string();
                    Gson gson = new Gson();
                    return gson.fromJson(stringData, type);
                }
            } finally {
                value.close();
            }
        }
    }

    public static class EncryptRequestConverter<T> implements Converter<T, RequestBody> {

        public static final MediaType WXT_MEDIA_TYPE = MediaType.parse("application/wxt;charset=UTF-8");
        public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");

        public boolean encrypt;
        public Gson gson;
        public Type type;

        public EncryptRequestConverter(Type type, boolean encrypt, Gson gson) {
            this.encrypt = encrypt;
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Serializes the value with the factory's Gson and sends it as UTF-8 JSON.
            return RequestBody.create(gson.toJson(value), JSON_MEDIA_TYPE);
        }
    }
}
