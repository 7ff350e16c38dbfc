package in.dortarix.ec.sdk.activities.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Names the fragment class that renders the order summary along with that fragment's arguments. It
 * is Parcelable so it can travel inside an Intent or a Bundle.
 */
public final class OrderSummary implements Parcelable {
    /**
     * Fully qualified class name used whenever no custom class is given.
     */
    private String customFragmentClass = "in.dortarix.ec.sdk.activities.fragments.DefaultOrderSummaryFragment";
    private Bundle customFragmentArguments;

    /**
     * Reads the fields in the same order writeToParcel writes them. The two methods must stay in
     * step.
     */
    private OrderSummary(final Parcel parcel) {
        customFragmentClass = parcel.readString();
        customFragmentArguments = parcel.readBundle(Bundle.class.getClassLoader());
    }

    public OrderSummary(@Nullable String customFragmentClass, @NonNull Bundle customFragmentArguments) {
        // A null class name keeps the default fragment class.
        if (customFragmentClass != null) {
            this.customFragmentClass = customFragmentClass;
        }

        this.customFragmentArguments = customFragmentArguments;
    }

    public String getCustomFragmentClass() {
        return customFragmentClass;
    }

    public Bundle getCustomFragmentArguments() {
        return customFragmentArguments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customFragmentClass);
        dest.writeBundle(customFragmentArguments);
    }

    /**
     * Builds the arguments for the default summary fragment: two titles plus parallel "keys" and
     * "values" lists, where keys[i] labels values[i].
     */
    public static final class DefaultOrderSummaryBuilder {
        private final Bundle orderSummaryArguments;
        private final ArrayList<CharSequence> orderSummaryValues;
        private final ArrayList<CharSequence> orderSummaryKeys;

        public DefaultOrderSummaryBuilder(@NonNull CharSequence orderId,
                                          @NonNull CharSequence amount,
                                          @NonNull CharSequence closedModeTitle,
                                          @NonNull CharSequence openModeTitle) {
            orderSummaryArguments = new Bundle();
            orderSummaryArguments.putCharSequence("closedModeTitle", closedModeTitle);
            orderSummaryArguments.putCharSequence("openModeTitle", openModeTitle);
            orderSummaryValues = new ArrayList<>();
            orderSummaryKeys = new ArrayList<>();
            // Order Id and Amount are always the first two rows, in this order, ahead of any items
            // added later.
            addItem("Order Id", orderId);
            addItem("Amount", amount);
        }

        public @NonNull DefaultOrderSummaryBuilder addItem(@NonNull String key, @NonNull CharSequence item) {
            orderSummaryKeys.add(key);
            orderSummaryValues.add(item);
            return this;
        }

        /**
         * Each call puts the lists into the same Bundle, and OrderSummary keeps that Bundle as
         * given. Summaries built from one builder therefore share it.
         */
        public OrderSummary build() {
            orderSummaryArguments.putCharSequenceArrayList("keys", orderSummaryKeys);
            orderSummaryArguments.putCharSequenceArrayList("values", orderSummaryValues);
            // null selects the default fragment class.
            return new OrderSummary(null, orderSummaryArguments);
        }
    }

    public static final Creator<OrderSummary> CREATOR = new Creator<OrderSummary>() {
        @Override
        public OrderSummary createFromParcel(Parcel parcel) {
            return new OrderSummary(parcel);
        }

        @Override
        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };
}
