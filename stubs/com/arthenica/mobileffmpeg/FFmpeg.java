package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (its native library can't be had here): hands the arguments
 * on to Debian's ffmpeg program on a thread of its own and calls back with the exit code on the
 * main thread.
 */
public class FFmpeg {
    private static final AtomicLong executions = new AtomicLong();

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = executions.incrementAndGet();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int returnCode = run(arguments);
            main.post(() -> callback.apply(executionId, returnCode));
        }).start();
        return executionId;
    }

    private static int run(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error"));
        command.addAll(Arrays.asList(arguments));
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException e) {
            Log.e("FFmpeg", "ffmpeg could not start", e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
