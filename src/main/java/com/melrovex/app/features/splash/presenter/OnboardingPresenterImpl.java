/*
 * Starts Google sign-in for the onboarding screen through the shared GoogleSignInManager, using
 * the context given at construction.
 */
package com.melrovex.app.features.splash.presenter;

import android.app.Activity;
import android.content.Context;

import com.melrovex.app.features.splash.ui.GoogleSignInManager;
import com.melrovex.app.features.splash.ui.OnboardingView;

public class OnboardingPresenterImpl implements OnboardingPresenter {

    private final Context context;
    private final OnboardingView view;

    public OnboardingPresenterImpl(Context context, OnboardingView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void googleLogin(Activity activity) {
        // The manager is built from this context only on its first request; later calls reuse that
        // client.
        GoogleSignInManager.getGoogleSignInInstance(context).signIn(activity);
    }
}
