/*
 * Scans storage for files by suffix in a fixed chain, then opens the next screen. initData nests
 * four FileScannerUtils scans: .hprof and .log fill the redundant list, .apk fills the apk list
 * and .jpg fills the screen list. Each of the last three callbacks posts a message to mHandler 3 s
 * later. handleMessage stops that stage's spinner, ticks it, shows the next stage's loading image
 * and publishes the list to the view model shared under "CleanRubbish". The screen stage calls
 * scanFileDone, which picks the completion or list activity and finishes this one, while EventBus
 * path events update the scanning text.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanRubbishScanBinding
import com.jm.clearmaster.sp.application.AppContext
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.event.FileScanFilesPathEvent
import com.jm.clearmaster.sp.model.RubbishItemInfoBean
import com.jm.clearmaster.sp.utils.FileScannerUtils
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels
import org.greenrobot.eventbus.Subscribe
import io.haydar.filescanner.FileScanner
import com.google.android.gms.ads.AdRequest
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes isNeedEventBus = true to BaseBindingActivity; onMessageEvent receives path events only
 * while this activity is registered with EventBus.
 */
class CleanRubbishScanActivity :
    BaseBindingActivity<ActivityCleanRubbishScanBinding>(isNeedEventBus = true), Thread.UncaughtExceptionHandler {
    /**
     * Message codes for mHandler, one per scan stage, in the order the stages are ticked off.
     */
    companion object {
        const val RefreshRedunListDone = 1
        const val RefreshApkListDone = 2
        const val RefreshScreenListDone = 3
    }

    private var isActivityForeground = false
    private lateinit var loadRognyuAnimation: Animation
    private lateinit var loadApkAnimation: Animation
    private lateinit var loadSceenAnimation: Animation
    private lateinit var loadSearchAnimation: Animation

    private val cleanRubbishViewModel: CleanRubbishViewModel by shareViewModels("CleanRubbish")

    /**
     * Filled by the scan callbacks in initData and read by scanFileDone; the first two lists are
     * handed to the view model as these same instances.
     */
    val rubbishRedunInfoList: ArrayList<RubbishItemInfoBean> = ArrayList()
    val rubbishApkInfoList: ArrayList<RubbishItemInfoBean> = ArrayList()
    val rubbishScreenInfoList: ArrayList<RubbishItemInfoBean> = ArrayList()

    /**
     * Bound to the main looper, so handleMessage runs on the main thread, where views may be
     * touched and a LiveData value may be set, whatever thread the scan callbacks use.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                RefreshRedunListDone -> {
                    loadRognyuAnimation.cancel()
                    binding.scanLoadView.ivScanLoadViewRognyu.setImageResource(R.mipmap.checkbox_selected)
                    binding.scanLoadView.ivScanLoadViewApk.setImageResource(R.drawable.loading)
                    cleanRubbishViewModel.rubbishRedunInfoList.value = rubbishRedunInfoList
                }
                RefreshApkListDone -> {
                    loadApkAnimation.cancel()
                    binding.scanLoadView.ivScanLoadViewApk.setImageResource(R.mipmap.checkbox_selected)
                    binding.scanLoadView.ivScanLoadViewSceen.setImageResource(R.drawable.loading)
                    cleanRubbishViewModel.rubbishApkInfoList.value = rubbishApkInfoList
                }
                RefreshScreenListDone -> {
                    loadSceenAnimation.cancel()
                    binding.scanLoadView.ivScanLoadViewSceen.setImageResource(R.mipmap.checkbox_selected)
                    // The screen list goes through toList() before it is published. The other two lists
                    // are published as they are.
                    cleanRubbishViewModel.rubbishScreenInfoList.value = rubbishScreenInfoList.toList()
                    scanFileDone()
                }
            }
        }
    }

    private fun hideNavigationBar() {
        val decorView = window.decorView
        // Immersive sticky mode with the navigation bar hidden
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
    }

    /**
     * Loads the scan animation once per icon so that each icon has its own Animation, which
     * handleMessage cancels separately; the single LinearInterpolator is shared because it keeps
     * no state.
     */
    private fun initAnima() {
        loadRognyuAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_scan_view)
        val linearInterpolator = LinearInterpolator()
        loadRognyuAnimation.interpolator = linearInterpolator
        loadApkAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_scan_view)
        loadApkAnimation.interpolator = linearInterpolator
        loadSceenAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_scan_view)
        loadSceenAnimation.interpolator = linearInterpolator
        loadSearchAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_search_view)
        loadSearchAnimation.interpolator = linearInterpolator

        binding.scanLoadView.ivScanLoadViewRognyu.startAnimation(loadRognyuAnimation)
        binding.scanLoadView.ivScanLoadViewApk.startAnimation(loadApkAnimation)
        binding.scanLoadView.ivScanLoadViewSceen.startAnimation(loadSceenAnimation)

        binding.ivSearchView.startAnimation(loadSearchAnimation)
    }

    /**
     * If all three lists are empty (no .hprof, .log, .apk or .jpg found), the completion screen
     * opens with the phone_is_clean text under "CleanTips". One item in any list is enough to open
     * the list screen instead. Either way this activity finishes.
     */
    private fun scanFileDone() {
        if (rubbishRedunInfoList.size == 0 && rubbishApkInfoList.size == 0 && rubbishScreenInfoList.size == 0) {
            ActivityUtils.startActivity(Intent(this, CleanCompleteActivity::class.java).putExtra(
                "CleanTips",
                getString(R.string.phone_is_clean)
            ))
            finish()
        } else {

            ActivityUtils.startActivity(Intent(
                this,
                CleanRubbishListActivity::class.java
            ))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActivityForeground = true
        val adRequest =
            AdRequest.Builder()
                .build()
        binding.scanLoadView.adView.loadAd(adRequest)
        initAnima()
        initData()
        hideNavigationBar()
    }

    /**
     * Pending stage messages are dropped so one queued before destroy is not delivered and cannot
     * publish lists or open a screen; the four animations from initAnima are then cancelled.
     */
    override fun onDestroy() {
        binding.scanLoadView.adView.destroy()
        mHandler.removeCallbacksAndMessages(null)
        FileScanner.getInstance(AppContext.application.applicationContext).clear()

        loadRognyuAnimation.cancel()
        loadApkAnimation.cancel()
        loadSceenAnimation.cancel()
        loadSearchAnimation.cancel()

        super.onDestroy()
    }

    /**
     * Runs on the main thread; the scanning_file_now string is filled with the path and
     * HTML-decoded, so markup in the resource shows as styled text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileScanFilesPathEvent) {
        binding.tvScanFilePath.text =
            EncodeUtils.htmlDecode(getString(R.string.scanning_file_now, event.path))
    }

    override fun onPause() {
        isActivityForeground = false
        binding.scanLoadView.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        isActivityForeground = true
        binding.scanLoadView.adView.resume()
        super.onResume()
    }

    /**
     * Reports every key as handled without calling super, so none of the activity's default key
     * handling runs while the scan is on screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    /**
     * Jumps to the same end-of-scan choice as the last stage, using whatever the lists hold when
     * it is called.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        scanFileDone()
    }

    /**
     * Each scan starts only from the previous scan's callback, so the lists fill in a fixed order.
     */
    private fun initData() {
        FileScannerUtils().fileScanner(".hprof") {
            rubbishRedunInfoList.addAll(it)
            FileScannerUtils().fileScanner(".log") {
                rubbishRedunInfoList.addAll(it)
                // Stage messages keep their order: the redundant message is due at t0 + 3 s and
                // the apk message at t1 + 3 s with t1 ≥ t0, so the main thread ticks the stages in
                // sequence.
                mHandler.sendEmptyMessageDelayed(RefreshRedunListDone, 3000)
                FileScannerUtils().fileScanner(".apk") {
                    rubbishApkInfoList.addAll(it)
                    mHandler.sendEmptyMessageDelayed(RefreshApkListDone, 3000)
                    FileScannerUtils().fileScanner(".jpg") {
                        rubbishScreenInfoList.addAll(it)
                        mHandler.sendEmptyMessageDelayed(RefreshScreenListDone, 3000)
                    }
                }
            }
        }
    }

}
