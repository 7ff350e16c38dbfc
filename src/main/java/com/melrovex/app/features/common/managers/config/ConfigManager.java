package com.melrovex.app.features.common.managers.config;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.utils.LogUtils;
import com.melrovex.app.utils.networking.APIRequest;
import com.melrovex.app.utils.networking.URLConstants;
import com.melrovex.app.utils.networking.VolleyUtil;

import java.util.List;

/**
 * The app's remote configuration (switches, texts and limits set by the shop), fetched from the
 * platform API and kept for the life of the process. Until a fetch has succeeded the getters
 * answer "off": empty values, false and 0.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";
    private static final ConfigManager instance = new ConfigManager();

    private ConfigData config;
    private boolean developerOptionsEnabled;

    /** Told whether a fetch started by getConfigResponse brought a configuration. */
    public interface ConfigListener {
        void onConfigResponse(boolean success);
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Fetches the configuration again; the listener may be null. */
    public void getConfigResponse(Activity activity, final ConfigListener listener) {
        APIRequest<ConfigResponse> request = new APIRequest.Builder<>(activity, Request.Method.GET, ConfigResponse.class,
                URLConstants.getDorvanexResolvedUrl(URLConstants.GET_APP_CONFIG),
                response -> {
                    boolean success = response != null && response.s == 1 && response.d != null;
                    if (success) {
                        config = response.d;
                        // A device with no guest id yet keeps the one the server issues: a guest's
                        // cart is kept under it until the guest signs in.
                        PreferenceManager preferences = PreferenceManager.getInstance(activity);
                        if (TextUtils.isEmpty(preferences.getGuestId()) && !TextUtils.isEmpty(config.guestId)) {
                            preferences.setGuestId(config.guestId);
                        }
                        // The account tab shows its wallet row from this saved switch.
                        preferences.setWalletEnable(config.walletEnable);
                        // The subscription sheets offer the plans of these saved rules.
                        preferences.setSubscriptionRules(config.subscriptionInstanceAttachment,
                                config.subscriptionRules == null ? "" : config.subscriptionRules.toString());
                        preferences.setYoutube(config.youtube, config.youtubeApiKey);
                        preferences.setOndcenabled(config.ondcEnabled);
                        // The OBA page converts a signed-in customer whose saved isOba is "0".
                        preferences.setIsOba(config.isOba);
                        // The home feed's grids and carousels show their add buttons from these.
                        preferences.setAddtocartHomepageGrid(config.addtocartHomepageGrid);
                        preferences.setAddtocartHomepageCarousel(config.addtocartHomepageCarousel);
                    }
                    if (listener != null) {
                        listener.onConfigResponse(success);
                    }
                }, error -> {
                    LogUtils.logE(TAG, "getConfigResponse: " + error);
                    if (listener != null) {
                        listener.onConfigResponse(false);
                    }
                }).build();
        request.setTag(TAG);
        VolleyUtil.getInstance(activity).addToRequestQueue(request);
    }

    public boolean isConfigDataAvailable() {
        return config != null;
    }

    /** Texts shown while a screen loads; null when there are none. */
    public List<String> getQuotes() {
        return config == null || config.quotes == null || config.quotes.isEmpty() ? null : config.quotes;
    }

    public String getChatBotIcon() {
        return config == null ? null : config.chatBotIcon;
    }

    public boolean getChatBotEnable() {
        return config != null && config.chatBotEnable;
    }

    public String getIsOba() {
        return config == null ? null : config.isOba;
    }

    /** "portrait" for tall product images in grids; never null. */
    public String getImageOrientation() {
        return config == null || config.imageOrientation == null ? "" : config.imageOrientation;
    }

    /** Highest cart value that may be paid cash on delivery. */
    public double getCodMaxCartValue() {
        return config == null ? 0 : config.codMaxCartValue;
    }

    public boolean getSimilarProductVisibilityInCategory() {
        return config != null && config.similarProductVisibilityInCategory;
    }

    public String getGoogleAnalyticId() {
        return config == null ? null : config.googleAnalyticId;
    }

    public String isFacebookLogin() {
        return config == null ? null : config.facebookLogin;
    }

    public String isFacebookLoginKey() {
        return config == null ? null : config.facebookLoginKey;
    }

    public String isGoogleSignIn() {
        return config == null ? null : config.googleSignIn;
    }

    public String isGoogleSignInKey() {
        return config == null ? null : config.googleSignInKey;
    }

    public boolean isShowOnBoardingSkip() {
        return config != null && config.showOnBoardingSkip;
    }

    public boolean isTicketInstanceAttached() {
        return config != null && config.ticketInstanceAttached;
    }

    /** Developer options are switched on from the account screen and last until the process ends. */
    public boolean isDeveloperOptionsEnabled() {
        return developerOptionsEnabled;
    }

    public void setDeveloperOptionsEnabled(boolean developerOptionsEnabled) {
        this.developerOptionsEnabled = developerOptionsEnabled;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigResponse {
        @JsonProperty("s")
        public int s;
        @JsonProperty("m")
        public String m;
        @JsonProperty("d")
        public ConfigData d;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigData {
        @JsonProperty("quotes")
        public List<String> quotes;
        @JsonProperty("chatBotIcon")
        public String chatBotIcon;
        @JsonProperty("chatBotEnable")
        public boolean chatBotEnable;
        @JsonProperty("isOba")
        public String isOba;
        @JsonProperty("imageOrientation")
        public String imageOrientation;
        @JsonProperty("codMaxCartValue")
        public double codMaxCartValue;
        @JsonProperty("similarProductVisibilityInCategory")
        public boolean similarProductVisibilityInCategory;
        @JsonProperty("googleAnalyticId")
        public String googleAnalyticId;
        @JsonProperty("facebookLogin")
        public String facebookLogin;
        @JsonProperty("facebookLoginKey")
        public String facebookLoginKey;
        @JsonProperty("googleSignIn")
        public String googleSignIn;
        @JsonProperty("googleSignInKey")
        public String googleSignInKey;
        @JsonProperty("showOnBoardingSkip")
        public boolean showOnBoardingSkip;
        @JsonProperty("ticketInstanceAttached")
        public boolean ticketInstanceAttached;
        @JsonProperty("guestId")
        public String guestId;
        @JsonProperty("walletEnable")
        public boolean walletEnable;
        @JsonProperty("subscriptionInstanceAttachment")
        public String subscriptionInstanceAttachment;
        @JsonProperty("subscriptionRules")
        public JsonNode subscriptionRules;
        @JsonProperty("youtube")
        public List<PreferenceManager.YoutubeVideo> youtube;
        @JsonProperty("youtubeApiKey")
        public String youtubeApiKey;
        @JsonProperty("ondcEnabled")
        public String ondcEnabled;
        @JsonProperty("addtocartHomepageGrid")
        public String addtocartHomepageGrid;
        @JsonProperty("addtocartHomepageCarousel")
        public String addtocartHomepageCarousel;
    }
}
