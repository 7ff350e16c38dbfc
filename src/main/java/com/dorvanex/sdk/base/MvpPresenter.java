package com.dorvanex.sdk.base;

/**
 * Presenter contract, typed by the view it attaches to and detaches from.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();



}
