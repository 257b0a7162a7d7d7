/*
 * Neither callback carries the downloaded file; onError passes a DownloadError that describes the
 * failure.
 */
package garteto;

/**
 * Receives a download's end on the main thread: onError on a failure, onDownloadComplete when
 * the file is complete.
 */
public interface OnDownloadListener {
    void onError(DownloadError error);

    void onDownloadComplete();
}
