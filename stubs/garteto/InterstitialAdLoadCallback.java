package garteto;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's interstitial load callback (ad services are not rebuilt here).
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
