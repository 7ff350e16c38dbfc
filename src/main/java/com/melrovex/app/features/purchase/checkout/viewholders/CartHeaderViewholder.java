package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.payment.model.CartHeader;
import com.melrovex.app.features.purchase.payment.ui.PaymentInteractionListener;

/**
 * Header row of the cart list. Shows title and total, and toggles expansion outside cart mode.
 */
public class CartHeaderViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.cartItemsLabel)
    TextView cartItemsLabel;
    @BindView(R.id.relItemSummary)
    RelativeLayout relItemSummary;

    @BindView(R.id.mTotalTextView)
    TextView totalTextView;
    @BindView(R.id.img_arrow)
    ImageView imgExpandCollapse;
    @BindView(R.id.total_title)
    TextView totalTitle;
    View itemView;
    CartHeader data;
    PaymentInteractionListener paymentInteractionInterface;
    boolean isService = true;
    public RelativeLayout rl_reseller_hearder;
    public TextView txt_no, txt_yes;
    public LinearLayout mlinNo_btn, mlinYes_btn, rl_reseller_order, mlinMargin_part;

    public CartHeaderViewholder(View itemView, PaymentInteractionListener paymentInteractionInterface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.paymentInteractionInterface = paymentInteractionInterface;

        // Plain lookups, unlike the bound fields, so these stay null when the layout lacks the id.
        rl_reseller_hearder = itemView.findViewById(R.id.rl_reseller_hearder);
        txt_no = itemView.findViewById(R.id.txt_no);
        txt_yes = itemView.findViewById(R.id.txt_yes);

        mlinNo_btn = itemView.findViewById(R.id.mlinNo_btn);
        mlinYes_btn = itemView.findViewById(R.id.mlinYes_btn);
    }

    private void initViews() {
        // In cart mode the arrow is hidden and the total title is shown instead.
        if (data.isCartMode) {
            imgExpandCollapse.setVisibility(View.GONE);
            totalTitle.setVisibility(View.VISIBLE);
        } else {
            imgExpandCollapse.setVisibility(View.VISIBLE);
            totalTitle.setVisibility(View.GONE);
            // Outside cart mode the whole summary row toggles expansion, the same as the arrow.
            relItemSummary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentInteractionInterface.onProductHeaderClicked(data);
                }
            });
        }
        // total and title hold HTML markup, which is rendered rather than shown raw.
        totalTextView.setText(Html.fromHtml(data.total));
        cartItemsLabel.setText(Html.fromHtml(data.title));
        imgExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentInteractionInterface.onProductHeaderClicked(data);
            }
        });
        // Up arrow when expanded, down arrow when collapsed.
        imgExpandCollapse.setImageResource(data.isExpanded ? R.drawable.icon_uparow : R.drawable.icon_downarrow);

    }

    public void setData(CartHeader headerItem) {
        this.data = headerItem;
        initViews();
    }
}
