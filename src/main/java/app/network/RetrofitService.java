package app.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitService<Service> {
  public final RetrofitConfig retrofit;
  public Service service;

  /**
   * Order matters: Retrofit tries converter factories in list order. Those added in configure
   * therefore win over the Gson converter added last. This constructor calls configure, getBaseUrl
   * and init before subclass fields are initialised.
   */
  public RetrofitService() {
    RetrofitConfig.Builder builder = new RetrofitConfig.Builder(getBaseUrl());
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    configure(builder);
    builder.addConverterFactory(GsonConverterFactory.create());
    retrofit = builder.build();
    init();
  }

  public abstract void configure(RetrofitConfig.Builder builder);

  public abstract String getBaseUrl();



  /**
   * Each call builds a new OkHttpClient and Retrofit instance.
   */
  public final Service createService(Class<Service> cls) {
    return RetrofitFactory.create(retrofit).create(cls);
  }

  public Service getService() {
    return service;
  }
  /**
   根据子类声明的泛型参数（第一个实际类型参数）创建Service
   */
  public final void init() {
    // Works only when the direct superclass carries a concrete type argument; otherwise service
    // stays null.
    Type type = getClass().getGenericSuperclass();
    if (type instanceof ParameterizedType) {
      Type currType = ((ParameterizedType) type).getActualTypeArguments()[0];
      service = createService((Class<Service>) currType);
    }
  }
}
