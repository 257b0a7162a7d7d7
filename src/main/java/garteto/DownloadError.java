/*
 * Wraps the exception that ended a download, for onError.
 */
package garteto;

/**
 * Why a download failed.
 */
public class DownloadError {
    public final Exception cause;

    DownloadError(Exception cause) {
        this.cause = cause;
    }
}
