package garteto;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner view (ad services are not rebuilt here).
 */
public class BannerAdView extends com.google.android.gms.ads.BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
