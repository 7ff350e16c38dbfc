package com.melrovex.app.features.account.myaccount.views;

/**
 * The courier details form of a return.
 */
public interface AddCourierDetailsView {

    void toggleProgress(boolean show);

    void toggleError(String message);
}
