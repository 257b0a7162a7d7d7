/*
 * The Logger wraps android.util.Log at error level under a fixed tag, and notifyStatus passes the
 * status and error code straight through to the callback.
 */
package garteto;

import android.util.Log;

/**
 * Copies split files for installation; keeps the logger and relays statuses to a StatusCallback.
 */
final class SplitCopier {
    final Logger logger = new Logger("SplitCopier");

    static void notifyStatus(SplitCopier copier, StatusCallback callback, int status, int errorCode) {
        callback.onStatus(status, errorCode);
    }

    static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        void error(String message) {
            Log.e(tag, message);
        }
    }
}
