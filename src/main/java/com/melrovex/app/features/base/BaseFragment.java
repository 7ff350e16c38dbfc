/*
 * Gives presenter-backed fragments a fixed setup and teardown order tied to the fragment's view
 * rather than to the fragment itself, so a fragment whose view is recreated gets a fresh presenter
 * from createPresenter() each time. The loading indicator methods all funnel into the String
 * overload, which shares one dialog between calls.
 */
package com.melrovex.app.features.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melrovex.app.R;

import butterknife.ButterKnife;

/**
 * Base of the presenter fragments. The subclass inflates its view in onCreateView; once it is
 * created the views are bound, the presenter from createPresenter() is attached and setUpViews()
 * runs. The presenter is detached with the view. Loading works as in {@link BaseActivity}.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private P presenter;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    protected abstract void setUpViews();

    /**
     * P is bounded by the raw BasePresenter type, so passing this to attachView is an unchecked
     * call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        // Attaching before setUpViews lets the subclass's view setup already reach the presenter
        // through getPresenter().
        presenter.attachView(this);
        setUpViews();
    }

    @Override
    public void onDestroyView() {
        // Detaching first leaves the presenter with a null view, so replies that arrive after this
        // point reach no widgets.
        presenter.detachView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoadingIndicator() {
        showLoadingIndicator(getString(R.string.please_wait));
    }

    @Override
    public void showLoadingIndicator(@StringRes int resId) {
        showLoadingIndicator(getString(resId));
    }

    @Override
    public void showLoadingIndicator(String message) {
        // The dialog is built once and reused; later calls only change its message, and
        // setCancelable(false) keeps back presses from closing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        return isNetworkAvailable(false);
    }

    @Override
    public boolean isNetworkAvailable(boolean showMessage) {
        return NetworkUtil.isNetworkAvailable(requireContext(), showMessage);
    }
}
