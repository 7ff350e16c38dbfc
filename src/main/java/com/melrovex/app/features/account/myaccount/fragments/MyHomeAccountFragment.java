package com.melrovex.app.features.account.myaccount.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.MyAccountActivity;
import com.melrovex.app.features.account.myaccount.activities.MyBankDetailsActivity;
import com.melrovex.app.features.account.myaccount.activities.MyPaymentsActivity;
import com.melrovex.app.features.account.myaccount.activities.MySharedActivity;
import com.melrovex.app.features.account.myaccount.activities.OrdersActivity;
import com.melrovex.app.features.account.myaccount.activities.SubscriptionActivity;
import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.AccountPresenter;
import com.melrovex.app.features.account.myaccount.presenters.AccountPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.AccountView;
import com.melrovex.app.features.base.NetworkUtil;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.login.LoginManagerListener;
import com.melrovex.app.features.debug.DebugActivity;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.lang.LanguageActivity;
import com.melrovex.app.features.oba.ui.bankDetail.MyBankAccountActivity;
import com.melrovex.app.features.oba.ui.earning.ObaEarningActivity;
import com.melrovex.app.features.oba.ui.helpSupport.FaqActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationDialogActivity;
import com.melrovex.app.features.oba.ui.obaInfo.ObaInfoActivity;
import com.melrovex.app.features.oba.ui.otp.OtpActivity;
import com.melrovex.app.features.oba.ui.policy.ObaPolicyActivity;
import com.melrovex.app.features.oba.ui.profile.ProfileActivity;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.features.oba.ui.raiseticket.activity.TicketListActivityNew;
import com.melrovex.app.features.oba.ui.referralOrders.ReferalOrdersActivity;
import com.melrovex.app.features.oba.ui.stores.StoresActivity;
import com.melrovex.app.features.oba.ui.wallet.WalletActivity;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.splash.ui.FacebookManager;
import com.melrovex.app.features.splash.ui.GoogleSignInManager;
import com.melrovex.app.features.splash.ui.LogInViewDialogFragment;
import com.melrovex.app.helper.analytics.CleverTapAnalytics;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.BlurBuilder;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Account tab of the home screen. Each onResume redraws the menu from LoginManager, and this class
 * receives the presenter, social login, guest check, logout and rating dialog callbacks. mContext
 * is cast to FragmentActivity and to HomeActivity, so the host must be a HomeActivity.
 */
