/*
 * Shows one product. onCreate wires the views and fetches the detail for an id, and a successful
 * reply fills the page through showProduct and then asks for similar products. productId and
 * product are the state the handlers share. productId starts as the intent's id and is replaced by
 * each reply's id. product stays null until the first reply, and the add, share and wishlist
 * actions return early until then. Cart changes go out through the cart managers and come back as
 * a CartResponseEvent on the event bus, which refreshes the quantity stepper. Picking another
 * variant reloads this same screen with that variant's id.
 */
package com.melrovex.app.features.discovery.productDetail.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melrovex.app.R;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.managers.WishList.WishListProductList;
import com.melrovex.app.features.common.managers.WishList.WishListProductLists;
import com.melrovex.app.features.common.managers.WishListManager;
import com.melrovex.app.features.common.managers.WishListManagerInterface;
import com.melrovex.app.features.common.managers.WishListManagerOnSearch;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.cart.CartResponseEvent;
import com.melrovex.app.features.common.managers.cart.NewCartManager;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryCountData;
import com.melrovex.app.features.discovery.category.CategoryPojo.CategoryProducts;
import com.melrovex.app.features.discovery.category.CategoryPojo.SharedUrlResponseBody;
import com.melrovex.app.features.discovery.category.SharedEventListener;
import com.melrovex.app.features.discovery.category.adapter.CategoryAdapter;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.productDetail.adapter.SimilarProductAdapter;
import com.melrovex.app.features.discovery.productDetail.listeners.GroupAttachToCart;
import com.melrovex.app.features.discovery.productDetail.listeners.SizeChartClickListener;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.discovery.productDetail.model.ProductCore;
import com.melrovex.app.features.discovery.productDetail.model.ProductResponse;
import com.melrovex.app.features.discovery.productDetail.model.SimilarProductParent;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.customViews.like.LikeButton;
import com.melrovex.app.helper.customization.CustomizationGroupBottomSheet;
import com.melrovex.app.helper.variant.IVariantView;
import com.melrovex.app.helper.variant.Variant;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The product page. It reads the product id from the "bundle" extra ("product_id"), or from a
 * plain "product_id" extra, loads the product and shows its name, picture, prices, description,
 * seller, variants and similar products. The product is added to the cart through the cart
 * manager, or through the customisation sheet when it has add-on groups; the quantity can then be
 * changed in place. The heart adds it to the wishlist, and the share buttons send its link.
 */
