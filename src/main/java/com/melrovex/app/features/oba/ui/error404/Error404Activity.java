package com.melrovex.app.features.oba.ui.error404;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.base.BasePresenter;
import com.melrovex.app.features.common.managers.menu.MenuListener;
import com.melrovex.app.features.common.managers.menu.MenuManager;
import com.melrovex.app.features.discovery.home.BaseActivity;
import com.melrovex.app.features.discovery.menu.adapters.ExpandableListViewAdapter;
import com.melrovex.app.features.discovery.menu.model.Menu;
import com.melrovex.app.features.oba.ui.notification.NotificationContract;
import com.melrovex.app.helper.base.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the error screen with the category menu below it. Once the menu is shown it does not
 * change.
 */
public class Error404Activity extends BaseActivity<BasePresenter<NotificationContract.View>> implements MenuListener {
    public static final String TAG = Error404Activity.class.getSimpleName();

    private ExpandableListView mParentExpandableListView;
    private ExpandableListViewAdapter adapter;
    MenuListener menuListener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_404_error);
        ButterKnife.bind(this);
        mParentExpandableListView = findViewById(R.id.mParentExpandableListView);
        // View.setNestedScrollingEnabled exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            mParentExpandableListView.setNestedScrollingEnabled(true);
        }
        Button mContinueButton = findViewById(R.id.mContinueShoppingButton);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not a
        // valid colour.
        mContinueButton.setBackgroundColor(Color.parseColor(PreferenceManager.
                getInstance(this).getDorvanexDefaultColor()));
        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be set before showEmptyWishlistScreen(), whose fetch branch passes this field as
        // the callback.
        menuListener  = this;
        showEmptyWishlistScreen();
    }



    /**
     * Uses the cached menu when there is one. Otherwise it requests it and fills the list in
     * onMenuSuccess. It does nothing once isAlive() is false.
     */
    private void showEmptyWishlistScreen() {
        if (isAlive()) {
            if(MenuManager.getInstance().getMenuList()!=null) {
                mParentExpandableListView.setVisibility(View.VISIBLE);
                // The cast needs getMenuList() to return an ArrayList, or a ClassCastException is
                // thrown.
                adapter = new ExpandableListViewAdapter(this, (ArrayList<Menu>) MenuManager.getInstance().getMenuList(), false, mParentExpandableListView);
                mParentExpandableListView.setAdapter(adapter);
            }else {
                MenuManager.getInstance().getCategoryMenuResponse(this , menuListener);
            }
        }
    }
    @Override
    public void initView() {

    }

    /**
     * Builds the adapter from MenuManager's list rather than the argument, so that list must be
     * filled before this callback runs.
     */
    @Override
    public void onMenuSuccess(List<Menu> menu) {
        mParentExpandableListView.setVisibility(View.VISIBLE);
        adapter = new ExpandableListViewAdapter(this, (ArrayList<Menu>) MenuManager.getInstance().getMenuList(), false, mParentExpandableListView);
        mParentExpandableListView.setAdapter(adapter);
    }

    @Override
    public void onMenuFailure(int code) {

    }
}
