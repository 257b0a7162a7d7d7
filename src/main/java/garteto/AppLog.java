/*
 * Writes debug-level messages under the fixed tag "AtomX".
 */
package garteto;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Log.d("AtomX", message);
    }
}
