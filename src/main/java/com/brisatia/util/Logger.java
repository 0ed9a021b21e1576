package com.brisatia.util;

import android.util.Log;

/**
 * The core's log: every message goes to android.util.Log under one tag.
 */
public final class Logger {
    static final String TAG = "Brisatia";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
