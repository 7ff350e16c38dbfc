package com.melrovex.app.features.account.myaccount.interactors;

import com.melrovex.app.features.account.myaccount.models.shared.MySharedResponseBody;

/**
 * Callback for the shared products fetch made by MySharedPresentrator.
 */
public interface MySharedIntractor {
    void onFailure(int code, String msg);
    void onSuccess(MySharedResponseBody wishListModel);
}
