package com.melrovex.app.features.account.myaccount.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.activities.NewProfileActivity;
import com.melrovex.app.features.account.myaccount.activities.OrderHistoryActivity;
import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.AccountPresenterImpl;
import com.melrovex.app.features.account.myaccount.views.AccountView;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.managers.login.LoginManagerListener;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.lang.LanguageActivity;
import com.melrovex.app.features.discovery.wishlist.WishListActivity;
import com.melrovex.app.features.oba.ui.policy.ObaPolicyActivity;
import com.melrovex.app.features.oba.ui.profile.model.ProfileResponseData;
import com.melrovex.app.features.oba.ui.raiseticket.activity.TicketListActivityNew;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.features.splash.ui.LoginEventListener;
import com.melrovex.app.features.splash.ui.LoginRegisterManagerSheet;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Account screen that switches between a guest layout and a logged-in layout, loads the profile on
 * resume and resets cart, wishlist and location state after logout.
 */
public class MyAccountsFragment extends Fragment implements AccountView, LoginManagerListener.LogOutListener, View.OnClickListener {

    public static final String TAG = "MyAccountActivity";
    private Context mContext;
    Handler mHandler;
    private ProgressDialog mProgressDialog;
    private AccountPresenterImpl accountPresenter;
    @BindView(R.id.btnLogin)
    CustomViewButtonView btnLogin;
    @BindView(R.id.btnLogin_s)
    CustomViewButtonView btnLogin_s;
    @BindView(R.id.txt_user_name)
    CustomViewTextView txt_user_name;
    @BindView(R.id.txt_user_mobile_no)
    CustomViewTextView txt_user_mobile_no;
    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;
    @BindView(R.id.txt_edit)
    CustomViewTextView txt_edit;
    @BindView(R.id.rl_lang)
    RelativeLayout rl_lang;
    @BindView(R.id.txt_order_level)
    CustomViewTextView txt_order_level;
    @BindView(R.id.img_order)
    ImageView img_order;
    @BindView(R.id.img_per)
    ImageView img_per;
    @BindView(R.id.txt_order_description)
    CustomViewTextView txt_order_description;
    @BindView(R.id.rl_order_info)
    RelativeLayout rl_order_info;

