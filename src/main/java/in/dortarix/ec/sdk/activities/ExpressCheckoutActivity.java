package in.dortarix.ec.sdk.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.fragments.CardFragment;
import in.dortarix.ec.sdk.activities.fragments.DefaultOrderSummaryFragment;
import in.dortarix.ec.sdk.activities.fragments.FormFragmentBehaviour;
import in.dortarix.ec.sdk.activities.fragments.NetBankingFragment;
import in.dortarix.ec.sdk.activities.fragments.WalletFragment;
import in.dortarix.ec.sdk.activities.ui.AccordionAnimator;
import in.dortarix.ec.sdk.activities.ui.OrderSummary;
import in.dortarix.ec.sdk.activities.ui.Theming;
import in.dortarix.ec.sdk.activities.ui.WaitForGodelDialog;
import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.ec.sdk.netutils.DortarixHttpResponse;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.util.EnumSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ExpressCheckoutActivity extends AppCompatActivity
{

    /**
     * Arrow rotation in degrees: 90 while a form is open, 0 while it is closed.
     */
    private static final float rotationForward = 90, rotationBackward = 0;
    private JSONObject cardOptions;
    private JSONArray
            netBankingOptions,
            walletOptions,
            savedCardOptions;

    private boolean cardExists, nbExists, walletExists;
    private ViewGroup submitButton;
    private NestedScrollView scrollView;
    private TextView cardHeaderText, netbankHeaderText, walletHeaderText, submitFormText;
    private ImageView cardHeaderImage, netbankHeaderImage,walletHeaderImage;
    private TransitionDrawable submitButtonAnimation;
    private String normalText, errorText;
    private PaymentInstrument selectedInstrument;
    private ExpressCheckoutService.TxnInitListener txnInitListener;
    private WaitForGodelDialog dialog;
    private CardFragment cardFragment;
    private WalletFragment walletFragment;
    private NetBankingFragment netBankingFragment;
    /**
     * Keyed by fragment instance and filled by fragmentIsVisible.
     */
    private Map<Object, AccordionAnimator> accordionDrawListenerMap;


    /**
     * Starts the Express Checkout flow with the default theme.
     *
     * @param clientId
     *         Your client id, used to fetch the payment configuration.
     * @param orderId
     *         A unique order id corresponding to a particular order.
     * @param instruments
     *         {@link EnumSet} of instruments that should be shown in the checkout page.
     * @param callBack
     *         The {@link BrowserCallback} interface implementation that this SDK
     *         uses to callback the events.
     * @param endUrlRegexes
     *         The regular expressions corresponding to the ending urls.
     * @param orderSummary
     *         An object of {@link OrderSummary} that gives information regarding what is being shown
     *         in order summary.
     * @param activity
     *         The activity from which the checkout activity is started.
     * @see BrowserCallback for the scope of available callbacks.
     */
    public static void startPaymentActivity(
            @NonNull String clientId,
            @NonNull String orderId,
            @NonNull @Size(max = 4, min = 1) EnumSet<PaymentInstrument> instruments,
            @NonNull BrowserCallback callBack,
            @NonNull @Size(min = 1) String[] endUrlRegexes,
            @NonNull OrderSummary orderSummary,
            @NonNull Activity activity)
    {
        // Delegates with ECTheme as the theme.
        startPaymentActivity(clientId, orderId, instruments, callBack, endUrlRegexes, orderSummary, R.style.ECTheme, activity);
    }


    /**
     * Starts the Express Checkout flow.
     *
     * @param clientId
     *         Your client id, used to fetch the payment configuration.
     * @param orderId
     *         A unique order id corresponding to a particular order.
     * @param instruments
     *         {@link EnumSet} of instruments that should be shown in the checkout page.
     * @param callBack
     *         The {@link BrowserCallback} interface implementation that this SDK
     *         uses to callback the events.
     * @param endUrlRegexes
     *         The regular expressions corresponding to the ending urls.
     * @param orderSummary
     *         An object of {@link OrderSummary} that gives information regarding what is being shown
     *         in order summary.
     * @param customTheme
     *         A <code>StyleRes</code> integer denoting the theme to apply to the ec payment
     *         activity.
     * @param activity
     *         The activity from which the checkout activity is started.
     * @see BrowserCallback for the scope of available callbacks.
     */
    public static void startPaymentActivity(
            @NonNull String clientId,
            @NonNull String orderId,
            @NonNull @Size(max = 4, min = 1) EnumSet<PaymentInstrument> instruments,
            @NonNull BrowserCallback callBack,
            @NonNull @Size(min = 1) String[] endUrlRegexes,
            @NonNull OrderSummary orderSummary,
            @NonNull @StyleRes Integer customTheme,
            @NonNull Activity activity)
    {

        // @Size is only a lint hint, so an empty set is rejected at runtime here. Later filtering
        // can still leave the set empty.
        if(instruments.size() == 0) throw new RuntimeException("Specify at least one PaymentInstrument");

        // The callback is held in a static field, and startPayment reads it back from there. Each
        // new checkout overwrites it.
        DortarixSafeBrowser.callBack = callBack;

        // A null theme falls back to ECTheme despite the annotation.
        final Bundle intentExtras = generateBundleArgsForIntent(orderId, instruments, endUrlRegexes, orderSummary, customTheme == null ? R.style.ECTheme : customTheme);
        final ExpressCheckoutService api = new ExpressCheckoutService();

        // The checkout activity is started only after the config fetch finishes. Every response
        // and error path ends in startActivity.
        api.fetchConfigs(
                new ExpressCheckoutService.ApiResponseHandler()
                {
                    private void startActivity()
                    {
                        OrderSummary ost = orderSummary;
                        if(ost == null)
                        {
                            Bundle dbug = new Bundle();
                            dbug.putString("orderId", orderId);
                            dbug.putString("amount", "INR 666");
                            ost = new OrderSummary(null, dbug);
                        }

                        // package the order summary to the intent
                        intentExtras.putParcelable("orderSummary", ost);
                        // package the requested instruments
                        intentExtras.putSerializable("instruments", instruments);
                        // finally, package all to the intent.
                        Intent intent = new Intent(activity, ExpressCheckoutActivity.class);
                        intent.putExtras(intentExtras);
                        activity.startActivity(intent);
                    }


                    @Override
                    public void onResponseReceived(DortarixHttpResponse response)
                    {
                        try
                        {
                            if(response.responseCode == 200)
                            {
                                // The raw JSON string is parsed in onCreate.
                                intentExtras.putString("config", response.responsePayload);
                            }
                            else
                            {
                                // The caller's own EnumSet is changed here. Without a config only
                                // CARD, and any instrument not removed, can still be shown.
                                instruments.remove(PaymentInstrument.SAVED_CARD);
                                instruments.remove(PaymentInstrument.NB);
                                instruments.remove(PaymentInstrument.WALLET);
                            }

                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();

                            instruments.remove(PaymentInstrument.SAVED_CARD);
                            instruments.remove(PaymentInstrument.WALLET);
                            instruments.remove(PaymentInstrument.NB);
                        }

                        // The activity starts even when the config could not be used, with the
                        // reduced instrument set.
                        startActivity();
                    }


                    @Override
                    public void onError(Exception e)
                    {
                        e.printStackTrace();

                        // SAVED_CARD is not removed here, but onCreate drops it anyway when no
                        // "stored_cards" array is parsed, and with no "config" extra nothing is
                        // parsed.
                        instruments.remove(PaymentInstrument.WALLET);
                        instruments.remove(PaymentInstrument.NB);

                        startActivity();
                    }

                }, clientId);


    }


    /**
     * Builds the intent arguments bundle which is bound to start the activity.
     *
     * @param orderId
     *         The order id
     * @param instruments
     *         The instruments that you want to display
     * @param endUrlRegexes
     *         The end url regexes of the payment.
     * @param orderSummary
     *         The order summary object so as to show the order summary fragment
     * @param customTheme
     *         The custom theme.
     *
     * @return The intent arguments as a bundle, ready for packaging.
     */
    @CheckResult
    @NonNull
    @VisibleForTesting
    public static Bundle generateBundleArgsForIntent(
            @NonNull String orderId,
            @NonNull @Size(max = 4, min = 1) EnumSet<PaymentInstrument> instruments,
            @NonNull @Size(min = 1) String[] endUrlRegexes,
            @Nullable OrderSummary orderSummary,
            @StyleRes int customTheme)
    {
        // Keys read back later are "orderId", "endUrlRegexes", "instruments", "orderSummary" and
        // "customTheme". "config" is added after the fetch.
        Bundle intentExtras = new Bundle();

        intentExtras.putString("orderId", orderId);
        intentExtras.putStringArray("endUrlRegexes", endUrlRegexes);
        intentExtras.putSerializable("instruments", instruments);
        intentExtras.putParcelable("orderSummary", orderSummary);
        intentExtras.putInt("customTheme", customTheme);

        return intentExtras;
    }

    /**
     * Gets the payment methods for the given payment instrument.
     *
     * @param instrument The instrument whose payment methods is to be obtained
     *
     * @return an object. It can be either a {@link JSONObject} or {@link JSONArray} depending on which {@link PaymentInstrument} is passed to the API.
     */
    @CheckResult
    public Object getPaymentMethods(@NonNull PaymentInstrument instrument)
    {

        // CARD yields a JSONObject and the other instruments a JSONArray. Any of these is null
        // when the config had no matching entry.
        switch(instrument)
        {
            case CARD:
                return cardOptions;
            case SAVED_CARD:
                return savedCardOptions;

            case NB:
                return netBankingOptions;

            case WALLET:
                return walletOptions;

            default:
                return JSONObject.NULL;
        }

    }

    /**
     * A convenience method for scrolling down the scrollview.
     *
     * @param view the base from which the bottom of the scrollview needs to be calculated.
     */
    public void scrollIntoView(@NonNull View view)
    {

        // getBottom() is relative to the view's parent, so the target is right only for a view
        // laid out directly in the scroll content.
        scrollView.smoothScrollTo(0, view.getBottom());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The keyboard stays hidden when the page opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Status bar colouring needs API 21. The translucent flag must be cleared and the
        // system-bar-backgrounds flag set for setStatusBarColor to take effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#0A9188"));
        }


        txnInitListener = new ExpressCheckoutService.TxnInitListener()
        {

            @Override
            public void beforeInit()
            {
            }


            @Override
            public void onTxnInitResponse(ExpressCheckoutService.ExpressCheckoutResponse response)
            {
                // dialog is always created in startPayment before the transaction starts, so it is
                // set by the time this listener fires.
                dialog.dismiss();
            }


            @Override
            public void initError(Exception e, @Nullable ExpressCheckoutService.ExpressCheckoutResponse response)
            {

                dialog.dismiss();
                // The error text shows briefly and then reverts to the normal submit text.
                showErrorSnack("A Network Error Occurred", normalText);

            }

        };

        try
        {

            String configs = getIntent().getStringExtra("config");
            // A missing config yields an empty object, so getJSONArray below throws and is caught.
            // All option fields then stay null, and the filters below leave only CARD.
            JSONObject configObject = configs != null ? new JSONObject(configs) : new JSONObject();
            savedCardOptions = configObject.optJSONArray("stored_cards");

            // A JSONException partway through the loop keeps whatever options were parsed before
            // it.
            JSONArray paymentOptions = configObject.getJSONArray("payment_methods");

            for(int i = 0; i < paymentOptions.length(); i++)
            {
                JSONObject payment = paymentOptions.getJSONObject(i);

                // Types are matched after lowercasing, and unknown types are ignored. A later
                // "card" entry replaces an earlier one, while wallet and nb entries accumulate.
                String pmType = payment.getString("payment_method_type").toLowerCase();
                switch(pmType)
                {
                    case "card":
                        cardOptions = payment;
                        break;

                    case "wallet":
                        // The arrays are created lazily, so null means the config had no entry of
                        // this type. The filters below treat null and empty alike.
                        if(walletOptions == null)
                        {
                            walletOptions = new JSONArray();
                        }
                        walletOptions.put(payment);
                        break;

                    case "nb":
                        if(netBankingOptions == null)
                        {
                            netBankingOptions = new JSONArray();
                        }
                        netBankingOptions.put(payment);
                        break;

                }

            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        // obtain the EnumSet<PaymentInstrument> which are requested.
        @SuppressWarnings("unchecked")
        EnumSet<PaymentInstrument> requestedInstruments =
                (EnumSet<PaymentInstrument>) getIntent().getSerializableExtra("instruments");

        // remove those which are not available.
        if(walletOptions == null || walletOptions.length() == 0)
        {
            // An instrument survives only if it was both requested and present in the config. CARD
            // is never removed here.
            requestedInstruments.remove(PaymentInstrument.WALLET);
        }

        if(netBankingOptions == null || netBankingOptions.length() == 0)
        {
            requestedInstruments.remove(PaymentInstrument.NB);
        }

        if(savedCardOptions == null || savedCardOptions.length() == 0)
        {
            requestedInstruments.remove(PaymentInstrument.SAVED_CARD);
        }

        // setup different themes.
        setTheme(getIntent().getIntExtra("customTheme", R.style.ECTheme));
        setContentView(R.layout.activity_express_checkout);
        Theming.init(this);

        // find and initialize all the views.
        init();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Add a dynamic fragment for the order summary. If there is a custom fragment
        // specified, that is used and if not, the default fragment is shown.
        OrderSummary os = getIntent().getParcelableExtra("orderSummary");
        if(os != null)
        {

            Class<? extends Fragment> fragClass;
            try
            {

                // A class name that is not found falls back to the default summary fragment.
                fragClass = (Class<? extends Fragment>) Class.forName(os.getCustomFragmentClass());

            }
            catch(ClassNotFoundException e)
            {

                e.printStackTrace();
                fragClass = DefaultOrderSummaryFragment.class;

            }

            // A failure while creating or adding the fragment is only logged, and the summary host
            // is left empty. This covers a class that is not a Fragment or that cannot be
            // instantiated.
            try
            {

                // The tag check skips adding a second copy when the FragmentManager has restored
                // one after recreation. The same tag is used whatever the fragment class.
                if(fragmentManager.findFragmentByTag("DefaultOrderSummaryFragment") == null)
                {

                    Fragment fragment = fragClass.newInstance();
                    fragment.setArguments(os.getCustomFragmentArguments());

                    fragmentManager
                            .beginTransaction()
                            .add(R.id.order_summary_fragment_host, fragment, "DefaultOrderSummaryFragment")
                            .commit();

                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }


        // These flags decide which accordion items are opened, closed and toggled. They must stay
        // in step with which fragment fields are set.
        cardExists = requestedInstruments.contains(PaymentInstrument.CARD);
        nbExists = requestedInstruments.contains(PaymentInstrument.NB);
        walletExists = requestedInstruments.contains(PaymentInstrument.WALLET);

        accordionDrawListenerMap = new ArrayMap<>();

        // prepare the different forms.
        if(cardExists)
        {
            // obtain selected payment instrument for submission.
            selectedInstrument = PaymentInstrument.CARD;

            // Add and commit the fragments.
            if(fragmentManager.findFragmentByTag("CardFragment") == null)
            {
                cardFragment = CardFragment.newInstance();
                fragmentManager
                        .beginTransaction()
                        .add(R.id.card_form, cardFragment, "CardFragment")
                        .commit();
            }
            else cardFragment = (CardFragment) fragmentManager.findFragmentByTag("CardFragment");

        }
        else
        {
            // hide the card form if card doesn't exist.
            findViewById(R.id.card_form).setVisibility(View.GONE);
        }

        if(nbExists)
        {
            // set selected instrument as net banking if card doesn't exist.
            if(selectedInstrument == null)
            {
                selectedInstrument = PaymentInstrument.NB;
            }

            if(fragmentManager.findFragmentByTag("NetBankingFragment") == null)
            {
                netBankingFragment = NetBankingFragment.newInstance();
                fragmentManager
                        .beginTransaction()
                        .add(R.id.netbanking_form, netBankingFragment, "NetBankingFragment")
                        .commit();
            }
            else netBankingFragment = (NetBankingFragment) fragmentManager.findFragmentByTag("NetBankingFragment");

        }
        else
        {
            findViewById(R.id.netbanking_form).setVisibility(View.GONE);
        }

        if(walletExists)
        {
            // set selected instrument as wallet if card and nb don't exist.
            if(selectedInstrument == null)
            {
                selectedInstrument = PaymentInstrument.WALLET;
            }

            if(fragmentManager.findFragmentByTag("WalletPayment") == null)
            {
                walletFragment = WalletFragment.newInstance();
                fragmentManager
                        .beginTransaction()
                        .add(R.id.wallets_form, walletFragment, "WalletPayment")
                        .commit();
            }
            else walletFragment = (WalletFragment) fragmentManager.findFragmentByTag("WalletPayment");

        }
        else
        {
            findViewById(R.id.wallets_form).setVisibility(View.GONE);
        }

    }


    /**
     * Registers the fragment's animator. Once every requested form fragment is added, it opens the
     * form of the selected instrument.
     */
    public void fragmentIsVisible(Fragment fragment)
    {

        super.onAttachFragment(fragment);

        // The animator is keyed by the fragment instance, and openAccordionItem and
        // closeAccordionItem look it up by that same instance. A fragment must pass through here
        // before its form can be toggled. It must also implement AccordionElement, or this cast
        // throws.
        accordionDrawListenerMap.put(fragment, new AccordionAnimator((AccordionAnimator.AccordionElement)fragment));

        // obtain the state if all fragments are added.
        boolean shouldToggleTaggedFragment;
        // && binds tighter than ||, so this is true only when every requested form's fragment has
        // been registered here. Fragments restored after recreation are all added at once, before
        // any of them registers. A form that was not requested is skipped before its fragment
        // field is read.
        shouldToggleTaggedFragment = !(cardExists && !accordionDrawListenerMap.containsKey(cardFragment)
                || nbExists && !accordionDrawListenerMap.containsKey(netBankingFragment)
                || walletExists && !accordionDrawListenerMap.containsKey(walletFragment));

        // open the form of the selected instrument once all fragments are added.
        switch(selectedInstrument)
        {
            case CARD:
                if(shouldToggleTaggedFragment) toggleCardForm();
                break;

            case SAVED_CARD:
                if(shouldToggleTaggedFragment) toggleSavedCardForm();
                break;

            case NB:
                if(shouldToggleTaggedFragment) toggleNetBankingForm();
                break;

            case WALLET:
                if(shouldToggleTaggedFragment) toggleWalletForm();
                break;

        }

    }


    /**
     * The ids come back in the same order as the attribute ids passed in.
     */
    public int[] getResourceIdsForCustomThemeAttrs(int... themeAttrIds)
    {

        return Theming.getResourceIdsForCustomThemeAttrs(this, themeAttrIds);

    }


    /**
     * Shows the progress dialog, attaches the order data and starts the transaction.
     */
    private void startPayment(AbstractPayment selectedPayment)
    {

        // The dialog is built once and reused on later submissions. Cancelling it flashes the
        // error text on the submit button.
        if(dialog == null)
        {
            // create a dialog whose cancellation shows the error message on the submit button
            dialog = new WaitForGodelDialog(this, false, new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    showErrorSnack(errorText, normalText);
                }
            });

            // The back key cancels the dialog, but a touch outside it does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog.show();

        // attach the order id, the browser callback and finally, callback listener and start.
        Intent intent = getIntent();

        // These values come from the extras built by generateBundleArgsForIntent.
        selectedPayment.setOrderId(intent.getStringExtra("orderId"));
        selectedPayment.setEndUrlRegexes(intent.getStringArrayExtra("endUrlRegexes"));

        selectedPayment.startPayment(
                this,
                DortarixSafeBrowser.callBack,
                txnInitListener);

    }


    public void init()
    {

        scrollView = (NestedScrollView) findViewById(R.id.scrollable_area);
        ViewGroup
                cardForm = (ViewGroup) findViewById(R.id.CardHeader),
                netbankForm = (ViewGroup) findViewById(R.id.NetbankHeader),
                walletForm = (ViewGroup) findViewById(R.id.WalletsHeader);

        cardHeaderText = (TextView) findViewById(R.id.CardHeaderText);
        netbankHeaderText = (TextView) findViewById(R.id.NetbankHeaderText);
        walletHeaderText = (TextView) findViewById(R.id.WalletsHeaderText);

        cardHeaderImage = (ImageView) findViewById(R.id.CardHeaderImage);
        netbankHeaderImage = (ImageView) findViewById(R.id.NetbankHeaderImage);
        walletHeaderImage = (ImageView) findViewById(R.id.WalletsHeaderImage);

        cardHeaderImage.setColorFilter(Color.GRAY);
        netbankHeaderImage.setColorFilter(Color.GRAY);
        walletHeaderImage.setColorFilter(Color.GRAY);

        submitButton = (ViewGroup) findViewById(R.id.submitForm);
        submitFormText = (TextView) findViewById(R.id.submitFormText);

        // The returned ids follow the order of the attrs passed, so the indexes used below are the
        // pos numbers noted.
        Resources currentResources = getResources();
        // get the resource ids corresponding to the colours and strings used in the theme.
        @SuppressLint("ResourceType")
        int[] themedAttributeIds =
                getResourceIdsForCustomThemeAttrs(
                        R.attr.submitButtonNormal,                  /* pos 0 */
                        R.attr.submitButtonClicked,                 /* pos 1 */
                        R.attr.submitButtonError,                   /* pos 2 */
                        R.attr.submitButtonNormalMessage,           /* pos 3 */
                        R.attr.submitButtonErrorMessage             /* pos 4 */
                );


        // set up colours.
        submitButton.setBackgroundColor(currentResources.getColor(themedAttributeIds[0]));
        // Layer 0 is the normal colour and layer 1 the error colour. startTransition fades to
        // error and reverseTransition fades back.
        submitButtonAnimation = new TransitionDrawable(
                new Drawable[]{new ColorDrawable(currentResources.getColor(themedAttributeIds[0])),
                        new ColorDrawable(currentResources.getColor(themedAttributeIds[2]))});

        normalText = currentResources.getString(themedAttributeIds[3]);
        errorText = currentResources.getString(themedAttributeIds[4]);

        submitFormText.setText(normalText);

        submitButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        AbstractPayment selectedPayment = null;

                        // Both CARD and SAVED_CARD are validated by the card fragment.
                        if(selectedInstrument != null) switch(selectedInstrument)
                        {
                            case CARD:
                            case SAVED_CARD:
                                selectedPayment = cardFragment.validate();
                                break;

                            case NB:
                                selectedPayment = netBankingFragment.validate();
                                break;

                            case WALLET:
                                selectedPayment = walletFragment.validate();
                                break;

                        }

                        // A null from validate means the form input was rejected. The button
                        // flashes the error text instead of starting a payment.
                        if(selectedPayment != null)
                        {

                            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            startPayment(selectedPayment);

                            return;

                        }

                        showErrorSnack(errorText, normalText);

                    }

                });

        cardForm.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        // Tapping the card header while the saved-card form is selected does
                        // nothing. This keeps saved-card mode from being reset to plain card.
                        if(selectedInstrument != PaymentInstrument.CARD)
                        {
                            if(selectedInstrument == PaymentInstrument.SAVED_CARD) return;

                            toggleCardForm();
                        }

                    }

                });

        netbankForm.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        if(selectedInstrument == PaymentInstrument.NB) return;

                        toggleNetBankingForm();

                    }

                });

        walletForm.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        if(selectedInstrument == PaymentInstrument.WALLET) return;

                        toggleWalletForm();

                    }

                });

    }


    @UiThread
    private void toggleSavedCardForm()
    {
        // toggleCardForm sets CARD, so SAVED_CARD has to be assigned after it.
        toggleCardForm();
        selectedInstrument = PaymentInstrument.SAVED_CARD;
    }

    @UiThread
    private void toggleCardForm()
    {

        selectedInstrument = PaymentInstrument.CARD;

        // Only forms that exist are closed, because absent instruments have no fragment and no
        // animator entry.
        if(nbExists) closeAccordionItem(netbankHeaderText, netbankHeaderImage, netBankingFragment);
        if(walletExists) closeAccordionItem(walletHeaderText, walletHeaderImage, walletFragment);

        openAccordionItem(cardHeaderText, cardHeaderImage, cardFragment);

    }


    @UiThread
    private void toggleNetBankingForm()
    {

        selectedInstrument = PaymentInstrument.NB;

        if(walletExists) closeAccordionItem(walletHeaderText, walletHeaderImage, walletFragment);
        if(cardExists) closeAccordionItem(cardHeaderText, cardHeaderImage, cardFragment);

        openAccordionItem(netbankHeaderText, netbankHeaderImage, netBankingFragment);

    }

    @UiThread
    private void toggleWalletForm()
    {

        selectedInstrument = PaymentInstrument.WALLET;

        if(nbExists) closeAccordionItem(netbankHeaderText, netbankHeaderImage, netBankingFragment);
        if(cardExists) closeAccordionItem(cardHeaderText, cardHeaderImage, cardFragment);

        openAccordionItem(walletHeaderText, walletHeaderImage, walletFragment);

    }

    @UiThread
    private void openAccordionItem(TextView textView,
                                   ImageView imageView,
                                   FormFragmentBehaviour fragment)
    {

        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.BLACK);
        imageView.setRotation(rotationForward);
        imageView.setColorFilter(Color.BLACK);
        // The get returns null unless fragmentIsVisible has registered this fragment.
        accordionDrawListenerMap.get(fragment).openAccordion();

    }

    @UiThread
    private void closeAccordionItem(TextView textView,
                                    ImageView imageView,
                                    FormFragmentBehaviour fragment)
    {

        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(Color.GRAY);
        imageView.setRotation(rotationBackward);
        imageView.setColorFilter(Color.GRAY);

        accordionDrawListenerMap.get(fragment).closeAccordion();

    }

    @UiThread
    public void showErrorSnack(@NonNull final String errorMessage, @NonNull final String defaultMessage)
    {

        // Both updates are posted to the button's message queue, so they run on the UI thread.
        submitButton.post(
                new Runnable()
                {
                    @Override
                    public void run()
                    {

                        // animate transition into error mode
                        submitButton.setBackgroundDrawable(submitButtonAnimation);
                        // The fade takes 300 ms and the error text is upper-cased. After 1500 ms
                        // the colour fades back and the default text is restored.
                        submitButtonAnimation.startTransition(300);
                        submitFormText.setText(errorMessage.toUpperCase());

                    }
                });

        // add a delay of 1500 milliseconds
        submitButton.postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {

                        // animate transition into normal mode
                        submitButtonAnimation.reverseTransition(300);
                        submitFormText.setText(defaultMessage);

                    }
                }, 1500);

    }

}
