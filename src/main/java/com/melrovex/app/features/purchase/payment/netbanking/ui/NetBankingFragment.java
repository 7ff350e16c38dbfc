package com.melrovex.app.features.purchase.payment.netbanking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.common.Constants;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.dynamicUrl.TrasactionWebViewActivity;
import com.melrovex.app.features.purchase.card.model.CardPaymentModel;
import com.melrovex.app.features.purchase.checkout.listeners.OffersClickListener;
import com.melrovex.app.features.purchase.checkout.ui.CheckoutActivity;
import com.melrovex.app.features.purchase.checkout.viewholders.OffersViewHolder;
import com.melrovex.app.features.purchase.payment.model.PaymentOption;
import com.melrovex.app.features.purchase.payment.model.Priority;
import com.melrovex.app.features.purchase.payment.model.TransactionMode;
import com.melrovex.app.features.purchase.payment.netbanking.interactor.NetBankingInteractor;
import com.melrovex.app.features.purchase.payment.netbanking.presenter.NetBankingPresenter;
import com.melrovex.app.features.purchase.payment.ui.PaymentActivity;
import com.melrovex.app.features.purchase.payment.ui.PaymentSuccessActivity;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.MelrovexButton;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.SweetAlertDialog;
import com.melrovex.app.utils.networking.ToastUtils;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.List;

