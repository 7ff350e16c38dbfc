package com.melrovex.app.features.oba.ui.helpSupport;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.oba.helpers.ExpandableRecyclerview.SimpleExpandableRecyclerView;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

public class FaqActivity extends BaseActivity<FaqPresenter> implements FaqContract.View {

    @BindView(R.id.list)
    SimpleExpandableRecyclerView mList;
    @BindView(R.id.faqWebView)
    WebView faqWebView;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    SimpleAdapter adapter;
    private float fontSize;
    ArrayList<Faq> faqArrayList;

    @Override
    protected FaqPresenter createPresenter() {
        return new FaqPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }

    /**
     * The list and web view start hidden, and the loading indicator is shown only when a request
     * is sent.
     */
    @Override
    protected void setUpViews() {
        overridePendingTransition(R.anim.activity_open_translate , R.anim.activity_close_scale);
        ((TextView) findViewById(R.id.mTextViewToolbarTitle)).setText(R.string.oba_faqs_);
        ((RelativeLayout)findViewById(R.id.mRelativeLayoutCart)).setVisibility(View.GONE);
        ((AppCompatImageView)findViewById(R.id.mImageViewBackButton)).setOnClickListener(view -> finish());
        ((AppCompatImageView)findViewById(R.id.mImageViewToolbarSearch)).setVisibility(View.GONE);
        faqArrayList = new ArrayList();
        mList = findViewById(R.id.list);
        adapter = new SimpleAdapter(this);
        // With no network no request is made, so no loading indicator appears and the screen stays
        // empty.
        if(isNetworkAvailable(true))
        getPresenter().getFaq(getApplicationContext());
    }

    @Override
    public void showFaqResponse(FaqResponseData data) {
        // Only a non-empty faqLink switches to the web view. Otherwise the views keep their
        // loading state until hideLoadingIndicator runs.
        if(!TextUtils.isEmpty(data.d.faqLink))
            setUpWebView(data.d.faqLink);
    }

    private void setUpWebView(String faqLink) {
        faqWebView.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        WebSettings settings = faqWebView.getSettings();
        // getDimension returns pixels; divided by the density they give the density-independent
        // size the WebView default font size takes, truncated to int.
        fontSize = getResources().getDimension(R.dimen.font_electronic) / getResources().getDisplayMetrics().density;
        settings.setDefaultFontSize((int) fontSize);
        settings.setJavaScriptEnabled(true);
        faqWebView.loadUrl(faqLink); }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        faqWebView.setVisibility(View.GONE);
        mList.setVisibility(View.GONE);
        loading_text_one.setText(getResources().getString(R.string.please_wait));
        // The quotes list must not be empty, because Random.nextInt(0) throws
        // IllegalArgumentException.
        if(ConfigManager.getInstance()!=null && ConfigManager.getInstance().getQuotes()!=null){
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));
        }else{
            loading_text_two.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // The views are swapped 2000 ms later. isAlive() is checked because the activity may have
        // finished in that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAlive()) {
                    faqWebView.setVisibility(View.VISIBLE);
                    loading_back.setVisibility(View.GONE);
                    mList.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this, messageId);
    }
}
