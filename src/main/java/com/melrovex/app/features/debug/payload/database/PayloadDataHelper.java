package com.melrovex.app.features.debug.payload.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrovex.app.features.debug.payload.ApiOverviewDetails;
import com.melrovex.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper over PayloadDatabaseHelper. PayloadHelper(context) must be called before any other
 * method, since each one dereferences payloadDatabaseHelper.
 */
public class PayloadDataHelper  {

    PayloadDatabaseHelper payloadDatabaseHelper;

    private String TAG;

    public void PayloadHelper(Context context){
        payloadDatabaseHelper = new PayloadDatabaseHelper(context,null,null,2);
    }


    public void insertApiDetails(ApiContract apiContract) {
        SQLiteDatabase sqLiteDatabase = payloadDatabaseHelper.getWritableDatabase();

        try {
            ContentValues apiValues = new ContentValues();
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.API_NAME, apiContract.getName());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.TIME_TAKEN, apiContract.getTimeTakenByApi());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.SIZE_OF_RESPONSE, apiContract.getSizeOfResponse());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.TIME_STAMP, apiContract.getTimeStamp());
            sqLiteDatabase.insert(PayloadDbSchema.PayloadTable.NAME, null, apiValues);
        } catch (Exception ex) {
            LogUtils.logE(TAG, "insertApiDetailsToDbWithReceivedTime: ", ex);
        }

        // This runs even after a failed insert, because the catch only logs. A later call reopens
        // the database through getWritableDatabase.
        sqLiteDatabase.close();
    }

    /**
     * Get a List of APIs with their name, frequency, total, average, maximum and minimum fetch time,
     * ordered by frequency.
     *
     * @return List of overview details, one per API name.
     */
    public List<ApiOverviewDetails> getOverviewOfApis() {
        List<ApiOverviewDetails> listOfOverview = new ArrayList<>();

        Cursor c = payloadDatabaseHelper.getReadableDatabase()
                .rawQuery("SELECT DISTINCT api_name, " +
                                "COUNT(api_name), " +
                                "SUM(time_taken), " +
                                "AVG(time_taken), " +
                                "MAX(time_taken), " +
                                "MIN(time_taken) " +
                                "FROM payload " +
                                "GROUP BY api_name " +
                                "ORDER BY COUNT(api_name) DESC",
                        null);
        try {
            // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                ApiOverviewDetails apiOverviewDetails = new ApiOverviewDetails();
                apiOverviewDetails.setApiName(c.getString(0));
                apiOverviewDetails.setFrequency(c.getInt(1));
                apiOverviewDetails.setTotalTimeTaken(c.getInt(2));
                // getInt drops the fraction of AVG: times 100 and 251 average 175.5, which is
                // stored as 175.
                apiOverviewDetails.setAverageTimeTaken(c.getInt(3));
                apiOverviewDetails.setMaxTimeTaken(c.getInt(4));
                apiOverviewDetails.setMinTimeTaken(c.getInt(5));
                listOfOverview.add(apiOverviewDetails);
                c.moveToNext();
            }
        } finally {
            c.close();
        }

        return listOfOverview;
    }


    public Cursor getAllData() {
        SQLiteDatabase sqLiteDatabase = payloadDatabaseHelper.getReadableDatabase();
        // The caller owns this cursor and must close it.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM payload", null);
        return cursor;
    }

}
