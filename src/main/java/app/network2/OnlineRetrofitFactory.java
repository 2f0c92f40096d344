/*
 * Lazily creates one shared factory whose Retrofit uses a header interceptor and an encrypting
 * converter, with its base URL resolved through ServerHost.
 */
package app.network2;

import cn.vellavex.util.Logger;

import net.selvarel.InterceptorUtil;
import app.config.ServerHost;
import app.net.EncryptConverterFactory;

import okhttp3.Interceptor;

public class OnlineRetrofitFactory extends BaseRetrofitFactory {

    public static final String TAG = "Online_RetrofitFactory";

    public static OnlineRetrofitFactory instance;

    /**
     * Static so it exists before the superclass constructor needs it.
     */
    public static Interceptor[] interceptors = new Interceptor[]{InterceptorUtil.headerInterceptor()};

    public static OnlineRetrofitFactory getInstance() {

        if (instance == null) {

            synchronized (OnlineRetrofitFactory.class) {

                if (instance == null) {

                    instance = new OnlineRetrofitFactory();

                }

            }

        }

        return instance;

    }

    public OnlineRetrofitFactory() {

        super(EncryptConverterFactory.create(false), interceptors);

    }

    @Override

    public String getBaseUrl2() {

       // Evaluated once per instance, during the base constructor, so the logged URL is the one
       // Retrofit keeps.
       String baseUrl= ServerHost.baseUrl("http://browser.example:8080");

        Logger.log(TAG, "getBaseUrl() : " + baseUrl);

        return baseUrl;

    }

}
