package com.melrovex.app.features.account.myaccount.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.MySubscriptionListAdapter;
import com.melrovex.app.features.account.myaccount.models.PauseResumeDeleteResponseBody;
import com.melrovex.app.features.account.myaccount.models.subscription.SubscriptionListResponseBody;
import com.melrovex.app.features.account.myaccount.presenters.MySubscriptionPresentrator;
import com.melrovex.app.features.account.myaccount.views.MySubscriptionView;
import com.melrovex.app.helper.event.MySubscriptionUpdateStatusEvent;
import com.melrovex.app.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's subscriptions and reloads the list after a pause, resume or delete.
 */
public class SubscriptionActivity extends AppCompatActivity implements MySubscriptionView {
    private AppCompatImageView mImageViewBackButton;
    private RecyclerView recycler_subscription;
    private MySubscriptionPresentrator presentrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The same "10" and "1" arguments are used for every fetch in this class.
        presentrator = new MySubscriptionPresentrator(this, this);
        presentrator.fetchAllSubscriptionList(this, "10", "1");
        findviewID();

    }

    private void findviewID() {
        mImageViewBackButton = findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(v -> onBackPressed());
        recycler_subscription = findViewById(R.id.recycler_subscription);
        recycler_subscription.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onSuccessSubscription(SubscriptionListResponseBody subscriptionListResponseBody) {
        if (subscriptionListResponseBody != null) {
            if (subscriptionListResponseBody.s == 1) {
                if (subscriptionListResponseBody.d != null) {
                    // An empty list removes the adapter, so rows from an earlier fetch are cleared.
                    if (subscriptionListResponseBody.d.subscriptionList.size() > 0) {
                        MySubscriptionListAdapter adapter = new MySubscriptionListAdapter(this, getSupportFragmentManager(), subscriptionListResponseBody.d.subscriptionList, presentrator);
                        recycler_subscription.setAdapter(adapter);
                    } else {
                        recycler_subscription.setAdapter(null);
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, and no message is shown.
     */
    @Override
    public void onFailuresSubscription(int errorCode, String errorMessage) {

    }

    @Override
    protected void onStart() {
        // EventBus throws when an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Unregistered while stopped, so update events posted then are not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * POSTING runs this on the thread that posted the event, so the reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MySubscriptionUpdateStatusEvent subscriptionUpdateStatusEvent) {
        LogUtils.logD("SubscriptionUpdateStatusEvent==>", "1");

        if (subscriptionUpdateStatusEvent.isUpdate()) {
            presentrator.fetchAllSubscriptionList(this, "10", "1");
        }
    }

    @Override
    public void onSuccessPlanPauseResumeDelete(PauseResumeDeleteResponseBody pauseResumeDeleteResponseBody) {
        if (pauseResumeDeleteResponseBody != null) {
            if (pauseResumeDeleteResponseBody.s == 1) {
                Toast.makeText(this, pauseResumeDeleteResponseBody.m, Toast.LENGTH_LONG).show();
                // Reloads so the list shows the changed plan status.
                presentrator.fetchAllSubscriptionList(this, "10", "1");
            }
        }
    }

    @Override
    public void onFailuresPlanPauseResumeDelete(int errorCode, String errorMessage) {

    }


}
