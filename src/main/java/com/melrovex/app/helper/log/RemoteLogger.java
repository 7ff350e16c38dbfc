package com.melrovex.app.helper.log;

/**
 * Records the app's crashes and session details for its developers.
 */
public interface RemoteLogger {

    void init();
}
