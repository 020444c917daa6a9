/*
 * Shows a cleaning result message, then moves on to the full-screen ad screen after a short pause.
 * It passes on the same message text so the next screens can display it.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanCompleteBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity

class CleanCompleteActivity : BaseBindingActivity<ActivityCleanCompleteBinding>(true) {

    private var cleanTips: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // If the extra is missing, the default success text is stored and shown, so the value
            // passed forward is never null.
            cleanTips = it.getStringExtra(CleanTips) ?: getString(R.string.clean_success)
            binding.cleanTips.text = cleanTips
        }
        delayedJump()
    }

    private fun delayedJump() {
        // The jump runs 500 ms after this call, posted on the completion view.
        binding.cleanComplete.postDelayed(Runnable {
            val intent = Intent(this@CleanCompleteActivity, FullScreenAdActivity::class.java)
            intent.putExtra("jumpType", "finishToCleanFinishAdActivity")
            intent.putExtra(CleanTips, cleanTips)
            ActivityUtils.startActivity(intent)
            finish()
            // Passing 0 for both animations removes the transition animation as this screen
            // closes.
            overridePendingTransition(0, 0)
            supportFinishAfterTransition()
        }, 500)
    }

    companion object {
        const val CleanTips: String = "CleanTips"
    }
}
