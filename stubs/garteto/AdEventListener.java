package garteto;

import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the ads SDK's full-screen ad events (ad services are not rebuilt here): b
 * dismissed, c failed to show, e shown.
 */
public abstract class AdEventListener {
    public abstract void b();

    public abstract void c(AdError adError);

    public abstract void e();
}
