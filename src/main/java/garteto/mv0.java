package garteto;

/**
 * Receives a download's end on the main thread: a on a failure, b when the file is complete.
 */
public interface mv0 {
    void a(vx error);

    void b();
}
