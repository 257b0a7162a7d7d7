package garteto;

/**
 * Receives a download's progress on the main thread.
 */
public interface tv0 {
    void a(j11 progress);
}
