package com.melrovex.app.features.discovery.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.R;

/**
 * The welcome page that the home feed's "new user" row opens; its button takes the user back to
 * the shop.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_welcome_start).setOnClickListener(v -> finish());
    }
}
