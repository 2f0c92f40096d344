package app.network;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * The 30/30/70 s defaults apply only to a config constructed directly. Builder.build always
 * overwrites them with the builder's values.
 */
public class RetrofitConfig {

  public String baseUrl;
  public List<Interceptor> interceptors;
  public List<Interceptor> networkInterceptors;
  public List<Converter.Factory> converterFactories;
  public List<CallAdapter.Factory> callAdapterFactories;
  public long connectTimeout = 30 * 1000;
  public long readTimeout = 30 * 1000;
  public long writeTimeout = 70 * 1000;

  public RetrofitConfig() {

  }

  public List<CallAdapter.Factory> getCallAdapterFactories() {
    return callAdapterFactories;
  }

  public long getConnectTimeout() {
    return connectTimeout;
  }

  public List<Converter.Factory> getConverterFactories() {
    return converterFactories;
  }

  public List<Interceptor> getInterceptors() {
    return interceptors;
  }

  public List<Interceptor> getNetworkInterceptors() {
    return networkInterceptors;
  }

  public long getReadTimeout() {
    return readTimeout;
  }

  public long getWriteTimeout() {
    return writeTimeout;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public static class Builder {

    public String baseUrl;
    public List<Interceptor> interceptors;
    public List<Interceptor> networkInterceptors;
    public List<Converter.Factory> converterFactories;
    public List<CallAdapter.Factory> callAdapterFactories;
    /**
     * The builder defaults, in milliseconds, are 5 s connect, 10 s read and 60 s write.
     */
    public long connectTimeout = 5 * 1000;
    public long readTimeout = 10 * 1000;
    public long writeTimeout = 60 * 1000;

    /**
     * baseUrl can still be replaced through setBaseUrl before build.
     */
    public Builder(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    // 对外提供的 get 方法
    public String getBaseUrl() {
      return baseUrl;
    }

    public List<CallAdapter.Factory> getCallAdapterFactories() {
      return callAdapterFactories;
    }

    public long getConnectTimeout() {
      return connectTimeout;
    }

    public List<Converter.Factory> getConverterFactories() {
      return converterFactories;
    }

    public List<Interceptor> getInterceptors() {
      return interceptors;
    }

    public List<Interceptor> getNetworkInterceptors() {
      return networkInterceptors;
    }

    public long getReadTimeout() {
      return readTimeout;
    }

    public long getWriteTimeout() {
      return writeTimeout;
    }

    /**
     * The lists are created on first add. A list that was never added to stays null, and
     * RetrofitFactory skips it.
     */
    public void addCallAdapterFactory(@NonNull CallAdapter.Factory factory) {
      if (callAdapterFactories == null) {
        callAdapterFactories = new ArrayList<>();
      }
      callAdapterFactories.add(factory);
    }

    public void addConverterFactory(Converter.Factory factory) {
      if (converterFactories == null) {
        converterFactories = new ArrayList<>();
      }
      converterFactories.add(factory);
    }

    public void addInterceptor(@NonNull Interceptor interceptor) {
      if (interceptors == null) {
        interceptors = new ArrayList<>();
      }
      interceptors.add(interceptor);
    }

    public void addNetworkInterceptor(@NonNull Interceptor interceptor) {
      if (networkInterceptors == null) {
        networkInterceptors = new ArrayList<>();
      }
      networkInterceptors.add(interceptor);
    }

    /**
     * The config receives the builder's own list instances, not copies. Adding to the builder
     * after build therefore also changes this config.
     */
    public RetrofitConfig build() {
      RetrofitConfig config = new RetrofitConfig();
      RetrofitConfig.setBaseUrl(config, this.baseUrl);
      setCallAdapterFactories(config, this.callAdapterFactories);
      setConverterFactories(config, this.converterFactories);
      setInterceptors(config, this.interceptors);
      setNetworkInterceptors(config, this.networkInterceptors);
      RetrofitConfig.setConnectTimeout(config, connectTimeout);
      RetrofitConfig.setReadTimeout(config, readTimeout);
      RetrofitConfig.setWriteTimeout(config, writeTimeout);
      return config;
    }

    public void setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    public void setConnectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(long readTimeout) {
      this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
      this.writeTimeout = writeTimeout;
    }
  }

  // 供Builder写入配置的静态方法，返回写入的值
  public static String setBaseUrl(RetrofitConfig config, String value) {
    config.baseUrl = value;
    return value;
  }

  public static List setCallAdapterFactories(RetrofitConfig config, List callAdapterFactories) {
    config.callAdapterFactories = callAdapterFactories;
    return callAdapterFactories;
  }

  public static List setConverterFactories(RetrofitConfig config, List converterFactories) {
    config.converterFactories = converterFactories;
    return converterFactories;
  }

  public static List setInterceptors(RetrofitConfig config, List interceptors) {
    config.interceptors = interceptors;
    return interceptors;
  }

  public static List setNetworkInterceptors(RetrofitConfig config, List networkInterceptors) {
    config.networkInterceptors = networkInterceptors;
    return networkInterceptors;
  }

  public static long setConnectTimeout(RetrofitConfig config, long connectTimeout) {
    config.connectTimeout = connectTimeout;
    return connectTimeout;
  }

  public static long setReadTimeout(RetrofitConfig config, long readTimeout) {
    config.readTimeout = readTimeout;
    return readTimeout;
  }

  public static long setWriteTimeout(RetrofitConfig config, long writeTimeout) {
    config.writeTimeout = writeTimeout;
    return writeTimeout;
  }
}
