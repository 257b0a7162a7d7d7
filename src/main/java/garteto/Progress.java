/*
 * Holds two byte counts that never change after construction, and only garteto code can create
 * one. The fraction done is currentBytes divided by totalBytes; for example, 512 of 2048 is a
 * quarter.
 */
package garteto;

/**
 * A download's progress: currentBytes so far of totalBytes in all.
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
