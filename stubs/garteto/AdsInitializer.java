package garteto;

import android.content.Context;

/**
 * Stand-in for the ads SDK's start (ad services are not rebuilt here); it has nothing to start.
 */
public class AdsInitializer {
    public static void initialize(Context context) {
    }
}
