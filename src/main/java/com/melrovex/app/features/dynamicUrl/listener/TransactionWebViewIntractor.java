/*
 * Callbacks that report whether a transaction succeeded or failed, as text.
 */
package com.melrovex.app.features.dynamicUrl.listener;

public interface TransactionWebViewIntractor {
    void onSuccessCallBack(String result);
    void onFailureCallBack(String error);
}
