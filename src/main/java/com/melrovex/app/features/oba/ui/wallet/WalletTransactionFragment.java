package com.melrovex.app.features.oba.ui.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.models.Product;
import com.melrovex.app.features.base.BaseFragment;
import com.melrovex.app.features.oba.ui.wallet.adapter.WalletTransactionAdapter;
import com.melrovex.app.features.oba.ui.wallet.model.TransactionList;
import com.melrovex.app.features.oba.ui.wallet.model.WalletInfo;
import com.melrovex.app.features.oba.ui.wallet.model.WalletResponseData;
import com.melrovex.app.utils.AppContext;
import com.melrovex.app.utils.LogUtils;

import java.util.ArrayList;

/**
 * Lists wallet transactions for one titleCode. Each loaded page is appended to transactions,
 * which backs the adapter.
 */
public class WalletTransactionFragment extends BaseFragment<WalletPresenter> implements WalletContract.View {
    @BindView(R.id.list)
    RecyclerView Transactionlist;
    @BindView(R.id.text)
    TextView ErrorText;
    private WalletTransactionAdapter adapter;
    private Context mContext;
    // Store instance variables
    private int page;
    private String title;
    private String titleCode;
    private String offset= "1";
    private LinearLayoutManager manager;
    private AppContext mAppContext;


    /**
     * These argument keys must match the ones read in onCreate.
     */
    public static WalletTransactionFragment newInstance(int page, String title, String titleCode) {
        WalletTransactionFragment fragmentFirst = new WalletTransactionFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someTitleCode", titleCode);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    ArrayList<TransactionList> listData = new ArrayList<>();
    private ArrayList<TransactionList> transactions= new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
        titleCode = getArguments().getString("someTitleCode");
        // Paging always starts from page "1".
        offset= "1";
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_fragment_lay, container, false);
        mAppContext = new AppContext();
        if (requireActivity() != null) {
            mContext = mAppContext.context(requireActivity());
        } else if (view.getContext() != null) {
            mContext = mAppContext.context(view);
        } else if (container.getContext() != null) {
            mContext = mAppContext.context(container);
        }

        return view;
    }
    @Override
    protected void setUpViews() {
        ErrorText.setVisibility(View.GONE);
        transactions= new ArrayList<>();
        offset= "1";

        getPresenter().getWalletData(getContext(),offset,titleCode);
         // The adapter holds transactions itself, so addAll followed by notifyDataSetChanged
         // shows new rows without passing a new list.
         adapter = new WalletTransactionAdapter(transactions,"wallet_fragment", new WalletTransactionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Product item) {
            }
        });

        manager = new LinearLayoutManager(getActivity());
        Transactionlist.setLayoutManager(manager);
        Transactionlist.setAdapter(adapter);
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void setWalletInfo(WalletInfo walletInfo) {

    }

    @Override
    public void setWalletData(WalletResponseData data) {
        LogUtils.logE("size", "setting WalletData");
        if(data != null) {
            offset = data.d.pageId;
            if (data.d.getTransactions().size() > 0) {
                transactions.addAll(data.d.getTransactions());
                    adapter.notifyDataSetChanged();
                LogUtils.logE("size", "setWalletData:temp size -  " + transactions.size());
            }
            // Requests the next page when the last row is visible. It does so only if the response
            // captured here had transactions, so an empty page stops paging. Only the latest
            // page's listener stays, so reaching the end asks for one page.
            Transactionlist.clearOnScrollListeners();
            Transactionlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (manager.findLastVisibleItemPosition() == (transactions.size() - 1)) {
                        if (data.d.getTransactions().size() != 0) {
                            recyclerView.removeOnScrollListener(this);
                            offset = String.valueOf(Integer.parseInt(offset) + 1);
                            getPresenter().getWalletData(getContext(),offset,titleCode);
                        }
                    }
                }
            });
            if (transactions != null) {
                // The empty state shows only when no transactions were collected across all pages.
                if (transactions.size() == 0) {
                    ErrorText.setVisibility(View.VISIBLE);
                    ErrorText.setText(mContext.getResources().getString(R.string.txt_no_transaction_found));
                    Transactionlist.setVisibility(View.GONE);
                }
            }
        }else if (transactions.size() == 0) {
            // A null result means the request failed; with nothing loaded it shows the same no-transactions text.
            ErrorText.setVisibility(View.VISIBLE);
            ErrorText.setText(mContext.getResources().getString(R.string.txt_no_transaction_found));
            Transactionlist.setVisibility(View.GONE);

        }
    }

    @Override
    public void showMessage(int resMessId) {
    }

    @Override
    public void showMessage(String message) {
}
}
