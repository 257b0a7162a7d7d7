package com.google.android.gms.internal.ads;

/**
 * Stand-in for an obfuscated internal type of the ads SDK (ads are not rebuilt here); only the
 * members the app's code calls.
 */
public final class mt {
    private final String type;
    private final int amount;

    public mt(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int a() {
        return amount;
    }

    public String b() {
        return type;
    }
}
