package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error (ad services are not rebuilt here).
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
