package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.jd0;

import java.io.IOException;

import common.RepairableException;
import common.NotAvailableException;
import adid.AdIdHelper;

final class AdDebugLogUpdater extends BackgroundTask {
    private final Context context;

    AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    @Override // app.ads.BackgroundTask
    public final void execute() {
        // Stays false when the lookup throws, so any failure turns debug logging off.
        boolean enabled = false;
        try {
            enabled = AdIdHelper.c(this.context);
        } catch (IOException | IllegalStateException | RepairableException | NotAvailableException e) {
            jd0.e("Fail to get isAdIdFakeForDebugLogging", e);
        }
        id0.j(enabled);
        jd0.g("Update ad debug logging enablement as " + enabled);
    }
}
