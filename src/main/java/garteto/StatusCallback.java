/*
 * Both values are plain ints, and SplitCopier.notifyStatus forwards them unchanged.
 */
package garteto;

/**
 * Receives an install status with its error code.
 */
interface StatusCallback {
    void onStatus(int status, int errorCode);
}
