/*
 * Shared helpers for the Robolectric classes: one template server per JVM and a polling wait.
 * startServer must run before any screen loads, because it publishes the server's address through
 * the APIClient base-URL system property. Every call republishes that address, which also undoes a
 * base URL that earlier code changed.
 */
package apps.maxx.multimedia.atomx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apps.maxx.multimedia.atomx.network.APIClient;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.TemplateServer;

/**
 * The host's part for tests: the template server stand-in on a free loopback port, and waiting
 * on the main looper for answers from other threads.
 */
public final class Host {
    private static TemplateServer server;

    private Host() {
    }

    public static synchronized String startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the OS pick a free port. The server is created once and kept in the
            // static field, so later calls reuse it.
            server = TemplateServer.start(0, new File("stubs/server/data"));
        }
        System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds, failing after 30 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Each pass idles the main looper, which runs the tasks that background threads posted,
        // then sleeps 20 ms so those threads can progress. 30000 ms allows about 1500 passes, and
        // fail throws AssertionError to end the wait.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
