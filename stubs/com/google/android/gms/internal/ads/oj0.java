package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for an obfuscated internal type of the ads SDK (ads are not rebuilt here); only the
 * members the app's code calls.
 */
public interface oj0 {
    void a(Object obj) throws RemoteException;
}
