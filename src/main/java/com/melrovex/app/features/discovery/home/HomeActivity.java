/*
 * Drives the storefront's home screen. onCreate inflates the layout, binds the views with
 * ButterKnife and calls initView. initView builds the presenter and the feed list, fills the
 * location row, asks the presenter for the profile, addresses and trending searches, loads the
 * feed over Volley and opens the tab the intent asks for. Tab changes go through
 * switchCaseForDefaultFragment into showTab, which lays a fragment over the feed in homeContainer
 * or removes it, and recolours the bottom-bar labels. From onResume until onStop the activity
 * listens on the default EventBus, where product, cart and address events update the cart badge
 * and the location text.
 */
package com.melrovex.app.features.discovery.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.MyHomeAccountFragment;
import com.melrovex.app.features.common.SimilarProductListener;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.activities.CoachmarkActivity;
import com.melrovex.app.features.common.activities.HomeView;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Root;
import com.melrovex.app.features.discovery.home.adapter.DemoModel.Section;
import com.melrovex.app.features.discovery.home.adapter.HomeScreenSectionAdapter;
import com.melrovex.app.features.discovery.home.events.AddressUpdate;
import com.melrovex.app.features.discovery.home.events.AddressUpdateDelete;
import com.melrovex.app.features.discovery.home.events.ProductEvent;
import com.melrovex.app.features.discovery.home.events.SelectedAddressPincode;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homeactivity.HomeViewPresenter;
import com.melrovex.app.features.discovery.home.homeScreen.homeactivity.HomeViewPresenterInterface;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.DataPersonalization;
import com.melrovex.app.features.discovery.productDetail.model.PdpParentPojo;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.discovery.scanner.ScannerToolActivity;
import com.melrovex.app.features.discovery.search.SearchActivityNew;
import com.melrovex.app.features.discovery.store.StoresFragment;
import com.melrovex.app.features.discovery.wishlist.WishListFragmentNew;
import com.melrovex.app.features.dynamicUrl.UrlHandler;
import com.melrovex.app.features.oba.ui.addressBook.NewAddressBottomSheet;
import com.melrovex.app.features.oba.ui.notification.NotificationDialogActivity;
import com.melrovex.app.features.oba.ui.obaInfo.ObaInfoActivity;
import com.melrovex.app.features.purchase.address.addresspojo.Address;
import com.melrovex.app.features.purchase.cart.model.CartParentResponsePojo;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.helper.voice.GenAIActionResponseD;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The home screen: the toolbar with the cart badge, the search bar, the delivery location, the
 * home feed (sections of widgets from the server) and the bottom navigation, whose wishlist,
 * store-front and profile tabs show their fragments in homeContainer. The "homeScreen" extra picks the tab
 * to open (1 home, 2 categories, 3 deals, 4 wishlist, 5 profile, 6 scanner); "wishlis" opens the
 * wishlist.
 */
public class HomeActivity extends CoachmarkActivity implements HomeView, HomeItemClickListener, SimilarProductListener {

    /**
     * Serves as the Volley tag of the feed request, is passed along with the trending-searches
     * call, and is the fragment tag of the location picker.
     */
    private static final String TAG = "HomeActivity";
    /** The home feed: its sections, each with its widgets. */
    private static final String HOME_FEED = "/public/2/home/sections";
    /**
     * The request code that onActivityResult checks to pick out the scanner's answer.
     */
    private static final int SCANNER_REQUEST = 101;
    /**
     * Tab codes shared by the homeScreen extra and switchCaseForDefaultFragment. Deals (3) has no
     * constant and, like any unknown code, falls to the switch's default, the home feed.
     */
    private static final int HOME = 1;
    private static final int CATEGORIES = 2;
    private static final int WISHLIST = 4;
    private static final int PROFILE = 5;
    private static final int SCANNER = 6;
    private static final int STORE_FRONT = 7;

