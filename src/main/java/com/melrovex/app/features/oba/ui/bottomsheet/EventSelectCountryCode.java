package com.melrovex.app.features.oba.ui.bottomsheet;

/**
 * Carries the picked code from the sheet to EventBus subscribers.
 */
public class EventSelectCountryCode {
    public String selectCode;
    public EventSelectCountryCode(String selectCode){
        this.selectCode = selectCode;
    }
}
