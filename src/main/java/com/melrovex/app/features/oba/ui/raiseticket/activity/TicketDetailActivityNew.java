package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.melrovex.app.R;
import com.melrovex.app.features.oba.ui.raiseticket.adapter.TicketChatAdapterNew;
import com.melrovex.app.features.oba.ui.raiseticket.model.Comments;
import com.melrovex.app.features.oba.ui.raiseticket.model.CommentsData;
import com.melrovex.app.features.oba.ui.raiseticket.model.RaisedTicketListData;
import com.melrovex.app.features.oba.ui.raiseticket.response.TicketCommentsResponseData;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.custom.CustomViewButtonView;
import com.melrovex.app.helper.customViews.custom.CustomViewTextView;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.Connectivity;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one raised ticket with its comment thread and lets the customer post a new comment.
 * Everything is built once in onCreate from the ticket passed in the intent.
 */
public class TicketDetailActivityNew extends AppCompatActivity implements View.OnClickListener {
    RaisedTicketListData singleTicketObj;
    String customer_id, ticket_id, file_upload_url;
    ArrayList<Comments> chatdata = new ArrayList<>();
    @BindView(R.id.created_at)
    CustomViewTextView created_at;
    @BindView(R.id.ticket_id)
    CustomViewTextView ticketId;
    @BindView(R.id.ticketStatus)
    CustomViewTextView ticketStatus;
    @BindView(R.id.query_type)
    CustomViewTextView query_type_textview;
    @BindView(R.id.ajent_status)
    CustomViewTextView ajent_status;
    @BindView(R.id.content_text)
    CustomViewTextView description;
    @BindView(R.id.titles)
    CustomViewTextView titles;

    @BindView(R.id.mticketDetailBottomButtonLayout)
    LinearLayout mticketDetailBottomButtonLayout;

    @BindView(R.id.addcomment)
    CustomViewButtonView addcomment;
    @BindView(R.id.close_ticket)
    CustomViewButtonView close_ticket;

    @BindView(R.id.text_back)
    RelativeLayout textback;
    @BindView(R.id.ticket_image)
    ImageView file_upload_imageview;

    @BindView(R.id.empty_comment_text)
    TextView empty_comment_text;
    @BindView(R.id.enter_text)
    EditText comment_user;

    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView mImageViewBackButton;
    String comment_message;

