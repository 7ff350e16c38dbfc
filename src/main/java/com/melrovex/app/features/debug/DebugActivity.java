/*
 * Shows developer information in simple dialogs. ButterKnife binds the text views once onCreate
 * has set the layout. Each click handler then gathers its text (package and platform versions,
 * string resources, ConfigManager flags, resolved server URLs) and passes a title and message to
 * show(), which opens an AlertDialog with a single OK button. The user-info handler opens its own
 * dialog fragment, the payload handler starts PayloadActivity, and the back handler finishes the
 * activity.
 */
package com.melrovex.app.features.debug;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.debug.payload.PayloadActivity;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.networking.URLConstants;

/**
 * Developer options: the build, the libraries, the push token, the user's device info, the loaded
 * config, the logged API payloads and the shop's link.
 */
public class DebugActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_debug)
    Toolbar mDebugToolbar;
    @BindView(R.id.config_build_text_view)
    ProximaNovaTextViewRegular configBuildTextView;
    @BindView(R.id.libraries_text_view)
    ProximaNovaTextViewRegular librariesTextView;
    @BindView(R.id.gcm_token_text_view)
    ProximaNovaTextViewRegular gcmTextView;
    @BindView(R.id.user_info_text_view)
    ProximaNovaTextViewRegular userInfoTextView;
    @BindView(R.id.config_manager_text_view)
    ProximaNovaTextViewRegular configManagerTextView;
    @BindView(R.id.pay_load_text_view)
    ProximaNovaTextViewRegular mPayloadTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates; the fields stay null until then.
        ButterKnife.bind(this);
    }

    void onConfigBuildClicked() {
        // Stays empty when the package lookup throws, so the dialog still opens with a blank
        // version.
        String version = "";
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always found
        }
        // The server line passes an empty path to URLConstants.getResolvedUrl, so it shows
        // whatever that resolves to.
        show(getString(R.string.debug_build), "Package: " + getPackageName() + "\nVersion: " + version
                + "\nAndroid: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
                + "\nServer: " + URLConstants.getResolvedUrl(""));
    }

    void setLibrariesTextViewClicked() {
        show(getString(R.string.debug_libraries), getString(R.string.debug_libraries_list));
    }

    void gcmClicked() {
        show(getString(R.string.debug_push_token), getString(R.string.debug_no_push_token));
    }

    void userInfoClicked() {
        UserInfoDialogFragment.newInstance().show(getSupportFragmentManager(), UserInfoDialogFragment.TAG);
    }

    void setConfigManagerTextView() {
        ConfigManager configManager = ConfigManager.getInstance();
        // Read from the ConfigManager singleton at each click, so the dialog shows the flags as
        // they are now, not as they were when the activity opened.
        show(getString(R.string.debug_config), "Config loaded: " + configManager.isConfigDataAvailable()
                + "\nOBA: " + configManager.getIsOba()
                + "\nChat bot: " + configManager.getChatBotEnable()
                + "\nDeveloper options: " + configManager.isDeveloperOptionsEnabled());
    }

    void onPayloadButtonClicked() {
        startActivity(new Intent(this, PayloadActivity.class));
    }

    void onBackButtonClicked() {
        finish();
    }

    void ondynamicLinkClicked() {
        show(getString(R.string.debug_dynamic_link), URLConstants.getResolvedUrl("/"));
    }

    private void show(String title, String message) {
        // A null listener on the positive button means OK only closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
