package com.melrovex.app.features.oba.ui.raiseticket.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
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
import androidx.appcompat.widget.Toolbar;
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
import com.melrovex.app.helper.base.PreferenceManager;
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

/**
 * Shows one raised ticket with its product header, attachment and comment thread, and posts new
 * comments to the server.
 */
public class TicketDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.text_back)
    RelativeLayout textback;
    @BindView(R.id.product_idN)
    RelativeLayout product_idN;


    @BindView(R.id.addTicketImageContainer)
    LinearLayout addTicketImageContainer;
    @BindView(R.id.product_image)
    ImageView product_image_imageview;
    @BindView(R.id.product_name)
    TextView product_name_textview;
    @BindView(R.id.titles)
    TextView titles;
    @BindView(R.id.product_prize)
    TextView product_prize;
    @BindView(R.id.shipment_id)
    TextView shipment_id_textview;
    @BindView(R.id.order_id)
    TextView order_id_textview;
    @BindView(R.id.query_type)
    TextView query_type_textview;
    @BindView(R.id.content_text)
    TextView description;
    @BindView(R.id.ticket_image)
    ImageView file_upload_imageview;
    @BindView(R.id.addcomment)
    TextView addcomment;
    @BindView(R.id.mImageViewBackButton)
    AppCompatImageView mImageViewBackButton;


    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private TextView title;
    private Toolbar toolbar;
    String comment_message, customer_id, ticket_id;
    RaisedTicketListData singleTicketObj;
    ArrayList<Comments> chatdata = new ArrayList<>();
    @BindView(R.id.empty_comment_text)
    TextView empty_comment_text;
    @BindView(R.id.enter_text)
    EditText comment_user;
    private String username;
    String file_upload_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // Because the dialog can't be cancelled, every path in submitCommentApi must hide it
        // again: success, error, offline and exception.
        progressDialog.setCancelable(false);
        title = findViewById(R.id.mTextViewToolbarTitle);
        title.setText(getResources().getString(R.string.txt_ticket_Details));
        //changing the color of the add a comment
        addcomment.setBackgroundColor(Color.parseColor(PreferenceManager.getInstance(this).getDorvanexDefaultColor()));
        if (getIntent().hasExtra("value")) {
            // The extra must hold a non-empty list of RaisedTicketListData, or get(0) throws. Only
            // the first entry is shown.
            ArrayList<RaisedTicketListData> ticketlistdata = (ArrayList<RaisedTicketListData>) getIntent().getSerializableExtra("value");
            singleTicketObj = ticketlistdata.get(0);
        }
        // The attachment is shown only when the first upload entry is non-empty. That same URL is
        // passed to the chat adapter and to the ticket image in initView().
        if (singleTicketObj.fileUpload != null) {
            if (singleTicketObj.fileUpload.size() > 0) {
                if (!TextUtils.isEmpty(singleTicketObj.fileUpload.get(0))) {
                    file_upload_url = singleTicketObj.fileUpload.get(0);
                    addTicketImageContainer.setVisibility(View.VISIBLE);
                } else {
                    addTicketImageContainer.setVisibility(View.GONE);
                }
            } else {
                addTicketImageContainer.setVisibility(View.GONE);
            }
        } else {
            addTicketImageContainer.setVisibility(View.GONE);
        }
        if (singleTicketObj.ticket_id != null) {
            ticket_id = singleTicketObj.ticket_id;
        }

        RecyclerView mRecyclerView = findViewById(R.id.recyclerViewChat);

        if (singleTicketObj.comments != null) {
            if (singleTicketObj.comments.size() > 0) {
                // This shares the ticket's own list rather than copying it, so comments posted
                // later are appended to singleTicketObj.comments too.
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

        // The adapter holds this exact list. The fab handler appends to chatdata and notifies, so
        // chatdata must not be reassigned after this line.
        TicketChatAdapterNew mAdapter = new TicketChatAdapterNew(chatdata,file_upload_url);

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);

        ImageView fab = findViewById(R.id.fab1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(comment_user.getText().toString())) {
                    username = "Mr/Ms Anonymous";
                    // The name prefers the stored first name. Without one, it becomes the mobile
                    // number with a "+91-" prefix.
                    if (!TextUtils.isEmpty(PreferenceManager.getInstance(TicketDetailActivity.this).getFirstName())) {
                        username = PreferenceManager.getInstance(TicketDetailActivity.this).getFirstName();
                    } else {
                        username = "+91-" + PreferenceManager.getInstance(TicketDetailActivity.this).getMobile();
                    }
                    String comment_date;
                    // Uses weekday, day, month name, year and 24-hour time, in the device's
                    // default locale and time zone.
                    comment_date = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm").format(Calendar.getInstance().getTime());
                    Comments comment = new Comments();
                    comment.commentUser = username;
                    comment.accountId = PreferenceManager.getInstance(TicketDetailActivity.this).getCustomerId();
                    comment.commentDescription = comment_user.getText().toString();
                    comment.createdAt = comment_date;
                    comment.customerId = PreferenceManager.getInstance(TicketDetailActivity.this).getCustomerId();
                    // The comment enters the visible thread before the request is even sent.
                    chatdata.add(comment);
                    mAdapter.notifyDataSetChanged();
                    textback.setVisibility(View.GONE);
                    empty_comment_text.setVisibility(View.GONE);
                    // These fields carry the values into submitCommentApi(), which reads
                    // comment_message for the request body.
                    customer_id = comment.accountId;
                    comment_message = comment.commentDescription;
                    showLoadingIndicator("Submitting comment ....");
                    submitCommentApi();
                } else {
                    Toast.makeText(TicketDetailActivity.this, "Please enter your comment before posting", Toast.LENGTH_SHORT).show();
                }
            }
        });

        initView();
        mImageViewBackButton.setOnClickListener(this);

    }

    /**
     * The product header appears only when shipment_id is non-empty. Subject, title and content
     * fall back to placeholder text when empty.
     */
    private void initView() {
        if (singleTicketObj != null) {
            if (!TextUtils.isEmpty(singleTicketObj.shipment_id)) {
                shipment_id_textview.setText("Shipment id : #" + singleTicketObj.shipment_id);
                order_id_textview.setText("Order id : #" + singleTicketObj.order_id);
                if (!TextUtils.isEmpty(singleTicketObj.product_image)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On Lollipop and above, a placeholder drawable replaces the product image
                        // if loading fails.
                        Picasso.get().load(singleTicketObj.product_image).error(R.drawable.ic_placeholders).into(product_image_imageview);
                    } else {
                        Picasso.get().load(singleTicketObj.product_image).into(product_image_imageview);
                    }
                }
                if (!TextUtils.isEmpty(singleTicketObj.product_name)) {
                    product_name_textview.setText(singleTicketObj.product_name);
                } else {
                    product_name_textview.setText("Product name not available.");
                }
                if (!TextUtils.isEmpty(singleTicketObj.product_prize)) {
                    product_prize.setText("MRP - " + singleTicketObj.product_prize);
                } else {
                    product_prize.setText(" -- ");
                }
                product_idN.setVisibility(View.VISIBLE);
            } else {
                product_idN.setVisibility(View.GONE);
            }
        }else{
            product_idN.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(singleTicketObj.subject)) {
            query_type_textview.setText(singleTicketObj.subject);
        } else {
            query_type_textview.setText("No subject available");
        }
        if (!TextUtils.isEmpty(singleTicketObj.title)) {
            titles.setText(singleTicketObj.title);
        } else {
            titles.setText("No title available");
        }
        if (!TextUtils.isEmpty(singleTicketObj.content)) {
            description.setText(singleTicketObj.content);
        } else {
            description.setText("No description Available");
        }
        if (!TextUtils.isEmpty(file_upload_url)) {
            LogUtils.logD("file_upload_url - "+file_upload_url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(file_upload_url).into(file_upload_imageview);
            } else {
                Picasso.get().load(file_upload_url).into(file_upload_imageview);
            }
        } else {
            file_upload_imageview.setVisibility(View.GONE);
        }
    }

    /**
     * This public method takes a View, which is the signature an android:onClick layout attribute
     * needs.
     */
    public void back(View view) {
        super.onBackPressed();
    }

    private void submitCommentApi() {

        try {
            if (Connectivity.isConnected(this)) {
                LogUtils.logE("run: INSIDE API");
                final String url = URLConstants.getDorvanexResolvedUriBuilder(URLConstants.ADD_TIKET_COMMENTS).toString();
                APIRequest.Builder<TicketCommentsResponseData> addressRequestBuilder = new APIRequest.Builder<TicketCommentsResponseData>(this, Request.Method.POST, TicketCommentsResponseData.class, url, response -> {
                    hideLoadingIndicator();
                    // The input is cleared only on success, so the typed text survives a failed
                    // request.
                    comment_user.getText().clear();
                    Toast.makeText(TicketDetailActivity.this, "Comment Added Successfully", Toast.LENGTH_SHORT).show();
                }, error -> {
                    hideLoadingIndicator();
                    removePendingComment();
                    Toast.makeText(TicketDetailActivity.this, "Unable to add comment, please try again", Toast.LENGTH_SHORT).show();
                });

                CommentsData requestdata = new CommentsData();
                // ticket_id stays null when the ticket carried none.
                requestdata.setTicketId(ticket_id);
                requestdata.setCustomerId(PreferenceManager.getInstance(this).getCustomerId());
                requestdata.setComment(comment_message);
                LogUtils.logD("request - " + requestdata);
                addressRequestBuilder.setRequestBody(requestdata);

                APIRequest request = addressRequestBuilder.build();
                request.setTag("");
                VolleyUtil.getInstance(this).addToRequestQueue(request);
            } else {
                hideLoadingIndicator();
                removePendingComment();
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
        // dismiss() detaches its window; the next submission can show the same dialog again.
        progressDialog.dismiss();
    }

    private void removePendingComment() {
        if (!chatdata.isEmpty()) {
            chatdata.remove(chatdata.size() - 1);
            RecyclerView.Adapter adapter = ((RecyclerView) findViewById(R.id.recyclerViewChat)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (chatdata.isEmpty()) {
                empty_comment_text.setVisibility(View.VISIBLE);
            }
        }
        textback.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reveals the comment entry area. A successful post through the fab hides it again.
     */
    public void addcomment(View view) {
        textback.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mImageViewBackButton) {
            onBackPressed();
        }
    }
}
