/*
 * The activity shows one of two link menus, Help & Support or Policies & Information, or it works
 * as a router. When it is launched with a "MY_ACCOUNT" extra, it opens the orders, address,
 * bank-details or account-settings page and then finishes. onCreate first reads the stored token
 * and customer id. It then picks the mode from the "isFromHelpAndSupport" extra or from a deep
 * link whose first path segment is "help", and toggles the two layouts and the toolbar title to
 * match. onClick sends menu taps through an analytics call and then to UrlHandler's page viewer.
 * onBackPressed depends on the intent and mode flag that onCreate leaves behind.
 */
package com.melrovex.app.features.account.myaccount.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.oba.ui.policy.ObaPolicyActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.URLConstants;

public class MyAccountActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements
        HomeItemClickListener,View.OnClickListener {

    private static final String TAG             = "MyAccountActivity";
    private ProximaNovaTextViewRegular mTextViewContactUs;
    private ProximaNovaTextViewRegular mTextViewSendFeedBack;
    private ProximaNovaTextViewRegular mTextViewFAQs;
    private ProximaNovaTextViewRegular mTextViewTermsAndCondition;
    private ProximaNovaTextViewRegular mTextViewPrivacyPolicy;
    private ProximaNovaTextViewRegular mTextViewShippingAndRefundPolicy;
    private ProximaNovaTextViewRegular mTextViewWholeSalePolicy;
    private ProximaNovaTextViewRegular mTextViewPolicyForBuyer;
    private ProximaNovaTextViewRegular mTextViewPolicyForSeller;
    private TextView mTextViewToolbarTitle;
    private AppCompatImageView        mImageViewToolbarSearch;
    private AppCompatImageView        mImageViewBackButton;
    private RelativeLayout mRelativeLayoutPoliciesAndInformation;
    private RelativeLayout mRelativeLayoutHelpAndSupport;
    /**
     * The initial true is overwritten in onCreate by the extra, which defaults to false, and is
     * forced to true again for a "help" deep link. onBackPressed reads it afterwards.
     */
    private boolean     isFromHelpAndSupport = true;
    /**
     * Both values are read from PreferenceManager in onCreate and placed as "id" and "token" query
     * parameters in every account page URL.
     */
    private String authorization_token,customer_Id;
    private RelativeLayout mRelativeLayoutCart;

    /**
     * The launching intent is cached in onCreate so that onBackPressed can test it for the
     * "MY_ACCOUNT" extra.
     */
    Intent intent;
    AppCompatImageView chat;

    /**
     * This restores the menu layout and title for the current mode. In every branch
     * super.onBackPressed() then runs, and in MY_ACCOUNT mode finish() is called before it.
     */
    @Override
    public void onBackPressed() {
        if (isFromHelpAndSupport) {
            mRelativeLayoutHelpAndSupport.setVisibility(View.VISIBLE);
            mTextViewToolbarTitle.setText(R.string.Help_Support);
        } else {
            if(intent.hasExtra("MY_ACCOUNT")){
                finish();
            }else {
                mRelativeLayoutPoliciesAndInformation.setVisibility(View.VISIBLE);
                mTextViewToolbarTitle.setText(R.string.Policies_Information);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccount_second_level);
        initView();

        // These are read before the mode is chosen because the MY_ACCOUNT branch builds its URLs
        // from them.
        authorization_token = PreferenceManager.getInstance(this).getToken();
        customer_Id = PreferenceManager.getInstance(this).getCustomerId();
        LogUtils.logI(TAG,"initView: "+customer_Id);

        intent                = getIntent();
        // A missing extra counts as false, so without extras or a "help" link the activity falls
        // through to Policies & Information mode.
        isFromHelpAndSupport  =  intent.getBooleanExtra("isFromHelpAndSupport", false);
        if(intent.getData() != null) {
            // Only the first path segment is checked. For example, a link with path "/help/x"
            // turns on Help mode, while any other first segment keeps the extra's value. If the
            // URI has no path segments, get(0) throws IndexOutOfBoundsException.
            String checkAvailabilityKey = intent.getData().getPathSegments().get(0);
            if(checkAvailabilityKey.equals("help")) {
                isFromHelpAndSupport = true;
            }
        }

        // Help mode takes priority over the MY_ACCOUNT extra. An intent that carries both shows
        // the Help menu and opens no account page.
        if(isFromHelpAndSupport) {
            mTextViewToolbarTitle.setText(R.string.Help_Support);
            mRelativeLayoutHelpAndSupport.setVisibility(View.VISIBLE);
            mRelativeLayoutPoliciesAndInformation.setVisibility(View.GONE);
            mRelativeLayoutCart.setVisibility(View.GONE);
        }else  if(intent.hasExtra("MY_ACCOUNT")){

            mRelativeLayoutHelpAndSupport.setVisibility(View.GONE);
            mRelativeLayoutPoliciesAndInformation.setVisibility(View.GONE);

            if (intent.hasExtra("MY_ACCOUNT")) {
                // getString returns null if the extra is not a String. A switch on a null String
                // then throws NullPointerException.
                String myaccounts_value = intent.getExtras().getString("MY_ACCOUNT");
                // The order-history URL is the default, and the address, bank-details and account
                // cases replace it. Each URL carries the customer id, the token and
                // render=internal.
                String url = "https://store.example/sales/order/history/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                switch (myaccounts_value) {
                    case "myOrder":
                        // A stored preference chooses between the native OrdersActivity and the
                        // order-history web page.
                        if(PreferenceManager.getInstance(this).shouldShowNativeOrders()) {
                            // This local intent shadows the cached field only inside this case.
                            Intent intent =new Intent(this, OrdersActivity.class);
                            startActivity(intent);
                        }else{
                            UrlHandler.getInstance(this).handlerNewPDP(url, 0, this, getString(R.string.My_Order), false);
                        }
                        // The router finishes after launching in every handled case, so back from
                        // the opened page skips this empty screen.
                        finish();
                        break;

                    case "address":
                        url = "https://store.example/customer/address/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                        UrlHandler.getInstance(this).handlerNewPDP(url, 0, this, getString(R.string.address), false);
                        finish();
                        break;

                    case "bankDetails":
                        url = "https://store.example/customer/account/bankdetails/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                        UrlHandler.getInstance(this).handlerNewPDP(url, 0, this, getString(R.string.Bank_Details), false);
                        finish();
                        break;

                    case "account":
                        url = "https://store.example/customer/account/?id=" + customer_Id + "&token=" + authorization_token + "&render=internal";
                        UrlHandler.getInstance(this).handlerNewPDP(url, 0, this, getString(R.string.Account_Settings), false);
                        finish();
                        break;

                        // For an unrecognised value nothing is launched. Both menu layouts were
                        // already hidden above, so the activity stays open with no menu shown.
                        default:
                            break;

                }
            }
        } else {
            // This is the default mode when neither the help flag nor the MY_ACCOUNT extra is
            // present. The cart layout is hidden here as it is in Help mode.
            mTextViewToolbarTitle.setText(R.string.Policies_Information);
            mRelativeLayoutHelpAndSupport.setVisibility(View.GONE);
            mRelativeLayoutPoliciesAndInformation.setVisibility(View.VISIBLE);
            mRelativeLayoutCart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        mRelativeLayoutPoliciesAndInformation = (RelativeLayout) findViewById(R.id.mRelativeLayoutPoliciesAndInformation);
        mRelativeLayoutHelpAndSupport = (RelativeLayout) findViewById(R.id.mRelativeLayoutHelpAndSupport);
        mTextViewContactUs = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewContactUs);
        mTextViewContactUs.setOnClickListener(this);
        mTextViewSendFeedBack = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewSendFeedBack);
        mTextViewSendFeedBack.setOnClickListener(this);
        mTextViewFAQs = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewFAQs);
        mTextViewFAQs.setOnClickListener(this);
        mTextViewTermsAndCondition = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewTermsAndCondition);
        mTextViewTermsAndCondition.setOnClickListener(this);
        mTextViewPrivacyPolicy = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewPrivacyPolicy);
        mTextViewPrivacyPolicy.setOnClickListener(this);
        chat=findViewById(R.id.chat);
        chat.setOnClickListener(this);

        mTextViewShippingAndRefundPolicy = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewShippingAndRefundPolicy);
        mTextViewShippingAndRefundPolicy.setOnClickListener(this);
        mTextViewWholeSalePolicy = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewWholeSalePolicy);
        mTextViewWholeSalePolicy.setOnClickListener(this);
        mTextViewPolicyForBuyer  = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewPolicyForBuyer);
        mTextViewPolicyForBuyer.setOnClickListener(this);
        mTextViewPolicyForSeller = (ProximaNovaTextViewRegular) findViewById(R.id.mTextViewPolicyForSeller);
        mTextViewPolicyForSeller.setOnClickListener(this);

        mTextViewToolbarTitle = (TextView) findViewById(R.id.mTextViewToolbarTitle);
        mImageViewBackButton  = (AppCompatImageView) findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(this);
        mImageViewToolbarSearch = (AppCompatImageView) findViewById(R.id.mImageViewToolbarSearch);
        mImageViewToolbarSearch.setVisibility(View.GONE);
        mRelativeLayoutCart = (RelativeLayout) findViewById(R.id.mRelativeLayoutCart);
    }

    /**
     * HomeItemClickListener requires this method, but it has no behaviour in this activity.
     */
    @Override
    public void onHomeItemClick(String url, String title) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageViewBackButton:
                finish();
                break;
            case R.id.mTextViewFAQs:
                OmnitureAnalytics.getInstance().trackActionfaq("faq");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.FAQS, 0, this, getString(R.string.FAQs), false);
                break;
            case R.id.mTextViewTermsAndCondition:
                OmnitureAnalytics.getInstance().trackActiontermsandcondition("termsandcondition");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.TERMS_AND_CONDITIONS, 0, this, getString(R.string.Terms_and_conditions), false);
                break;
            case R.id.mTextViewPrivacyPolicy:
                // Privacy policy opens ObaPolicyActivity natively and records no analytics action,
                // unlike the other rows.
                Intent intent=new Intent(MyAccountActivity.this, ObaPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.mTextViewShippingAndRefundPolicy:
                OmnitureAnalytics.getInstance().trackActionshippingandrefundpolicy("shippingandrefundpolicy");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.SHIPPING_AND_REFUND_POLICY, 0, this, getString(R.string.Shipping_and_Refund_policy), false);
                break;
            case R.id.mTextViewContactUs:
                OmnitureAnalytics.getInstance().trackActioncontactus("contactus");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.CONTACT_US, 0, this, getString(R.string.Contact_us), false);
                break;
            case R.id.mTextViewSendFeedBack:
                OmnitureAnalytics.getInstance().trackActionfeedback("feedback");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.SEND_FEEDBACK, 0, this, getString(R.string.Send_Feedback), false);
                break;
            case R.id.mTextViewWholeSalePolicy:
                OmnitureAnalytics.getInstance().trackActionwholesalepolicy("wholesalepolicy");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.WHOLESALE_POLICY, 0, this, getString(R.string.Wholesale_Policy), false);
                break;
            case R.id.mTextViewPolicyForBuyer:
                OmnitureAnalytics.getInstance().trackActionpolicyforbuyers("policyforbuyers");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.POLICY_FOR_BUYERS, 0, this, getString(R.string.Policy_for_Buyers), false);
                break;
            case R.id.mTextViewPolicyForSeller:
                OmnitureAnalytics.getInstance().trackActionpolicyforsellers("policyforsellers");
                UrlHandler.getInstance(this).handlerNewPDP(URLConstants.POLICY_FOR_SELLERS, 0, this, getString(R.string.Policy_for_Sellers), false);
                break;
            case R.id.chat:
                // Chat delegates to Utils.startChatService with this activity as the context.
                Utils.startChatService(MyAccountActivity.this);
                break;
        }
    }
}
