package cn.vellavex.online.http.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import g9.i0;

import k9.f_2;

import l9.c_2;

public abstract class OnlineObserver<T> implements i0<T>, LifecycleOwner {
    public static final String TAG = "RootObserver";
    public LifecycleOwner lifecycleOwner;

    public OnlineObserver(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public OnlineObserver() {
    }

    @Override
    public void onSubscribe(@f_2 c_2 d) {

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
        // Dereferences lifecycleOwner, so an observer built with the no-argument constructor needs
        // that field assigned before getLifecycle is called.
        return lifecycleOwner.getLifecycle();
    }
}
