/*
 * Supplies three tabs from two parallel arrays: position p gets a WalletTransactionFragment built
 * from p, TITLES[p] and TITLE_CODES[p], and the same TITLES[p] is the tab label.
 */
package com.melrovex.app.features.oba.ui.wallet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrovex.app.features.oba.ui.wallet.WalletTransactionFragment;

/**
 * The wallet's transaction tabs: all, coins and money, each a WalletTransactionFragment for its
 * view type.
 */
public class WalletViewpagerAdapter extends FragmentStatePagerAdapter {

    /**
     * TITLES and TITLE_CODES are read at the same index, so they must stay the same length and
     * order.
     */
    private static final String[] TITLES = {"All", "Coins", "Money"};
    private static final String[] TITLE_CODES = {"all", "coins", "money"};

    public WalletViewpagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the visible page is resumed; the other pages are held at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when a page needs a fresh fragment; positions run 0 to 2, and a larger one
        // would throw ArrayIndexOutOfBoundsException.
        return WalletTransactionFragment.newInstance(position, TITLES[position], TITLE_CODES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
