package request;

import android.content.Context;

import java.util.List;

import cn.vellavex.ttlib.http.api.AdApi;
import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.ttlib.http.model.FreeTimeModel;
import listener.ApiCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the ad slots and the VIP free-time config from the ad server; results arrive on the main
 * thread.
 */
public class AdEventTracker {

    /** The whole answer goes to the callback; a missing answer is an error. */
    public static void loadAdverts(Context context, ApiCallback<BaseModel<List<AdvertModel>>> callback) {
        AdApi.create().getAdverts(AdApi.params(context.getPackageName())).enqueue(new Callback<BaseModel<List<AdvertModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<AdvertModel>>> call, Response<BaseModel<List<AdvertModel>>> response) {
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<AdvertModel>>> call, Throwable t) {
                callback.onError(String.valueOf(t.getMessage()));
            }
        });
    }

    /** The config on success; a refused or missing answer is an error. */
    public static void loadFreeTimeConfig(Context context, ApiCallback<FreeTimeModel> callback) {
        AdApi.create().getFreeTimeConfig(AdApi.params(context.getPackageName())).enqueue(new Callback<BaseModel<FreeTimeModel>>() {
            @Override
            public void onResponse(Call<BaseModel<FreeTimeModel>> call, Response<BaseModel<FreeTimeModel>> response) {
                BaseModel<FreeTimeModel> model = response.body();
                if (BaseModel.isOk(model)) {
                    callback.onSuccess(model.getData());
                } else {
                    callback.onError(model != null ? model.getMsg() : response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<FreeTimeModel>> call, Throwable t) {
                callback.onError(String.valueOf(t.getMessage()));
            }
        });
    }
}
