package com.melrovex.app.features.oba.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.UtmParameters;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.notification.adapter.NotificationListAdapter;
import com.melrovex.app.features.oba.ui.notification.model.Notification;
import com.melrovex.app.features.oba.ui.notification.model.NotificationData;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.CommonUtils;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists the customer's notifications and routes a tapped one to its deep link target.
 */
public class NotificationDialogActivity extends BaseActivity<NotificationPresenter> implements NotificationContract.View, NotificationListAdapter.onNotificationClick {
    public static final String TAG = "NotificationDialogFragment";
    public static ArrayList<Notification> data;
    RecyclerView listNotification;
    RelativeLayout lotianimation;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.dialog_notification;
    }

    @Override
    protected void setUpViews() {
        TextView title = findViewById(R.id.mTextViewToolbarTitle);
        title.setText(R.string.notifications);
        RelativeLayout cart_layout = findViewById(R.id.mRelativeLayoutCart);
        listNotification = findViewById(R.id.listNotification);
        lotianimation = findViewById(R.id.lotianimation);

        cart_layout.setVisibility(View.GONE);
        AppCompatImageView imgBack = findViewById(R.id.mImageViewBackButton);
        imgBack.setOnClickListener(view -> onBackPressed());
        AppCompatImageView search = findViewById(R.id.mImageViewToolbarSearch);
        search.setVisibility(View.GONE);

        listNotification.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        listNotification.setLayoutManager(layoutManager);
        listNotification.setItemAnimator(new DefaultItemAnimator());
        // The timestamp uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = sdf.format(new Date());
        Utils.setAnylyticDataForFireBase("NotificationDialogActivity",
                "NotificationDialogPage", "",
                PreferenceManager.getInstance(this).getCustomerId(),
                PreferenceManager.getInstance(this).getGuestId(), "",
                "APP_ANDROID_NOTIFICATIONS_PAGE", "", datetime);

        // The result arrives in showNotification. The presenter's loading calls do nothing here
        // because those overrides are empty.
        getPresenter().fetchNotification(this, PreferenceManager.getInstance(this).getCustomerId());
    }

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator(int resId) {

    }

    @Override
    public void showLoadingIndicator(String mText) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String mText) {

    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailable(boolean showMessage) {
        return false;
    }

    public void setData() {
    }

    @Override
    public void onNotificationDelete(Notification notification) {

    }

    @Override
    public void onNotificationOpen(Notification notification) {
        // A notification without a deep link does nothing when opened.
        if (!TextUtils.isEmpty(notification.notificationDeeplink)) {
            handleLink(notification.notificationDeeplink);
        }
    }

    // Web links go to the URL handler and store UTM data; app links are tracked and routed by path segments.
    public void handleLink(String path) {
        LogUtils.logE("getCleverTapDeepLink: " + path);
        String utmSource = null;
        String utmMedium = null;
        String utmCampaign = null;
        if (path.startsWith("http")) {
            // Navigation is requested before the query is parsed, so a parse failure never blocks
            // it.
            handleDeeplinkUrl(path);
            try {
                if (path.contains("?")) {
                    String[] split = path.split("\\?");
                    // Every parameter of the query is scanned, including a single one.
                    if (split.length > 1) {
                        String[] queries = split[1].split("&");
                        for (int i = 0; i < queries.length; i++) {
                            // A key with no value, such as one without '=' or with nothing
                            // after it, is skipped.
                            String[] splitQuery = queries[i].split(Pattern.quote("="));
                            if (splitQuery.length < 2) {
                                continue;
                            }
                            if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Source)) {
                                utmSource = splitQuery[1];
                            } else if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Medium)) {
                                utmMedium = splitQuery[1];
                            } else if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Campaign)) {
                                utmCampaign = splitQuery[1];
                            }
                        }
                        // Stored only when at least one UTM field was found. Fields that were not
                        // found are passed as null.
                        if (utmSource != null || utmCampaign != null || utmMedium != null) {
                            UtmParameters utmParameters = new UtmParameters(utmCampaign, utmSource, utmMedium);
                            String utmDataJson = CommonUtils.convertPojoToString(utmParameters);
                            PreferenceManager.getInstance(this).setUtmData(utmDataJson);
                        }
                    }
                }
            } catch (Exception e) {

            }


        } else {
            // App links report UTM values to analytics instead of storing them. The parsing rules
            // are the same as for web links.
            try {
                if (path.contains("?")) {
                    String[] split = path.split("\\?");
                    if (split.length > 1) {
                        String[] queries = split[1].split("&");
                        for (int i = 0; i < queries.length; i++) {
                            String[] splitQuery = queries[i].split(Pattern.quote("="));
                            if (splitQuery.length < 2) {
                                continue;
                            }
                            if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Source)) {
                                utmSource = splitQuery[1];
                            } else if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Medium)) {
                                utmMedium = splitQuery[1];
                            } else if (splitQuery[0].equalsIgnoreCase(Constants.Utm_Campaign)) {
                                utmCampaign = splitQuery[1];
                            }
                        }
                        if (utmSource != null || utmCampaign != null || utmMedium != null) {
                            OmnitureAnalytics.getInstance().trackActionIndirectTraffic(utmSource, utmCampaign, utmMedium, "True");
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Routing runs even when UTM parsing failed.
            Uri parsedUri = Uri.parse(path);
            List<String> pathsegments = parsedUri.getPathSegments();
            navigateToDeepLink(pathsegments);
        }

    }

    // Segment 2 selects the screen, segment 3 is the id and segment 4 is optional.
    private void navigateToDeepLink(List<String> pathsegments) {
        LogUtils.logE("navigateToDeepLink");
        // Links with fewer than three segments, or fewer than four for c, p, s and f, do nothing.
        // For example, segments [a, b, p, 123, 45] open product 123. An
        // unrecognised selector does nothing.
        if (pathsegments.size() < 3) {
            return;
        }
        if (pathsegments.size() > 3 && pathsegments.get(2).equalsIgnoreCase("c")) {
            // Category links pass null as the second value when there is no fifth segment.
            showCategoryProductsPage(pathsegments.get(3), (pathsegments.size() > 4 ? pathsegments.get(4) : null), true);
        } else if (pathsegments.size() > 3 && pathsegments.get(2).equalsIgnoreCase("p")) {
            String categoryId;
            categoryId = (pathsegments.size() > 4 ? pathsegments.get(4) : null);
            showProductDetailsPage(pathsegments.get(3), categoryId, "", "", 0);


        } else if (pathsegments.size() > 3 && pathsegments.get(2).equalsIgnoreCase("s")) {
            openSearchPage(pathsegments.get(3));
        } else if (pathsegments.size() > 3 && pathsegments.get(2).equalsIgnoreCase("f")) {
            // Feed links turn dashes into spaces, so red-silk-saree becomes red silk saree. A
            // missing fifth segment becomes an empty string, not null.
            showCategoryProductsPage(pathsegments.get(3).replace("-", " "), (pathsegments.size() > 4 ? pathsegments.get(4) : "").replace("-", " "), false);
        } else if (pathsegments.get(2).equalsIgnoreCase("h")) {
            clearAllFragmentsGotoHome();
        } else if (pathsegments.get(2).equalsIgnoreCase("w")) {
            showWishListScreen();
        } else if (pathsegments.get(2).equalsIgnoreCase("k")) {
            // An IllegalStateException from opening checkout is printed and the tap is ignored.
            try {
                openMyCartActivity();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    private void handleDeeplinkUrl(String url) {
        LogUtils.logE("handleDeeplinkUrl : " + url);
        UrlHandler.getInstance(NotificationDialogActivity.this).handlerNewPDP(url, 0, this, "", true);
    }

    private void openMyCartActivity() {
        // Every target screen launched from here gets deepNotify set to true.
        Intent fragmentIntent = new Intent(this, CheckoutActivity.class);
        fragmentIntent.putExtra("deepNotify", true);
        startActivity(fragmentIntent);
    }

    private void clearAllFragmentsGotoHome() {
        Intent fragmentIntent = new Intent(this, HomeActivity.class);
        fragmentIntent.putExtra("homeScreen", 1);
        startActivity(fragmentIntent);
    }

    private void showProductDetailsPage(String productId, String categoryId, String Utm_Source, String Utm_Campaign, int position) {
        try {

            Bundle bundle = new Bundle();
            Intent fragmentIntent = new Intent(this, ProductDetailActivity.class);
            bundle.putString("product_id", productId);
            bundle.putInt("position", position);
            bundle.putBoolean("deepNotify", true);

            // Product, category and search screens get their extras nested in a bundle under the
            // key "bundle". Home and checkout intents carry their extras directly.
            fragmentIntent.putExtra("bundle", bundle);
            startActivity(fragmentIntent);
        } catch (Exception e) {
            // Any failure to start the product screen is only logged.
            LogUtils.logE(e.toString());
        }
    }

    private void showCategoryProductsPage(String categoryId, String productId, boolean isCategoryActive) {
        Intent fragmentIntent = new Intent(this, CategoryListActivityFashion.class);

        ArrayList<String> id = new ArrayList<>();
        id.add(categoryId);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_category_active", isCategoryActive);
        // Category links send the id under categoryId, and feed links send it under feedId.
        if (isCategoryActive) {
            bundle.putStringArrayList("categoryId", id);
        } else {
            bundle.putStringArrayList("feedId", id);
        }

        bundle.putBoolean("deepNotify", true);
        fragmentIntent.putExtra("bundle", bundle);
        startActivity(fragmentIntent);


    }

    public void openSearchPage(String productsearchterm) {
        Intent fragmentIntent = new Intent(this, SearchActivityNew.class);
        Bundle bundle = new Bundle();
        bundle.putString("query", productsearchterm);
        bundle.putBoolean("deepNotify", true);
        fragmentIntent.putExtra("bundle", bundle);
        startActivity(fragmentIntent);

    }

public void showWishListScreen() {
    // The wish list opens HomeActivity as well; only the wishlis extra tells it apart.
    Intent i = new Intent(this, HomeActivity.class);
    i.putExtra("wishlis", true);
    startActivity(i);

}

    @Override
    public void showNotification(NotificationData notificationData) {
        // Null data or an empty list shows the empty-state animation instead of the list. Each
        // call builds a new adapter that replaces the previous list.
        if (notificationData != null && notificationData.d.notifications.size() > 0) {
            lotianimation.setVisibility(View.GONE);
            listNotification.setVisibility(View.VISIBLE);
            adapter = new NotificationListAdapter(notificationData.d.notifications, this);
            listNotification.setAdapter(adapter);
        } else {
            lotianimation.setVisibility(View.VISIBLE);
            listNotification.setVisibility(View.GONE);
        }

    }
}
