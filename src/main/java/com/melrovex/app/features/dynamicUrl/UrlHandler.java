package com.melrovex.app.features.dynamicUrl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.discovery.category.CategoryListActivityFashion;
import com.melrovex.app.features.discovery.category.MoreProductListActivity;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens a link of the shop inside the app. A home widget's "view more" link (query widgetId and
 * elementId) opens the widget's products, a product link (path segments [.., .., p, id]) opens
 * the product page, a category link ([.., .., c, id]) the category's list; any other link opens
 * in the app's web view under the given title.
 */
public class UrlHandler {

    private final Context context;

    public UrlHandler(Context context) {
        this.context = context;
    }

    public static UrlHandler getInstance(Context context) {
        return new UrlHandler(context);
    }

    /**
     * @param position the position of the tapped item, handed to the product page
     * @param activity the screen that opens the link, or null to start a new task from the context
     * @param fromNotification true when the link comes from a notification or a deep link
     */
    public void handlerNewPDP(String url, int position, Activity activity, String title, boolean fromNotification) {
        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();
        Intent intent;
        if (uri.isHierarchical() && uri.getQueryParameter(Constants.widgetId) != null) {
            intent = new Intent(context, MoreProductListActivity.class)
                    .putExtra(Constants.widgetId, uri.getQueryParameter(Constants.widgetId))
                    .putExtra(Constants.elementId, uri.getQueryParameter(Constants.elementId));
        } else if (segments.size() > 3 && segments.get(2).equalsIgnoreCase("p")) {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", segments.get(3));
            bundle.putInt("position", position);
            bundle.putBoolean("deepNotify", fromNotification);
            intent = new Intent(context, ProductDetailActivity.class).putExtra("bundle", bundle);
        } else if (segments.size() > 3 && segments.get(2).equalsIgnoreCase("c")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_category_active", true);
            bundle.putStringArrayList("categoryId", new ArrayList<>(Collections.singletonList(segments.get(3))));
            intent = new Intent(context, CategoryListActivityFashion.class).putExtra("bundle", bundle);
        } else {
            intent = new Intent(context, CommonWebViewActivity.class).putExtra("webview", url).putExtra("title", title);
        }
        start(activity, intent);
    }

    /** Opens the cart, which shows its own empty state or leads on to payment. */
    public void startCartEmptyOrPaymentPage(Activity activity) {
        start(activity, new Intent(context, CheckoutActivity.class));
    }

    private void start(Activity activity, Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
