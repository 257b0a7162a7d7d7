/*
 * Sets up the app process: it starts Firebase, OneSignal push handling and the ad SDK, builds one
 * shared media cache, and shows an app open ad when the process comes to the foreground. Activity
 * start callbacks record the latest started activity in currentActivity, and the process ON_START
 * event hands that activity to the inner ad manager, which loads, shows and reloads a single app
 * open ad. A notification tap is routed by NotificationOpenHandler to a browser view, a template
 * preview, a category list or the main screen, depending on the payload.
 */
package apps.maxx.multimedia.atomx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import apps.maxx.multimedia.atomx.activity.CategoryActivity;
import apps.maxx.multimedia.atomx.activity.MainActivity;
import apps.maxx.multimedia.atomx.activity.PreviewTemplateActivity;
import apps.maxx.multimedia.atomx.network.APIClient;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.FirebaseApp;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.Date;

import garteto.ThreadUtils;
import garteto.AdEventListener;
import garteto.AdsInitializer;
import garteto.BackgroundTaskManager;
import garteto.AdRequest;
import garteto.AppOpenAd;

import org.json.JSONObject;

public class AtomXApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set to this application in onCreate, so it holds the application context and outlives any
     * activity.
     */
    public Context appContext;

    /**
     * Static so the one SimpleCache built in onCreate is shared process-wide; SimpleCache allows
     * only one instance per cache folder, which is why onCreate builds it only while this is null.
     */
    public static SimpleCache mediaCache;
    /**
     * Byte limit handed to the LRU evictor in onCreate; once the cache grows past it, the least
     * recently used entries are removed first.
     */
    public static Long cacheSize = 94371840L;
    public static LeastRecentlyUsedCacheEvictor cacheEvictor = null;

    /**
     * Depth-first delete: each child is deleted before its parent, and the walk stops at the first
     * failure and returns false, leaving the rest in place. It also returns false for null or for
     * a path that is neither a file nor a directory.
     */
    public boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be removed once it is empty, so this runs after all of its
            // children are gone.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Deletes the whole app cache directory, the same folder the media cache in onCreate is built
     * on, then asks the JVM to finalize and collect garbage; exceptions from the delete are
     * printed and swallowed so callers carry on.
     */
    public void clearCache() {
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Called once an app open ad attempt is over, whether the ad was shown and closed, failed to
     * show, or none was ready.
     */
    public interface AdCompletionCallback {
        void onComplete();
    }

    /**
     * The activity an app open ad is shown over; onActivityStarted keeps it current except while
     * an ad is on screen.
     */
    private Activity currentActivity;
    /**
     * Shared with the SimpleCache as its index database; static and created once, like the cache.
     */
    public static StandaloneDatabaseProvider databaseProvider = null;
    private AppOpenAdManager adManager;

    /**
     * Holds at most one loaded app open ad: isLoadingAd stops parallel loads, isShowingAd stops a
     * second show, and loadTime lets a held ad expire after four hours.
     */
    private class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        /**
         * Does nothing while a load is running or a fresh ad is held. isLoadingAd is set before
         * the request so a second call in the meantime returns early; both callbacks clear it, but
         * a failure leaves appOpenAd as it was, so the next show attempt starts a new load.
         */
        private void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.AdRequestBuilder().build();
            AppOpenAd.load(
                    context,
                    getString(R.string.ad_app_open),
                    request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // Stamped in milliseconds since the epoch; wasLoadedWithin measures
                            // the ad's age from it.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                        }
                    });
        }

        /**
         * An ad counts only if one is held and it was loaded less than four hours ago; an older
         * one is treated as missing, so showAdIfAvailable starts a fresh load instead of showing
         * it.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadedWithin(4);
        }

        /**
         * Used on process start, where nothing waits for the ad, so the completion callback does
         * nothing.
         */
        private void showAdOnStart(final Activity activity) {
            showAdIfAvailable(
                    activity,
                    () -> {
                        // No follow-up action needed.
                    });
        }

        /**
         * Three cases: an ad already on screen returns at once without calling the listener; no
         * usable ad calls the listener straight away and starts a load; otherwise the ad is shown
         * and the listener runs when it closes or fails to show. Either ending clears appOpenAd,
         * since an app open ad is shown once, and preloads the next one.
         */
        private void showAdIfAvailable(
                final Activity activity,
                final AdCompletionCallback onShowAdCompleteListener) {
            if (isShowingAd) {
                return;
            }

            if (!isAdAvailable()) {
                onShowAdCompleteListener.onComplete();
                loadAd(activity);
                return;
            }

            appOpenAd.setFullScreenContentCallback(
                    new AdEventListener() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {}
                    }
            );

            // Set before show so that activities started during the ad are not recorded as
            // currentActivity and a repeat call returns early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /**
         * Example with numHours 4: the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded
         * 14,399,999 ms ago still counts and one loaded exactly 14,400,000 ms ago does not.
         */
        private boolean wasLoadedWithin(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }

    /**
     * Entry point for activities that want an app open ad before going on; the listener runs as
     * described for showAdIfAvailable, including no call at all while an ad is already showing.
     */
    public void showAdThen(Activity activity, AdCompletionCallback onShowAdCompleteListener) {
        adManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        // Firebase is started here, before any activity runs and reads Remote Config.
        FirebaseApp.initializeApp(this);
        BackgroundTaskManager.getInstance().setExecutor(ThreadUtils.backgroundExecutor());

        OneSignal.initWithContext(this);
        // OneSignal Initialization
        OneSignal.setAppId(appContext.getString(R.string.one_signal_id));
        // Taps on notifications are routed through NotificationOpenHandler below.
        OneSignal.setNotificationOpenedHandler(new NotificationOpenHandler());

        // Needed so onActivityStarted can keep currentActivity up to date for the app open ad.
        registerActivityLifecycleCallbacks(this);

        AdsInitializer.initialize(appContext);
        // Subscribes onMoveToForeground to the process-wide lifecycle, whose ON_START fires when
        // the app as a whole comes to the foreground rather than once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Must exist before the first activity starts, since onActivityStarted and
        // onMoveToForeground both read it.
        this.adManager = new AppOpenAdManager();

        // Each of the three cache parts is built only while its static field is still null, so a
        // second onCreate in the same process reuses them.
        if (cacheEvictor == null) {
            cacheEvictor = new LeastRecentlyUsedCacheEvictor(cacheSize);
        }

        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(this);
        }

        if (mediaCache == null) {
            mediaCache = new SimpleCache(getCacheDir(), cacheEvictor, databaseProvider);

            // When the stored media already takes at least this many bytes, the whole cache
            // directory is deleted through clearCache.
            if (mediaCache.getCacheSpace() >= 400207768L)
                clearCache();

            Log.i("TAG", "onCreate: " + mediaCache.getCacheSpace());
        }
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        adManager.showAdOnStart(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the screen the ad was shown over.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    // Notification
    private class NotificationOpenHandler implements OneSignal.OSNotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {

            // The launch URL wins: when it contains "http" the link is opened and the additional
            // data is ignored. optString returns an empty string for missing keys, so catName and
            // the extras below are never null.
            String receivedUrl = result.getNotification().getLaunchURL();
            JSONObject data = result.getNotification().getAdditionalData();

            try {

                if (receivedUrl != null && !receivedUrl.isEmpty() && receivedUrl.contains("http")) {

                    Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                    httpIntent.setDataAndType(Uri.parse(receivedUrl), "text/plain");
                    // Starting an activity from the application context rather than an activity
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    httpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(httpIntent);

                } else if (data != null) {

                    // catName picks the target: empty opens the main screen, a value containing
                    // "direct" opens a single template preview, and any other value opens
                    // CategoryActivity with it as the search tag. Example: {"catName":"Birthday"}
                    // opens CategoryActivity titled Birthday.
                    String catName = data.optString("catName");
                    String type = data.optString("type");

                    if (!catName.isEmpty()) {
                        if (catName.contains("direct")) {

                            Intent intent = new Intent(appContext, PreviewTemplateActivity.class);
                            intent.putExtra("code", "" + data.optString("code"));
                            intent.putExtra("id", "" + data.optString("id"));
                            intent.putExtra("userName", "" + data.optString("user_name"));
                            intent.putExtra("views", data.optString("views"));
                            intent.putExtra("creates", data.optString("created"));
                            intent.putExtra("templateType", data.optString("type"));
                            intent.putExtra("videoTitle", "" + data.optString("title"));
                            intent.putExtra("numbers_of_images", "" + data.optString("numbers_of_images"));
                            // The payload's link values are appended to the API base URL, so they
                            // are expected relative to it.
                            intent.putExtra("video_link", APIClient.getBaseUrl() + data.optString("video_link"));
                            intent.putExtra("template", "" + data.optString("template"));
                            intent.putExtra("zip_link", APIClient.getBaseUrl() + data.optString("zip_link"));
                            intent.putExtra("thumbLink", APIClient.getBaseUrl() + data.optString("thumb_link"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("notify", true);
                            intent.putExtra("template1", true);
                            startActivity(intent);

                            Log.i("video data", data.optString("views")+"::"+data.optString("created"));

                        } else {
                            Intent intent = new Intent(getApplicationContext(), CategoryActivity.class);
                            // CategoryActivity reads this extra, trims it and uses it as both its
                            // title and its search term.
                            intent.putExtra("tag_search", "" + catName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("notify", true);
                            intent.putExtra("category", true);
                            startActivity(intent);
                        }
                    } else {

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("notify", true);
                        // setFlags replaces any earlier flags; NEW_TASK with CLEAR_TASK then swaps
                        // the app's task for a fresh main screen, and NO_HISTORY keeps that screen
                        // off the back stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                // Any exception while building or starting an intent is printed and dropped, so a
                // malformed payload does not crash the app.
                e.printStackTrace();
            }
        }
    }
}
