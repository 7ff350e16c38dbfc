/*
 * Gives every presenter screen one shared lifecycle and one progress dialog. setUpViews runs after
 * the presenter is attached, so views wired there can call into it at once. The single
 * ProgressDialog is created on first use and reused. onDestroy dismisses it after detaching the
 * presenter.
 */
package com.melrovex.app.features.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melrovex.app.R;
import com.melrovex.app.utils.networking.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the presenter screens. onCreate sets the layout from getLayout(), binds the views,
 * attaches the presenter from createPresenter() and then calls setUpViews(); the presenter is
 * detached in onDestroy. The loading indicator is a progress dialog unless the screen shows its
 * own: the plain and resource variants go through showLoadingIndicator(String).
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set in onCreate, so getPresenter returns null before that.
     */
    private P presenter;
    private ProgressDialog progressDialog;

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void setUpViews();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // ButterKnife looks views up in the content set just above, so binding must come after
        // setContentView and before setUpViews.
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(this);
        setUpViews();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    protected boolean isAlive() {
        // True only while the activity is neither finishing nor destroyed. Callbacks that arrive
        // after a screen closes can check it before touching views.
        return !isFinishing() && !isDestroyed();
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setToolbarTitle(@StringRes int title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showToast(String message, boolean isError) {
        ToastUtils.showToast(this, message, isError);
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
        // Not cancellable, so only hideLoadingIndicator or onDestroy closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Calling again while the dialog is showing only updates its message.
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
        return NetworkUtil.isNetworkAvailable(this, showMessage);
    }
}
