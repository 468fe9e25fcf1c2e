/*
 * Routes messages to the Android debug log and throwables to the error log, under one tag.
 */
package com.daltatro.etnamobile.android.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {
    private static final String TAG = "EtnaMobile";

    public static void printToLog(String message) {
        Log.d(TAG, message);
    }

    public static void printToLog(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }
}
