// Stand-in for an internal logger of the Google Mobile Ads SDK (not served by any registry here):
// writes to the Android log under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class jd0 {
    private static final String TAG = "Ads";

    private jd0() {
    }

    /** Logs an error with its cause. */
    public static void e(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Logs an information line. */
    public static void g(String message) {
        Log.i(TAG, message);
    }
}
