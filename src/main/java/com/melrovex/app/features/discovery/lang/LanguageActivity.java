package com.melrovex.app.features.discovery.lang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.splash.ui.SplashActivity;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewTextHtmlView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;

/**
 * Lets the user pick an app language. Each choice stores a locale code, shows a blocking dialog
 * for 1500 ms, then restarts at SplashActivity.
 */
public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.hindi)
    CustomViewTextHtmlView txt_hindi;
    @BindView(R.id.english)
    CustomViewTextHtmlView english;
    @BindView(R.id.canada)
    CustomViewTextHtmlView canada;
    @BindView(R.id.txt_lang_Header)
    CustomViewTextView txt_lang_Header;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.txt_lang_description)
    CustomViewTextView txt_lang_description;
    private ProgressDialog mProgressDialog;
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_alert);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout. init and renderTheme read these fields, so they must run after it.
        ButterKnife.bind(this);
        // Created on the main thread, so the delayed restart Runnables run on the UI thread.
        handler = new Handler();
        init();
        renderTheme();
    }

    private void init() {
        txt_hindi.setOnClickListener(this);
        canada.setOnClickListener(this);
        english.setOnClickListener(this);
        // Neither back nor an outside touch dismisses it, so the user cannot tap another language
        // during the delay.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Changing language....please wait");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hindi:
                // The locale is saved at once; only the restart waits the 1500 ms.
                PreferenceManager.getInstance(v.getContext()).saveLocale("hi");
                mProgressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        startActivity(new Intent(v.getContext(), SplashActivity.class));
                        // Finishes every activity of this task below this one, so back from the
                        // splash screen does not return to the earlier screens.
                        finishAffinity();
                    }
                }, 1500);
                break;
            case R.id.english:
                PreferenceManager.getInstance(v.getContext()).saveLocale("en_US");
                mProgressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        startActivity(new Intent(v.getContext(), SplashActivity.class));
                        finishAffinity();

                    }
                }, 1500);
                break;
            case R.id.canada:
                // This view, named canada, stores the code "kn".
                PreferenceManager.getInstance(v.getContext()).saveLocale("kn");
                mProgressDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        startActivity(new Intent(v.getContext(), SplashActivity.class));
                        finishAffinity();

                    }
                }, 1500);
                break;
        }
    }
    private void renderTheme() {
        CustomStyles.txtDarkColor_Html(txt_hindi);
        CustomStyles.txtDarkColor_Html(english);
        CustomStyles.txtDarkColor_Html(canada);
        CustomStyles.txtDarkColor(txt_lang_Header);
        CustomStyles.txtDarkColorRegular_12SP(txt_lang_description);

    }
}
