/*
 * The activity lists reseller payment entries. onCreate binds the toolbar and sends the back icon
 * to onBackPressed. It then creates the empty list and its adapter, calling init before setRecyc
 * because the adapter receives that list. Finally it asks MyPaymentsInteractorsImpl to fetch by
 * the stored customer id with the arguments "2" and 1. The activity itself is passed as the
 * callback. On success, items are appended through the adapter; every other outcome shows a toast.
 */
package com.melrovex.app.features.account.myaccount.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.MyPaymentsAdapters;
import com.melrovex.app.features.account.myaccount.interactors.MyPaymentsInteractors;
import com.melrovex.app.features.account.myaccount.interactors.MyPaymentsInteractorsImpl;
import com.melrovex.app.features.account.myaccount.models.ResellerPaymentDetailsRespone;
import com.melrovex.app.features.account.myaccount.models.ResellerPaymentDetailslList;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

import java.util.ArrayList;

/**
 * MyPaymentsInteractors is implemented so this activity can receive the fetch callbacks.
 */
public class MyPaymentsActivity extends AppCompatActivity implements View.OnClickListener ,MyPaymentsInteractors{


    private ProximaNovaTextViewBold textView;
    private AppCompatImageView mImageViewBackButton;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * This list is shared with the adapter and starts empty. New rows arrive through the adapter's
     * addPaymentDetails.
     */
    private ArrayList<ResellerPaymentDetailslList> mypaymentOrder;
    public  MyPaymentsAdapters  myPaymentsAdapters;
    private PreferenceManager preferenceManager;
    private LinearLayout mlay_order,mlay_transction;
    private View view_order,view_transaction;
    private AppCompatTextView txt_order_view,txt_view_more;
    private Fragment mFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_payments);

        recyclerView =findViewById(R.id.mrecyclerOrderdeatils);
        mImageViewBackButton =findViewById(R.id.mImageViewBackButton);
        textView =findViewById(R.id.mTextViewToolbarTitle);
        textView.setText(getResources().getString(R.string.my_payments));

        mImageViewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        init();
        setRecyc();
        MyPaymentsInteractorsImpl myPaymentsInteractors= new MyPaymentsInteractorsImpl(this,this);
        // The fetch starts only after the adapter exists, because the success callback adds rows
        // through myPaymentsAdapters.
        myPaymentsInteractors.fetchBankDetails(PreferenceManager.getInstance(this).getCustomerId(),"2",1);
    }

    private void init() {
        mContext = this;
        mypaymentOrder =new ArrayList<>();
    }

    private void setRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myPaymentsAdapters = new MyPaymentsAdapters(mContext,mypaymentOrder);
         recyclerView.setAdapter(myPaymentsAdapters);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
        }
    }


    @Override
    public void onSuccessGetBankDetails(ResellerPaymentDetailsRespone body) {

        // Rows are added only when the status s is 1 and the list is non-null and non-empty. For
        // example, s == 1 with zero items still shows the not-found toast.
        if (body != null && body.s == 1 && body.d != null &&
                body.d.resellerPaymentDetailslLists != null &&
                body.d.resellerPaymentDetailslLists.size() > 0) {
            myPaymentsAdapters.addPaymentDetails(body.d.resellerPaymentDetailslLists);
        } else {
            Toast.makeText(this,getResources().getString(R.string.not_found_date),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailureGetBankDetails(int code, String error) {
        // The server's error text is shown when present. Otherwise the same not-found string as an
        // empty success is used.
        Toast.makeText(this, error != null ? error : getResources().getString(R.string.not_found_date), Toast.LENGTH_SHORT).show();

    }
}
