package com.melrovex.app.features.account.myaccount.listeners;

import com.melrovex.app.features.account.myaccount.models.ExpandableMessage;

/**
 * Receives the clicked message; this interface does not change its isExpanded flag itself.
 */
public interface ExpandableMessageClickListener {
    void onMessageClicked(ExpandableMessage message);
}
