package com.melrovex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.adobe.mobile.Config;
import com.melrovex.app.features.common.managers.cart.CartManager;
import com.melrovex.app.features.common.managers.login.LoginManager;
import com.melrovex.app.features.common.utils.CoachMarksManager;
import com.melrovex.app.features.debug.payload.TrackApiTimeResponse;
import com.melrovex.app.features.purchase.cart.interactor.CartInterActor;
import com.melrovex.app.features.purchase.cart.model.Product;
import com.melrovex.app.helper.analytics.FirebaseTracker;
import com.melrovex.app.helper.app_theme.CustomStyles;
import com.melrovex.app.helper.base.PreferenceManager;
import com.melrovex.app.helper.log.RemoteLogger;
import com.melrovex.app.helper.log.RemoteLoggerImpl;
import com.melrovex.app.utils.LogUtils;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Process-wide application object. Static fields such as the cart list, share link and trackers
 * are shared across the whole app process.
 */
public class MelrovexApplication extends MultiDexApplication {
    private static final String TAG = "MelrovexApplication";
    public static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    static ImageLoader imageLoader;
    public static boolean logDebugMsg = true;
    static GoogleAnalytics sAnalytics;
    private static MelrovexApplication instance;
    public static String LINK_TO_SHARE = "";
    public static List<Product> mCartItems;
    CartInterActor cartInterActor;
    private int screenCurrent = -1;
    public String gid;

    private static Tracker sTracker;
    private RemoteLogger logger;

    public static String getLinkToShare() {
        return LINK_TO_SHARE;
    }

    public static void setLinkToShare(String linkToShare) {
        LINK_TO_SHARE = linkToShare;
    }

    public static ArrayList<Integer> videoPositions = new ArrayList<>();

    /**
     * Lazily fetches the library's singleton loader. It is usable for display only after init in
     * onCreate has succeeded.
     */
    public static ImageLoader getImageLoader(){
        if (imageLoader == null){
            imageLoader = ImageLoader.getInstance();
        }  return imageLoader;
    }

