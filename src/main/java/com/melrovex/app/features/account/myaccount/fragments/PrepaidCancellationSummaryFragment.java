package com.melrovex.app.features.account.myaccount.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The summary of a prepaid order's cancellation, whose refund goes back to where it was paid
 * from.
 */
public class PrepaidCancellationSummaryFragment extends CancellationSummaryFragment {

    public static PrepaidCancellationSummaryFragment newInstance(Bundle state) {
        PrepaidCancellationSummaryFragment fragment = new PrepaidCancellationSummaryFragment();
        fragment.setArguments(state == null ? new Bundle() : state);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter.initPrepaidCancel();
        return view;
    }
}
