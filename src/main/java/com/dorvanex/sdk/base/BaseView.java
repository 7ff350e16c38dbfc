package com.dorvanex.sdk.base;

import androidx.annotation.StringRes;

/**
 * Adds messages to the view contract, given as a string resource or literal text.
 */
public interface BaseView extends MvpView{

    public void showMessage(@StringRes int resId);

    public void showMessage(String message);


}
