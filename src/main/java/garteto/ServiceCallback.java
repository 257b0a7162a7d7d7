package garteto;

import android.os.IInterface;

/**
 * Binder callback through which MediaBrowserCallbacks' results arrive.
 */
public interface ServiceCallback extends IInterface {
}
