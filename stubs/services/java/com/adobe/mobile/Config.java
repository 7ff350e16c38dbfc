// Stand-in for Adobe Mobile (configuration): no Adobe report suite is had here.
package com.adobe.mobile;

public final class Config {
    static volatile boolean debugLogging;

    private Config() {
    }

    /** With debug logging on, every hit Analytics would send is written to the log. */
    public static void setDebugLogging(Boolean enabled) {
        debugLogging = Boolean.TRUE.equals(enabled);
    }
}