    @BindView(R.id.txt_addrss_level)
    CustomViewTextView txt_addrss_level;
    @BindView(R.id.img_address)
    ImageView img_address;
    @BindView(R.id.txt_addrss_description)
    CustomViewTextView txt_addrss_description;
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.txt_wishlist_level)
    CustomViewTextView txt_wishlist_level;
    @BindView(R.id.img_whishList)
    ImageView img_whishList;
    @BindView(R.id.txt_wishList_description)
    CustomViewTextView txt_wishList_description;
    @BindView(R.id.rl_whishList_info)
    RelativeLayout rl_whishList_info;
    @BindView(R.id.img_ticket)
    ImageView img_ticket;
    @BindView(R.id.txt_ticket_level)
    CustomViewTextView txt_ticket_level;
    @BindView(R.id.txt_ticket_description)
    CustomViewTextView txt_ticket_description;
    @BindView(R.id.rl_ticket_info)
    RelativeLayout rl_ticket_info;
    @BindView(R.id.img_info)
    ImageView img_info;
    @BindView(R.id.txt_info_level)
    CustomViewTextView txt_info_level;
    @BindView(R.id.txt_info_description)
    CustomViewTextView txt_info_description;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.txt_lang_level)
    CustomViewTextView txt_lang_level;
    @BindView(R.id.img_lang)
    ImageView img_lang;
    @BindView(R.id.img_arrow_right)
    ImageView img_arrow_right;
    @BindView(R.id.txt_lang_description)
    CustomViewTextView txt_lang_description;

    /**
     * Arguments are set to an empty bundle; nothing in this class reads them.
     */
    public static MyAccountsFragment newInstance() {
        Bundle args = new Bundle();
        MyAccountsFragment fragment = new MyAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_accounts, container, false);
        ButterKnife.bind(this, view);

        // The context is taken from the inflated view first; the later branches are only tried if
        // that is null.
        if (view.getContext() != null) {
            mContext = view.getContext();
        }else if(container.getContext()!=null){
            mContext=container.getContext();
        }else if(requireActivity()!=null){
            mContext=requireActivity();
        }else if(requireContext()!=null){
            mContext = requireContext();
        }


        mHandler = new Handler();
        accountPresenter = new AccountPresenterImpl(this, new TrackApiTimeResponse(mContext));
        accountPresenter.setContext(mContext);
        mProgressDialog = new ProgressDialog(mContext);
        click();
        renderTheme();
        // renderTheme must run before setData so the logged-in styling and input type set in
        // setData are the ones that stick.
        setData();
        return view;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setData() {
        String fullName=PreferenceManager.getInstance(mContext).getFirstName() + " " + PreferenceManager.getInstance(mContext).getLastName();
        // The user is shown as a guest when the customer id or first name is empty, or when the
        // joined name equals "Mr/Ms Anonymous" ignoring case, e.g. first "mr/ms" and last
        // "ANONYMOUS".
        if (TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getCustomerId()) || TextUtils.isEmpty(PreferenceManager.getInstance(mContext).getFirstName()) || fullName.equalsIgnoreCase("Mr/Ms Anonymous")) {
            txt_user_name.setText(mContext.getResources().getString(R.string.profile_));
            txt_user_mobile_no.setText("");
            img_arrow_right.setVisibility(View.VISIBLE);
            txt_edit.setVisibility(View.GONE);
            CustomStyles.inactive_hover_white(rl_user_info);
            CustomStyles.txtDarkColorLabelColor(txt_user_name);
            CustomStyles.txtDarkColorRegular_12SP(txt_user_mobile_no);

        } else {
            txt_user_name.setText(fullName);
            // This replaces the CAP_WORDS input type set in renderTheme, which runs earlier in
            // onCreateView, and clearing the key listener stops the name from being edited.
            txt_user_name.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            txt_user_name.setKeyListener(null);
            txt_user_mobile_no.setText(PreferenceManager.getInstance(mContext).getUserContactNumber());
            CustomStyles.active_hover_wradius(rl_user_info);
            img_arrow_right.setVisibility(View.GONE);
            txt_edit.setVisibility(View.VISIBLE);
            CustomStyles.txtDarkColor(txt_user_name);
            CustomStyles.txtDarkColorRegular_12SP(txt_user_mobile_no);
        }

    }

    private void click() {
        btnLogin_s.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        rl_lang.setOnClickListener(this);
        rl_order_info.setOnClickListener(this);
        rl_address_info.setOnClickListener(this);
        rl_whishList_info.setOnClickListener(this);
        rl_ticket_info.setOnClickListener(this);
        rl_info.setOnClickListener(this);
    }

    private void showLogInBottomSheet() {
        LoginRegisterManagerSheet loginRegisterManagerSheet = new LoginRegisterManagerSheet();
        Bundle bundle = new Bundle();
        // The sheet reads "which_from" from its arguments; "3" is the value this screen passes.
        bundle.putString("which_from", "3");
        loginRegisterManagerSheet.setArguments(bundle);
        loginRegisterManagerSheet.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop, so the isRegistered check keeps
        // a second register call from being made while already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Login state is read fresh on every resume, so a logged-in user triggers a new profile
        // request each time the screen comes back.
        if (!LoginManager.getInstance(mContext).isUserLoggedIn()) {
            displayLogInButton();
            hideView();
        } else {
            showView();
            getProfile(mContext, PreferenceManager.getInstance(mContext).getCustomerId());
            displayLogOutButton();
        }

    }

    /**
     * POSTING runs this on the poster's thread, and it touches views, so LoginEventListener must
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageEvent(LoginEventListener loginEventListener) {
        showView();
        setData();
        displayLogOutButton();
    }



    @Override
    public void onStop() {
        super.onStop();
        // Events are only delivered between onResume and onStop; a login that finishes outside
        // that window is picked up by the login check in the next onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void displayLogOutButton() {
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin_s.setVisibility(View.GONE);
        btnLogin.setText(getString(R.string.log_out));
    }

    private void displayLogInButton() {
        btnLogin_s.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        btnLogin_s.setText(getString(R.string.login_or_signup));
    }

    @Override
    public void showProgressDialog(String message, boolean isIndeterminate, boolean isCancelable) {
        try {
            mProgressDialog.setIndeterminate(isIndeterminate);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailureGetBankDetails(int statusCode, String reason) {

    }

    @Override
    public void onSuccessGetBankDetails(GetBankResponseBody body) {

    }

    @Override
    public void getProfile(Context context, String customerId) {
        try {
            Class<ProfileResponseData> typeResponse = ProfileResponseData.class;
            String profileUri = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_USER_PROFILE)
                    .appendQueryParameter("customerId", "" + customerId).toString();
            APIRequest request = new APIRequest.Builder<>(context, Request.Method.GET, typeResponse, profileUri, response -> {
                // The profile is stored first because setData reads the name and number back from
                // PreferenceManager.
                PreferenceManager.getInstance(context).setProfileDetails(response);

                // setData is marked as needing Lollipop, so this check keeps the call within that
                // requirement.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setData();
                }
            }, error -> {
                String errorMsg = context.getString(R.string.something_went_wrong);
                //Omniture Analytics
                OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                // Any failure while reading the error body, such as no network response, a body
                // that is not JSON, or a missing "m" key, ends in the catch below and is only
                // logged.
                try {
                    NetworkResponse networkResponse = error.networkResponse;
                    String errorResponse = new String(networkResponse.data, StandardCharsets.UTF_8);
                    LogUtils.logE("onErrorResponse: \n" + errorResponse);
                    JSONObject errorObject = new JSONObject(errorResponse);
                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + errorObject.getString("m"));

                } catch (Exception e) {
                    LogUtils.logE("onErrorResponse: EXCEPTION" + e.getMessage());

                }
            }).build();
            // The tag lets queued profile requests be found and cancelled through the Volley
            // request queue by TAG.
            request.setTag(TAG);
            // Add our request to the request queue.
            VolleyUtil.getInstance(context).addToRequestQueue(request);


        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE("" + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onLogOutApiSuccess() {
        // Both cart managers have their unsynced queues cleared so nothing queued under the
        // logged-out user is sent later.
        CartManager.getInstance().clearUnsyncedQueue();
        OmnitureAnalytics.getInstance().trackActionSuccessfulLogout();
        PreferenceManager.getInstance(mContext).setTrackConfirmation("");
        List<Product> products = new ArrayList<>();
        CartManager.getInstance().setCartProducts(products);
        CartManager.getInstance().setCartProduct(new ArrayList<>(), mContext);
        PreferenceManager.getInstance(mContext).setRecentproducts(new ArrayList<>());
        // Set to null rather than emptied, so every reader of mWishIdList must handle null after a
        // logout.
        Constants.mWishIdList = null;
        hideView();
        NewCartManager.getInstance().initRenderCart();
        NewCartManager.getInstance().clearUnsyncedQueue();
        // The cart count is zeroed before refreshCartCount so the activity's badge reads the
        // cleared value.
        NewCartManager.getInstance().setCartCount(mContext, 0);
        hideProgressDialog();
        displayLogInButton();
        // This assumes the fragment is hosted by HomeActivity; any other host makes the cast throw
        // and the rest of the logout cleanup, including the preference resets below, does not run.
        HomeActivity activity = (HomeActivity) mContext;
        activity.refreshCartCount();
        setData();

        //clear pref
        PreferenceManager.getInstance(mContext).setIsOba("0");
        PreferenceManager.getInstance(mContext).setAccountType("");
        PreferenceManager.getInstance(mContext).saveLocality("Nagpur");
        PreferenceManager.getInstance(mContext).saveSearchSelectedLatLng("19.0500,72.9394");
        PreferenceManager.getInstance(mContext).setCityName("Nagpur");
        PreferenceManager.getInstance(mContext).saveSearchSelectedLocation("400088");
        // The location preferences are reset to fixed defaults and the matching pincode is posted,
        // so subscribers showing a location switch to the same default the preferences now hold.
        EventBus.getDefault().post(new SelectedAddressPincode("400088"));

    }

    @Override
    public void onLogOutApiFailure() {
    }

    private void hideProgressDialog() {
        mProgressDialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_edit:
                startActivity(new Intent(view.getContext(), NewProfileActivity.class));
                break;
            case R.id.rl_lang:
                startActivity(new Intent(view.getContext(), LanguageActivity.class));
                break;
            case R.id.rl_order_info:
                startActivity(new Intent(view.getContext(), OrderHistoryActivity.class));
                break;
            case R.id.rl_address_info:
                // With no saved address the list screen is skipped and the location sheet is shown
                // instead; the view's context must be an AppCompatActivity for that cast.
                if (PreferenceManager.getInstance(view.getContext()).getAddressCount() > 0) {
                    startActivity(new Intent(view.getContext(), NewManageAddressListActivity.class));
                } else {
                    LocationBottomSheet locationBottomSheet = new LocationBottomSheet();
                    locationBottomSheet.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), TAG);
                }
                break;
            case R.id.rl_whishList_info:
                startActivity(new Intent(view.getContext(), WishListActivity.class));
                break;
            case R.id.rl_ticket_info:
                startActivity(new Intent(view.getContext(), TicketListActivityNew.class));
                break;
            case R.id.rl_info:
                startActivity(new Intent(view.getContext(), ObaPolicyActivity.class));
                break;
            // Both login buttons behave the same: the current login state, not which button was
            // pressed, decides between the login sheet and logout.
            case R.id.btnLogin:
                if (!LoginManager.getInstance(mContext).isUserLoggedIn()) {
                    showLogInBottomSheet();
                } else {
                    accountPresenter.onLogoutClicked(this);
                }
                break;
            case R.id.btnLogin_s:
                if (!LoginManager.getInstance(mContext).isUserLoggedIn()) {
                    showLogInBottomSheet();
                } else {
                    accountPresenter.onLogoutClicked(this);
                }
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void renderTheme() {
        CustomStyles.icon_close(img_per);
        txt_user_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        CustomStyles.txtDarkColor(txt_user_name);
        CustomStyles.txtDarkColorRegular_12SP(txt_user_mobile_no);

        CustomStyles.icon_close(img_order);
        CustomStyles.txtActiveLabelColor(txt_order_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_order_description);

        CustomStyles.icon_close(img_address);
        CustomStyles.txtActiveLabelColor(txt_addrss_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_addrss_description);

        CustomStyles.icon_close(img_whishList);
        CustomStyles.txtActiveLabelColor(txt_wishlist_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_wishList_description);


        CustomStyles.icon_close(img_ticket);
        CustomStyles.txtActiveLabelColor(txt_ticket_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_ticket_description);

        CustomStyles.icon_close(img_info);
        CustomStyles.txtActiveLabelColor(txt_info_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_info_description);

        CustomStyles.icon_close(img_lang);
        CustomStyles.txtActiveLabelColor(txt_lang_level);
        CustomStyles.txtDarkColorRegular_12SP(txt_lang_description);

        CustomStyles.btn_box_stroke(btnLogin);
    }

    /**
     * The language and policy rows are not hidden here, so guests still see them.
     */
    private void hideView() {
        rl_user_info.setVisibility(View.GONE);
        rl_order_info.setVisibility(View.GONE);
        rl_address_info.setVisibility(View.GONE);
        rl_whishList_info.setVisibility(View.GONE);
        rl_ticket_info.setVisibility(View.GONE);
    }

    private void showView() {
        rl_user_info.setVisibility(View.VISIBLE);
        rl_order_info.setVisibility(View.VISIBLE);
        rl_address_info.setVisibility(View.VISIBLE);
        rl_whishList_info.setVisibility(View.VISIBLE);
        rl_ticket_info.setVisibility(View.VISIBLE);
    }
}