public class NetBankingFragment extends BaseFragment implements NetBankingAndWalletInteractions,
        NetBankingInterface,View.OnClickListener {
    private static final int SECOND_ACTIVITY_REQUEST_CODE =0 ;

    private OnFragmentInteractionListener mListener;

    public static final String ARGS_KEY_NET_BANKING = "net_banking";
    public static final String WALLET = "wallet";
    private Context mContext;
    private View mView;
    private NetBankingAdapter adapter;
    private boolean isCascadedChange;
    Priority currentPayMode;
    private RecyclerView mBankingRecyclerView;
    private LinearLayout mMainOffersLayout;
    private ProximaNovaTextViewBold mTitle;
    private PaymentOption mNetBankingOption;
    private TransactionMode transFile;
    boolean isNetBanking;
    public static final String TAG = "NetBankingFragment";
    NetBankingPresenter netBankingPresenter;
    String quoteId;
    String totalAmount;
    MelrovexButton paySecurely;
    boolean isCodEnabled;
    String currentModeCode;
    ProgressDialog mProgressDialog;
    View view;
    int moneyDeduction = 0;
    int coinDeduction = 0;
    Dialog paymentErrorDialog;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept so mContext is set on the Activity overload as well. onCreateView falls back to the
        // container or view context if it is still null.
        mContext = (Context)activity;
    }

    /**
     * The keys here must match those read in onCreate. The money and coin amounts are passed
     * unchanged to every createOrder call.
     */
    public static NetBankingFragment newInstance(PaymentOption netBankingPaymentOption,boolean isNetBanking,
                                                 String quoteId,String totalPayable,boolean isCOD,
                                                 int moneyAmount,int coinAmount) {
        LogUtils.logD(TAG, "newInstance() called with: netBankingPaymentOption = [" + netBankingPaymentOption + "]");
        Bundle args = new Bundle();
        args.putParcelable(ARGS_KEY_NET_BANKING, netBankingPaymentOption);
        args.putBoolean("IS_NETBANKING",isNetBanking);
        args.putString(Constants.QUOTE_ID,quoteId);
        args.putString(Constants.TOTAL_PAYABLE,totalPayable);
        args.putBoolean("COD",isCOD);
        args.putInt("moneyAmount",moneyAmount);
        args.putInt("coinAmount",coinAmount);
        NetBankingFragment fragment = new NetBankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_net_banking, container, false);

        if (mContext == null) {
            if (getActivity() != null) {
                mContext = container.getContext();
            } else if (container.getContext() != null){
                mContext = container.getContext();
            } else if (mView.getContext() != null){
                mContext = mView.getContext();
            }
        }

        // init must run before updateViews, which writes to the pay button and title it looks up.
        init();
        updateViews();
        netBankingPresenter = new NetBankingPresenter(this,null);
        netBankingPresenter.setNetBankingInteractor(new NetBankingInteractor(getActivity(),netBankingPresenter,
                VolleyUtil.getInstance(getActivity())));
        // One failure dialog is built per view and only dismissed from the SweetAlert buttons.
        paymentErrorDialog = new Dialog(getActivity());
        paymentErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentErrorDialog.setContentView(R.layout.dialog_payment_failed);
        paymentErrorDialog.setCanceledOnTouchOutside(true);
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected from newInstance. updateViews reads mNetBankingOption without a
        // null check, so the option must be present.
        if (getArguments() != null) {
            mNetBankingOption = getArguments().getParcelable(ARGS_KEY_NET_BANKING);
            isNetBanking = getArguments().getBoolean("IS_NETBANKING",false);
            quoteId = getArguments().getString(Constants.QUOTE_ID);
            totalAmount = getArguments().getString(Constants.TOTAL_PAYABLE);
            isCodEnabled = getArguments().getBoolean("COD",false);
            moneyDeduction = getArguments().getInt("moneyAmount");
            coinDeduction = getArguments().getInt("coinAmount");
        }
    }

    private void init() {
        mProgressDialog = new ProgressDialog(getActivity());
        mMainOffersLayout = mView.findViewById(R.id.netbanking_offers_layout);
        mBankingRecyclerView = mView.findViewById(R.id.netbanking_recycler_view);
        mTitle = mView.findViewById(R.id.netbanking_title_text_view);
        paySecurely = mView.findViewById(R.id.pay_button);
        paySecurely.setOnClickListener(this);
        paySecurely.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance
                (getActivity()).getDorvanexDefaultColor()));
        view = mView.findViewById(R.id.view);

        // The three columns must match the full-row span of 3 returned by the lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBankingRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 takes one grid cell, every other type spans the full row
                return adapter.getItemViewType(position) != 1 ? 3 : 1;
            }
        });
        mBankingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBankingRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * updateViews the current data
     */
    private void updateViews() {
        // totalAmount is inserted as-is into the pay_securely format string.
        paySecurely.setText(String.format(paySecurely.getContext().getString(R.string.pay_securely), totalAmount));
        if (mNetBankingOption.displayName != null) {
            mTitle.setText(mNetBankingOption.displayName);
        }
        List<TransactionMode> transFiles = mNetBankingOption.supportedAvenues.transactionMode;

        // All priorities start unselected and currentModeCode becomes empty, so Pay warns until a
        // choice is made. With no priorities, currentModeCode stays null, which Pay treats the
        // same way.
        if (mNetBankingOption.supportedAvenues.priority != null && mNetBankingOption.supportedAvenues.priority.size() > 0) {
            for (Priority priority : mNetBankingOption.supportedAvenues.priority) {
                priority.isSelected = false;
            }
            currentModeCode = "";
        }

        // The adapter is created only when priorities exist; otherwise the list stays empty.
        if (mNetBankingOption.supportedAvenues.priority != null && mNetBankingOption.supportedAvenues.priority.size() > 0) {

            // With more than three modes, a placeholder "select" entry with an empty code is
            // inserted at index 0 of the option's own list. From then on, spinner positions and
            // that list share the same indexing, and currentModeCode stays empty until a real bank
            // is picked.
            if (transFiles != null &&  transFiles.size() > 3 && !"".equals(transFiles.get(0).code)) {
                TransactionMode placeholder = new TransactionMode();
                placeholder.displayName = getString(R.string.payment_helper_option_select);
                placeholder.name = getString(R.string.payment_helper_option_select);
                placeholder.code = "";
                transFiles.add(0, placeholder);
                currentModeCode = transFiles.get(0).code;
            }

            adapter = new NetBankingAdapter(
                    getContext(),
                    mNetBankingOption.supportedAvenues.priority,
                    transFiles != null &&  transFiles.size() > 0 ? transFiles : null,
                    this);
            mBankingRecyclerView.setAdapter(adapter);
        }
        if (mNetBankingOption.offers != null && mNetBankingOption.offers.size() > 0) {
            View mOfferView = getActivity().getLayoutInflater().inflate(R.layout.row_item_bank_offers, mMainOffersLayout, true);
            // The host activity must also implement OffersClickListener, or this cast throws.
            OffersViewHolder holder = new OffersViewHolder(mOfferView, (OffersClickListener) getActivity());
            // Only the first offer gets the fixed background color.
            mNetBankingOption.offers.get(0).backgroundColor = ContextCompat.getColor(getActivity(), R.color.color_2b5294);
            holder.setData(mNetBankingOption.offers);
            mMainOffersLayout.setVisibility(View.VISIBLE);
        } }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            // The host must implement OnFragmentInteractionListener; any other context makes
            // attaching throw.
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPayOptionSelected(Priority selectedPriority, Priority currentPayMode) {
        this.currentPayMode =  currentPayMode;
        adapter.setCurrentModeCode(this.currentPayMode.code);
        currentPayMode.isSelected = true;
        if (selectedPriority != null) {
            if (selectedPriority != currentPayMode) {
                selectedPriority.isSelected = false;
                // Only the old and new priority rows are refreshed, found by their index in the
                // priority list.
                adapter.notifyItemChanged(mNetBankingOption.supportedAvenues.priority.indexOf(selectedPriority));
            }
        }
        List<TransactionMode> transactionModes = mNetBankingOption.supportedAvenues.transactionMode;
        // With more than six modes, the adapter's last item is refreshed too, so it picks up the
        // new current mode code.
        if (transactionModes != null && transactionModes.size() > 6) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
        this.currentModeCode = currentPayMode.code;
        adapter.notifyItemChanged(mNetBankingOption.supportedAvenues.priority.indexOf(currentPayMode));

        // Tapping a priority bank starts payment at once. currentModeCode must already hold that
        // bank's code, so it is assigned above before this click.
        paySecurely.performClick();
    }

    @Override
    public void createOrderSuccess(CardPaymentModel cardPaymentModel) {
        callDortarixNB(currentModeCode, cardPaymentModel);


    }

    @Override
    public void createOrderFailure() {
        Log.i(TAG, "createOrderFailure: NETBANKING");
        if (isAlive())
            showPaymentFailedDialog();
    }

    private void showPaymentFailedDialog() {

        // Posted to the UI thread because the dialog must be shown there, while these callbacks do
        // not promise to run on it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Which dialog is shown depends on the stored COD preference, not on the COD flag
                // from the arguments. With COD the choices are retry or place a COD order; without
                // it they are retry or cancel.
                if(PreferenceManager.getInstance(mContext) != null && PreferenceManager.getInstance(mContext).isCod()){

                    new SweetAlertDialog(getActivity(), 3)
                            .setTitleText(mContext.getResources().getString(R.string.paymenntFailed))
                            .setContentText(mContext.getResources().getString(R.string.txt_do_you_want_to_cancel_order_cash_delivery))
                            .setConfirmText(mContext.getResources().getString(R.string.retry))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //Retry
                                    OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");

                                    // Retry sends "NB" for net banking and "WB" otherwise. With no
                                    // spinner pick, nothing is re-sent and only this dialog's
                                    // buttons close it.
                                    if (isNetBanking && transFile != null && transFile.code != null) {
                                        netBankingPresenter.createOrder(quoteId,currentModeCode,
                                                moneyDeduction,coinDeduction,currentModeCode,"NB",isNetBanking);

                                    }else if (transFile != null && transFile.code != null) {
                                        netBankingPresenter.createOrder(quoteId,currentModeCode,
                                                moneyDeduction,coinDeduction,currentModeCode,"WB",isNetBanking);
                                    }
                                    sweetAlertDialog.dismiss();
                                    paymentErrorDialog.dismiss();
                                }
                            })
                            .setCancelButton("COD", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    netBankingPresenter.placeCodOrder(quoteId);
                                    OmnitureAnalytics.getInstance().trackPaymentFailure("cod".toUpperCase());
                                    sweetAlertDialog.dismiss();
                                    paymentErrorDialog.dismiss();

                                }
                            }).show();

                } else {
                    new SweetAlertDialog(getActivity(), 3)
                            .setTitleText(mContext.getResources().getString(R.string.paymenntFailed))
                            .setContentText(mContext.getResources().getString(R.string.do_cancel_transaction))
                            .setConfirmText(mContext.getResources().getString(R.string.retry))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //Retry
                                    OmnitureAnalytics.getInstance().trackPaymentFailure("Retry");
                                    // Without a picked mode, Retry behaves like Cancel.
                                    if (transFile != null && transFile.code != null) {
                                        netBankingPresenter.createOrder(quoteId,currentModeCode,
                                                moneyDeduction,coinDeduction,currentModeCode,"NB",isNetBanking);
                                        sweetAlertDialog.dismiss();
                                        paymentErrorDialog.dismiss();
                                    } else {
                                        sweetAlertDialog.dismiss();
                                        paymentErrorDialog.dismiss();
                                    }
                                }
                            })
                            .setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //Cancel
                                    sweetAlertDialog.dismiss();
                                    paymentErrorDialog.dismiss();
                                }
                            }).show();
                }

            }
        });

    }


    private void callDortarixNB(String code, CardPaymentModel cardPaymentModel) {
        try {
            hideProgressDialog();
            Intent i = new Intent(getContext(),TrasactionWebViewActivity.class);
            i.putExtra("type",0);
            i.putExtra("webview", "");
            i.putExtra("url", cardPaymentModel.d.placeOrderUri);
            i.putExtra("orderid",cardPaymentModel.d.orderId);
            i.putExtra("furl", cardPaymentModel.d.furl);
            i.putExtra("surl", cardPaymentModel.d.surl);
            i.putExtra("gateway", cardPaymentModel.d.gateway);
            i.putExtra("request", (Serializable) cardPaymentModel.d.requestParams);
            i.putExtra("toolbarTitle", "Offer Details");
            startActivityForResult(i,SECOND_ACTIVITY_REQUEST_CODE);
            // The web view's result arrives in onActivityResult under request code 0, which pops
            // this fragment.

        } catch (Exception e){
            LogUtils.logE("updateFCM: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    private void callPaymentActivity() {
        startActivity(new Intent(getActivity(),PaymentActivity.class));
        getActivity().finish();
    }

    /**
     * Interaction with the parent activity
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void showProgressDialog(String message, boolean indeterminate, boolean cancelable) {
        // Progress calls are ignored once the fragment is no longer alive.
        if (isAlive() && mProgressDialog != null) {
            mProgressDialog.setIndeterminate(indeterminate);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (isAlive() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void orderPrepaidStatusSuccess(String orderId) {
        if (isAlive() && getContext() != null) {
            Intent mIntent = new Intent(getContext(), PaymentSuccessActivity.class);
            mIntent.putExtra("ORDER_ID", orderId);
            if (isNetBanking) {
                mIntent.putExtra("payment_mode_type", mNetBankingOption.type);
                mIntent.putExtra("payment_mode_display", mNetBankingOption.displayName);
            } else {
                mIntent.putExtra("payment_mode_type", mNetBankingOption.type);
                mIntent.putExtra("payment_mode_display", mNetBankingOption.displayName);
            }
            startActivity(mIntent);
            getActivity().finish();
        }
    }

    @Override
    public void orderPrepaidStatusFailure() {
        if (isAlive()) {
            // The view is hidden before the failure dialog appears.
            view.setVisibility(View.GONE);
            showPaymentFailedDialog();
        }
    }

    @Override
    public void codOrderPlaced(String orderId) {
        if (isAlive()) {
            // Unlike prepaid success, the current activity is not finished here.
            Intent mIntent = new Intent(getActivity(), PaymentSuccessActivity.class);
            mIntent.putExtra("ORDER_ID", orderId);
            mIntent.putExtra("payment_mode_type", "cod");
            mIntent.putExtra("payment_mode_display", "Cash On Delivery");
            startActivity(mIntent);
        }
    }

    @Override
    public void codOrderNotPlaced(String message, boolean backToCart) {
        // The message is shown either way; backToCart additionally opens checkout.
        if (backToCart) {
            ToastUtils.showToastNormal(getActivity(), message);
            startActivity(new Intent(getActivity(), CheckoutActivity.class));
        } else {
            ToastUtils.showToastNormal(getActivity(), message);
        }
    }

    @Override
    public boolean isViewAvailable() {
        return isAlive();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_button:
                if(currentModeCode != null && currentModeCode.trim().length() != 0){
                    // The selected code is passed both as the mode code and as the bank code,
                    // always with type "NB". Blank or whitespace-only means nothing is chosen yet,
                    // including the placeholder's empty code.
                    netBankingPresenter.createOrder(quoteId,currentModeCode,moneyDeduction,
                            coinDeduction,currentModeCode,"NB",isNetBanking);
                }  else {
                    ToastUtils.showToastWarning(getActivity(),R.string.payment_error_option_select);

                }

                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        List<TransactionMode> transFileList = mNetBankingOption.supportedAvenues.transactionMode;
        List<Priority> priorityList = mNetBankingOption.supportedAvenues.priority;
        // When isCascadedChange is false, a spinner pick also moves the priority highlight. The
        // priority whose code matches the picked mode is selected and all others are cleared. The
        // flag is reset below, so it suppresses only one callback.
        if(!isCascadedChange) {
            if (priorityList != null && priorityList.size() > 0) {
                for (Priority priority : priorityList) {
                    // position indexes the transaction mode list, including the placeholder at 0
                    // when it was inserted. The spinner must therefore be fed that same list.
                    if (priority.code.equals(transFileList.get(position).code)) {
                        priority.isSelected = true;
                        currentPayMode = priority;
                    } else {
                        priority.isSelected = false;
                    }
                }
                adapter.notifyItemRangeChanged(0, priorityList.size());
            }
        }
        currentModeCode = transFileList.get(position).code;
        // transFile is set only here, from a spinner pick. Retry in the failure dialog requires
        // it, so a payment started from a priority tap retries only after some spinner pick.
        transFile = transFileList.get(position);
        adapter.setCurrentModeCode(currentModeCode);
        isCascadedChange = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled: the "result" extra is shown as a toast and the fragment is
        // popped. Other result codes are ignored.
        if(resultCode==Activity.RESULT_OK){

            String result=data.getStringExtra("result");
            Toast.makeText(getContext(),""+result,Toast.LENGTH_SHORT).show();
            getFragmentManager().popBackStack();
        }

    }
}
