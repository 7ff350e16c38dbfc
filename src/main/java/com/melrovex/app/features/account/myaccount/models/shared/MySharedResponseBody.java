/*
 * Jackson maps status s, message m and the d wrapper, whose list holds one MySharedRDataModel per
 * shared product.
 */
package com.melrovex.app.features.account.myaccount.models.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The products the customer shared: {"s", "d": {"list": [...]}}.
 */
public class MySharedResponseBody {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public Data d;

    public static class Data {
        @JsonProperty("list")
        public List<MySharedRDataModel> list;
    }
}
