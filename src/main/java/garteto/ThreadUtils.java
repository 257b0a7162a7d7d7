/*
 * A cached pool makes threads on demand and reuses idle ones for sixty seconds, with no cap on how
 * many tasks run at once.
 */
package garteto;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's threads: backgroundExecutor() is the executor for background work such as downloads.
 */
public final class ThreadUtils {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static Executor backgroundExecutor() {
        return BACKGROUND;
    }
}
