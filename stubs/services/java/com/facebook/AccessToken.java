// Stand-in for the Facebook SDK (core): the token of a signed-in Facebook user (never made here).
package com.facebook;

public class AccessToken {

    private String token;

    public String getToken() {
        return token;
    }
}
