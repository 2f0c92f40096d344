package app.network;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

  /**
   * Builds a new OkHttpClient each call. Timeouts are read as milliseconds, and null lists are
   * skipped. The config must carry a base URL, since Retrofit requires one.
   */
  public static Retrofit create(RetrofitConfig config) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
    builder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
    builder.writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);
    List<Interceptor> interceptors = config.getInterceptors();
    if (interceptors != null) {
      for (Interceptor interceptor : interceptors) {
        // Application interceptors run once per call. Network interceptors, added below, run for
        // each request that goes to the network.
        builder.addInterceptor(interceptor);
      }
    }
    List<Interceptor> networkInterceptors = config.getNetworkInterceptors();
    if (networkInterceptors != null) {
      for (Interceptor interceptor : networkInterceptors) {
        builder.addNetworkInterceptor(interceptor);
      }
    }
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(config.getBaseUrl());
    retrofitBuilder.client(builder.build());
    List<CallAdapter.Factory> callAdapterFactories = config.getCallAdapterFactories();
    if (callAdapterFactories != null) {
      // Factories are added in list order, which Retrofit uses as their priority.
      for (CallAdapter.Factory callAdapterFactory : callAdapterFactories) {
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
      }
    }
    List<Converter.Factory> converterFactories = config.getConverterFactories();
    if (converterFactories != null) {
      for (Converter.Factory converterFactory : converterFactories) {
        retrofitBuilder.addConverterFactory(converterFactory);
      }
    }
    return retrofitBuilder.build();
  }
}
