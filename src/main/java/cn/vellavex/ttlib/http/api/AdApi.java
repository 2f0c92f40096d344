package cn.vellavex.ttlib.http.api;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.config.ServerHost;
import app.net.AdTimings;
import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.ttlib.http.model.FreeTimeModel;
import cn.vellavex.ttlib.http.model.PolicyModel;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The ad server (AdTimings.baseUrl), asked like its GetAppSet route: code=0 and a stringEntity
 * JSON naming the app's package, channel and version code.
 */
public interface AdApi {

    @POST("/Browser/AdApi/GetAdvertList")
    Call<BaseModel<List<AdvertModel>>> getAdverts(@QueryMap Map<String, Object> params);

    @POST("/Browser/AdApi/GetFreeTime")
    Call<BaseModel<FreeTimeModel>> getFreeTimeConfig(@QueryMap Map<String, Object> params);

    @POST("/Browser/AdApi/GetPolicy")
    Observable<BaseModel<PolicyModel>> getPolicyConfig(@QueryMap Map<String, Object> params);

    static AdApi create() {
        return new Retrofit.Builder()
                .baseUrl(ServerHost.baseUrl(AdTimings.baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AdApi.class);
    }

    static Map<String, Object> params(String packageName) {
        JsonObject entity = new JsonObject();
        entity.addProperty("F_Package", packageName);
        entity.addProperty("F_Channel", AppConfig.getInstance().getChannel());
        entity.addProperty("F_VersionCode", AppConfig.getInstance().getVersionCode());
        Map<String, Object> params = new HashMap<>();
        params.put("code", 0);
        params.put("stringEntity", entity.toString());
        return params;
    }
}
