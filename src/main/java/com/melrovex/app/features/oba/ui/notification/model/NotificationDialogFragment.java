package com.melrovex.app.features.oba.ui.notification.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseFragment;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.UtmParameters;
import com.melrovex.app.features.common.managers.menu.MenuListener;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.oba.ui.notification.NotificationPresenter;
import com.melrovex.app.features.oba.ui.notification.adapter.NotificationListAdapter;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.AppContext;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the customer's notifications when its view is created and opens a notification's
 * deeplink when its row is tapped.
 */
public class NotificationDialogFragment extends BaseFragment<NotificationPresenter> implements
        NotificationContract.View,
        NotificationListAdapter.onNotificationClick,
        View.OnClickListener,
        MenuListener {

    public static final String TAG = "NotificationDialogFragment";


    private View view;
    private Context mContext;
    private RecyclerView.LayoutManager layoutManager;
    public static ArrayList<Notification> data;
    private RecyclerView.Adapter adapter;

    private Toolbar notificationToolbar;
    private AppCompatImageView mImageViewBackButton, mImageViewToolbarSearch;
    private TextView mTextViewToolbarTitle;
    private RelativeLayout layoutCart;

    RecyclerView listNotification;
    RelativeLayout lotianimation;


    public static Fragment newInstance(int VAL_CODE, boolean val, String bannerId, String catTag, String key) {
        Bundle args = new Bundle();

        NotificationDialogFragment fragment = new NotificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This AppCompat setting is static and applies app-wide, not only to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void setUpViews() {

    }


    /**
     * Null or empty deeplinks are ignored, so tapping such a row does nothing.
     */
    @Override
    public void onNotificationOpen(Notification notification) {
        if (!TextUtils.isEmpty(notification.notificationDeeplink)){
            handleLink(notification.notificationDeeplink);
        }
    }

    @Override
    public void onNotificationDelete(Notification notification) {

    }

    /**
     * Links starting with "http" go to UrlHandler first; any UTM values are then saved to
     * preferences. Other links send UTM values to analytics and are then routed by path segment.
     */
    public void handleLink(String deeplink) {

            String utmSource = null;
            String utmCampaign = null;
            String utmMedium = null;
            LogUtils.logE("getCleverTapDeepLink: " + deeplink);
            // UTM values are looked up in the query part after "?", whether it holds one
            // parameter or several.
            if (deeplink.startsWith("http")) {
                handleDeeplinkUrl(deeplink);
                // Navigation has already started by this point, and any parse failure here is
                // swallowed. A key with no value is skipped.
                try {
                    if(deeplink.contains("?")) {
                        // Example: "...?a=1&b=2" splits into "a=1" and "b=2", then into key and
                        // value. Keys match the Constants names ignoring case, and a later
                        // duplicate overwrites an earlier one. Values are not URL-decoded.
                        String[] temp = deeplink.split("\\?");
                        if (temp.length > 1) {
                            String[] temp2 = temp[1].split("&");
                            for (int j = 0; j < temp2.length; j++) {
                                String[] temp3 = temp2[j].split(Pattern.quote("="));
                                if (temp3.length < 2) {
                                    continue;
                                }
                                if (temp3[0].equalsIgnoreCase(Constants.Utm_Source)) {
                                    utmSource = temp3[1];
                                } else if (temp3[0].equalsIgnoreCase(Constants.Utm_Medium)) {
                                    utmMedium = temp3[1];
                                } else if (temp3[0].equalsIgnoreCase(Constants.Utm_Campaign)) {
                                    utmCampaign = temp3[1];
                                }
                            }
                            // Saved only when at least one UTM value was found; otherwise earlier
                            // stored UTM data stays as it was.
                            if (utmSource != null || utmCampaign != null || utmMedium != null) {
                                String utm = CommonUtils.convertPojoToString(new UtmParameters(utmCampaign, utmSource, utmMedium));
                                PreferenceManager.getInstance(mContext).setUtmData(utm);
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            } else {
                try {
                    if(deeplink.contains("?")) {
                        String[] temp = deeplink.split("\\?");
                        if (temp.length > 1) {
                            String[] temp2 = temp[1].split("&");
                            for (int j = 0; j < temp2.length; j++) {
                                String[] temp3 = temp2[j].split(Pattern.quote("="));
                                if (temp3.length < 2) {
                                    continue;
                                }
                                if (temp3[0].equalsIgnoreCase(Constants.Utm_Source)) {
                                    utmSource = temp3[1];
                                } else if (temp3[0].equalsIgnoreCase(Constants.Utm_Medium)) {
                                    utmMedium = temp3[1];
                                } else if (temp3[0].equalsIgnoreCase(Constants.Utm_Campaign)) {
                                    utmCampaign = temp3[1];
                                }
                            }
                            if (utmSource != null || utmCampaign != null || utmMedium != null) {
                                OmnitureAnalytics.getInstance().trackActionIndirectTraffic(utmSource, utmCampaign, utmMedium, "True");
                            }
                        }
                    }
                } catch (Exception ex) {

                }
                // Expects at least three path segments. The c, p, s and f routes also read a
                // fourth.
                Uri mData = Uri.parse(deeplink);
                List<String> listData = mData.getPathSegments();
                navigateToDeepLink(listData);

            }
    }

    /**
     * The third path segment picks the screen, and an unmatched letter opens nothing. Example:
     * segments [x, y, "c", "12", "34"] open category "12", with "34" as the optional fifth
     * segment.
     */
    private void navigateToDeepLink(List<String> listData) {
        LogUtils.logE("navigateToDeepLink");
        if (listData.size() < 3 || (listData.size() < 4 && listData.get(2).matches("(?i)[cpsf]"))) return;

        if (listData.get(2).equalsIgnoreCase("c")) {
            String secondCat = listData.size() > 4 ? listData.get(4) : null;
            showCategoryProductsPage(listData.get(3), secondCat, true);
        } else if (listData.get(2).equalsIgnoreCase("p")) {
            String secondCat = listData.size() > 4 ? listData.get(4) : null;
            showProductDetailsPage(listData.get(3), secondCat, "", "", 0);
        } else if (listData.get(2).equalsIgnoreCase("s")) {
            openSearchPage(listData.get(3).replace("%20", " "));
        } else if (listData.get(2).equalsIgnoreCase("f")) {
            String secondCat = listData.size() > 4 ? listData.get(4) : null;
            // In "f" links hyphens stand for spaces. The id is passed with isCategoryActive false,
            // so it is stored under "feedId".
            showCategoryProductsPage(listData.get(3).replace("-", " "), secondCat != null ? secondCat.replace("-", " ") : null, false);
        } else if (listData.get(2).equalsIgnoreCase("h")) {
            clearAllFragmentsGotoHome();
        } else if (listData.get(2).equalsIgnoreCase("w")) {
            showWishListScreen();
        } else if (listData.get(2).equalsIgnoreCase("k")) {
            // Fragment.startActivity throws IllegalStateException when the fragment is not
            // attached to an activity.
            try {
                openMyCartActivity();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void handleDeeplinkUrl(String deeplink) {
        LogUtils.logE("handleDeeplinkUrl" + " : " + deeplink);
        // mContext must be a FragmentActivity here, or the cast fails.
        UrlHandler.getInstance(mContext).handlerNewPDP(deeplink, 0, (FragmentActivity) mContext, "", true);
    }

    private void openMyCartActivity() {
        Intent cartIntent = new Intent(mContext, CheckoutActivity.class);
        // The cart takes deepNotify directly on the intent, while product, category and search
        // take it inside the "bundle" extra. Home and wishlist get none.
        cartIntent.putExtra("deepNotify", true);
        startActivity(cartIntent);
    }

    private void clearAllFragmentsGotoHome() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("homeScreen", 1);
        startActivity(intent);
    }

    private void showProductDetailsPage(String productId, String nodeID, String categoryId, String categoryName, int source) {
        try {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            bundle.putString("product_id", productId);
            bundle.putInt("position", source);
            bundle.putBoolean("deepNotify", true);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.logE(e.toString());
        }

    }

    /**
     * The same single-id list is stored under "categoryId" or "feedId", depending on
     * isCategoryActive.
     */
    private void showCategoryProductsPage(String categoryId, String categoryName, boolean isCategoryActive) {
        Intent intent = new Intent(mContext, CategoryListActivityFashion.class);
        ArrayList<String> catIds = new ArrayList<>();
        catIds.add(categoryId);
        Bundle extras = new Bundle();
        extras.putBoolean("is_category_active", isCategoryActive);
        if (isCategoryActive) {
            extras.putStringArrayList("categoryId", catIds);
        } else {
            extras.putStringArrayList("feedId", catIds);
        }
        extras.putBoolean("deepNotify", true);
        intent.putExtra("bundle", extras);
        startActivity(intent);
    }

    public void openSearchPage(String searchQuery) {
        Intent searchIntent = new Intent(mContext, SearchActivityNew.class);
        Bundle bundle = new Bundle();
        bundle.putString("query", searchQuery);
        bundle.putBoolean("deepNotify", true);
        searchIntent.putExtra("bundle", bundle);
        startActivity(searchIntent);
    }

    public void showWishListScreen() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("wishlis", true);
        startActivity(intent);
    }

    @Override
    public void onMenuFailure(int id) {

    }

    @Override
    public void onMenuSuccess(List<Menu> menu) {

    }

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_notification, container, false);

        // The context is resolved in this order: the existing mContext, then the container, then
        // the inflated view, then the activity.
        if (mContext != null)
            mContext = new AppContext().context(mContext);
        else if (container != null)
            mContext = new AppContext().context(container);
        else if (view != null)
            mContext = new AppContext().context(view);
        else if (requireActivity() != null)
            mContext = requireActivity();

        // Must run after mContext is set, because initView reads resources and preferences through
        // it.
        initView();
        return view;
    }

    private void initView() {
        mTextViewToolbarTitle = view.findViewById(R.id.mTextViewToolbarTitle);
        notificationToolbar = view.findViewById(R.id.notificationToolbar);
        notificationToolbar.setVisibility(View.GONE);
        layoutCart = view.findViewById(R.id.mRelativeLayoutCart);
        listNotification = view.findViewById(R.id.listNotification);
        lotianimation = view.findViewById(R.id.lotianimation);
        mImageViewBackButton = view.findViewById(R.id.mImageViewBackButton);
        mImageViewToolbarSearch = view.findViewById(R.id.mImageViewToolbarSearch);
        mTextViewToolbarTitle.setText(mContext.getResources().getString(R.string.notifications));
        layoutCart.setVisibility(View.GONE);
        mImageViewBackButton.setOnClickListener(v -> {
        });
        mImageViewToolbarSearch.setVisibility(View.GONE);
        // The RecyclerView's size does not depend on its contents, so adapter changes do not
        // trigger a relayout of the list itself.
        listNotification.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        listNotification.setLayoutManager(layoutManager);
        listNotification.setItemAnimator(new DefaultItemAnimator());

        setAnaLyticDataForFirebase();
        // Runs on every onCreateView, so a recreated view fetches again. The customer id is
        // appended to the URL path as is.
        fetchNotification(mContext, PreferenceManager.getInstance(mContext).getCustomerId());
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailable(boolean showErrorMessgage) {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator(String title) {

    }

    @Override
    public void showLoadingIndicator(int messageId) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * A successful response is shown only while the fragment still has a view, since
     * showNotification touches views. Errors without a network response only hide the loading
     * indicator.
     */
    private void fetchNotification(Context context, String customerId) {

        try {
            showLoadingIndicator();
            LogUtils.logE("run: INSIDE API");
            APIRequest mApiRequest = new APIRequest.Builder<>(context, Request.Method.GET, NotificationData.class, URLConstants.getDorvanexResolvedUrl(URLConstants.GET_NOTIFICATION + customerId), response -> {
                if (getView() != null) {
                    hideLoadingIndicator();
                    showNotification(response);

                }


            }, error -> {
                hideLoadingIndicator();
                if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                    OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                    hideLoadingIndicator();
                    String responseBody = null;
                    // 401 and 402 bodies must be JSON with an "m" field; they show the empty
                    // state. 404, 500, 502 and 503 go to showMessage, and other codes do nothing.
                    switch (error.networkResponse.statusCode) {
                        case 401:
                            responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (responseBody.length() > 0) {
                                LogUtils.logE("onErrorResponse: \n" + responseBody);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(responseBody);
                                    String m = jsonObject.getString("m");
                                    showNotification(null);
                                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + m);
                                } catch (JSONException e) {
                                    LogUtils.logE(e.toString());
                                }
                            }
                            break;
                        case 402:
                            OmnitureAnalytics.getInstance().trackActionErrorState(error.getMessage());
                            responseBody = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            if (responseBody.length() > 0) {
                                LogUtils.logE("onErrorResponse: \n" + responseBody);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(responseBody);
                                    String m = jsonObject.getString("m");
                                    showNotification(null);
                                    LogUtils.logE("onResponse: INSIDE m RESPONSE " + m);
                                } catch (JSONException e) {
                                    LogUtils.logE(e.toString());
                                }
                            }
                            break;
                        case 404:
                            showMessage(context.getResources().getString(R.string.pagenotfound));
                            break;
                        case 500:
                            showMessage(context.getResources().getString(R.string.servererror));
                            break;
                        case 502:
                            showMessage(context.getResources().getString(R.string.network_timeout));
                            break;
                        case 503:
                            showMessage(context.getResources().getString(R.string.network_timeout));
                            break;
                        default:
                            break;
                    }

                }

            }).build();


            // The tag lets Volley cancel this request through cancelAll with TAG.
            mApiRequest.setTag(NotificationDialogFragment.TAG);
            VolleyUtil.getInstance(context).addToRequestQueue(mApiRequest);

        } catch (Exception ex) {
            LogUtils.logE("updateFCM: Exception" + ex.getMessage());
            LogUtils.logE(ex.toString());
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(ex);
        }

    }

    @Override
    public void showNotification(NotificationData data) {
        // A non-null data must have d set. An empty list shows lotianimation instead of the list.
        // Each call builds a new adapter, replacing any earlier one.
        if (data != null && data.d.notifications.size() > 0) {
            lotianimation.setVisibility(View.GONE);
            listNotification.setVisibility(View.VISIBLE);
            adapter = new NotificationListAdapter(data.d.notifications, NotificationDialogFragment.this);
            listNotification.setAdapter(adapter);
        } else {
            lotianimation.setVisibility(View.VISIBLE);
            listNotification.setVisibility(View.GONE);
        }

    }

    private void setAnaLyticDataForFirebase() {
        if (Connectivity.isConnected(mContext)) {
            // Uses the device's local time zone and default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestamp = formatter.format(new Date());
            Utils.setAnylyticDataForFireBase("NotificationDialogActivity", "NotificationDialogPage", "", PreferenceManager.getInstance(mContext).getCustomerId(), PreferenceManager.getInstance(mContext).getGuestId(), "", "APP_ANDROID_NOTIFICATIONS_PAGE", "", timestamp);
        }
    }


}
