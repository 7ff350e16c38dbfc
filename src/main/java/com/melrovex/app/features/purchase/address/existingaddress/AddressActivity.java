package com.melrovex.app.features.purchase.address.existingaddress;

import android.content.Intent;

import com.melrovex.app.features.account.myaccount.fragments.NewManageAddressListActivity;
import com.melrovex.app.features.purchase.payment.ui.NewPaymentActivity;

/**
 * The address step of checkout: the saved-address list, which goes on to payment once an
 * address is added.
 */
public class AddressActivity extends NewManageAddressListActivity {

    public void startCheckoutActivity() {
        startActivity(new Intent(this, NewPaymentActivity.class));
        finish();
    }

    public void getAddress() {
        presentrator.fetchAddress(this);
    }
}
