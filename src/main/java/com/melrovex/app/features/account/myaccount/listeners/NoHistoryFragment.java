package com.melrovex.app.features.account.myaccount.listeners;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface NoHistoryFragment {
}
