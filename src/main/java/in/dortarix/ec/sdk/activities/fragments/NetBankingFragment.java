package in.dortarix.ec.sdk.activities.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import in.dortarix.ec.sdk.R;
import in.dortarix.ec.sdk.activities.ExpressCheckoutActivity;
import in.dortarix.ec.sdk.activities.ui.AccordionAnimator;
import in.dortarix.ec.sdk.activities.ui.TableView;
import in.dortarix.ec.sdk.activities.ui.Theming;
import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.api.core.NetBankingPayment;

import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Net banking form. Banks listed in TOP_BANKS show as a logo table and all others in a spinner.
 * The selection is kept as the bank's description.
 */
public class NetBankingFragment extends AccordionFormFragment implements FormFragmentBehaviour<NetBankingPayment> {

    public static final String TAG = "NetBankingFragment";

    private JSONArray netBankingOptions;
    private String selectedBankName = null;

    /**
     * Keyed by payment_method code; each value holds the short label and logo drawable shown in
     * the table.
     */
    private static final Map<String, Pair<String, Integer>> TOP_BANKS = new ArrayMap<>();
    static {
        TOP_BANKS.put("NB_AXIS", Pair.create("AXIS", R.drawable.axis));
        TOP_BANKS.put("NB_HDFC", Pair.create("HDFC", R.drawable.hdfc));
        TOP_BANKS.put("NB_ICICI", Pair.create("ICICI", R.drawable.icici));
        TOP_BANKS.put("NB_KOTAK", Pair.create("KOTAK", R.drawable.kotak));
        TOP_BANKS.put("NB_CITI", Pair.create("CITI", R.drawable.citi));
        TOP_BANKS.put("NB_SBI", Pair.create("SBI", R.drawable.sbi));
    }

    public static NetBankingFragment newInstance() {
        return new NetBankingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        netBankingOptions = (JSONArray) ((ExpressCheckoutActivity) getActivity()).getPaymentMethods(PaymentInstrument.NB);

        root = (ViewGroup) inflater.inflate(R.layout.nb_form, container, false);

        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Spinner bankingOptions = (Spinner) root.findViewById(R.id.net_banking_options);
        TableView topBanks = (TableView) root.findViewById(R.id.nb_top_banks);

        final ArrayAdapter<String> banks = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        Stack<Pair<String, Integer>> topBanksStack = new Stack<>();
        for (int i = 0; i < netBankingOptions.length(); i++) {
            JSONObject bank = netBankingOptions.optJSONObject(i);
            // Top banks go to the logo table, all others to the spinner
            if (TOP_BANKS.containsKey(bank.optString("payment_method"))) {
                topBanksStack.push(TOP_BANKS.get(bank.optString("payment_method")));
            } else {
                banks.add(bank.optString("description"));
            }
        }
        // If every option is a top bank, the spinner's whole container is hidden.
        if (banks.getCount() > 0) {
            banks.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankingOptions.setAdapter(banks);
            bankingOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the displayed description. validate() maps it back by matching
                    // description. A spinner restored after recreation reports its selection
                    // before it has a row view, so the item is read, not the view.
                    selectedBankName = (String) adapterView.getItemAtPosition(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });
        } else {
            ((View) bankingOptions.getParent()).setVisibility(View.GONE);
        }
        // A single attribute is requested, so index 0 is its colour.
        final int themeDarkColor = getResources().getColor(Theming.getResourceIdsForCustomThemeAttrs(getContext(), R.attr.orderSummaryClosedBackground)[0]);
        topBanks.renderView(topBanksStack);
        topBanks.setOnItemSelectedListener(new TableView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, ViewGroup group, TableView tableView, int rowIndex, int columnIndex) {
                // First resets every cell's colour and tick, then marks only the tapped cell.
                for (int row = 0; row < tableView.getChildCount(); row++) {
                    group = (ViewGroup) tableView.getChildAt(row);
                    for (int cell = 0; cell < group.getChildCount(); cell++) {
                        LinearLayout vg = (LinearLayout) group.getChildAt(cell);
                        ((TextView) vg.findViewById(R.id.cell_text)).setTextColor(Color.GRAY);
                        ((ImageView) vg.findViewById(R.id.bank_is_selected)).setImageResource(android.R.color.transparent);
                        // Reads the tapped view, so every pass of the loop stores the same value.
                        selectedBankName = descriptionForTopBankLabel(((TextView) view.findViewById(R.id.cell_text)).getText().toString());
                        if (vg == view) {
                            ((TextView) view.findViewById(R.id.cell_text)).setTextColor(themeDarkColor);
                            Drawable check = Theming.Drawables.getTickIcon();

                            ((ImageView) view.findViewById(R.id.bank_is_selected)).setImageDrawable(check);
                        }
                    }
                }
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ExpressCheckoutActivity) getActivity()).fragmentIsVisible(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view. validate() reads netBankingOptions, so it needs a live view.
        netBankingOptions = null;
        selectedBankName = null;
    }

    @Override
    public NetBankingPayment validate() {
        JSONObject bank;
        for (int i = 0; i < netBankingOptions.length(); i++) {
            bank = netBankingOptions.optJSONObject(i);
            // The first bank whose description matches wins. The "" default means a bank without a
            // description matches only an empty selection. If nothing matches, including when
            // nothing was chosen, the bank is set to null.
            if (bank.optString("description", "").equals(selectedBankName)) {
                return new NetBankingPayment().setBank(bank.optString("payment_method"));
            }
        }
        return new NetBankingPayment().setBank(null);
    }

    private String descriptionForTopBankLabel(String label) {
        for (int i = 0; i < netBankingOptions.length(); i++) {
            JSONObject bank = netBankingOptions.optJSONObject(i);
            Pair<String, Integer> top = TOP_BANKS.get(bank.optString("payment_method"));
            if (top != null && label.equals(top.first)) {
                return bank.optString("description", "");
            }
        }
        return label;
    }

    @Override
    public void setAccordionAnimator(AccordionAnimator orderSummaryAnimator) {
    }
}
