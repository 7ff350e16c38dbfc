package com.melrovex.app.features.base;

import com.dorvanex.sdk.base.MvpPresenter;

/**
 * Holds the view a presenter reports to. A request answered after the screen is gone finds no
 * view: getView() is null once detachView() has run.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    private V view;

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
