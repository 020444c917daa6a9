// Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry here):
// holds the ad debug-logging flag that AdDebugLogUpdater sets.
package com.google.android.gms.internal.ads;

public final class id0 {
    private static volatile boolean debugLoggingEnabled;

    private id0() {
    }

    /** Sets whether ad debug logging is on. */
    public static void j(boolean enabled) {
        debugLoggingEnabled = enabled;
    }

    public static boolean isDebugLoggingEnabled() {
        return debugLoggingEnabled;
    }
}
