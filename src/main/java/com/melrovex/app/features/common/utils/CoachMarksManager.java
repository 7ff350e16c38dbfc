package com.melrovex.app.features.common.utils;

import android.util.SparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melrovex.app.MelrovexApplication;
import com.melrovex.app.helper.base.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Keeps the coach marks that the user has not closed yet. assets/coachmarks.json defines them per
 * screen name, each as index: text ({"ProductListing": {"2": "...", ...}}).
 * loadCoachMarksFromAssets() stores them all again (the app does it once per new version), and a
 * closed mark is dropped from the store.
 */
public class CoachMarksManager {

    private static final String ASSET = "coachmarks.json";
    private static final String KEY = "coach_marks";
    private static CoachMarksManager instance;

    private CoachMarksManager() {
    }

    public static synchronized CoachMarksManager getInstance() {
        if (instance == null) {
            instance = new CoachMarksManager();
        }
        return instance;
    }

    public void loadCoachMarksFromAssets() {
        try (InputStream in = MelrovexApplication.getInstance().getAssets().open(ASSET)) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read; (read = in.read(buffer)) != -1; ) {
                json.write(buffer, 0, read);
            }
            save(new JSONObject(json.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The marks of a screen not closed yet, by index.
     */
    public SparseArray<String> getCoachMarks(String screenName) {
        SparseArray<String> marks = new SparseArray<>();
        JSONObject screen = stored().optJSONObject(screenName);
        if (screen != null) {
            Iterator<String> keys = screen.keys();
            while (keys.hasNext()) {
                String index = keys.next();
                marks.put(Integer.parseInt(index), screen.optString(index));
            }
        }
        return marks;
    }

    public void markShown(String screenName, int index) {
        JSONObject all = stored();
        JSONObject screen = all.optJSONObject(screenName);
        if (screen != null) {
            screen.remove(String.valueOf(index));
            save(all);
        }
    }

    private JSONObject stored() {
        try {
            return new JSONObject(PreferenceManager.getSharedPreferencesInstance().getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void save(JSONObject marks) {
        PreferenceManager.getSharedPreferencesInstance().edit().putString(KEY, marks.toString()).apply();
    }
}
