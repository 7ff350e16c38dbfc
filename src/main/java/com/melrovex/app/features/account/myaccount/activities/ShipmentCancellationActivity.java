package com.melrovex.app.features.account.myaccount.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.AddCourierDetailsFragment;
import com.melrovex.app.features.account.myaccount.fragments.BankAndWalletFragment;
import com.melrovex.app.features.account.myaccount.fragments.CancellationReasonFragment;
import com.melrovex.app.features.account.myaccount.fragments.CancellationSuccessFragment;
import com.melrovex.app.features.account.myaccount.fragments.CancellationSummaryFragment;
import com.melrovex.app.features.account.myaccount.fragments.NextStepsFragment;
import com.melrovex.app.features.account.myaccount.fragments.PrepaidCancellationSummaryFragment;
import com.melrovex.app.features.account.myaccount.interactors.ShipmentCancellationInteractor;
import com.melrovex.app.features.account.myaccount.listeners.CancellationInteractions;
import com.melrovex.app.features.account.myaccount.listeners.NoHistoryFragment;
import com.melrovex.app.features.account.myaccount.models.BankDetails;
import com.melrovex.app.features.account.myaccount.models.CancelShipmentResponse;
import com.melrovex.app.features.account.myaccount.models.CancellationReason;
import com.melrovex.app.features.account.myaccount.models.CourierDetails;
import com.melrovex.app.features.account.myaccount.models.Order;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.models.WalletResponse;
import com.melrovex.app.features.account.myaccount.presenters.ShipmentCancelationView;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.home.BaseFragment;
import com.melrovex.app.features.discovery.home.HomeActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.features.purchase.checkout.listeners.CancellationListener;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Hosts the shipment cancellation flow. Each screen is picked by the integer type of a
 * GenericWrapperCartAdapterModel passed to handleEvent, and backStack keeps those events so that
 * Back can replay the previous one.
 */
