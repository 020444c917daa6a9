// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by any registry here): every
// load succeeds, posted on the main looper; shown as FullScreenAd is.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        // Never calls onAdFailedToLoad, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new LoadedAd()));
    }

    private static final class LoadedAd extends InterstitialAd {
    }
}
