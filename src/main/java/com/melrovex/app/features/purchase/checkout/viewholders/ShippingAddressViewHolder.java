package com.melrovex.app.features.purchase.checkout.viewholders;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.listeners.OrdersListListener;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.ShippingAddress;
import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Read-only card showing the delivery address. The edit icon and the selector radio are always
 * hidden.
 */
public class ShippingAddressViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.address_username_text)
    AppCompatTextView address_username_text;
    @BindView(R.id.adddres_full_textview)
    AppCompatTextView adddres_full_textview;
    @BindView(R.id.user_mobile_number)
    AppCompatTextView user_mobile_number;
    @BindView(R.id.address_edit_image)
    AppCompatImageView address_edit_image;
    @BindView(R.id.address_item_slector_radion_btn)
    AppCompatRadioButton address_item_slector_radion_btn;
    @BindView(R.id.parent_address_content)
    RelativeLayout parent_address_content;

    ShippingAddress shippingAddress;
    PaymentOption data;
    @BindView(R.id.shipping_Text)
    AppCompatTextView shippingText;
    Boolean isAddressEditAvailable;
    OrdersListListener ordersListListener;

    public ShippingAddressViewHolder(View itemView, final OrdersListListener ordersListListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.ordersListListener = ordersListListener;
    }

    private void initView() {
       address_username_text.setText(shippingAddress.firstname+" "+shippingAddress.lastName);
       adddres_full_textview.setText(shippingAddress.address+","+shippingAddress.city+"\n"+shippingAddress.state+" - "+shippingAddress.postcode);
       // Side effect: every bind overwrites the stored shipping address, e.g. "12 MG
       // Road,Pune-Maharashtra - 411001". The card itself shows "12 MG Road,Pune" and "Maharashtra
       // - 411001" on two lines.
       PreferenceManager.getInstance(itemView.getContext()).setShippingAddress(shippingAddress.address+","+shippingAddress.city+"-"+shippingAddress.state+" - "+shippingAddress.postcode);
       user_mobile_number.setText(MelrovexApplication.getInstance().getString(R.string.phone_code)+" "+shippingAddress.telephone);
       shippingText.setText(MelrovexApplication.getInstance().getResources().getString(R.string.shipping_details));
       shippingText.setVisibility(View.VISIBLE);
       address_edit_image.setVisibility(View.GONE);
       address_item_slector_radion_btn.setVisibility(View.GONE);
       parent_address_content.setBackground(ContextCompat.getDrawable(parent_address_content.getContext(),R.drawable.card_background));
       // View.setElevation exists only from API 21, so older devices skip this step.
       if (Build.VERSION.SDK_INT >= 21) {
           parent_address_content.setElevation(0);
       }
    }

    /**
     * This must be called before the views are filled, since initView reads shippingAddress.
     */
    public void setData(ShippingAddress shippingAddress,Order order) {
        this.shippingAddress = shippingAddress;
        isAddressEditAvailable=true;
        initView();
    }
}
