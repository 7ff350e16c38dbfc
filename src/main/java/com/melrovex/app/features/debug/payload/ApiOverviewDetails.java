package com.melrovex.app.features.debug.payload;

/**
 * Plain holder for one API's timing summary row in the debug payload list. Every field is stored
 * as given; nothing is computed or checked here.
 */
public class ApiOverviewDetails {

    private String mApiName;
    private int mFrequency;
    private int mTotalTimeTaken;

    /**
     * The average is stored as supplied, not derived from total and frequency, so callers keep
     * them in step. For example, a total of 300 over a frequency of 3 gives 100.
     */
    private int mAverageTimeTaken;
    private int mMaxTimeTaken;
    private int mMinTimeTaken;



    public   ApiOverviewDetails(String mApiName, int mFrequency, int mTotalTimeTaken, int mAverageTimeTaken, int mMaxTimeTaken, int mMinTimeTaken) {
        this.mApiName = mApiName;
        this.mFrequency = mFrequency;
        this.mTotalTimeTaken = mTotalTimeTaken;
        this.mAverageTimeTaken = mAverageTimeTaken;
        this.mMaxTimeTaken = mMaxTimeTaken;
        this.mMinTimeTaken = mMinTimeTaken;
    }



    /**
     * The no-arg constructor leaves the name null and every count and time at zero.
     */
    public   ApiOverviewDetails(){

    }

    public String getApiName() {
        return mApiName;
    }

    public void setApiName(String mApiName) {
        this.mApiName = mApiName;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public void setFrequency(int mFrequency) {
        this.mFrequency = mFrequency;
    }

    public int getTotalTimeTaken() {
        return mTotalTimeTaken;
    }

    public void setTotalTimeTaken(int mTotalTimeTaken) {
        this.mTotalTimeTaken = mTotalTimeTaken;
    }

    public int getAverageTimeTaken() {
        return mAverageTimeTaken;
    }

    public void setAverageTimeTaken(int mAverageTimeTaken) {
        this.mAverageTimeTaken = mAverageTimeTaken;
    }

    public int getMaxTimeTaken() {
        return mMaxTimeTaken;
    }

    public void setMaxTimeTaken(int mMaxTimeTaken) {
        this.mMaxTimeTaken = mMaxTimeTaken;
    }

    public int getMinTimeTaken() {
        return mMinTimeTaken;
    }

    public void setMinTimeTaken(int mMinTimeTaken) {
        this.mMinTimeTaken = mMinTimeTaken;
    }

    @Override
    public String toString() {
        return "ApiOverviewDetails{" +
                "mApiName='" + mApiName + '\'' +
                ", mFrequency=" + mFrequency +
                ", mTotalTimeTaken=" + mTotalTimeTaken +
                ", mAverageTimeTaken=" + mAverageTimeTaken +
                ", mMaxTimeTaken=" + mMaxTimeTaken +
                ", mMinTimeTaken=" + mMinTimeTaken +
                '}';
    }
}
