package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config: the success code and the statistics callback it keeps.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    private static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
