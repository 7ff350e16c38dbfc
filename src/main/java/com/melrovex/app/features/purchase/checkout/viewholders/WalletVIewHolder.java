package com.melrovex.app.features.purchase.checkout.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.purchase.payment.model.WalletDetails;
import com.melrovex.app.features.purchase.payment.model.WalletDetailsMain;
import com.melrovex.app.features.purchase.payment.ui.PaymentWalletClickListners;
import com.melrovex.app.utils.GeneralUtils;

import java.util.ArrayList;

/**
 * Wallet row: shows money and coin balances with enabled or disabled panels, and reports wallet
 * checkbox changes to PaymentWalletClickListners.
 */
public class WalletVIewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.walletTitle)
    TextView walletTitle;
    @BindView(R.id.money_back_enable)
    RelativeLayout money_back_enable;
    @BindView(R.id.money_back_disable)
    RelativeLayout money_back_disable;
    @BindView(R.id.coin_back_enable)
    RelativeLayout coin_back_enable;
    @BindView(R.id.coin_back_disable)
    RelativeLayout coin_back_disable;
    @BindView(R.id.melrovex_money)
    TextView melrovex_money;
    @BindView(R.id.melrovex_money1)
    TextView melrovex_money1;
    @BindView(R.id.melrovex_coin)
    TextView melrovex_coin;
    @BindView(R.id.melrovex_coin1)
    TextView melrovex_coin1;
    @BindView(R.id.walletIcon)
    ImageView walletIcon;
    @BindView(R.id.melrovex_money_)
    TextView melrovex_money_;
    @BindView(R.id.melrovex_coin_)
    TextView melrovex_coin_;
    @BindView(R.id.wallet_instruction)
    TextView wallet_instruction;
    @BindView(R.id.wallet_instruction_)
    TextView wallet_instruction_;
    @BindView(R.id.wallet_instruction__)
    TextView wallet_instruction__;
    @BindView(R.id.instruction)
    LinearLayout instruction;
    @BindView(R.id.melrovexMoneySelected)
    CheckBox melrovexMoneySelected;
    @BindView(R.id.melrovexCoinSelected)
    CheckBox melrovexCoinSelected;
    @BindView(R.id.walletCheckBox)
    CheckBox walletCheckBox;
    String amount;
    PaymentWalletClickListners mListner;
    ArrayList<WalletDetails> data;
    /**
     * money and coin hold max applicable amounts as integer strings. They keep the last value
     * written, including from an earlier bind.
     */
    private String money = "0";
    private String coin = "0";
    private String amountOf = "0";
    Boolean isMoneyPositive;
    Boolean isCoinPositive;
    public WalletVIewHolder(View itemView, PaymentWalletClickListners mListner) {
        super(itemView);
        this.mListner = mListner;
        ButterKnife.bind(this, itemView);

    }

    public void setData(ArrayList<WalletDetails> data, String isWalletSelected) {
        this.data = data;
        initView(isWalletSelected);
    }

    private void initView(String isWalletSelected) {

    }

    /**
     * A null or empty wallet list shows both panels disabled with zero amounts and deactivates the
     * checkbox.
     */
    public void setData(WalletDetailsMain walletDetailsMain) {
        ArrayList<WalletDetails> data = walletDetailsMain.getWalletDetails();
        if (data != null && data.size() > 0) {
            walletCheckBox.setActivated(true);
            // All four panels are hidden first; each entry then shows the enable or disable panel
            // for its type.
            coin_back_enable.setVisibility(View.GONE);
            money_back_enable.setVisibility(View.GONE);
            money_back_disable.setVisibility(View.GONE);
            coin_back_disable.setVisibility(View.GONE);
            // Sum of positive totals, used only to decide whether the checkbox reacts. Totals "50"
            // and "0" give 50, so the listener is attached.
            int walletamountCheck = 0;

            for (int i = 0; i < data.size(); i++) {
                // A non-empty total must be an integer string; parseInt throws
                // NumberFormatException on "50.5".
                if (!TextUtils.isEmpty(data.get(i).getTotalAmount())) {
                    if (Integer.parseInt(data.get(i).getTotalAmount()) > 0) {
                        walletamountCheck += Integer.parseInt(data.get(i).getTotalAmount());
                        // amountType must be non-null; matching ignores case, and other types only
                        // add to the running total.
                        if (data.get(i).getAmountType().equalsIgnoreCase("coin")) {
                            ifCoinPosivite(data, i);
                        }
                        if (data.get(i).getAmountType().equalsIgnoreCase("money")) {
                            ifMoneyPositive(data, i);
                        }
                    } else {
                        if (data.get(i).getAmountType().equalsIgnoreCase("coin")) {
                            ifCoinNegetive(data, i);
                        }
                        if (data.get(i).getAmountType().equalsIgnoreCase("money")) {
                            ifMoneyNegetive(data, i);
                        }
                    }
                } else {
                    // A blank total disables both coin and money whatever the entry's type; a
                    // later entry can still enable either.
                    ifCoinNegetive(data, i);
                    ifMoneyNegetive(data, i);
                    if (TextUtils.isEmpty(coin)) {
                        coin = "0";
                    }
                    if (TextUtils.isEmpty(money)) {
                        money = "0";
                    }
                }
            }
            // These override the checks set by the positive and negative helpers above.
            if (walletDetailsMain.isCoin()) {
                melrovexCoinSelected.setChecked(true);
            } else {
                melrovexCoinSelected.setChecked(false);
            }
            if (walletDetailsMain.isMoney()) {
                melrovexMoneySelected.setChecked(true);
            } else {
                melrovexMoneySelected.setChecked(false);
            }
            walletCheckBox.setOnCheckedChangeListener(null);
            if (walletDetailsMain.isWalletSelected()) {
                walletCheckBox.setChecked(true);
                walletIcon.setImageDrawable(ContextCompat.getDrawable(walletIcon.getContext(), R.drawable.ic_wallet));
                walletTitle.setTextColor(ContextCompat.getColor(walletIcon.getContext(), R.color.color_535353));
                instruction.setVisibility(View.VISIBLE);
                wallet_instruction.setText("You are paying");
                // Paid amount is money plus coin; money "30" and coin "20" show 50 formatted by
                // GeneralUtils. Both must parse as ints.
                wallet_instruction_.setText(" " + (GeneralUtils.getAmountStringWithOutSign(String.valueOf(Integer.parseInt(money) + Integer.parseInt(coin)))) + " ");
                wallet_instruction__.setText("using wallet balance.");
            } else {
                walletCheckBox.setChecked(false);
                walletIcon.setImageDrawable(ContextCompat.getDrawable(walletIcon.getContext(), R.drawable.ic_wallet_grayout));
                walletTitle.setTextColor(ContextCompat.getColor(walletIcon.getContext(), R.color.grayout));
                instruction.setVisibility(View.GONE);
            }
            // The sub-checkboxes are hidden, but their checked state still decides what
            // checkStateforMoneyAndCoin reports.
            melrovexCoinSelected.setVisibility(View.GONE);
            melrovexMoneySelected.setVisibility(View.GONE);
            // With no positive balance the checkbox stays unclickable and no listener is attached
            // in this bind.
            if (walletamountCheck > 0) {
                walletCheckBox.setClickable(true);
                walletCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkStateforMoneyAndCoin(isChecked);
                    }
                });
            } else {
                walletCheckBox.setClickable(false);
            }
        } else {
            // Null makes the helpers use their zero fallbacks without indexing a list.
            ifCoinNegetive(null, 0);
            ifMoneyNegetive(null, 0);
            walletCheckBox.setActivated(false);
        }
    }

    // Reports the money and coin selection to the listener together with the wallet checkbox state.
    private void checkStateforMoneyAndCoin(boolean isChecked) {

        // Each flag passed to getData is its own sub-checkbox's state, in the order money flag,
        // money, coin flag, coin, wallet state; the four branches cover every combination.
        if (melrovexCoinSelected.isChecked() && melrovexMoneySelected.isChecked()) {
            mListner.getData(true, money, true, coin, isChecked);
        } else if (!melrovexCoinSelected.isChecked() && !melrovexMoneySelected.isChecked()) {
            mListner.getData(false, money, false, coin, isChecked);
        } else if (melrovexCoinSelected.isChecked() && !melrovexMoneySelected.isChecked()) {
            mListner.getData(false, money, true, coin, isChecked);
        } else if (!melrovexCoinSelected.isChecked() && melrovexMoneySelected.isChecked()) {
            mListner.getData(true, money, false, coin, isChecked);
        }
    }

    /**
     * The disabled money panel shows the total amount, while money takes the max applicable
     * amount.
     */
    private void ifMoneyNegetive(ArrayList<WalletDetails> data, int i) {
        if (data != null) {
            amount = GeneralUtils.getAmountStringWithOutSign(data.get(i).totalAmount);
            money = data.get(i).getMaxApplicableAmount();
        }else {
            // The fallback shows the rupee sign with zero, and money resets to "0" so the paid sum
            // still parses.
            amount = "\u20B9 0";
            money = "0";
        }

        melrovex_money_.setText(amount);
        money_back_enable.setVisibility(View.GONE);
        money_back_disable.setVisibility(View.VISIBLE);
        // Unchecking clears any money selection left by a previous entry or bind.
        isMoneyPositive = false;
        melrovexMoneySelected.setChecked(false);
    }

    /**
     * The disabled coin panel shows the max applicable amount, unlike the money version, which
     * shows the total.
     */
    private void ifCoinNegetive(ArrayList<WalletDetails> data, int i) {
        if (data != null) {
            amount = GeneralUtils.getAmountStringWithOutSign(data.get(i).getMaxApplicableAmount());

            coin = data.get(i).getMaxApplicableAmount();
        }else {
            amount = "\u20B9 0";
            coin = "0";
        }
        melrovex_coin_.setText(amount);
        coin_back_enable.setVisibility(View.GONE);
        coin_back_disable.setVisibility(View.VISIBLE);
        isCoinPositive = false;
        melrovexCoinSelected.setChecked(false);
    }

    /**
     * The enabled money panel shows the max applicable amount and, beside it, the total.
     */
    private void ifMoneyPositive(ArrayList<WalletDetails> data, int i) {
        validateMoney(data, i);
        melrovex_money.setText(amount);
        melrovex_money1.setText(amountOf);
        money_back_enable.setVisibility(View.VISIBLE);
        money_back_disable.setVisibility(View.GONE);
        isMoneyPositive = true;
        melrovexMoneySelected.setChecked(true);
    }

    /**
     * With null data amountOf keeps its previous value.
     */
    private void validateMoney(ArrayList<WalletDetails> data, int i) {
        if (data != null) {
            amount = GeneralUtils.getAmountStringWithOutSign(data.get(i).getMaxApplicableAmount());
            amountOf = GeneralUtils.getAmountStringWithOutSign(data.get(i).getTotalAmount());
            money = data.get(i).getMaxApplicableAmount();
        }else {
            amount = "\u20B9 0";
            money = "0";
        }

    }

    /**
     * Coin counterpart of ifMoneyPositive, with the amount handling inline.
     */
    private void ifCoinPosivite(ArrayList<WalletDetails> data, int i) {
        if (data != null) {
            amount = GeneralUtils.getAmountStringWithOutSign(data.get(i).getMaxApplicableAmount());
            amountOf = GeneralUtils.getAmountStringWithOutSign(data.get(i).getTotalAmount());
            coin = data.get(i).getMaxApplicableAmount();
        }else {
            amount = "\u20B9 0";
            coin = "0";
        }
        melrovex_coin.setText(amount);
        melrovex_coin1.setText(amountOf);
        coin_back_disable.setVisibility(View.GONE);
        coin_back_enable.setVisibility(View.VISIBLE);
        isCoinPositive = true;
        melrovexCoinSelected.setChecked(true);
    }
}
