package com.melrovex.app.features.purchase.checkout.viewholders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.checkout.listeners.PaymentSuccessInteractions;
import com.melrovex.app.features.purchase.payment.model.OrderDetail;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

/**
 * Top row of the order-success list: greeting, order confirmation, delivery estimate, payment
 * mode, and the track-order and help actions.
 */
public class OrderSuccessHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.order_status_image)
    ImageView orderStatusImage;

    @BindView(R.id.order_thank_you)
    ProximaNovaTextViewBold orderThankYou;

    @BindView(R.id.order_number_confirmation)
    ProximaNovaTextViewRegular orderNumberConfirmation;

    @BindView(R.id.expected_date)
    ProximaNovaTextViewBold expectedDate;

    @BindView(R.id.payment_mode)
    ProximaNovaTextViewBold paymentMode;

    @BindView(R.id.track_order)
    MelrovexButton trackOrder;

    @BindView(R.id.assistance_text)
    ProximaNovaTextViewRegular assistanceText;

    OrderDetail orderDetail;

    Context context;

    public OrderSuccessHeaderViewHolder(View itemView, final PaymentSuccessInteractions paymentSuccessInteractions) {
        super(itemView);
        // Binding must run before any field is touched below, or the listener setup would hit null
        // views.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        // Taps are forwarded to the interactions object given to the constructor, which must not
        // be null when the button is tapped.
        trackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentSuccessInteractions.onTrackOrderClicked();
            }
        });

        assistanceText.setText(R.string.checkout_order_success_help);
        // LinkMovementMethod lets link spans in the help text take taps; the separate click
        // listener still reports the help tap.
        assistanceText.setMovementMethod(LinkMovementMethod.getInstance());
        assistanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentSuccessInteractions.onHelplinkClicked();
            }
        });
        CommonUtils.stripUnderlines(assistanceText);

    }


    /**
     * Link span that draws like a URLSpan but without the underline.
     */
    private static class URLSpanNoUnderline extends URLSpan {
        public static final Parcelable.Creator<URLSpanNoUnderline> CREATOR = new Parcelable.Creator<URLSpanNoUnderline>() {
            @Override
            public URLSpanNoUnderline createFromParcel(Parcel in) {
                return new URLSpanNoUnderline(in);
            }

            @Override
            public URLSpanNoUnderline[] newArray(int size) {
                return new URLSpanNoUnderline[size];
            }
        };

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs after super so the underline set by URLSpan is turned off again.
            ds.setUnderlineText(false);
        }

        protected URLSpanNoUnderline(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Stores the order and refreshes every text; orderDetail must not be null.
     */
    public void setData(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        initViews();
    }

    private void initViews() {
        ShippingAddress address = orderDetail.shippingAddress;
        // The greeting and confirmation lines need the shipping address; without one, those views
        // are left unchanged.
        if (address != null) {
            orderThankYou.setText(context.getString(R.string.checkout_order_success_thank_you,
                    address.firstname));
            // The confirmation format takes the order number, email and telephone in that order,
            // and the result is parsed as HTML.
            orderNumberConfirmation
                    .setText(Html.fromHtml(context.getString(R.string.checkout_order_success_confirmation,
                            orderDetail.orderNumber, address.email, address.telephone)));
        }
        // Delivery info is HTML markup; a null value leaves the expected date unchanged.
        if(orderDetail.deliveryInfo != null) {
            expectedDate.setText(Html.fromHtml(orderDetail.deliveryInfo));
        }
        paymentMode.setText(orderDetail.paymentDisplayName);
    }

}