    /**
     * These views get no lookup in this class, and initView already reads several of them, so they
     * must be bound before it runs.
     */
    RelativeLayout rl_location;
    RelativeLayout rl_locations;
    Toolbar toolbar;
    CustomViewTextView txt_location;
    LinearLayout mBottomNavigationScanLayout;
    LinearLayout mBottomNavigationNotifLayout;
    LinearLayout bottomNavigationHomeLayout;
    LinearLayout bottomNavigationProfileLayout;
    LinearLayout bottomNavigationWishListLayout;
    LinearLayout bottomNavigationDealsLayout;
    LinearLayout bottomNavigationCategoriesLayout;
    LinearLayout mBottomNavigationStoreFrontLayout;
    RelativeLayout searchLayout;
    AppBarLayout appBarLayout;
    RelativeLayout relativeLayoutCart;
    RelativeLayout rl_header_icon;
    FrameLayout homeContainer;
    AppCompatImageView homeToolbarTitleImgView;
    AppCompatImageView homeImageView;
    ImageView notificationImageview;
    ImageView mStoreFrontImageView;
    AppCompatImageView draw;
    AppCompatImageView profileImageView;
    AppCompatImageView wishlistImageView;
    AppCompatImageView dealsImageView;
    AppCompatImageView categoriesImageView;
    CustomViewTextView bottomNavigationWishlistTextView;
    TextView bottomNavigationDealsTextView;
    CustomViewTextView bottomNavigationCategoriesTextView;
    CustomViewTextView bottomNavigationHomeTextView;
    TextView mBottomNavigationNotifTextView;
    CustomViewTextView mBottomNavigationStoreFrontTextView;
    CustomViewTextView bottomNavigationAccountTextView;
    CustomViewTextView searchBarTextViewBold;
    ProximaNovaTextViewBold imageCartCount;
    AppCompatImageView chat;
    TextView info_bubble;
    RelativeLayout hint_back;
    RelativeLayout store_locator;
    ImageView mImageViewCart;
    RelativeLayout mRelativeLayoutCurrencyConverter;
    AppCompatImageView menuImageLogo;
    ImageView slang_view;
    CustomViewTextView account;
    FloatingActionButton fab_mic;
    ImageView down_arrow;
    ImageView home_search_clear;
    AppCompatImageView backBtn;

    /**
     * The sheet locationPopup showed last; each showing replaces it with a new instance.
     */
    public AddressListBottomSheetFragment bottomSheetLocationFragment;
    public HomeViewPresenterInterface homeViewPresenter;
    private RecyclerView homeRecyclerView;
    /**
     * Filled in place by loadHomeFeed, which then notifies sectionAdapter; this is the same list
     * object the adapter was built with.
     */
    private final List<Section> sections = new ArrayList<>();
    private HomeScreenSectionAdapter sectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding comes before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Created before anything else here because the coachmark, profile, address, search and
        // scanner calls all go through it. The cast holds because it was just built as a
        // HomeViewPresenter.
        homeViewPresenter = new HomeViewPresenter(this);
        setCoachmarksPresenter((HomeViewPresenter) homeViewPresenter);
        homeRecyclerView = findViewById(R.id.homeRecyclerView);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The feed starts with the empty section list and fills once loadHomeFeed gets its answer.
        sectionAdapter = new HomeScreenSectionAdapter(this, sections, new ArrayList<>(), this, this);
        homeRecyclerView.setAdapter(sectionAdapter);
        changeDebugToolBarBackgroundColor();

        PreferenceManager preferences = PreferenceManager.getInstance(this);
        txt_location.setText(preferences.getSearchSelectedLocation());
        rl_locations.setOnClickListener(v -> locationPopup());
        chat.setVisibility(ConfigManager.getInstance().getChatBotEnable() ? View.VISIBLE : View.GONE);
        // The profile and saved addresses are requested only when a customer id is stored;
        // trending searches and the feed load for everyone.
        if (!TextUtils.isEmpty(preferences.getCustomerId())) {
            homeViewPresenter.getProfile(this, preferences.getCustomerId());
            homeViewPresenter.fetchAddress(this);
        }
        homeViewPresenter.getTrendingSearches(this, TAG);
        loadHomeFeed();
        // A tapped push notification hands its payload on through the splash screen: it counts as opened.
        if (getIntent().hasExtra("notificationId")) {
            JSONObject opened = new JSONObject();
            // put declares JSONException but can't throw it for these fixed keys; a null value
            // simply leaves its key out of the object.
            try {
                opened.put("notificationId", getIntent().getStringExtra("notificationId")).put("customerId", preferences.getCustomerId());
            } catch (JSONException ignored) {
            }
            homeViewPresenter.updateNotificationCount(this, opened);
        }

