/*
 * Streams an HTTP response into a file off the main thread. download fixes the URL and target
 * file, and setOnProgressListener is optional. start runs transfer on BackgroundTaskManager's
 * executor, which must have been set first. transfer fails on any status other than 200, writes
 * the body in chunks and posts a Progress after each one. start then posts completion, or deletes
 * the partial file and posts onError.
 */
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
 * {@code Downloader.download(url, dir, name).build().setOnProgressListener(progress).start(done)}.
 * Progress and the end are reported on the main thread; a failed download leaves no file behind.
 */
public class Downloader {
    private final String url;
    private final File file;
    private OnProgressListener progressListener;
    /**
     * Handler on the main looper, so every listener call runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Downloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public static Downloader download(String url, String dir, String name) {
        return new Downloader(url, new File(dir, name));
    }

    /** Builds the download. */
    public Downloader build() {
        return this;
    }

    public Downloader setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download. */
    public void start(OnDownloadListener listener) {
        BackgroundTaskManager.getInstance().executor().execute(() -> {
            try {
                transfer();
                mainHandler.post(listener::onDownloadComplete);
            } catch (IOException e) {
                // Removes whatever partial file transfer had written before the failure.
                file.delete();
                mainHandler.post(() -> listener.onError(new DownloadError(e)));
            }
        });
    }

    private void transfer() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // getContentLengthLong gives -1 when the server sends no length, so total may be -1.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // done is a running sum: reads of 8192, 8192 and 3616 bytes on a 20000-byte
                    // body post 8192, 16384 and 20000 against 20000. A new Progress for each read
                    // keeps every posted value fixed.
                    Progress progress = new Progress(done, total);
                    if (progressListener != null) {
                        mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
        } finally {
            // disconnect runs after success and failure alike.
            connection.disconnect();
        }
    }
}
