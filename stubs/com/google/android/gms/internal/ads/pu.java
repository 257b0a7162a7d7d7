package com.google.android.gms.internal.ads;

/**
 * Stand-in for an obfuscated internal type of the ads SDK (ads are not rebuilt here); only the
 * members the app's code calls.
 */
public final class pu {
    public final String type;
    public final int amount;

    public pu(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
