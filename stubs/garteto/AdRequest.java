package garteto;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's ad request (ad services are not rebuilt here). Every request answers
 * "no fill" through its load callback, unless a test's own call to setTestFill(true) makes the
 * stand-in fill. Answers arrive on the main thread, later, as a network answer would.
 */
public class AdRequest {
    private static boolean fill = false;

    public static void setTestFill(boolean fill) {
        AdRequest.fill = fill;
    }

    public void answer(Runnable filled, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : noFill);
    }

    static com.google.android.gms.ads.LoadAdError noFill() {
        return new com.google.android.gms.ads.LoadAdError(3, "No fill.");
    }

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
