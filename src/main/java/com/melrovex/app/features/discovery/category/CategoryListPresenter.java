/*
 * Requests product listings and related data from the server and reports each result to the screen
 * through CategoryListView. The listing methods build a JSON body with page(), add their own ids
 * and go through send(). send() checks connectivity, shows the full-screen loader for a first page
 * or the footer loader for a later one, and queues a tagged APIRequest on the shared Volley queue.
 * When the reply comes, it hides both loaders and routes the result to the error layout, a page
 * failure or the success callbacks, with filter groups built by filterParents() only for a first
 * page. The custom menu, voice action and similar-product requests follow the same request pattern
 * on their own, while the cart methods hand off to CartManager and CartInterActor.
 */
package com.melrovex.app.features.discovery.category;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.AppiedFilterSort;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartMangerListener;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.common.managers.voice.VoiceAssistantManager;
import com.melrovex.app.features.common.presenters.CoachmarkPresenterImpl;
import com.melrovex.app.features.common.views.CoachmarkView;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryListParent;
import com.melrovex.app.features.discovery.category.CategoryPojo.FilterData;
import com.melrovex.app.features.discovery.category.menu.pojo.CustomMenuDetailPojo;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterChild;
import com.melrovex.app.features.discovery.filter.filtermodel.FilterParent;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.voice.GenAIActionResponse;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the product listings (category, feed, app link, seller, widget "view more") page by page,
 * with the chosen filters and sort, and hands each page, its filter groups and its categories to
 * the screen. Also fetches similar products and a seller's custom menu, and passes cart changes on.
 */
public class CategoryListPresenter extends CoachmarkPresenterImpl {

    /**
     * Set on every request queued here, so the Volley queue can address them as one group.
     */
    private static final String TAG = "CategoryListPresenter";
    /**
     * Paths only; getResolvedUrl and getResolvedUriBuilder turn them into full URLs.
     */
    private static final String CATEGORY_PRODUCTS = "/public/2/catalog/categoryProductList";
    private static final String FEED_PRODUCTS = "/public/2/catalog/feedProductList";
    private static final String SELLER_PRODUCTS = "/public/2/catalog/sellerProductList";
    private static final String WIDGET_PRODUCTS = "/public/2/catalog/widgetProductList";
    private static final String CUSTOM_MENU = "/public/2/catalog/customMenu";

    /**
     * Receives every result, failure and loader change of this presenter.
     */
    private final CategoryListView view;

    public CategoryListPresenter(Context context, CategoryListView view, CoachmarkView coachmarkView) {
        // The coach mark view and the screen name are handed to the coach-mark base class.
        super(coachmarkView, "ProductListing");
        this.view = view;
        // Coachmark 3 points at the similar-products button, which the config may hide.
        if (!ConfigManager.getInstance().getSimilarProductVisibilityInCategory()) {
            removeCoachMark(3);
        }
    }

    /** A category's (isCategory) or a feed's products; the ids are the category or feed ids. */
    public void callCategoryProductsApi(Context context, String appLinkUrl, ArrayList<String> ids, int pageId, int perPage,
                                        boolean firstLoad, JSONArray filters, JSONObject sort, boolean isCategory,
                                        AppiedFilterSort appiedFilterSort) {
        try {
            JSONObject body = page(pageId, perPage, filters, sort);
            if (isCategory) {
                // A null list still sends an empty array, so categoryId is always present; ids
                // ["12", "40"] send "categoryId":["12","40"].
                body.put("categoryId", new JSONArray(ids == null ? new ArrayList<>() : ids));
            } else {
                // A feed takes one id as a string: only the first entry is sent, and a null or
                // empty list sends an empty string.
                body.put("feedId", ids == null || ids.isEmpty() ? "" : ids.get(0));
            }
            loadProducts(context, URLConstants.getResolvedUrl(isCategory ? CATEGORY_PRODUCTS : FEED_PRODUCTS), body, firstLoad, appiedFilterSort);
        } catch (JSONException e) {
            // A failure while building the body shows the generic error layout with code 0 and
            // sends nothing.
            view.showErrorLayout(context.getString(R.string.something_s_not_right), 0);
        }
    }

