/*
 * Base fragment that keeps the attached Context between onAttach and onDetach, binds ButterKnife
 * views to the root view in onActivityCreated, and in onDestroy drops the presenter and unbinds.
 */
package com.selnovel.common.base.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import lazy.LazyLoadable;

import com.selnovel.common.mvp.BasePresenter;

import inject.BindPresenter;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements LazyLoadable {

    @BindPresenter
    @Nullable
    public P presenter;
    public Context context;
    public Unbinder unbinder;

    final public String tag = getClass().getSimpleName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View rootView = getView();
        if (rootView != null) {
            // Binding waits until onActivityCreated, when getView() returns the view; with no
            // view, unbinder stays null and onDestroy skips unbinding.
            unbinder = ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public boolean isOverlayEnabled() {
        // Default for LazyLoadable is false; MBaseFragment keeps this answer.
        return false;
    }
}
