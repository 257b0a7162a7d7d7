package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's statistics of a running execution.
 */
public class Statistics {
}
