package com.melrovex.app.features.account.myaccount.models;

public class MyPaymentsModel {

    private String dateTime;
    private String mainData;
    private String viewmore;

    /**
     * All three values are plain display strings. dateTime is not parsed here, so its format is
     * whatever the caller passes.
     */
    public MyPaymentsModel(String dateTime, String mainData, String viewmore) {
        this.dateTime = dateTime;
        this.mainData = mainData;
        this.viewmore = viewmore;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMainData() {
        return mainData;
    }

    public void setMainData(String mainData) {
        this.mainData = mainData;
    }

    public String getViewmore() {
        return viewmore;
    }

    public void setViewmore(String viewmore) {
        this.viewmore = viewmore;
    }
}
