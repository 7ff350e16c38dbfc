package in.dortarix.ec.sdk.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.ExpressCheckoutActivity;
import in.dortarix.ec.sdk.activities.ui.AccordionAnimator;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.api.core.WalletPayment;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet form: one tappable row per wallet. The chosen row's tick is turned to face the user.
 */
public class WalletFragment extends AccordionFormFragment implements FormFragmentBehaviour<WalletPayment> {

    public static final String TAG = "WalletPayment";

    private static final Map<String, Integer> WALLETS = new ArrayMap<>();

    static {
        WALLETS.put("PAYTM", R.drawable.paytm);
        WALLETS.put("OLAMONEY", R.drawable.ola);
        WALLETS.put("PAYU", R.drawable.payu);
        WALLETS.put("FREECHARGE", R.drawable.freecharge);
        WALLETS.put("MOBIKWIK", R.drawable.mobikwik);
    }

    private String selectedWallet;
    private JSONArray walletOptions;
    private LinearLayout powerWalletContainer;
    private int i;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        walletOptions = (JSONArray) ((ExpressCheckoutActivity) getActivity()).getPaymentMethods(PaymentInstrument.WALLET);

        // Extra wallets appended to the ones reported for the order
        JSONObject mobikwik = new JSONObject();
        JSONObject freecharge = new JSONObject();
        JSONObject ola = new JSONObject();
        try {
            mobikwik.put("description", "MobiKwik");
            mobikwik.put("payment_method", "MOBIKWIK");
            freecharge.put("description", "FreeCharge");
            freecharge.put("payment_method", "FREECHARGE");
            ola.put("description", "OlaMoney");
            ola.put("payment_method", "OLAMONEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        walletOptions.put(mobikwik);
        walletOptions.put(freecharge);
        walletOptions.put(ola);
        root = (ViewGroup) inflater.inflate(R.layout.wallets_form, container, false);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        powerWalletContainer = (LinearLayout)root.findViewById(R.id.powerWalletContainer);

        generatePowerWallet(walletOptions);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        walletOptions = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ExpressCheckoutActivity) getActivity()).fragmentIsVisible(this);
    }

    @Override
    public WalletPayment validate() {
        // Null until a wallet row has been tapped.
        return new WalletPayment().setWallet(selectedWallet);
    }

    @Override
    public void setAccordionAnimator(AccordionAnimator orderSummaryAnimator) {
    }

    private void generatePowerWallet(JSONArray wallets) {
        LayoutInflater inflater = (LayoutInflater)root.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (i = 0; i < wallets.length(); i++) {
            View template = inflater.inflate(R.layout.powerwalletlayout, powerWalletContainer,false);
            ImageView walletLogo = (ImageView)template.findViewById(R.id.powerWalletLogo);
            TextView walletName = (TextView)template.findViewById(R.id.walletName);
            TextView ignoreMe = (TextView)template.findViewById(R.id.tag);


            // A payment_method that is not a key of WALLETS gets no logo.
            Integer logo = WALLETS.get(wallets.optJSONObject(i).optString("payment_method"));
            if (logo != null) {
                walletLogo.setImageResource(logo);
            }
            walletName.setText(wallets.optJSONObject(i).optString("description"));
            // The hidden tag holds the code, so the selection is the payment_method code, not the
            // description.
            ignoreMe.setText(wallets.optJSONObject(i).optString("payment_method"));


            template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v, powerWalletContainer);
                }
            });
            powerWalletContainer.addView(template);
        }
    }

    private void handleClick(View view, ViewGroup walletContainer) {
        // Turns every tick edge-on (90 degrees) to hide it. The tapped row is turned back
        // afterwards, so this loop must come first.
        for (int i = 0; i < walletContainer.getChildCount(); i++) {
            View testImg = walletContainer.getChildAt(i).findViewById(R.id.walletTick);
            testImg.animate().rotationY(90f);
        }
        View tick = view.findViewById(R.id.walletTick);
        // This later call on the same property takes over from the 90 degree turn just started for
        // this tick.
        tick.animate().rotationY(0f);
        selectedWallet = (String)((TextView)view.findViewById(R.id.tag)).getText();
    }
}
