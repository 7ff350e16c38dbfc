/*
 * Reuses the bank details screen and shows three choice cards above its form. Taps on the cards
 * become wizard events for the inherited cancellation listener, or reveal the form.
 */
package com.melrovex.app.features.account.myaccount.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;

/**
 * Where a refund goes: the wallet (event 111), the original payment (event 113), or a bank
 * account entered in the form below the choices.
 */
public class BankAndWalletFragment extends BankDetailsFragment {

    CardView cardWallet;
    CardView cardDefault;
    CardView cardBank;

    public static BankAndWalletFragment newInstance(Bundle bundle) {
        BankAndWalletFragment fragment = new BankAndWalletFragment();
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The cards are read right after super.onCreateView, so that call must already have bound
        // them. The form starts hidden until the bank card is tapped.
        cardWallet.setVisibility(View.VISIBLE);
        cardDefault.setVisibility(View.VISIBLE);
        cardBank.setVisibility(View.VISIBLE);
        scrollContainer.setVisibility(View.GONE);
        cardWallet.setOnClickListener(v -> cancellationListener.handleEvent(new GenericWrapperCartAdapterModel(111)));
        cardDefault.setOnClickListener(v -> cancellationListener.handleEvent(new GenericWrapperCartAdapterModel(113)));
        // The bank card sends no event; it only reveals the form, and each tap on the other two
        // cards sends its event again.
        cardBank.setOnClickListener(v -> scrollContainer.setVisibility(View.VISIBLE));
        return rootView;
    }
}
