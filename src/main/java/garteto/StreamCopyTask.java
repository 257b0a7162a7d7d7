/*
 * Copies an input stream into a ParcelFileDescriptor and then closes both, following
 * try-with-resources behaviour by hand. Closing the AutoCloseOutputStream also closes the
 * descriptor.
 */
package garteto;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.util.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopyTask implements Runnable {
    public final InputStream input;
    public final ParcelFileDescriptor output;

    public StreamCopyTask(InputStream input, ParcelFileDescriptor output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public final void run() {
        try {
            // If copying or closing fails, the stream is still closed, close failures are attached
            // to the first error as suppressed, and that error is rethrown.
            try {
                OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(output);

                try {
                    IOUtils.copyStream(input, outputStream);
                } catch (Throwable e) {
                    try {
                        outputStream.close();
                    } catch (Throwable e2) {
                        SuppressedExceptions.add(e, e2);
                    }
                    throw e;
                }
                // The output is closed before the input on the success path as well.
                outputStream.close();
            } catch (Throwable e) {
                // A null input is simply skipped when closing.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable e2) {
                        SuppressedExceptions.add(e, e2);
                    }
                }

                throw e;
            }

            // Only IOException is swallowed below, so runtime exceptions and errors from the copy
            // still propagate out of run.
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            // I/O failures while copying or closing are ignored.
        }
    }

}
