package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's callback: the end of an execution with ffmpeg's exit code.
 */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
