// Stand-in for an internal class of the Google Mobile Ads SDK (not served by any registry here):
// holds the ad debug-logging flag that AdDebugLogUpdater sets.
package com.google.android.gms.internal.ads;

public final class AdDebugLogging {
    private static volatile boolean debugLoggingEnabled;

    private AdDebugLogging() {
    }

    /** Sets whether ad debug logging is on. */
    public static void setEnabled(boolean enabled) {
        debugLoggingEnabled = enabled;
    }

    public static boolean isEnabled() {
        return debugLoggingEnabled;
    }
}
