package garteto;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad (ad services are not rebuilt here): a load answers
 * "no fill" unless a test made AdRequest fill; showing one reports it shown, then dismissed.
 */
public class AppOpenAd {
    private AdEventListener listener;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        request.answer(() -> callback.onAdLoaded(new AppOpenAd()),
                () -> callback.onAdFailedToLoad(AdRequest.noFill()));
    }

    public void setFullScreenContentCallback(AdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShowedFullScreenContent();
        listener.onAdDismissedFullScreenContent();
    }

    /**
     * The load callback: onAdLoaded on a loaded ad, onAdFailedToLoad on a failure.
     */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error);
    }
}
