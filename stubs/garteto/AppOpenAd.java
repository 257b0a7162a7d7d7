package garteto;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad (ad services are not rebuilt here): a load answers
 * "no fill" unless a test made AdRequest fill; showing one reports it shown, then dismissed.
 */
public class AppOpenAd {
    private AdEventListener listener;

    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a callback) {
        request.answer(() -> callback.b(new AppOpenAd()), () -> callback.a(AdRequest.noFill()));
    }

    public void b(AdEventListener listener) {
        this.listener = listener;
    }

    public void c(Activity activity) {
        listener.e();
        listener.b();
    }

    /**
     * The load callback: b on a loaded ad, a on a failure.
     */
    public abstract static class a {
        public abstract void b(AppOpenAd ad);

        public abstract void a(com.google.android.gms.ads.LoadAdError error);
    }
}
