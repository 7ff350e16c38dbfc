package com.melrovex.app.features.oba.ui.wallet.model;

import java.util.List;

/**
 * The wallet's "know more" text: headers, bullets and a web link. It is read by Jackson from the
 * server and by Gson from the presenter's fallback, so the field names are the JSON keys.
 */
public class WalletInfo {
    public Integer s;
    public String m;
    public Data d;

    public Data getD() {
        return d;
    }

    public static class Data {
        public List<Header> walletInfoHeaders;
        public List<String> walletInfoBullets;
        public String walletInfoWebLink;

        public List<Header> getWalletInfoHeaders() {
            return walletInfoHeaders;
        }

        public List<String> getWalletInfoBullets() {
            return walletInfoBullets;
        }

        public String getWalletInfoWebLink() {
            return walletInfoWebLink;
        }
    }

    public static class Header {
        public String imageResources;
        public String title;
        public String description;
    }
}
