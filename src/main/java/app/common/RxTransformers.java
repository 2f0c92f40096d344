package app.common;

import com.blankj.utilcode.util.GsonUtils;
import com.lanvilor.net.model.IBaseModel;
import com.lanvilor.net.model.Optional;

import g9.b0_2;
import g9.d0_2;
import g9.g0_2;
import g9.h0_2;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import o9.o_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxjava.schedulers.RxSchedulers;

/**
 * 功能：提供通用的RxJava Transformer，用于统一处理Subscriber层的线程调度
 */
public class RxTransformers {

    public static final int RETRY_COUNT = 0;


    public static g0_2 applyIoSchedulers(b0_2 onSubscribe) {
        return onSubscribe.subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.io());
    }

    public static g0_2 applyIoToMainScheduler(b0_2 onSubscribe) {
        return onSubscribe.subscribeOn(RxSchedulers.io()).observeOn(j9.a_2.c());
    }

    public static <T> h0_2<IBaseModel<T>, T> unwrapData() {
        return onSubscribe -> parseData(onSubscribe);
    }

    public static <T> h0_2<IBaseModel<T>, Optional<T>> unwrapOptional() {
        return onSubscribe -> parseOptional(onSubscribe);
    }

    public static <T> h0_2<IBaseModel<T>, IBaseModel<T>> unwrapModel() {
        return onSubscribe -> requireSuccessModel(onSubscribe);
    }

    public static h0_2<IBaseModel, IBaseModel> unwrapRawModel() {
        return onSubscribe -> requireSuccessRawModel(onSubscribe);
    }

    public static <T> b0_2<Optional<T>> createOptionalObservable(Optional<T> optional) {
        return b0_2.create(emitter -> emitOptional(optional, emitter));
    }

    public static RequestBody toJsonBody(Object object) {
        if (object == null) {
            object = new Object();
        }
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(object));
    }

    public static <T> h0_2<T, T> applyIoSchedulersTransformer() {
        return onSubscribe -> applyIoSchedulers(onSubscribe);
    }

    public static <T> h0_2<T, T> applyIoToMainTransformer() {
        return onSubscribe -> applyIoToMainScheduler(onSubscribe);
    }

    public static g0_2 parseData(b0_2 onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(new o_2<IBaseModel<Object>, g0_2<Object>>() {
            @Override
            public g0_2<Object> apply(IBaseModel<Object> model) throws Exception {
                if (model.isSuccess()) {
                    if (model.getData() == null) {
                        try {
                            return b0_2.just(TypeUtils.getGenericClass(model).newInstance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return b0_2.just(model.getData());
                }

                return b0_2.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
            }
        });
    }

    public static g0_2 toOptionalObservable(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return createOptionalObservable(model.transform());
        }
        return b0_2.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static g0_2 parseOptional(b0_2 onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> toOptionalObservable(model));
    }

    public static g0_2 requireSuccess(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return b0_2.just(model);
        }

        return b0_2.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static g0_2 requireSuccessModel(b0_2 onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> requireSuccess(model));
    }

    public static g0_2 requireSuccessRaw(IBaseModel model) throws Exception {
        if (model.isSuccess()) {
            return b0_2.just(model);
        }

        return b0_2.error(new ApiException(model.getCode(), model.getMsg(), model.getApiUrl()));
    }

    public static g0_2 requireSuccessRawModel(b0_2 onSubscribe) {
        return onSubscribe.retryWhen(new RetryWithDelay(RETRY_COUNT, 2)).flatMap(model -> requireSuccessRaw(model));
    }

    public static void emitOptional(Optional optional, d0_2 emitter) throws Exception {

        emitter.onNext(optional);
        emitter.onComplete();
    }

}
