/*
 * Defines a binder interface, as its IInterface base shows, with seven operations. Each takes a
 * string first, then bundles or a list, and a ServiceCallback last. Every method can throw
 * RemoteException when the call across the binder fails.
 */
package garteto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MediaBrowserCallbacks extends IInterface {
    void disconnect(String str, Bundle bundle, ServiceCallback callback) throws RemoteException;

    void getItem(String str, Bundle bundle, Bundle bundle2, ServiceCallback callback) throws RemoteException;

    /**
     * Takes a raw List in place of the bundle pair used by the other lookups.
     */
    void loadItems(String str, List list, Bundle bundle, ServiceCallback callback) throws RemoteException;

    void loadMediaItem(String str, Bundle bundle, Bundle bundle2, ServiceCallback callback) throws RemoteException;

    void search(String str, Bundle bundle, Bundle bundle2, ServiceCallback callback) throws RemoteException;

    void subscribe(String str, Bundle bundle, Bundle bundle2, ServiceCallback callback) throws RemoteException;

    void unsubscribe(String str, Bundle bundle, ServiceCallback callback) throws RemoteException;
}
