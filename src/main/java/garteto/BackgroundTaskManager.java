/*
 * Process-wide holder of one Executor: the app stores it with setExecutor, and Downloader reads it
 * through the package-private executor().
 */
package garteto;

import java.util.concurrent.Executor;

/**
 * Keeps the executor that background tasks (downloads) run on; the app sets it at start.
 */
public final class BackgroundTaskManager {
    private static final BackgroundTaskManager INSTANCE = new BackgroundTaskManager();
    private Executor executor;

    public static BackgroundTaskManager getInstance() {
        return INSTANCE;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Null until setExecutor has run.
     */
    Executor executor() {
        return executor;
    }
}
