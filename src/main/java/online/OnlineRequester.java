package online;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import cn.vellavex.ttlib.http.model.OnlineData;
import cn.vellavex.online.http.retrofit.observer.OnlineObserver;
import cn.vellavex.util.Logger;

import api.OnlineApi;
import app.net.AdTimings;
import app.network2.OnlineRetrofitFactory;
import cn.vellavex.ttlib.http.base.BaseModel;

import rxjava.schedulers.RxSchedulers;

public class OnlineRequester {


    /**
     * Returns at once; the result reaches the given observer, which is also passed to the as()
     * step. A successful answer's account becomes AdTimings' online data first.
     */
    public static void request(OnlineObserver<BaseModel<OnlineData>> onlineObserver) {
        Logger.log("---OnlineRequst---", " request data : " + null);
        OnlineRetrofitFactory.getInstance().createService(OnlineApi.class)
                .fetchServerModel()
                .subscribeOn(RxSchedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(model -> { if (BaseModel.isOk(model)) AdTimings.setOnlineData(model.getData()); })

                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(onlineObserver)))
                .subscribe(onlineObserver);
    }
}
