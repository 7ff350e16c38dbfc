package com.melrovex.app.features.debug.payload;

import android.content.Context;

import com.melrovex.app.features.common.managers.config.ConfigManager;
import com.melrovex.app.features.debug.payload.database.ApiContract;
import com.melrovex.app.features.debug.payload.database.PayloadDatabaseHelper;
import com.melrovex.app.utils.LogUtils;

/**
 * Measures how long an API call took and stores it in the payload database, but only while
 * developer options are on.
 */
public class TrackApiTimeResponse {

    private final static String TAG = "TrackApiTimeResponse";
    private Context mContext;
    private PayloadDatabaseHelper mPayloadDataBaseHelper;
    private long mStartedTime;
    private long mReceivedTime;

    public TrackApiTimeResponse(Context context) {
        mContext = context;
        // currentTimeMillis is wall-clock time, the same clock as the received time passed in
        // later.
        mStartedTime = System.currentTimeMillis();
        mReceivedTime = System.currentTimeMillis();
        createDataBaseInstance();
    }

    private void createDataBaseInstance() {
        if (ConfigManager.getInstance().isDeveloperOptionsEnabled()){
            mPayloadDataBaseHelper = new PayloadDatabaseHelper(mContext, null, null, 1);
        }
    }

    private void setReceivedTime(long received_time){
        mReceivedTime = received_time;
    }

    private int getDifference() {
        // The difference is narrowed to int; for example, a start of 1000 and a receipt of 1250
        // give 250.
        return (int) (mReceivedTime - mStartedTime);
    }

    /**
     * to do the insertion in data base
     */

    public void insertApiDetailsToDbWithReceivedTime(String apiName, long receivedTime,String requestMethod) {


        try {


            // A null name records nothing and leaves the received time unchanged.
            if (apiName != null) {
                setReceivedTime(receivedTime);
                if (ConfigManager.getInstance().isDeveloperOptionsEnabled())
                    mPayloadDataBaseHelper.insertApiDetails(new ApiContract(apiName, getDifference(), 2,receivedTime,requestMethod));
            }
        }catch (Exception e){
            // Any failure, including from the database, is logged and not passed on to the caller.
            LogUtils.logE(TAG,"insertApiDetailsToDbWithReceivedTime: ", e);
        }
    }

}
