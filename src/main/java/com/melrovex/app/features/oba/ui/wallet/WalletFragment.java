package com.melrovex.app.features.oba.ui.wallet;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.base.BaseFragment;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.oba.ui.wallet.adapter.WalletHeaderInfoAdapter;
import com.melrovex.app.features.oba.ui.wallet.adapter.WalletViewpagerAdapter;
import com.melrovex.app.features.oba.ui.wallet.model.WalletInfo;
import com.melrovex.app.features.oba.ui.wallet.model.WalletResponseData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.GeneralUtils;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * Wallet screen. It shows animated totals, a transaction pager with tabs and a "know more" dialog.
 * Without a customer id it shows a mobile-number login sheet.
 */
public class WalletFragment extends BaseFragment<WalletPresenter> implements WalletContract.View {

    public static final String TAG = "WalletFragment";
    @BindView(R.id.total_wallet_amount)
    TextView total_wallet_amount;
    @BindView(R.id.melrovex_coin)
    TextView melrovex_coin;
    @BindView(R.id.transactionText)
    TextView transactionText;
    @BindView(R.id.headerCard)
    LinearLayout headerCard;
    @BindView(R.id.footerCard)
    CardView footerCard;
    @BindView(R.id.melrovex_money)
    TextView melrovex_money;
    @BindView(R.id.pager)
    ViewPager vpPager;

    @BindView(R.id.knowMore)
    TextView knowMore;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialog bottomSheetLoginDialog;
    BottomSheetBehavior bottomSheetBehavior;


    /**
     * Never reassigned in this class, so every resume requests with offset "1".
     */
    String offset = "1";
     WalletInfo walletInfo;


