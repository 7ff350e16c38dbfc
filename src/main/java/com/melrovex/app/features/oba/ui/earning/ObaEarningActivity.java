package com.melrovex.app.features.oba.ui.earning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.base.BaseActivity;
import com.melrovex.app.features.common.Utils;
import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.discovery.productDetail.ui.ProductDetailActivity;
import com.melrovex.app.features.oba.ui.earning.adapter.MyEarningAdapter;
import com.melrovex.app.features.oba.ui.earning.adapter.MyEarningProductAdapter;
import com.melrovex.app.features.oba.ui.earning.model.EarningResponseData;
import com.melrovex.app.features.oba.ui.earning.model.Earnings;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.ToastUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Earnings screen. It appends each page of earnings to one list and asks for the next page when
 * the last row becomes visible.
 */
public class ObaEarningActivity extends BaseActivity<EarningsPresenter> implements EarningsContract.View, MyEarningProductAdapter.OnItemClickListener {

    private LinearLayoutManager manager;
    private MyEarningAdapter adapter;
    ArrayList<Earnings> data;
    boolean isLoad = false;
    int lastpos = 0;
    @BindView(R.id.list)
    RecyclerView earningList;

    @BindView(R.id.total_earning)
    TextView total_earning;

    @BindView(R.id.loading_backgroung)
    LinearLayout loading_back;


    @BindView(R.id.loading_text_one)
    TextView loading_text_one;

    @BindView(R.id.loading_text_two)
    TextView loading_text_two;

    /**
     * Id of the next page to request. It starts at "1" and goes up by one each time the matching
     * page arrives.
     */
    private String offset="1";



    @Override
    protected int getLayout() {
        return R.layout.activity_oba_earning;
    }

    @Override
    protected void setUpViews() {
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        TextView mTextViewToolbarTitle = (TextView) findViewById(R.id.mTextViewToolbarTitle);
        mTextViewToolbarTitle.setText(R.string.oba_earnings);

        RelativeLayout mRelativeLayoutCart = (RelativeLayout) findViewById(R.id.mRelativeLayoutCart);
        mRelativeLayoutCart.setVisibility(View.GONE);

        AppCompatImageView mImageViewBackButton = (AppCompatImageView) findViewById(R.id.mImageViewBackButton);
        mImageViewBackButton.setOnClickListener(v -> finish());

        AppCompatImageView mImageViewToolbarSearch = (AppCompatImageView) findViewById(R.id.mImageViewToolbarSearch);
        mImageViewToolbarSearch.setVisibility(View.GONE);

        // showEarnings uses data, adapter and manager, so all three must be set before a response
        // is delivered.
        getPresenter().getEarnings(this,offset);
        data = new ArrayList<>();
        adapter = new MyEarningAdapter(data, this);
        manager = new LinearLayoutManager(this);
        earningList.setLayoutManager(manager);
        earningList.setAdapter(adapter);

    }



    @Override
    protected EarningsPresenter createPresenter() {
        return  new EarningsPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int id) {
        ToastUtils.showToast(this, id);
    }

    @Override
    public void showEarnings(EarningResponseData authResponse) {
        loading_back.setVisibility(View.GONE);
        // The total is shown whenever d is present, even when the page has no rows.
        if (authResponse != null && authResponse.d != null) {
            total_earning.setText(Utils.getAmountString(String.valueOf(authResponse.d.amount_earned)));
        }
        // An empty or missing earnings list clears isLoad, which stops scrolling from requesting
        // more pages.
        if (authResponse != null && authResponse.d != null && authResponse.d.earnings.size() > 0) {
            earningList.setVisibility(View.VISIBLE);
            isLoad = true;
            // Only the page currently expected is appended. A repeated or stale pageId is dropped,
            // so rows are not added twice. For example, offset "2" with pageId "2" appends the
            // rows and sets offset to "3".
            if(offset.equals(authResponse.d.pageId)) {
                offset = String.valueOf(Integer.parseInt(authResponse.d.pageId)+1);
                // The position is taken before rows are added so the list can return to it after
                // notifyDataSetChanged.
                lastpos = manager.findLastCompletelyVisibleItemPosition();
                data.addAll(authResponse.d.earnings);
                LogUtils.logD(authResponse.toString());
                adapter.notifyDataSetChanged();
                earningList.scrollToPosition(lastpos);
                earningList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        LogUtils.logD("scroller data size "+data.size());
                        LogUtils.logD("scroller CompletelyVisibleItemPosition "+manager.findLastVisibleItemPosition());
                        LogUtils.logD("scroller manager.getItemCount "+manager.getItemCount());
                       // The next page is requested only when the last row is visible, more than 8
                       // rows are loaded, and the previous page was not empty.
                       if (manager.findLastVisibleItemPosition() == data.size() - 1) {
                           if (data.size() > 8) {
                               if (isLoad) {
                                   getPresenter().getEarnings(ObaEarningActivity.this,offset);
                               }
                           }
                        }


                    }
                });
            } else {
                LogUtils.logE("NO MACHES");
            }
        } else {
            isLoad = false;
        }
    }

    @Override
    public void showLoadingIndicator() {
        loading_back.setVisibility(View.VISIBLE);
        earningList.setVisibility(View.GONE);
        loading_text_one.setText(getResources().getString(R.string.please_wait));
        // The second line shows a random configured quote, or is hidden when there are none. The
        // isEmpty check keeps nextInt from receiving 0, which throws. nextInt(size) returns an
        // index from 0 to size-1.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getQuotes() == null
                || ConfigManager.getInstance().getQuotes().isEmpty()) {
            loading_text_two.setVisibility(View.GONE);
        } else {
            loading_text_two.setText(ConfigManager.getInstance().getQuotes().get(new Random().nextInt(ConfigManager.getInstance().getQuotes().size())));

        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Hiding the indicator also makes the list visible again, since showLoadingIndicator hid
        // it.
        earningList.setVisibility(View.VISIBLE);
        loading_back.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(Product product) {
        try {
            Intent mIntent = new Intent(this, ProductDetailActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("product_id", product.getProductId());
            // The product id is passed inside a nested Bundle stored under the extra "bundle".
            mIntent.putExtra("bundle", mBundle);
            startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
