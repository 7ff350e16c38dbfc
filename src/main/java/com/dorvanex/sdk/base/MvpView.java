package com.dorvanex.sdk.base;

import androidx.annotation.StringRes;

public interface MvpView {

   /**
    * The loading indicator can be shown with no text, with a string resource, or with literal
    * text.
    */
   public  void showLoadingIndicator();

    public  void showLoadingIndicator(@StringRes int resId);

    public  void showLoadingIndicator(String message);

    public void hideLoadingIndicator();

    //for checking the network availability
    public boolean isNetworkAvailable(boolean isSlow);

    public boolean isNetworkAvailable();
}
