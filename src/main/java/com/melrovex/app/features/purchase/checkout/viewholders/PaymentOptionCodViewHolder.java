package com.melrovex.app.features.purchase.checkout.viewholders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.purchase.payment.model.CodPaymentOption;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;

/**
 * Row for cash on delivery. It shows the option, any extra fee and a place-order button whose
 * visibility is worked out again on every bind.
 */
public class PaymentOptionCodViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.mImageView)
    AppCompatImageView paymentIcon;
    @BindView(R.id.paymentName)
    TextView paymentName;
    @BindView(R.id.extraFee)
    TextView extraFee;
    @BindView(R.id.paymentOptionCOD)
    RelativeLayout paymentOptionCod;
    @BindView(R.id.textViewCodPiceOrNonCodMessage)
    AppCompatTextView codMessage;
    @BindView(R.id.buttonPlaceCodOrder)
    MelrovexButton placeOrder;
    String amount="0";

    @BindView(R.id.buttonPlaceUPI)
    MelrovexButton buttonPlaceUPI;

    CodPaymentOption data;
    public PaymentOptionCodViewHolder(View itemView, final PaymentInteractionListener listener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed, so construction fails with it.
        placeOrder.setBackgroundColor(
                Color.parseColor(PreferenceManager.getInstance(placeOrder.getContext()).getDorvanexPaymentCodColor()));
        placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Only 0 shows the alert and only -1 places the order. Any other serviceability value
            // makes the tap do nothing.
            if(PreferenceManager.getInstance(v.getContext()).isServiceable()==0){
                new AlertDialog.Builder(v.getContext())
                        .setMessage("Following items are not serviceable at this moment for given pincode. Remove these items from cart for checkout")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
            else   if(PreferenceManager.getInstance(v.getContext()).isServiceable()==-1){
                listener.onPlaceOrderClicked(data);
            }
            }
        });
        // Tapping the row toggles expansion through the listener. A disabled row is made
        // unclickable in initView.
        paymentOptionCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExpandCollapseItemClicked(data);
            }
        });
    }

    public void setData(CodPaymentOption data, String message, String amount) {
        this.data = data;
        this.amount = amount;
        initView(message);
    }

    private void initView(String message) {
        paymentName.setText(data.displayName);

        paymentOptionCod.setClickable(data.isEnabled);
        paymentOptionCod.setEnabled(data.isEnabled);
        // Disabled options stay visible at half opacity.
        paymentOptionCod.setAlpha(data.isEnabled?1.0f:0.5f);
        paymentName.setTextColor(ContextCompat.getColor(paymentName.getContext(),R.color.color_222222));

        codMessage.setText(Html.fromHtml(message));
        codMessage.setTextColor(ContextCompat.getColor(paymentName.getContext(),R.color.black_54));
        placeOrder.setVisibility(data.isExpanded && data.isEnabled ? View.VISIBLE:View.GONE);
        if (Double.parseDouble(amount) == 0) {
            placeOrder.setVisibility(View.VISIBLE);
        }

        // totalPayble must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric text.
        if (Double.parseDouble(data.totalPayble) < ConfigManager.getInstance().getCodMaxCartValue()) {
            placeOrder.setVisibility(View.VISIBLE);
        } else {
            placeOrder.setVisibility(View.GONE);
        }

        // This runs after the amount and cart-value checks, so the enabled flag decides the
        // button's final visibility.
        if(data.isEnabled){
            placeOrder.setVisibility(View.VISIBLE);
        }
        else{
            placeOrder.setVisibility(View.GONE);
        }

        if(data.codFee>0){
            extraFee.setVisibility(View.VISIBLE);
            // The height is restored here because the other branch sets it to 0. A recycled holder
            // would otherwise keep a collapsed fee line.
            extraFee.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
            extraFee.setText(extraFee.getContext().getString(R.string.cod_message_extra_fee,data.codFee));
        }else{
            extraFee.getLayoutParams().height=0;
            extraFee.setVisibility(View.GONE);
        }

        // Without server text, the button keeps whatever label it had from an earlier bind.
        if(data.buttonText!=null){
            placeOrder.setText(data.buttonText);
        }
    }
}
