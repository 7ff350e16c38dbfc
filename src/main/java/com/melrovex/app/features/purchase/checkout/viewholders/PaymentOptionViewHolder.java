package com.melrovex.app.features.purchase.checkout.viewholders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;
import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Row for a prepaid payment option. Tapping it selects the option, gated by the stored
 * serviceability flag.
 */
public class PaymentOptionViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.mImageView)
    AppCompatImageView paymentIcon;
    @BindView(R.id.paymentName)
    TextView paymentName;
    @BindView(R.id.mImageViewUpArrow)
    AppCompatImageView paymentRightIcon;
    @BindView(R.id.paymentOption)
    RelativeLayout container;
    @BindView(R.id.offers)
    TextView offers;

    PaymentOption data;
    private String prepaidMsg;

    public PaymentOptionViewHolder(View itemView, final PaymentInteractionListener listener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 shows the not-serviceable alert and -1 selects the option. Any other value
                // ignores the tap.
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
                    listener.onPaymentOptionSelected(data);
                }
            }
        });
    }

    public void setData(PaymentOption data,String prepaidMsg) {
        this.data = data;
        this.prepaidMsg=prepaidMsg;
        initView();
    }

    private void initView() {
        paymentIcon.setImageResource(getImageResource(data.type));
        paymentName.setText(data.displayName);
        // The offer line is shown only for a non-empty message and is hidden otherwise.
        offers.setVisibility(prepaidMsg !=null && prepaidMsg.length()>0?View.VISIBLE:View.GONE);
        // The three spaces on each side are part of the shown text, e.g. "   10% off   ".
        offers.setText("   "+prepaidMsg+"   ");
    }

    /**
     * Maps a payment type string to its icon, and unknown types fall back to the debit card icon.
     * Switching on a null type throws NullPointerException.
     */
    @DrawableRes
    private int getImageResource(String type) {
        int res = R.drawable.ic_debit_card;
        switch (type){
            case "debit_card":
                res = R.drawable.ic_debit_card;
                break;
            case "credit_card":
                res = R.drawable.ic_credit_card;
                break;
            case "upi":
                res = R.drawable.ic_upi_ar21;
                break;
            case "net_banking":
                res = R.drawable.ic_netbanking;
                break;
            case "wallet":
                res = R.drawable.ic_wallet;
                break;
            case "pay_with_paytm":
                res = R.drawable.paytm_logo;
                break;
            default:
                break;
        }


        return res;
    }
}
