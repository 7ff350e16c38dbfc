package com.melrovex.app.features.splash.presenter;

import android.app.Activity;

/**
 * The onboarding screen's presenter.
 */
public interface OnboardingPresenter {

    /** Opens Google's sign-in; the result comes back to the activity with request code 555. */
    void googleLogin(Activity activity);
}
