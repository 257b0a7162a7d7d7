package garteto;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the ads SDK's full-screen ad events (ad services are not rebuilt here):
 * dismissed, failed to show, shown.
 */
public abstract class AdEventListener {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
