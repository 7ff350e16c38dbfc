/*
 * The interactor is supplied through bindInteractor. fetchNextSteps then starts a load whose
 * result arrives in one of the two callbacks.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import com.melrovex.app.features.account.myaccount.interactors.NextStepInteractor;
import com.melrovex.app.features.account.myaccount.models.NextStep;

import java.util.ArrayList;

/**
 * Loads the next steps of a shipment's return.
 */
public interface NextStepsPresenter {

    void bindInteractor(NextStepInteractor interactor);

    void fetchNextSteps();

    void onNextStepsSuccess(ArrayList<NextStep> nextSteps);

    void onNextStepsFailure(String message);
}
