package com.melrovex.app.features.debug.payload.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrovex.app.features.debug.payload.ApiOverviewDetails;
import com.melrovex.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens payload.db, which holds the single payload table of recorded API calls.
 */
public class PayloadDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "PayloadDataBase";

    private static final String DATABASE_NAME = "payload.db";
    /**
     * Raising this runs onUpgrade, which drops the table and so discards every recorded call.
     */
    private static final int DATABASE_VERSION = 1;


    //Create tables

    private static final String CREATE_TABLE = "CREATE TABLE "
            + PayloadDbSchema.PayloadTable.NAME + "("
            + PayloadDbSchema.PayloadTable.Columns.ID + " INTEGER PRIMARY KEY autoincrement" + ", "
            + PayloadDbSchema.PayloadTable.Columns.API_NAME + " TEXT" + ","
            + PayloadDbSchema.PayloadTable.Columns.TIME_TAKEN + " INTEGER" + ","
            + PayloadDbSchema.PayloadTable.Columns.SIZE_OF_RESPONSE + " INTEGER" + ","
            + PayloadDbSchema.PayloadTable.Columns.TIME_STAMP + " STRING"
            + ")";


    public PayloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped before it is created, or CREATE TABLE would fail on the existing
        // table.
        db.execSQL("DROP TABLE IF EXISTS " + PayloadDbSchema.PayloadTable.NAME);
        onCreate(db);
    }

    public void insertApiDetails(ApiContract apiContract) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        try {
            ContentValues apiValues = new ContentValues();
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.API_NAME, apiContract.getName());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.TIME_TAKEN, apiContract.getTimeTakenByApi());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.SIZE_OF_RESPONSE, apiContract.getSizeOfResponse());
            apiValues.put(PayloadDbSchema.PayloadTable.Columns.TIME_STAMP, apiContract.getTimeStamp());
            sqLiteDatabase.insert(PayloadDbSchema.PayloadTable.NAME, null, apiValues);
        } catch (Exception ex) {
            // A failed insert is only logged and the method returns normally. The database stays
            // open for later calls.
            LogUtils.logE(TAG, "insertApiDetailsToDbWithReceivedTime: ", ex);
        }

    }

    /**
     * Get the number of times a api has been accessed/called.
     *
     * @param name name of the api service
     * @return integer
     */
    public int getCountOfParticularApi(String name) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selectQuery = "SELECT * FROM " + PayloadDbSchema.PayloadTable.NAME +
                " WHERE api_name = ?;";

        // The name is bound as an argument rather than spliced into the SQL. A null name becomes
        // the text "null" through String.valueOf and matches only rows holding that text.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(name)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int getAverageTimeResponseOfParticularApi(String apiName) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selectQuery = "SELECT * FROM " + PayloadDbSchema.PayloadTable.NAME + " WHERE api_name = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(apiName)});
        int countOfApi = cursor.getCount();
        int sumOfAllTime = 0;
        // A new cursor sits before the first row, so the first moveToNext lands on row one. With
        // no rows the loop is skipped.
        if (cursor.moveToNext()) {
            do {
                sumOfAllTime += cursor.getInt(cursor.getColumnIndex(PayloadDbSchema.PayloadTable.Columns.TIME_TAKEN));
            } while (cursor.moveToNext());
        }

        // Integer division truncates: 100, 150 and 251 sum to 501, giving 167. The zero check
        // avoids dividing by zero when no row matches.
        int averageResponseTime = countOfApi == 0 ? 0 : sumOfAllTime / countOfApi;
        cursor.close();
        return averageResponseTime;
    }

    /**
     * Get a List of APIs with their name, frequency, total, average, maximum and minimum fetch time,
     * ordered by frequency.
     *
     * @return List of overview details, one per API name.
     */
    public List<ApiOverviewDetails> getOverviewOfApis() {
        List<ApiOverviewDetails> listOfOverview = new ArrayList<>();

        Cursor c = getReadableDatabase()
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
            c.moveToFirst();
            while (!c.isAfterLast()) {
                ApiOverviewDetails apiOverviewDetails = new ApiOverviewDetails();
                apiOverviewDetails.setApiName(c.getString(0));
                apiOverviewDetails.setFrequency(c.getInt(1));
                apiOverviewDetails.setTotalTimeTaken(c.getInt(2));
                // AVG yields a real, and getInt keeps only its whole part.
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

    /**
     * Clears all the api logging details
     */
    public void dropTableIfExists() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // This removes every row but keeps the table, so no re-create is needed. AUTOINCREMENT
        // still continues ids after the highest one ever used.
        sqLiteDatabase.delete(PayloadDbSchema.PayloadTable.NAME, null, null);
    }
}
