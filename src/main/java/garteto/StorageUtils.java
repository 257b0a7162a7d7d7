/*
 * Resolves folders under the app-specific external files directory, so on current Android no
 * storage permission is needed.
 */
package garteto;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's own storage.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * The path of the folder of that name in the app's storage, made if missing.
     */
    public static String getDirectory(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        // mkdirs also creates missing parent folders and does nothing if the folder already
        // exists, so calling it on every lookup costs only a check.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
