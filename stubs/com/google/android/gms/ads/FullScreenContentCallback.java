// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served by any registry
// here): told when a full-screen ad is shown, dismissed or fails to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
