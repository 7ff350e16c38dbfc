package com.melrovex.app.features.debug.payload;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;

/**
 * Hosts the payload list. It must implement the listener, because the fragment's onAttach throws
 * otherwise.
 */
public class PayloadActivity extends BaseActivity<BasePresenter<NotificationContract.View>> implements PayloadListFragment.OnListFragmentInteractionListener {

    private final static String TAG = "PayloadActivity";
    Fragment  fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payload);

        FragmentManager fm = getSupportFragmentManager();
        PayloadListFragment frag = new PayloadListFragment();
        // frag only serves to reach the static newInstance. The fragment added is the one that
        // call returns, and its argument is not stored.
        fragment = frag.newInstance(1);
        fm.beginTransaction().replace(R.id.activity_payload,fragment , "PayloadListFragment").commit();
    }

    @Override
    public void initView() {

    }


    @Override
    public void onListFragmentInteraction(ApiOverviewDetails item) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // The fragment requests permission through ActivityCompat with this activity, so the
        // result lands here. It is forwarded so the fragment can start the CSV export once
        // permission is granted.
        fragment.onRequestPermissionsResult(requestCode,permissions,grantResults);

    }
}
