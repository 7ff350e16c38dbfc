package com.melrovex.app.features.account.myaccount.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;

/**
 * Screen that only inflates the order tracking layout; it binds no views and sets no listeners.
 */
public class NewOrderTrackingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_tracking);
    }
}
