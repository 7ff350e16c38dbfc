package com.melrovex.app.features.oba.ui.wallet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The {s, m, d} envelope of one page of the wallet: the page id, its transactions and the totals.
 */
public class WalletResponseData {
    public Integer s;
    public String m;
    public Data d;

    public static class Data {
        public String pageId;
        public List<TransactionList> transactions = new ArrayList<>();
        public int totalInWallet;
        public int totalCoins;
        public int totalMoney;

        public List<TransactionList> getTransactions() {
            return transactions;
        }

        public int getTotalInWallet() {
            return totalInWallet;
        }

        public int getTotalCoins() {
            return totalCoins;
        }

        public int getTotalMoney() {
            return totalMoney;
        }
    }
}
