package com.melrovex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Overloads that return the context held by, or given as, various objects.
 */
public class AppContext {
    /**
     * The overload is chosen at compile time by the argument's static type; the Activity forms
     * return their argument unchanged.
     */
    public Context context(ViewGroup viewGroup) {
        return viewGroup.getContext();
    }

    public Context context(View view) {
        return view.getContext();
    }

    public Activity context(Activity activity) {
        return activity;
    }

    public Context context(Context context) {
        return context;
    }

    public FragmentActivity context(FragmentActivity context) {
        return context;
    }
}
