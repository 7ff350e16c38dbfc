/*
 * Fetches a shipment's next steps through the bound interactor and turns the reply into list rows
 * for the view. fetchNextSteps clears any error and shows progress. The reply ends in
 * onNextStepsSuccess or onNextStepsFailure, and each of them hides progress again. bindInteractor
 * must run first, because fetchNextSteps calls the interactor field directly.
 */
package com.melrovex.app.features.account.myaccount.presenters;

import android.content.Context;

import com.melrovex.app.features.account.myaccount.interactors.NextStepInteractor;
import com.melrovex.app.features.account.myaccount.models.NextStep;
import com.melrovex.app.features.account.myaccount.models.OrderAdapterModel;
import com.melrovex.app.features.account.myaccount.models.Shipment;
import com.melrovex.app.features.account.myaccount.views.NextStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the next steps of a shipment's return as one row each; the last row is marked as such.
 */
public class NextStepsPresenterImpl implements NextStepsPresenter {

    private final NextStepView view;
    private final Shipment shipment;
    private final String customerId;
    private final Context context;
    /**
     * Not final: it stays null until bindInteractor sets it.
     */
    private NextStepInteractor interactor;

    public NextStepsPresenterImpl(NextStepView view, Shipment shipment, String customerId, Context context) {
        this.view = view;
        this.shipment = shipment;
        this.customerId = customerId;
        this.context = context;
    }

    @Override
    public void bindInteractor(NextStepInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void fetchNextSteps() {
        view.toggleError(null);
        view.toggleProgress(true);
        interactor.fetchNextSteps(customerId, shipment.getId());
    }

    @Override
    public void onNextStepsSuccess(ArrayList<NextStep> nextSteps) {
        view.toggleProgress(false);
        List<OrderAdapterModel> rows = new ArrayList<>();
        // A null list still reaches setData, as an empty row list, so old rows are cleared.
        if (nextSteps != null) {
            for (int i = 0; i < nextSteps.size(); i++) {
                // Only the final element gets true. For three steps, indices 0 and 1 get false and
                // index 2 gets true. The flag is written onto the received objects themselves.
                nextSteps.get(i).isLastStep = i == nextSteps.size() - 1;
                rows.add(new OrderAdapterModel(OrderAdapterModel.NEXT_STEP, nextSteps.get(i)));
            }
        }
        view.setData(rows);
    }

    @Override
    public void onNextStepsFailure(String message) {
        view.toggleProgress(false);
        view.toggleError(message);
    }
}
