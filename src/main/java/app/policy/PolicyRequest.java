package app.policy;

import com.blankj.utilcode.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import cn.vellavex.online.http.retrofit.observer.OnlineObserver;
import cn.vellavex.ttlib.http.api.AdApi;
import cn.vellavex.ttlib.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.PolicyModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the ad server for the policy config; the observer gets it on the main thread while its
 * lifecycle lasts.
 */
public class PolicyRequest {

    public static void getPolicyConfig(OnlineObserver<BaseModel<PolicyModel>> observer) {
        AdApi.create().getPolicyConfig(AdApi.params(Utils.getApp().getPackageName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer)))
                .subscribe(observer);
    }
}
