package com.dorvanex.sdk.ChatBotService.base;

import androidx.annotation.StringRes;

/**
 * Defines the base interface for view
 */
public interface BaseView extends MvpView{
    /**
     * Displays a message from string resource
     * @param resId String resource id
     */
    void showMessage(@StringRes int resId);

    /**
     * Displays a string message
     * @param message the string to show
     */
    void showMessage(String message);
}
