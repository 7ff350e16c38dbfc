/*
 * The activity shows the customer's shared products in a two-column grid. init sets up the toolbar
 * and creates MySharedPresentrator with this activity as the callback. It then shows a progress
 * dialog that cannot be cancelled and requests the shared products for the stored customer id.
 * Each callback dismisses the dialog. onSuccess attaches a new adapter only when the status is 1
 * and the list is non-empty.
 */
package com.melrovex.app.features.account.myaccount.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.adapters.MySharedAdapter;
import com.melrovex.app.features.account.myaccount.interactors.MySharedIntractor;
import com.melrovex.app.features.account.myaccount.interactors.MySharedPresentrator;
import com.melrovex.app.features.account.myaccount.models.shared.MySharedResponseBody;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.customViews.ProximaNovaTextViewBold;

import java.util.ArrayList;

public class MySharedActivity extends AppCompatActivity implements MySharedIntractor {
    MySharedAdapter mySharedAdapter;
    RecyclerView mrecyclerMyShared;
    MySharedPresentrator presentrator;
    String TAG = "MySharedActivity";
    ProgressDialog mProgressDialog;
    /**
     * This field is filled through MySharedActivity_ViewBinding. init looks up the same id
     * separately into a local variable and sets the text on that.
     */
    @BindView(R.id.mTextViewToolbarTitle)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared);
        init();


    }

    private void init()
    {
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        ProximaNovaTextViewBold textViewSignUp           = (ProximaNovaTextViewBold) this.findViewById(R.id.mTextViewToolbarTitle);
        AppCompatImageView mImageViewCreateAccountButton = (AppCompatImageView)this.findViewById(R.id.mImageViewBackButton);
        setSupportActionBar(toolbar);
        presentrator     = new MySharedPresentrator(this,this);
        mrecyclerMyShared=findViewById(R.id.mrecyclerMyShared);
        textViewSignUp.setText(this.getResources().getString(R.string.txt_shared_product_level));
        mImageViewCreateAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid has two columns and scrolls vertically; it is not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mrecyclerMyShared.setLayoutManager(layoutManager);


        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(this.getResources().getString(R.string.please_wait));
        // Because the dialog cannot be cancelled, it stays up until onSuccess or onFailure
        // dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        String mCustomerId= PreferenceManager.getInstance(this).getCustomerId();
        presentrator.fetchSharedProduct(mCustomerId);


    }

    @Override
    public void onSuccess(MySharedResponseBody body) {

        // The isShowing check keeps dismiss from running on a dialog that is not shown.
        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        // body is read without a null check, so the presenter must pass a non-null response.
        if(body.s==1){

            if(body.d!=null&&body.d.list!=null&&body.d.list.size()>0) {

                // A fresh adapter is created on each success. The raw cast requires body.d.list to
                // be an ArrayList at runtime. When s is not 1 or the list is empty, no adapter is
                // set and the grid stays blank.
                mySharedAdapter=new MySharedAdapter(this, (ArrayList) body.d.list);
                mrecyclerMyShared.setAdapter(mySharedAdapter);
            }


        }
    }

    @Override
    public void onFailure(int code, String error) {
        if(mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        Log.d(TAG + "onFailure===>", error);
    }
}