    /** A seller's products; isNonVeg is -1 for all, 0 veg only, 1 non-veg only. */
    public void sellerProduct(Context context, int pageId, int perPage, String sellerId, JSONObject sort, boolean firstLoad,
                              AppiedFilterSort appiedFilterSort, int isNonVeg) {
        try {
            // Seller listings never send filters; page() leaves the key out when it gets null.
            JSONObject body = page(pageId, perPage, null, sort);
            body.put("sellerId", sellerId);
            // -1 leaves is_nonveg out of the body entirely; 0 sends "is_nonveg":0 and 1 sends
            // "is_nonveg":1.
            if (isNonVeg != -1) {
                body.put("is_nonveg", isNonVeg);
            }
            loadProducts(context, URLConstants.getResolvedUrl(SELLER_PRODUCTS), body, firstLoad, appiedFilterSort);
        } catch (JSONException e) {
            view.showErrorLayout(context.getString(R.string.something_s_not_right), 0);
        }
    }

    /** The products an app link (a listing URL of the shop) points at. */
    public void getAppLinkItems(String url, Context context) {
        // A GET with no body, always treated as a first load with no applied filters, so it gets
        // the full loader and its filter groups come back with nothing chosen.
        send(context, Request.Method.GET, url, null, true, null);
    }

    /** The products of a home widget's element ("view more"). */
    public void callMoreProductsApi(Context context, String widgetId, String elementId, int pageId, int perPage, boolean firstLoad,
                                    JSONArray filters, JSONObject sort, boolean isCategory, AppiedFilterSort appiedFilterSort) {
        try {
            JSONObject body = page(pageId, perPage, filters, sort);
            // The widget and element ids identify the listing; filters and sort come from page()
            // as for a category.
            body.put("widgetId", widgetId);
            body.put("elementId", elementId);
            loadProducts(context, URLConstants.getResolvedUrl(WIDGET_PRODUCTS), body, firstLoad, appiedFilterSort);
        } catch (JSONException e) {
            view.showErrorLayout(context.getString(R.string.something_s_not_right), 0);
        }
    }

