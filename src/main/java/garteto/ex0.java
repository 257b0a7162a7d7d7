package garteto;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into dir/name on BackgroundTaskManager's executor:
 * {@code ex0.b(url, dir, name).a().F(progress).K(done)}. Progress and the end are reported on the
 * main thread; a failed download leaves no file behind.
 */
public class ex0 {
    private final String url;
    private final File file;
    private tv0 progressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ex0(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public static ex0 b(String url, String dir, String name) {
        return new ex0(url, new File(dir, name));
    }

    /** Builds the download. */
    public ex0 a() {
        return this;
    }

    public ex0 F(tv0 listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download. */
    public void K(mv0 listener) {
        BackgroundTaskManager.a().executor().execute(() -> {
            try {
                download();
                mainHandler.post(listener::b);
            } catch (IOException e) {
                file.delete();
                mainHandler.post(() -> listener.a(new vx(e)));
            }
        });
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    j11 progress = new j11(done, total);
                    if (progressListener != null) {
                        mainHandler.post(() -> progressListener.a(progress));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
