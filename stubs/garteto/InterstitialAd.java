package garteto;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad (ad services are not rebuilt here): a load answers
 * "no fill" unless a test made AdRequest fill; showing one shows nothing.
 */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.answer(() -> callback.onAdLoaded(new InterstitialAd()),
                () -> callback.onAdFailedToLoad(AdRequest.noFill()));
    }

    public void show(Activity activity) {
    }
}
