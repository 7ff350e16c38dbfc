package com.melrovex.app.features.purchase.checkout.listeners;

import com.melrovex.app.features.common.models.GenericWrapperCartAdapterModel;

public interface CancellationListener {
    public void handleEvent(GenericWrapperCartAdapterModel item);
}
