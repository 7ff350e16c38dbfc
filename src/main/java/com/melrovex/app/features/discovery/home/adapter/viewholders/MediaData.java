package com.melrovex.app.features.discovery.home.adapter.viewholders;

import java.util.HashMap;
import java.util.Map;

/** Where each home video was paused, by video id, for as long as the app runs. */
public class MediaData {

    private static MediaData instance;
    private final Map<String, String> videoPlayTimeCache = new HashMap<>();

    public static synchronized MediaData getInstance() {
        if (instance == null) {
            instance = new MediaData();
        }
        return instance;
    }

    public Map<String, String> getVideoPlayTimeCache() {
        return videoPlayTimeCache;
    }
}
