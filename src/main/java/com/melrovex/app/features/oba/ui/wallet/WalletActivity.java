package com.melrovex.app.features.oba.ui.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melrovex.app.R;

/**
 * The wallet screen: a host of WalletFragment, added under the tag "WalletFragment" that the
 * fragment looks itself up by to set its transaction pager. The fields name the fragment's views
 * that WalletActivity_ViewBinding binds.
 */
public class WalletActivity extends AppCompatActivity {

    TextView total_wallet_amount;
    TextView melrovex_coin;
    TextView transactionText;
    LinearLayout headerCard;
    CardView footerCard;
    TextView melrovex_money;
    TextView knowMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.wallet_container, WalletFragment.newInstance(), WalletFragment.TAG)
                    .commit();
        }
    }
}
