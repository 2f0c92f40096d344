/*
 * Builds one Retrofit instance per subclass object over an OkHttpClient with fixed timeouts,
 * caller interceptors, a logging interceptor and a custom SSL socket factory. Services come from
 * createService, and the base URL from the subclass's getBaseUrl2.
 */
package app.network2;

import net.selvarel.InterceptorUtil;
import app.net.SslUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseRetrofitFactory {

    public static final String TAG = "AbsRetrofitFactory";

    public final Retrofit retrofit;

    public BaseRetrofitFactory(Converter.Factory factory, Interceptor... interceptors) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()

                .connectTimeout(15, TimeUnit.SECONDS)

                .readTimeout(30, TimeUnit.SECONDS)

                .writeTimeout(60, TimeUnit.SECONDS);

        if (interceptors.length > 0) {

            for (Interceptor interceptor : interceptors) {

                builder.addInterceptor(interceptor);

            }

        }

        // Logging is added after the caller's interceptors, so it sees the request as they left
        // it.
        builder.addInterceptor(InterceptorUtil.loggingInterceptor())
                .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.getDefaultTrustManager());

        OkHttpClient client = builder.build();

        retrofit = new Retrofit.Builder()

                .baseUrl(getBaseUrl2())

                .addConverterFactory(factory)

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                .client(client)

                .build();

    }

    public <T> T createService(Class<T> clazz) {

        return retrofit.create(clazz);

    }

    /**
     * Called from this constructor, before a subclass's own instance fields are assigned, so
     * implementations must not depend on them.
     */
    public abstract String getBaseUrl2();

}
