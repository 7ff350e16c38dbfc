package com.melrovex.app.features.discovery.home;

import androidx.appcompat.app.AppCompatActivity;

import com.melrovex.app.features.base.BasePresenter;

/**
 * Base of the storefront screens that set their own layout and bind their own views. Each builds
 * its views in initView() and checks isAlive() before touching them from a late callback. The
 * presenter type only names the contract the screen was written against; no presenter is held
 * here.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    public abstract void initView();

    /**
     * False once the screen is finishing or destroyed.
     */
    protected boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }
}
