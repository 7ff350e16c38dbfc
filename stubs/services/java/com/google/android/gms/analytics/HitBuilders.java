// Stand-in for Google Analytics (Play services): builds the fields of one hit.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    private HitBuilders() {
    }

    /** Fields shared by every hit: its type and the e-commerce products and action. */
    abstract static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> fields = new HashMap<>();
        private int productCount;

        HitBuilder(String hitType) {
            // Fields are kept under plain names such as hitType, eventCategory and product1.id,
            // whereas the library's build yields measurement protocol keys such as &t, &ec and
            // &ea.
            fields.put("hitType", hitType);
        }

        abstract T self();

        public T addProduct(Product product) {
            productCount++;
            fields.putAll(product.toFields("product" + productCount + "."));
            return self();
        }

        public T setProductAction(ProductAction action) {
            fields.putAll(action.toFields());
            return self();
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }

        @Override
        ScreenViewBuilder self() {
            return this;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        @Override
        EventBuilder self() {
            return this;
        }

        public EventBuilder setCategory(String category) {
            fields.put("eventCategory", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("eventAction", action);
            return this;
        }
    }
}