    public void getCustomMenuDetail(String sellerId, Context context) {
        // When offline, the screen is told and no request is made.
        if (!Connectivity.isConnected(context)) {
            view.noInternetConnection();
            return;
        }
        // sellerId travels as a query parameter, which Uri.Builder encodes.
        String url = URLConstants.getResolvedUriBuilder(CUSTOM_MENU).appendQueryParameter("sellerId", sellerId).toString();
        APIRequest<CustomMenuDetailPojo> request = new APIRequest.Builder<>(context, Request.Method.GET, CustomMenuDetailPojo.class, url,
                (Response.Listener<CustomMenuDetailPojo>) response -> {
                    // Success needs s == 1 and a non-null d; otherwise the server's m is shown, or
                    // a generic message when the reply itself is null.
                    if (response != null && response.s == 1 && response.d != null) {
                        view.onCustomMenuSuccess(response);
                    } else {
                        view.onCustomMenuFailure(response == null ? context.getString(R.string.something_s_not_right) : response.m);
                    }
                }, error -> view.onCustomMenuFailure(message(context, error))).build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /** What the customer said to the mic, in the given language; the assistant's action goes to the screen. */
    public void requestForVoiceAction(Context context, String message, String language) {
        APIRequest.Builder<GenAIActionResponse> builder = new APIRequest.Builder<>(context, Request.Method.POST, GenAIActionResponse.class,
                URLConstants.getDorvanexResolvedUrl(VoiceAssistantManager.VOICE_ACTION),
                (Response.Listener<GenAIActionResponse>) response -> {
                    if (response != null && response.s == 1 && response.d != null) {
                        view.onSuccessVoiceAction(response.d);
                    } else {
                        view.showSnackBar(response == null ? context.getString(R.string.something_s_not_right) : response.m);
                    }
                }, error -> view.showSnackBar(message(context, error)));
        try {
            // The body carries the spoken text, its language and the stored customer id; the
            // builder must have it before build().
            builder.setRequestBody(new JSONObject().put("message", message).put("language", language)
                    .put("customerId", PreferenceManager.getInstance(context).getCustomerId()).toString());
        } catch (JSONException e) {
            // If the body cannot be built, no request is queued and the screen hears nothing.
            return;
        }
        APIRequest<GenAIActionResponse> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    public void callSimilarProduct(Context context, String productId) {
        if (!Connectivity.isConnected(context)) {
            view.noInternetConnection();
            return;
        }
        // The dialog opened here is cancelled on every later path: success, network error and a
        // body that cannot be built.
        view.showProgressDialog(context.getString(R.string.fetching_items), true, false);
        APIRequest.Builder<SimilarProductParent> builder = new APIRequest.Builder<>(context, Request.Method.POST, SimilarProductParent.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.SIMILAR_PRODUCT),
                (Response.Listener<SimilarProductParent>) response -> {
                    view.cancelProgressDialog();
                    // An empty product list counts as failure, so the screen only gets success
                    // with at least one product.
                    if (response != null && response.s == 1 && response.similarProductData != null
                            && response.similarProductData.products != null && !response.similarProductData.products.isEmpty()) {
                        view.onSimilarProductApiSuccess(response.similarProductData);
                    } else {
                        view.onSimilarProductApiFailure(context.getString(R.string.error_similar_products_not_found));
                    }
                }, error -> {
                    view.cancelProgressDialog();
                    view.onSimilarProductApiFailure(message(context, error));
                });
        try {
            builder.setRequestBody(new JSONObject().put("productId", productId).toString());
        } catch (JSONException e) {
            view.cancelProgressDialog();
            return;
        }
        APIRequest<SimilarProductParent> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /** Queues the product for the cart, once; the cart manager sends the queue. */
    public void addingToCart(Context context, String productId, String tag, int addToCart, boolean showMessage) {
        PreferenceManager.getInstance(context).setDorvanexAi(false);
        // Queued only when the product is not already in the cart, so a repeated call for the same
        // id queues it once.
        if (!CartManager.getInstance().isProductInCart(productId)) {
            CartManager.getInstance().addUnsyncedItem(productId, context);
        }
    }

    /** Sends the new quantities of the cart lines, and hands the cart that comes back to the screen. */
    public void updateCartDetailResponse(Context context, ArrayList<Product> products, String tag) {
        // Each listener callback is forwarded to the screen; success only refreshes the adapter,
        // while the cart contents reach it through setData.
        new CartInterActor(context, new CartMangerListener() {
            @Override
            public void onCartResponseSuccess(CartParentResponsePojo response) {
                view.notifyAdapter();
            }

            @Override
            public void onCartResponseFailure() {
                view.showSnackBar(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void setData(CartParentResponsePojo response, ArrayList<Product> cartProducts, boolean isOutOfStock, boolean isPrepaid) {
                view.setData(response, cartProducts, isOutOfStock, isPrepaid);
            }

            @Override
            public void showProgressBar(String title, String message, boolean isCancellable, boolean isIndeterminate) {
                view.showProgressBar(title, message, isCancellable, isIndeterminate);
            }

            @Override
            public void hideProgressBar() {
                view.hideProgressBar();
            }

            @Override
            public void noInternetConnection() {
                view.noInternetConnection();
            }
        }, new TrackApiTimeResponse(context)).updateItemQty(context, products);
    }

    /**
     * Builds the paging part of a listing body. Filters and sort are added only when non-null and
     * non-empty, and the sort goes under the key sorts; pageId 2, perPage 20, an empty filter
     * array and a null sort give {"pageId":2,"perPage":20}.
     */
    private static JSONObject page(int pageId, int perPage, JSONArray filters, JSONObject sort) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("pageId", pageId);
        body.put("perPage", perPage);
        if (filters != null && filters.length() > 0) {
            body.put("filters", filters);
        }
        if (sort != null && sort.length() > 0) {
            body.put("sorts", sort);
        }
        return body;
    }

    private void loadProducts(Context context, String url, JSONObject body, boolean firstLoad, AppiedFilterSort appiedFilterSort) {
        // Every POST listing goes through here; only the app link calls send() directly, with GET.
        send(context, Request.Method.POST, url, body, firstLoad, appiedFilterSort);
    }

    /**
     * One page of a listing. The first page comes with a full-screen loader and its filter groups;
     * later pages with the footer loader. An empty later page ends the paging.
     */
    private void send(Context context, int method, String url, JSONObject body, boolean firstLoad, AppiedFilterSort appiedFilterSort) {
        // The connectivity check comes before any loader, so when offline no loader is shown and
        // no request is queued.
        if (!Connectivity.isConnected(context)) {
            view.noInternetConnection();
            return;
        }
        if (firstLoad) {
            view.showProgressDialog(context.getString(R.string.loading_products), true, false);
        } else {
            view.showMoreItemsProgressBar();
        }
        APIRequest.Builder<CategoryListParent> builder = new APIRequest.Builder<>(context, method, CategoryListParent.class, url,
                (Response.Listener<CategoryListParent>) response -> {
                    // Both loaders are hidden whichever one was shown, so one handler serves first
                    // and later pages.
                    view.cancelProgressDialog();
                    view.hideMoreItemsProgressBar();
                    CategoryListData data = response == null ? null : response.mCategoryListData;
                    String message = response == null ? context.getString(R.string.something_s_not_right) : response.m;
                    // A missing reply, a status other than 1, or no data means failure: a first
                    // page replaces the screen with the error layout, and a later page only
                    // reports the failure; both use code 0.
                    if (response == null || response.s != 1 || data == null) {
                        if (firstLoad) {
                            view.showErrorLayout(message, 0);
                        } else {
                            view.onCategoryListApiFailure(message, 0);
                        }
                    } else if ((data.products == null || data.products.isEmpty()) && !firstLoad) {
                        view.onCategoryListApiFailure(context.getString(R.string.no_more_product), 0);
                    } else {
                        // Success order: share URL, the page's data, filter groups for a first
                        // page, then category details.
                        view.pageUrl(data.shareUrl);
                        view.onCategoryListApiSuccess(data);
                        if (firstLoad && data.funnelOptions != null) {
                            List<FilterParent> parents = filterParents(data.funnelOptions.filters, appiedFilterSort);
                            // Filter groups go to the screen only for a first page that has
                            // funnelOptions and at least one group.
                            if (!parents.isEmpty()) {
                                view.onFirstFilterLoad(parents);
                            }
                        }
                        view.categoryDetails(data.categoryDetails);
                    }
                }, error -> {
                    view.cancelProgressDialog();
                    view.hideMoreItemsProgressBar();
                    // Without a network response, such as on a timeout or with no connection, the
                    // code is 0.
                    int code = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
                    if (firstLoad) {
                        // A first-page 404 passes the literal "404" as the message along with the
                        // code; other codes pass the server's or a generic message.
                        view.showErrorLayout(code == 404 ? "404" : message(context, error), code);
                    } else {
                        view.onCategoryListApiFailure(message(context, error), code);
                    }
                });
        // Only POST listings carry a body; the app-link GET passes null.
        if (body != null) {
            builder.setRequestBody(body.toString());
        }
        APIRequest<CategoryListParent> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(context).addToRequestQueue(request);
    }

    /** The filter groups of a page, with the values the listing was opened with already chosen. */
    private static List<FilterParent> filterParents(List<FilterData> filters, AppiedFilterSort appiedFilterSort) {
        // The values the listing was opened with; null when there is no AppiedFilterSort, which
        // leaves every value unchosen.
        List<?> applied = appiedFilterSort == null ? null : appiedFilterSort.getAppliedChildList();
        List<FilterParent> parents = new ArrayList<>();
        if (filters == null) {
            return parents;
        }
        for (FilterData data : filters) {
            List<FilterChild> children = new ArrayList<>();
            // Counts the chosen values of this group: with three values of which one is applied,
            // selected is 1 and the group is marked as having a selection.
            int selected = 0;
            // A group whose filtersData is null gets no children and a count of 0.
            for (int i = 0; data.filtersData != null && i < data.filtersData.size(); i++) {
                // Matching uses the applied list's contains(), so it depends on how the filter
                // values compare for equality.
                boolean chosen = applied != null && applied.contains(data.filtersData.get(i));
                // i is the value's position in the server's list.
                children.add(new FilterChild(data.filtersData.get(i), chosen, i));
                if (chosen) {
                    selected++;
                }
            }
            parents.add(new FilterParent(data.name, data.esFilterName, data.selectType, selected > 0, children, selected, data.apiKey));
        }
        return parents;
    }

    /** The server's message ("m" of the error body), or a plain one. */
    private static String message(Context context, VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The error body is read as JSON and its m field returned; new String decodes it
                // with the platform's default charset.
                return new JSONObject(new String(error.networkResponse.data)).getString("m");
            } catch (JSONException ignored) {
            }
        }
        // Falls back when there is no body or it has no readable m: a 500 gets the server-issue
        // text, and anything else, including no response at all, gets the generic one.
        return context.getString(error.networkResponse != null && error.networkResponse.statusCode == 500
                ? R.string.server_issue : R.string.something_s_not_right);
    }
}
