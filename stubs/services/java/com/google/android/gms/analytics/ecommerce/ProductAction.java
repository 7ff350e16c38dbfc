// Stand-in for Google Analytics (Play services): the e-commerce step a hit reports.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        // Stored under plain names such as productAction and transactionRevenue, whereas the
        // library uses measurement protocol parameters such as &pa, &ti and &tr.
        fields.put("productAction", action);
    }

    public ProductAction setTransactionId(String id) {
        fields.put("transactionId", id);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("transactionAffiliation", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("transactionRevenue", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        fields.put("transactionTax", String.valueOf(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        fields.put("transactionShipping", String.valueOf(shipping));
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        fields.put("transactionCouponCode", couponCode);
        return this;
    }

    /** The hit fields of this action. */
    public Map<String, String> toFields() {
        return new HashMap<>(fields);
    }
}
