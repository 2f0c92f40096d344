/*
 * Presenter base that holds a view and a model. It registers itself on the view's lifecycle, and
 * also the model if the model is a LifecycleObserver. On ON_DESTROY the annotated onDestroy clears
 * both references and removes the presenter from that lifecycle.
 */
package com.selnovel.common.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import mvpcontract.BaseModel2;
import mvpcontract.BaseView2;
import mvpcontract.IPresenter;

public class BasePresenter<M extends BaseModel2, V extends BaseView2>
        implements IPresenter, LifecycleObserver {

    public V view;
    public M model;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
        // Registration happens only here, so setting view or model afterwards registers nothing.
        bindLifecycle();
    }

    @Override
    public void bindLifecycle() {
        if (this.view == null) {
            return;
        }
        if (!(this.view instanceof LifecycleOwner)) {
            return;
        }

        Lifecycle lifecycle = ((LifecycleOwner) this.view).getLifecycle();
        lifecycle.addObserver(this);

        // This point is reached only when the view is a LifecycleOwner, so a lifecycle-aware model
        // is never registered without one.
        if (this.model == null) {
            return;
        }

        if (!(this.model instanceof LifecycleObserver)) {
            return;
        }

        lifecycle.addObserver((LifecycleObserver) this.model);
    }

    @Override
    public void onDestroy() {
        view = null;
        model = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        onDestroy();
        owner.getLifecycle().removeObserver(this);
    }
}
