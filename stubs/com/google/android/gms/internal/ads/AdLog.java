// Stand-in for an internal logger of the Google Mobile Ads SDK (not served by any registry here):
// writes to the Android log under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    /** Logs an error with its cause. */
    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Logs an information line. */
    public static void info(String message) {
        Log.i(TAG, message);
    }
}