        // The wishlist flag wins over homeScreen; with neither extra, HOME opens the feed.
        if (getIntent().getBooleanExtra("wishlis", false)) {
            switchCaseForDefaultFragment(WISHLIST);
        } else {
            switchCaseForDefaultFragment(getIntent().getIntExtra("homeScreen", HOME));
        }
    }

    /**
     * GETs the feed from the path URLConstants resolves and parses it into Root. Volley runs both
     * listeners on the main thread, so they can touch views directly.
     */
    private void loadHomeFeed() {
        // Both listeners can fire after the screen has closed, so each checks isAlive() before
        // touching views or showing a toast.
        APIRequest<Root> request = new APIRequest.Builder<>(this, Request.Method.GET, Root.class,
                URLConstants.getResolvedUrl(HOME_FEED), (Response.Listener<Root>) response -> {
            // Only a response with s equal to 1 and a non-null section list replaces the feed; any
            // other answer keeps the sections already shown.
            if (isAlive() && response != null && response.s == 1 && response.d != null && response.d.sections != null) {
                // Cleared before refilling, so a reload replaces the sections instead of adding to
                // them.
                sections.clear();
                sections.addAll(response.d.sections);
                sectionAdapter.notifyDataSetChanged();
            }
        }, error -> {
            if (isAlive()) {
                ToastUtils.showToastError(this, R.string.something_went_wrong);
            }
        }).build();
        // The tag lets the queue find this screen's requests, for example to cancel them all with
        // cancelAll(TAG).
        request.setTag(TAG);
        VolleyUtil.getInstance(this).addToRequestQueue(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop in between, and EventBus throws
        // when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cart changes made on other screens while this one was stopped reached no subscriber
        // here, so the badge is read again.
        refreshCartCount();
        // Rows drawn from this device's lists (recently viewed) show what changed on other screens.
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onResume; events posted while the screen is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Shows the tab: the feed for home (and for deals, which has no screen of its own), the
     * wishlist, profile or store front in homeContainer, the category search, or the scanner.
     */
    public void switchCaseForDefaultFragment(int tab) {
        switch (tab) {
            case WISHLIST:
                showTab(WishListFragmentNew.newInstance(), "WishListFragmentNew", bottomNavigationWishlistTextView);
                break;
            case PROFILE:
                showTab(MyHomeAccountFragment.newInstance(), "MyAccountActivity", bottomNavigationAccountTextView);
                break;
            // Categories and the scanner only start another screen, so the current tab and the
            // label colours stay as they were.
            case CATEGORIES:
                navigateToSearch();
                break;
            case STORE_FRONT:
                showTab(StoresFragment.newInstance(), "StoresFragment", mBottomNavigationStoreFrontTextView);
                break;
            // The scanner answers in onActivityResult under SCANNER_REQUEST.
            case SCANNER:
                startActivityForResult(new Intent(this, ScannerToolActivity.class), SCANNER_REQUEST);
                break;
            // HOME, code 3 and any unknown code land here and show the feed.
            default:
                showTab(null, null, bottomNavigationHomeTextView);
                break;
        }
    }

    /** Puts the fragment in homeContainer over the feed, or with none shows the feed again. */
    private void showTab(Fragment fragment, String tag, TextView selected) {
        // The fragment now in homeContainer, or null if there is none.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        if (fragment == null) {
            if (current != null) {
                // commitNow applies the removal immediately, so the feed never shows under a stale
                // tab; like commit, it throws once the state is saved.
                getSupportFragmentManager().beginTransaction().remove(current).commitNow();
            }
            homeRecyclerView.setVisibility(View.VISIBLE);
            // The app bar is made visible again for the feed; the fragment branch leaves its
            // visibility alone.
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            homeRecyclerView.setVisibility(View.GONE);
            // replace drops whatever tab fragment was there, and the tag lets findFragmentByTag
            // find the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, fragment, tag).commitNow();
        }
        for (TextView text : new TextView[]{bottomNavigationHomeTextView, bottomNavigationCategoriesTextView,
                bottomNavigationDealsTextView, bottomNavigationWishlistTextView, mBottomNavigationStoreFrontTextView,
                mBottomNavigationNotifTextView, bottomNavigationAccountTextView}) {
            // Example: the wishlist tab colours bottomNavigationWishlistTextView dark and the six
            // other labels grey.
            text.setTextColor(ContextCompat.getColor(this, text == selected ? R.color.dark_color : R.color.grey_p));
        }
    }

    public void refreshCartCount() {
        int count = CartManager.getInstance().getCartCount(this);
        // A negative count shows as 0, and a count of 0 hides the badge.
        if (count < 0) count = 0;
        imageCartCount.setText(String.valueOf(count));
        imageCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The toolbar turns dark while the developer options are on. */
    public void changeDebugToolBarBackgroundColor() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this,
                ConfigManager.getInstance().isDeveloperOptionsEnabled() ? R.color.dark_color : R.color.white));
    }

    /**
     * These package-private helpers each map one bottom-bar or toolbar action onto
     * switchCaseForDefaultFragment or a direct screen start.
     */
    void setmBottomNavigationScanLayout() {
        switchCaseForDefaultFragment(SCANNER);
    }

    void setmBottomNavigationNotifLayout() {
        notification();
    }

    void navigateToHome() {
        switchCaseForDefaultFragment(HOME);
    }

    void navigateToProfile() {
        switchCaseForDefaultFragment(PROFILE);
    }

    void navigateToWishlist() {
        switchCaseForDefaultFragment(WISHLIST);
    }

    /**
     * Deals has no tab of its own and opens HOME, so the home label is highlighted, not the deals
     * label.
     */
    void navigateToDeals() {
        switchCaseForDefaultFragment(HOME);
    }

    /**
     * Ends in navigateToSearch through the switch, the same screen that search() opens.
     */
    void navigateToCategories() {
        switchCaseForDefaultFragment(CATEGORIES);
    }

    void navigateToStorePage() {
        switchCaseForDefaultFragment(STORE_FRONT);
    }

    void navigateToSearch() {
        startActivity(new Intent(this, SearchActivityNew.class));
    }

    void search() {
        navigateToSearch();
    }

    void navigateToCart() {
        startActivity(new Intent(this, CheckoutActivity.class));
    }

    void naviagateTochat() {
        Utils.startChatService(this);
    }

    void navigateToOBA() {
        startActivity(new Intent(this, ObaInfoActivity.class));
    }

    void notification() {
        startActivity(new Intent(this, NotificationDialogActivity.class));
    }

    /**
     * The saved addresses of a signed-in user with a chosen address, else the location picker.
     */
    private void locationPopup() {
        PreferenceManager preferences = PreferenceManager.getInstance(this);
        // A missing customer id or a missing chosen address id sends the user to the location
        // picker instead of the saved-address list.
        if (TextUtils.isEmpty(preferences.getCustomerId()) || TextUtils.isEmpty(preferences.getAddressId())) {
            new LocationBottomSheet().show(getSupportFragmentManager(), TAG);
        } else {
            bottomSheetLocationFragment = new AddressListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", new ArrayList<>());
            bundle.putString("screen", "14");
            bottomSheetLocationFragment.setArguments(bundle);
            bottomSheetLocationFragment.show(getSupportFragmentManager(), "BottomSheetLocationFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data is handled; a missing "ean" extra still reaches the
        // presenter as null.
        if (requestCode == SCANNER_REQUEST && resultCode == RESULT_OK && data != null) {
            homeViewPresenter.getProductByEan(this, data.getStringExtra("ean"));
        }
    }

    @Override
    public void onHomeItemClick(String url, String title) {
        // Feed taps without a url do nothing.
        if (!TextUtils.isEmpty(url)) {
            UrlHandler.getInstance(this).handlerNewPDP(url, 0, this, title, false);
        }
    }

    @Override
    public void openProductActivity(String productId) {
        // The id travels as "product_id" inside a nested Bundle stored under the "bundle" extra,
        // not as a top-level extra.
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        startActivity(new Intent(this, ProductDetailActivity.class).putExtra("bundle", bundle));
    }

    /** A product's add button on the feed queues it for the cart and sends the queue, as the search screen does. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent productEvent) {
        // POSTING delivers on the poster's thread, and refreshCartCount changes views, so this
        // event must be posted from the main thread. Events without a product id are ignored.
        String productId = productEvent.getProductCore().getProductId();
        if (!TextUtils.isEmpty(productId)) {
            homeViewPresenter.addingToCart(this, productId, productId, 1, true);
            MelrovexApplication.getInstance().onAppInForeground();
            refreshCartCount();
        }
    }

    /** The cart the server answered with (the start's load, a move from the wishlist tab): the badge follows it. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CartParentResponsePojo cart) {
        // This is also delivered on the poster's thread, so the same main-thread rule holds.
        refreshCartCount();
    }

    /** 0: an address was chosen; 1: it was deleted, so another is asked for; 3: none is saved. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressUpdateDelete addressUpdate) {
        // In the else-if, && binds tighter than ||. So 1 always reopens the picker, 3 reopens it
        // only when no address id is stored, and any other value is ignored.
        if (addressUpdate.page_index == 0) {
            txt_location.setText(addressUpdate.address);
        } else if (addressUpdate.page_index == 1
                || addressUpdate.page_index == 3 && TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
            txt_location.setText("");
            locationPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageReceived(AddressUpdate addressUpdate) {
        // A set data flag prompts for a location only while no address has been chosen.
        if (addressUpdate.data && TextUtils.isEmpty(PreferenceManager.getInstance(this).getAddressId())) {
            locationPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectedAddressPincode selectedAddress) {
        txt_location.setText(selectedAddress.selected_address);
    }

    /**
     * Progress and personalisation results have no UI on this screen, so these HomeView callbacks
     * do nothing.
     */
    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void setMoreOptionPersonalizeData(List<DataPersonalization> dataPersonalizations) {
    }

    @Override
    public void onPersonalizeMoreDataApiFailure(String message) {
    }

    @Override
    public void onClickForPersonalizeData(String screenType) {
    }

    /** The product of a scanned code opens. */
    @Override
    public void onPDPSuccess(PdpParentPojo pdpParentPojo) {
        // pdpParentPojo and its d must be non-null here; the product for the scanned code opens
        // through openProductActivity.
        openProductActivity(pdpParentPojo.d.productId);
    }

    @Override
    public void onPDPFailure() {
        ToastUtils.showToastError(this, R.string.txt_no_product);
    }

    /** The location row shows the default address, or the first one. */
    @Override
    public void showAddresses(ArrayList<Address> addresses) {
        // An empty list leaves the location text as it was.
        if (addresses.isEmpty()) {
            return;
        }
        Address shown = addresses.get(0);
        // The loop keeps going after a match, so the last default wins. Defaults at positions 1
        // and 3 show position 3, and no default shows position 0.
        for (Address address : addresses) {
            // defaultAddress is boxed, so null is checked before it is compared with 1.
            if (address.defaultAddress != null && address.defaultAddress == 1) {
                shown = address;
            }
        }
        txt_location.setText(shown.getAddress());
    }

    @Override
    public void openNewAddressDialogFragment(int source, boolean isEditMode, Address address, boolean isH2HFlow) {
        NewAddressBottomSheet.newInstance(source, isEditMode, address, isH2HFlow).show(getSupportFragmentManager(), "AddNewAddressDialog");
    }

    @Override
    public void onFailureAddress(String message) {
        ToastUtils.showToastError(this, message);
    }

    /**
     * Notification-count and voice-action results need no UI here; only the voice-action failure
     * below shows a toast.
     */
    @Override
    public void updateNotificationCountSuccess(JsonObject response) {
    }

    @Override
    public void updateNotificationCountFailure(int errorCode, String message) {
    }

    @Override
    public void onSuccessVoiceAction(GenAIActionResponseD genAIActionResponseD) {
    }

    @Override
    public void onFailureVoiceAction(String message) {
        ToastUtils.showToastError(this, message);
    }
}
