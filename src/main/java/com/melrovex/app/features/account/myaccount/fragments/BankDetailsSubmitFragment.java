package com.melrovex.app.features.account.myaccount.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.BankDetailsListAdapter;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListIntractor;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListIntractorImpl;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListPresentor;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListPresentorImpl;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListView;
import com.melrovex.app.features.account.myaccount.models.bank.GetBankResponseBody;
import com.melrovex.app.features.account.myaccount.models.bank.RemoveBankDetailsResponseBody;
import com.melrovex.app.helper.base.PreferenceManager;

/**
 * Lists the customer's saved bank accounts and reloads the list after one is removed.
 */
public class BankDetailsSubmitFragment extends Fragment implements MyBankListView {
    RecyclerView bankRecyclerView;
    BankDetailsListAdapter adapter;

    private Context mContext;
    MyBankListIntractor intractor;
    MyBankListPresentor presentor;

    RecyclerView recyclerView;
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mContext = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_bank_deatils_submitdata, container, false);
        // Fills mContext when onAttach did not set it. Each fallback casts to FragmentActivity.
        appContext(rootView, container);

        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        bankRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_viewDetails);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bankRecyclerView.setLayoutManager(manager);

        // The presenter and the interactor reference each other. The presenter is built first, the
        // interactor receives it, and the setter links them before the fetch starts.
        MyBankListPresentorImpl presentorImpl = new MyBankListPresentorImpl(mContext, this);
        presentor = presentorImpl;
        intractor = new MyBankListIntractorImpl(mContext, presentor);
        presentorImpl.setMyBankListIntractor(intractor);
        presentor.fetchBankDetails(PreferenceManager.getInstance(mContext).getCustomerId());

    }

    private void appContext(View view, ViewGroup container) {
        if (mContext == null) {
            if (requireActivity() != null) { //if activity is not null, then we can detect context
                mContext = requireActivity();
            } else if (view.getContext() != null) { //otherwise fall back to the view's context
                mContext = (FragmentActivity) view.getContext();
            } else if (container.getContext() != null) { //otherwise fall back to the container's context
                mContext = (FragmentActivity) container.getContext();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The context is released together with the view.
        mContext = null;
    }

    @Override
    public void onSuccessResponseBankDetails(GetBankResponseBody response) {
        if (mContext == null || getView() == null) {
            return;
        }
        // The adapter is replaced whenever s is 1 and the list is present; an empty list also shows a
        // toast. Otherwise a toast is shown and any earlier adapter stays in place.
        if (response != null && response.s == 1 && response.d != null && response.d.list != null) {
            adapter = new BankDetailsListAdapter(response.d.list, mContext, presentor);
            bankRecyclerView.setAdapter(adapter);
            if (response.d.list.isEmpty()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.not_found_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_found_data), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSuccessResponseRemoveBankDetails(RemoveBankDetailsResponseBody response) {

        if (response != null && response.s == 1 && response.d != null) {
            Toast.makeText(mContext, response.m, Toast.LENGTH_LONG).show();
            if (adapter != null) {
                // Redraws the current data, then refetches the list to reflect the removal. A
                // response without s equal to 1 gives no feedback.
                adapter.notifyDataSetChanged();
            }
            presentor.fetchBankDetails(PreferenceManager.getInstance(mContext).getCustomerId());
        }


    }

    @Override
    public void onFailure(int networkError, String message) {
        // Shows the message as given; networkError is not used.
        if (mContext == null) {
            return;
        }
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }
}
