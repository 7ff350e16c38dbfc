package com.melrovex.app.features.oba.ui.policy;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.oba.ui.policy.adapter.PolicyAdapter;
import com.melrovex.app.features.oba.ui.policy.model.Policy;
import com.melrovex.app.features.oba.ui.policy.model.PolicyResponseData;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Hosts the policy screen. The presenter fetches the data, and this view swaps the loading panel
 * for a WebView showing the returned link.
 */
public class ObaPolicyActivity extends BaseActivity<PolicyPresenter> implements PolicyContract.View {

    PolicyAdapter adapter;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.faqWebView)
    WebView faqWebView;
    private float fontSize;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    ArrayList<Policy> policyArrayList;
    private LinearLayoutManager manager;

    @Override
    protected PolicyPresenter createPresenter() {
        return new PolicyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void setUpViews() {
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        TextView mTextViewToolbarTitle = findViewById(R.id.mTextViewToolbarTitle);
        mTextViewToolbarTitle.setText(R.string.oba_policy_);
        RelativeLayout mRelativeLayoutCart = findViewById(R.id.mRelativeLayoutCart);
        mRelativeLayoutCart.setVisibility(View.GONE);
        AppCompatImageView mImageViewToolbarSearch = findViewById(R.id.mImageViewToolbarSearch);
        AppCompatImageView mImageViewBackButton = findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(view -> finish());
        mImageViewToolbarSearch.setVisibility(View.GONE);
        // The adapter keeps this exact list instance, not a copy.
        policyArrayList = new ArrayList<>();
        adapter = new PolicyAdapter(policyArrayList);
        manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        mList.setAdapter(adapter);
        // With no network, no request is sent, so none of the loading or response callbacks run.
        if (isNetworkAvailable(true))
            getPresenter().getPolicy(getApplicationContext());

    }

    @Override
    public void showPolicyResponse(PolicyResponseData policyResponseData) {
        // A missing body or a null or empty link leaves the screen as it is.
        if (policyResponseData.d != null && policyResponseData.d.policyLink != null && !TextUtils.isEmpty(policyResponseData.d.policyLink)) {
            setUpWebView(policyResponseData.d.policyLink);
        }
    }

    private void setUpWebView(String url) {
        // This runs right after hideLoadingIndicator posts its delayed task. The loading panel can
        // therefore stay visible over the page for up to two seconds.
        faqWebView.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
        WebSettings webSettings = faqWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns a float pixel value for the current density. The cast truncates it,
        // so 14.7 becomes 14.
        fontSize = getResources().getDimension(R.dimen.font_electronic) / getResources().getDisplayMetrics().density;
        webSettings.setDefaultFontSize((int) (fontSize));
        faqWebView.loadUrl(url);
    }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        faqWebView.setVisibility(View.GONE);
        mList.setVisibility(View.GONE);
        loading_text_one.setText(getResources().getString(R.string.please_wait));
        // A quote is shown only when the config list is non-empty, because nextInt(0) throws. For
        // example, a size of 5 picks an index from 0 to 4.
        if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null
                && !ConfigManager.getInstance().getQuotes().isEmpty()) {
            Random random = new Random();
            int i = random.nextInt(ConfigManager.getInstance().getQuotes().size());
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(i));
        } else {
            loading_text_two.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // This keeps the loading panel up for 2000 ms after the response. The isAlive check sits
        // inside the task because the activity may finish during the wait.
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
    public void showMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }


}
