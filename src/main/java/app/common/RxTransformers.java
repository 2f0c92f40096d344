/*
 * Turns Observables of IBaseModel responses into streams of their payload, an Optional, or the
 * model itself, and applies thread choices. Each unwrap transformer resubscribes on error through
 * RetryWithDelay with RETRY_COUNT, then flatMaps each model. If isSuccess is true the value passes
 * through; otherwise the stream fails with an ApiException holding the model's code, message and
 * URL. The scheduler helpers subscribe on RxSchedulers.io() and deliver either there or on the
 * Android main thread, and toJsonBody builds JSON request bodies with Gson.
 */
package app.common;

import com.blankj.utilcode.util.GsonUtils;
import com.lanvilor.net.model.IBaseModel;
import com.lanvilor.net.model.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxjava.schedulers.RxSchedulers;

/**
 * 功能：提供通用的RxJava Transformer，用于统一处理Subscriber层的线程调度
 */
public class RxTransformers {

    /**
     * Retry count passed to every RetryWithDelay below, each with a 2-second delay. At 0, a failed
     * source is not resubscribed and its error passes straight on.
     */
    public static final int RETRY_COUNT = 0;


    public static ObservableSource applyIoSchedulers(Observable onSubscribe) {
        // Both subscription and delivery happen on io(), so downstream work also stays off the
        // main thread.
        return onSubscribe.subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.io());
    }

    public static ObservableSource applyIoToMainScheduler(Observable onSubscribe) {
        // Work runs on io() and results arrive on the Android main thread.
        return onSubscribe.subscribeOn(RxSchedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits the data of each successful response; parseData also handles the null-data case.
     */
    public static <T> ObservableTransformer<IBaseModel<T>, T> unwrapData() {
        return onSubscribe -> parseData(onSubscribe);
    }

    /**
     * Emits model.transform() of each successful response as a single Optional item.
     */
    public static <T> ObservableTransformer<IBaseModel<T>, Optional<T>> unwrapOptional() {
        return onSubscribe -> parseOptional(onSubscribe);
    }

    public static <T> ObservableTransformer<IBaseModel<T>, IBaseModel<T>> unwrapModel() {
        return onSubscribe -> requireSuccessModel(onSubscribe);
    }

    public static ObservableTransformer<IBaseModel, IBaseModel> unwrapRawModel() {
        return onSubscribe -> requireSuccessRawModel(onSubscribe);
    }

    public static <T> Observable<Optional<T>> createOptionalObservable(Optional<T> optional) {
        return Observable.create(emitter -> emitOptional(optional, emitter));
    }

    public static RequestBody toJsonBody(Object object) {
        if (object == null) {
            // Gson writes a plain Object as {}, so a null argument sends an empty JSON object.
            object = new Object();
        }
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(object));
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulersTransformer() {
        return onSubscribe -> applyIoSchedulers(onSubscribe);
    }

    public static <T> ObservableTransformer<T, T> applyIoToMainTransformer() {
        return onSubscribe -> applyIoToMainScheduler(onSubscribe);
    }

    public static ObservableSource parseData(Observable onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(new Function<IBaseModel<Object>, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(IBaseModel<Object> model) throws Exception {
                if (model.isSuccess()) {
                    if (model.getData() == null) {
                        try {
                            // Null data on success: this tries to build an instance of the first
                            // type argument of the model class's generic superclass through its
                            // no-arg constructor. That works only when the model's runtime class
                            // extends a parameterized type whose argument is a concrete class.
                            return Observable.just(TypeUtils.getGenericClass(model).newInstance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Success without data (e.g. <Void>): complete without an item.
                        return Observable.empty();
                    }
                    return Observable.just(model.getData());
                }

                // Any unsuccessful model ends the stream with an ApiException carrying the model's
                // code, msg and apiUrl.
                return Observable.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
            }
        });
    }

    public static ObservableSource toOptionalObservable(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return createOptionalObservable(model.transform());
        }
        return Observable.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static ObservableSource parseOptional(Observable onSubscribe) {
        // Unlike parseData, success never yields an empty stream: exactly one Optional is emitted
        // per successful model.
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> toOptionalObservable((IBaseModel) model));
    }

    public static ObservableSource requireSuccess(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return Observable.just(model);
        }

        return Observable.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static ObservableSource requireSuccessModel(Observable onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> requireSuccess((IBaseModel) model));
    }

    /**
     * Same body as requireSuccess; the two are reached through different transformers.
     */
    public static ObservableSource requireSuccessRaw(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return Observable.just(model);
        }

        return Observable.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static ObservableSource requireSuccessRawModel(Observable onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> requireSuccessRaw((IBaseModel) model));
    }

    public static void emitOptional(Optional optional, ObservableEmitter emitter) throws Exception {

        // Emits one item, then completes. RxJava 2 treats a null optional here as an error, not as
        // an item.
        emitter.onNext(optional);
        emitter.onComplete();
    }

}
