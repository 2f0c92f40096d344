package api;

import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.OnlineData;
import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * The online-service server (OnlineRetrofitFactory's base URL).
 */
public interface OnlineApi {

    /** The customer-service account to chat with. */
    @POST("/Browser/AdApi/GetServerModel")
    Observable<BaseModel<OnlineData>> fetchServerModel();
}
