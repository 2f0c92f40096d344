package online;

import c6.r_2;

import cn.vellavex.online.http.model.ServerModel;
import cn.vellavex.online.http.retrofit.observer.OnlineObserver;
import cn.vellavex.util.Logger;

import api.OnlineApi;
import app.network2.OnlineRetrofitFactory;
import response.BaseResponse;

import rxjava.schedulers.RxSchedulers;

public class OnlineRequester {


    /**
     * Returns at once; the result reaches the given observer, which is also passed to the as()
     * step.
     */
    public static void request(OnlineObserver<BaseResponse<ServerModel>> onlineObserver) {
        Logger.log("---OnlineRequst---", " request data : " + null);
        OnlineRetrofitFactory.getInstance().createService(OnlineApi.class)
                .fetchServerModel()
                .subscribeOn(RxSchedulers.io())
                .observeOn(j9.a_2.c())

                .as(r_2.b(onlineObserver))
                .b(onlineObserver);
    }
}