    public static MelrovexApplication getInstance() {
        return instance;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance works for code run later in onCreate. It is null
        // until onCreate runs.
        instance = this;

        new CustomStyles(this);

        //Facebook logging
        AppEventsLogger.activateApp(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        //Firebase dont allow message to device until it is true
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        LifecycleCallbacks.init(this);

        //Putting this first priority
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        gid = preferenceManager.getGoogleAnalyticId();

        // Any analytics setup failure is logged and swallowed so startup continues. If
        // GoogleAnalytics.getInstance fails, sAnalytics stays null and later getTracker calls for
        // uncached names throw.
        try{
            FirebaseApp.initializeApp(this);
            sAnalytics = GoogleAnalytics.getInstance(this);
            // Trackers are cached per name in mTrackers, so the gid passed on the first call for
            // each name is the one used; later calls with any gid return that same cached tracker.
            Tracker t = getTracker(TrackerName.APP_TRACKER, gid);
            t.enableAutoActivityTracking(true);
            t = getTracker(TrackerName.ECOMMERCE_TRACKER, gid);
            t.enableAutoActivityTracking(true);
            t = getTracker(TrackerName.GLOBAL_TRACKER, gid);
            t.enableAutoActivityTracking(true);
            sAnalytics = GoogleAnalytics.getInstance(this);
        }catch (Exception e){
            LogUtils.logE(TAG ,e.toString() );
        }

        //Universal ImageLoader
        try{
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory.
            // Devices below API 21 get the ic_placeholder_p_n_g drawable for loading and failure
            // instead of ic_placeholder.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true).cacheInMemory(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(500))
                    .showImageOnFail(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_placeholder : R.drawable.ic_placeholder_p_n_g)
                    .showImageOnLoading(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_placeholder : R.drawable.ic_placeholder_p_n_g)
                    .build();

            // 1024 * 1024 * 4 = 4,194,304 bytes, a 4 MiB in-memory LRU bitmap cache.
            final int MEM_CACHE_SIZE = 1024 * 1024 * 4;

            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .denyCacheImageMultipleSizesInMemory()
                    .defaultDisplayImageOptions(defaultOptions)
                    .memoryCache(new LruMemoryCache(MEM_CACHE_SIZE))
                    .memoryCacheSize(MEM_CACHE_SIZE).memoryCacheSizePercentage(25)
                    .threadPriority(4)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .denyCacheImageMultipleSizesInMemory().build();

            // Stored in the static field so getImageLoader returns this configured instance.
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setActivityLifecycleHandler();
        sendUserDetails();


            // onAppInForeground calls into cartInterActor, so it must be created here before any
            // foreground event arrives.
            cartInterActor = new CartInterActor(MelrovexApplication.this, null, new TrackApiTimeResponse(MelrovexApplication.this));

            // Runs only when the stored version differs from 175. It reloads coach marks and
            // re-sends the login event for an already signed-in user, then stores 175 so later
            // launches skip this block.
            if(preferenceManager.getSavedAppVersion()!= 175) {
                CoachMarksManager.getInstance().loadCoachMarksFromAssets();
                preferenceManager.setSavedAppVersion(175);
                if(LoginManager.getInstance(this).isUserLoggedIn()){
                    // login details already present. send firebase tracker
                    FirebaseTracker.getInstance(this).login();
                }
            }

        // Remote Logger
        logger = new RemoteLoggerImpl(this, PreferenceManager.getInstance(this));
        logger.init();

    }

    public List<Product> getCartProducts(){
        return mCartItems;
    }

    public void setCartProducts(List<Product> products){
        mCartItems = products;

    }

    private void sendUserDetails() {
        // The flag is only ever set to true here. Once it is true, this method does nothing.
        if(!PreferenceManager.getInstance(getBaseContext()).getUserPhoneDetails()){
            PreferenceManager.getInstance(getBaseContext()).setUserPhoneDetails(true);
        }
    }


    private void setActivityLifecycleHandler(){
        Application.ActivityLifecycleCallbacks activityLifecycleCallback=new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        registerActivityLifecycleCallbacks(activityLifecycleCallback);
        Config.setDebugLogging(false);

    }

    /**
     * Requires sAnalytics to be set first, since an uncached name calls sAnalytics.newTracker.
     * ECOMMERCE_TRACKER is built from R.xml.ecommerce_tracker and ignores gid. Synchronized so two
     * threads cannot both create a tracker for the same name.
     */
    public static synchronized Tracker getTracker(TrackerName trackerId, String gid) {
        if (!mTrackers.containsKey(trackerId)) {

            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = sAnalytics.newTracker(gid);
            } else if (trackerId != TrackerName.GLOBAL_TRACKER) {
                t = sAnalytics.newTracker(R.xml.ecommerce_tracker);
            } else {
                t = sAnalytics.newTracker(gid);
            }
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only the memory cache is cleared. The disk cache is kept.
        getImageLoader().clearMemoryCache();
    }

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }

    public int getScreenCurrent() {
        return screenCurrent;
    }

    public void onAppInForeground() {

        boolean isSignedIn = false;
        PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
        if(!"".equals(preferenceManager.getToken()) || !"".equals(preferenceManager.getGuestId())){
            isSignedIn = true;
        }

        // Cart sync is skipped while a cart request is already in flight. Pending local items are
        // pushed first; the cart is fetched from the server only when nothing is pending.
        if(!cartInterActor.isCartRequestInProgress() && isSignedIn) {
            if (CartManager.getInstance().hasUnsyncedItems()) {
                String customerId = PreferenceManager.getInstance(MelrovexApplication.this).getCustomerId();
                // A null customer id falls back to the guest id.
                if (customerId == null) {
                    customerId = PreferenceManager.getInstance(MelrovexApplication.this).getGuestId();
                }
                cartInterActor.sendUnsyncedItems(MelrovexApplication.this, CartManager.getInstance().getUnsyncedItems(), customerId, false);
            }else{
                LogUtils.logE("onAppInForeground cartInterActor");


                cartInterActor.getCartDetailsResponse(MelrovexApplication.this,"Hii");
            }
        }
        // Listeners get this broadcast on every foreground event, whether or not a cart call was
        // made.
        Intent intent = new Intent("background_to_foreground_event");
        LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);

    }

    public void setScreenCurrent(int screenCurrent) {
        this.screenCurrent = screenCurrent;
    }

    public RemoteLogger getLogger() {
        return logger;
    }

    public void onAppInBackground() {

    }
}