public class ProductDetailActivity extends CoachmarkActivity implements SizeChartClickListener, VariantSelectedListener,
        IVariantView, GroupAttachToCart, SimilarProductListener, SharedEventListener, WishListManagerInterface {

    private static final String TAG = "ProductDetailActivity";
    /**
     * The path is resolved by URLConstants.getResolvedUriBuilder, and the product id is then added
     * as a query parameter.
     */
    private static final String PRODUCT_DETAIL = "/public/2/catalog/productDetail";

    ProximaNovaTextViewBold txt_subscribed;
    LinearLayout socialPressureLayout;
    RelativeLayout socialRatingBarLayout;
    RelativeLayout socialOrderLayout;
    RelativeLayout socialLikeLayout;
    AppCompatRatingBar socialAppcompatRatingBar;
    AppCompatTextView socialProductTotalOrderNow;
    AppCompatTextView socialProductLike;
    LinearLayout assuredContent;
    TextView assuredText;
    TextView boughtText;
    TextView highDemand;
    View boughtContainer;
    ImageView imgFb;
    ImageView imgInsta;
    RelativeLayout layStoresAvailabel;
    TextView rating;
    TextView rating_number;
    LinearLayout share_container;
    LinearLayout rating_container;
    View totalorderView;
    View ratingBarView;
    TextView priceSubText;
    View banner;
    TextView bannerText;
    LinearLayout layShare;
    LinearLayout whtsapp;
    LinearLayout facebook;
    LinearLayout instgram;
    LinearLayout mButtonBuyWishList;
    TextView txt_wishList;
    LinearLayout layMisc;
    LinearLayout sellerInfoLayout;
    LinearLayout shareNow;
    LikeButton likeButton;
    AppCompatImageView likeButtonNew;
    RelativeLayout rl_locations;
    CustomViewTextView txt_location;
    CustomViewTextView titel_description;
    CustomViewTextView titel_description_full;
    RecyclerView logi_list;
    ImageView chat;
    RelativeLayout rl_product_features;
    RecyclerView recycle_pdp_attachment;
    ProximaNovaTextViewBold txt_header_attachment;
    RelativeLayout txt_pleasewait;
    RelativeLayout mRelativeLayoutQty;
    RelativeLayout txt_offer_lay;
    CoordinatorLayout mCoordinatorLayoutPdps;
    AppCompatButton btn_add_cart;
    CustomViewTextView mImageViewMinus;
    CustomViewTextView mTextViewQtyValue;
    CustomViewTextView mImageViewPlus;
    CustomViewTextView shippedInText;
    LinearLayout readMoreLay;
    CustomViewTextView read_more_text;
    AppCompatImageView readMoreDownArrow;
    LinearLayout readMoreProductDetailLay;
    CustomViewTextView read_more_text_ProductDetail;
    CustomViewTextView mSellerNameTextViewRegulars;
    AppCompatImageView readMoreDownArrowProductDetail;
    LinearLayout viewStoreLay;
    private ImageView productImage;
    private TextView productName;
    private TextView productPrice;
    private RecyclerView recyclerViewVariant;
    private RecyclerView recyclerViewSimilar;
    /**
     * Id of the product on screen. It is set from the intent, overwritten by each loaded reply,
     * and read by the cart, wishlist, share and logging code.
     */
    private String productId;
    /**
     * The last product loaded. It is null until the first successful reply, and the add, share,
     * wishlist and size-chart actions check for that before acting.
     */
    private ProductResponse product;
    /**
     * True only when the bundle carried deepNotify set to true. It changes what back does.
     */
    private boolean isFromDeepLink;
    /**
     * Platform of the share in progress. It is kept here because the share URL arrives later in
     * onSuccessSharedUrl, which reads it to pick the target app.
     */
    private String sharePlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The nested "bundle" extra is read first, and only without it is the top-level
        // "product_id" extra used. A bundle that lacks the key leaves productId null.
        productId = bundle != null ? bundle.getString("product_id") : getIntent().getStringExtra("product_id");
        isFromDeepLink = bundle != null && bundle.getBoolean("deepNotify");
        // The views are looked up before the request is sent, so the reply has targets to fill.
        initView();
        loadProduct(productId);
    }

    @Override
    public void initView() {
        productImage = findViewById(R.id.img_product);
        productName = findViewById(R.id.txt_product_name);
        productPrice = findViewById(R.id.txt_product_price);
        recyclerViewVariant = findViewById(R.id.mRecyclerViewVariant);
        recyclerViewSimilar = findViewById(R.id.mRecyclerViewSimilarProducts);
        // Similar products scroll sideways in a single row.
        recyclerViewSimilar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Blocks the product has no data for stay hidden.
        for (View block : new View[]{socialPressureLayout, assuredContent, boughtContainer, highDemand, rating_container,
                layStoresAvailabel, rl_product_features, txt_subscribed, recycle_pdp_attachment, txt_header_attachment, banner,
                readMoreProductDetailLay, viewStoreLay, layMisc}) {
            block.setVisibility(View.GONE);
        }
        txt_location.setText(PreferenceManager.getInstance(this).getSearchSelectedLocation());
        readMoreLay.setOnClickListener(v -> toggleDescription());
        // The add button goes straight to addToCart. Plus and minus send steps of +1 and -1 to
        // changeQty, which works from the quantity on screen.
        btn_add_cart.setOnClickListener(v -> addToCart());
        mImageViewPlus.setOnClickListener(v -> changeQty(1));
        mImageViewMinus.setOnClickListener(v -> changeQty(-1));
        // One listener is shared by all three wishlist controls, so each of them toggles the same
        // state.
        View.OnClickListener wish = v -> toggleWishList();
        mButtonBuyWishList.setOnClickListener(wish);
        likeButtonNew.setOnClickListener(wish);
        likeButton.setOnClickListener(wish);
        // "other" matches none of the app packages in onSuccessSharedUrl, so these two buttons
        // open a plain chooser.
        shareNow.setOnClickListener(v -> share("other"));
        layShare.setOnClickListener(v -> share("other"));
        whtsapp.setOnClickListener(v -> share("whatsapp"));
        facebook.setOnClickListener(v -> share("facebook"));
        instgram.setOnClickListener(v -> share("instagram"));
        chat.setOnClickListener(v -> Utils.startChatService(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cart events reach this screen only between onStart and onStop. Events posted while it is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // After a deep link, back replaces the whole task with a fresh HomeActivity (NEW_TASK with
        // CLEAR_TASK) instead of returning to whatever was below.
        if (isFromDeepLink) {
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void loadProduct(String id) {
        // When offline, only a toast is shown and nothing is requested. The page stays unfilled
        // and there is no retry.
        if (!Connectivity.isConnected(this)) {
            Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading overlay stays up until either the success or the error callback hides it.
        txt_pleasewait.setVisibility(View.VISIBLE);
        // The id is added as an encoded query parameter. For id 123 the URL ends in
        // ?productId=123.
        String url = URLConstants.getResolvedUriBuilder(PRODUCT_DETAIL).appendQueryParameter("productId", id).toString();
        APIRequest<PdpParentPojo> request = new APIRequest.Builder<>(this, Request.Method.GET, PdpParentPojo.class, url,
                (Response.Listener<PdpParentPojo>) response -> {
                    txt_pleasewait.setVisibility(View.GONE);
                    // A reply counts as success only with s equal to 1 and a non-null d. Similar
                    // products are then fetched for the id in the reply.
                    if (response != null && response.s == 1 && response.d != null) {
                        showProduct(response.d);
                        loadSimilarProducts(response.d.productId);
                    } else {
                        // A null reply shows the generic message. Any other failed reply shows its
                        // own m text.
                        Toast.makeText(this, response == null ? getString(R.string.something_s_not_right) : response.m, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    txt_pleasewait.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
                }).build();
        // Both requests from this screen carry the same tag in the Volley queue.
        request.setTag(TAG);
        VolleyUtil.getInstance(this).addToRequestQueue(request);
    }

    private void showProduct(ProductResponse response) {
        // The reply and its id are stored before anything else. The wishlist check, showQty and
        // every later action read them, so loading a variant switches all of them to the new
        // product.
        product = response;
        productId = response.productId;
        productName.setText(response.productName);
        titel_description.setText(response.productName);
        titel_description_full.setText(response.description);
        // The full description starts collapsed each time a product is shown. The read-more row is
        // offered only when there is a description.
        titel_description_full.setVisibility(View.GONE);
        readMoreLay.setVisibility(TextUtils.isEmpty(response.description) ? View.GONE : View.VISIBLE);
        String currency = PreferenceManager.getInstance(this).getCurrencyIcon(this);
        // The discounted price wins when it is positive. Regular 100 with discounted 80 shows 80,
        // and discounted 0 shows 100.
        double price = response.discountedPrice > 0 ? response.discountedPrice : response.regularPrice;
        // Currency text and the double are joined and rendered as HTML, so 80.0 shows with its
        // ".0".
        productPrice.setText(Html.fromHtml(currency + price));
        // A discount counts only when it is positive and below the regular price. 80 against 100
        // shows the struck price and the offer, while 100 against 100 hides both.
        boolean discounted = response.discountedPrice > 0 && response.discountedPrice < response.regularPrice;
        priceSubText.setVisibility(discounted ? View.VISIBLE : View.GONE);
        priceSubText.setText(Html.fromHtml(currency + response.regularPrice));
        // The strike-through flag is OR'ed in, so the view's other paint flags are kept.
        priceSubText.setPaintFlags(priceSubText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txt_offer_lay.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // The cast truncates the percentage, so 33.7 shows as 33.
        bannerText.setText(getString(R.string.percentageoff, String.valueOf((int) response.discountPercentage)));
        sellerInfoLayout.setVisibility(TextUtils.isEmpty(response.vendorName) ? View.GONE : View.VISIBLE);
        mSellerNameTextViewRegulars.setText(response.vendorName);
        // The image is loaded only when a URL is present, using the LARGE size variant, with a
        // placeholder shown while it loads.
        if (!TextUtils.isEmpty(response.imgUrl)) {
            Picasso.get().load(URLConstants.getImageUrl(response.imgUrl, URLConstants.ImageType.LARGE))
                    .placeholder(R.drawable.ic_placeholders).into(productImage);
        }
        // Only isInStock equal to 1 counts as in stock. Otherwise the add button is disabled and
        // relabelled as out of stock.
        boolean inStock = response.isInStock == 1;
        btn_add_cart.setEnabled(inStock);
        btn_add_cart.setText(inStock ? R.string.cart_add : R.string.out_of_stock);
        if (response.variants_list != null) {
            // Variants are built only when variants_list is present. Variant is given this
            // activity, the product and the list view, and the id shown is marked as selected. The
            // list is made visible only if isShowVariant is true, which is read after
            // isMultiVariant has run.
            Variant variant = new Variant(this, this, this, response, this, recyclerViewVariant);
            variant.setSelectedProductId(response.productId);
            variant.isMultiVariant();
            recyclerViewVariant.setVisibility(variant.isShowVariant() ? View.VISIBLE : View.GONE);
        } else {
            recyclerViewVariant.setVisibility(View.GONE);
        }
        // Guests (those with an empty customer id) are checked against the device's list of string
        // ids. Signed-in users are checked against the search manager's cached ids as longs, so
        // productId must parse as a long there. A null cached list reads as not wishlisted.
        showWishList(TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId())
                ? WishListManager.getInstance(this).getListWishlistProduct().contains(productId)
                : WishListManagerOnSearch.getmWishIdList() != null && WishListManagerOnSearch.getmWishIdList().contains(Long.parseLong(productId)));
        // The stepper is refreshed for the new id before the product is recorded as recently
        // viewed.
        showQty();
        addToRecentProducts(response);
    }

    /** The product heads the recently viewed products that the home feed shows, each product once. */
    private void addToRecentProducts(ProductResponse response) {
        ProductCore viewed = new ProductCore();
        viewed.setProductId(response.productId);
        viewed.setProductName(response.productName);
        viewed.setImgUrl(response.imgUrl);
        viewed.setRegularPrice(response.regularPrice);
        viewed.setDiscountedPrice(response.discountedPrice);
        viewed.setDiscountPercentage(response.discountPercentage);
        viewed.setIsInStock(response.isInStock);
        // The view time is stored in epoch milliseconds with the copied fields.
        viewed.setTimeOfView(System.currentTimeMillis());
        ArrayList<ProductCore> recent = PreferenceManager.getInstance(this).getRecentproducts();
        // The loop walks backwards so that removals don't shift indices still to be visited. It
        // drops every earlier entry with this id, then puts the new one first: viewing A turns [B,
        // A, C] into [A, B, C].
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (viewed.productId.equals(recent.get(i).productId)) {
                recent.remove(i);
            }
        }
        recent.add(0, viewed);
        // The stored list is replaced whole with the updated copy.
        PreferenceManager.getInstance(this).setRecentproducts(recent);
    }

    private void toggleDescription() {
        // The full text's visibility is the open state. Closing hides it, shows "read more" and
        // sets the arrow to 0°. Opening shows it, with "read less" and the arrow turned 180°.
        boolean open = titel_description_full.getVisibility() == View.VISIBLE;
        titel_description_full.setVisibility(open ? View.GONE : View.VISIBLE);
        read_more_text.setText(open ? R.string.pdp_read_more : R.string.pdp_read_less);
        readMoreDownArrow.setRotation(open ? 0 : 180);
    }

    /** The quantity in the cart, with the stepper in place of the add button once it is there. */
    private void showQty() {
        int qty = 0;
        List<Product> cart = CartManager.getInstance().getCartProducts();
        // The whole cart is scanned with no break, so with duplicate lines for this id the last
        // line's qty wins. A null or empty cart gives 0.
        for (int i = 0; cart != null && i < cart.size(); i++) {
            if (productId.equals(cart.get(i).productId)) {
                qty = cart.get(i).qty;
            }
        }
        // Any quantity above 0 swaps the add button for the stepper, and 0 swaps them back. The
        // value written here is what changeQty parses.
        mRelativeLayoutQty.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
        btn_add_cart.setVisibility(qty > 0 ? View.GONE : View.VISIBLE);
        mTextViewQtyValue.setText(String.valueOf(qty));
    }

    private void addToCart() {
        if (product == null) {
            return;
        }
        // Products with add-on groups go to the customisation sheet, which is handed the loaded
        // product, and the direct add below is skipped. onGroupAttachToCart then only refreshes
        // the stepper.
        if (product.attachGroups != null) {
            CustomizationGroupBottomSheet sheet = new CustomizationGroupBottomSheet(this);
            sheet.setPdpProduct(product);
            sheet.show(getSupportFragmentManager(), "CustomizationGroupBottomSheet");
            return;
        }
        // The overlay stays up until the CartResponseEvent handler hides it.
        txt_pleasewait.setVisibility(View.VISIBLE);
        NewCartManager.getInstance().initRenderCart();
        // Only this one id is sent, as a single-element set, after initRenderCart on the same
        // manager.
        NewCartManager.getInstance().addToCart(this, new HashSet<>(Collections.singleton(productId)), false);
    }

    private void changeQty(int step) {
        // The new quantity is the shown value plus the step, so 2 with minus gives 1. It relies on
        // the text being an integer, which showQty writes.
        int qty = Integer.parseInt(mTextViewQtyValue.getText().toString()) + step;
        Product line = new Product();
        line.productId = productId;
        // The quantity is clamped at zero, so minus on 0 still sends 0 rather than -1.
        line.qty = Math.max(qty, 0);
        txt_pleasewait.setVisibility(View.VISIBLE);
        // A one-line list goes to the cart manager, and the outcome comes back as a
        // CartResponseEvent.
        NewCartManager.getInstance().updateItemQty(this, new ArrayList<>(Collections.singletonList(line)), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartResponseEvent event) {
        txt_pleasewait.setVisibility(View.GONE);
        if (event.productIsOutOfStock) {
            Toast.makeText(this, R.string.out_of_stock, Toast.LENGTH_SHORT).show();
        }
        showQty();
    }

    @Override
    public void onGroupAttachToCart() {
        // Once the customisation sheet has added the product, only the stepper needs refreshing.
        showQty();
    }

    private void loadSimilarProducts(String id) {
        // The request is a POST to the SIMILAR_PRODUCT endpoint with the id in a JSON body, such
        // as {"productId":"123"}.
        APIRequest.Builder<SimilarProductParent> builder = new APIRequest.Builder<>(this, Request.Method.POST, SimilarProductParent.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.SIMILAR_PRODUCT),
                (Response.Listener<SimilarProductParent>) response -> {
                    // The row shows only when s equals 1 and the product list is non-empty. Any
                    // other reply, or an error, hides it.
                    boolean found = response != null && response.s == 1 && response.similarProductData != null
                            && response.similarProductData.products != null && !response.similarProductData.products.isEmpty();
                    recyclerViewSimilar.setVisibility(found ? View.VISIBLE : View.GONE);
                    if (found) {
                        recyclerViewSimilar.setAdapter(new SimilarProductAdapter(this, response.similarProductData.products, this,
                                "similar product", "ProductDetail"));
                    }
                }, error -> recyclerViewSimilar.setVisibility(View.GONE));
        try {
            builder.setRequestBody(new JSONObject().put("productId", id).toString());
        } catch (JSONException e) {
            // If the body can't be built, nothing is sent and the row keeps its current
            // visibility.
            return;
        }
        APIRequest<SimilarProductParent> request = builder.build();
        request.setTag(TAG);
        VolleyUtil.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void openProductActivity(String id) {
        // A new page opens on top of this one. It uses the same nested "bundle" form that onCreate
        // reads first.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("product_id", id);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onVariant(String id) {
        // Null and the id already shown are ignored, so tapping the current variant causes no
        // reload. Any other id reloads this same screen in place.
        if (id != null && !id.equals(productId)) {
            loadProduct(id);
        }
    }

    @Override
    public void selectedVariant(List<Object> list) {
    }

    @Override
    public void selectedProductId(String id) {
        // Forwarding to onVariant means both variant callbacks share the same guard.
        onVariant(id);
    }

    @Override
    public void onSizeChartClick() {
        // The size chart opens only when a product is loaded and has a link.
        if (product != null && !TextUtils.isEmpty(product.sizeChartLink)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.sizeChartLink)));
        }
    }

    private void share(String platform) {
        if (product == null) {
            return;
        }
        // The platform is stored before the request because the share URL comes back
        // asynchronously, and the callback needs it to choose an app.
        sharePlatform = platform;
        // A share URL is requested for the customer, product and platform. The product name is
        // passed as the title, along with the share text.
        WishListManagerOnSearch.getInstance(this).shareProductURl(PreferenceManager.getInstance(this).getCustomerId(), productId,
                platform, product.productName, getString(R.string.pdp_share_text, product.productName), this);
    }

    @Override
    public void onSuccessSharedUrl(SharedUrlResponseBody response, String title, String text) {
        // The text and the response are joined with a space, with the response taken through its
        // toString.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + " " + response);
        // A named platform pins the intent to that app's package. "other" matches none of them and
        // never sets a package.
        String app = "whatsapp".equals(sharePlatform) ? "com.whatsapp"
                : "facebook".equals(sharePlatform) ? "com.facebook.katana"
                : "instagram".equals(sharePlatform) ? "com.instagram.android" : null;
        // When the pinned app can't be resolved, the package is cleared so that any app can take
        // the share.
        if (app != null && send.setPackage(app).resolveActivity(getPackageManager()) == null) {
            send.setPackage(null);
        }
        // The share always goes through a chooser titled with title.
        startActivity(Intent.createChooser(send, title));
    }

    @Override
    public void onFailedSharedUrl(int code, String message) {
        Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
    }

    private void toggleWishList() {
        if (product == null) {
            return;
        }
        // An empty customer id marks a guest, whose list is toggled on the device. Signed-in users
        // go through the wishlist API instead.
        if (TextUtils.isEmpty(PreferenceManager.getInstance(this).getCustomerId())) {
            // A guest's wishlist is kept on the device.
            ArrayList<String> ids = WishListManager.getInstance(this).getListWishlistProduct();
            // remove returns false when the id is absent, so one call toggles it: [7] becomes []
            // for product 7, and [] becomes [7]. The whole list is then sent.
            if (!ids.remove(productId)) {
                ids.add(productId);
            }
            WishListManager.getInstance(this).addProductToWishListForGuest(ids, this);
            return;
        }
        // For signed-in users the current state is read from likeButton, which showWishList keeps
        // in step. Removal needs productId to parse as an int.
        if (likeButton.isLiked()) {
            WishListManager.getInstance(this).removeFromWishList(Integer.parseInt(productId), this);
        } else {
            WishListManager.getInstance(this).addProductToWishList(new ArrayList<>(Collections.singletonList(productId)), this,
                    new ArrayList<>(), false, false, "", "", 0);
        }
    }

    /**
     * All three wishlist controls are set together, so they never disagree.
     */
    private void showWishList(boolean inWishList) {
        likeButton.setLiked(inWishList);
        likeButtonNew.setSelected(inWishList);
        txt_wishList.setText(inWishList ? R.string.txt_remove_wishlist : R.string.add_to_wishlist);
    }

    /**
     * A linear scan for productId in a returned list. A null list or no match reads as not in the
     * wishlist.
     */
    private boolean holds(List<CategoryProducts> products) {
        if (products != null) {
            for (CategoryProducts item : products) {
                if (productId.equals(item.productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAddToWishListManagerSucces(WishListProductList list) {
        // The add and remove results both recompute the state from the returned list instead of
        // assuming what happened.
        showWishList(holds(list.wishListProduct));
    }

    @Override
    public void onRemoveFromWishListSuccess(WishListProductList list) {
        showWishList(holds(list.wishListProduct));
    }

    @Override
    public void onAddWishListApiFailure() {
        Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveWishListApiFailure() {
        Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddToWishListManagerSucces(int viewType, LikeButton button, WishListProductList list, int position, CategoryAdapter.ViewHolder holder) {
    }

    @Override
    public void onRemoveFromWishListSuccess(int viewType, LikeButton button, WishListProductList list, int position, CategoryAdapter.ViewHolder holder) {
    }

    @Override
    public void onGetWishListDetailsSuccess(WishListProductList list) {
    }

    @Override
    public void onGetWishListDetailsSuccess(int viewType, LikeButton button, WishListProductLists lists, int position, CategoryAdapter.ViewHolder holder) {
    }

    @Override
    public void onGetWishListApiFailure(int statusCode, String errorMessage, String callType) {
    }

    @Override
    public void onGuestWishlistApiSuceess(List<CategoryProducts> products) {
        // A guest update is likewise shown from the list that comes back.
        showWishList(holds(products));
    }

    @Override
    public void onGuestWishlistApiFailure(String message) {
        Toast.makeText(this, R.string.something_s_not_right, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCategoryAndFeedCountApiSuceess(CategoryCountData categoryCountData) {
    }

    @Override
    public void onCategoryAndFeedCountApiFailure(String message) {
    }

    @Override
    protected Bundle getLoggableFields() {
        Bundle fields = new Bundle();
        // Only the product id is logged. Before any reply it is the intent's id, which may be
        // null.
        fields.putString("productId", productId);
        return fields;
    }
}
