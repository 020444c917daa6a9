/*
 * Background task that asks Google Play services whether the advertising ID is faked for debug
 * logging, then switches ad debug logging on or off to match and logs the new state.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.AdDebugLogging;
import com.google.android.gms.internal.ads.AdLog;

import java.io.IOException;

final class AdDebugLogUpdater extends BackgroundTask {
    private final Context context;

    AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    @Override // app.ads.BackgroundTask
    public final void execute() {
        // Starts false so that any failed lookup leaves debug logging disabled.
        boolean enabled = false;
        try {
            enabled = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
        } catch (IOException | IllegalStateException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            AdLog.error("Fail to get isAdIdFakeForDebugLogging", e);
        }
        // Runs even after a caught exception, so the setting is always written: false in that
        // case.
        AdDebugLogging.setEnabled(enabled);
        AdLog.info("Update ad debug logging enablement as " + enabled);
    }
}
