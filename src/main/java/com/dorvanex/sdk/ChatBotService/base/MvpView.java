package com.dorvanex.sdk.ChatBotService.base;

import androidx.annotation.StringRes;

/**
 * Defines the base interface for view
 */
public interface MvpView {
    /**
     * Shows a loading indicator
     */
    void showLoadingIndicator();

    /**
     * Shows a loading indicator with a loading message from string resource
     * @param resId string resource id of the loading message
     */
    void showLoadingIndicator(@StringRes int resId);

    /**
     * Shows a loading indicator with a loading message
     * @param message the loading message
     */
    void showLoadingIndicator(String message);

    /**
     * Hides the loading indicator
     */
    void hideLoadingIndicator();


    /**
     * Checks for a network connection; the flagged overload lets the caller decide whether the
     * user is also shown a message.
     */
    boolean isNetworkAvailable();
    boolean isNetworkAvailable(boolean showMessage);
}
