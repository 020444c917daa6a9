/*
 * Shows the cleaning result text under two banner ads, loaded when the screen is created. Each ad
 * view follows the activity's pause, resume and destroy calls. The close button and the back key
 * both open FullScreenAdActivity with the "finishToMain" jump type and then finish this screen.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdRequest
import com.jm.clearmaster.databinding.ActivityCleanFinishAdBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity

class CleanFinishAdActivity : BaseBindingActivity<ActivityCleanFinishAdBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // The tip text comes straight from the extra with no fallback, so a missing extra
            // leaves this label blank.
            binding.cleanTips.text = it.getStringExtra(CleanCompleteActivity.CleanTips)
        }
        initAd()
        binding.btBack.setOnClickListener {
            val intent = Intent(this, FullScreenAdActivity::class.java)
            intent.putExtra("jumpType", "finishToMain")
            ActivityUtils.startActivity(intent)
            finish()
        }
    }

    private fun initAd() {
        // Each ad view is given its own freshly built request.
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView1.loadAd(adRequest)
        val adRequest2: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest2)
    }

    override fun onDestroy() {
        // Both ad views are destroyed before the base class tears the activity down.
        binding.adView.destroy()
        binding.adView1.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The ads are paused before the superclass call and resumed after it.
        binding.adView.pause()
        binding.adView1.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
        binding.adView1.resume()
    }

    // Every key is consumed; back leaves through the full-screen ad screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, FullScreenAdActivity::class.java)
            intent.putExtra("jumpType", "finishToMain")
            ActivityUtils.startActivity(intent)
            finish()
        }
        return true
    }

}
