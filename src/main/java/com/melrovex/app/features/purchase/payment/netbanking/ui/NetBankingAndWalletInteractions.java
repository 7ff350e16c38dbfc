package com.melrovex.app.features.purchase.payment.netbanking.ui;

import android.widget.AdapterView;

import com.melrovex.app.features.purchase.payment.model.Priority;

/**
 * Implementers must also supply onItemSelected and onNothingSelected from the Android selection
 * listener.
 */
public interface NetBankingAndWalletInteractions extends AdapterView.OnItemSelectedListener {
    void onPayOptionSelected(Priority payOption, Priority paymentSubOption);
}
