/*
 * Gives RxJava observers empty default callbacks and lets them act as a LifecycleOwner by
 * forwarding getLifecycle to a wrapped owner, so subclasses override only the events they need.
 */
package cn.vellavex.online.http.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;


import io.reactivex.disposables.Disposable;

public abstract class OnlineObserver<T> implements Observer<T>, LifecycleOwner {
    public static final String TAG = "RootObserver";
    public LifecycleOwner lifecycleOwner;

    public OnlineObserver(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public OnlineObserver() {
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        new StringBuilder().append("onError: ").append(e.getMessage());

    }

    @Override
    public void onComplete() {

    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Needs the owner passed to the one-argument constructor; after the no-argument
        // constructor the field stays null until something assigns it.
        return lifecycleOwner.getLifecycle();
    }
}
