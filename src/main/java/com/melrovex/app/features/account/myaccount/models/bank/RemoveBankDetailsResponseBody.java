/*
 * Maps status s and message m; d is untyped, so Jackson fills it with whatever JSON value arrives.
 */
package com.melrovex.app.features.account.myaccount.models.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to a bank account removal.
 */
public class RemoveBankDetailsResponseBody {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public Object d;
}