public class ShipmentCancellationActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements CancellationInteractions,CancellationListener {

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(getResources().getDimension(R.dimen.dimen_12dp));
        }

        // Runs only on a fresh start. The first event is 107 when nextSteps is set, else 105 when
        // addCourier is set, else 108.
        nextSteps = getIntent().getBooleanExtra("nextSteps", false);
         if (!nextSteps) {
             int cancel_event;
             boolean isPaid = getIntent().getBooleanExtra("addCourier",false);
             cancel_event = isPaid ? 105: 108;
             handleEvent(new GenericWrapperCartAdapterModel(cancel_event));
         } else {
             OmnitureAnalytics.getInstance().trackActionNextSteps(getIntent().getStringExtra("src"));
             handleEvent(new GenericWrapperCartAdapterModel(107));
         }

        // The result handler shows the message, then opens HomeActivity and finishes this
        // activity.
        cancelationView = new ShipmentCancelationView() {
            @Override
            public void showResult(WalletResponse response) {
                ToastUtils.showToast(getApplicationContext(), response.resultMessage);
                Intent home =new Intent(ShipmentCancellationActivity.this,HomeActivity.class);
                startActivity(home);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(getApplicationContext(), errorMessage);
            }
        };
    }

    @BindView(R.id.title)
    ProximaNovaTextViewBold title;

    @BindView(R.id.toolbar_subtext)
    ProximaNovaTextViewBold toolbarEndText;

    @BindView(R.id.mCategoryToolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_container)
    LinearLayout fragmentContainer;

    Order order;
    Shipment shipment;
    /**
     * Read again from the intent in initView, or in onCreate on recreation.
     */
    boolean nextSteps=true;
    private String itemId;
    CancelShipmentResponse response;
    private CancellationReason reason;


    BankDetails bankDetails;
    CourierDetails courierDetails;
    ShipmentCancelationView cancelationView;

    private ShipmentCancellationInteractor interactor;

    /**
     * The top entry is the event whose screen is currently shown.
     */
    private Stack<GenericWrapperCartAdapterModel> backStack          = new Stack<>();

    private PreferenceManager preferenceManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment_cancellation);
        ButterKnife.bind(this);



        order  = getIntent().getParcelableExtra("order");
        shipment = getIntent().getParcelableExtra("shipment");
        itemId  = getIntent().getStringExtra("itemId");
        shipment = getIntent().getParcelableExtra("shipment");

        // Saved values replace the intent extras read above.
        if(savedInstanceState!=null) {
             // The toolbar and the mode are set up as initView does, without its first event.
             setSupportActionBar(toolbar);
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 toolbar.setElevation(getResources().getDimension(R.dimen.dimen_12dp));
             }
             nextSteps = getIntent().getBooleanExtra("nextSteps", false);
             order  = savedInstanceState.getParcelable("order");
             shipment = savedInstanceState.getParcelable("shipment");
             itemId  = savedInstanceState.getString("itemId");
             bankDetails= savedInstanceState.getParcelable("refundDetails");
             courierDetails = savedInstanceState.getParcelable("courierDetails");
             response = savedInstanceState.getParcelable("response");
             reason = savedInstanceState.getParcelable("reason");


            // the saved list holds the top of the stack first, so push it back from the end
            ArrayList<GenericWrapperCartAdapterModel> list = savedInstanceState.getParcelableArrayList("backstack");
            if (list != null && !list.isEmpty()) {
                for (int i = list.size()-1; i >= 0; i--) {
                    backStack.push(list.get(i));
                }
            }

        } else {
            // Skipped on recreation because the restored backStack already holds the shown event.
            // Handling the first event again would push it a second time.
            initView();
        }

        preferenceManager = PreferenceManager.getInstance(this);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("order",order);
        outState.putParcelable("shipment",shipment);
        outState.putString("itemId",itemId);
        outState.putParcelable("refundDetails",bankDetails);
        outState.putParcelable("courierDetails",courierDetails);
        outState.putParcelable("response",response);
        outState.putParcelable("reason",reason);

        // The list holds the top first and backStack stays as it is. For example, a stack of 108
        // with 104 on top saves as [104, 108].
        ArrayList<GenericWrapperCartAdapterModel> temp = new ArrayList<>();

        for (int i = backStack.size() - 1; i >= 0; i--) {
            temp.add(backStack.get(i));
        }
        outState.putParcelableArrayList("backstack", temp);
    }

    @Override
    @OnClick(R.id.back_image_button)
    public void onBackPressed() {
       // Pops the current screen, then pops the one beneath and handles it again, since
       // handleEvent pushes it back. For example, [108, 104] becomes [108] and shows 108. With one
       // entry left, or in next-steps mode, the activity's own back handling runs.
       if (!nextSteps && !backStack.empty()) {
           backStack.pop();
           if (backStack.isEmpty()) {
               super.onBackPressed();
           } else {
               handleEvent(backStack.pop());
           }
       } else {
           super.onBackPressed();
       }
    }

    @Override
    public void handleEvent(GenericWrapperCartAdapterModel model) {

        // Every screen gets the activity's current order, shipment, refund, courier, reason and
        // response state.
        Bundle  bundle  = new Bundle();
        BaseFragment fragment =null;
        bundle.putParcelable("order",order);
        bundle.putString("shipmentStatus",getIntent().getStringExtra("shipmentStatus"));
        bundle.putString("src", getIntent().getStringExtra("src"));
        bundle.putParcelable("refundDetails",bankDetails);
        bundle.putParcelable("cancellationResponse",response);
        bundle.putParcelable("courierDetails",courierDetails);
        bundle.putParcelable("shipment",shipment);
        bundle.putString("itemId",itemId);
        bundle.putParcelable("reason",reason);

        // Pushed before the switch because case 110 and the NoHistoryFragment branch both pop this
        // entry.
        backStack.push(model);

        switch (model.getType()) {
            // Drops this event and the one beneath it, so Back from the bank and wallet screen
            // skips both. With fewer than two entries, pop throws EmptyStackException. The catch
            // then leaves fragment null and nothing is shown.
            case 110:
                try {
                    backStack.pop();
                    backStack.pop();
                    fragment =  BankAndWalletFragment.newInstance(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // No fragment is created, so no transaction runs.
            case 7:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;

            // The screen stays unchanged, but the event remains on backStack.
            case 116:
                break;

            case 107:
                // This screen gets the raw intent extras instead of the prepared bundle.
                fragment = NextStepsFragment.newInstance(getIntent().getExtras());
                break;

            case 108:
                fragment = CancellationReasonFragment.newInstance(bundle);
                break;

            case 114:
                bundle.putString("refundType", "wallet");

                fragment = PrepaidCancellationSummaryFragment.newInstance(bundle);
                bundle.putString("itemId",itemId);
                break;

            case 113:
                fragment = PrepaidCancellationSummaryFragment.newInstance(bundle);
                bundle.putString("itemId",itemId);
                break;

            case 101:
                // Kept in the field so that later screens and saved state carry the cancellation
                // response.
                response = (CancelShipmentResponse) model.getData();
                bundle.putParcelable("shipment",shipment);
                bundle.putString("itemId",itemId);
                bundle.putParcelable("cancellationResponse",response);

                fragment = CancellationSuccessFragment.newInstance(bundle);
                break;

            case 103:
                response = (CancelShipmentResponse) model.getData();
                bundle.putParcelable("cancellationResponse",response);

                fragment = CancellationSuccessFragment.newInstance(bundle);
                break;

            case 106:
                // Kept in the field so that later screens and saved state carry the courier
                // details.
                courierDetails = (CourierDetails) model.getData();
                bundle.putParcelable("courierDetails",courierDetails);
                fragment =  CancellationSuccessFragment.newInstance(bundle);
                break;

            case 102:
                fragment =  BankAndWalletFragment.newInstance(bundle);
                break;

            case 112:
                fragment =  BankAndWalletFragment.newInstance(bundle);
                break;

            case 104:
                // Kept in the field so that later screens and saved state carry the bank details.
                bankDetails = (BankDetails) model.getData();
                 bundle.putParcelable("refundDetails",bankDetails);
                 bundle.putString("itemId",itemId);
                fragment =  CancellationSummaryFragment.newInstance(bundle);
                break;

            case 105:
                bundle.putParcelable("shipment",shipment);
                fragment =  AddCourierDetailsFragment.newInstance(bundle);
                break;

            case 111:
                bundle.putString("refundType", "wallet");

                fragment =  CancellationSummaryFragment.newInstance(bundle);
                break;

        }

        // fragment is null for types 7 and 116, for unknown types, and when case 110 fails.
        if (fragment!=null)
        {
            // a NoHistoryFragment keeps only its own entry on the back stack
            if (fragment instanceof NoHistoryFragment) {
                // The entry popped here is the event just pushed. Leaving it alone on the stack
                // means Back from this screen exits the activity.
                GenericWrapperCartAdapterModel bottom = backStack.pop();
                backStack.removeAllElements();
                backStack.push(bottom);
            }
            // commitAllowingStateLoss lets the switch run even after state was saved, at the cost
            // of losing it on recreation.
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragment_container,fragment).
                    commitAllowingStateLoss();
        }
    }


    @Override
    public void setTitle(String toolbarTitle) {
        title.setText(toolbarTitle);
    }

    @Override
    public void setCurrentOrder(Order order) {
        this.order = order;
    }

    @Override
    public void setCurrentShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void setSubTitle(String toolbarTitle) {
        toolbarEndText.setText(toolbarTitle);
    }

    /**
     * Stored so the reason reaches later screens and survives recreation.
     */
    public void setCancellationReason(CancellationReason reason) {
        this.reason = reason;
    }
}