    private ArrayList<RaisedTicketListData> list;
    private Unbinder unbinder;
    private String username;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_details_new);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user. Only hideLoadingIndicator closes it, on
        // success, error, no connection or an exception.
        progressDialog.setCancelable(false);

        // The ticket arrives as a serialized list under "value", and only element 0 is used. The
        // code below dereferences singleTicketObj without checks, so the extra must be present and
        // non-empty.
        if (getIntent().hasExtra("value")) {
            list = (ArrayList<RaisedTicketListData>) getIntent().getSerializableExtra("value");
            singleTicketObj = list.get(0);
        }

        CustomStyles.btnActiveShape(TicketDetailActivityNew.this, addcomment);

        // Only the first uploaded file is shown. A null list, an empty list or a blank first entry
        // leaves file_upload_url null, and initView then skips the image load.
        if ((singleTicketObj.fileUpload != null) && (singleTicketObj.fileUpload.size() > 0) && !TextUtils.isEmpty(singleTicketObj.fileUpload.get(0))) {
            file_upload_url = singleTicketObj.fileUpload.get(0);
        }

        if (singleTicketObj.ticket_id != null) {
            ticket_id = singleTicketObj.ticket_id;
        }

        RecyclerView my_recycler_view = (RecyclerView) findViewById(R.id.recyclerViewChat);

        // When comments exist, the adapter shares the ticket's own list rather than a copy.
        // Comments appended later also land in singleTicketObj.comments.
        if (singleTicketObj.comments != null) {
            if (singleTicketObj.comments.size() > 0) {
                chatdata = singleTicketObj.comments;
                empty_comment_text.setVisibility(View.GONE);
            } else {
                chatdata = new ArrayList<>();
                empty_comment_text.setVisibility(View.VISIBLE);
            }
        } else {
            chatdata = new ArrayList<>();
            empty_comment_text.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(singleTicketObj.created_at)) {
            // created_at is read as "dd MMM yyyy". For example, "05 Mar 2021" becomes "Fri, 05 Mar
            // 2021, 12:00 AM". The input carries no time, so the time is always midnight.
            created_at.setText("Created on " + createdOnDateTime(singleTicketObj.created_at));
        } else {
            created_at.setText(R.string.not_Available);
        }

        if (!TextUtils.isEmpty(singleTicketObj.ticket_id)) {
            ticketId.setText("Ticket: " + singleTicketObj.ticket_id);
        } else {
            ticketId.setText("Ticket: 000000");
        }

        // The status check is case-insensitive. "closed" shows the status as-is in pink, and
        // "active ticket" shows "Open" in green. Any other text shows as-is in green, and null or
        // empty shows "Pending" in orange.
        if (!TextUtils.isEmpty(singleTicketObj.status)) {

            if (singleTicketObj.status.toLowerCase().contains("closed")) {
                ticketStatus.setText(singleTicketObj.status);
                ticketStatus.setTextColor(ContextCompat.getColor(TicketDetailActivityNew.this, R.color.pink_color));
            } else if (singleTicketObj.status.toLowerCase().contains("active ticket")) {
                ticketStatus.setText("Open");
                ticketStatus.setTextColor(ContextCompat.getColor(TicketDetailActivityNew.this, R.color.primary_success_color));
            } else {
                ticketStatus.setText(singleTicketObj.status);
                ticketStatus.setTextColor(ContextCompat.getColor(TicketDetailActivityNew.this, R.color.primary_success_color));
            }
        } else {
            ticketStatus.setText("Pending");
            ticketStatus.setTextColor(ContextCompat.getColor(TicketDetailActivityNew.this, R.color.orange));
        }
        TicketChatAdapterNew adapter = new TicketChatAdapterNew(chatdata, file_upload_url);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(mLayoutManager);
        my_recycler_view.setAdapter(adapter);
        my_recycler_view.setVisibility(View.VISIBLE);

        ImageView fab = (ImageView) findViewById(R.id.fab1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast. Whitespace-only text is not empty to
                // TextUtils.isEmpty, so it is posted.
                if (!TextUtils.isEmpty(comment_user.getText().toString())) {
                    username = "Mr/Ms Anonymous";
                    // Display name is the stored first name, or the stored mobile prefixed with
                    // "+91-" when there is no first name.
                    if (!TextUtils.isEmpty(PreferenceManager.getInstance(TicketDetailActivityNew.this).getFirstName())){
                        username = PreferenceManager.getInstance(TicketDetailActivityNew.this).getFirstName();
                    }else{
                        username = "+91-"+PreferenceManager.getInstance(TicketDetailActivityNew.this).getMobile();
                    }

                    Comments obj = new Comments();
                    obj.commentUser = username;
                    obj.accountId = PreferenceManager.getInstance(TicketDetailActivityNew.this).getCustomerId();
                    obj.commentDescription = comment_user.getText().toString();
                    obj.createdAt = createdOnDateTime();
                    obj.customerId = PreferenceManager.getInstance(TicketDetailActivityNew.this).getCustomerId();
                    // The comment is added to the list and shown before the server replies. None
                    // of the request's failure paths remove it.
                    chatdata.add(obj);
                    adapter.notifyDataSetChanged();
                    textback.setVisibility(View.GONE);
                    mticketDetailBottomButtonLayout.setVisibility(View.VISIBLE);
                    empty_comment_text.setVisibility(View.GONE);

                    // These fields pass the comment to submitCommentApi, so they must be set
                    // before the call below.
                    customer_id = obj.accountId;
                    comment_message = obj.commentDescription;
                    showLoadingIndicator(getString(R.string.submitting_comment));
                    submitCommentApi();

                } else {
                    Toast.makeText(TicketDetailActivityNew.this, getString(R.string.please_enter_your_comment_before_posting), Toast.LENGTH_SHORT).show();
                }


            }
        });
        initView();

        mImageViewBackButton.setOnClickListener(this);
        close_ticket.setOnClickListener(this);
    }

    // Current time formatted for a newly posted comment.
    private String createdOnDateTime() {
        // Returns "" if formatting fails. A typical value is "05 Mar 2021, 03:07 PM".
        String formatDate = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa", Locale.US);
            Date myDate = Calendar.getInstance().getTime();
            formatDate = simpleDateFormat.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    // Reformats the ticket creation date; returns the input unchanged if it cannot be parsed.
    private String createdOnDateTime(String date) {
        try {
            // Locale.US keeps month and day names in English whatever the device locale, so "Mar"
            // parses and formats the same everywhere.
            SimpleDateFormat readFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            SimpleDateFormat writeFormat = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aaa", Locale.US);
            Date myDate = readFormat.parse(date);
            date = writeFormat.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Fills subject, title and content, with string-resource fallbacks when they are empty. Must
     * run after onCreate has set file_upload_url.
     */
    private void initView() {
        /**
         * Raised Ticket Query Type
         */
        if (!TextUtils.isEmpty(singleTicketObj.subject)) {
            query_type_textview.setText(singleTicketObj.subject);
        } else {
            query_type_textview.setText(R.string.no_subject_available);
        }


        /**
         * Raised Ticket Title
         */
        if (!TextUtils.isEmpty(singleTicketObj.title)) {
            titles.setText(singleTicketObj.title);
        } else {
            titles.setText(R.string.no_title_available);
        }

        /**
         * Raised Ticket Content
         */
        if (!TextUtils.isEmpty(singleTicketObj.content)) {
            description.setText(singleTicketObj.content);
        } else {
            description.setText(R.string.no_description_available);
        }


        /**
         * Raised Ticket File Upload
         */
        if (!TextUtils.isEmpty(file_upload_url)) {
            LogUtils.logD("file_upload_url - " + file_upload_url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(file_upload_url).into(file_upload_imageview);
            } else {
                Picasso.get().load(file_upload_url).into(file_upload_imageview);
            }
        }
    }

    public void back(View view) {
        super.onBackPressed();

    }

    /**
     * Posts the ticket id, the customer id and comment_message. On success the input is cleared
     * and a toast is shown. On error the dialog is hidden and a toast is shown, so the text stays in the box. Any
     * exception is logged and sent to Crashlytics.
     */
    private void submitCommentApi() {
        try {
            if (Connectivity.isConnected(this)) {
                LogUtils.logE("run: INSIDE API");
                APIRequest.Builder builder = new APIRequest.Builder<>(this, Request.Method.POST, TicketCommentsResponseData.class,
                        URLConstants.getDorvanexResolvedUriBuilder(URLConstants.ADD_TIKET_COMMENTS).toString(), response -> {
                    hideLoadingIndicator();
                    comment_user.getText().clear();
                    Toast.makeText(TicketDetailActivityNew.this, "Comment Added Successfully", Toast.LENGTH_SHORT).show();
                }, error -> {
                    hideLoadingIndicator();
                    Toast.makeText(TicketDetailActivityNew.this, "Comment could not be added", Toast.LENGTH_SHORT).show();
                });

                CommentsData request = new CommentsData();
                request.setTicketId(ticket_id);
                // Read from preferences again. This is the same source as customer_id set in the
                // click handler.
                request.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
                request.setComment(comment_message);
                LogUtils.logD("request - " + request);
                builder.setRequestBody(request);
                APIRequest apiRequest = builder.build();
                apiRequest.setTag("");
                VolleyUtil.getInstance(this).addToRequestQueue(apiRequest);
            } else {
                hideLoadingIndicator();
                Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.logE("updateProfile: Exception" + e.getMessage());
            LogUtils.logE(e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            hideLoadingIndicator();
        }
    }

    private void showLoadingIndicator(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    private void hideLoadingIndicator() {
        // dismiss() detaches its window; the next showLoadingIndicator reuses the same dialog.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Switches the bottom area to the comment input. Posting a comment switches it back.
     */
    public void addcomment(View view) {
        textback.setVisibility(View.VISIBLE);
        mticketDetailBottomButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_ticket:
                // Only closes the screen. No request is sent here to change the ticket's status.
                finish();
                break;
            case R.id.mImageViewBackButton:
                onBackPressed();
                break;
        }
    }
}
