package com.dorvanex.sdk.utils;

public interface DorvanexServiceInterface {
    /**
     * Implemented by callers to receive the user's token string.
     */
    void passDorvanexTokenOfUser(String token);
}
