// Stand-in for the Google Play services advertising-id lookup (not served by any registry here):
// reads whether this device's ad id is the fake one used for debug logging from a global setting.
package adid;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;

import common.NotAvailableException;
import common.RepairableException;

public final class AdIdHelper {
    /** Global setting: non-zero when the ad id is faked for debug logging. */
    public static final String SETTING_AD_ID_FAKE_FOR_DEBUG_LOGGING = "ad_id_fake_for_debug_logging";

    private AdIdHelper() {
    }

    /** Whether the ad id is faked for debug logging; fails when the setting is absent. */
    public static boolean c(Context context)
            throws IOException, RepairableException, NotAvailableException {
        // The lookup blocks, so like the real one it refuses the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(),
                    SETTING_AD_ID_FAKE_FOR_DEBUG_LOGGING) != 0;
        } catch (Settings.SettingNotFoundException e) {
            throw new NotAvailableException("Ad id setting not available: " + e.getMessage());
        }
    }
}
