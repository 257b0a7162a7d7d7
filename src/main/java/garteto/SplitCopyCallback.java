/*
 * A failure arrives as an int error code, not as an exception.
 */
package garteto;

/**
 * Progress of copying and verifying split files.
 */
interface SplitCopyCallback {
    void onVerified();

    void onFinished();

    void onFailure(int errorCode);
}
