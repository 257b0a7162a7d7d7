/*
 * Each call passes a Progress with the bytes received so far and the total.
 */
package garteto;

/**
 * Receives a download's progress on the main thread.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
