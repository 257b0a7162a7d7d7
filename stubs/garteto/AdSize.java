package garteto;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size (ad services are not rebuilt here).
 */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getAdaptiveSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
