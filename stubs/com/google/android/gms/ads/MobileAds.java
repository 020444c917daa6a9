// Stand-in for the Google Mobile Ads SDK's MobileAds (not served by any registry here): there is no
// ad service to set up, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
