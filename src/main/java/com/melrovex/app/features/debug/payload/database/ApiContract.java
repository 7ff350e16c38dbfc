package com.melrovex.app.features.debug.payload.database;

/**
 * Holds one recorded API call: its name, time taken, response size and a timestamp kept as text.
 * Each field maps to one column of the payload table.
 */
public class ApiContract {
    private String mName;
    private int mTimeTakenByApi;
    private int mSizeOfResponse;
    private String mTimeStamp;

    public ApiContract(String mName, int mTimeTakenByApi, int mSizeOfResponse, long mTimeStamp, String time) {
        this.mName = mName;
        this.mTimeTakenByApi = mTimeTakenByApi;
        this.mSizeOfResponse = mSizeOfResponse;
        this.mTimeStamp = String.valueOf(mTimeStamp);
    }


    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getTimeTakenByApi() {
        return mTimeTakenByApi;
    }

    public void setTimeTakenByApi(int mTimeTakenByApi) {
        this.mTimeTakenByApi = mTimeTakenByApi;
    }

    public int getSizeOfResponse() {
        return mSizeOfResponse;
    }

    public void setSizeOfResponse(int mSizeOfResponse) {
        this.mSizeOfResponse = mSizeOfResponse;
    }

    /**
     * Kept as text because it is written unchanged into the time_stamp column.
     */
    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    @Override
    public String toString() {
        return "ApiContract{" +
                "mName='" + mName + '\'' +
                ", mTimeTakenByApi=" + mTimeTakenByApi +
                ", mSizeOfResponse=" + mSizeOfResponse +
                ", mTimeStamp=" + mTimeStamp +
                '}';
    }

    public static class ApiOverviewContract {
    }
}
