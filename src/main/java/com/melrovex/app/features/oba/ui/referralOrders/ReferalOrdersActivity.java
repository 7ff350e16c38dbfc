package com.melrovex.app.features.oba.ui.referralOrders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.oba.ui.referralOrders.adapter.ProductListAdapter;
import com.melrovex.app.features.oba.ui.referralOrders.adapter.ReferalOrderListAdapter;
import com.melrovex.app.features.oba.ui.referralOrders.model.ReferalOrderResponseData;
import com.melrovex.app.features.oba.ui.referralOrders.model.ReferralOrder;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Lists the user's referral orders. Tapping a product opens its detail page.
 */
public class ReferalOrdersActivity extends BaseActivity<ReferalOrderPresenter>  implements ReferalOrderContract.View, ProductListAdapter.onProductClick{

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.txtNoProducts)
    TextView txtNoProducts;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter belongs to this instance. The list and scroll position are static, so they
     * outlive this instance and are shared by every copy of the screen.
     */
    private RecyclerView.Adapter adapter;
    GridLayoutManager manager;
    public static ArrayList<ReferralOrder> data;
    /**
     * Saved first visible position. -1 means none, so setData skips the scroll restore. top is the
     * pixel offset passed with it.
     */
    public static int index = -1;
    // Declare value top which will save top padding of recyclerView
    public static int top = -1;

    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;
    @BindView(R.id.loading_text_one)
    TextView loading_text_one;
    @BindView(R.id.loading_text_two)
    TextView loading_text_two;

    @Override
    protected void setUpViews() {
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());



        // Replaced by the response list in setData.
        data = new ArrayList<>();

        if (isNetworkAvailable(true)) {
            // The application context is passed, so the queued request holds no reference to this
            // activity as a context.
            getPresenter().getReferalOrders(getApplicationContext());
        }


        ((TextView)findViewById(R.id.mTextViewToolbarTitle)).setText(R.string.referral_orders_);
        ((RelativeLayout)findViewById(R.id.mRelativeLayoutCart)).setVisibility(View.GONE);
        ((AppCompatImageView)findViewById(R.id.mImageViewBackButton)).setOnClickListener(v -> ReferalOrdersActivity.this.finish());
        ((AppCompatImageView)findViewById(R.id.mImageViewToolbarSearch)).setVisibility(View.GONE);

        // This must follow the fetch. getReferalOrders calls setData(null) synchronously, and that
        // makes this text visible.
        txtNoProducts.setVisibility(View.GONE);


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_referral_orders;
    }

    @Override
    protected ReferalOrderPresenter createPresenter() {
        return new ReferalOrderPresenter();
    }

    @Override
    public void setData(ReferalOrderResponseData data) {

            //populating the list

        if(data!=null && data.d!=null) {
            // The parameter named data shadows the static list, so this.data is needed to assign
            // the field.
            this.data = data.d.orders;


            if(this.data !=null && this.data.size()>0) {

                txtNoProducts.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new ReferalOrderListAdapter(this.data,this);
                recyclerView.setAdapter(adapter);
                // Replaces the LinearLayoutManager set in setUpViews. A one-column grid lays items
                // out the same way and is kept in manager for the scroll restore.
                manager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(manager);


                // setting the recycler view scrollable position
                if( ReferalOrdersActivity.index!= -1)
                {
                    // Restores index, with top as the offset from the list's top edge.
                    manager.scrollToPositionWithOffset( ReferalOrdersActivity.index, ReferalOrdersActivity.top);
                }

            }

            else
            {
                txtNoProducts.setVisibility(View.VISIBLE);
                txtNoProducts.setText(R.string.no_orders_yet);
                recyclerView.setVisibility(View.GONE);
            }

        }
        else
        {
            // A null response, or one with no d block, shows the same empty message as an empty
            // list.
            txtNoProducts.setVisibility(View.VISIBLE);
            txtNoProducts.setText(R.string.no_orders_yet);
            recyclerView.setVisibility(View.GONE);
        }

    }


    @Override
    public void showMessage(String error_message) {
        ToastUtils.showToast(this,error_message);
    }

    @Override
    public void showMessage(int message) {
        ToastUtils.showToast(this,message);
    }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loading_text_one.setText(getResources().getString(R.string.please_wait));
        // Without quotes, the second line is hidden. The early return also keeps nextInt from
        // getting a zero bound, which would throw.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getQuotes() == null
                || ConfigManager.getInstance().getQuotes().isEmpty()) {
            loading_text_two.setVisibility(View.GONE);
            return;
        }

        // Picks one quote at random. With 3 quotes, nextInt(3) yields 0, 1 or 2.
        loading_text_two.setText(
                ConfigManager.getInstance()
                        .getQuotes()
                        .get(new Random().nextInt(
                                ConfigManager.getInstance()
                                        .getQuotes()
                                        .size()
                        )));
    }

    @Override
    public void hideLoadingIndicator() {
        recyclerView.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
    }

    @Override
    public void onProductClick(Product currentData) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen reads product_id from a nested Bundle stored under the extra key
        // bundle.
        bundle.putString("product_id", currentData.getProductId());
        intent.putExtra("bundle", bundle);
        startActivity(intent);

    }
}
