package com.melrovex.app.features.discovery.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.home.AddressListBottomSheetFragment;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.discovery.store.model.StoreDataModel;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewEditTextView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.helper.location.ui.LocationBottomSheet;
import com.melrovex.app.utils.AppFunction;
import com.melrovex.app.utils.PaginationListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

/**
 * Lists stores page by page and shows the cart badge and delivery location. The full-screen
 * loading overlay is used only for the first request or a retry; later pages show only the small
 * progress bar.
 */
public class StoresFragment  extends BaseFragment implements StoreView,View.OnClickListener {
    public static final String TAG = "StoresFragment";

    @BindView(R.id.recycler_store)
    RecyclerView recycler_store;
    @BindView(R.id.mRelativeLayoutError404)
    RelativeLayout mRelativeLayoutError404;
    @BindView(R.id.arrow_back_lay)
    RelativeLayout arrow_back_lay;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.mImageCartCount)
    CustomViewTextView imageCartCount;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.rl_locations)
    RelativeLayout rl_locations;

    @BindView(R.id.mSearchBarTextViewBold)
    CustomViewEditTextView mSearchBarTextViewBold;
    @BindView(R.id.titleText)
    CustomViewTextView titleText;
    @BindView(R.id.titleDescText)
    CustomViewTextView titleDescText;
    @BindView(R.id.sortText)
    CustomViewTextView sortText;
    @BindView(R.id.filterText)
    CustomViewTextView filterText;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;
    @BindView(R.id.img_sort)
    ImageView img_sort;



    private StoreAdapter adapter;
    private StoreInteractorPresentrator presentrator;
    JSONArray storeFilters;

    /**
     * Page numbers start at 1. Each request asks for PAGE_LIMIT (48) stores, so page 3 covers
     * stores 97 to 144.
     */
    int CURRENT_PAGE = 1;
    int PAGE_LIMIT = 48;
    /**
     * Set when the server replies "stores not found". The scroll listener then stops asking for
     * more pages.
     */
    private boolean isLastPage = false;
    /**
     * True while a scroll-triggered page request is in flight. It stops duplicate requests, and it
     * also tells handleError and nextPageCall that this is a follow-up page rather than the first
     * load.
     */
    private boolean isLoading = false;
    private final Handler handler = new Handler();

    public static StoresFragment newInstance() {
        Bundle args = new Bundle();
        StoresFragment fragment = new StoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_store_new, container, false);
        ButterKnife.bind(this, view);

        // The adapter and scroll listener must exist before nextPageCall, so the first results
        // have somewhere to go.
        setRecycler_store();
        renderTheme();
        // Must be set before nextPageCall, because the filters array is sent with every page
        // request.
        storeFilters = new JSONArray();

        arrow_back_lay.setOnClickListener(this);
        presentrator = new StoreInteractorPresentrator(requireActivity(), this);
        nextPageCall();

        imageCartCount.getBackground().setColorFilter(Color.parseColor(PreferenceManager.getInstance(requireActivity()).getDorvanexDefaultColor()), PorterDuff.Mode.DARKEN);
        // Fixed at "1", so the location row depends only on the ONDC flag.
        String multiLocation = "1";

        String ondc_enabled = PreferenceManager.getInstance(requireActivity()).getOndcenabled();
        // The row stays hidden unless the stored ONDC flag is "1" (any case). A null or empty flag
        // hides it.
        if (multiLocation.equalsIgnoreCase("1") && ondc_enabled != null && ondc_enabled.length() > 0 && ondc_enabled.equalsIgnoreCase("1")) {
            rl_locations.setVisibility(View.VISIBLE);
            txt_location.setText(PreferenceManager.getInstance(requireActivity()).getSearchSelectedLocation());
        }
        rl_locations.setOnClickListener(view1 -> showLocationWindow());

        return view;
    }

    private void showLocationWindow() {
        // If either the customer id or the address id is missing, the generic location picker
        // opens. Only when both are present does the saved-address list open, starting with an
        // empty list.
        if (TextUtils.isEmpty(PreferenceManager.getInstance(requireActivity()).getCustomerId()) || TextUtils.isEmpty(PreferenceManager.getInstance(requireActivity()).getAddressId())) {
            LocationBottomSheet bottomSheet = new LocationBottomSheet();
            bottomSheet.show(requireActivity().getSupportFragmentManager(), TAG);
        } else {
            AddressListBottomSheetFragment bottomSheet = new AddressListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", new ArrayList<>());
            bottomSheet.setArguments(bundle);
            bottomSheet.show(requireActivity().getSupportFragmentManager(), TAG);
        }
    }

    @OnClick(R.id.mRelativeLayoutCart)
    public void navigateToCart() {
        OmnitureAnalytics.getInstance().trackActionToolbarCartIcon();
        startActivity(new Intent(requireActivity(), CheckoutActivity.class));
        // The flag is cleared after checkout has been started from this screen.
        PreferenceManager.getInstance(requireActivity()).setDorvanexAi(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the cart has not loaded yet, the badge is refreshed once more after 5000 ms. There is
        // no further retry if it is still empty then.
        if (CartManager.getInstance().getCartProducts() != null) {
            refreshCartCount();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCartCount();
                }
            }, 5000);


        }

        String language = PreferenceManager.getInstance(requireActivity()).getSavedLocale();
        AppFunction.setLocale(language, requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The indeterminate and cancleable arguments are not read here. When quotes exist, a random
     * one is shown under the message; otherwise the second line is hidden.
     */
    public void showProgressDialog(String message, boolean indeterminate, boolean cancleable) {
        if (isAlive()) {
            loading_back.setVisibility(View.VISIBLE);
            loading_text_one.setText(message);

            if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getQuotes() != null
                    && !ConfigManager.getInstance().getQuotes().isEmpty()) {
                Random random = new Random();
                // The index falls in [0, size), so with 3 quotes it is 0, 1 or 2.
                int random_number = random.nextInt(ConfigManager.getInstance().getQuotes().size());
                loading_text_two.setVisibility(View.VISIBLE);
                loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(random_number));
            } else {
                loading_text_two.setVisibility(View.GONE);
            }

        }

    }

    public void cancelProgressDialog() {
        loading_back.setVisibility(View.GONE);

    }

    //Refreshes cart counter
    public void refreshCartCount() {
        int cartSize = CartManager.getInstance().getCartCount(requireActivity());
        // A negative count is shown as 0, and a count of 0 hides the badge.
        if (cartSize < 0) cartSize = 0;
        String txtCartCount = String.valueOf(cartSize);
        imageCartCount.setText(txtCartCount);
        imageCartCount.setVisibility(cartSize > 0 ? View.VISIBLE : View.GONE);
    }

    private void configPagination(final LinearLayoutManager linearLayoutManager) {
        recycler_store.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                if(!isLoading) {
                    progress.setVisibility(View.VISIBLE);
                    // isLoading is set before nextPageCall, so the full-screen overlay is skipped
                    // for follow-up pages.
                    isLoading = true;
                    CURRENT_PAGE++;
                    nextPageCall();
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }


            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void nextPageCall(){

        if (!isLoading) {
            showProgressDialog(getString(R.string.loading_products), true, false);
        }
        presentrator.fetchStoreList(PAGE_LIMIT, CURRENT_PAGE, storeFilters);
    }

    private void setRecycler_store(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());

        recycler_store.setLayoutManager(linearLayoutManager);
        recycler_store.setNestedScrollingEnabled(false);
        adapter = new StoreAdapter(requireActivity(),0);
        recycler_store.setAdapter(adapter);
        configPagination(linearLayoutManager);

    }

    @Override
    public void viewAllStore(ArrayList<StoreDataModel> list) {
        cancelProgressDialog();
        progress.setVisibility(View.GONE);
        isLastPage = false;
        // Clearing the flag lets the scroll listener request the next page.
        isLoading=false;
        mSearchBarTextViewBold.setHint(Html.fromHtml("Search in <b>Food</b>"));
        recycler_store.setVisibility(View.VISIBLE);
        // Results are appended, so earlier pages stay in the list.
        adapter.addMoreStore(list);

    }
    @Override
    public void handleError(int errorState, String errorMessage) {
        cancelProgressDialog();
        progress.setVisibility(View.GONE);
        // This message marks the end of the list rather than a failure to show.
        if(errorMessage.contains("stores not found")){
            isLastPage=true;
        }

        // Only a failure on the first load or a retry shows the error page. A failed follow-up
        // page just clears the loading flag.
        if (!isLoading) {
            new ErrorPage(requireContext()).init(true, mRelativeLayoutError404, errorState, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A 404 leaves the screen for home. Any other error retries the current page.
                    if (errorState == 404) {
                        gotoHome();
                    } else {
                        mRelativeLayoutError404.setVisibility(View.GONE);
                        nextPageCall();
                    }

                }
            });
        } else {
            isLoading = false;
            CURRENT_PAGE--;
        }
    }



    public void gotoHome() {
        Intent intent = new Intent(requireContext(), HomeActivity.class);
        // Clearing the task means Back from home does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All three ids act as a back press.
            case R.id.arrow_back_lay:
            case R.id.btn_retun_home:
            case R.id.txt_error_back:
                requireActivity().onBackPressed();
                break;
        }

    }

    private void renderTheme() {
        CustomStyles.txtDarkColor(titleText);
        CustomStyles.txtDarkColorRegular_NoHTML(titleDescText);
        CustomStyles.txtDarkColorRegular_12SP(sortText);
        CustomStyles.txtDarkColorRegular_12SP(filterText);
        CustomStyles.icon_close(img_sort);
        CustomStyles.icon_close(img_filter);
    }
}
