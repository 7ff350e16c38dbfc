package com.melrovex.app.features.splash.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppFunction;

/**
 * The launcher. It applies the saved language, loads the storefront's configuration, then opens
 * the home screen for a signed-in customer and the onboarding screen for anyone else. The extras
 * it was opened with (a tapped notification's) are handed on to that screen.
 */
public class SplashActivity extends AppCompatActivity implements ConfigManager.ConfigListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppFunction.setLocale(PreferenceManager.getInstance(this).getSavedLocale(), this);
        ConfigManager.getInstance().getConfigResponse(this, this);
    }

    @Override
    public void onConfigResponse(boolean success) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent next = new Intent(this, LoginManager.getInstance(this).isUserLoggedIn()
                ? Constants.getActivityForScreen(0) : OnboardingActivity.class);
        if (getIntent().getExtras() != null) {
            next.putExtras(getIntent().getExtras());
        }
        startActivity(next);
        finish();
    }
}
