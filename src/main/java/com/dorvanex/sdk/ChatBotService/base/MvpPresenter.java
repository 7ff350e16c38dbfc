package com.dorvanex.sdk.ChatBotService.base;

/**
 * Defines the base interface for presenter
 * @param <V> the type of view attached to the presenter
 */
public interface MvpPresenter<V extends MvpView>{
    /**
     * Connects the presenter to its view; detachView releases that view again.
     */
    void attachView(V mvpView);
    void detachView();
}
