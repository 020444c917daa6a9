// Stand-in for the Google Mobile Ads SDK's AppOpenAd (not served by any registry here): every load
// succeeds, posted on the main looper; shown as FullScreenAd is.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final AppOpenAdLoadCallback loadCallback) {
        // Never calls onAdFailedToLoad, which the SDK does when no ad loads.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new LoadedAd()));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class LoadedAd extends AppOpenAd {
    }
}
