/*
 * The activity hosts bank-detail fragments in the R.id.mframeMaine container. On first creation it
 * adds BankDetailsSubmitFragment. The edit text, or an OK result for PAGE_ACTION_1, adds
 * BankDetailsFillFragment on top of it under the back-stack name "BankDetailsFillFragment". The
 * toolbar back icon pops that entry while the fill fragment is present and otherwise finishes the
 * activity.
 */
package com.melrovex.app.features.account.myaccount.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.melrovex.app.R;
import com.melrovex.app.features.account.myaccount.fragments.BankDetailsFillFragment;
import com.melrovex.app.features.account.myaccount.fragments.BankDetailsSubmitFragment;

public class MyBankDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private AppCompatImageView for_user;
    private TextView text_edit;
    private Fragment mFragment;
    /**
     * These request codes are compared in onActivityResult. PAGE_ACTION_0 triggers nothing, and
     * PAGE_ACTION_1 opens the edit form.
     */
    public static final int PAGE_ACTION_0 = 100901;
    public static final int PAGE_ACTION_1 = 100902;
    private String TAG = "MyBankDetailsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_details);
        initView();
        // After recreation the fragment manager restores the fragments it already holds, so adding
        // the submit fragment again would stack a second copy.
        if (savedInstanceState == null) {
            initObjectInstance();
        }
    }

    private void initView()
    {
        for_user=(AppCompatImageView)findViewById(R.id.for_user);
        for_user.setOnClickListener(this);
        text_edit=(TextView)findViewById(R.id.text_edit);
        text_edit.setOnClickListener(this);
    }


    private void initObjectInstance()
    {
        fetchBankDetails();
    }


    private void fetchBankDetails()
    {
        mFragment = new BankDetailsSubmitFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mframeMaine, mFragment).commit();
    }


    private void editBankDetails()
    {
        mFragment = new BankDetailsFillFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        // add is used rather than replace, so the submit fragment stays underneath. The back-stack
        // entry lets popBackStack remove the form. Each call adds another instance and another
        // entry, and one pop removes only the top one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mframeMaine, mFragment, "BankDetailsFillFragment")
                .addToBackStack("BankDetailsFillFragment")
                .commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. Cancelled results and unknown request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PAGE_ACTION_0:
                    break;
                case PAGE_ACTION_1:
                    editBankDetails();
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
            switch (view.getId()) {

                case R.id.for_user:
                    // The tag lookup finds the form only while it is added. instanceof is also
                    // false for null, so with no form present the activity finishes.
                    if (getSupportFragmentManager().findFragmentByTag("BankDetailsFillFragment") instanceof BankDetailsFillFragment) {
                        getSupportFragmentManager().popBackStack();
                    }else{
                        finish();
                    }
                    break;

                case R.id.text_edit:
                    editBankDetails();
                    break;
            }

    }
}
