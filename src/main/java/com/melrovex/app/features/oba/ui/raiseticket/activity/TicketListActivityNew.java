package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.profile.GetProfileRequestdata;
import com.melrovex.app.features.oba.ui.raiseticket.adapter.TicketListAdapterNew;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.features.oba.ui.raiseticket.response.TicketDetailsResponseData;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.helper.errorPage.ErrorPage;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

/**
 * An empty list shows the noTicketList text. A missing body or a failed request shows ErrorPage
 * with a retry action instead.
 */
public class TicketListActivityNew extends AppCompatActivity {

    private Unbinder unbinder;
    private RecyclerView recyclerView;
    private CustomViewButtonView raiseTicketBtn;
    private TicketListAdapterNew adapter;
    ArrayList<RaisedTicketListData> ticketdata=new ArrayList<RaisedTicketListData>();
    private ProgressDialog progressDialog;
    AppCompatImageView mImageViewBackButton;
    RelativeLayout mRelativeLayoutError404;
    RelativeLayout content;
    private CustomViewTextView noTicketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only queues the request. Volley delivers the result on the main thread after
        // onCreate returns, by which time the views below are set. No dialog exists yet at this
        // point, and hideLoadingIndicator tolerates that.
        getAllTiketDetails();
        setContentView(R.layout.activity_ticket_list_new);
        mRelativeLayoutError404= findViewById(R.id.mRelativeLayoutError404);
        content= findViewById(R.id.content);
        noTicketList= findViewById(R.id.noTicketList);

        recyclerView=findViewById(R.id.recyclerView);
        raiseTicketBtn=findViewById(R.id.raiseTicketBtn);
        ticketdata=new ArrayList<>();

        raiseTicketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TicketListActivityNew.this,RaiseTicket.class);
                startActivity(intent);
            }
        });

        CustomStyles.btnActiveShape(this, raiseTicketBtn);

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
        // Reloads every time the screen comes back, so a ticket raised in RaiseTicket appears on
        // return.
        getAllTiketDetails();

    }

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
                                    // Hides both the error page and the empty-state text before
                                    // showing the list. The adapter is rebuilt on every response.
                                    if(response.d.raisedTicketList.size()>0){
                                        mRelativeLayoutError404.setVisibility(View.GONE);
                                        noTicketList.setVisibility(View.GONE);
                                        content.setVisibility(View.VISIBLE);
                                        hideLoadingIndicator();
                                        adapter=new TicketListAdapterNew(response.d.raisedTicketList,new TicketListNewItemClickListener(this));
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
                                    // 0 is passed when no HTTP status is known, so retry fetches
                                    // again instead of going home.
                                    showErrorPage(0);
                                }
                            }
                            else
                            {
                                hideLoadingIndicator();
                                showErrorPage(0);
                            }
                        }, (Response.ErrorListener) error -> {
                    hideLoadingIndicator();
                    // networkResponse is null for errors with no HTTP reply, such as timeouts.
                    // Those fall back to code 0.
                    if(error.networkResponse!=null)
                        showErrorPage(error.networkResponse.statusCode);
                    else
                        showErrorPage(0);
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

    /**
     * Dismisses any dialog still showing and builds a new one on each call, so repeated fetches
     * from retry or onResume never stack dialogs. The empty catch covers show() failing once the
     * window is no longer valid.
     */
    private void showLoadingIndicator(String message) {

        try {
            hideLoadingIndicator();
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);

            progressDialog.setMessage(message);
            progressDialog.show();
        }catch (Exception e){}
    }
    /**
     * Null-safe because the dialog exists only after the first showLoadingIndicator call, and the
     * offline path can get here first.
     */
    private void hideLoadingIndicator() {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingIndicator();
        super.onDestroy();
    }
    /**
     * Empty list only: shows the "no tickets" text and hides the error page. The visibility of
     * content is left unchanged.
     */
    private  void setFailCase(){
        noTicketList.setVisibility(View.VISIBLE);
        mRelativeLayoutError404.setVisibility(View.GONE);
    }

    /**
     * Retry handler: code 404 sends the user home. Any other code, including 0, hides both states
     * and fetches again.
     */
    private void showErrorPage (final int errorCode) {
        new ErrorPage(this).init(false, mRelativeLayoutError404, errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorCode == 404)
                    gotoHome();
                else {
                    mRelativeLayoutError404.setVisibility(View.GONE);
                    noTicketList.setVisibility(View.GONE);
                    getAllTiketDetails();
                }
            }
        });
    }

    /**
     * CLEAR_TASK with NEW_TASK drops the whole back stack, so HomeActivity becomes the only screen
     * in the task.
     */
    public void gotoHome () {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