public class MyHomeAccountFragment extends BaseFragment implements AccountView, View.OnClickListener,
        FacebookManager.OnFacebookLoginSuccessListener,
        GoogleSignInManager.OnGoogleSignInListener,
        LoginManagerListener, LoginManagerListener.LogOutListener, RatingDialogListener {

    public static final String TAG = "MyAccountActivity";
    @BindView(R.id.lay_my_orders)
    RelativeLayout lay_my_orders;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.preview_name)
    TextView preview_name;
    @BindView(R.id.layPolicyInformation)
    RelativeLayout layPolicyInformation;
    @BindView(R.id.layNotification)
    RelativeLayout layNotification;
    @BindView(R.id.layMenu)
    LinearLayout layMain;
    @BindView(R.id.accountStyle)
    RelativeLayout accountStyle;
    @BindView(R.id.mTextViewDeveloperOptions)
    ProximaNovaTextViewRegular developerOptionsTextView;

    Context mContext;
    private ReviewManager reviewManager;
    private ProximaNovaTextViewRegular mTextViewWallet;
    private ProximaNovaTextViewRegular mTextViewProfile;
    private RelativeLayout mRelativeLayoutAccount;
    private ProximaNovaTextViewRegular mTextViewAccountSettings;
    private TextView mTextViewLogInOrSignUp;
    private ProximaNovaTextViewRegular mChatWithUsTextView;
    private ProximaNovaTextViewRegular mRateAppTextView;
    private ProximaNovaTextViewRegular mTextViewBankDetails;
    private ProximaNovaTextViewRegular mTextViewManageAddress;
    private ProximaNovaTextViewRegular mTextViewMyOrder;
    private ProximaNovaTextViewRegular mTextViewOthers;
    private AppCompatButton mButtonLogInOrSignUp;
    private RelativeLayout mLoggedInLayout;
    private ProximaNovaTextViewRegular mTextViewHelpAndSupport;
    private ProximaNovaTextViewRegular mTextViewPoliciesInformation;
    private ProximaNovaTextViewRegular mTextViewVersionName;
    private RelativeLayout ticket;
    @BindView(R.id.layHelpSupportMain)
    RelativeLayout layHelpSupportMain;
    @BindView(R.id.layTicketRaiseMain)
    RelativeLayout layTicketRaiseMain;
    @BindView(R.id.lay_my_account_view)
    RelativeLayout lay_my_account_view;
    @BindView(R.id.lay_my_profile)
    RelativeLayout lay_my_profile;
    @BindView(R.id.lay_my_wallet)
    RelativeLayout lay_my_wallet;
    @BindView(R.id.layLanguage)
    RelativeLayout layLanguage;
    RelativeLayout lay_my_shared_products;
    RelativeLayout lay_my_subscriptions;
    @BindView(R.id.lay_bank_details)
    RelativeLayout lay_bank_details;
    @BindView(R.id.lay_manage_address)
    RelativeLayout lay_manage_address;
    private String strEmail;
    private String strMobile;
    private BottomSheetDialog mLogInBottomSheetDialog;
    private AppCompatEditText mEdittextMobileuserOrGuestUser;
    private boolean wasDialogFragmentRequested;
    private boolean isInBackground;
    @BindView(R.id.layRateMelrovex)
    RelativeLayout layRateMelrovex;
    @BindView(R.id.lay_my_bank_details)
    RelativeLayout lay_my_bank_details;
    @BindView(R.id.lay_my_payments)
    RelativeLayout lay_my_payments;
    private ProgressDialog mProgressDialog;
    int animationIndex;
    @BindView(R.id.container)
    ImageView container;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.preview_email_info)
    TextView preview_email_info;
    @BindView(R.id.preview_mobile_info)
    TextView preview_mobile_info;
    private boolean isUserLoggedIn = false;
    // presenter object
    private AccountPresenter accountPresenter;
    private View root;
    private Target profileTarget;

    /**
     * Dismisses the open bottom sheets once a sheet is hidden
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomsheet, int newstate) {
            switch (newstate) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    break;

                case BottomSheetBehavior.STATE_COLLAPSED:
                    break;

                case BottomSheetBehavior.STATE_HIDDEN:
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();

                    }
                    if (mLogInBottomSheetDialog != null) {
                        mLogInBottomSheetDialog.dismiss();

                    }
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };
    Typeface typeface;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mContext = (FragmentActivity) activity;


    }

    public MyHomeAccountFragment() {

    }

    public static MyHomeAccountFragment newInstance() {
        Bundle args = new Bundle();
        MyHomeAccountFragment fragment = new MyHomeAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fallback that fills mContext only when onAttach left it null. A context already set is never
     * replaced.
     */
    public void pageContext(View v, ViewGroup container) {
        if (mContext == null) {
            if (v != null && v.getContext() != null) {
                mContext = (FragmentActivity) v.getContext();
            } else if (requireActivity() != null) {
                mContext = (FragmentActivity) mContext;
            } else if (container != null && container.getContext() != null) {
                mContext = (FragmentActivity) container.getContext();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AccountPresenterImpl presenter = new AccountPresenterImpl(this, new TrackApiTimeResponse(context));
        accountPresenter = presenter;
        presenter.setContext(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes whatever the host container already shows before this layout is added. Without
        // it, re-entering the tab could stack old views under the new ones.
        if (container != null) {
            container.removeAllViews();
        }
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        root = inflater.inflate(R.layout.activity_myaccount, container, false);
        // The host layout must contain R.id.appBarLayout, or this call throws.
        requireActivity().findViewById(R.id.appBarLayout).setVisibility(View.VISIBLE);
        pageContext(root, container);
        // Must run before initView(), which uses the bound fields (container, layLanguage,
        // lay_my_orders and others) and would fail on nulls otherwise.
        ButterKnife.bind(this, root);
        initView();

        // check if user is logged in or not
        isUserLoggedIn = LoginManager.getInstance(mContext).isUserLoggedIn();
        if ("0".equalsIgnoreCase("1")) {
            layLanguage.setVisibility(View.GONE);
        } else {
            layLanguage.setVisibility(View.VISIBLE);
        }
        // Borrows the typeface from a throwaway custom view, so it matches the font used by the
        // menu text views.
        typeface = new ProximaNovaTextViewRegular(mContext).getTypeface();
        reviewManager = ReviewManagerFactory.create(mContext);

        // The analytics event is sent only with a connection. The timestamp is local time in
        // "yyyy-MM-dd HH:mm:ss" with a 24-hour clock.
        if (Connectivity.isConnected(mContext)) {
            String MyAccountpage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Utils.setAnylyticDataForFireBase("MyHomeAccountFragment", "MyHomeAccountPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_MYACCOUNT_PAGE", "", MyAccountpage);
        }
        layTicketRaiseMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TicketListActivityNew.class);
                // Passed as the String "true", not a boolean. The receiver must read it with
                // getStringExtra; getBooleanExtra would return its default.
                intent.putExtra("user_product", "true");
                startActivity(intent);
            }
        });
        lay_my_payments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotToMyPayments();

            }
        });
        return root;
    }

    private void gotToMyPayments() {
        Intent in = new Intent(mContext, MyPaymentsActivity.class);
        startActivity(in);
    }

    /*
     * Methods
     * */

    private void displayLogOutButton() {
        mButtonLogInOrSignUp.setText(getString(R.string.log_out));
        mLoggedInLayout.setVisibility(View.VISIBLE);
        mButtonLogInOrSignUp.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        mButtonLogInOrSignUp.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c000000));
    }

    /**
     * Does nothing once the fragment is no longer alive. Color.parseColor throws
     * IllegalArgumentException if the stored default color is not a valid color string.
     */
    private void displayLogInButton() {
        if (isAlive()) {
            isUserLoggedIn = false;
            mLoggedInLayout.setVisibility(View.GONE);
            mButtonLogInOrSignUp.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
            mButtonLogInOrSignUp.setText(getString(R.string.login_or_signup));
            mButtonLogInOrSignUp.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
            mButtonLogInOrSignUp.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

    /**
     * Requires root to be inflated and ButterKnife bound. The plain findViewById lookups come
     * before the setOnClickListener call on each view, or the listener call would hit null.
     */
    private void initView() {
        mProgressDialog = new ProgressDialog(mContext);

        // Init shared products layout
        lay_my_shared_products = (RelativeLayout) root.findViewById(R.id.lay_my_shared_products);

        // Init Account Layout
        mRelativeLayoutAccount = (RelativeLayout) root.findViewById(R.id.mRelativeLayoutAccount);

        // Help and Support
        mTextViewHelpAndSupport = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewHelpAndSupport);
        mTextViewHelpAndSupport.setOnClickListener(this);
        // Not wrapped in a try here, so an invalid stored color string fails view creation.
        container.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        // Init LoggedIn layout
        mLoggedInLayout = (RelativeLayout) root.findViewById(R.id.mLoggedInLayout);

        // Init Policies Information
        mTextViewPoliciesInformation = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewPoliciesInformation);
        mTextViewPoliciesInformation.setOnClickListener(this);

        // Init Version Name
        mTextViewVersionName = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewVersionName);

        lay_my_subscriptions = (RelativeLayout) root.findViewById(R.id.lay_my_subscriptions);
        layLanguage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            mTextViewVersionName.setVisibility(View.GONE);
            lay_my_subscriptions.setVisibility(View.GONE);
            layLanguage.setVisibility(View.VISIBLE);
        } else {
            mTextViewVersionName.setVisibility(View.GONE);
            lay_my_subscriptions.setVisibility(View.GONE);
            layLanguage.setVisibility(View.VISIBLE);
        }
        layLanguage.setOnClickListener(this);
        lay_my_subscriptions.setOnClickListener(this);

        // Application version name
        String strAppVersionCode = String.valueOf(175);
        mTextViewVersionName.setText(getString(R.string.version) + " 4.3.4");
        mRelativeLayoutAccount.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));

        // Long press opens the developer password dialog and then toasts the installed
        // versionCode. Returning true consumes the gesture, so no click follows it. A missing
        // package info is swallowed.
        mTextViewVersionName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    showAlertDialogForDebugMode();
                    String versionCode = String.valueOf(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);
                    ToastUtils.showToastNormal(mContext,
                            mContext.getResources().getString(R.string.txt_version_code) + " :" + versionCode + "\n"
                                    + mContext.getResources().getString(R.string.txt_mode) + " :release");
                } catch (Exception e) {
                    // do nothing
                }
                return true;
            }
        });

        // Init Log in or Sign Up Text View
        mTextViewLogInOrSignUp = (TextView) root.findViewById(R.id.mTextViewLogInOrSignUp);
        mTextViewLogInOrSignUp.setOnClickListener(this);

        // Init Log in or Sign Up Button
        mButtonLogInOrSignUp = (AppCompatButton) root.findViewById(R.id.mButtonLogInOrSignUp);
        mButtonLogInOrSignUp.setOnClickListener(this);

        // Init Chat With Us Text View
        mChatWithUsTextView = (ProximaNovaTextViewRegular) root.findViewById(R.id.mChatWithUsTextView);

        ///Init Rate App Text View
        mRateAppTextView = (ProximaNovaTextViewRegular) root.findViewById(R.id.mRateAppTextView);

        mChatWithUsTextView.setOnClickListener(this);
        mChatWithUsTextView.setVisibility(View.GONE);

        // Init Account Setting
        mTextViewOthers = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewOthers);
        mTextViewMyOrder = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewMyOrder);
        // These rows are all routed through onClick(View) below. layTicketRaiseMain and
        // lay_my_payments get their own listeners in onCreateView instead.
        lay_my_orders.setOnClickListener(this);
        lay_my_bank_details.setOnClickListener(this);
        lay_manage_address.setOnClickListener(this);
        lay_bank_details.setOnClickListener(this);
        lay_my_account_view.setOnClickListener(this);
        lay_my_wallet.setOnClickListener(this);
        lay_my_profile.setOnClickListener(this);
        layRateMelrovex.setOnClickListener(this);

        mTextViewManageAddress = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewManageAddress);
        mTextViewBankDetails = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewBankDetails);
        mTextViewWallet = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewWallet);
        mTextViewProfile = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewProfile);
        layNotification.setOnClickListener(this);
        root.findViewById(R.id.layStore).setOnClickListener(this);
        mRateAppTextView.setText(mContext.getResources().getString(R.string.Rate_Melrovex_App));

        mTextViewAccountSettings = (ProximaNovaTextViewRegular) root.findViewById(R.id.mTextViewAccountSettings);
        mTextViewAccountSettings.setOnClickListener(this);
        setProfileBanner();

        // Initial wallet visibility from preferences. onResume may change it again through
        // viewWhenLoggedIn and configToShowWAlletIcon.
        if (PreferenceManager.getInstance(mContext).getWalletEnable()) {
            lay_my_wallet.setVisibility(View.VISIBLE);
        } else {
            lay_my_wallet.setVisibility(View.GONE);
        }
        layHelpSupportMain.setVisibility(View.GONE);
        if (TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            lay_my_shared_products.setVisibility(View.GONE);
        } else {
            lay_my_shared_products.setVisibility(View.GONE);
            lay_my_shared_products.setOnClickListener(this);
        }
    }

    /**
     * Does nothing without a customer id. The dialog cannot be cancelled by the user, so only
     * onSuccessGetBankDetails or onFailureGetBankDetails closes it.
     */
    public void fetchBankDetails() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
            mProgressDialog.show();
            accountPresenter.fetchBankDetails(PreferenceManager.getInstance(mContext).getCustomerId());
        }
    }

    /*
     * Method to hide and fade in the menu when user is not logged in
     * */
    private void viewWhenLoggedOut() {
        accountStyle.setVisibility(View.GONE);
        View[] items = null;
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            items = new View[]{
                    layNotification,
                    layRateMelrovex,
                    layPolicyInformation,
                    mButtonLogInOrSignUp,
                    mTextViewVersionName
            };
        } else {
            items = new View[]{
                    layNotification,
                    layRateMelrovex,
                    layPolicyInformation,
                    mButtonLogInOrSignUp,
                    mTextViewVersionName
            };
        }
        // Hide first so each item is invisible until its own delayed fade makes it visible again.
        allnGone(items);
        startanimation(items);
    }

    /*
     * Method to reshow our Menu Items
     * */
    private void viewWhenLoggedIn() {
        View menuItems[];
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())) {
            menuItems = new View[]{
                    accountStyle,
                    lay_my_orders,
                    lay_manage_address,
                    lay_my_profile,
                    layNotification,
                    layRateMelrovex,
                    layTicketRaiseMain,
                    layPolicyInformation,
                    mButtonLogInOrSignUp,
                    mTextViewVersionName
            };
        } else {
            menuItems = new View[]{
                    accountStyle,
                    lay_my_orders,
                    lay_manage_address,
                    lay_my_profile,
                    layNotification,
                    layRateMelrovex,
                    layTicketRaiseMain,
                    layPolicyInformation,
                    mButtonLogInOrSignUp,
                    mTextViewVersionName
            };
        }
        allnGone(menuItems);
        startanimation(menuItems);
        if (PreferenceManager.getInstance(mContext).getWalletEnable()) {
            lay_my_wallet.setVisibility(View.VISIBLE);
        } else {
            lay_my_wallet.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the wallet row as it is until config data has loaded, so a missing config cannot hide
     * a row already shown.
     */
    private void configToShowWAlletIcon() {
        if (ConfigManager.getInstance().isConfigDataAvailable()) {
            if (PreferenceManager.getInstance(mContext).getWalletEnable()) {
                lay_my_wallet.setVisibility(View.VISIBLE);
            } else {
                lay_my_wallet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The array must not be null. Unlike startanimation, this method has no null check.
     */
    private void allnGone(View[] menuItems) {
        for (int i = 0; i < menuItems.length; i++)
            menuItems[i].setVisibility(View.GONE);
    }

    /**
     * Each item is posted with a delay of index × 30 ms. With 10 items, the first appears at 0 ms
     * and the last at 270 ms. The runnable captures its own final view, so the shared
     * animationIndex field changing has no effect on which view it shows.
     */
    private void startanimation(View[] items) {

        if (items != null) {
            for (animationIndex = 0; animationIndex < items.length; animationIndex++) {
                final View view = items[animationIndex];
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Animation animFadein;
                            animFadein = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                            // findViewById returns null for a view with no mTextViewTicketRaise
                            // child, and the text check then throws. The catch below still makes
                            // that view visible, only without the fade.
                            ProximaNovaTextViewRegular textView = (ProximaNovaTextViewRegular) view.findViewById(R.id.mTextViewTicketRaise);
                            if (textView.getText().toString().equalsIgnoreCase("My Tickets") && !TextUtils.isEmpty(PreferenceManager.getInstance(requireActivity()).getCustomerId()) && !ConfigManager.getInstance().isTicketInstanceAttached()) {
                                view.setVisibility(View.VISIBLE);
                            } else if (textView.getText().toString().equalsIgnoreCase("My Tickets") && !ConfigManager.getInstance().isTicketInstanceAttached()) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                            view.startAnimation(animFadein);
                        } catch (Exception e) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                }, animationIndex * 30L);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mTextViewHelpAndSupport:
                OmnitureAnalytics.getInstance().trackActionhelpandsupport("helpandsupport");
                startActivity(new Intent(mContext, MyAccountActivity.class).putExtra("isFromHelpAndSupport", true));
                break;
            case R.id.lay_manage_address:
                OmnitureAnalytics.getInstance().trackActionManageaddresses("manageaddresses");
                getAddressDetails();
                break;
            case R.id.layStore:
                getStoreList();
                break;

            case R.id.layRateMelrovex:
                rateApp();
                break;
            case R.id.lay_bank_details:
                OmnitureAnalytics.getInstance().trackActionBankDetails("bankdetails");
                getMyBankDetails();
                break;
            case R.id.lay_my_subscriptions:
                startActivity(new Intent(view.getContext(), SubscriptionActivity.class));
                break;
            case R.id.layLanguage:
                startActivity(new Intent(view.getContext(), LanguageActivity.class));
                break;

            case R.id.lay_my_wallet:
                getWallet();
                break;

            case R.id.lay_my_profile:
                openProfile();
                break;

            case R.id.layNotification:
                openNotification();
                break;

            case R.id.mTextViewTicketRaise:
                OmnitureAnalytics.getInstance().trackActionhelpandsupport("ticketraise");
                startActivity(new Intent(mContext, MyAccountActivity.class).putExtra("ticketraise", true));
                break;

            case R.id.lay_my_account_view:
                OmnitureAnalytics.getInstance().trackActionAccountSetting("accountsetting");
                startActivity(new Intent(mContext, MyAccountActivity.class).putExtra("MY_ACCOUNT", "account"));
                break;

            case R.id.lay_my_orders:
                OmnitureAnalytics.getInstance().trackActionMyOrders("myorder");
                startActivity(new Intent(mContext, OrdersActivity.class));
                break;

            case R.id.lay_my_bank_details:
                startActivity(new Intent(mContext, MyBankDetailsActivity.class));
                break;

            case R.id.lay_my_shared_products:
                openMyshared();
                break;

            // Decides from LoginManager at click time, not from the isUserLoggedIn field. A
            // logged-in user gets the presenter's logout flow, and onLogOutApiSuccess then resets
            // the screen.
            case R.id.mButtonLogInOrSignUp:
                if (!LoginManager.getInstance(mContext).isUserLoggedIn()) {
                    showLogInBottomSheet();
                } else {
                    accountPresenter.onLogoutClicked(this);
                }

                break;
            case R.id.mTextViewLogInOrSignUp:
                showLogInBottomSheet();
                break;

            case R.id.mTextViewPoliciesInformation:
                startActivity(new Intent(mContext, ObaPolicyActivity.class));
                break;

            // Only records the analytics event. The view itself is hidden in initView.
            case R.id.mChatWithUsTextView:
                OmnitureAnalytics.getInstance().trackCustomerCarebuttons(0);
                break;

        }
    }

    private void openMyshared() {
        Intent intent = new Intent(mContext, MySharedActivity.class);
        startActivity(intent);
    }

    void raiseticket(View view) {
        startActivity(new Intent(mContext, TicketListActivityNew.class));
    }

    /**
     * Five note texts for ratings 1 to 5, with 4 stars preselected. The dialog allows a comment
     * and cannot be closed by touching outside it.
     */
    private void rateApp() {
        AppRatingDialog.Builder builder = new AppRatingDialog.Builder().setPositiveButtonText(mContext.getResources().getString(R.string.submit)).setNegativeButtonText(mContext.getResources().getString(R.string.cancel)).setNeutralButtonText(mContext.getResources().getString(R.string.txt_later)).setNoteDescriptions(Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!")).setDefaultRating(4).setTitle(mContext.getResources().getString(R.string.Rate_Melrovex_App)).setDescription(mContext.getResources().getString(R.string.txt_feedback)).setCommentInputEnabled(true).setHint(mContext.getResources().getString(R.string.txt_leave_comment)).setStarColor(R.color.grey_40).setNoteDescriptionTextColor(R.color.grey_p).setTitleTextColor(R.color.grey_p).setDescriptionTextColor(R.color.grey_p).setHint(mContext.getResources().getString(R.string.txt_write_comment)).setHintTextColor(R.color.grey_l).setCommentTextColor(R.color.grey_p).setCommentBackgroundColor(R.color.grey_background).setWindowAnimation(R.style.MyAlertDialogStyle).setCancelable(true).setCanceledOnTouchOutside(false);

        // setTargetFragment routes the button callbacks to this fragment's RatingDialogListener
        // methods. Submit leads to rateAppQ whatever the rating or comment.
        builder.create((FragmentActivity) mContext).setTargetFragment(this, 1).show();
    }

    /**
     * Uses the Play in-app review flow. The completion of launchReviewFlow is ignored, because the
     * flow does not report whether the user actually rated. Only a failed request for ReviewInfo
     * falls back to the dialog.
     */
    public void showRateApp() {
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow((FragmentActivity) mContext, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        new MaterialAlertDialogBuilder(mContext)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> redirectToPlayStore())
                .setNegativeButton(R.string.rate_btn_neg, (dialog, which) -> {
                })
                .setNeutralButton(R.string.rate_btn_nut, (dialog, which) -> {
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    /**
     * Tries the market: scheme first. If no app can handle it, ActivityNotFoundException switches
     * to the https store page.
     */
    public void redirectToPlayStore() {
        String appPackageName = mContext.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void getWallet() {
        Intent intent = new Intent(mContext, WalletActivity.class);
        startActivity(intent);
    }

    private void openProfile() {
        startActivity(new Intent(mContext, (ProfileActivity.class)));
    }


    private void openNotification() {
        Intent in = new Intent(mContext, NotificationDialogActivity.class);
        startActivity(in);
    }

    /**
     * Called by the presenter and the login helpers. It does nothing once the fragment is gone,
     * and any failure while showing the dialog is swallowed.
     */
    @Override
    public void showProgressDialog(final String msg, final boolean Indeterminate, final boolean Cancel) {

        if (isAlive()) {
            try {
                mProgressDialog.setIndeterminate(Indeterminate);
                mProgressDialog.setMessage(msg);
                mProgressDialog.setCancelable(Cancel);
                mProgressDialog.show();
            } catch (Exception e) {

            }
        }

    }


    /**
     * Fetches the profile by customerId with a GET request. On success it stores the profile and
     * redraws the banner from the stored values. The request is tagged with TAG so it can be
     * cancelled by that tag.
     */
    @Override
    public void getProfile(Context context, String customerId) {
        try {
            Class<ProfileResponseData> responseType = ProfileResponseData.class;
            String postURL = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_USER_PROFILE).appendQueryParameter("customerId", customerId).toString();
            APIRequest<ProfileResponseData> mAPIRequest = new APIRequest.Builder<ProfileResponseData>(context, Request.Method.GET, responseType, postURL, new Response.Listener<ProfileResponseData>() {
                @Override
                public void onResponse(ProfileResponseData response) {
                    PreferenceManager.getInstance(context).setProfileDetails(response);
                    setProfileBanner();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String error_message = context.getString(R.string.something_went_wrong);
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    try {
                        // networkResponse is null when no HTTP response arrived, as with a
                        // timeout. The NullPointerException that follows is caught below, and only
                        // a log line is written.
                        String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        LogUtils.logE("onErrorResponse: " + "\n" + response);
                        JSONObject jsonObject = new JSONObject(response);
                        LogUtils.logE("onResponse: " + "INSIDE m RESPONSE " + jsonObject.getString("m"));

                    } catch (Exception e) {
                        LogUtils.logE("onErrorResponse: " + "EXCEPTION" + e.getMessage());
                    }
                }
            })
                    .build();
            // onResume calls this on every resume while a customer id exists, so a fresh request
            // is queued each time.
            mAPIRequest.setTag(TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(mAPIRequest);

        } catch (Exception e) {
            LogUtils.logE("updateProfile: " + "Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    @Override
    public void onSuccessGetBankDetails(GetBankResponseBody response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            if (response != null) {
                if (response.s == 1) {
                    if (response.d != null) {
                        if (response.d.list != null && response.d.list.size() > 0) {
                            PreferenceManager.getInstance(mContext).setISBankDetails(true);
                        } else {
                            PreferenceManager.getInstance(mContext).setISBankDetails(false);
                        }
                    } else {
                        PreferenceManager.getInstance(mContext).setISBankDetails(false);
                    }
                } else {
                    PreferenceManager.getInstance(mContext).setISBankDetails(false);
                }
            } else {
                PreferenceManager.getInstance(mContext).setISBankDetails(false);
            }
        }
    }

    @Override
    public void onFailureGetBankDetails(int status_code, String errorMessage) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /*
     * Checking Conditions
     * */
    @Override
    public void onResume() {
        super.onResume();
        isInBackground = false;
        LogUtils.logE(TAG, "onCreate: " + "isUserLoggedIn onresume--" + isUserLoggedIn + LoginManager.getInstance(mContext).isUserLoggedIn());
        if (!LoginManager.getInstance(mContext).isUserLoggedIn()) {
            mLoggedInLayout.setVisibility(View.GONE);
            viewWhenLoggedOut();
            mTextViewOthers.setVisibility(View.GONE);
            mRelativeLayoutAccount.setVisibility(View.VISIBLE);
            displayLogInButton();
            // A logged-out user is never left marked as an OBA account.
            PreferenceManager.getInstance(mContext).setIsOba("0");

            //------------------- if User Log in
        } else {
            mRelativeLayoutAccount.setVisibility(View.GONE);
            mLoggedInLayout.setVisibility(View.VISIBLE);
            viewWhenLoggedIn();
            configToShowWAlletIcon();
            displayLogOutButton();
        }

        // Replays the password dialog that onCheckGuestUserApiSuccess could not show after
        // onSaveInstanceState. Showing a DialogFragment after the state is saved throws
        // IllegalStateException.
        if (wasDialogFragmentRequested) {
            LogInViewDialogFragment.newInstance(3, strEmail, false, 0).show(getFragmentManager(), "LogInViewDialogFragment");
            wasDialogFragmentRequested = false;
        }

        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId())){
            getProfile(mContext,PreferenceManager.getInstance(mContext).getCustomerId());
        }
    }


    /**
     * Redraws name, contact lines and avatar from stored preferences. With a first name but no
     * last name, the text is the first name plus a trailing space. With no first name, a fixed
     * placeholder is shown.
     */
    private void setProfileBanner() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getFirstName())) {
            String name = "";
            if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getLastName())) {
                name = PreferenceManager.getInstance(mContext).getLastName();
            } else {
                name = "";
            }
            preview_name.setText(PreferenceManager.getInstance(mContext).getFirstName() + " " + name);
        } else {
            preview_name.setText("Mr/Ms Anonymous");
        }
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getMobile())) {
            String mobile = PreferenceManager.getInstance(mContext).getMobile();
            preview_mobile_info.setVisibility(View.VISIBLE);
            // The mobile number is shown with one trailing space.
            preview_mobile_info.setText(mobile + " ");
        } else {
            preview_mobile_info.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getEmail())) {
            String email = PreferenceManager.getInstance(mContext).getEmail();
            preview_email_info.setVisibility(View.VISIBLE);
            preview_email_info.setText(email);
        } else {
            preview_email_info.setVisibility(View.GONE);
        }
        accountStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();

            }
        });
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getProfileImage())) {
            try {
                if (NetworkUtil.isNetworkAvailable(mContext, true)) {
                    String url = "";
                    // A stored value containing "http" is used as a full URL. Any other value is
                    // treated as a path and resolved by URLConstants.getProfileImage.
                    if (PreferenceManager.getInstance(mContext).getProfileImage().contains("http") ||
                            PreferenceManager.getInstance(mContext).getProfileImage().contains("https")) {
                        url = PreferenceManager.getInstance(mContext).getProfileImage();
                    } else {
                        url = URLConstants.getProfileImage(PreferenceManager.getInstance(mContext).getProfileImage());
                    }


                    // An empty URL skips the load, and the avatar keeps its current image.
                    if (url.length() != 0) {
                        Picasso.get().load(url)
                                .into(profileTarget = new Target() {

                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        profileImage.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onBitmapFailed(Exception error, Drawable errorDrawable) {
                                        profileImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_girl));
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        profileImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_girl));
                                    }
                                });
                    }
                // The header colors are set only on this branch when the network is up. Any
                // exception here, including a bad color string, is swallowed.
                container.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
                accountStyle.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));


                }
            } catch (Exception e) {

            }

        } else {
            try {

                profileImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_girl));
                container.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
                accountStyle.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that fragment transactions must wait. onResume clears it, and
        // onCheckGuestUserApiSuccess checks it before showing a dialog.
        isInBackground = true;
    }

    /*
     * Social and guest login helpers
     * */

    private void getGoogleLogIn() {
        GoogleSignInManager.getGoogleSignInInstance(mContext).signIn(this);
    }

    private void getFacebookLogin() {
        FacebookManager.getInstance().login(this, this);
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then checks the email as a guest. The
     * result comes back in onCheckGuestUserApiSuccess or onCheckGuestUserApiFailure, and both hide
     * the dialog.
     */
    private void getStartedInstantly(String str) {
        showProgressDialog(getString(R.string.fetching_details), true, false);
        LoginManager.getInstance(mContext).checkGuestUserApiV3(mContext, str,"guest",this);
    }


    @Override
    public void onFacebookLoginSuccess(String token) {
        if (isAlive()) {
            showProgressDialog(getString(R.string.fetching_details), true, false);
            LoginManager.getInstance(mContext).getSocialLoginResponse(mContext, PreferenceManager.getInstance(mContext).getUserEmail(), "facebook", token, this);
        }
    }

    @Override
    public void onFacebookFailed() {
        if (isAlive()) {
            hideProgressDialog();
        }
    }

    @Override
    public void onFacebookLoginFail(String msg) {
        if (isAlive()) {
            hideProgressDialog();
            ToastUtils.showToastError(mContext, getString(R.string.facebook_error));
        }
    }

    @Override
    public void onGoogleTokenReceived(String token, String email) {
        if (isAlive()) {
            showProgressDialog(getString(R.string.fetching_details), true, false);
            LoginManager.getInstance(mContext).getSocialLoginResponse(mContext, email, "google", token, this);
        }
    }

    @Override
    public void onGoogleFailed() {
        if (isAlive()) {
            hideProgressDialog();
        }
    }


    /**
     * Expects showLogInBottomSheet to have created mLogInBottomSheetDialog, since social login
     * starts from that sheet.
     */
    @Override
    public void onSocialLoginSuccess() {
        if (isAlive()) {
            hideProgressDialog();
            CleverTapAnalytics.getInstance(mContext).loginSignUpEventTrack(mContext, false, "");
            mLogInBottomSheetDialog.hide();
            mRelativeLayoutAccount.setVisibility(View.GONE);
            mLoggedInLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSocialLoginFailure() {
        if (isAlive()) {
            hideProgressDialog();
        }
    }

    /**
     * A guest user gets a message naming strEmail and the signed-in menu. Any other result opens
     * the password dialog (mode 3) now, or defers it to onResume if state was already saved.
     */
    @Override
    public void onCheckGuestUserApiSuccess(boolean isGuestUser) {
        if (isAlive()) {
            hideProgressDialog();

            mLogInBottomSheetDialog.hide();
            try {
                if (isGuestUser) {
                    String note = mContext.getString(R.string.login_guest_sending_pwd_msg1, strEmail);
                    CommonUtils.showMessageForUser((FragmentActivity) mContext, note);
                    mRelativeLayoutAccount.setVisibility(View.GONE);
                    mLoggedInLayout.setVisibility(View.GONE);
                    viewWhenLoggedIn();
                    configToShowWAlletIcon();
                    mTextViewOthers.setVisibility(View.VISIBLE);
                    displayLogOutButton();
                } else if (!isInBackground) {
                    LogInViewDialogFragment.newInstance(3, strEmail, false, 0).show(getFragmentManager(), "LogInViewDialogFragment");
                } else {
                    wasDialogFragmentRequested = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCheckGuestUserApiFailure() {
        if (isAlive()) {
            hideProgressDialog();
        }
    }

    /**
     * Local session data is cleared even when the fragment is gone. The UI reset runs only while
     * alive.
     */
    @Override
    public void onLogOutApiSuccess() {
        PreferenceManager.getInstance(mContext).setOldAddressId("");
        CartManager.getInstance().clearUnsyncedQueue();
        OmnitureAnalytics.getInstance().trackActionSuccessfulLogout();
        PreferenceManager.getInstance(mContext).setTrackConfirmation("");
        ArrayList<Product> list = new ArrayList<>();
        // Both calls clear the cart: first the in-memory list, then the stored one through the
        // overload that takes a context.
        CartManager.getInstance().setCartProducts(list);
        CartManager.getInstance().setCartProduct(new ArrayList<Product>(), mContext);
        PreferenceManager.getInstance(mContext).setRecentproducts(new ArrayList<>());
        Constants.mWishIdList = null;
        PreferenceManager.getInstance(mContext).saveLocality("Nagpur");
        if (isAlive()) {
            hideProgressDialog();
            displayLogInButton();
            ((HomeActivity) mContext).refreshCartCount();
            mLoggedInLayout.setVisibility(View.GONE);
            mTextViewOthers.setVisibility(View.GONE);
            mRelativeLayoutAccount.setVisibility(View.VISIBLE);
            PreferenceManager.getInstance(mContext).setIsOba("0");
            PreferenceManager.getInstance(mContext).setAccountType("");
            // Location falls back to fixed defaults. The lat/lng is stored as one "lat,lng"
            // string, and the posted pincode matches the saved location so listeners refresh to
            // it.
            PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng("19.0500,72.9394");
            PreferenceManager.getInstance(mContext).setCityName("Nagpur");
            PreferenceManager.getInstance(mContext).saveSearchSelectedLocation("400088");
            EventBus.getDefault().post(new SelectedAddressPincode("400088"));
            viewWhenLoggedOut();
        }

    }

    /**
     * Dismisses so no window stays attached; the same ProgressDialog can still be shown again.
     * There is no liveness check here; most callers check isAlive() first.
     */
    private void hideProgressDialog() {
        mProgressDialog.dismiss();
    }


    @Override
    public void onLogOutApiFailure() {
        if (isAlive()) {
            hideProgressDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 555 belongs to Google sign-in. Every other code goes to the Facebook
        // manager, including request code 1 from DebugActivity.
        if (requestCode == 555) {
            GoogleSignInManager.getGoogleSignInInstance(mContext).onActivityResult(requestCode, resultCode, data, this);
        } else {
            FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * Asks for the password that enables developer options
     * */
    private void showAlertDialogForDebugMode() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottomsheet_coupon_or_resetpassword);
        dialog.setCancelable(true);
        final TextInputEditText passwordEditText = dialog.findViewById(R.id.mEditTextEmailOrCoupon);
        final TextInputLayout mTextBottomSheetEmailOrCouponInput = dialog.findViewById(R.id.mTextInputEmailOrCoupon);
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        ProximaNovaTextViewRegular mTextViewTitleBtmSheetCoupon = dialog.findViewById(R.id.mTextViewTitleBottomSheetForgotPwd);
        mTextViewTitleBtmSheetCoupon.setText(mContext.getResources().getString(R.string.txt_welcone_mode));
        mTextBottomSheetEmailOrCouponInput.setHint(mContext.getResources().getString(R.string.txt_enter_password));
        MelrovexButton mButtonApply = (MelrovexButton) dialog.findViewById(R.id.mButtonApplyBottomSheet);
        mButtonApply.setText(mContext.getResources().getString(R.string.txt_enter));
        mButtonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = passwordEditText.getText().toString();
                if (!TextUtils.isEmpty(password) && password.equalsIgnoreCase("DEBUG_PASSWORD_PLACEHOLDER")) {
                    ConfigManager.getInstance().setDeveloperOptionsEnabled(true);
                    ((HomeActivity) mContext).changeDebugToolBarBackgroundColor();
                    developerOptionsTextView.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    ToastUtils.showToastInfo(mContext, "Welcome to developer world!");
                } else {
                    ToastUtils.showToastError(mContext, "You no belong to us, you sneaky human");
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.mTextViewDeveloperOptions)
    public void developerOptionsClicked() {
        // Request code 1 reaches onActivityResult, which forwards it to the Facebook manager.
        startActivityForResult(new Intent(mContext, DebugActivity.class), 1);
    }

    public void loginAsOba() {
        startActivity(new Intent(mContext, ObaInfoActivity.class));
    }

    public void getReferralOrders() {
        startActivity(new Intent(mContext, ReferalOrdersActivity.class));
    }

    public void getMyBankDetails() {
        startActivity(new Intent(mContext, MyBankAccountActivity.class));
    }

    public void getAddressDetails() {
        startActivity(new Intent(mContext, NewManageAddressListActivity.class));
    }

    public void getFAQs() {
        startActivity(new Intent(mContext, FaqActivity.class));
    }

    public void getStoreList() {
        startActivity(new Intent(mContext, StoresActivity.class));
    }

    public void gotoEarnings() {
        startActivity(new Intent(mContext, ObaEarningActivity.class));
    }

    public void gotoPolicy() {
        startActivity(new Intent(mContext, ObaPolicyActivity.class));
    }

    @Override
    public void askToLoginWithMobile(boolean ifOba) {
        hideProgressDialog();
        ToastUtils.showToastWarningLong(mContext, mContext.getResources().getString(R.string.txt_registered_continue));
        showMobileDialog();

    }

    void showMobileDialog() {
        View view = getLayoutInflater().inflate(R.layout.buttom_sheet_mobile, null);
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.DialogStyle);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The parent only exists once setContentView has run, so this must come after it. The
        // field is overwritten by whichever sheet opened last.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.hide();
        View mButtonStartInstantlyOnboarding = view.findViewById(R.id.mButtonStartInstantlyOnboarding);
        // The sheet is created hidden and shown at the end, after its listeners are in place.
        if (ConfigManager.getInstance().getIsOba() != null && "1".equals(ConfigManager.getInstance().getIsOba())) {
            mButtonStartInstantlyOnboarding.setVisibility(View.GONE);
        } else {
            mButtonStartInstantlyOnboarding.setVisibility(View.VISIBLE);
        }
        EditText mmMobile = view.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        mmMobile.requestFocus();
        mButtonStartInstantlyOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed text must have at least 10 characters. The phone check then runs on
                // the untrimmed text. The button path and the keyboard Done path repeat the same
                // steps and must stay in step with each other.
                if (mmMobile.getText().toString().trim().length() < 10) {
                    ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.mobile_number_vaildation_error));
                } else if (!AppFunction.isValidPhoneNumber(mmMobile.getText().toString())) {
                    ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.enter_valid_mobile_number));
                } else {

                    if (Connectivity.isConnected(mContext)) {
                        String OTPRequestpage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Utils.setAnylyticDataForFireBase("MyHomeAccountFragment", "MyHomeAccountFragmentPages", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_OTP_REQUEST", "", OTPRequestpage);
                    }
                    Intent intent = new Intent(mContext, OtpActivity.class);
                    intent.putExtra("data", mmMobile.getText().toString().trim());
                    startActivity(intent);
                    bottomSheetDialog.dismiss();
                }
            }
        });
        mmMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action is consumed. Any other action returns false so the keyboard
                // handles it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mmMobile.getText().toString().trim().length() < 10) {
                        ToastUtils.showToastError(mContext, "Enter Valid Number");
                    } else if (!AppFunction.isValidPhoneNumber(mmMobile.getText().toString())) {
                        ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.enter_valid_mobile_number));
                    } else {

                        if (Connectivity.isConnected(mContext)) {
                            String OTPRequestpage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            Utils.setAnylyticDataForFireBase("MyHomeAccountFragment", "MyHomeAccountFragmentPages", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_OTP_REQUEST", "", OTPRequestpage);
                        }
                        Intent intent = new Intent(mContext, OtpActivity.class);
                        intent.putExtra("data", mmMobile.getText().toString().trim());
                        startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        bottomSheetDialog.show();
    }

    /*
     * Shows the login bottom sheet that takes a mobile number or an email
     * */
    private void showLogInBottomSheet() {
        mLogInBottomSheetDialog = new BottomSheetDialog(mContext, R.style.DialogStyle);
        View view = getLayoutInflater().inflate(R.layout.include_onboarding_v2, null);
        mLogInBottomSheetDialog.setContentView(view);
        FloatingActionButton mButtonStartInstantlyOnboarding = mLogInBottomSheetDialog.findViewById(R.id.mButtonStartInstantlyOnboarding);
        mEdittextMobileuserOrGuestUser = (AppCompatEditText) mLogInBottomSheetDialog.findViewById(R.id.mEdittextMobileuserOrGuestUser);
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        mEdittextMobileuserOrGuestUser.requestFocus();
        ImageView banner_image = mLogInBottomSheetDialog.findViewById(R.id.companyBanner);
        if (!TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getDorvanexDefaultBanner())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(PreferenceManager.getInstance(mContext).getDorvanexDefaultBanner()).into(banner_image);

            } else {
                Picasso.get().load(PreferenceManager.getInstance(mContext).getDorvanexDefaultBanner()).into(banner_image);
            }
        }
        LinearLayout mParent = mLogInBottomSheetDialog.findViewById(R.id.parent_layout);
        mParent.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor()));
        mButtonStartInstantlyOnboarding.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(mContext).getDorvanexDefaultColor())));
        if (mButtonStartInstantlyOnboarding != null) {
            mEdittextMobileuserOrGuestUser.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mEdittextMobileuserOrGuestUser.getText().toString().length() >= 1) {
                        mButtonStartInstantlyOnboarding.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_green_default));
                    } else {
                        mButtonStartInstantlyOnboarding.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_green_default));
                    }
                }
            });
        }
        if (mButtonStartInstantlyOnboarding != null) {
            mButtonStartInstantlyOnboarding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    strMobile = mEdittextMobileuserOrGuestUser.getText().toString().trim();
                    if (!mEdittextMobileuserOrGuestUser.getText().toString().trim().isEmpty()) {
                        if (Character.isDigit(strMobile.charAt(0))) {
                            if (strMobile.length() != 10) {
                                ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.mobile_number_10_digit));
                            } else if (!AppFunction.isValidPhoneNumber(strMobile)) {
                                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.enter_valid_mobile_number));
                            } else {
                                if (Connectivity.isConnected(mContext)) {
                                    String OTPRequestpage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                    Utils.setAnylyticDataForFireBase("MyHomeAccountFragment", "MyHomeAccountFragmentPages", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_OTP_REQUEST", "", OTPRequestpage);
                                }
                                Intent intent = new Intent(mContext, OtpActivity.class);
                                intent.putExtra("data", strMobile);
                                // Only this button path adds "datas". The keyboard Done path below
                                // starts OtpActivity without it.
                                intent.putExtra("datas", "1");
                                startActivity(intent);
                                mLogInBottomSheetDialog.dismiss();
                            }
                        } else {
                            // Kept in a field because onCheckGuestUserApiSuccess and onResume
                            // reuse it for the message and the password dialog.
                            strEmail = mEdittextMobileuserOrGuestUser.getText().toString().trim();
                            if (TextUtils.isEmpty(strEmail)) {
                                ToastUtils.showToastError(mContext, "Email id should not be blank");
                            } else if (!CommonUtils.isValidEmail(strEmail)) {
                                ToastUtils.showToastError(mContext, "Email is Invalid");
                            } else {
                                // The sheet is dismissed before the guest request starts. The
                                // progress dialog covers the wait.
                                mLogInBottomSheetDialog.dismiss();
                                getStartedInstantly(strEmail);
                            }
                        }
                    } else {
                        ToastUtils.showToastError(mContext, "Mobile number should not be blank");
                    }
                }
            });
        }
        mEdittextMobileuserOrGuestUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Mirrors the button's click handling, so both entry routes validate the same way.
                // Only Done is consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    strMobile = mEdittextMobileuserOrGuestUser.getText().toString().trim();
                    if (!mEdittextMobileuserOrGuestUser.getText().toString().trim().isEmpty()) {
                        if (Character.isDigit(strMobile.charAt(0))) {
                            if (strMobile.length() != 10) {
                                ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.mobile_number_10_digit));
                            } else if (!AppFunction.isValidPhoneNumber(strMobile)) {
                                ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.enter_valid_mobile_number));
                            } else {
                                if (Connectivity.isConnected(mContext)) {
                                    String OTPRequestpage = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                                    Utils.setAnylyticDataForFireBase("MyHomeAccountFragment", "MyHomeAccountPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_OTP_REQUEST", "", OTPRequestpage);
                                }
                                Intent intent = new Intent(mContext, OtpActivity.class);
                                intent.putExtra("data", strMobile);
                                startActivity(intent);
                                mLogInBottomSheetDialog.dismiss();
                            }
                        } else {
                            strEmail = mEdittextMobileuserOrGuestUser.getText().toString().trim();
                            if (TextUtils.isEmpty(strEmail)) {
                                ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.email_id_blank));
                            } else if (!CommonUtils.isValidEmail(strEmail)) {
                                ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.email_invalid));
                            } else {
                                mLogInBottomSheetDialog.dismiss();
                                getStartedInstantly(strEmail);
                            }
                        }
                    } else {
                        ToastUtils.showToastError(mContext, mContext.getResources().getString(R.string.mobile_number_vaildation_error));

                    }
                    return true;
                } else {
                    return false;
                }
            }
        });


        mLogInBottomSheetDialog.show();
    }

    public Bitmap getBitmapFromURL(String result) {
        try {
            URL url;
            Bitmap image;
            // Relaxes StrictMode for the calling thread so the blocking download below is allowed.
            // The relaxed policy stays on that thread afterwards.
            if (Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);

                url = new URL(result);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                image = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
                return image;
            } else {
                return BlurBuilder.blur(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a));

            }
        } catch (IOException e) {
            // Log exception
            e.printStackTrace();
            return BlurBuilder.blur(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a));
        }
    }

    @Override
    public void onPositiveButtonClicked(int rating, @NonNull String comment) {
        rateAppQ();
    }

    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onNeutralButtonClicked() {

    }

    public void rateAppQ() {
        try {
            Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
    }

    @Override
    public void onEmptyEmailId(String str) {

    }

    /**
     * Inner class, so it holds the enclosing fragment and writes to its profileImage and container
     * views. The result array holds the original image at index 0 and its blurred copy at index 1.
     */
    public class workOnImage extends AsyncTask<String, Void, Bitmap[]> {
        /**
         * Shadows the fragment's mContext. Inside the task, mContext is the context passed to the
         * constructor.
         */
        private final Context mContext;
        private final String imageUrl;

        public workOnImage(Context context, String passImageUrl) {
            super();

            // store context
            mContext = context;
            imageUrl = passImageUrl;

        }

        @Override
        protected Bitmap[] doInBackground(String... strings) {
            Bitmap[] bitmaps = new Bitmap[2];
            try {
                URL url;
                Bitmap image;

                url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                image = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
                bitmaps[0] = image;
                bitmaps[1] = BlurBuilder.blur(mContext, image);
                return bitmaps;

            } catch (MalformedURLException e) {
                e.printStackTrace();
                bitmaps[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a);
                bitmaps[1] = BlurBuilder.blur(mContext, bitmaps[0]);

            } catch (IOException e) {
                e.printStackTrace();
                bitmaps[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a);
                bitmaps[1] = BlurBuilder.blur(mContext, bitmaps[0]);

            } catch (Exception ex) {
                ex.printStackTrace();
                bitmaps[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.splash2a);
                bitmaps[1] = BlurBuilder.blur(mContext, bitmaps[0]);
            }
            return bitmaps;
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(final Bitmap bitmap[]) {
            super.onPostExecute(bitmap);
            LogUtils.logE("onPostExecute " + bitmap);
            try {
                profileImage.setImageBitmap(bitmap[0]);
                container.setImageBitmap(bitmap[1]);

            } catch (Exception e) {
            }
        }

    }
}
