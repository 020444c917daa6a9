/*
 * Gates entry to the app behind a stored privacy agreement and then shows a timed splash before
 * opening MainActivity. If agreement is already stored, the six-second countdown and the progress
 * animation start at once. Otherwise the agreement view is shown, and its button starts the same
 * pair and saves the agreement. When the countdown finishes, the app-open ad is offered through
 * MyApplication, and MainActivity opens from that callback. onDestroy stops both timers.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivitySplashBinding
import com.jm.clearmaster.sp.application.MyApplication
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.utils.PreUtils
import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Written on each tick and reset in onFinish; no other code here reads it.
     */
    private var secondsRemaining: Long = 0
    /**
     * java.util.Timer runs its tasks on a background thread, which is why each progress step is
     * posted with runOnUiThread.
     */
    private var timerProgress: Timer? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Checkbox state, checked by default; when it is false, the agree button only shows a toast.
     */
    private var isAgreeUse = true

    /**
     * In seconds; createTimer multiplies it by 1000.
     */
    private val COUNTER_TIME: Long = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initClick()

        // The safe cast means a missing, false or non-Boolean value all lead to the agreement
        // view.
        val isAgreePrivacy = PreUtils.get("is_agree_privacy", false) as? Boolean
        if (isAgreePrivacy == true) {
            createTimer(COUNTER_TIME)

            timerProgress = Timer()
            // The first step comes at 1000 ms and then one every 100 ms at +2 each, so the 50th
            // step, reaching 100, lands at 5900 ms, just before the 6000 ms countdown ends.
            timerProgress?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        binding.numberProgressBar.incrementProgressBy(2)
                    }
                }
            }, 1000, 100)

            binding.llProgressView.visibility = View.VISIBLE
            binding.llAgreeView.visibility = View.GONE
        } else {
            binding.llProgressView.visibility = View.GONE
            binding.llAgreeView.visibility = View.VISIBLE
        }
    }

    /**
     * Create the countdown timer, which counts down to zero and show the app open ad.
     * @param seconds the number of seconds that the timer counts down from
     */
    private fun createTimer(seconds: Long) {
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {

            override fun onFinish() {
                // Forces a full bar in case the progress timer has not yet reached 100.
                binding.numberProgressBar.progress = 100
                timerProgress?.cancel()
                secondsRemaining = 0

                // If the application is not MyApplication, the ad step is skipped and MainActivity
                // opens directly.
                val myApplication = application as? MyApplication
                if (myApplication == null) {
                    ActivityUtils.startActivity(MainActivity::class.java);
                    finish()
                    return
                }

                // MainActivity opens only from onShowAdComplete, so leaving the splash waits on
                // MyApplication calling this listener.
                myApplication.showAdIfAvailable(this@SplashActivity, object : MyApplication.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        ActivityUtils.startActivity(MainActivity::class.java)
                        finish()
                    }
                })
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 4300 ms left gives 4 + 1 = 5 seconds.
                secondsRemaining = millisUntilFinished / 1000 + 1
            }
        }.start()
    }

    private fun initClick() {
        binding.btAgreeFuwu.setOnClickListener {
            if (isAgreeUse) {
                // Runs the same countdown and progress setup as the already-agreed path in
                // onCreate.
                createTimer(COUNTER_TIME)

                timerProgress = Timer()
                timerProgress?.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            binding.numberProgressBar.incrementProgressBy(2)
                        }
                    }
                }, 1000, 100)

                binding.llProgressView.visibility = View.VISIBLE
                binding.llAgreeView.visibility = View.GONE

                // Saved after the timers start, so the next launch skips the agreement view.
                PreUtils.put("is_agree_privacy", true)
            } else {
                ToastUtils.showShort(getString(R.string.agree_privacy_service))
            }
        }

        binding.ivAgreeSelect.setOnClickListener {
            // Toggles the flag and keeps the checkbox image in step with it.
            isAgreeUse = !isAgreeUse
            if (isAgreeUse) {
                binding.ivAgreeSelect.setImageResource(R.mipmap.checkbox_selected)
            } else {
                binding.ivAgreeSelect.setImageResource(R.mipmap.checkbox_normal)
            }
        }

        binding.tvServer.setOnClickListener {
            // WebViewActivity receives its title and page through the titleName and loadUrl
            // extras.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.service_agreement))
            intent.putExtra("loadUrl", "https://www.sample-host.example/agreed.html")
            ActivityUtils.startActivity(intent)
        }

        binding.tvPrivacy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.privacy_policy))
            intent.putExtra("loadUrl", "https://www.sample-host.example/protocol.html")
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the progress TimerTask and the countdown so neither reaches a destroyed activity.
        timerProgress?.cancel()
        timerProgress = null
        countDownTimer?.cancel()
    }
}
