package com.melrovex.app.features.account.myaccount.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.BankDetailsFillFragment;
import com.melrovex.app.features.account.myaccount.interactors.MyBankListPresentor;
import com.melrovex.app.features.account.myaccount.models.bank.BankDetailsDataModel;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewRegular;

import java.util.ArrayList;

/**
 * One card per bank account in listData. Edit opens the fill form with the row's values, and
 * remove passes the bank id to the presenter.
 */
public class BankDetailsListAdapter extends RecyclerView.Adapter<BankDetailsListAdapter.ViewHolder> {
    private ArrayList<BankDetailsDataModel> listData;
    private Context mContext;
    MyBankListPresentor presentor;

    /**
     * listData is kept by reference, so getItemCount follows that list. mContext must be a
     * FragmentActivity because the edit click casts it.
     */
    public BankDetailsListAdapter(ArrayList<BankDetailsDataModel> listData, Context mContext, MyBankListPresentor presentor) {
        this.listData = listData;
        this.mContext = mContext;
        this.presentor = presentor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.item_details_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankDetailsDataModel myListData = listData.get(position);
        holder.txt_bank_name_value.setText(myListData.bankName);
        holder.txt_holder_name_value.setText(myListData.accountHolder);
        holder.txt_account_no_value.setText(myListData.accountNo);
        holder.txt_ifsc_code_value.setText(myListData.ifscCode);
        holder.txt_branch_value.setText(myListData.branchName);
        // The row index lives in the tag and is rewritten on every bind. A recycled view therefore
        // always points at the row it currently shows.
        holder.txtEdit.setTag(position);
        holder.txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds an Integer, so toString followed by parseInt gives back the same
                // index.
                int currentPosition = Integer.parseInt(v.getTag().toString());
                BankDetailsDataModel myListData = listData.get(currentPosition);
                BankDetailsFillFragment bankDetailsFillFragment = new BankDetailsFillFragment();
                Bundle bundle = new Bundle();
                // bankId goes into the Bundle as a String, so whoever reads these arguments gets
                // text, not an int.
                bundle.putString("bankId",String.valueOf(myListData.getBankId()));
                bundle.putString("bankName", myListData.getBankName());
                bundle.putString("holdername", myListData.getAccountHolder());
                bundle.putString("accountnumber", myListData.getAccountNo());
                bundle.putString("ifsccode", myListData.getIfscCode());
                bundle.putString("branchname", myListData.getBranchName());
                bankDetailsFillFragment.setArguments(bundle);
                // If the adapter was built with any other Context type, this cast throws
                // ClassCastException on the first edit tap.
                FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
                // The form replaces whatever sits in mframeMaine. addToBackStack(null) lets Back
                // return to this list.
                fm.beginTransaction().replace(R.id.mframeMaine, bankDetailsFillFragment).addToBackStack(null).commit();
            }
        });
        holder.txtRemove.setTag(position);
        holder.txtRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = Integer.parseInt(v.getTag().toString());
                BankDetailsDataModel myListData = listData.get(currentPosition);
                // Only the id leaves this adapter. listData is not changed and nothing is notified
                // here, so the card stays until the list itself changes.
                int bankId = myListData.getBankId();
                presentor.removeBankDetails(bankId);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Looks up each row view once per inflated item so that binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ProximaNovaTextViewRegular txtEdit,txtRemove;
        public ProximaNovaTextViewBold txt_bank_name_level,txt_holder_name_level,txt_account_no_level,txt_ifsc_code_level,txt_branch_level;
        public AppCompatTextView txt_bank_name_value,txt_holder_name_value,txt_account_no_value,txt_ifsc_code_value,txt_branch_value;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.txtEdit = (ProximaNovaTextViewRegular)itemView.findViewById(R.id.txtEdit);
            this.txtRemove = (ProximaNovaTextViewRegular)itemView.findViewById(R.id.txtRemove);
            this.txt_bank_name_level = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_bank_name_level);
            this.txt_holder_name_level = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_holder_name_level);
            this.txt_account_no_level = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_account_no_level);
            this.txt_ifsc_code_level = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_ifsc_code_level);
            this.txt_branch_level = (ProximaNovaTextViewBold) itemView.findViewById(R.id.txt_branch_level);
            this.txt_bank_name_value = (AppCompatTextView) itemView.findViewById(R.id.txt_bank_name_value);
            this.txt_holder_name_value = (AppCompatTextView) itemView.findViewById(R.id.txt_holder_name_value);
            this.txt_account_no_value = (AppCompatTextView) itemView.findViewById(R.id.txt_account_no_value);
            this.txt_ifsc_code_value = (AppCompatTextView) itemView.findViewById(R.id.txt_ifsc_code_value);
            this.txt_branch_value = (AppCompatTextView) itemView.findViewById(R.id.txt_branch_value);

        }
    }
}
