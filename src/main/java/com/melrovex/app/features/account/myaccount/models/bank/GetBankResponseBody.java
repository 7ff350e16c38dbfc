package com.melrovex.app.features.account.myaccount.models.bank;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The saved bank accounts of a customer: {"s", "m", "d": {"list": [...]}}.
 */
public class GetBankResponseBody {
    @JsonProperty("s")
    public int s;

    @JsonProperty("m")
    public String m;

    @JsonProperty("d")
    public Data d;

    public static class Data {
        @JsonProperty("list")
        public ArrayList<BankDetailsDataModel> list;
    }
}
