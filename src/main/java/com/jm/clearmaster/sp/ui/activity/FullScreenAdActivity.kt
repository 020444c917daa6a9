/*
 * Shows one interstitial ad over a transparent, immersive screen and then sends the user on to a
 * screen chosen by the jumpType extra. The flow is a polling loop: each countdown that finishes
 * calls showInterstitial, which either shows the ready ad or calls loadAdAndStartCountdown to arm
 * another one-second countdown. interstitialAd and adIsLoading are shared by the load callbacks,
 * the timer and the show callbacks, and together they keep a second ad request from going out
 * while one is pending. onResume starts the loop and onPause stops it, so an ad is never shown
 * while the screen is paused.
 */
package com.jm.clearmaster.sp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityFullScreenAdBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity

class FullScreenAdActivity : BaseBindingActivity<ActivityFullScreenAdBinding>() {
    /**
     * Forwarded only to CleanFinishAdActivity; when the extra is missing it falls back to the
     * clean_success string.
     */
    private var cleanTips: String = ""
    /**
     * True from the moment loadAd is called until either load callback runs;
     * loadAdAndStartCountdown checks it so a second request is never sent while one is pending.
     */
    private var adIsLoading: Boolean = false
    /**
     * Non-null only while a loaded ad is waiting to be shown; it is cleared again on dismissal or
     * on a failure to show.
     */
    private var interstitialAd: InterstitialAd? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Holds one of the companion constants and picks the destination after the ad is dismissed;
     * any other value matches no branch, so the screen simply stays open.
     */
    private var jumpFromActivity: String = finishToCompleteActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        hideNavigationBar()
        intent?.apply {
            cleanTips = getStringExtra("CleanTips") ?: getString(R.string.clean_success)
        }
        // A missing extra falls back to finishToCompleteActivity.
        jumpFromActivity = intent?.getStringExtra(jumpType) ?: finishToCompleteActivity

        // The one-second timer armed here is replaced on the first onResume, because createTimer
        // cancels any earlier timer.
        loadAdAndStartCountdown()
    }

    private fun hideNavigationBar() {
        val decorView = window.decorView
        var uiOptions: Int =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE //布局位于状态栏下方，不会拉伸
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //防止点击屏幕时，隐藏虚拟按键
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Load an Interstitial Ad.
     */
    private fun loadAd() {
        // Load an ad.
        val adRequest = AdRequest.Builder().build()
        // Both callbacks clear adIsLoading. After a failure interstitialAd stays null, so the next
        // timer finish issues a fresh request.
        InterstitialAd.load(
            this,
            "ca-app-pub-3940256099942544/1033173712",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    adIsLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    adIsLoading = false
                }
            })
    }

    /**
     * Create the countdown timer.
     */
    private fun createTimer(milliseconds: Long) {
        // Cancelling first keeps a single timer alive, since restartCountdown replaces it on every
        // poll and every resume.
        countdownTimer?.cancel()
        // The 1 ms tick interval is unused because onTick is empty.
        countdownTimer = object : CountDownTimer(milliseconds, 1) {
            override fun onTick(millisUntilFinished: Long) {}

            // onFinish either shows the ad or, through showInterstitial, arms another 1000 ms
            // wait, which keeps the polling going.
            override fun onFinish() {
                showInterstitial()
            }
        }
    }

    /**
     * Shows the interstitial.
     */
    internal fun showInterstitial() {
        if (interstitialAd != null) {
            // The callback is attached before show so that dismissal and failure are both handled
            // for this ad instance.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    when (jumpFromActivity) {
                        // Finishing alone returns to whatever activity is underneath.
                        finishToMain -> {
                            finish()
                        }

                        finishToCompleteActivity -> {
                            // Opened without extras, so cleanTips is not passed on this path.
                            ActivityUtils.startActivity(CleanCompleteActivity::class.java)
                            finish()
                        }

                        finishToCleanFinishAdActivity -> {
                            val intent = Intent(this@FullScreenAdActivity, CleanFinishAdActivity::class.java)
                            // Passes the tip text on under the same key that onCreate reads.
                            intent.putExtra("CleanTips", cleanTips)
                            ActivityUtils.startActivity(intent)
                            finish()
                        }
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    // Loads another ad and restarts the timer, as when no ad was ready.
                    loadAdAndStartCountdown()
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            interstitialAd?.show(this@FullScreenAdActivity)
        } else {
            // No ad is ready yet, so the screen checks again in one second.
            loadAdAndStartCountdown()
        }
    }

    /**
     * Loads an ad if none is pending and starts the countdown.
     */
    private fun loadAdAndStartCountdown() {
        // Example: the first poll requests an ad and arms 1000 ms. If the ad is still loading when
        // that timer ends, this guard skips a new request and only re-arms the 1000 ms wait.
        if (!adIsLoading && interstitialAd == null) {
            adIsLoading = true
            loadAd()
        }

        // Kick off the timer.

        restartCountdown(1000)
    }

    /**
     * A 0 ms timer finishes almost at once, so returning to the screen shows a ready ad
     * immediately or starts the one-second polling again.
     */
    override fun onResume() {
        // Restart the countdown every time it is shown.
        super.onResume()
        restartCountdown(0)
    }

    /**
     * Stopping the timer keeps showInterstitial from running while the activity is not in front.
     */
    override fun onPause() {
        countdownTimer?.cancel()
        super.onPause()
    }

    /**
     * Restart the countdown.
     */
    private fun restartCountdown(milliseconds: Long) {
        // Create a new timer for the correct length and start it.
        createTimer(milliseconds)
        countdownTimer?.start()
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key is consumed. Back leaves only while no ad is ready, so a request that never
        // fills does not keep the user here.
        if (keyCode == KeyEvent.KEYCODE_BACK && interstitialAd == null) finish()
        return true
    }

    /**
     * jumpType is the intent extra key, and the other three are the values compared in
     * onAdDismissedFullScreenContent.
     */
    companion object {
        const val jumpType = "jumpType"
        const val finishToMain = "finishToMain"
        const val finishToCompleteActivity = "finishToCompleteActivity"
        const val finishToCleanFinishAdActivity = "finishToCleanFinishAdActivity"
    }
}
