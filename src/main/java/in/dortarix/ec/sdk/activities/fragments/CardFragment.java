/*
 * Builds the card form in code and turns what the user typed into a payment for the checkout
 * screen. onCreateView reads the customer's stored cards from the host ExpressCheckoutActivity,
 * adds five EditTexts to a vertical LinearLayout and stores that layout in root for the accordion.
 * onActivityCreated then tells the activity that this form is showing. validate reads the fields
 * and returns a SavedCardPayment, a CardPayment, or null. onCreateView must run first, because
 * validate reads the fields and savedCards that it sets.
 */
package in.dortarix.ec.sdk.activities.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import org.json.JSONArray;

import in.dortarix.ec.sdk.activities.ExpressCheckoutActivity;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.api.core.CardPayment;
import in.dortarix.ec.sdk.api.core.SavedCardPayment;

/**
 * The card form of the checkout accordion: name, number, expiry and security code of a new card;
 * with no number typed, the security code goes with the customer's first stored card.
 */
public class CardFragment extends AccordionFormFragment implements FormFragmentBehaviour<CardPayment> {

    private EditText nameOnCard;
    private EditText cardNumber;
    private EditText expiryMonth;
    private EditText expiryYear;
    private EditText securityCode;
    private JSONArray savedCards;

    public static CardFragment newInstance() {
        return new CardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be an ExpressCheckoutActivity or this cast throws. savedCards may
        // be null, and validate checks for that before using it.
        savedCards = (JSONArray) ((ExpressCheckoutActivity) getActivity()).getPaymentMethods(PaymentInstrument.SAVED_CARD);
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameOnCard = field(form, "Name on card", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        cardNumber = field(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryMonth = field(form, "MM", InputType.TYPE_CLASS_NUMBER);
        expiryYear = field(form, "YY", InputType.TYPE_CLASS_NUMBER);
        securityCode = field(form, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // root is what getRootView hands to the accordion, so the layout must be stored here for
        // the form to fold.
        root = form;
        return root;
    }

    /**
     * Each call appends below the previous one, so the form reads name, number, MM, YY, CVV in the
     * order of the calls above.
     */
    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText editText = new EditText(form.getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        form.addView(editText);
        return editText;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ExpressCheckoutActivity) getActivity()).fragmentIsVisible(this);
    }

    /** Null while a field the payment needs is empty, so the screen shows its error instead. */
    @Override
    public CardPayment validate() {
        // Both payment kinds need the security code, so an empty CVV stops validation before
        // either branch.
        if (securityCode.getText().length() == 0) {
            return null;
        }
        // An empty number with at least one stored card pays with the first card. For example,
        // with two stored cards and CVV "123", the result is a SavedCardPayment with the token of
        // card 0 and code "123". Name and expiry are ignored on this path.
        if (cardNumber.getText().length() == 0 && savedCards != null && savedCards.length() > 0) {
            return new SavedCardPayment()
                    .setCardToken(savedCards.optJSONObject(0).optString("card_token"))
                    .setCardSecurityCode(securityCode.getText().toString());
        }
        // A new card needs number, month and year. The name may stay empty.
        if (cardNumber.getText().length() == 0 || expiryMonth.getText().length() == 0 || expiryYear.getText().length() == 0) {
            return null;
        }
        // Spaces are stripped from the number only, so "1234 5678" is sent as "12345678". Month
        // and year go as typed.
        return new CardPayment()
                .setNameOnCard(nameOnCard.getText().toString())
                .setCardNumber(cardNumber.getText().toString().replace(" ", ""))
                .setCardExpMonth(expiryMonth.getText().toString())
                .setCardExpYear(expiryYear.getText().toString())
                .setCardSecurityCode(securityCode.getText().toString());
    }
}
