package com.melrovex.app.features.discovery.store;

import com.melrovex.app.features.discovery.store.model.StoreDataModel;

import java.util.ArrayList;

/** The store front, as StoreInteractorPresentrator hands it each page of stores. */
public interface StoreView {

    void viewAllStore(ArrayList<StoreDataModel> stores);

    /** errorState is the HTTP status, or 0 with no reply; "stores not found" ends the list. */
    void handleError(int errorState, String errorMessage);
}
