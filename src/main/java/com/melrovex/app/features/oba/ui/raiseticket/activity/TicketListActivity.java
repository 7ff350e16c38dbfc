package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.profile.GetProfileRequestdata;
import com.melrovex.app.features.oba.ui.raiseticket.adapter.TicketListAdapter;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.features.oba.ui.raiseticket.response.TicketDetailsResponseData;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

/**
 * Lists the tickets for the customer id stored in PreferenceManager. The add button opens
 * RaiseTicket.
 */
public class TicketListActivity extends AppCompatActivity{
    private Toolbar toolbar;
    private Unbinder unbinder;
    private RecyclerView recyclerView;
    private FloatingActionButton plus;
    private TicketListAdapter adapter;
    ArrayList<RaisedTicketListData> ticketdata=new ArrayList<RaisedTicketListData>();
    private ProgressDialog progressDialog;
    AppCompatImageView mImageViewBackButton;
    RelativeLayout errorBack;
    RelativeLayout content;
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and reused. hideLoadingIndicator only hides it, so this instance must exist
        // before any fetch calls show() or hide().
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // This only queues the request. Volley delivers the result on the main thread after
        // onCreate returns, so the listener can rely on the views found below. The offline and
        // exception paths touch only the dialog and a Toast.
        getAllTiketDetails();
        setContentView(R.layout.activity_ticket_list);
        errorBack= findViewById(R.id.errorBack);
        content= findViewById(R.id.content);
        title = findViewById(R.id.mTextViewToolbarTitle);
        title.setText("My Tickets");

        recyclerView=findViewById(R.id.recyclerView);
        plus=findViewById(R.id.plus);

        ticketdata=new ArrayList<>();

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TicketListActivity.this,RaiseTicket.class);
                startActivity(intent);
            }
        });

        // Color.parseColor throws IllegalArgumentException if the stored value is not a parsable
        // colour such as "#RRGGBB".
        plus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceManager.getInstance(TicketListActivity.this).getDorvanexDefaultColor())));
        mImageViewBackButton = findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }




    public void back(View view) {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example after RaiseTicket finishes, so a
        // newly raised ticket shows up.
        getAllTiketDetails();

    }

    /**
     * An empty list, a missing body and a Volley error all end in the same errorBack state.
     */
    private void getAllTiketDetails(){
        try {
            if (Connectivity.isConnected(this)) {
                showLoadingIndicator("Fetching All Tickets ....");
                LogUtils.logE("run: "+"INSIDE API");

                APIRequest.Builder<TicketDetailsResponseData> serverRequest = new APIRequest.Builder<TicketDetailsResponseData>(
                        this, Request.Method.GET, TicketDetailsResponseData.class,
                        URLConstants.getDorvanexResolvedUriBuilder(URLConstants.GET_ALL_TIKET_DETAILS)
                                .appendQueryParameter("customerId",PreferenceManager.getInstance(this).getCustomerId()).toString(),
                        (Response.Listener<TicketDetailsResponseData>) response -> {
                            if (response!=null){
                                if(response.d!=null && response.d.raisedTicketList!=null) {
                                    // A new adapter and layout manager replace whatever the list
                                    // showed before.
                                    if(response.d.raisedTicketList.size()>0){
                                        errorBack.setVisibility(View.GONE);
                                        content.setVisibility(View.VISIBLE);
                                        hideLoadingIndicator();
                                        adapter=new TicketListAdapter(response.d.raisedTicketList,new TicketListItemClickListener(this));
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL,false));
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }else {
                                        hideLoadingIndicator();
                                        setFailCase();
                                    }

                                }
                                else
                                {
                                    hideLoadingIndicator();
                                    setFailCase();
                                }
                            }
                            else
                            {
                                hideLoadingIndicator();
                                setFailCase();
                            }
                        }, (Response.ErrorListener) error -> {
                    hideLoadingIndicator();
                    setFailCase();
                });

                GetProfileRequestdata data=new GetProfileRequestdata();
                data.setCustomerId("");
                serverRequest.setRequestBody(data);
                APIRequest request = serverRequest.build();
                request.setTag("");
                VolleyUtil.getInstance(this).addToRequestQueue(request);
            }else {
                hideLoadingIndicator();
                Toast.makeText(this,"No internet Connection",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            LogUtils.logE("updateTicket: Exception"+e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            hideLoadingIndicator();
        }
    }
                    
    private void showLoadingIndicator(String message) {

        // show() can throw if the activity window is no longer valid. The error is ignored so the
        // fetch still goes ahead.
        try {
            progressDialog.setMessage(message);
            progressDialog.show();
        }catch (Exception e){

        }
    }
    /**
     * dismiss() detaches the dialog's window; the next show() reuses the same dialog.
     */
    private void hideLoadingIndicator() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
    /**
     * Shows the error view in place of the list.
     */
    private  void setFailCase(){
        errorBack.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);

    }

}
