/*
 * Shows one URL from the launching intent in a full-screen WebView and hides the toolbar's cart
 * and search. onCreate finds the views first and then calls initView, which reads the extras and
 * depends on those views already being found. Back walks the WebView's history first and leaves
 * the screen only when there is none left. With link routing on, every navigation the page starts
 * goes to UrlHandler instead of loading inside the WebView.
 */
package com.melrovex.app.features.dynamicUrl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

/**
 * A page of the shop in a web view (layout shared with TrasactionWebViewActivity). Extras:
 * "webview" the page's URL (https is assumed when it has no scheme), "title" the toolbar's title,
 * and "action" "1" to open the links that the page follows through the app's UrlHandler.
 */
public class CommonWebViewActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements View.OnClickListener {
    private static final String WEBVIEW = "webview";
    AppCompatImageView mImageViewBackButton, mImageViewToolbarSearch;
    WebView mWebview;
    ProximaNovaTextViewBold mTextViewToolbarTitle;
    RelativeLayout mRelativeLayoutCart;
    /**
     * Built in onCreate before initView, which the WebViewClient relies on when it routes a link.
     */
    UrlHandler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mlayout_category_product);
        handler = new UrlHandler(this);
        mImageViewBackButton = findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(this);
        mWebview = findViewById(R.id.mMyAccountWebView);
        mTextViewToolbarTitle = findViewById(R.id.mTextViewToolbarTitle);
        mRelativeLayoutCart = findViewById(R.id.mRelativeLayoutCart);
        mRelativeLayoutCart.setVisibility(View.GONE);
        mImageViewToolbarSearch = findViewById(R.id.mImageViewToolbarSearch);
        mImageViewToolbarSearch.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(WEBVIEW);
        // Without a URL there is nothing to show, so the screen closes at once.
        if (url == null) {
            finish();
            return;
        }
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        mTextViewToolbarTitle.setText(intent.getStringExtra("title"));
        // Any value other than exactly "1", including a missing extra, leaves links loading inside
        // the WebView.
        boolean routeLinks = "1".equals(intent.getStringExtra("action"));
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning true stops the WebView from loading the link itself. The current
                // toolbar title is passed on in case the link falls back to a web view.
                if (routeLinks && isAlive()) {
                    handler.handlerNewPDP(link, 0, CommonWebViewActivity.this, mTextViewToolbarTitle.getText().toString(), false);
                    return true;
                }
                return false;
            }
        });
        mWebview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Each back press moves one page back in the WebView before the activity itself is
        // finished.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mImageViewBackButton) {
            // The toolbar arrow behaves like the system back key, page history included.
            onBackPressed();
        }
    }
}