    public static WalletFragment newInstance() {

        Bundle args = new Bundle();

        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wallet_layout_fragment, container, false);
        return rootView;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(),message);
    }

    @Override
    public void showMessage(int message) {
        ToastUtils.showToast(getActivity(),message);
    }

    @Override
    protected void setUpViews() {
        if(TextUtils.isEmpty(PreferenceManager.getInstance(getActivity()).getCustomerId())){
            showLoginDoialog();
        }
        // The pager gets an adapter only when this fragment is found under the tag
        // "WalletFragment". Under any other tag the pager and tabs stay empty. The child fragment
        // manager keeps the page fragments scoped to this fragment.
        Fragment pb = getActivity().getSupportFragmentManager().findFragmentByTag("WalletFragment");
        if (pb != null) {
            WalletViewpagerAdapter adapterViewPager = new WalletViewpagerAdapter(pb.getChildFragmentManager());
            LogUtils.logE("updateUi *** ");
            vpPager.setAdapter(adapterViewPager);
      }
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
       // Tabs take their titles and count from the pager's adapter, so this relies on the adapter
       // set above.
       tablayout.setupWithViewPager(vpPager);


        knowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until setWalletInfo has delivered data.
                if(walletInfo!=null){
                    showDialog(walletInfo);
                }
            }
        });
        if (Connectivity.isConnected(getActivity())) {
            // Formats the time in the device's default zone on a 24-hour clock.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = simpleDateFormat.format(new Date());
            Utils.setAnylyticDataForFireBase("NotificationDialogActivity", "NotificationDialogPage", "", PreferenceManager.getInstance(getActivity()).getCustomerId(), PreferenceManager.getInstance(getActivity()).getGuestId(), "", "APP_ANDROID_WALLET_PAGE", "", date);

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Both wallet data and info are fetched again on every resume, so the totals restart from
        // 0 each time the screen returns.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(getActivity()).getCustomerId())){
            // "all" is the transaction type sent with the request.
            getPresenter().getWalletData(getActivity(), offset, "all");
            getPresenter().getWalletInfo(getActivity());

        }else if (bottomSheetLoginDialog == null || !bottomSheetLoginDialog.isShowing()){
            showLoginDoialog();

        }
    }

    @Override
    public void setWalletData(WalletResponseData responseData) {
        // A null response shows 0 in all three totals instead of keeping the old values.
        if(responseData!=null){
            animateTextView(0, responseData.d.getTotalInWallet(), total_wallet_amount);
            animateTextView(0, responseData.d.getTotalCoins(), melrovex_coin);
            animateTextView(0, responseData.d.getTotalMoney(), melrovex_money);

        }else{
            animateTextView(0,  0, total_wallet_amount);
            animateTextView(0, 0, melrovex_coin);
            animateTextView(0, 0, melrovex_money);

        }

    }

    @Override
    public void setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo=walletInfo;
    }

    /**
     * Counts the text from initialValue to finalValue over 1000 ms and formats each intermediate
     * integer. Going from 0 to 250, the text passes values such as 125 before settling on 250.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textview.setText(GeneralUtils.getAmountStringWithOutSign(valueAnimator.getAnimatedValue().toString()));
            }
        });
        valueAnimator.start();
    }


    private boolean checkAccountType(){
        // True only for the exact string "mobile". A null account type gives false.
        if(PreferenceManager.getInstance(getActivity()).getAccountType()!=null&&PreferenceManager.getInstance(getActivity()).getAccountType().equals("mobile")){
            return true;
        }else{
            return false;
        }
    }
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Once a sheet is dragged fully away, both
            // sheet dialogs are dismissed so no empty dialog window stays open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (bottomSheetDialog != null)
                    bottomSheetDialog.dismiss();
                if (bottomSheetLoginDialog != null)
                    bottomSheetLoginDialog.dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
        }
    };

    /**
     * Login sheet. Cancelling it leaves the wallet screen, and a valid number moves on to
     * OtpActivity.
     */
    void showLoginDoialog(){
        View view = getLayoutInflater().inflate(R.layout.include_onboarding_v2, null);
        bottomSheetLoginDialog = new BottomSheetDialog(getActivity(), R.style.DialogStyle);
        bottomSheetLoginDialog.setContentView(view);
        // Must follow setContentView, because the inflated view has a parent only after the dialog
        // wraps it in its sheet container.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        bottomSheetLoginDialog.setCanceledOnTouchOutside(true);
        bottomSheetLoginDialog.setCancelable(true);
        bottomSheetLoginDialog.show();

        // Cancelling by back press or an outside touch pops the back stack and leaves the wallet.
        // If the fragment has no activity, requireNonNull throws and only the sheet is closed.
        bottomSheetLoginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                } catch (Exception e){
                    bottomSheetLoginDialog.dismiss();
                }
            }
        });

        final EditText mmMobile = (EditText) view.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        mmMobile.requestFocus();
        ImageView bannerImage = (ImageView) bottomSheetLoginDialog.findViewById(R.id.companyBanner);
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner())) {
            // Placeholder and error images are applied only on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner()).placeholder(R.drawable.ic_placeholders).error(R.drawable.ic_placeholders).into(bannerImage);
            } else {
                Picasso.get().load(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner()).into(bannerImage);
            }
        }

        FloatingActionButton mButtonStartInstantlyOnboarding = (FloatingActionButton) view.findViewById(R.id.mButtonStartInstantlyOnboarding);
        LinearLayout topLayout = (LinearLayout) bottomSheetLoginDialog.findViewById(R.id.parent_layout);



        // The configured default color tints both the header and the button.
        topLayout.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));
        mButtonStartInstantlyOnboarding.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor())));

        mButtonStartInstantlyOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is counted after trimming the ends, so " 12345 " counts 5 and is
                // rejected. Spaces inside the number still count.
                if (mmMobile.getText().toString().trim().length() < 10) {
                    ToastUtils.showToast(getActivity(), "Enter Valid Number");

                } else {
                    if (getActivity() != null) {


                        Intent intent = new Intent(getActivity(), OtpActivity.class);
                        intent.putExtra("data", mmMobile.getText().toString().trim());
                        intent.putExtra("from_whichscreen", 8);
                        startActivity(intent);
                        // Dismissed after the launch so the sheet does not stay behind the OTP
                        // screen.
                        bottomSheetLoginDialog.dismiss();

                    } else {
                        bottomSheetLoginDialog.dismiss();
                    }

                }
            }
        });
    }
     /**
      * Full-screen "know more" dialog built from walletInfo.
      */
     void showDialog(WalletInfo walletInfo) {

        if(walletInfo!=null){
            final Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialog);
            View view = getLayoutInflater().inflate(R.layout.include_wallet_layout, null);
            dialog.setContentView(view);
            // Set after setContentView so the window fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            final RecyclerView list_one = (RecyclerView) view.findViewById(R.id.wallet_info_list_one);
            final ListView list_two = (ListView) view.findViewById(R.id.wallet_info_list_two);
            final WebView webview =  (WebView) view.findViewById(R.id.wallet_info_webview);
            final ImageView close = (ImageView) view.findViewById(R.id.close);
            final LinearLayout headerCard_view = (LinearLayout) view.findViewById(R.id.headerCard);
            final ImageView banner = (ImageView) view.findViewById(R.id.banner);

            if (!TextUtils.isEmpty(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get().load(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner()).into(banner);
                } else {
                    Picasso.get().load(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultBanner()).into(banner);
                }
            }
            headerCard_view.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(getActivity()).getDorvanexDefaultColor()));



            // Each part (header grid, bullet list, web page) is filled only when its data is
            // non-null. Otherwise that part stays empty.
            if(walletInfo.getD().getWalletInfoHeaders()!=null){
                WalletHeaderInfoAdapter mWalletHeaderInfoAdapter = new WalletHeaderInfoAdapter(walletInfo.getD().getWalletInfoHeaders(), new WalletHeaderInfoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Product product) {

                    }
                });
                // Header items are laid out two per row.
                list_one.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                list_one.setAdapter(mWalletHeaderInfoAdapter);
            }
            if(walletInfo.getD().getWalletInfoBullets()!=null){
                ArrayAdapter<String> itemsAdapter =
                        new ArrayAdapter<String>(getActivity(), R.layout.row_item_small, R.id.text1, walletInfo.getD().getWalletInfoBullets());
                list_two.setAdapter(itemsAdapter);
            }
            if(walletInfo.getD().getWalletInfoWebLink() != null){
                WebSettings webSettings = webview.getSettings();

                fontSize = getResources().getDimension(R.dimen.font_netroninc) / getResources().getDisplayMetrics().density;
                // The cast drops the fraction, so a dimension of 14.7 gives 14.
                webSettings.setDefaultFontSize((int) fontSize);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webview.setVerticalScrollBarEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning false keeps followed links inside this WebView instead of
                        // passing them to another app.
                        super.shouldOverrideUrlLoading(view, url);
                        return false;
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Re-measures once the page has loaded so the view's size follows the
                        // content.
                        webview.requestLayout();
                    }
                });
                webview.loadUrl(walletInfo.getD().getWalletInfoWebLink());


            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            // Back press and outside touches are ignored, so only the close icon dismisses the
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
        }else{
            // Shown when walletInfo is null.
            showMessage(R.string.something_s_not_right);

        }


    }
    private float fontSize;


}
