package com.jm.clearmaster.sp.application

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jm.clearmaster.R
import com.jm.clearmaster.sp.intercept.MyHttpIntercept
import com.jm.clearmaster.sp.intercept.TokenIntercept
import net.rentarex.HttpRequests

/**
 * Sets up the HTTP client and base URL, then keeps one app-open ad ready for showAdIfAvailable.
 */
class MyApplication : Application() {
    /** The one app-open ad kept ready; null while none is loaded. */
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code called from here on can use AppContext.
        AppContext.application = this
        // utilcode's manifest provider does this before the app on a device; a host that creates
        // providers lazily (Robolectric) would leave it to the first call, which may be off the main thread.
        Utils.init(this)

        // Any earlier copies are dropped first, so a second application in the same process
        // (tests) does not stack the interceptors on the shared client.
        val builder = HttpRequests.client.newBuilder()
        builder.interceptors().removeAll { it is MyHttpIntercept || it is TokenIntercept }
        HttpRequests.client = builder
            .addInterceptor(MyHttpIntercept())
            .addInterceptor(TokenIntercept())
            .build()
        // Relative links built before this line have no base to resolve against.
        HttpRequests.baseUrl = getString(R.string.base_url)

        MobileAds.initialize(this)
        // The ad is requested only after MobileAds.initialize has been called.
        loadAd()
    }

    /**
     * Loads an app-open ad unless one is loaded or loading.
     */
    private fun loadAd() {
        // At most one load runs at a time, and at most one ad is held.
        if (isLoadingAd || appOpenAd != null) {
            return
        }
        isLoadingAd = true
        AppOpenAd.load(
            this,
            AD_UNIT_ID,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // The loading flag is cleared in both outcomes, so a later loadAd can try
                    // again.
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load is not retried here; the next showAdIfAvailable call starts a
                    // new one.
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the loaded ad and calls the listener once it is dismissed (or fails to show); with no
     * ad loaded the listener is called at once. Either way the next ad is loaded.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // The ad on screen will call its own listener when dismissed.
        if (isShowingAd) {
            return
        }
        val ad = appOpenAd
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd()
            return
        }

        // Set before show, so a dismissal or a failure to show is caught either way.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The ad is dropped after a single show, so loadAd's guard lets a new one load.
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
        // Set before show, so a call made while the ad is opening returns at once.
        isShowingAd = true
        ad.show(activity)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        // Google's published test unit for app-open ads.
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
